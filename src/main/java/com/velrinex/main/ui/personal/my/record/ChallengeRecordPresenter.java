/*
 * Loads the challenge records twenty at a time from the repository and passes each successful page
 * to the view, advancing a page counter that start resets to one.
 */
package com.velrinex.main.ui.personal.my.record;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ChallengeQueryType;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class ChallengeRecordPresenter extends BasePresenter<ChallengeRecordContract.IView>
        implements ChallengeRecordContract.IPresenter {
    private int mPageNumber = 1;
    private int mPageSize = 20;

    ChallengeRecordPresenter(ChallengeRecordContract.IView view) {
        super(view);
    }

    @Override
    public void getChallengeRecord() {
        mRepo.getChallengeRecords(
                ChallengeQueryType.ALL,
                "",
                mPageNumber,
                mPageSize,
                new AbsDataLoadAdapter<ChallengeQueryResult>() {
                    @Override
                    public void onLoadSucceed(ChallengeQueryResult result) {
                        mView.showItems(
                                result.getChallenges(),
                                mPageNumber,
                                result.getPages().getTotalPages());
                        // Advanced only after showItems, so the view receives the page just
                        // loaded; for example, after start page 1 is shown and the next load-more
                        // requests page 2.
                        mPageNumber++;
                    }
                });
    }

    @Override
    public void start() {
        mPageNumber = 1;
        getChallengeRecord();
    }
}
