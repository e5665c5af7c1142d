package com.fenlerix.springbreezepower.view;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

/**
 * Spans for values such as "80%" or "12km": the number keeps the TextView's size, the unit after
 * it is smaller.
 */
public class TextUtil {

    public static SpannableString changTVsize(String value) {
        return unitSize(value, 0.5f);
    }

    public static SpannableString changTVsize2(String value) {
        return unitSize(value, 0.4f);
    }

    public static SpannableString changTVsize3(String value) {
        return unitSize(value, 0.6f);
    }

    private static SpannableString unitSize(String value, float proportion) {
        SpannableString span = new SpannableString(value);
        // The unit starts at the first character that is not part of the number: "-5℃" at 2.
        int i = 0;
        while (i < value.length() && "0123456789.-".indexOf(value.charAt(i)) >= 0) {
            i++;
        }
        if (i < value.length()) {
            span.setSpan(new RelativeSizeSpan(proportion), i, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
