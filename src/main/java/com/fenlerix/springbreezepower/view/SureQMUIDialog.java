/*
 * A QMUI dialog that ignores any view passed to setContentView and loads the sure_dialog_layout
 * layout resource in its place.
 */
package com.fenlerix.springbreezepower.view;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fenlerix.springbreezepower.R;

public class SureQMUIDialog extends QMUIDialog {
    public SureQMUIDialog(Context context) {
        super(context);
    }

    @Override
    public void setContentView(View view) {

        setContentView(R.layout.sure_dialog_layout);
    }
}
