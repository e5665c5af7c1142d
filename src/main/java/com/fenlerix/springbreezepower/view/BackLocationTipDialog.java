/*
 * Two-button prompt built from the back_location_dialog layout, with a remind checkbox. Title and
 * content are held in fields and copied into the views by initView, which onCreate runs when the
 * dialog is first shown, so setDialog must come before that. Button clicks go to an
 * OnModeClickListener that is read at click time, and getRemind reads the checkbox state
 * afterwards.
 */
package com.fenlerix.springbreezepower.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenlerix.springbreezepower.R;

public class BackLocationTipDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content;
    private TextView btn_no;
    private TextView btn_set;
    private CheckBox cbRemind;

    private String content;
    private String title;
    private TextView tv_tip;


    public void setOnConfirmClickListener(OnModeClickListener onConfirmClickListener) {
        this.confirmClickListener = onConfirmClickListener;
    }

    private OnModeClickListener confirmClickListener;

    public BackLocationTipDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.back_location_dialog);
        initView();
    }

    /**
     * Only content is stored here; title stays null, so the layout's own tip text is kept.
     */
    public BackLocationTipDialog(Context context, String content, int I) {
        super(context, R.style.CustomDialog);
        this.content = content;
    }


    private void initView() {
        tv_tip = findViewById(R.id.tv_tip);
        tv_content = findViewById(R.id.tv_content);
        btn_set = findViewById(R.id.btn_open);
        btn_no = findViewById(R.id.btn_refuse);
        cbRemind = findViewById(R.id.cb_remind);

        btn_set.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        // Supplied texts replace the layout's; without them the layout's tip shows.
        if (title != null) tv_tip.setText(title);
        if (content != null) tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm does not dismiss; closing is left to the listener, if one is set.
            case R.id.btn_open: //确定
                if (confirmClickListener != null)
                    confirmClickListener.onConfirmClick();
                else
                    dismiss();
                break;

            case R.id.btn_refuse:
                // The dialog is dismissed before onRefuseClick runs, so the listener already sees
                // it closed.
                dismiss();
                if (confirmClickListener != null) {
                    confirmClickListener.onRefuseClick();
                }
                break;
        }
    }

    /**
     * cbRemind is assigned only in initView, so the dialog must already be created, normally by a
     * first show; before that this throws NullPointerException.
     */
    public boolean getRemind() {
        return cbRemind.isChecked();
    }


    /**
     * These values are read only once, in initView, so calling this after the first show leaves
     * the visible texts unchanged.
     */
    public void setDialog(String title, String content) {
        this.content = content;
        this.title = title;
    }

    /**
     * No listener is set on this instance, so confirm and refuse both just dismiss it.
     */
    public static void showDialog(Context context, String content, int I) {
        BackLocationTipDialog dialog = new BackLocationTipDialog(context, content, I);
        dialog.show();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // The window's current attributes are written back unchanged before the base show
            // runs.
            window.setAttributes(window.getAttributes());
        }
        super.show();
    }


    /**
     * On gaining focus, a decor view with zero width or height gets a fresh layout pass; otherwise
     * nothing happens.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View view = window.getDecorView();
            if (view.getHeight() == 0 || view.getWidth() == 0) {
                view.requestLayout();
                Log.d("TAG", "布局异常，重新布局");
            }
        }
    }
}
