/*
 * Lists scanned BLE devices by name. The device that BaseSingleSelectAdapter reports as selected
 * gets a check icon after its name.
 */
package com.velrinex.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.velrinex.main.R;
import com.telbelix.base.util.ResUtils;

/**
 * 设备列表Adapter
 */

public class DeviceAdapter extends BaseSingleSelectAdapter<BleDevice, BaseViewHolder> {

    private Drawable mDrawable;

    public DeviceAdapter() {
        super(R.layout.item_train_scan);
        // Loaded once and shared by every row.
        mDrawable = ResUtils.getDrawable(R.drawable.ic_check_primary_36dp);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        // The right compound drawable is set when isSelected(item) is true and cleared otherwise,
        // so a recycled row keeps no stale check.
        helper.setText(R.id.tv_device_name, item.getName());
        ((TextView) helper.getView(R.id.tv_device_name))
                .setCompoundDrawablesWithIntrinsicBounds(null, null, isSelected(item) ? mDrawable : null, null);
    }
}
