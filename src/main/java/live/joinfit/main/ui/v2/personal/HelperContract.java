/*
 * Defines the calls between the help-center screen and its presenter: the presenter fetches
 * questions for a query text, and the view displays them.
 */
package live.joinfit.main.ui.v2.personal;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.user.HelperQuestionList;

interface HelperContract {

    interface IView extends IMVPView {

        void showQuestions(List<HelperQuestionList.QuestionBean> questions, boolean isAll);
    }

    interface IPresenter extends IMVPPresenter {

        void getQuestions(String question);
    }
}
