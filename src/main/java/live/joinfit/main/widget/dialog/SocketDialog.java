/*
 * A dialog for editing the socket URL kept under the "URL" storage key. The field opens with the
 * stored value or a built-in default, and confirm saves the trimmed text and closes. An empty
 * entry is refused with a toast and leaves the dialog open.
 */
package live.joinfit.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelix.base.util.ToastUtils;

import live.joinfit.main.R;
import live.joinfit.main.util.StorageUtils;

public class SocketDialog extends Dialog {

    @BindView(R.id.et_url)
    TextInputEditText mEtUrl;

    public SocketDialog(@NonNull Context context) {
        super(context, R.style.DimDialog);
        setContentView(R.layout.dialog_socket);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The second argument is used only when nothing has been saved under "URL" yet.
        mEtUrl.setText(StorageUtils.getString("URL", "ws://203.0.113.1:9875"));
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_confirm:
                // Trimming means whitespace-only input counts as empty and is refused.
                String str = mEtUrl.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.showShortSafe("url不能为空");
                    // Returning here skips the save and keeps the dialog open for correction.
                    return;
                } else {
                    ToastUtils.showShortSafe("保存成功,重启生效.");
                }

                // The text is stored as entered, with no format check beyond being non-empty.
                StorageUtils.put("URL", str);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // A second show() on a visible dialog closes it instead.
        if (isShowing()) {
            dismiss();
        } else {
            super.show();
        }
    }
}
