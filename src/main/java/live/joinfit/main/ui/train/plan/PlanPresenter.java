package live.joinfit.main.ui.train.plan;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class PlanPresenter extends BasePresenter<PlanContract.IView> implements PlanContract.IPresenter {
	private int mPageSize = 20;
	/**
	 * Pages start at 1. A refresh resets the page to 1, and each load-more moves forward by one
	 * page of 20.
	 */
	private int mPageNumber = 1;

	PlanPresenter(PlanContract.IView view) {
		super(view);
	}

	@Override
	public void start() {
		getPlan(true);
	}

	@Override
	public void getPlan(boolean isRefresh) {
		if (isRefresh) {
			mPageNumber = 1;
		} else {
			// The page number moves forward before the request is made.
			mPageNumber++;
		}

		mRepo.getPlan(mPageNumber, mPageSize, new AbsDataLoadAdapter<Plan>() {
			@Override
			public void onLoadSucceed(Plan plan) {

			}
		});
	}
}
