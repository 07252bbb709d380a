/*
 * A dialog for choosing a whole count between mMin and mMax, shown in a text view with minus and
 * plus buttons. The starting value comes from the count stored under LATEST_ACTION_COUNT, and
 * confirm stores the chosen value back there before reporting it. getEditTextNumber is the single
 * reader of the text, clamping it into range, and setNumber is the single writer, ignoring
 * out-of-range values.
 */
package live.joinfit.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import live.joinfit.main.R;
import live.joinfit.main.util.StorageUtils;

public class NumberDialog extends Dialog {

    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Bounds are inclusive, so values 1 through 30 can be shown and reported.
     */
    private int mMin = 1;
    private int mMax = 30;
    private OnDialogClickListener mOnDialogClickListener;

    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm(int number);
    }

    public NumberDialog(Context context) {
        super(context, R.style.DimDialog);
        setContentView(R.layout.dialog_number);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvNumber.setCursorVisible(false);
        // If the stored count lies outside 1..30, setNumber ignores it and the layout's own text
        // stays in place.
        setNumber(StorageUtils.getInt("LATEST_ACTION_COUNT", 15));
    }

    private int getEditTextNumber() {
        // Non-numeric text falls back to mMin because the parse throws before number is
        // reassigned.
        int number = mMin;
        try {
            number = Integer.parseInt(tvNumber.getText().toString().trim());
            // Clamps rather than rejects: text "45" yields 30 and "0" yields 1.
            if (number < mMin) {
                number = mMin;
            } else if (number > mMax) {
                number = mMax;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return number;
    }

    @OnClick({R.id.ib_smaller, R.id.ib_larger, R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_smaller:
                // At 1, this asks for 0, which setNumber ignores, so the value stays at 1; the
                // plus button behaves the same way at 30.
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
                // Stores the clamped value, so the next dialog opens on what was confirmed even if
                // the text was out of range.
                StorageUtils.put("LATEST_ACTION_COUNT", getEditTextNumber());
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onConfirm(getEditTextNumber());
                }
                break;
        }
    }

    @Override
    public void show() {
        // Calling show() on a visible dialog closes it instead.
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }

    public void setNumber(int number) {
        // Out-of-range input is silently dropped, leaving the current text unchanged.
        if (number < mMin || number > mMax) {
            return;
        }
        tvNumber.setText(String.valueOf(number));
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

}
