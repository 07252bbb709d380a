/*
 * Lets the user pick a place near given coordinates and returns the choice as an activity result.
 * initPreData reads the coordinates and the current address from the Intent, and getPresenter
 * passes the coordinates to the presenter. The presenter calls back into showResult with an
 * address prefix and a list of points of interest. Tapping a list row returns that PoiItem.
 * Tapping the header row returns a null PoiItem. Each result also carries the prefix as it stands
 * at that moment.
 */
package live.joinfit.main.ui.circle.post;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.Iterator;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.PostAddressAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

/**
 * 功能：圈子提交帖子时，修改地址时使用
 */
public class SelectAddressActivity extends BaseActivity<SelectAddressPresenter>
        implements SelectAddressContract.IView {

    /**
     * Result extras. RET_POI holds the chosen PoiItem, or null when the header row is tapped.
     * RET_ADDRESS_PREFIX holds the prefix from the last showResult.
     */
    public static final String RET_POI            = "POI";
    public static final String RET_ADDRESS_PREFIX = "ADDRESS_PREFIX";

    /**
     * Input extras, read once in initPreData.
     */
    public static final String KEY_LATITUDE = "LATITUDE";
    public static final String KEY_LONGITUDE = "LONGITUDE";
    public static final String KEY_ADDRESS = "AREA";

    private ImageView ivCheck;

    @BindView(R.id.tv_head) AutoFitTextView tvHead;
    @BindView(R.id.rv_item) RecyclerView     rvItem;

    private PostAddressAdapter mAdapter;
    /**
     * Both coordinates fall back to 0 when their extra is missing. getPresenter reads them when it
     * is called.
     */
    private double             mLatitude;
    private double             mLongitude;
    /**
     * Stays null until showResult runs, so a choice made before the query returns sends a null
     * prefix.
     */
    private String             mAddressPrefix;
    private View               mHeaderView;
    /**
     * Handed to the adapter. When it is null or empty, the header row is shown as selected.
     */
    private String             mCurrentAddress;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initPreData(Intent data) {
        mLatitude = data.getDoubleExtra(KEY_LATITUDE, 0);
        mLongitude = data.getDoubleExtra(KEY_LONGITUDE, 0);
        mCurrentAddress = data.getStringExtra(KEY_ADDRESS);
    }

    @Override
    protected void initView() {
        tvHead.setText("位置");
        mAdapter = new PostAddressAdapter(mCurrentAddress);
        // The header row has its own listener in initHeaderView, so this handler serves the POI
        // rows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectAddress(mAdapter.getData().get(position)));
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        initHeaderView();
        mAdapter.addHeaderView(mHeaderView);
        // Keeps the header visible next to the empty view, so the header choice stays available
        // while the list is empty or still loading.
        mAdapter.setHeaderAndEmpty(true);
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
        // Only the no-address case is marked here, on the header. Rows are left to the adapter.
        if (TextUtils.isEmpty(mCurrentAddress)) {
            ivCheck.setSelected(true);
        }
    }

    private void initHeaderView() {
        // Inflated against rvItem for its layout params but not attached, because the adapter adds
        // it as a header.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_circle_post_address, rvItem, false);
        ivCheck = ButterKnife.findById(mHeaderView, R.id.iv_check);
        // A header tap returns a null PoiItem.
        mHeaderView.setOnClickListener(view -> selectAddress(null));
    }

    /**
     * Sets both extras, sets RESULT_OK and closes the screen. poiItem may be null.
     */
    private void selectAddress(PoiItem poiItem) {
        Intent data = new Intent();
        data.putExtra(RET_POI, poiItem);
        data.putExtra(RET_ADDRESS_PREFIX, mAddressPrefix);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected SelectAddressPresenter getPresenter() {
        // Reads the coordinate fields when called, so they must already hold the Intent values.
        return new SelectAddressPresenter(this, mLatitude, mLongitude);
    }

    @Override
    public void showResult(String addressPrefix, List<PoiItem> poiItems) {
        // Removes untitled POIs from the given list in place, using iterator.remove to avoid a
        // ConcurrentModificationException. For example, titles "A", "" and "B" leave two rows.
        for (Iterator<PoiItem> iterator = poiItems.iterator(); iterator.hasNext(); ) {
            PoiItem next = iterator.next();
            if (TextUtils.isEmpty(next.getTitle())) {
                iterator.remove();
            }
        }
        // The prefix is stored before the rows appear, so any row click after this sends it.
        mAddressPrefix = addressPrefix;
        mAdapter.setNewData(poiItems);
    }
}
