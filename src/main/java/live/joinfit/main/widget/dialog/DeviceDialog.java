/*
 * A non-cancelable list dialog for picking one Bluetooth LE device from a scan. Scan results are
 * pushed in through addData, and the adapter tracks which row is selected. Confirm hands the
 * selected device and its position to the listener, and cancel reports onCancel. Every dismissal,
 * including the one inside show(), stops the running BLE scan through the dismiss listener
 * registered in the constructor.
 */
package live.joinfit.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;

import live.joinfit.main.R;
import live.joinfit.main.adapter.DeviceAdapter;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class DeviceDialog extends Dialog {

    @BindView(R.id.rv_device)
    RecyclerView rvDevice;

    /**
     * Shared BleManager singleton, kept only to stop the scan when the dialog goes away.
     */
    private BleManager mBleManager;
    private DeviceAdapter mAdapter;
    /**
     * Optional; when null, the buttons still dismiss the dialog but nothing is reported.
     */
    private OnDialogClickListener mOnDialogClickListener;

    public interface OnDialogClickListener {
        void onCancel();

        void onConfirm(BleDevice device, int position);
    }

    public DeviceDialog(@NonNull Context context) {
        super(context, R.style.DimDialog);
        mBleManager = BleManager.getInstance();
        setContentView(R.layout.dialog_device);
        // Binding must follow setContentView, since the views are looked up in the dialog window's
        // content.
        ButterKnife.bind(this);
        initView();
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs for every dismissal path, so a scan is never left running after the list is
                // gone.
                mBleManager.cancelScan();
            }
        });
    }

    private void initView() {
        // Back and outside touches are both disabled, so the dialog closes only through its
        // buttons or a second show() call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mAdapter = new DeviceAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter keeps the selection; getSelectedItem and getSelectedPosition read it
                // back on confirm.
                mAdapter.doSelected(position);
            }
        });
        rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutDecoration decoration = new LinearLayoutDecoration.Builder()
                .divider(ResUtils.getDrawable(R.drawable.recyclerview_divider_light))
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build();
        rvDevice.addItemDecoration(decoration);
        // A zero change duration makes selection changes redraw immediately instead of
        // cross-fading the row.
        rvDevice.getItemAnimator().setChangeDuration(0);
        rvDevice.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Dismissing first stops the scan before the listener runs.
                dismiss();
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                BleDevice device = mAdapter.getSelectedItem();
                // With nothing selected the dialog stays open and only shows a toast.
                if (device == null) {
                    ToastUtils.showShortSafe("请选择一个设备");
                } else {
                    dismiss();
                    if (mOnDialogClickListener != null) {
                        mOnDialogClickListener.onConfirm(device, mAdapter.getSelectedPosition());
                    }
                }
                break;
        }
    }

    public void addData(BleDevice device) {
        // Appends one scanned device to the end of the list; each call adds a row.
        mAdapter.addData(device);
    }

    public void clear() {
        // Clears the backing list in place, so a full notifyDataSetChanged is needed to refresh
        // the RecyclerView.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    public boolean isSearchNothing() {
        // True when no device has been added since the last clear, including right after
        // construction.
        return CollectionUtils.isEmpty(mAdapter.getData());
    }

    @Override
    public void show() {
        // Acts as a toggle: calling show() on a visible dialog dismisses it, which also cancels
        // the scan.
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

}
