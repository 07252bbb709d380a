/*
 * Shows the diets of one category in a vertical list. A caller builds the launch Intent with
 * newIntent. The category name from its extras becomes the header text, and the category id goes
 * to DietByCategoryPresenter. The presenter answers through showDiets with a list of strings,
 * which fills a DietAdapter bound to the RecyclerView.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.DietAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class DietByCategoryActivity extends BaseActivity<DietByCategoryContract.IPresenter>
        implements DietByCategoryContract.IView {

    /**
     * Extra keys shared by newIntent and the readers in initView and getPresenter; changing a key
     * on one side only makes the read return null or the default.
     */
    private static final String KEY_CATEGORY_ID = "CATEGORY_ID";
    private static final String KEY_CATEGORY_NAME = "CATEGORY_NAME";

    @BindView(R.id.tv_head) AutoFitTextView mTvHead;
    @BindView(R.id.rv_item) RecyclerView mRvItem;

    private DietAdapter mDietAdapter;

    /**
     * The activity is addressed by class name inside the app's own package, and both values travel
     * in one Bundle added as extras.
     */
    public static Intent newIntent(int categoryId, String categoryName) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), DietByCategoryActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CATEGORY_ID, categoryId);
        bundle.putString(KEY_CATEGORY_NAME, categoryName);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the Intent lacks the name, for example if it was not
        // built by newIntent.
        mTvHead.setText(getIntent().getStringExtra(KEY_CATEGORY_NAME));

        mDietAdapter = new DietAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        // Spacing is applied per item rather than through the adapter's layouts.
        mRvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, the first included, gets an 8dp gap above it, so the list starts 8dp
                // below its top edge.
                outRect.top = DisplayUtils.dp2px(8);
            }
        });
        mRvItem.setAdapter(mDietAdapter);
    }

    @Override
    protected DietByCategoryContract.IPresenter getPresenter() {
        // The category id falls back to 0 when the Intent has no such extra.
        return new DietByCategoryPresenter(this, getIntent().getIntExtra(KEY_CATEGORY_ID, 0));
    }

    @Override
    public void showDiets(List<String> dietList) {
        // setNewData replaces the adapter's whole contents rather than appending.
        mDietAdapter.setNewData(dietList);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }
}
