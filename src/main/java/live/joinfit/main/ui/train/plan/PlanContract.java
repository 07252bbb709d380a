/*
 * Lets the plan list ask for a fresh page or the next page, and receive programs with paging
 * numbers to show.
 */
package live.joinfit.main.ui.train.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.train.PlanList;

interface PlanContract {
	interface IPresenter extends IMVPPresenter {
		/**
		 * true restarts from the first page; false asks for the page after the last one loaded.
		 */
		void getPlan(boolean refresh);
	}

	interface IView extends IMVPView {
		void showPlan(List<PlanList.ProgramsBean> plan, int current, int total);
	}
}
