/*
 * Lists foods for a query. newIntent stores a DietListQueryType and a key string, and the key also
 * serves as the header title. Both go to DietListPresenter, whose result arrives in showDietList
 * and feeds a DietListAdapter. An empty view is prepared for when the list has nothing to show.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telbelix.base.util.BaseUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.DietListAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.DietListQueryType;
import live.joinfit.main.entity.v2.food.FoodList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearSpaceItemDecoration;

public class DietListActivity extends BaseActivity<DietListContract.IPresenter> implements DietListContract.IView {

    private static final String KEY_TYPE = "TYPE";
    /**
     * Extra keys written by newIntent and read in initView and getPresenter.
     */
    private static final String KEY_KEY = "KEY";

    @BindView(R.id.tv_head) AutoFitTextView mTvHead;
    @BindView(R.id.rv_item) RecyclerView mRvItem;

    private DietListAdapter mDietListAdapter;

    public static Intent newIntent(DietListQueryType type, String key) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), DietListActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        // The key is stored with putSerializable yet read with getStringExtra; this works because
        // the Bundle keeps the String object itself.
        bundle.putSerializable(KEY_KEY, key);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView() {
        mTvHead.setText(getIntent().getStringExtra(KEY_KEY));
        mDietListAdapter = new DietListAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        mRvItem.setAdapter(mDietListAdapter);
        // Items are spaced with the 8 passed here.
        mRvItem.addItemDecoration(new LinearSpaceItemDecoration(8));
        // The empty placeholder, whose text says it is empty here, is set up before any data
        // arrives.
        initEmptyView(mRvItem, "这里是空的");
    }

    @Override
    public void showDietList(List<FoodList.FoodBean> dietList) {
        mDietListAdapter.setNewData(dietList);
        // Both the adapter and DataLoadUtils receive the same list, together with mEmptyView for
        // the empty case.
        DataLoadUtils.loadData(mDietListAdapter, dietList, mEmptyView);
    }

    @Override
    protected DietListContract.IPresenter getPresenter() {
        // A missing type extra gives null, which the cast lets through; a missing key also gives
        // null.
        return new DietListPresenter(this, (DietListQueryType) getIntent().getSerializableExtra(KEY_TYPE), getIntent().getStringExtra(KEY_KEY));
    }
}
