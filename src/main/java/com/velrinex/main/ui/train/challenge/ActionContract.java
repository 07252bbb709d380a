/*
 * Pairs the exercise picker with its presenter: the presenter fetches exercises by key, and the
 * view receives each page with its page number and the total page count.
 */
package com.velrinex.main.ui.train.challenge;

import com.velrinex.main.entity.Action;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ActionContract {

    interface IView extends IMVPView {

        void showActions(List<Action.ExerciseBean> actions,
                         int currentPage,
                         int totalPage);
    }

    interface IPresenter extends IMVPPresenter {

        void getActions(String key);
    }
}
