/*
 * Shows a dialog where the user picks one entry from a string list on a NumberPicker, with a title
 * and a unit label beside it. setDialog stores the title, label, list and a zero-based starting
 * index, and initView applies them when onCreate runs on first show. The sure button only notifies
 * the listener, while the delete button always dismisses. Once the dialog is created, getValue
 * reads the chosen one-based picker position.
 */
package com.fenlerix.springbreezepower.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlerix.springbreezepower.R;

public class NoticeDialog extends Dialog implements View.OnClickListener {
    private OnConfirmClickListener confirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    private String content;
    private String title;
    private TextView tvDialogTitle;
    private TextView tvUnity;
    private QMUIRoundButton tv_sure;
    private ImageButton ibtn_delete;
    String[] data;
    private int value;
    /**
     * Assigned only in initView, so it stays null until onCreate has run.
     */
    private NumberPicker pickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_layout_notice_dialog);
        initView();
    }

    public NoticeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public NoticeDialog(Context context, String content, int theme) {
        super(context, R.style.CustomDialog);
        this.content = content;
    }

    private void initView() {
        tvDialogTitle = findViewById(R.id.tv_dialog_title);
        ibtn_delete = findViewById(R.id.ibtn_delete);
        pickerView = findViewById(R.id.pickerView);
        tvUnity = findViewById(R.id.tv_unity);
        Log.e("TAG", "initView: >>>>>>>>>>>>>>" + content + ">>>>" + title);
        tv_sure = findViewById(R.id.btn_sure);
        tv_sure.setOnClickListener(this);
        ibtn_delete.setOnClickListener(this);
        // data is set through setDialog before the first show, because its length fixes the
        // range; without it (showDialog) the picker stays empty. Picker value n shows data[n-1].
        if (data != null) {
            pickerView.setDisplayedValues(data);
            pickerView.setMinValue(1);
            pickerView.setMaxValue(data.length);
            // value is zero-based while the picker runs from 1, so with three entries a value of 0
            // starts at position 1 showing data[0], and a value of 2 starts at 3 showing data[2].
            // A negative value skips setValue.
            if (value <= data.length && value >= 0) {
                pickerView.setValue(value + 1);
            }
        }
        pickerView.setWrapSelectorWheel(false);//是否设置滚动到最顶端可继续滚动
        tvUnity.setText(content);
        tvDialogTitle.setText(title);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Does not dismiss, so the listener's owner must close the dialog.
            case R.id.btn_sure:
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick();
                }
                break;
            case R.id.ibtn_delete:
                dismiss();
                break;
        }
    }

    public void setDialog(String title, String content, String[] dataList, int value) {
        this.content = content;
        this.data = dataList;
        this.title = title;
        this.value = value;
    }

    public static void showDialog(Context context, String content, int theme) {
        NoticeDialog loadingDialog = new NoticeDialog(context, content, theme);
        loadingDialog.show();
    }

    /**
     * Returns the one-based position, so the chosen entry is data[getValue() - 1]. pickerView is
     * assigned in initView, so call this only after the dialog has been created.
     */
    public int getValue() {
        return pickerView.getValue();
    }

}
