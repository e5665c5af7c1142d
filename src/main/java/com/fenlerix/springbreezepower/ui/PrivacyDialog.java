/*
 * Modal privacy-agreement dialog that shows the agreement text with two tappable links and accept
 * and decline buttons. It reports every choice to a DialogClickListener. The layout, spans and
 * window width are set up once from the constructor. Accepting dismisses the dialog before calling
 * back; declining only calls back.
 */
package com.fenlerix.springbreezepower.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.language.MultiLanguages;
import com.fenlerix.springbreezepower.R;
import com.fenlerix.springbreezepower.util.DensityUtils;

import java.util.Locale;

/**
 * 隐私协议弹窗
 */

public class PrivacyDialog extends Dialog {

    private TextView tvPrivacy;
    private Context context;
    /**
     * Must be non-null: every span and button calls it without a check.
     */
    private DialogClickListener listener;
    private TextView tvNo;
    private TextView tvYes;

    public PrivacyDialog(Context context, DialogClickListener listener) {
        super(context, R.style.baselib_transparentDialog);
        this.context = context;
        this.listener = listener;
        initUI();
    }

    private void initUI() {
        setContentView(R.layout.dialog_privacy);
        tvNo = findViewById(R.id.tv_no);
        tvYes = findViewById(R.id.tv_yes);
        tvPrivacy = findViewById(R.id.tv_privacy);
        // The app's language decides the span offsets below.
        Locale locale = MultiLanguages.getAppLanguage();
        SpannableString ss = new SpannableString(getContext().getResources().getString(R.string.agreement));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.clickUserAgreement(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // Offsets are character indices with an exclusive end: Chinese uses 46 to 51, any other
        // language 112 to 126. The agreement string must be at least that long, or setSpan throws
        // IndexOutOfBoundsException.
        ss.setSpan(clickableSpan, locale.getLanguage().equals(Locale.CHINESE.getLanguage()) ? 46 : 112, locale.getLanguage().equals(Locale.CHINESE.getLanguage()) ? 51 : 126, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.clickPrivacyPolicy(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // The second link covers 51 to 58 in Chinese, starting where the first ends, and 131 to
        // 148 otherwise.
        ss.setSpan(clickableSpan2, locale.getLanguage().equals(Locale.CHINESE.getLanguage()) ? 51 : 131, locale.getLanguage().equals(Locale.CHINESE.getLanguage()) ? 58 : 148, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacy.setText(ss);
        // Without LinkMovementMethod the spans would draw but not respond to taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog is not dismissed here; the listener decides what follows.
        tvNo.setOnClickListener(view -> {
            listener.clickNo(context);
        });

        tvYes.setOnClickListener(view -> {
            // Dismissed before the callback, so the listener runs with the dialog already closing.
            dismiss();
            listener.clickYes(context);
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Fixed width of 340 dp converted to pixels; the height follows the content.
            params.width = DensityUtils.dp2px(340);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

    }

    /**
     * Each callback receives the Context passed to the constructor.
     */
    public interface DialogClickListener {
        void clickUserAgreement(Context context);

        void clickPrivacyPolicy(Context context);

        void clickYes(Context context);

        void clickNo(Context context);
    }
}
