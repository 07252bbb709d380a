/*
 * Pairs the info screen's view callbacks (refresh and the coach or trainee layout) with a
 * presenter update call that takes a BIRTHDAY or AVATAR type.
 */
package com.velrinex.main.ui.v2.personal.info;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface InfoContract {

    interface IView extends IMVPView {
        void updateSuccess();

        void whenIsCoach();

        void whenIsTrainee();

        enum UpdateType {
            BIRTHDAY, AVATAR
        }
    }

    interface IPresenter extends IMVPPresenter {
        void update(IView.UpdateType updateType, Object object);
    }
}
