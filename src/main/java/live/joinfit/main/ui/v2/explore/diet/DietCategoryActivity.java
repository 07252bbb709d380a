/*
 * Shows diet categories in a two-column grid. DietCategoryPresenter delivers the category names
 * through showDietCategories, which loads them into a DietCategoryAdapter. The back button is the
 * only handled tap.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.DietCategoryAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.GridSpacingDecoration;

public class DietCategoryActivity extends BaseActivity<DietCategoryContract.IPresenter>
        implements DietCategoryContract.IView {
    @BindView(R.id.tv_head) AutoFitTextView mTvHead;
    @BindView(R.id.rv_item) RecyclerView mRvItem;

    private DietCategoryAdapter mCategoryAdapter;

    @Override
    protected void initView() {
        // The header is a fixed title meaning food categories; this screen reads no Intent extras.
        mTvHead.setText("食物分类");

        mCategoryAdapter = new DietCategoryAdapter();
        mRvItem.setLayoutManager(new GridLayoutManager(getThis(), 2));
        mRvItem.setPadding(DisplayUtils.dp2px(16), 0, DisplayUtils.dp2px(16), 0); // 16dp left and right
        mRvItem.setAdapter(mCategoryAdapter);
        // The first argument, 2 columns, matches the span count given to the GridLayoutManager
        // above; the 4dp spacing comes on top of the list's 16dp side padding.
        mRvItem.addItemDecoration(new GridSpacingDecoration(2, DisplayUtils.dp2px(4), false)); // 4dp space
    }

    @Override
    public void showDietCategories(List<String> dietCategories) {
        // setNewData replaces the grid's items as a whole.
        mCategoryAdapter.setNewData(dietCategories);
    }

    @Override
    protected DietCategoryContract.IPresenter getPresenter() {
        return new DietCategoryPresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }
}
