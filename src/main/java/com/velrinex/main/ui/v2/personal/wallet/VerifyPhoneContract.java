/*
 * Splits the verification screen: the view shows the masked phone, countdown text, button state
 * and success, and the presenter sends codes, checks them and supplies the masked phone.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface VerifyPhoneContract {

    interface IView extends IMVPView {
        void verifySuccess();

        void showTimeCountDown(String time);

        void setGetVerifyButtonEnable(boolean enable);

        void showMaskedPhone(String phone);
    }

    interface IPresenter extends IMVPPresenter {
        void getVerifyCode();

        void verify(String code);

        /**
         * Pushes the masked number to the view through showMaskedPhone.
         */
        void maskPhone();
    }
}
