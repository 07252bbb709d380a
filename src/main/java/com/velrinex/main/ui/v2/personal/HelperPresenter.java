/*
 * Fetches help questions from the repository for a keyword and passes them to the view; start()
 * asks with an empty keyword to get the unfiltered list.
 */
package com.velrinex.main.ui.v2.personal;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.user.HelperQuestionList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class HelperPresenter extends BasePresenter<HelperContract.IView> implements HelperContract.IPresenter {

    HelperPresenter(HelperContract.IView iView) {
        super(iView);
    }

    @Override
    public void getQuestions(String keyword) {
        mRepo.getHelper(keyword, new AbsDataLoadAdapter<HelperQuestionList>() {
            @Override
            public void onLoadSucceed(HelperQuestionList helperList) {
                // The flag comes from the keyword captured for this request, not from whatever the
                // search field holds when the reply arrives.
                mView.showQuestions(helperList.getDatas(), TextUtils.isEmpty(keyword));
            }
        });
    }

    @Override
    public void start() {
        getQuestions("");
    }
}
