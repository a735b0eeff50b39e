/*
 * Shows the activity_superwall layout and nothing else. It has no state, listeners or logic of its
 * own.
 */
package com.solbeno.walletapp.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solbeno.walletapp.R;

public class SuperwallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_superwall);
    }
}
