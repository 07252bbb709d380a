/*
 * Declares the MVP contract for the coach list. The presenter fetches coaches by order, nickname
 * and mark, and the view receives one page of results together with its page index and the total
 * page count.
 */
package live.joinfit.main.ui.v2.explore.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.constant.ExploreCoachOrderV2;
import live.joinfit.main.entity.ExploreCoach;

interface CoachListContract {

    interface IView extends IMVPView {
        void showCoaches(List<ExploreCoach.CoachBean> coaches, int pageIndex, int totalPages);
    }

    interface IPresenter extends IMVPPresenter {
        void getCoaches(ExploreCoachOrderV2 order, String nickname, String mark);
    }
}
