/*
 * Appends text and spans exactly the range just added, returning this builder as the subclass so
 * calls chain. The two-argument form uses exclusive-exclusive flags, so text later typed at either
 * edge stays outside the span.
 */
package com.telbelix.base.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class SpannableStringBuilderCompat extends SpannableStringBuilder {

    public SpannableStringBuilderCompat append(CharSequence text, Object what) {
        return append(text, what, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public SpannableStringBuilderCompat append(CharSequence text, Object what, int flags) {
        int length = length();
        append(text);
        setSpan(what, length, length(), flags);
        return this;
    }

    @Override
    public SpannableStringBuilderCompat append(CharSequence text) {
        return (SpannableStringBuilderCompat) super.append(text);
    }
}
