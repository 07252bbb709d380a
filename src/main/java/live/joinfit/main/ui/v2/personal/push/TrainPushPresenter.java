/*
 * Loads and updates the training reminder time and weekdays through the repository, and pushes
 * display text to the view. mPushTime holds the last time in HH:mm:ss form. It is set when a load
 * succeeds or when a time update succeeds. updateTrainRemindingDate sends it with the new days, so
 * until one of those succeeds the time it sends is null. After a day update succeeds the presenter
 * reloads everything rather than showing the data it sent.
 */
package live.joinfit.main.ui.v2.personal.push;

import android.text.TextUtils;

import com.telbelix.base.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.PushCategory;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.user.TrainPushDate;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ConvertUtils;

class TrainPushPresenter extends BasePresenter<TrainPushContract.IView> implements TrainPushContract.IPresenter {
	
	private String mPushTime;
	
	TrainPushPresenter(TrainPushContract.IView view) {
		super(view);
	}
	
	@Override
	public void updateRemindingTime(int h, int m) {
		// Uses today's date with the given hour and minute and the seconds set to zero; for
		// example, 7 and 5 give the string 07:05:00.
		final Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, h);
		calendar.set(Calendar.MINUTE, m);
		calendar.set(Calendar.SECOND, 0);
		final String time = DateUtils.getDateString(calendar.getTime(), "HH:mm:ss");
		mRepo.updateRemindingTime(PushCategory.TRAIN, time, new AbsDataLoadAdapter<CommonResult>(mView) {
			@Override
			public void onLoadSucceed(CommonResult result) {
				// mPushTime changes only after the server accepts the new time, so a failed update
				// keeps the old value.
				mPushTime = time;
				mView.showRemindingTime(DateUtils.getDateString(calendar.getTime(), "HH:mm"));
			}
		});
	}
	
	@Override
	public void getTrainRemindingDate() {
		mRepo.getTrainPushDate(new AbsDataLoadAdapter<TrainPushDate>(mView) {
			@Override
			public void onLoadSucceed(TrainPushDate pushDate) {
				mPushTime = pushDate.getRemindingTime();
				String time;
				try {
					// A time that cannot be parsed shows as an empty string instead of failing the
					// whole load.
					time = DateUtils.modifyDateFormat(mPushTime,"HH:mm:ss","HH:mm");
				} catch (Exception e) {
					time = "";
				}
				mView.showRemindingTime(time);
				String[] remindDates = pushDate.getRemindDates().split(",");
				StringBuilder builder = new StringBuilder();
				// Splitting an empty string gives one empty element, so this check cannot match
				// it; exactly seven entries are shown as every day.
				if (remindDates.length == 7) {
					builder.append("每天");
				} else if (TextUtils.isEmpty(pushDate.getRemindDates())) {
					builder.append("不提醒");
				} else {
					for (int i = 0; i < remindDates.length; i++) {
						builder.append(ConvertUtils.getWeekdayByNumber(remindDates[i]));
						if (i != remindDates.length-1) {
							builder.append(",");
						}
					}
				}
				ArrayList<String> list = new ArrayList<>();
				// Guarded so an empty day string gives an empty list rather than a list holding
				// one empty element.
				if (!TextUtils.isEmpty(pushDate.getRemindDates())) {
					Collections.addAll(list, remindDates);
				}
				mView.showTrainRemindingDate(builder.toString(), list);
			}
		});
	}
	
	@Override
	public void updateTrainRemindingDate(List<String> data) {
		mRepo.updateTrainPushDate(data, mPushTime, new AbsDataLoadAdapter<CommonResult>(mView) {
			@Override
			public void onLoadSucceed(CommonResult result) {
				// Reloads from the server so the summary text and the list both come from stored
				// data.
				getTrainRemindingDate();
			}
		});
	}
	
	@Override
	public void start() {
		getTrainRemindingDate();
	}
}
