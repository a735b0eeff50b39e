package com.solbeno.walletapp.Interfaces;

/**
 * Receives the hex colour string of the swatch tapped in ColorAdapter.
 */
public interface OnColorSelectListener {

    void onSelect(String color);
}
