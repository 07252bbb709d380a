/*
 * A clickable text span that paints its text in the given colour without an underline and passes
 * clicks on to an optional listener.
 */
package com.velrinex.main.widget;

import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 评论中"@昵称"的可点击span：给定颜色、无下划线，点击交给监听
 */
public class CircleCommentLinkClickableSpan extends ClickableSpan {

    private final View.OnClickListener mListener;
    private final int mColor;

    public CircleCommentLinkClickableSpan(View.OnClickListener listener, @ColorInt int color) {
        mListener = listener;
        mColor = color;
    }

    /**
     * With a null listener a click does nothing.
     */
    @Override
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    /**
     * Replaces the default link styling on every redraw of the span.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }
}
