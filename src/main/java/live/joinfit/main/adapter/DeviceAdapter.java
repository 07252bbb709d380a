/*
 * Lists scanned BLE devices by name and puts a check-mark drawable on the right of the row that
 * the single-select base class reports as selected.
 */
package live.joinfit.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.clj.fastble.data.BleDevice;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;

public class DeviceAdapter extends BaseSingleSelectAdapter<BleDevice, BaseViewHolder> {
    /**
     * One drawable is shared by all rows; it is loaded once per adapter.
     */
    private Drawable mDrawable = ResUtils.getDrawable(R.drawable.ic_check_primary_36dp);
    public DeviceAdapter() {
        super(R.layout.item_train_scan);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set once
        // here.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        helper.setText(R.id.tv_device_name, item.getName());
        TextView textView = helper.getView(R.id.tv_device_name);
        // Clearing the right drawable for unselected items matters because recycled views may
        // still hold the check mark.
        textView.setCompoundDrawables(null, null, isSelected(item) ? mDrawable : null, null);
    }
}
