/*
 * Implements the result screen's presenter; neither start nor doShare does any work.
 */
package live.joinfit.main.ui.train.plan;

import live.joinfit.main.base.BasePresenter;

class ResultPresenter extends BasePresenter<ResultContract.IView> implements ResultContract.IPresenter {

	ResultPresenter(ResultContract.IView view) {
		super(view);
	}

	@Override
	public void start() {

	}

	@Override
	public void doShare() {

	}
}
