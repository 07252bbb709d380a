/*
 * Search screen for plans or actions, picked by the Type passed in the intent. It first lists past
 * keywords as chips in a flex layout. Once results arrive, it swaps the same RecyclerView to a
 * linear list with the action or plan adapter. Keywords come from the keyboard's search key or a
 * tapped history chip. Both result adapters page through the presenter's no-argument search.
 * Tapping an action downloads its video first, then opens it.
 */
package live.joinfit.main.ui.v2.explore.train.list;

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
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ActionAdapter;
import live.joinfit.main.adapter.v2.explore.ExplorePlanAdapter;
import live.joinfit.main.adapter.v2.train.SearchHistoryAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.datebase.SearchHistory;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.ui.v2.explore.train.exercise.ExerciseVideoActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.KeyboardUtils;
import live.joinfit.main.util.VideoProgressDownloader;
import live.joinfit.main.widget.LinearLayoutDecoration;
import live.joinfit.main.widget.LinearSpaceItemDecoration;

public class SearchActivity extends BaseActivity<SearchContract.IPresenter> implements SearchContract.IView {

    /**
     * Extra key under which newIntent stores the Type and getPresenter reads it back.
     */
    private static final String KEY_TYPE = "TYPE";

    /**
     * The Type is stored as a Serializable extra; getPresenter casts it back to Type.
     */
    public static Intent newIntent(Type type) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), SearchActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    @BindView(R.id.ll_history_title)
    LinearLayout mLlHistoryTitle;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private SearchHistoryAdapter mSearchHistoryAdapter;

    /**
     * Shows the history header and replaces the adapter's data with the given keywords.
     */
    @Override
    public void showSearchHistories(List<SearchHistory> searchHistories) {
        mLlHistoryTitle.setVisibility(View.VISIBLE);
        mSearchHistoryAdapter.setNewData(searchHistories);
    }

    /**
     * Hides only the history header; the list itself is left as it is.
     */
    @Override
    public void whenEmptyHistory() {
        mLlHistoryTitle.setVisibility(View.GONE);
    }

    private ActionAdapter mActionAdapter;
    private ExplorePlanAdapter mPlanAdapter;

    private VideoProgressDownloader mVideoDownloader;

    /**
     * Hides the history header and switches the list to action results, with a 14dp left inset per
     * item, before loading the page.
     */
    @Override
    public void showActions(List<Action.ExerciseBean> actions, int pageNumber, int totalPages) {
        mLlHistoryTitle.setVisibility(View.GONE);
        changeToSearchResult(mActionAdapter, new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(14)).build());
        DataLoadUtils.loadData(mActionAdapter, actions, pageNumber, totalPages, mEmptyView);
    }

    /**
     * Same switch for plan results, using the plan adapter and a spaced decoration.
     */
    @Override
    public void showPlans(List<PlanList.ProgramsBean> plans, int pageNumber, int totalPages) {
        mLlHistoryTitle.setVisibility(View.GONE);
        changeToSearchResult(mPlanAdapter, new LinearSpaceItemDecoration(5));
        DataLoadUtils.loadData(mPlanAdapter, plans, pageNumber, totalPages, mEmptyView);
    }

    /**
     * Does work only when the adapter changes. Later pages of the same result type keep the
     * current layout and decorations. The flex layout used for history chips is replaced with a
     * vertical linear layout.
     */
    private void changeToSearchResult(BaseQuickAdapter adapter, RecyclerView.ItemDecoration itemDecoration) {
        if (mRvItem.getAdapter() != adapter) {
            mRvItem.setAdapter(adapter);
            mRvItem.setLayoutManager(new LinearLayoutManager(this));
            for (int i = 0; i < mRvItem.getItemDecorationCount(); i++) {
                mRvItem.removeItemDecorationAt(i);
            }
            mRvItem.addItemDecoration(itemDecoration);
            // Clears any padding the list had in its history form.
            mRvItem.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected void initView() {
        mSearchHistoryAdapter = new SearchHistoryAdapter();
        // Tapping a past keyword puts it in the box and searches it right away.
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchHistory item = mSearchHistoryAdapter.getItem(position);
                if (item != null) {
                    mEtSearch.setText(item.getKeyword());
                    mPresenter.search(item.getKeyword());
                }
            }
        });
        // History chips wrap across lines in a flex layout until a result type replaces it.
        mRvItem.setLayoutManager(new FlexboxLayoutManager(this));
        mRvItem.setAdapter(mSearchHistoryAdapter);
        initEmptyView(mRvItem, "暂无搜索结果");
        // Spacing for the history chips: the first item gets no left gap, every other item 10dp,
        // and every item 10dp below.
        mRvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = DisplayUtils.dp2px(10);
                }
                outRect.bottom = DisplayUtils.dp2px(10);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false, so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.search(getString(v));
                    KeyboardUtils.hideSoftInput(getThis());
                    return true;
                }
                return false;
            }
        });

        // Created once and reused for each action tap. It is released in onDestroy.
        mVideoDownloader = new VideoProgressDownloader(this, new VideoProgressDownloader.OnVideoDownloadProgressListener() {
            @Override
            public void onUpdate(int index, long downloadByte, long contentLength) {
            }
        });
        mActionAdapter = new ActionAdapter();
        mActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped action is wrapped as a one-item exercise list. Its video is
                // downloaded with a waiting indicator, and the same list opens
                // ExerciseVideoActivity on success. On failure the indicator is only hidden.
                Action.ExerciseBean item = mActionAdapter.getItem(position);
                if (item != null) {
                    final List<Exercise> exercises = new ArrayList<>();
                    exercises.add(Exercise.from(item));
                    mVideoDownloader.setExercises(exercises);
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
        // Load-more calls the presenter's no-argument search, which keeps the keyword it already
        // holds.
        mActionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.search();
            }
        }, mRvItem);
        // Built here but only attached to the list when plan results first arrive, through
        // changeToSearchResult.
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
        // The downloader is released before the base class finishes tearing down.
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
    protected SearchContract.IPresenter getPresenter() {
        // The presenter gets the Type from the launching intent. Without that extra the cast
        // yields null.
        return new SearchPresenter(this, (Type) getIntent().getSerializableExtra(KEY_TYPE));
    }

    /**
     * Back closes the screen; clear asks the presenter to clear the stored history.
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

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_search;
    }
}
