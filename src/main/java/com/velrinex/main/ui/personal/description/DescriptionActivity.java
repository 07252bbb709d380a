/*
 * Shows a titled text page whose kind is chosen by a DescriptionType passed in the launching
 * intent. The type sets the header text and is handed to DescriptionPresenter, which loads the
 * content and calls showDescription to render it in the WebView.
 */
package com.velrinex.main.ui.personal.description;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.DescriptionType;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;

public class DescriptionActivity extends BaseActivity<DescriptionPresenter> implements DescriptionContract.IView {

    private static final String KEY_TYPE = "TYPE";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.webView)
    WebView webView;

    private DescriptionType mDescriptionType;

    /**
     * Builds an explicit intent from the app's package name and this class name. The type travels
     * as a Serializable extra under KEY_TYPE.
     */
    public static Intent getIntent(@NonNull DescriptionType type) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(),
                            DescriptionActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        // If the extra is missing this is null, and both initView and the presenter would then
        // receive a null type.
        mDescriptionType = (DescriptionType) intent.getSerializableExtra(KEY_TYPE);
    }

    @Override
    public void showDescription(@NonNull String content) {
        WidgetUtils.loadWebText(webView, content);
    }

    @Override
    protected void initView() {
        tvHead.setText(mDescriptionType.getTitle());
    }

    @Override
    protected DescriptionPresenter getPresenter() {
        // Needs mDescriptionType already read from the intent, because the presenter keeps
        // whatever value it is given here.
        return new DescriptionPresenter(this, mDescriptionType);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_description;
    }
}
