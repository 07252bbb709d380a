/*
 * Lets a coach pick up to three personal tags, either from recommendations or as typed text, and
 * remove them by long press. The presenter fills two flex-wrapped lists, recommended and current.
 * Tapping a recommendation or the commit button sends a label to addTag only while fewer than
 * three tags are shown, and on success the tag is appended. A long press records the tag under its
 * position in mPendingRemovals before asking the presenter, and removeTagSuccess looks that tag up
 * again to find its current index.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telbelix.base.util.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.TagAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.widget.AutoFitTextView;

public class CoachSetTagActivity extends BaseActivity<CoachSetTagContract.IPresenter>
        implements CoachSetTagContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.ll_recommend_tag)
    LinearLayout mLlRecommendTag;
    @BindView(R.id.ll_current_tag)
    LinearLayout mLlCurrentTag;
    @BindView(R.id.et_tag)
    EditText mEtTag;
    @BindView(R.id.rv_recommend_tag)
    RecyclerView mRvRecommendTag;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;

    private TagAdapter mRecommendTagAdapter;
    private TagAdapter mCurrentTagAdapter;
    /**
     * Maps the adapter position at long-press time to the tag pressed there; an entry is taken out
     * when its removal succeeds.
     */
    private final Map<Integer, TagList.TagBean> mPendingRemovals = new HashMap<>();

    @Override
    protected CoachSetTagContract.IPresenter getPresenter() {
        return new CoachSetTagPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_set_tag;
    }

    @Override
    public void showTags(List<TagList.TagBean> list) {
        // Making the section visible again undoes an earlier whenTagEmpty; setNewData replaces the
        // whole list.
        mLlCurrentTag.setVisibility(View.VISIBLE);
        mCurrentTagAdapter.setNewData(list);
    }

    @Override
    public void showRecommendTags(List<TagList.TagBean> list) {
        mLlRecommendTag.setVisibility(View.VISIBLE);
        mRecommendTagAdapter.setNewData(list);
    }

    @Override
    public void addTagSuccess(TagList.TagBean tag) {
        // The input is cleared only after the server accepted the tag, so a failed add keeps the
        // typed text.
        mEtTag.setText("");
        showTips("添加成功");
        // Appends locally rather than reloading the list from the server.
        mCurrentTagAdapter.addData(tag);
    }

    @Override
    public void removeTagSuccess(int position) {
        showTips("移除成功");
        // Removes the tag captured at long-press time, looked up at its current index.
        int index = mCurrentTagAdapter.getData().indexOf(mPendingRemovals.remove(position));
        // A lookup miss gives -1, for example when no entry was recorded for that position, and
        // then nothing is removed.
        if (index >= 0) mCurrentTagAdapter.remove(index);
    }

    @Override
    protected void initView() {
        mTvHead.setText("设置个人标签");

        mRecommendTagAdapter = new TagAdapter();
        mRecommendTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips a position that no longer maps to an item.
                TagList.TagBean tag = (TagList.TagBean) mRecommendTagAdapter.getItem(position);
                if (tag != null) {
                    // The three-tag limit is checked against the shown list only; e.g. with 3
                    // current tags a tap shows the limit tip and sends nothing.
                    if (mCurrentTagAdapter.getData().size() < 3) {
                        mPresenter.addTag(tag.getLabel());
                    } else {
                        showTips("最多3个标签");
                    }
                }
            }
        });

        mCurrentTagAdapter = new TagAdapter();
        mCurrentTagAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                TagList.TagBean tag = (TagList.TagBean) mCurrentTagAdapter.getItem(position);
                if (tag != null) {
                    // Recorded before calling the presenter, because the presenter reports only
                    // the position back, and only after the user confirms and the server succeeds.
                    mPendingRemovals.put(position, tag);
                    mPresenter.removeTag(position, tag.getLabel());
                }
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });

        setupRecyclerView(mRvRecommendTag, mRecommendTagAdapter);
        setupRecyclerView(mRvTag, mCurrentTagAdapter);
    }

    /**
     * Shared setup for both lists: items wrap onto new lines in a flex layout, spaced by a
     * transparent divider on both axes.
     */
    private void setupRecyclerView(RecyclerView recyclerView, TagAdapter adapter) {
        FlexboxLayoutManager flexboxLayoutManager =
                new FlexboxLayoutManager(CoachSetTagActivity.this){
                    @Override
                    public boolean isAutoMeasureEnabled() {
                        return true;
                    }
                };
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        FlexboxItemDecoration divider = new FlexboxItemDecoration(this);
        divider.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
        divider.setOrientation(FlexboxItemDecoration.BOTH);

        recyclerView.addItemDecoration(divider);
    }

    /**
     * Only the section is hidden; the adapter keeps whatever data it had.
     */
    @Override
    public void whenRecommendTagEmpty() {
        mLlRecommendTag.setVisibility(View.GONE);
    }

    @Override
    public void whenTagEmpty() {
        mLlCurrentTag.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        // Same three-tag limit as for recommendation taps; empty and length checks happen in the
        // presenter.
        if (mCurrentTagAdapter.getData().size() < 3) {
            mPresenter.addTag(getString(mEtTag));
        } else {
            showTips("最多3个标签");
        }

    }
}
