/*
 * Shrinks the text of a one-line text view one sp at a time, from 20 down to 12, until the current
 * text fits the measured width, then forces a single line ending in an ellipsis. Construction sets
 * the starting size and defers to a posted task. That task installs a text watcher and fits the
 * text already present. After that, each text change runs through the same fitting routine.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 可动态调整字号的TextView
 */
public class AutoFitTextView extends AppCompatTextView {

    private int maxSize = 20;  // 最大sp单位
    private int minSize = 12;  // 最小sp单位
    /**
     * Current size in sp, kept between calls. Each fit starts from the size the previous fit left,
     * and nothing here raises it again.
     */
    private int textSize = maxSize;

    public AutoFitTextView(Context context) {
        super(context);
        init();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textSize = maxSize;
        setTextSize(maxSize);
        // The watcher and the first fit run from the posted task, after the constructor has
        // returned rather than during construction.
        post(new Runnable() {  // post to main thread
            @Override
            public void run() {
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        fitTextSize(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                fitTextSize(getText().toString());
            }
        });
    }

    private void fitTextSize(String text) {
        // when text changed ,invoke this method

        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (getMaxLines() == 1) {  // just deal with single line textView

            // Example: if the text measures 300 px at 20 sp in a view measured 250 px wide, the
            // loop below tries 19, 18 and so on. It stops at the first size that fits or at 12,
            // and text still too wide at 12 is cut by the ellipsis.
            int textWidth = (int) getPaint().measureText(text);

            //If text length exceed maxWidth when font is the smallest,ellipsize it
            while (textWidth > getMeasuredWidth() && (textSize > minSize)) {
                textSize--;
                setTextSize(textSize);
                textWidth = (int) getPaint().measureText(text);
            }
            setSingleLine();
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
