/*
 * Requests pages of plans from the repository, twenty per page, and tracks the last page that
 * loaded.
 */
package live.joinfit.main.ui.train.plan;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class PlanPresenter extends BasePresenter<PlanContract.IView> implements PlanContract.IPresenter {
	private int mPageSize = 20;
	/**
	 * Holds the last page that loaded. A refresh followed by one load more requests page 1, then
	 * page 2. A failed load leaves this unchanged, so the same page is requested again.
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
		}
		// The next page is requested; the page number moves forward once it has loaded.
		final int page = isRefresh ? 1 : mPageNumber + 1;
		mRepo.getPlan(page, mPageSize, new AbsDataLoadAdapter<Plan>() {
			@Override
			public void onLoadSucceed(Plan plan) {
				mPageNumber = page;
			}
		});
	}
}
