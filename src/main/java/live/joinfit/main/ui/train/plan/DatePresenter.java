/*
 * Adds a plan starting on the chosen date through the repository and reports success to the date
 * screen.
 */
package live.joinfit.main.ui.train.plan;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.PlanChooseResult;
import live.joinfit.main.event.PlanEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class DatePresenter extends BasePresenter<DateContract.IView> implements DateContract.IPresenter {

	DatePresenter(DateContract.IView view) {
		super(view);
	}

	/**
	 * Nothing is loaded on start; work begins only when the view calls doNext.
	 */
	@Override
	public void start() {

	}

	@Override
	public void doNext(String planId, String date) {
		// mView is passed to the adapter, and only the success callback is overridden here.
		mRepo.addPlan(planId, date, new AbsDataLoadAdapter<PlanChooseResult>(mView) {
			@Override
			public void onLoadSucceed(PlanChooseResult planChooseResult) {
				// The event is posted before the view callback, so other subscribers hear of the
				// new plan before this screen shows its dialog and finishes.
				EventBus.getDefault().post(new PlanEvent());
				mView.addPlanSuccess(planChooseResult.getTraineeProgramId());
			}
		});
	}
}
