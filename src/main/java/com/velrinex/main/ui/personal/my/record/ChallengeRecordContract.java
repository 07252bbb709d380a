/*
 * Pairs the challenge-record list view, which receives one page of challenges plus paging numbers,
 * with a presenter that loads the next page.
 */
package com.velrinex.main.ui.personal.my.record;

import com.velrinex.main.entity.ChallengeQueryResult;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ChallengeRecordContract{

    interface IView extends IMVPView {
        void showItems(List<ChallengeQueryResult.ChallengeBean> data, int pageNumber, int totalPages);
    }

    interface IPresenter extends IMVPPresenter {
        void getChallengeRecord();
    }
}
