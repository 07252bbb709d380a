/*
 * MVP contract for the help center: the presenter fetches questions for a keyword, and the view
 * shows them together with whether that keyword was empty.
 */
package com.velrinex.main.ui.v2.personal;

import com.velrinex.main.entity.v2.user.HelperQuestionList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface HelperContract {
    interface IView extends IMVPView {
        void showQuestions(List<HelperQuestionList.QuestionBean> questions, boolean isEmptyKeyword);
    }

    interface IPresenter extends IMVPPresenter {
        void getQuestions(String keyword);
    }
}
