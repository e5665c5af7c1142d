/*
 * Single-button notice with an animated GIF, built from call_layout_notice_dialog. Title and
 * content sit in fields and are copied into the views once, by initView during onCreate at first
 * show, which also starts the GIF. The confirm click calls an OnConfirmClickListener when one is
 * set and then stops the animation.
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

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CallPoliceDialog extends Dialog implements View.OnClickListener {

    private TextView tv_type;
    private TextView tv_content;
    private QMUIRoundButton btn_sure;
    private GifImageView gifImageView;

    private String content;
    private String title;
    private GifDrawable gifDrawable;


    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.confirmClickListener = onConfirmClickListener;
    }

    private OnConfirmClickListener confirmClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_layout_notice_dialog);
        initView();
    }

    public CallPoliceDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public CallPoliceDialog(Context context, String content, int I) {
        super(context, R.style.CustomDialog);
        this.content = content;
    }


    private void initView() {
        gifImageView = findViewById(R.id.gifImageView);
        tv_type = findViewById(R.id.tv_type);
        tv_content = findViewById(R.id.tv_content);
        btn_sure = findViewById(R.id.btn_sure);
        // The layout's GifImageView must hold a GifDrawable, or this cast fails. setVisible(true,
        // true) asks the drawable to be visible and to restart before start() runs it.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.setVisible(true, true);
        gifDrawable.start();

        btn_sure.setOnClickListener(this);
        // Unlike BackLocationTipDialog, both texts are set unconditionally, so a null title, as
        // from the three-argument constructor, leaves tv_type empty.
        tv_type.setText(title);
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener runs before the animation stops; the dialog is dismissed here only
            // when no listener is set.
            case R.id.btn_sure: //确定
                if (confirmClickListener != null)
                    confirmClickListener.onConfirmClick();
                else
                    dismiss();
                // The animation stops on every confirm click, even when the listener keeps the
                // dialog open.
                if (gifDrawable != null)
                    gifDrawable.stop();
                break;
        }
    }


    public void setDialog(String title, String content) {
        this.content = content;
        this.title = title;
    }

    public static void showDialog(Context context, String content, int I) {
        // No listener is attached, so confirm both dismisses this dialog and stops the GIF.
        CallPoliceDialog dialog = new CallPoliceDialog(context, content, I);
        dialog.show();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // The current attributes are reapplied unchanged before the base show, which triggers
            // onCreate the first time.
            window.setAttributes(window.getAttributes());
        }
        super.show();
    }


    /**
     * A zero-sized decor view on gaining focus gets a new layout pass.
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
