/*
 * Validates the text and sends it to the repository either as feedback or as an article report. On
 * success both paths call the view's sendSuccess. Empty text stops with a tip before any request
 * is made.
 */
package com.velrinex.main.ui.personal.config;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class FeedbackPresenter extends BasePresenter<FeedbackContract.IView> implements FeedbackContract.IPresenter {
    FeedbackPresenter(FeedbackContract.IView view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendFeedback(String content) {
        // Null or empty content shows the "say something" tip and sends nothing.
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
        // The article id is passed on unchecked; the activity only takes this path when the id is
        // non-empty.
        mRepo.report(articleId, content, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                mView.sendSuccess();
            }
        });
    }
}
