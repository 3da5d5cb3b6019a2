/*
 * Sets an EditText hint drawn at a fixed 12dp size through a span that covers the whole hint text.
 */
package com.taldatec.mars24.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class TextHintUtils {

    public static void setSmallHint(EditText textView, String source) {
        SpannableString ss = new SpannableString(source);
        // The true flag makes 12 a dip value, so the size scales with screen density but not with
        // the user's font scale.
        AbsoluteSizeSpan aSpan = new AbsoluteSizeSpan(12, true);//设置字体大小
        ss.setSpan(aSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(ss);
        textView.setHint(spannedString);
    }

}
