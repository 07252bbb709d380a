/*
 * Lets the user step a count between 1 and 30 with smaller and larger buttons and then confirm it.
 * The dialog opens on the last confirmed count, read from StorageUtils with 15 as the default.
 * Confirming writes the chosen count back before passing it to the listener. The text is read
 * through getEditTextNumber, which clamps it into range, and written through setNumber, which
 * ignores out-of-range values.
 */
package com.velrinex.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.util.StorageUtils;

public class NumberDialog extends Dialog {

    private int mMin = 1;

    private int mMax = 30;

    @BindView(R.id.tv_number)
    TextView tvNumber;

    private OnDialogClickListener mOnDialogClickListener;

    public NumberDialog(Context context) {
        super(context, R.style.DimDialog);
        setContentView(R.layout.dialog_number);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvNumber.setCursorVisible(false);
        // If the stored value lies outside 1 to 30, setNumber ignores it and the layout's own text
        // remains.
        setNumber(StorageUtils.getInt("LATEST_ACTION_COUNT", 15));
    }

    /**
     * Falls back to mMin when parsing fails and clamps otherwise: "abc" gives 1, "45" gives 30 and
     * "0" gives 1.
     */
    private int getEditTextNumber() {
        int result = mMin;
        try {
            result = Integer.parseInt(tvNumber.getText().toString().trim());
            if (result < mMin) {
                result = mMin;
            } else if (result > mMax) {
                result = mMax;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    @OnClick({R.id.ib_smaller, R.id.ib_larger, R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_smaller:
                // At the lower bound this step gives 0, which setNumber ignores, so the text stays
                // at 1. The larger button behaves the same way at 30.
                setNumber(getEditTextNumber() - 1);
                break;
            case R.id.ib_larger:
                setNumber(getEditTextNumber() + 1);
                break;
            case R.id.btn_cancel:
                dismiss();
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                dismiss();
                // Saving first means the next dialog opens on this count, and the listener then
                // gets the same clamped value.
                StorageUtils.put("LATEST_ACTION_COUNT", getEditTextNumber());
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onConfirm(getEditTextNumber());
                }
                break;
        }
    }

    @Override
    public void show() {
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }

    public void setNumber(int number) {
        // Out-of-range values are dropped silently rather than clamped.
        if (number < mMin || number > mMax) {
            return;
        }
        tvNumber.setText(String.valueOf(number));
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {

        void onCancel();

        void onConfirm(int number);

    }

}
