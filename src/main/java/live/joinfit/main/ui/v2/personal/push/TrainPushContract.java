/*
 * Defines the contract for training reminder settings: the view shows the time and weekdays, and
 * the presenter updates the time and loads or updates the days.
 */
package live.joinfit.main.ui.v2.personal.push;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.ArrayList;
import java.util.List;

public interface TrainPushContract {
    interface IView extends IMVPView {

        void showRemindingTime(String time);

        /**
         * Gives both the readable weekday text and the raw day numbers; the numbers are what the
         * activity passes on to the day picker.
         */
        void showTrainRemindingDate(String desc, ArrayList<String> numbers);
    }

    interface IPresenter extends IMVPPresenter {

        void updateRemindingTime(int hour, int minute);

        void getTrainRemindingDate();

        void updateTrainRemindingDate(List<String> numbers);
    }
}
