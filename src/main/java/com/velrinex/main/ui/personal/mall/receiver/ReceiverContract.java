package com.velrinex.main.ui.personal.mall.receiver;

import com.velrinex.main.entity.ReceiverInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

/**
 * Contract between the receiver-address screen of one exchange deal and its presenter.
 */
interface ReceiverContract {
    interface IView extends IMVPView {
        /**
         * Fills the form with the address the user saved last time.
         */
        void showReceiverInfo(ReceiverInfo info);

        void saveSuccess();
    }

    interface IPresenter extends IMVPPresenter {
        void getReceiverInfo();

        void saveReceiverInfo(String person, String province, String city, String district,
                              String address, String phone);
    }
}
