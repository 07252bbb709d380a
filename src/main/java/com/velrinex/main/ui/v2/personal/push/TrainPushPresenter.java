/*
 * Loads and saves the training reminder's time and weekdays through the repository, and keeps the
 * last known time in mPushTime. start fetches the schedule. getTrainRemindingDate shows the time
 * as HH:mm, and shows the days both as summary text and as a raw list of numbers.
 * updateRemindingTime saves a new time and records it only on success. updateTrainRemindingDate
 * sends the days together with mPushTime and reloads afterwards, so it depends on an earlier
 * successful load or time update having set that field.
 */
package com.velrinex.main.ui.v2.personal.push;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.PushCategory;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.user.TrainPushDate;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ConvertUtils;
import com.telbelix.base.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

class TrainPushPresenter extends BasePresenter<TrainPushContract.IView> implements TrainPushContract.IPresenter {

    /**
     * Held in "HH:mm:ss" form, the same format sent back to the repository.
     */
    private String mPushTime;

    TrainPushPresenter(TrainPushContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getTrainRemindingDate();
    }

    @Override
    public void updateRemindingTime(int hour, int minute) {
        // Today's date with the hour and minute replaced and the seconds zeroed. For example, hour
        // 7 and minute 5 send "07:05:00" and display "07:05".
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        final String time = DateUtils.getDateString(calendar.getTime(), "HH:mm:ss");
        mRepo.updateRemindingTime(PushCategory.TRAIN, time,
                new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        // The field changes only after the save succeeds, so a failed save leaves
                        // the previous time for later day updates.
                        mPushTime = time;
                        mView.showRemindingTime(DateUtils.getDateString(calendar.getTime(),
                                "HH:mm"));
                    }
                });
    }

    @Override
    public void getTrainRemindingDate() {
        mRepo.getTrainPushDate(new AbsDataLoadAdapter<TrainPushDate>(mView) {
            @Override
            public void onLoadSucceed(TrainPushDate data) {
                mPushTime = data.getRemindingTime();
                String pushTime = "";
                try {
                    // If the stored time cannot be reformatted, pushTime stays empty and the view
                    // shows blank text.
                    pushTime = DateUtils.modifyDateFormat(mPushTime, "HH:mm:ss", "HH:mm");
                } catch (Exception e) {
                    // Ignore
                }
                mView.showRemindingTime(pushTime);
                // A comma list such as "1,3,5" splits into three day numbers.
                String[] array = data.getRemindDates().split(",");
                StringBuilder builder = new StringBuilder();
                // Exactly seven entries are summarised as every day. This is checked before the
                // empty case.
                if (array.length == 7) {
                    builder.append("每天");
                } else if (TextUtils.isEmpty(data.getRemindDates())) {
                    builder.append("不提醒");
                } else {
                    // Each number is mapped to its weekday label and joined with commas. For
                    // example, "1,3" gives two labels with one comma between them.
                    for (int i = 0; i < array.length; i++) {
                        builder.append(ConvertUtils.getWeekdayByNumber(array[i]));
                        if (i != array.length - 1) {
                            builder.append(",");
                        }
                    }
                }
                ArrayList<String> list = new ArrayList<>();
                // The list stays empty when no dates are set, so the single empty element from
                // split is not passed on.
                if (!TextUtils.isEmpty(data.getRemindDates())) {
                    Collections.addAll(list, array);
                }
                mView.showTrainRemindingDate(builder.toString(), list);
            }
        });
    }

    @Override
    public void updateTrainRemindingDate(List<String> numbers) {
        mRepo.updateTrainPushDate(numbers, mPushTime,
                new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        // After a successful save the schedule is reloaded, so the view reflects
                        // what the repository now holds.
                        getTrainRemindingDate();
                    }
                });
    }
}
