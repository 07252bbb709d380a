/*
 * The dialog's views are built in code in onCreate. Every setter stores its value in a field and
 * calls updateViews, which copies all fields into the views once they exist, so values set before
 * show are applied when onCreate runs. A button click dismisses the dialog and then runs the
 * matching listener.
 */
package com.telbelix.base.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telbelix.base.R;
import com.telbelix.base.util.DisplayUtils;

/**
 * An alert dialog with a title, a content text, a progress spinner and confirm and cancel buttons.
 * Types: {@link #ERROR_TYPE} 1, {@link #WARNING_TYPE} 3, {@link #PROGRESS_TYPE} 5; the progress
 * type shows the spinner and no buttons.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * Only PROGRESS_TYPE is tested in updateViews; every other type value shows the same views.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    private int mAlertType;
    private String mTitleText;
    private String mContentText;
    private String mConfirmText;
    private String mCancelText;
    /**
     * False by default, so the cancel button stays hidden until showCancelButton(true) is called.
     */
    private boolean mShowCancel;
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;
    /**
     * Created with the dialog so callers can set a spinner colour before the progress bar exists.
     */
    private final ProgressHelper mProgressHelper = new ProgressHelper();

    private TextView mTitleView;
    private TextView mContentView;
    private ProgressBar mProgressBar;
    private Button mConfirmButton;
    private Button mCancelButton;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        mAlertType = alertType;
        // The button labels default to the library's confirm and cancel strings; the setters can
        // replace them.
        mConfirmText = context.getString(R.string.common_confirm);
        mCancelText = context.getString(R.string.common_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below; the title is shown in the
        // dialog's own text view instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = DisplayUtils.dp2px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(18);
        mContentView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        mCancelButton = new Button(context);
        mConfirmButton = new Button(context);
        mCancelButton.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);
        // Cancel is added first, so it sits to the left of confirm in the horizontal row.
        buttons.addView(mCancelButton);
        buttons.addView(mConfirmButton);
        root.addView(mProgressBar);
        root.addView(mTitleView);
        root.addView(mContentView);
        root.addView(buttons);
        setContentView(root);
        // The progress bar exists only from here on, so a colour set earlier on the helper is
        // applied now.
        mProgressHelper.setProgressBar(mProgressBar);
        updateViews();
    }

    private void updateViews() {
        // Before onCreate the views are null, so setters only store their values.
        if (mTitleView == null) {
            return;
        }
        mTitleView.setText(mTitleText);
        // A null text hides its view entirely instead of leaving an empty line.
        mTitleView.setVisibility(mTitleText == null ? View.GONE : View.VISIBLE);
        mContentView.setText(mContentText);
        mContentView.setVisibility(mContentText == null ? View.GONE : View.VISIBLE);
        boolean progress = mAlertType == PROGRESS_TYPE;
        mProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        mConfirmButton.setText(mConfirmText);
        mConfirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
        mCancelButton.setText(mCancelText);
        // Cancel shows only outside the progress type, and only after showCancelButton(true).
        mCancelButton.setVisibility(!progress && mShowCancel ? View.VISIBLE : View.GONE);
    }

    public void changeAlertType(int alertType) {
        // Switching out of the progress type brings back the confirm button and hides the spinner
        // in the same pass.
        mAlertType = alertType;
        updateViews();
    }

    public String getTitleText() {
        return mTitleText;
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        mShowCancel = show;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        updateViews();
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return mProgressHelper;
    }

    /**
     * Confirm and cancel close the dialog, then call their listener, which may show it again.
     */
    @Override
    public void onClick(View v) {
        OnSweetClickListener listener = v == mConfirmButton ? mConfirmClickListener
                : mCancelClickListener;
        // Dismissing first means the listener can show this dialog again without it being closed
        // afterwards.
        dismiss();
        if (listener != null) {
            listener.onClick(this);
        }
    }
}
