/*
 * Pairs the chat screen with its presenter: the view reports sends and restarts, and the presenter
 * answers with the remaining query count or an out-of-count signal.
 */
package live.joinfit.main.ui.personal.rong;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

public interface ConversationContract {
    interface IPresenter extends IMVPPresenter {

        void sentMessage();

        void getTargetIsCoach();
    }

    interface IView extends IMVPView {
        void showLeftCount(int leftCount);

        void whenQueryLeftCountNotEnough();

        void whenIsCoach();
    }
}
