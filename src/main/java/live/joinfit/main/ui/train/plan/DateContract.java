/*
 * Pairs the date screen's request to add a plan on a date with the success callback carrying the
 * trainee plan id.
 */
package live.joinfit.main.ui.train.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DateContract {
	interface IPresenter extends IMVPPresenter {
		void doNext(String planId, String date);
	}

	interface IView extends IMVPView {
		void addPlanSuccess(String traineePlanId);
	}
}
