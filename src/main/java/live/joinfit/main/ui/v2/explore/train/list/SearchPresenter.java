/*
 * Backs a search screen for either actions or training plans; the type passed to the constructor
 * chooses which, once. It keeps a separate search history for each type in the default Realm. The
 * history is shown on start and after clearing, and each keyword passed to search(String) is
 * recorded. Results come from the repository 20 per page: search(String) restarts at page 1, and
 * search() asks for whichever page comes next. The Realm opened in the constructor is closed in
 * detachView, so history calls only work between the two.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import android.text.TextUtils;

import com.telbelix.base.util.CollectionUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.datebase.SearchHistory;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class SearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {

    /**
     * Opened on the thread that builds the presenter and closed in detachView. The RealmResults
     * handed to the view stay live only while this instance is open.
     */
    private Realm mRealm;
    private SearchContract.IView.Type mType;
    private int mSearchHistoryType;
    private String mKeyword;
    /**
     * The 1-based page to request next; each successful load moves it up by one.
     */
    private int mPageNumber;

    SearchPresenter(SearchContract.IView searchView, SearchContract.IView.Type type) {
        super(searchView);
        mRealm = Realm.getDefaultInstance();
        mType = type;
        mKeyword = "";
        mPageNumber = 1;
        if (mType == SearchContract.IView.Type.ACTION) {
            // history type 1: actions, 2: plans
            mSearchHistoryType = 1;
            searchView.setupSearchHint("搜索动作");
        } else {
            mSearchHistoryType = 2;
            searchView.setupSearchHint("搜索训练");
        }
    }

    @Override
    public void getSearchHistory() {
        // Only rows of this screen's history type are read, newest timestamp first.
        RealmResults results = mRealm.where(SearchHistory.class)
                .equalTo("type", mSearchHistoryType)
                .findAllSorted("timestamp", Sort.DESCENDING);
        if (CollectionUtils.isEmpty(results)) {
            mView.whenEmptyHistory();
        } else {
            mView.showSearchHistories(results);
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
        insertHistory(keyword);
        // A new search restarts paging at 1, even with the same keyword. search() with no argument
        // keeps the current page, so it loads the next page.
        mPageNumber = 1;
        mKeyword = keyword;
        search();
    }

    private void searchAction(String keyword) {
        mRepo.getActions(keyword, mPageNumber, 20, new AbsDataLoadAdapter<Action>() {
            @Override
            public void onLoadSucceed(Action action) {
                // The page passed to the view is the one just loaded, read before the increment.
                // For example, the first load shows page 1 and sets mPageNumber to 2 for the next
                // search().
                mView.showActions(action.getExercises(), mPageNumber, action.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    private void searchPlan(String keyword) {
        mRepo.getPlan(keyword, mPageNumber, 20, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList list) {
                mView.showPlans(list.getPrograms(), mPageNumber, list.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    private void insertHistory(String keyword) {
        // An empty or null keyword is not stored, but search(String) still runs the search with
        // it.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(new SearchHistory(
                keyword, System.currentTimeMillis(), mSearchHistoryType)));
    }

    @Override
    public void clearHistory() {
         // Deletes only this type's entries, then queries again so the view switches to its
         // empty-history state.
         mRealm.executeTransaction(realm -> realm.where(SearchHistory.class)
                .equalTo("type", mSearchHistoryType).findAll().deleteAllFromRealm());
        getSearchHistory();
    }

    @Override
    public void start() {
        getSearchHistory();
    }

    @Override
    public void detachView() {
        // The guard keeps close from being called on a Realm that is already closed.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.detachView();
    }
}
