/*
 * Shows one mall item, loaded by the presenter from the id passed in the launching intent, and
 * lets the user exchange points for it after a confirming dialog. A successful exchange replaces
 * this screen with ReceiverActivity and hands over the deal id.
 */
package live.joinfit.main.ui.personal.mall.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.CommodityDetail;
import live.joinfit.main.ui.personal.mall.receiver.ReceiverActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class DetailActivity extends BaseActivity<DetailPresenter> implements DetailContract.IView {
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    /**
     * Extra key for the item id; MallActivity uses it when it opens this screen from the banner.
     */
    public static final String KEY_COMMODITY_ID = "COMMODITY_ID";
    private String mCommodityId;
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

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_mall_commodity_detail;
    }


    @Override
    protected void initPreData(Intent it) {
        // getStringExtra gives null if the extra is missing.
        mCommodityId = it.getStringExtra(KEY_COMMODITY_ID);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.mall_detail);
    }

    @Override
    protected DetailPresenter getPresenter() {
        // Needs mCommodityId already read by initPreData, otherwise the presenter holds null.
        return new DetailPresenter(this, mCommodityId);
    }

    @Override
    public void showCommodityDetail(CommodityDetail data) {
        tvCommodityName.setText(data.getName());
        // String.valueOf keeps setText from reading the number as a string resource id.
        tvCommodityPoint.setText(String.valueOf(data.getExchangingAccumulatePoints()));
        // The balance fills the format argument of the mall_detail_balance string.
        tvCommodityBalance.setText(getString(R.string.mall_detail_balance, data.getBalance()));
        WidgetUtils.loadWebText(wvContent, data.getConfigDoc().getDoc());
        ImageLoader.get(this).displayCenterCropImage(data.getImageUrl(), ivCommodity);
    }

    @Override
    public void gotoReceiverInfo(String dealId) {
        showTips("兑换成功");
        Bundle bundle = new Bundle();
        bundle.putString("DEAL_ID", dealId);
        // Calling finish after starting ReceiverActivity removes this screen, so going back does
        // not return to an item already exchanged.
        startActivity(ReceiverActivity.class, bundle);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_exchange:
                // The exchange request is sent only when the user confirms the dialog.
                showDialog("是否要兑换?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        mPresenter.doExchange();
                    }
                });
                break;
        }
    }
}
