/*
 * Shows a two-button prompt with a title, a message and a reminder checkbox, and reports which
 * button was tapped through an OnModeClickListener. setDialog stores the title and message, and
 * initView copies them into the layout when the dialog is first created, so setDialog must be
 * called before the first show. The caller reads the checkbox with getRemind and closes the dialog
 * itself.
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

public class NotificationDialog extends Dialog implements View.OnClickListener{
    private TextView tv_tip,tv_content;
    private TextView btn_no,btn_set;
    /**
     * initView writes title and content, when given, over the layout's tv_tip and tv_content.
     */
    private String content;
    private String title;
    private CheckBox cbRemind;

    private OnModeClickListener confirmClickListener;
    public void setOnConfirmClickListener(OnModeClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifycation_dialog);
        initView();
    }


    public NotificationDialog(Context context) {
        super(context, R.style.CustomDialog);
    }
    public NotificationDialog(Context context, String content, int value) {
        super(context, R.style.CustomDialog);
        this.content=content;
    }
    private void initView() {
        tv_tip = findViewById(R.id.tv_tip);
        tv_content = findViewById(R.id.tv_content);

        btn_set = findViewById(R.id.btn_open);
        btn_no = findViewById(R.id.btn_refuse);
        cbRemind = findViewById(R.id.cb_remind);
        btn_set.setOnClickListener(this);
        btn_no.setOnClickListener(this);
        // Null keeps the text defined in the layout, while an empty string would clear it.
        if (title != null) tv_tip.setText(title);
        if (content != null) tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        // Neither button dismisses the dialog; the listener decides. With no listener set, either
        // tap dismisses it.
        switch (v.getId()){
            case  R.id.btn_open:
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

    /**
     * Returns the checkbox state at the moment of the call. cbRemind is found only in onCreate, so
     * call this after the dialog has been shown.
     */
    public  boolean getRemind(){
        return  cbRemind.isChecked();
    }
    /**
     * Stores the title and content for initView. Once the dialog has been created, later calls no
     * longer change the text on screen.
     */
    public void setDialog(String title,String content){
        this.content=content;
        this.title=title;

    }
    /**
     * 显示简单对话框
     *
     * @param context 上下文
     * @param content 内容
     * @param value 未使用
     */
    public static void showDialog(Context context,String content,int value){
        // No title and no listener are set here, so the layout's own title stays and each button
        // just closes the dialog.
        new NotificationDialog(context,content,value).show();
    }


    @Override
    public void show() {
        // Writes the window's current layout attributes back before showing, so the window applies
        // them again.
        Window dialogWindow = getWindow();
        if(dialogWindow != null){
            dialogWindow.setAttributes(dialogWindow.getAttributes());
        }
        super.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Window window = getWindow();
        if (window == null) return;

        // If the dialog gains focus while its decor view has zero width or height, a layout pass
        // is requested so the content gets measured and drawn. A decor view with a non-zero size
        // is left alone.
        if (hasFocus) {
            //获取当前dialog布局
            View decorView = window.getDecorView();
            if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                //重新布局下dialog
                decorView.requestLayout();
                Log.d("TAG", "布局异常，重新布局");
            }
        }
    }

}
