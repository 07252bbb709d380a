/*
 * Decides the device screen's state from a device name kept in StorageUtils. start and
 * queryIsBound read the name and call the matching view method. unbind blanks the stored name and
 * address, then reads again, which switches the view to the unbound state.
 */
package com.velrinex.main.ui.personal.my;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.util.StorageUtils;

class DevicePresenter extends BasePresenter<DeviceContract.IView> implements DeviceContract.IPresenter {

    DevicePresenter(DeviceContract.IView view) {
        super(view);
    }

    @Override
    public void queryIsBound() {
        String deviceName = StorageUtils.getString("BOUND_DEVICE_NAME");
        // TextUtils.isEmpty treats null and "" alike, so a missing key and a cleared one both
        // count as not bound.
        if (TextUtils.isEmpty(deviceName)) {
            mView.whenNotBound();
        } else {
            mView.whenBound(deviceName);
        }
    }

    @Override
    public void unbind() {
        StorageUtils.put("BOUND_DEVICE_NAME", "");
        StorageUtils.put("BOUND_DEVICE_MAC", "");
        // Reading back after clearing makes the view show the unbound state.
        queryIsBound();
    }

    @Override
    public void start() {
        queryIsBound();
    }
}
