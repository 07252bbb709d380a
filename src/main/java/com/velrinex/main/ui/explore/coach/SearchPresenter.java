package com.velrinex.main.ui.explore.coach;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ExploreCoachOrder;
import com.velrinex.main.datebase.ExploreCoachSearchHistory;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Coach search: keeps the local keyword history and pages the coaches found for a keyword.
 */
class SearchPresenter extends BasePresenter<SearchContract.IView>
    implements SearchContract.IPresenter {
  private Realm mRealm;

  private int mPageNumber = 1;

  private int mPageSize = 20;

  private String mKeyword;

  SearchPresenter(SearchContract.IView view) {
    super(view);
    // Opened here and closed in detachView.
    mRealm = Realm.getDefaultInstance();
  }

  @Override
  public void detachView() {
    if (mRealm != null && !mRealm.isClosed()) {
      mRealm.close();
    }
    super.detachView();
  }

  @Override
  public void getSearchHistory() {
    RealmResults<ExploreCoachSearchHistory> history = mRealm.where(ExploreCoachSearchHistory.class)
        .findAllSorted(ExploreCoachSearchHistory.FIELD_TIMESTAMP, Sort.DESCENDING);
    if (CollectionUtils.isEmpty(history)) {
      mView.hideHistory();
    } else {
      mView.showSearchHistory(history);
    }
  }

  @Override
  public void getCoaches(String keyword) {
    // A new keyword starts again at page 1, while repeating the last keyword continues paging.
    if (!TextUtils.equals(keyword, mKeyword)) {
      mPageNumber = 1;
      mKeyword = keyword;
    }
    if (!TextUtils.isEmpty(keyword)) {
      mRealm.executeTransaction(realm -> realm.insertOrUpdate(
          new ExploreCoachSearchHistory(keyword, System.currentTimeMillis())));
    }
    mRepo.getCoaches(ExploreCoachOrder.ASC, keyword, mPageNumber, mPageSize,
        new AbsDataLoadAdapter<ExploreCoach>() {
          @Override
          public void onLoadSucceed(ExploreCoach data) {
            mView.showCoaches(data.getCoaches(), mPageNumber, data.getPages().getTotalPages());
            mPageNumber++;
          }
        });
  }

  @Override
  public void deleteHistory(String keyword) {
    mRealm.executeTransaction(realm -> realm.where(ExploreCoachSearchHistory.class)
        .equalTo(ExploreCoachSearchHistory.FIELD_KEYWORD, keyword)
        .findAll()
        .deleteAllFromRealm());
    // Hands the view the history without the deleted entry (or hides it when none is left).
    getSearchHistory();
    mView.showDeleteSuccess();
  }

  @Override
  public void start() {
    getSearchHistory();
  }
}
