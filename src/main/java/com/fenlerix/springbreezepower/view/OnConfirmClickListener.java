/*
 * Callback a dialog calls when its confirm button is tapped.
 */
package com.fenlerix.springbreezepower.view;

public interface OnConfirmClickListener {
    void onConfirmClick();
}
