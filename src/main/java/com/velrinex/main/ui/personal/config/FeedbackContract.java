/*
 * Contract between the feedback screen and its presenter: the presenter offers two submit calls,
 * and the view is told only of success.
 */
package com.velrinex.main.ui.personal.config;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface FeedbackContract {
    interface IView extends IMVPView {
        void sendSuccess();
    }

    interface IPresenter extends IMVPPresenter {
        void sendFeedback(String content);

        void accusationArticle(String articleId, String content);
    }
}
