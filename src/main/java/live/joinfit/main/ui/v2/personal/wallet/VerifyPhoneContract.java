/*
 * Defines the verification screen's view callbacks for countdown text, button state, masked phone
 * and success, and the presenter actions for requesting, checking and masking.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface VerifyPhoneContract {

    interface IView extends IMVPView {

        void showTimeCountDown(String countDown);

        void setGetVerifyButtonEnable(boolean enabled);

        void showMaskedPhone(String maskedPhone);

        void verifySuccess();

    }

    interface IPresenter extends IMVPPresenter {

        void getVerifyCode();

        void verify(String verifyCode);

        void maskPhone();
    }
}
