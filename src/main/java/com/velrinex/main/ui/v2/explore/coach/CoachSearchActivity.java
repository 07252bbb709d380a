/*
 * Lets the user search coaches by typed text or by tapping a suggested tag. It embeds a
 * CoachListFragment created with loading off and keeps that fragment's presenter. doSearch sends
 * the text as the nickname filter, swaps the tag area for the results and hides the keyboard. Tags
 * reach this screen through showTags.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.TagAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.util.KeyboardUtils;
import com.telbelix.base.util.ResUtils;

import java.util.List;

public class CoachSearchActivity extends BaseActivity<CoachSearchContract.IPresenter> implements CoachSearchContract.IView {
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    private CoachListContract.IPresenter mCoachListPresenter;

    private TagAdapter mTagAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_search;
    }

    @Override
    protected void initView() {
        // false stops the list presenter from fetching on start, so results appear only after
        // doSearch.
        CoachListFragment fragment = CoachListFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction()
                .add(mFlContainer.getId(), fragment)
                .commit();
        // commit is asynchronous, so the presenter is read before the fragment's view is created.
        mCoachListPresenter = fragment.getPresenterImpl();

        mEtSearch.setHint("搜索教练");
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        mTagAdapter = new TagAdapter();
        mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagList.TagBean item = mTagAdapter.getItem(position);
                // A tap on a position with no item is ignored.
                if (item != null) {
                    // Putting the tag label into the field first makes doSearch use it as the
                    // query.
                    mEtSearch.setText(item.getLabel());
                    doSearch();
                }
            }
        });

        mRvTag.setLayoutManager(new FlexboxLayoutManager(this));
        FlexboxItemDecoration decoration = new FlexboxItemDecoration(this);
        decoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
        // Draws the transparent divider as vertical lines between neighbouring tags, spacing them
        // apart.
        decoration.setOrientation(FlexboxItemDecoration.VERTICAL);
        mRvTag.addItemDecoration(decoration);
        mRvTag.setAdapter(mTagAdapter);
    }

    private void doSearch() {
        // null order and mark keep the list's current ones. The field text replaces the nickname,
        // and changed text restarts at page 1.
        mCoachListPresenter.getCoaches(null, getString(mEtSearch), null);
        // Shows the results and hides the tag area; showTags then leaves the tags hidden.
        mFlContainer.setVisibility(View.VISIBLE);
        mLlTag.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(getThis(), mEtSearch);
    }

    @Override
    protected CoachSearchContract.IPresenter getPresenter() {
        return new CoachSearchPresenter(this);
    }

    @Override
    public void showTags(List<TagList.TagBean> beans) {
        // The tag area becomes visible only once tags arrive, unless a search has already shown
        // the results.
        if (mFlContainer.getVisibility() != View.VISIBLE) {
            mLlTag.setVisibility(View.VISIBLE);
        }
        mTagAdapter.setNewData(beans);
    }
}
