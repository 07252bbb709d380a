/*
 * Keeps a spinner colour and applies it whenever the colour or the dialog's progress bar is set,
 * so the two calls can come in either order.
 */
package com.telbelix.base.widget.sweetalert;

import android.graphics.PorterDuff;
import android.widget.ProgressBar;

/**
 * Colours the spinner of a progress {@link SweetAlertDialog}.
 */
public class ProgressHelper {
    private ProgressBar mProgressBar;
    private int mBarColor;

    void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
        applyColor();
    }

    public void setBarColor(int barColor) {
        mBarColor = barColor;
        applyColor();
    }

    private void applyColor() {
        // A colour of 0 counts as unset and leaves the spinner's own colour.
        if (mProgressBar != null && mBarColor != 0) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(mBarColor,
                    PorterDuff.Mode.SRC_IN);
        }
    }
}
