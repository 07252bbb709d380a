/*
 * Lets a coach view, add and remove personal tags, with a wrapped list of recommended tags and a
 * list of current tags. Typing a tag or tapping a recommended one sends its label to the
 * presenter, and this screen limits current tags to three. A long press on a current tag records
 * the tag by its position and asks the presenter to remove it. The presenter calls back into
 * showTags, addTagSuccess and removeTagSuccess to update the current list, and the two empty
 * callbacks hide whole sections.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.TagAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置个人标签页
 */

public class CoachSetTagActivity extends BaseActivity<CoachSetTagContract.IPresenter> implements CoachSetTagContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.rv_recommend_tag)
    RecyclerView mRvRecommendTag;
    @BindView(R.id.ll_recommend_tag)
    LinearLayout mLlRecommendTag;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.ll_current_tag)
    LinearLayout mLlCurrentTag;
    @BindView(R.id.et_tag)
    EditText mEtTag;
    private TagAdapter mRecommendTagAdapter;
    private TagAdapter mCurrentTagAdapter;
    /**
     * Keyed by the adapter position at the moment of the long press. removeTagSuccess takes the
     * entry out again using the same position.
     */
    private final Map<Integer, TagList.TagBean> mPendingRemovals = new HashMap<>();

    @Override
    public void showTags(List<TagList.TagBean> data) {
        // Makes the section visible in case whenTagEmpty hid it earlier, and setNewData replaces
        // the whole list.
        mLlCurrentTag.setVisibility(View.VISIBLE);
        mCurrentTagAdapter.setNewData(data);
    }

    @Override
    public void showRecommendTags(List<TagList.TagBean> data) {
        mLlRecommendTag.setVisibility(View.VISIBLE);
        mRecommendTagAdapter.setNewData(data);
    }

    @Override
    public void addTagSuccess(TagList.TagBean data) {
        // Clears the input and adds the new tag at the end, so the next three-tag check counts it.
        mEtTag.setText("");
        showTips("添加成功");
        mCurrentTagAdapter.addData(data);
    }

    @Override
    public void removeTagSuccess(int position) {
        showTips("移除成功");
        // The tag captured when the long press happened is looked up at its current index.
        int index = mCurrentTagAdapter.getData().indexOf(mPendingRemovals.remove(position));
        // A negative index means the recorded tag is no longer in the list, or nothing was
        // recorded for this position, so nothing is removed. Example: a long press at position 2
        // stores tag C; if the list is now [A, C], C is found at index 1 and removed there.
        if (index >= 0) {
            mCurrentTagAdapter.remove(index);
        }
    }

    @Override
    protected void initView() {
        mTvHead.setText("设置个人标签");
        //推荐标签列表
        mRecommendTagAdapter = new TagAdapter();
        mRecommendTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, which is why the null
                // check follows.
                TagList.TagBean data = mRecommendTagAdapter.getItem(position);
                if (data != null) {
                    // Only the label is sent, and the presenter applies the same empty and length
                    // checks as for typed text, and the same limit of three tags.
                    if (mCurrentTagAdapter.getData().size() < 3) {
                        mPresenter.addTag(data.getLabel());
                    } else {
                        showTips("最多3个标签");
                    }
                }
            }
        });
        //个人现有标签
        mCurrentTagAdapter = new TagAdapter();
        mCurrentTagAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                TagList.TagBean data = mCurrentTagAdapter.getItem(position);
                if (data != null) {
                    // Stored before the request so that removeTagSuccess can find this exact tag
                    // later. The presenter asks for confirmation before it sends anything.
                    mPendingRemovals.put(position, data);
                    mPresenter.removeTag(position, data.getLabel());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        setupRecyclerView(mRvRecommendTag, mRecommendTagAdapter);
        setupRecyclerView(mRvTag, mCurrentTagAdapter);
    }

    private void setupRecyclerView(RecyclerView recyclerView, TagAdapter adapter) {
        // Flexbox wraps tags onto several rows, and auto-measure lets the list size itself to its
        // content. Nested scrolling is turned off so the list does not scroll on its own inside
        // its parent.
        recyclerView.setLayoutManager(new FlexboxLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        //分割线
        FlexboxItemDecoration decoration = new FlexboxItemDecoration(this);
        // A transparent divider drawn in both directions spaces the tags apart horizontally and
        // vertically.
        decoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
        decoration.setOrientation(FlexboxItemDecoration.BOTH);
        recyclerView.addItemDecoration(decoration);
    }


    @Override
    public void whenRecommendTagEmpty() {
        mLlRecommendTag.setVisibility(View.GONE);
    }

    @Override
    public void whenTagEmpty() {
        mLlCurrentTag.setVisibility(View.GONE);
    }

    @Override
    protected CoachSetTagContract.IPresenter getPresenter() {
        return new CoachSetTagPresenter(this);
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        // Same three-tag limit as the recommended list. The presenter then rejects empty text and
        // text longer than six characters.
        if (mCurrentTagAdapter.getData().size() < 3) {
            mPresenter.addTag(getString(mEtTag));
        } else {
            showTips("最多3个标签");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_set_tag;
    }
}
