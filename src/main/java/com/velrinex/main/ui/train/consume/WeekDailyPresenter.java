/*
 * Fetches one week's daily energy consumption from the repository and passes the list of days to
 * the view.
 */
package com.velrinex.main.ui.train.consume;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.WeekDailyConsume;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ConvertUtils;

import java.util.Date;

class WeekDailyPresenter extends BasePresenter<WeekDailyContract.IView> implements WeekDailyContract.IPresenter {

    WeekDailyPresenter(WeekDailyContract.IView view) {
        super(view);
    }

    @Override
    public void getWeekDailyConsume(String date) {
        // A null or empty date falls back to today in yyyyMMdd form, which start relies on by
        // passing an empty string.
        if (TextUtils.isEmpty(date)) {
            date = ConvertUtils.getDateString(new Date(), "yyyyMMdd");
        }
        mRepo.getWeekDailyConsume(date, new AbsDataLoadAdapter<WeekDailyConsume>() {
            @Override
            public void onLoadSucceed(WeekDailyConsume data) {
                // The list is handed over as it is, and the view turns a null list into an empty
                // one.
                mView.showWeekDailyConsume(data.getDailyConsumeEnergy());
            }
        });
    }

    @Override
    public void start() {
        getWeekDailyConsume("");
    }

}
