/*
 * Pairs a view that displays a list of coach entries with a presenter that fetches them on
 * request.
 */
package live.joinfit.main.ui.v2.personal.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExploreCoach;

interface MyCoachContract {
    interface IView extends IMVPView {
        void showCoaches(List<ExploreCoach.CoachBean> data);
    }

    interface IPresenter extends IMVPPresenter {
        void getCoaches();
    }
}
