/*
 * Fetches daily energy consumption from the repository for a date and passes the list of daily
 * entries to the view; start asks for the current day.
 */
package live.joinfit.main.ui.train.consume;

import android.text.TextUtils;

import java.util.Date;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.WeekDailyConsume;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ConvertUtils;

class WeekDailyPresenter extends BasePresenter<WeekDailyContract.IView> implements
    WeekDailyContract.IPresenter {
  WeekDailyPresenter(WeekDailyContract.IView view) {
    super(view);
  }

  @Override
  public void start() {
    getWeekDailyConsume("");
  }

  @Override
  public void getWeekDailyConsume(String date) {
    // TextUtils.isEmpty is true for null as well as an empty string, so either falls back to the
    // current date in yyyyMMdd form.
    String target = TextUtils.isEmpty(date) ? ConvertUtils.getDateString(new Date(), "yyyyMMdd") :
        date;
    mRepo.getWeekDailyConsume(target, new AbsDataLoadAdapter<WeekDailyConsume>() {
      @Override
      public void onLoadSucceed(WeekDailyConsume data) {
        mView.showWeekDailyConsume(data.getDailyConsumeEnergy());
      }
    });
  }
}
