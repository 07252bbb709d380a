/*
 * Lists Bluetooth LE devices and lets the user pick one. Callers feed scan results in through
 * addData and can empty the list with clear. Tapping a row marks it selected in the adapter, and
 * confirm passes that device and its position to the listener. Only the dialog's own buttons can
 * close it, and every dismissal cancels the shared BleManager scan. show() acts as a toggle and
 * hides the dialog when it is already visible.
 */
package com.velrinex.main.widget.dialog;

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
import com.velrinex.main.R;
import com.velrinex.main.adapter.DeviceAdapter;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;

public class DeviceDialog extends Dialog {

    @BindView(R.id.rv_device)
    RecyclerView rvDevice;

    /**
     * This is the shared singleton, the same manager whose scan the dismiss listener cancels.
     */
    private BleManager mBleManager = BleManager.getInstance();//单例

    private DeviceAdapter mAdapter;

    private OnDialogClickListener mOnDialogClickListener;

    public DeviceDialog(@NonNull Context context) {
        super(context, R.style.DimDialog);
        setContentView(R.layout.dialog_device);
        ButterKnife.bind(this);

        initView();

        // This runs on every dismissal, confirm included, so the scan stops whichever way the
        // dialog closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBleManager.cancelScan();
            }
        });
    }

    private void initView() {
        // The back key and touches outside the dialog are both ignored, so the user can only close
        // it through the cancel and confirm buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mAdapter = new DeviceAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is kept in the adapter, and getSelectedItem and
                // getSelectedPosition read it back on confirm.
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
        // A zero change duration lets a row rebind on selection without the default change
        // animation.
        rvDevice.getItemAnimator().setChangeDuration(0);
        rvDevice.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCancel();
                }
                break;
            case R.id.btn_confirm:
                BleDevice device = mAdapter.getSelectedItem();
                // With nothing selected, a toast is shown and the dialog stays open, and no
                // callback fires.
                if (device == null) {
                    ToastUtils.showShortSafe("请选择一个设备");
                    break;
                }
                dismiss();
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onConfirm(device, mAdapter.getSelectedPosition());
                }
                break;
        }
    }

    public void addData(BleDevice device) {
        mAdapter.addData(device);
    }

    public void clear() {
        // Clearing the backing list directly bypasses the adapter, so the full refresh is needed
        // for the list on screen to empty.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when no device has been added since creation or since the last clear().
     */
    public boolean isSearchNothing() {
        return CollectionUtils.isEmpty(mAdapter.getData());
    }

    @Override
    public void show() {
        // A second show() while the dialog is visible hides it instead, which also cancels the
        // scan.
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {

        void onCancel();

        void onConfirm(BleDevice device, int position);

    }

}
