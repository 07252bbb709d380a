/*
 * Keeps the bound-device state in storage and reports it to the view. queryIsBound treats an empty
 * or null BOUND_DEVICE_NAME as not bound. unbind blanks both the name and MAC entries and then
 * queries again, so the view is redrawn from the cleared values.
 */
package live.joinfit.main.ui.personal.my;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.util.StorageUtils;

//我的-设备
class DevicePresenter extends BasePresenter<DeviceContract.IView>
        implements DeviceContract.IPresenter {

    DevicePresenter(DeviceContract.IView view) {
        super(view);
    }

    @Override
    public void queryIsBound() {
        String name = StorageUtils.getString("BOUND_DEVICE_NAME");
        if (TextUtils.isEmpty(name)) {
            mView.whenNotBound();
        } else {
            mView.whenBound(name);
        }
    }

    @Override
    public void unbind() {
        StorageUtils.put("BOUND_DEVICE_NAME", "");
        StorageUtils.put("BOUND_DEVICE_MAC", "");
        queryIsBound();
    }

    @Override
    public void start() {
        queryIsBound();
    }
}
