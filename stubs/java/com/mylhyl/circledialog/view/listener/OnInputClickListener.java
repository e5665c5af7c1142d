// Stand-in for CircleDialog (com.mylhyl.circledialog, 5.2-5.3.5 API): written from the app's calls.
package com.mylhyl.circledialog.view.listener;

import android.view.View;

/** Returns true to close the dialog. */
public interface OnInputClickListener {
    boolean onClick(String text, View v);
}
