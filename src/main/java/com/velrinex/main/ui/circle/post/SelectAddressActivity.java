/*
 * Lets the user pick a nearby point of interest for a circle post, or no location, and hands the
 * choice back to the calling screen. The caller's coordinates and current address arrive as intent
 * extras. The presenter reverse-geocodes those coordinates and calls showResult with an area
 * prefix and a POI list. A header row stands for "no location". A tap on it or on any POI row ends
 * the screen with RESULT_OK, the POI (null for the header) and the last prefix received.
 */
package com.velrinex.main.ui.circle.post;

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
import com.velrinex.main.R;
import com.velrinex.main.adapter.PostAddressAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.Iterator;
import java.util.List;

public class SelectAddressActivity extends BaseActivity<SelectAddressPresenter>
        implements SelectAddressContract.IView {

    /**
     * RET_ keys name the result extras this screen returns; KEY_ keys name the input extras the
     * caller supplies.
     */
    public static final String RET_POI = "POI";
    public static final String RET_ADDRESS_PREFIX = "ADDRESS_PREFIX";
    public static final String KEY_LATITUDE = "LATITUDE";
    public static final String KEY_LONGITUDE = "LONGITUDE";
    public static final String KEY_ADDRESS = "AREA";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private PostAddressAdapter mAdapter;
    private View mHeaderView;
    private ImageView ivCheck;

    /**
     * Both default to 0 when the caller omits them, so the lookup then targets latitude 0,
     * longitude 0.
     */
    private double mLatitude, mLongitude;
    private String mCurrentAddress;
    /**
     * Stays null until the first showResult, so a selection made before results arrive returns a
     * null prefix.
     */
    private String mAddressPrefix;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initPreData(Intent intent) {
        mLatitude = intent.getDoubleExtra(KEY_LATITUDE, 0);
        mLongitude = intent.getDoubleExtra(KEY_LONGITUDE, 0);
        mCurrentAddress = intent.getStringExtra(KEY_ADDRESS);
    }

    @Override
    protected void initView() {
        tvHead.setText("位置");
        mAdapter = new PostAddressAdapter(mCurrentAddress);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectAddress(mAdapter.getData().get(position));
            }
        });
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        // The header must be inflated here, before addHeaderView, because that call needs
        // mHeaderView and the header's check icon to exist.
        initHeaderView();
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.setHeaderAndEmpty(true);
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
        // With no current address, the header's check is lit, marking "no location" as the present
        // choice.
        if (TextUtils.isEmpty(mCurrentAddress)) ivCheck.setSelected(true);
    }

    private void initHeaderView() {
        mHeaderView = getLayoutInflater().inflate(R.layout.header_circle_post_address, rvItem, false);
        ivCheck = ButterKnife.findById(mHeaderView, R.id.iv_check);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress(null);
            }
        });
    }

    /**
     * Header and row taps both end up here, and a null poiItem means no location. The result
     * carries whatever prefix has arrived so far.
     */
    private void selectAddress(PoiItem poiItem) {
        Intent intent = new Intent();
        intent.putExtra(RET_POI, poiItem);
        intent.putExtra(RET_ADDRESS_PREFIX, mAddressPrefix);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected SelectAddressPresenter getPresenter() {
        // The coordinates are copied by value into the presenter, so this must run after
        // initPreData has read them; otherwise the presenter keeps zeros.
        return new SelectAddressPresenter(this, mLatitude, mLongitude);
    }

    @Override
    public void showResult(String prefix, List<PoiItem> poi) {
        // Entries are removed through the iterator so the list can be pruned mid-loop without a
        // ConcurrentModificationException, and the passed-in list is edited in place. Example: 5
        // POIs with one blank title leave 4 rows.
        for (Iterator<PoiItem> iterator = poi.iterator(); iterator.hasNext(); ) {
            PoiItem item = iterator.next();
            if (TextUtils.isEmpty(item.getTitle())) iterator.remove();
        }
        mAddressPrefix = prefix;
        mAdapter.setNewData(poi);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
