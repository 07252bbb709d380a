/*
 * Declares the two sides of the paged plan-record list. The presenter loads the next page, and the
 * view receives plans with page number and total pages.
 */
package live.joinfit.main.ui.personal.my.record;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Plan;

interface PlanRecordContract {
    interface IPresenter extends IMVPPresenter {
        void getPlanRecord();
    }

    interface IView extends IMVPView {
        void showItems(List<Plan.PlanBean> items, int pageNumber, int totalPages);
    }
}
