/*
 * Shows either a web page or a content string in a WebView, under a header title. The two static
 * factories build explicit intents that carry the URL or the content plus a title. initPreData
 * reads these extras and initView decides what to load. The screen has no presenter.
 */
package com.velrinex.main.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

public class WebActivity extends BaseActivity {

  private static final String KEY_URL = "URL";
  private static final String KEY_TITLE = "TITLE";
  private static final String KEY_CONTENT = "CONTENT";

  @BindView(R.id.tv_head)
  AutoFitTextView tvHead;
  @BindView(R.id.webView)
  WebView webView;

  private String mUrl;
  private String mTitle;
  private String mContent;

  /**
   * Both factories target this class through the app's package name. newContentIntent sets no URL,
   * so initView takes the content branch.
   */
  public static Intent newContentIntent(String content, String title) {
    final Intent intent = new Intent();
    intent.putExtra(KEY_CONTENT, content);
    intent.putExtra(KEY_TITLE, title);
    intent.setClassName(BaseUtils.getAppPackageName(), WebActivity.class.getName());
    return intent;
  }


  public static Intent getIntent(String url, String title) {
    final Intent intent = new Intent();
    intent.putExtra(KEY_URL, url);
    intent.putExtra(KEY_TITLE, title);
    intent.setClassName(BaseUtils.getAppPackageName(), WebActivity.class.getName());
    return intent;
  }

  @Override
  protected void initPreData(Intent intent) {
    mUrl = intent.getStringExtra(KEY_URL);
    mTitle = intent.getStringExtra(KEY_TITLE);
    mContent = intent.getStringExtra(KEY_CONTENT);
  }

  @Override
  protected void initView() {
    // The URL wins when both extras are present. With no title extra, the header follows the
    // page's own title as the WebView reports it.
    if (!TextUtils.isEmpty(mUrl)) {
      WidgetUtils.loadWebUrl(webView, mUrl);
      if (TextUtils.isEmpty(mTitle)) {
        webView.setWebChromeClient(new WebChromeClient() {
          @Override
          public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvHead.setText(title);
          }
        });
      } else {
        tvHead.setText(mTitle);
      }
    } else if (!TextUtils.isEmpty(mContent)) {
      WidgetUtils.loadWebText(webView, mContent);
      if (!TextUtils.isEmpty(mTitle)) {
        tvHead.setText(mTitle);
      }
    }
  }

  @OnClick(R.id.iv_back)
  public void onClick() {
    finish();
  }

  @Override
  protected void onDestroy() {
    // Destroys the WebView before the base class teardown runs.
    webView.destroy();
    super.onDestroy();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_web;
  }

  @Override
  protected IMVPPresenter getPresenter() {
    return null;
  }

}
