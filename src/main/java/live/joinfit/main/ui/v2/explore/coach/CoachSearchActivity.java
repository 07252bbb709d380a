/*
 * Lets the user search coaches by typing a name or tapping a suggested tag. It embeds a
 * CoachListFragment created with loading turned off, so the list stays empty until the first
 * search, and it runs each query through that fragment's presenter. A keyboard search action or a
 * tag tap passes the text as the nickname, shows the result container, hides the tag panel and
 * closes the keyboard. Its own CoachSearchPresenter supplies the tags through showTags.
 */
package live.joinfit.main.ui.v2.explore.coach;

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
import com.telbelix.base.util.ResUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.TagAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.util.KeyboardUtils;

public class CoachSearchActivity extends BaseActivity<CoachSearchContract.IPresenter>
        implements CoachSearchContract.IView {

    @BindView(R.id.et_search) EditText mEtSearch;
    @BindView(R.id.rv_tag) RecyclerView mRvTag;
    @BindView(R.id.fl_container) FrameLayout mFlContainer;
    @BindView(R.id.ll_tag) LinearLayout mLlTag;
    private TagAdapter mTagAdapter;
    private CoachListContract.IPresenter mCoachListPresenter;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_search;
    }

    @Override
    protected void initView() {
        // list
        CoachListFragment listFragment = CoachListFragment.newInstance(false);
        getSupportFragmentManager()
                .beginTransaction()
                .add(mFlContainer.getId(), listFragment)
                .commit();
        mCoachListPresenter = listFragment.getPresenterImpl();

        // search
        mEtSearch.setHint("搜索教练");
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        // tag
        mTagAdapter = new TagAdapter();
        mTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for an out-of-range position, and in that case the tap
                // is ignored.
                TagList.TagBean data = mTagAdapter.getItem(position);
                if (data != null) {
                    // The tag label goes into the search box first, because doSearch reads its
                    // query from the box.
                    mEtSearch.setText(data.getLabel());
                    doSearch();
                }
            }
        });

        // The flexbox layout wraps tags onto new lines the way text wraps.
        mRvTag.setLayoutManager(new FlexboxLayoutManager(this));
        FlexboxItemDecoration divider = new FlexboxItemDecoration(this);
        divider.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
        // Only vertical dividers are used, drawn with a transparent drawable, so tags in a row are
        // spaced apart without visible lines.
        divider.setOrientation(FlexboxItemDecoration.VERTICAL);
        mRvTag.addItemDecoration(divider);
        mRvTag.setAdapter(mTagAdapter);
    }

    private void doSearch() {
        // Null order and mark keep the presenter's current values. Only the typed text replaces
        // the nickname, and paging restarts at 1 when the text differs from the last search.
        mCoachListPresenter.getCoaches(null, getString(mEtSearch), null);
        // Making the container visible also marks that a search has happened, which showTags
        // checks before it reopens the tag panel.
        mFlContainer.setVisibility(View.VISIBLE);
        mLlTag.setVisibility(View.GONE);
        KeyboardUtils.hideSoftInput(getThis(), mEtSearch);
    }

    @Override
    protected CoachSearchContract.IPresenter getPresenter() {
        return new CoachSearchPresenter(this);
    }

    @Override
    public void showTags(List<TagList.TagBean> tags) {
        // The tag panel is shown when tags arrive, unless a search has already shown the results.
        if (mFlContainer.getVisibility() != View.VISIBLE) {
            mLlTag.setVisibility(View.VISIBLE);
        }
        // The tag data is replaced even when the panel stays hidden, so the tags are ready if the
        // panel is shown later.
        mTagAdapter.setNewData(tags);
    }
}
