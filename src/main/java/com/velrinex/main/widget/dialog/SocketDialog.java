/*
 * Edits the server address stored under the "URL" key. The dialog opens showing the saved value or
 * a built-in default. On confirm it saves the trimmed text and closes, and its toast tells the
 * user the new address applies only after a restart. show() toggles, closing the dialog if it is
 * already visible.
 */
package com.velrinex.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.ToastUtils;

public class SocketDialog extends Dialog {

    @BindView(R.id.et_url)
    TextInputEditText mEtUrl;
    public SocketDialog(@NonNull Context context) {
        super(context,R.style.DimDialog);
        setContentView(R.layout.dialog_socket);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String url = StorageUtils.getString("URL", "ws://203.0.113.1:9875");
        mEtUrl.setText(url);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String url = mEtUrl.getText().toString().trim();
                // An empty or all-space entry shows a toast and keeps the dialog open without
                // saving.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShortSafe("url不能为空");
                    return;
                }
                ToastUtils.showShortSafe("保存成功,重启生效.");
                // No format check is made, so any non-empty text is stored.
                StorageUtils.put("URL",url);
                dismiss();
                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog without saving anything.
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }
}
