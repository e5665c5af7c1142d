/*
 * Callback for two-button dialogs, with one method each for confirm and refuse.
 */
package com.fenlerix.springbreezepower.view;

public interface OnModeClickListener {
    void onConfirmClick();
    void onRefuseClick();
}
