package com.solbeno.walletapp.Interfaces;

/**
 * Answer to a dialog from Util: one call per button press.
 */
public interface OnAnswerListener {

    void onPositive();

    void onNegative();

    void onOther();
}
