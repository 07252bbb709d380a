/*
 * Screen for composing a circle post from text, picked photos and an optional location. Photo
 * picking and location picking both return through onActivityResult under two request codes; the
 * location result is kept as a PoiItem plus an address prefix. The post button hands text, photo
 * paths, prefix and PoiItem to the presenter. The location button first requests fine location
 * permission, then asks the presenter to open SelectAddressActivity through selectAddress, using
 * stored coordinates or locating again.
 */
package com.velrinex.main.ui.circle.post;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.PhotoLayout;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 发布活动
 */

public class PostActivity extends BaseActivity<PostContract.IPresenter> implements PostContract.IView {
    /**
     * Request code that PhotoLayout uses for its picker; onActivityResult hands matching results
     * back to it.
     */
    private static final int REQ_CODE_PHOTO = 100;
    private static final int REQ_CODE_ADDRESS = 101;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.pl_content)
    PhotoLayout plContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Address text currently shown, or "" when no location is shown; it is passed as "AREA" to the
     * address picker.
     */
    private String mAddress;
    private PoiItem mPoiItem;
    private String mAddressPrefix;

    /**
     * Builds the intent from the app's package name and this class name, so callers need no
     * Context.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), PostActivity.class.getName());

        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_post;
    }

    @Override
    protected void initView() {
        tvRight.setText(R.string.circle_post);
        tvRight.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        tvRight.setVisibility(View.VISIBLE);

        ivBack.setImageResource(R.drawable.ic_close_999);

        plContent.setDownloadable(false);
        plContent.setReqCode(REQ_CODE_PHOTO);

        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes Enter only once the text already fills the maximum line count, which
                // blocks further line breaks; otherwise the key passes through.
                return keyCode == KeyEvent.KEYCODE_ENTER && etContent.getLineCount() >= etContent.getMaxLines();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored, leaving the current photos and location as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_PHOTO:
                    plContent.resolveSelect(data);
                    break;
                case REQ_CODE_ADDRESS:
                    mPoiItem = data.getParcelableExtra("POI");
                    mAddressPrefix = data.getStringExtra("ADDRESS_PREFIX");
                    // A result without a POI switches the label to the no-location text.
                    // mAddressPrefix is still overwritten from the same result.
                    if (mPoiItem == null) {
                        showNoAddress();
                    } else {
                        showAddress(mPoiItem.getTitle());
                    }
                    break;
            }
        }
    }

    @Override
    protected PostContract.IPresenter getPresenter() {
        return new PostPresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                mPresenter.doPost(etContent.getText().toString(), plContent.getStringData(), mAddressPrefix, mPoiItem);
                break;
            case R.id.tv_location:
                // The subscription is added to the activity's disposables; selectAddress runs when
                // the permission request reports back.
                addDisposable(new RxPermissions(this)
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                mPresenter.selectAddress();
                            }
                        }));
                break;
        }
    }

    @Override
    public void showAddress(String address) {
        tvLocation.setText(address);
        mAddress = address;
    }

    @Override
    public void showNoAddress() {
        tvLocation.setText("不显示位置");
        // Besides the text, the label's compound drawables are removed.
        tvLocation.setCompoundDrawables(null, null, null, null);

        mAddress = "";
    }

    @Override
    public void postSuccess() {
        showTips(getString(R.string.circle_post_success));
        finish();
    }

    @Override
    public void selectAddress(double latitude, double longitude) {
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE", latitude);
        bundle.putDouble("LONGITUDE", longitude);
        // The current address text goes along as "AREA"; the coordinates come from the presenter's
        // stored or fresh location.
        bundle.putString("AREA", mAddress);
        startActivityForResult(SelectAddressActivity.class, bundle, REQ_CODE_ADDRESS);
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }
}
