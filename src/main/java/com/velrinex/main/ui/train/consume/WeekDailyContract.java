package com.velrinex.main.ui.train.consume;

import com.velrinex.main.entity.WeekDailyConsume;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * Defines the week chart screen's two sides: the presenter fetches daily consumption for a date,
 * and the view draws the returned list of days.
 */
interface WeekDailyContract {

    interface IView extends IMVPView {
        void showWeekDailyConsume(List<WeekDailyConsume.DailyConsumeBean> data);
    }

    interface IPresenter extends IMVPPresenter {
        void getWeekDailyConsume(String date);
    }

}
