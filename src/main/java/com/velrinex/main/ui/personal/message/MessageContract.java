package com.velrinex.main.ui.personal.message;

import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.Message;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * Contract between one message tab and its presenter; each presenter serves a single MessageType.
 */
interface MessageContract {

    interface IView extends IMVPView {
        /**
         * pageNumber is the page just loaded, counting from 1; totalPages comes from the response.
         */
        void showMessage(List<Message.MessageBean> messages, int pageNumber, int totalPages);

        void gotoChallenge(ChallengeQueryResult.ChallengeBean challengeBean);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * Each call loads the next page.
         */
        void getMessage();

        void getChallengeRecord(String challengeId);
    }
}
