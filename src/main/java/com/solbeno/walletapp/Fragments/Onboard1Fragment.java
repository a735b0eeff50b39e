/*
 * Supplies the first onboarding page's view by inflating its generated binding. Nothing is kept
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

import com.solbeno.walletapp.databinding.FragmentOnboard1Binding;

/**
 * Onboarding page 1: shows the fragment_onboard1 layout as it is.
 */
public class Onboard1Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. Attaching here as well would give the view a parent twice and throw.
        return FragmentOnboard1Binding.inflate(inflater, container, false).getRoot();
    }
}
