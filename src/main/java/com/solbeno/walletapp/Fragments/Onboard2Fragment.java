/*
 * Supplies the second onboarding page's view by inflating its generated binding. Nothing is kept
 * between calls, so each view creation starts from the layout.
 */
package com.solbeno.walletapp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solbeno.walletapp.databinding.FragmentOnboard2Binding;

/**
 * Onboarding page 2: shows the fragment_onboard2 layout as it is.
 */
public class Onboard2Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // False because the fragment manager attaches the root to container itself. A second
        // attach would throw.
        return FragmentOnboard2Binding.inflate(inflater, container, false).getRoot();
    }
}
