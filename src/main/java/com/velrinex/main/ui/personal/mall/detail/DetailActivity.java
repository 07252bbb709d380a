/*
 * Shows one mall item's detail (name, point price, balance, image and HTML description) and lets
 * the user exchange points for it after confirming a dialog. The item id arrives as an intent
 * extra and is handed to the presenter, which loads the detail and performs the exchange. On
 * success the screen opens the receiver form with the deal id and closes itself.
 */
package com.velrinex.main.ui.personal.mall.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.CommodityDetail;
import com.velrinex.main.ui.personal.mall.receiver.ReceiverActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

/**
 * 商品详情
 */
public class DetailActivity extends BaseActivity<DetailPresenter> implements DetailContract.IView {

    /**
     * Extra key that callers such as the mall banner use to pass the item id.
     */
    public static final String KEY_COMMODITY_ID = "COMMODITY_ID";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_point)
    TextView tvCommodityPoint;
    @BindView(R.id.tv_commodity_balance)
    TextView tvCommodityBalance;
    @BindView(R.id.wv_content)
    WebView wvContent;

    private String mCommodityId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_mall_commodity_detail;
    }

    @Override
    protected void initPreData(Intent intent) {
        // A missing extra leaves the id null, and it is passed to the presenter as is.
        mCommodityId = intent.getStringExtra(KEY_COMMODITY_ID);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.mall_detail);
    }

    @Override
    protected DetailPresenter getPresenter() {
        return new DetailPresenter(this, mCommodityId);
    }

    @Override
    public void showCommodityDetail(CommodityDetail detail) {
        tvCommodityName.setText(detail.getName());
        tvCommodityPoint.setText(String.valueOf(detail.getExchangingAccumulatePoints()));
        tvCommodityBalance.setText(getString(R.string.mall_detail_balance, detail.getBalance()));
        // getConfigDoc must return a non-null value here, or this line throws.
        WidgetUtils.loadWebText(wvContent, detail.getConfigDoc().getDoc());
        ImageLoader.get(this).displayCenterCropImage(detail.getImageUrl(), ivCommodity);
    }

    @Override
    public void gotoReceiverInfo(String id) {
        showTips("兑换成功");
        Bundle bundle = new Bundle();
        // The deal id travels in the start bundle under the DEAL_ID key.
        bundle.putString("DEAL_ID", id);
        startActivity(ReceiverActivity.class, bundle);
        // Finishing removes this screen, so going back from the receiver form does not return
        // here.
        this.finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_exchange:
                // The exchange request only starts after the user confirms this dialog.
                showDialog("是否要兑换?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mPresenter.doExchange();
                    }
                });
                break;
        }
    }
}
