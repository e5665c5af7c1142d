// Stand-in for CircleDialog (com.mylhyl.circledialog, 5.2-5.3.5 API): written from the app's calls.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.view.listener.OnCreateTextListener;
import com.mylhyl.circledialog.view.listener.OnCreateTitleListener;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

public class CircleDialog {

    public static class Builder {
        private final TitleParams titleParams = new TitleParams();
        private final ButtonParams negativeParams = new ButtonParams();
        private final ButtonParams positiveParams = new ButtonParams();
        private final InputParams inputParams = new InputParams();
        private String title, text, negative, positive, inputHint;
        private View.OnClickListener negativeListener, positiveListener;
        private OnInputClickListener inputListener;
        private OnCreateTitleListener createTitleListener;
        private OnCreateTextListener createTextListener;
        private DialogInterface.OnCancelListener cancelListener;
        private int textColor = 0xFF333333, inputCounter, inputCounterColor = 0xFF999999;
        private float width = 0.9f;
        private boolean canceledOnTouchOutside = true, cancelable = true;

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder setOnCreateTitleListener(OnCreateTitleListener listener) {
            createTitleListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setOnCreateTextListener(OnCreateTextListener listener) {
            createTextListener = listener;
            return this;
        }

        public Builder setTextColor(int color) {
            textColor = color;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        public Builder setInputHint(String hint) {
            inputHint = hint;
            return this;
        }

        public Builder setInputShowKeyboard(boolean show) {
            inputParams.showSoftKeyboard = show;
            return this;
        }

        public Builder configInput(ConfigInput config) {
            config.onConfig(inputParams);
            return this;
        }

        public Builder setInputCounter(int maxLength) {
            inputCounter = maxLength;
            return this;
        }

        public Builder setInputCounterColor(int color) {
            inputCounterColor = color;
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            positive = text;
            inputListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.setCancelable(cancelable);
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    /** Title, text, input and buttons in one column; a button click runs its listener, then closes. */
    public static class CircleDialogFragment extends DialogFragment {
        Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Builder b = builder;
            Context c = requireContext();
            LinearLayout root = new LinearLayout(c);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(12));
            root.setBackground(background);
            if (b.title != null) {
                ImageView icon = new ImageView(c);
                icon.setVisibility(View.GONE);
                TextView title = text(b.title, 18, Color.BLACK);
                title.setPadding(dp(16), dp(16), dp(16), dp(8));
                TextView subTitle = new TextView(c);
                subTitle.setVisibility(View.GONE);
                root.addView(icon);
                root.addView(title);
                root.addView(subTitle);
                if (b.titleParams.isShowBottomDivider) {
                    root.addView(divider(), new LinearLayout.LayoutParams(-1, 1));
                }
                if (b.createTitleListener != null) {
                    b.createTitleListener.onCreateTitle(icon, title, subTitle);
                }
            }
            if (b.text != null) {
                TextView text = text(b.text, 14, b.textColor);
                text.setPadding(dp(16), dp(8), dp(16), dp(16));
                root.addView(text);
                if (b.createTextListener != null) {
                    b.createTextListener.onCreateText(text);
                }
            }
            final EditText input = b.inputListener == null ? null : new EditText(c);
            if (input != null) {
                InputParams p = b.inputParams;
                input.setHint(b.inputHint);
                input.setTextSize(14);
                if (p.inputBackgroundResourceId != 0) {
                    input.setBackgroundResource(p.inputBackgroundResourceId);
                }
                if (p.padding != null) {
                    input.setPadding(dp(p.padding[0]), dp(p.padding[1]), dp(p.padding[2]), dp(p.padding[3]));
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, dp(p.inputHeight));
                lp.setMargins(dp(p.margins[0]), dp(p.margins[1]), dp(p.margins[2]), dp(p.margins[3]));
                root.addView(input, lp);
                if (b.inputCounter > 0) {
                    final TextView counter = text(String.valueOf(b.inputCounter), 12, b.inputCounterColor);
                    counter.setGravity(Gravity.END);
                    counter.setPadding(0, 0, dp(p.margins[2]), dp(4));
                    root.addView(counter);
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(b.inputCounter)});
                    input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            counter.setText(String.valueOf(b.inputCounter - s.length()));
                        }
                    });
                }
            }
            LinearLayout buttons = new LinearLayout(c);
            if (b.negative != null) {
                buttons.addView(button(b.negative, b.negativeParams, v -> {
                    if (b.negativeListener != null) {
                        b.negativeListener.onClick(v);
                    }
                    dismiss();
                }), new LinearLayout.LayoutParams(0, dp(b.negativeParams.height), 1));
            }
            if (b.negative != null && b.positive != null) {
                buttons.addView(divider(), new LinearLayout.LayoutParams(1, -1));
            }
            if (b.positive != null) {
                buttons.addView(button(b.positive, b.positiveParams, v -> {
                    if (input != null) {
                        if (b.inputListener.onClick(input.getText().toString(), v)) {
                            dismiss();
                        }
                        return;
                    }
                    if (b.positiveListener != null) {
                        b.positiveListener.onClick(v);
                    }
                    dismiss();
                }), new LinearLayout.LayoutParams(0, dp(b.positiveParams.height), 1));
            }
            if (buttons.getChildCount() > 0) {
                root.addView(divider(), new LinearLayout.LayoutParams(-1, 1));
                root.addView(buttons);
            }
            Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
            if (input != null && b.inputParams.showSoftKeyboard) {
                input.requestFocus();
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * builder.width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /** As the library does, any dismiss (a button, back or outside) also runs the cancel listener. */
        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (builder.cancelListener != null) {
                builder.cancelListener.onCancel(dialog);
            }
        }

        private TextView text(String s, int sp, int color) {
            TextView t = new TextView(requireContext());
            t.setText(s);
            t.setTextSize(sp);
            t.setTextColor(color);
            t.setGravity(Gravity.CENTER);
            return t;
        }

        private TextView button(String s, ButtonParams p, View.OnClickListener listener) {
            TextView t = text(s, p.textSize, p.textColor);
            t.setOnClickListener(listener);
            return t;
        }

        private View divider() {
            View v = new View(requireContext());
            v.setBackgroundColor(0xFFD8D8D8);
            return v;
        }

        private int dp(float v) {
            return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
