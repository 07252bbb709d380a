/*
 * Lists one category's equipment in a two-column grid, page by page. newIntent packs the category
 * id and name as extras. getPresenter reads the id to build EquipmentByCategoryPresenter, and
 * initView reads the name for the header. Each loaded page comes back through showEquipments, and
 * load-more asks the same presenter for the next page.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.GridLayoutDecoration;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.train.EquipmentMallAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class EquipmentByCategoryActivity
        extends BaseActivity<EquipmentByCategoryContract.IPresenter>
        implements EquipmentByCategoryContract.IView {

    /**
     * Extra keys shared by newIntent and the reads in initView and getPresenter; changing only one
     * side breaks the lookup.
     */
    private static final String KEY_CATEGORY_ID = "CATEGORY_ID";
    private static final String KEY_CATEGORY_NAME = "CATEGORY_NAME";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private EquipmentMallAdapter mEquipmentAdapter;

    @Override
    public void showEquipments(List<EquipmentDetail> data, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mEquipmentAdapter, data, pageNumber, totalPages, mEmptyView);
    }

    @Override
    protected void initView() {
        mTvHead.setText(getIntent().getStringExtra(KEY_CATEGORY_NAME));
        mEquipmentAdapter = new EquipmentMallAdapter();
        mRvItem.setBackgroundColor(ResUtils.getColor(R.color.colorContent));
        mRvItem.setLayoutManager(new GridLayoutManager(this, 2));
        mRvItem.setAdapter(mEquipmentAdapter);
        // Load-more calls the same presenter method as the first load, and the presenter's page
        // counter decides which page comes next.
        mEquipmentAdapter.setOnLoadMoreListener(() -> mPresenter.getEquipments(), mRvItem);
        mRvItem.addItemDecoration(new GridLayoutDecoration(DisplayUtils.dp2px(16), 0, 0, true));
        initEmptyView(mRvItem, "暂无器材");
    }

    @Override
    protected EquipmentByCategoryContract.IPresenter getPresenter() {
        return new EquipmentByCategoryPresenter(this, getIntent().getStringExtra(KEY_CATEGORY_ID));
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Builds an explicit intent by class name within this app's package; the caller starts it.
     */
    public static Intent newIntent(String categoryId, String categoryName) {
        Intent i = new Intent();
        i.setClassName(BaseUtils.getAppPackageName(), EquipmentByCategoryActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID, categoryId);
        bundle.putString(KEY_CATEGORY_NAME, categoryName);
        i.putExtras(bundle);
        return i;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

}
