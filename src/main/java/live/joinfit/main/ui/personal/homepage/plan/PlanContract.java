/*
 * Contract for one person's plan list. The presenter loads pages of plans, and isMe compares that
 * person with the presenter's user id; the view shows each page together with its number and the
 * total page count.
 */
package live.joinfit.main.ui.personal.homepage.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.train.PlanList;

interface PlanContract {
    interface IView extends IMVPView {
        void showPlansV2(List<PlanList.ProgramsBean> programs, int pageNum, int totalPages);
    }

    interface IPresenter extends IMVPPresenter {
        boolean isMe();

        void getPlansV2();
    }
}
