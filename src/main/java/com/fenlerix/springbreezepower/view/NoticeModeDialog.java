/*
 * Shows a dialog with a text label, a number picker over a list of strings, and confirm and close
 * buttons. The caller sets the label, the list and the starting index with setDialog before the
 * dialog is first shown, because onCreate builds the views from those fields once. The confirm
 * button only notifies the OnConfirmClickListener, which can read the choice with getValue. The
 * close button dismisses the dialog directly.
 */
package com.fenlerix.springbreezepower.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;

public class NoticeModeDialog extends Dialog implements View.OnClickListener{
    private QMUIRoundButton tv_sure;
    private TextView tvUnity;
    private ImageButton ibtn_delete;
    private  NumberPicker pickerView;
    private String content;
    /**
     * Labels shown by the picker, where picker value k (1-based) shows data[k-1].
     */
    String[] data ;
    /**
     * Zero-based index into data that the picker starts on.
     */
    private int value;
    private OnConfirmClickListener confirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode_layout_notice_dialog);
        initView();
    }

    public NoticeModeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }
    public NoticeModeDialog(Context context, String content, int value) {
        super(context, R.style.CustomDialog);
        this.content=content;
    }
    private void initView() {
        ibtn_delete = findViewById(R.id.ibtn_delete);
        pickerView= findViewById(R.id.pickerView);
        tvUnity = findViewById(R.id.tv_unity);

        tv_sure = findViewById(R.id.btn_sure);
        tv_sure.setOnClickListener(this);
        ibtn_delete.setOnClickListener(this);


        // data comes from setDialog before the dialog is created; without it (showDialog) the
        // picker stays empty.
        if (data != null) {
            pickerView.setDisplayedValues(data);
            // Picker values run from 1 to data.length, one per label, so a zero-based index maps
            // to value+1. For example, index 0 selects value 1 and shows data[0].
            pickerView.setMinValue(1);
            pickerView.setMaxValue(data.length);
            if (value<=data.length && value>=0){
                pickerView.setValue(value+1);
            }
        }

        pickerView.setWrapSelectorWheel(false);

        tvUnity.setText(content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibtn_delete:
                dismiss();
                break;
            case R.id.btn_sure:
                // Confirm leaves the dialog open, so closing it is up to the listener.
                if (confirmClickListener != null){
                    confirmClickListener.onConfirmClick();
                }
                break;
        }
    }

    /**
     * Only stores the fields. Call it before the first show, since initView reads them once when
     * the dialog is created.
     */
    public void setDialog(String content, String[] data,int value){
        this.content=content;
        this.data = data;
        this.value = value;
    }
    /**
     * 显示简单对话框
     *
     * @param context 上下文
     * @param content 内容
     * @param value 未使用
     */
    public static void showDialog(Context context,String content,int value){
        new NoticeModeDialog(context,content,value).show();
    }

    /**
     * Returns the picker's 1-based value, so subtract one to get the index into data. pickerView
     * is assigned only in onCreate, so call this after the dialog has been shown.
     */
    public  int  getValue(){
        return  pickerView.getValue();
    }
}
