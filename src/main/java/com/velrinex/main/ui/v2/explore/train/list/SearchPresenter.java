/*
 * Drives a search screen that looks up either exercise actions or training plans, picked once in
 * the constructor, and keeps a separate search history for each kind in Realm. The keyword and
 * page number are shared state. search(String) records the keyword in history, then search()
 * requests the current page for that keyword. Each successful load advances the page, so the next
 * search() fetches the following one. The Realm opened in the constructor is closed in detachView,
 * so history calls belong before that.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.datebase.SearchHistory;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

class SearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {
    private Realm mRealm;
    /**
     * Next page to request, starting at 1. It only grows in a success callback, so a failed load
     * leaves it unchanged and the next search() asks for the same page again.
     */
    private int mPageNumber;
    private String mKeyword;
    private SearchContract.IView.Type mType;
    /**
     * 1 for ACTION, 2 otherwise. It is saved with each history row and used as the query filter,
     * so the two search kinds never see each other's history.
     */
    private int mSearchHistoryType;

    SearchPresenter(SearchContract.IView iView, SearchContract.IView.Type type) {
        super(iView);
        mRealm = Realm.getDefaultInstance();
        mKeyword = "";
        mPageNumber = 1;

        mType = type;
        if (mType == SearchContract.IView.Type.ACTION) {
            mSearchHistoryType = 1;
            iView.setupSearchHint("搜索动作");
        } else {
            mSearchHistoryType = 2;
            iView.setupSearchHint("搜索训练");
        }
    }

    @Override
    public void detachView() {
        // The checks let detachView run again without closing the Realm twice.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.detachView();
    }

    @Override
    public void getSearchHistory() {
        RealmResults<SearchHistory> histories = mRealm.where(SearchHistory.class)
                .equalTo("type", mSearchHistoryType)
                .findAllSorted("timestamp", Sort.DESCENDING);
        if (CollectionUtils.isEmpty(histories)) {
            mView.whenEmptyHistory();
        } else {
            mView.showSearchHistories(histories);
        }
    }

    @Override
    public void search() {
        if (mType == SearchContract.IView.Type.ACTION) {
            searchAction(mKeyword);
        } else {
            searchPlan(mKeyword);
        }
    }

    @Override
    public void search(String keyword) {
        // insertHistory skips empty keywords.
        insertHistory(keyword);

        // A new search restarts at page 1, even with the same keyword. For example, search("yoga")
        // loads page 1 and moves to 2, search() then loads page 2, and search("yoga") goes back to
        // page 1.
        mPageNumber = 1;
        mKeyword = keyword;
        search();
    }

    private void searchAction(String keyword) {
        mRepo.getActions(keyword, mPageNumber, 20, new AbsDataLoadAdapter<Action>() {
            @Override
            public void onLoadSucceed(Action action) {
                // The page reported is the one just loaded, before the increment: the first load
                // shows page 1 and leaves mPageNumber at 2, alongside the total page count from
                // the response.
                mView.showActions(action.getExercises(), mPageNumber, action.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    private void searchPlan(String keyword) {
        mRepo.getPlan(keyword, mPageNumber, 20, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList planList) {
                mView.showPlans(planList.getPrograms(), mPageNumber, planList.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    private void insertHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(new SearchHistory(
                keyword, System.currentTimeMillis(), mSearchHistoryType)));
    }

    @Override
    public void clearHistory() {
        // Only this kind's rows are deleted; reloading afterwards sends the view to its
        // empty-history state.
        mRealm.executeTransaction(realm -> realm.where(SearchHistory.class).equalTo("type", mSearchHistoryType).findAll().deleteAllFromRealm());
        getSearchHistory();
    }

    @Override
    public void start() {
        getSearchHistory();
    }
}
