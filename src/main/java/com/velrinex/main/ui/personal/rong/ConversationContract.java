/*
 * Pairs the conversation screen's callbacks for consultation count and coach status with the
 * presenter calls that load and update them.
 */
package com.velrinex.main.ui.personal.rong;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

public interface ConversationContract {

    interface IView extends IMVPView {

        void showLeftCount(int leftCount);

        void whenQueryLeftCountNotEnough();

        void whenIsCoach();
    }

    interface IPresenter extends IMVPPresenter {

        void getTargetIsCoach();

        void sentMessage();
    }
}
