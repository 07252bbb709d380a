/*
 * Shows a titled description, rendered as web text, for a DescriptionType passed in the launch
 * intent. initPreData reads the type, initView puts its title in the header, and getPresenter
 * hands it to DescriptionPresenter, which loads the content and calls showDescription to render it
 * into the WebView.
 */
package live.joinfit.main.ui.personal.description;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.DescriptionType;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class DescriptionActivity extends BaseActivity<DescriptionPresenter>
        implements DescriptionContract.IView {

    private static final String KEY_TYPE = "TYPE";

    /**
     * Builds an explicit intent from the app package and this class name, with the type as a
     * serializable extra under KEY_TYPE, the key initPreData reads back.
     */
    public static Intent getIntent(DescriptionType type) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), DescriptionActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    private DescriptionType mDescriptionType;

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initPreData(Intent intent) {
        // Null when the activity is started without the extra; initView would then throw on
        // getTitle.
        mDescriptionType = (DescriptionType) intent.getSerializableExtra(KEY_TYPE);
    }

    @Override
    public void showDescription(String content) {
        // Each call replaces the WebView's content with the loaded text.
        WidgetUtils.loadWebText(webView, content);
    }

    @Override
    protected void initView() {
        tvHead.setText(mDescriptionType.getTitle());
    }

    @Override
    protected DescriptionPresenter getPresenter() {
        return new DescriptionPresenter(this, mDescriptionType);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_description;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

}
