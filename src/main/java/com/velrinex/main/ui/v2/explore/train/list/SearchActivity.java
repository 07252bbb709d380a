/*
 * Search screen for either actions or plans; the mode comes from a serializable Type extra handed
 * to the presenter. A single RecyclerView, mRvItem, first shows search-history chips in a flexbox
 * layout. When results arrive, changeToSearchResult swaps in the action or plan adapter with a
 * vertical linear layout. The IME search key and history taps call search(keyword). Load-more on
 * either result adapter calls the no-argument search() for the next page. Tapping an action
 * downloads its video through VideoProgressDownloader, then opens ExerciseVideoActivity. The
 * downloader is destroyed in onDestroy.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ActionAdapter;
import com.velrinex.main.adapter.v2.explore.ExplorePlanAdapter;
import com.velrinex.main.adapter.v2.train.SearchHistoryAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.datebase.SearchHistory;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.ui.v2.explore.train.exercise.ExerciseVideoActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.KeyboardUtils;
import com.velrinex.main.util.VideoProgressDownloader;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.velrinex.main.widget.LinearSpaceItemDecoration;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作和计划搜索
 */

public class SearchActivity extends BaseActivity<SearchContract.IPresenter> implements SearchContract.IView {

    /**
     * Bundle key for the search Type that newIntent writes and getPresenter reads back.
     */
    private static final String KEY_TYPE = "TYPE";

    /**
     * The enum is stored as a Serializable in a bundle and attached with putExtras. getPresenter
     * casts it back to Type.
     */
    public static Intent newIntent(SearchContract.IView.Type type) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), SearchActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }


    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_history_title)
    LinearLayout mLlHistoryTitle;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private ActionAdapter mActionAdapter;
    private ExplorePlanAdapter mPlanAdapter;

    private SearchHistoryAdapter mSearchHistoryAdapter;

    private VideoProgressDownloader mVideoDownloader;

    @Override
    protected SearchContract.IPresenter getPresenter() {
        // The presenter is created with the Type read from the launching intent.
        // getSerializableExtra returns null when the extra is missing.
        return new SearchPresenter(this, (SearchContract.IView.Type) getIntent().getSerializableExtra(KEY_TYPE));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_search;
    }

    @Override
    protected void initView() {

        mSearchHistoryAdapter = new SearchHistoryAdapter();
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, so the tap is ignored
                // in that case.
                SearchHistory item = mSearchHistoryAdapter.getItem(position);
                if (item != null) {
                    // The keyword is written into the box before searching, so the field shows
                    // what is being searched.
                    mEtSearch.setText(item.getKeyword());
                    mPresenter.search(item.getKeyword());
                }
            }
        });

        // History chips wrap across rows. Results later replace this layout manager with a linear
        // one.
        mRvItem.setLayoutManager(new FlexboxLayoutManager(this));
        mRvItem.setAdapter(mSearchHistoryAdapter);
        initEmptyView(mRvItem, "暂无搜索结果");
        mRvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing for history chips: position 0 gets no left gap and every later chip gets
                // dp2px(10). Every chip gets a bottom gap of dp2px(10).
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.left = 0;
                else
                    outRect.left = DisplayUtils.dp2px(10);
                outRect.bottom = DisplayUtils.dp2px(10);
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed: it searches the field's text and hides
                // the keyboard. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.search(getString(v));
                    KeyboardUtils.hideSoftInput(getThis());
                    return true;
                }
                return false;
            }
        });

        // The progress callback is left empty, so no download percentage is shown. Only the start,
        // success and failure callbacks below affect the screen.
        mVideoDownloader = new VideoProgressDownloader(this, new VideoProgressDownloader.OnVideoDownloadProgressListener() {
            @Override
            public void onUpdate(int percent, long downloadedBytes, long totalBytes) {

            }
        });

        mActionAdapter = new ActionAdapter();
        mActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Action.ExerciseBean item = mActionAdapter.getItem(position);
                if (item != null) {
                    // The tapped action is wrapped in a one-item list, because both the downloader
                    // and ExerciseVideoActivity take lists. The list is final because onSuccess
                    // captures it.
                    final ArrayList<Exercise> exercises = new ArrayList<>();
                    exercises.add(Exercise.from(item));
                    mVideoDownloader.setExercises(exercises);

                    // A new listener is set on each tap before go(). onStart shows a waiting
                    // state. onSuccess hides it and opens the video screen with the same list.
                    // onFailed only hides it.
                    mVideoDownloader.setOnVideoDownloadListener(new VideoProgressDownloader.OnVideoDownloadListener() {
                        @Override
                        public void onStart() {
                            waiting();
                        }

                        @Override
                        public void onSuccess() {
                            hideProgress();
                            startActivity(ExerciseVideoActivity.newIntent(exercises));
                        }

                        @Override
                        public void onFailed() {
                            hideProgress();
                        }
                    }).go();
                }
            }
        });
        mActionAdapter.setPreLoadNumber(2);
        // Both result adapters page through search() with no keyword. The presenter continues the
        // last query.
        mActionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.search();
            }
        }, mRvItem);

        mPlanAdapter = new ExplorePlanAdapter();
        mPlanAdapter.setPreLoadNumber(2);
        mPlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.search();
            }
        }, mRvItem);
    }

    @Override
    protected void onDestroy() {
        // The downloader is created in initView. The null guard covers destruction before it
        // exists.
        if (mVideoDownloader != null) {
            mVideoDownloader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setupSearchHint(String hint) {
        mEtSearch.setHint(hint);
    }

    @Override
    public void showSearchHistories(List<SearchHistory> searchHistories) {
        // History is shown only when the presenter has entries; otherwise whenEmptyHistory hides
        // the title.
        mLlHistoryTitle.setVisibility(View.VISIBLE);
        mSearchHistoryAdapter.setNewData(searchHistories);
    }

    @Override
    public void whenEmptyHistory() {
        mLlHistoryTitle.setVisibility(View.GONE);
    }

    @Override
    public void showActions(List<Action.ExerciseBean> exercises, int pageNumber, int totalPage) {
        mLlHistoryTitle.setVisibility(View.GONE);
        // The decoration is built on every page, but changeToSearchResult applies it only when the
        // adapter actually switches.
        changeToSearchResult(mActionAdapter, new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(14)).build());
        DataLoadUtils.loadData(mActionAdapter, exercises, pageNumber, totalPage, mEmptyView);

    }

    @Override
    public void showPlans(List<PlanList.ProgramsBean> programsBeans, int pageNumber, int totalPage) {
        mLlHistoryTitle.setVisibility(View.GONE);
        // Plans use LinearSpaceItemDecoration(5), while actions use a left inset of 14 dp.
        changeToSearchResult(mPlanAdapter,  new LinearSpaceItemDecoration(5));
        DataLoadUtils.loadData(mPlanAdapter, programsBeans, pageNumber, totalPage, mEmptyView);
    }

    /**
     * Acts only when the given adapter is not already attached. Later pages of the same result
     * type leave the list, layout manager and decorations untouched. On a switch it sets the
     * result adapter, replaces the flexbox layout with a linear one, removes decorations, adds the
     * result decoration and clears padding.
     */
    private void changeToSearchResult(BaseQuickAdapter adapter, RecyclerView.ItemDecoration decoration) {
        if (mRvItem.getAdapter() != adapter) {
            mRvItem.setAdapter(adapter);
            mRvItem.setLayoutManager(new LinearLayoutManager(this));

            for (int i = 0; i < mRvItem.getItemDecorationCount(); i++) {
                mRvItem.removeItemDecorationAt(i);
            }
            mRvItem.addItemDecoration(decoration);
            mRvItem.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Back closes the screen. Clearing history is handed to the presenter, which decides what the
     * list shows afterwards.
     */
    @OnClick({R.id.iv_back, R.id.tv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_history:
                mPresenter.clearHistory();
                break;
        }
    }
}
