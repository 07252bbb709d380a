/*
 * Shows whether a device is bound, lets the user bind or replace one through the scan screen, and
 * unbinds after a confirmation. The bound state lives in storage read by DevicePresenter, which
 * calls whenBound or whenNotBound to switch the views, and mIsBound mirrors the last state shown.
 * Returning from the scan screen with a result triggers a fresh query. Unbinding disconnects
 * Bluetooth before the presenter clears the stored device.
 */
package live.joinfit.main.ui.personal.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.ui.train.scan.ScanActivity;
import live.joinfit.main.util.BleUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;

public class DeviceActivity extends BaseActivity<DevicePresenter> implements DeviceContract.IView
{
    @BindView(R.id.tv_head)        AutoFitTextView tvHead;
    @BindView(R.id.tv_not_bound)   TextView        tvNotBound;
    @BindView(R.id.tv_bind)        TextView        tvBind;
    @BindView(R.id.tv_bound_device)TextView        tvBoundDevice;
    @BindView(R.id.tv_bound)       TextView        tvBound;
    @BindView(R.id.iv_avatar)      ImageView       ivAvatar;
    @BindView(R.id.tv_right)       TextView        tvRight;

    /**
     * Set only by whenBound and whenNotBound; onClick reads it to decide whether tapping bind also
     * drops the current connection.
     */
    private boolean mIsBound = false;
    /**
     * Matched in onActivityResult so only results from the scan screen trigger a requery.
     */
    private static final int REQ_CODE_SCAN = 100;

    @Override protected int getLayoutRes() { return R.layout.activity_personal_device; }

    @Override protected void initView() {
        tvHead.setText(R.string.device);
        ImageLoader.get(this).displayMyAvatar(ivAvatar);
    }

    @Override protected DevicePresenter getPresenter() { return new DevicePresenter(this); }

    /**
     * Bound layout: shows the device name, turns the bind action into the secondary-coloured
     * replace action, and shows the unbind button in the header.
     */
    @Override
    public void whenBound(String boundDeviceName) {
        tvBound.setVisibility(View.VISIBLE);
        tvRight.setText("解绑");
        tvRight.setVisibility(View.VISIBLE);
        tvBoundDevice.setText(boundDeviceName);
        tvBoundDevice.setVisibility(View.VISIBLE);
        tvNotBound.setVisibility(View.GONE);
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
        // The text is set even though the button is hidden right after, so it reads the same when
        // whenBound shows it again.
        tvRight.setText("解绑");
        tvRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.cl_bind, R.id.tv_right})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.cl_bind:
                bundle = new Bundle();
                // The scan screen is opened with skipping and automatic connection both off.
                bundle.putBoolean("CAN_SKIP", false);
                bundle.putBoolean("AUTO_CONNECT", false);
                startActivityForResult(ScanActivity.class, bundle, REQ_CODE_SCAN);
                // When a device is already bound, binding acts as a replacement, so the existing
                // connection is cut while the scan screen opens.
                if (mIsBound) BleUtils.disconnect(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                showDialog("确定解绑?\n解绑后无法自动连接沙袋", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Disconnects first; the presenter then clears the stored name and MAC and
                        // redraws the not-bound layout.
                        BleUtils.disconnect(getThis());
                        mPresenter.unbind();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans or scans that return no data leave the screen as it is; e.g. RESULT_OK
        // with code 100 and non-null data rereads storage and shows the device name if one was
        // saved.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_SCAN) {
            if (data != null) {
                mPresenter.queryIsBound();
            }
        }
    }



}
