package com.telbelix.base.mvp;

import android.support.annotation.ColorRes;

import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

/**
 * {@link IMVPPresenter} 中的 {@link IMVPView} <p/>
 * 定义 View 与 Presenter 的交互 <p/>
 * <p/>
 */

public interface IMVPView {

    /**
     * called before setContentView
     */
    void doBeforeSetContentView();

    /**
     * should return activity, if you use presenter in fragment/dialog fragment.
     *
     * @return Activity or xxxActivity
     */
    MVPActivity getThis();


    /**
     * Define fullScreen or window mode
     *
     * @return true: fullScreen
     */
    boolean isFullScreen();

    /**
     * @return status bar color, default color : R.color.status_color.
     */
    @ColorRes
    int getStatusColor();

    /**
     * Short-duration toast; fragments forward this to their host activity.
     */
    void showTips(String tips);

    void showTips(int tips);

    void showTipsLong(String tipsLong);

    void showTipsLong(int tipsLong);


    /**
     * dialog with two buttons, confirm and cancel.
     *
     * @param msg             dialog content text
     * @param onConfirmAction confirm button clicked
     */
    void showDialog(String msg, SweetAlertDialog.OnSweetClickListener onConfirmAction);

    /**
     * dialog with two buttons, confirm and cancel.
     *
     * @param msg             dialog content text
     * @param onConfirmAction confirm button clicked
     * @param cancelText      cancel button text
     */
    void showDialog(String msg, SweetAlertDialog.OnSweetClickListener onConfirmAction,
                    String cancelText);

    /**
     * dialog with two buttons, confirm and cancel.
     *
     * @param msg             dialog content text
     * @param onConfirmAction confirm button clicked
     * @param onCancelAction  cancel button clicked
     */
    void showDialog(String msg, SweetAlertDialog.OnSweetClickListener onConfirmAction,
                    SweetAlertDialog.OnSweetClickListener onCancelAction);

    /**
     * dialog with two buttons, confirm and cancel.
     *
     * @param msg             dialog content text
     * @param confirmText     confirm button text
     * @param onConfirmAction confirm button clicked
     * @param cancelText      cancel button text
     */
    void showDialog(String msg, String confirmText,
                    SweetAlertDialog.OnSweetClickListener onConfirmAction, String cancelText);

    /**
     * dialog with two buttons, confirm and cancel.
     *
     * @param msg             dialog content text
     * @param confirmText     confirm button text
     * @param onConfirmAction confirm button clicked
     * @param cancelText      cancel button text
     * @param onCancelAction  cancel button clicked
     */
    void showDialog(String msg, String confirmText, SweetAlertDialog.OnSweetClickListener
            onConfirmAction, String cancelText, SweetAlertDialog.OnSweetClickListener onCancelAction);


    /**
     * Shows the shared progress dialog with this title; the int overload takes a string resource
     * id and resolves it with getString.
     */
    void showProgress(String tips);

    void showProgress(int tips);

    /**
     * Turns the progress dialog that is showing into an error with this text; does nothing if no
     * progress is showing.
     */
    void changeProgressToError(String errMsg);

    /**
     * Resource-id variant, resolved to a string before the dialog is changed.
     */
    void changeProgressToError(int errMsg);

    /**
     * Dismisses the progress dialog, skipped once the activity is finishing or destroyed.
     */
    void hideProgress();

    /**
     * show waiting progress.
     */
    void waiting();
}
