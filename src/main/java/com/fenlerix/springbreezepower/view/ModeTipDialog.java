/*
 * Shows a themed dialog with a title line, a message and two round buttons. Callers store the
 * texts with setDialog before the first show, because initView copies them into the views only
 * once, when onCreate runs, and later setDialog calls leave the shown text unchanged. Button
 * presses go through onClick to the listener, and onWindowFocusChanged asks for a new layout when
 * the window gains focus with a zero-sized decor view.
 */
package com.fenlerix.springbreezepower.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;

/**
 * Two-button tip dialog that passes presses to an OnModeClickListener. With a listener neither
 * button dismisses it, so whoever owns the listener must; with none, either button does.
 */
public class ModeTipDialog extends Dialog implements View.OnClickListener {
    /**
     * Read at each press, so it can be set or replaced while the dialog is already showing.
     */
    private OnModeClickListener confirmClickListener;

    public void setOnConfirmClickListener(OnModeClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    private String content;
    private String title;
    private TextView tv_tip;
    private TextView tv_content;
    private QMUIRoundButton btn_open;
    private QMUIRoundButton btn_refuse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold tv_tip, tv_content, btn_open and btn_refuse, since initView looks
        // them up by id and uses them without null checks.
        setContentView(R.layout.mode_tip_dialog);
        initView();
    }

    public ModeTipDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    /**
     * Only content is kept here; title stays unset until setDialog is called.
     */
    public ModeTipDialog(Context context, String content, int theme) {
        super(context, R.style.CustomDialog);
        this.content = content;
    }

    private void initView() {
        tv_tip = findViewById(R.id.tv_tip);
        tv_content = findViewById(R.id.tv_content);
        btn_open = findViewById(R.id.btn_open);
        btn_refuse = findViewById(R.id.btn_refuse);
        btn_open.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);
        tv_tip.setText(title);
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id because this dialog is the click listener of both buttons; any
        // other id falls through with no action.
        switch (v.getId()) {
            case R.id.btn_open:
                if (confirmClickListener != null){
                    confirmClickListener.onConfirmClick();
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_refuse:
                if (confirmClickListener != null){
                    confirmClickListener.onRefuseClick();
                } else {
                    dismiss();
                }
                break;
        }
    }

    public void setDialog(String title, String content) {
        this.content = content;
        this.title = title;
    }

    /**
     * Builds and shows a dialog with only a message; title is never set on this path, so the tip
     * line receives null text.
     */
    public static void showDialog(Context context, String content, int theme) {
        ModeTipDialog loadingDialog = new ModeTipDialog(context, content, theme);
        loadingDialog.show();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setAttributes(window.getAttributes());
        }
        super.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                /* 窗口宽或高为0时，重新请求布局 */
                decorView.requestLayout();
                Log.d("TAG", "布局异常，重新布局");
            }
        }
    }
}
