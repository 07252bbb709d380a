/*
 * Pairs the weekly chart's view, which receives the daily consumption list, with a presenter that
 * fetches it for a date string.
 */
package live.joinfit.main.ui.train.consume;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.WeekDailyConsume;

interface WeekDailyContract {
  interface IView extends IMVPView {
    void showWeekDailyConsume(List<WeekDailyConsume.DailyConsumeBean> dailyConsume);
  }

  interface IPresenter extends IMVPPresenter {
    void getWeekDailyConsume(String date);
  }
}
