/*
 * Checks the typed text and forwards it to the repository as feedback or as an article report. It
 * calls back to the view only when the load succeeds.
 */
package live.joinfit.main.ui.personal.config;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class FeedbackPresenter extends BasePresenter<FeedbackContract.IView>
		implements FeedbackContract.IPresenter {

	FeedbackPresenter(FeedbackContract.IView view) {
		super(view);
	}

	@Override
	public void sendFeedback(String content) {
		// Empty or null text stops here with a tip asking the user to say something, so no request
		// is made.
		if (TextUtils.isEmpty(content)) {
			mView.showTips("说些什么吧");
			return;
		}
		mRepo.sendFeedback(content, new AbsDataLoadAdapter<CommonResult>(mView) {
			@Override
			public void onLoadSucceed(CommonResult commonResult) {
				mView.sendSuccess();
			}
		});
	}

	@Override
	public void accusationArticle(String articleId, String content) {
		if (TextUtils.isEmpty(content)) {
			mView.showTips("说些什么吧");
			return;
		}
		// Uses the same empty check and success callback as sendFeedback; only the repository call
		// differs.
		mRepo.report(articleId,content, new AbsDataLoadAdapter<CommonResult>(mView) {
			@Override
			public void onLoadSucceed(CommonResult commonResult) {
				mView.sendSuccess();
			}
		});
	}

	@Override
	public void start() {
	}


}
