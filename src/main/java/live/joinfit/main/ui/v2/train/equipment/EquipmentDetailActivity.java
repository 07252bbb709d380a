/*
 * Shows one equipment item's details and sends the user to buy it. getPresenter builds the
 * presenter from the equipment id in the intent. The presenter's result arrives in showDetail,
 * which fills the views and stores the purchase URL. The buy button depends on that URL: it first
 * tries the intent from parseJDIntent and falls back to an in-app web page.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

import java.text.DecimalFormat;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.ui.user.WebActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;

public class EquipmentDetailActivity
        extends BaseActivity<EquipmentDetailContract.IPresenter>
        implements EquipmentDetailContract.IView {

    private static final String KEY_EQUIPMENT_ID = "EQUIPMENT_ID";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_good_avatar)
    ImageView mIvGoodAvatar;
    @BindView(R.id.tv_equipment_name)
    TextView mTvEquipmentName;
    @BindView(R.id.tv_equipment_price)
    TextView mTvEquipmentPrice;
    @BindView(R.id.tv_equipment_description)
    TextView mTvEquipmentDescription;
    @BindView(R.id.rv_video)
    RecyclerView mRvVideo;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;

    /**
     * Set by showDetail; it stays null until details load, and while it is empty the buy button
     * does nothing.
     */
    private String mPurchaseUrl;

    /**
     * Left empty because every view is filled in showDetail once the presenter returns data.
     */
    @Override
    protected void initView() {
    }

    @Override
    public void showDetail(EquipmentDetail data) {
        mTvHead.setText("商品详情");
        mTvEquipmentName.setText(data.getName());
        ImageLoader.get(this).displayCenterCropImage(data.getImageUrl(), mIvGoodAvatar);
        // "#.#" keeps at most one decimal digit and drops a trailing zero: 12.56 shows as ￥12.6
        // and 12.0 as ￥12.
        mTvEquipmentPrice.setText(new DecimalFormat("￥#.#").format(data.getPrice()));
        mTvEquipmentDescription.setText(data.getComment());
        // Only the empty case changes visibility; with videos, the section keeps whatever
        // visibility the layout gives it.
        if (CollectionUtils.isEmpty(data.getVideoList())) {
            mLlVideo.setVisibility(View.GONE);
            mRvVideo.setVisibility(View.GONE);
        }
        mPurchaseUrl = data.getPurchaseUrl();
    }

    @Override
    protected EquipmentDetailContract.IPresenter getPresenter() {
        return new EquipmentDetailPresenter(this, getIntent().getStringExtra(KEY_EQUIPMENT_ID));
    }

    @OnClick(R.id.btn_buy)
    public void onClick() {
        if (!TextUtils.isEmpty(mPurchaseUrl)) {
            // resolveActivity returns null when nothing installed can handle the intent, and that
            // case takes the web fallback below.
            Intent intent = mPresenter.parseJDIntent();
            if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // The same fallback also covers a null intent from the presenter.
                startActivity(WebActivity.getIntent(mPurchaseUrl, ""));
            }
        }
    }

    /**
     * Builds an explicit intent by class name; the EQUIPMENT_ID key must match the read in
     * getPresenter.
     */
    public static Intent newIntent(String equipmentId) {
        Intent i = new Intent();
        i.setClassName(BaseUtils.getAppPackageName(), EquipmentDetailActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EQUIPMENT_ID, equipmentId);
        i.putExtras(bundle);
        return i;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_equipment_detail;
    }
}
