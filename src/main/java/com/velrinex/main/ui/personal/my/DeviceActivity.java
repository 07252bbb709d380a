/*
 * Shows whether a device is bound and lets the user bind, replace or unbind it. DevicePresenter
 * reads the stored device name and calls whenBound or whenNotBound; these change which labels are
 * visible and set mIsBound. The bind row opens ScanActivity for a result, and an OK result that
 * carries data triggers a fresh query. Unbinding first asks for confirmation, then disconnects
 * through BleUtils and has the presenter clear the stored binding and refresh the view.
 */
package com.velrinex.main.ui.personal.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.ui.train.scan.ScanActivity;
import com.velrinex.main.util.BleUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

public class DeviceActivity extends BaseActivity<DevicePresenter> implements DeviceContract.IView {

    /**
     * Request code that onActivityResult checks to recognise the scan screen's result.
     */
    private static final int REQ_CODE_SCAN = 100;

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tv_not_bound)
    TextView tvNotBound;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_bound_device)
    TextView tvBoundDevice;
    @BindView(R.id.tv_bound)
    TextView tvBound;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set only by whenBound and whenNotBound; the bind click reads it to decide whether an
     * existing connection must be dropped.
     */
    private boolean mIsBound = false;

    @Override
    protected void initView() {
        tvHead.setText(R.string.device);

        ImageLoader.get(this).displayMyAvatar(ivAvatar);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_device;
    }

    @Override
    protected DevicePresenter getPresenter() {
        return new DevicePresenter(this);
    }

    @Override
    public void whenBound(String deviceName) {
        tvBound.setVisibility(View.VISIBLE);
        // The right-hand header view becomes the unbind action while a device is bound.
        tvRight.setText("解绑");
        tvRight.setVisibility(View.VISIBLE);
        tvBoundDevice.setText(deviceName);
        tvBoundDevice.setVisibility(View.VISIBLE);
        tvNotBound.setVisibility(View.GONE);
        // With a device bound, the bind row turns secondary-colored and offers replacement instead
        // of binding.
        tvBind.setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
        tvBind.setText(R.string.device_replace);

        mIsBound = true;
    }

    @Override
    public void whenNotBound() {
        tvBound.setVisibility(View.GONE);
        tvNotBound.setVisibility(View.VISIBLE);
        tvBoundDevice.setVisibility(View.GONE);
        tvBind.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        tvBind.setText(R.string.device_bind);

        mIsBound = false;
        tvRight.setText("解绑");
        // With no device bound, the unbind action is hidden, so it cannot be tapped.
        tvRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.cl_bind, R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Unbinding runs only after the user confirms. The BLE link is dropped first, then
                // the presenter clears the stored device and refreshes the view.
                showDialog("确定解绑?\n解绑后无法自动连接沙袋", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        BleUtils.disconnect(getThis());
                        mPresenter.unbind();
                    }
                });
                break;
            case R.id.cl_bind:
                Bundle bundle = new Bundle();
                // Opens the scan screen with skipping and auto-connect both turned off.
                bundle.putBoolean("CAN_SKIP", false);
                bundle.putBoolean("AUTO_CONNECT", false);
                startActivityForResult(ScanActivity.class, bundle, REQ_CODE_SCAN);

                // When a device is already bound, its connection is dropped once the scan screen
                // has been launched.
                if (mIsBound) {
                    BleUtils.disconnect(this);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the scan request that carries data refreshes the binding state; a
        // cancelled scan leaves the view unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_SCAN && data != null) {
            mPresenter.queryIsBound();
        }
    }
}
