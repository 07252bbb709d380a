/*
 * Pairs a view that shows one page of exercise actions at a time with a presenter that fetches
 * them for a range string.
 */
package com.velrinex.main.ui.train.plan;

import com.velrinex.main.entity.Action;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ActionContract {
    interface IView extends IMVPView{
        void showActions(List<Action.ExerciseBean> actions, int pageNumber, int totalPage);
    }

    interface IPresenter extends IMVPPresenter{
        void getActions(String range);
    }
}
