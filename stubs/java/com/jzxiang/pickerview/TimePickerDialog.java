// Stand-in for TimePickerDialog (com.jzxiang.pickerview): written from the app's calls.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

/** Year, month and day wheels under a bar with cancel, title and sure; the earliest year is 1970. */
public class TimePickerDialog extends DialogFragment {
    private Builder builder;
    private NumberPicker year, month, day;
    private final Calendar max = Calendar.getInstance();

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel = "Cancel", sure = "Sure", title = "", yearText = "", monthText = "", dayText = "";
        private boolean cyclic = true;
        private long maxMillseconds = 4102444800000L, currentMillseconds = System.currentTimeMillis();
        private int themeColor = 0xFFE60012, normalColor = 0xFF999999, selectorColor = 0xFF404040, textSize = 12;

        public Builder setCallBack(OnDateSetListener listener) {
            callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            cancel = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            sure = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            title = text;
            return this;
        }

        public Builder setYearText(String text) {
            yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            dayText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /**
         * In this stub setType ignores its argument, so year, month and day wheels always show;
         * the library shows the wheels the given Type names.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int sp) {
            textSize = sp;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context c = requireContext();
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(builder.currentMillseconds);
        max.setTimeInMillis(builder.maxMillseconds);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(builder.themeColor);
        TextView cancel = text(builder.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = text(builder.sure);
        sure.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.setTimeInMillis(builder.currentMillseconds);
            chosen.set(year.getValue(), month.getValue() - 1, day.getValue());
            if (builder.callBack != null) {
                builder.callBack.onDateSet(this, chosen.getTimeInMillis());
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(-2, barHeight));
        bar.addView(text(builder.title), new LinearLayout.LayoutParams(0, barHeight, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(-2, barHeight));
        LinearLayout wheels = new LinearLayout(c);
        year = wheel(wheels, builder.yearText, 1970, max.get(Calendar.YEAR));
        month = wheel(wheels, builder.monthText, 1, 12);
        day = wheel(wheels, builder.dayText, 1, 31);
        year.setValue(current.get(Calendar.YEAR));
        month.setValue(current.get(Calendar.MONTH) + 1);
        day.setValue(current.get(Calendar.DAY_OF_MONTH));
        limit();
        year.setOnValueChangedListener((p, oldValue, newValue) -> limit());
        month.setOnValueChangedListener((p, oldValue, newValue) -> limit());
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Keeps the month and day inside the chosen month and not after the maximum time. */
    private void limit() {
        boolean lastYear = year.getValue() == max.get(Calendar.YEAR);
        month.setMaxValue(lastYear ? max.get(Calendar.MONTH) + 1 : 12);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year.getValue(), month.getValue() - 1, 1);
        boolean lastMonth = lastYear && month.getValue() == max.get(Calendar.MONTH) + 1;
        day.setMaxValue(lastMonth ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (NumberPicker p : new NumberPicker[]{year, month, day}) {
            p.setWrapSelectorWheel(builder.cyclic);
        }
    }

    private NumberPicker wheel(LinearLayout parent, String label, int min, int maxValue) {
        NumberPicker p = new NumberPicker(requireContext());
        p.setMinValue(min);
        p.setMaxValue(maxValue);
        p.setFormatter(v -> String.format(Locale.getDefault(), "%02d%s", v, label));
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Below Android 10 this stub applies neither the normal colour nor the text size; the
        // library draws its own wheels and applies both on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            p.setTextColor(builder.normalColor);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize, getResources().getDisplayMetrics()));
        }
        for (int i = 0; i < p.getChildCount(); i++) {
            if (p.getChildAt(i) instanceof EditText) {
                ((EditText) p.getChildAt(i)).setTextColor(builder.selectorColor);
            }
        }
        parent.addView(p, new LinearLayout.LayoutParams(0, -2, 1));
        return p;
    }

    private TextView text(String s) {
        TextView t = new TextView(requireContext());
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(40, 0, 40, 0);
        return t;
    }
}
