/*
 * Shows one explore article in full and lets the user like, collect or share it. newIntent packs
 * the article id and picture as extras. initPreData reads them, and the presenter is built with
 * the id and fills the screen through showArticleInfo. Like and collect taps go to the presenter.
 * waiting shows a progress dialog, and showLikeResult and showCollectResult each set their icon
 * and hide that dialog. Share sends the title stored by showArticleInfo and the picture from the
 * intent.
 */
package com.velrinex.main.ui.explore.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.ExploreArticleInfo;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DateUtils;

import java.util.Calendar;

public class DetailActivity extends BaseActivity<DetailContract.IPresenter>
        implements DetailContract.IView {

    public static final String KEY_ARTICLE_ID = "ARTICLE_ID";
    public static final String KEY_ARTICLE_PIC = "ARTICLE_PIC";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tv_article_title)
    TextView tvArticleTitle;
    @BindView(R.id.tv_article_info)
    TextView tvArticleInfo;
    @BindView(R.id.iv_article_pic)
    ImageView ivArticlePic;
    @BindView(R.id.wv_article_content)
    WebView wvArticleContent;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    /**
     * mArticleTitle stays null until showArticleInfo runs, so a share before then passes a null
     * title.
     */
    private String mArticleId, mArticleTitle, mArticlePic;

    public static Intent newIntent(String articleId, String articlePic) {
        Intent intent = new Intent();
        // Targets the class by name within this app's package, so callers need no direct reference
        // to it.
        intent.setClassName(BaseUtils.getAppPackageName(), DetailActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARTICLE_ID, articleId);
        bundle.putString(KEY_ARTICLE_PIC, articlePic);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        mArticleId = intent.getStringExtra(KEY_ARTICLE_ID);
        mArticlePic = intent.getStringExtra(KEY_ARTICLE_PIC);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.explore_article_detail);
    }

    @Override
    protected DetailContract.IPresenter getPresenter() {
        // The id is read at this point, so initPreData must already have filled mArticleId.
        return new DetailPresenter(mArticleId, this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_explore_article_detail;
    }

    @Override
    public void showArticleInfo(ExploreArticleInfo info) {
        mArticleTitle = info.getTitle();
        tvArticleTitle.setText(info.getTitle());
        // The image comes from the picture passed in the intent, not from the loaded info.
        ImageLoader.get(this).displayCenterCropImage(mArticlePic, ivArticlePic);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ConvertUtils.getDate(info.getCreatedTime()));
        // The date line is set only when the time is non-empty. The time is parsed with the
        // ddMMyyyy pattern and shown as month and day.
        if (!TextUtils.isEmpty(info.getCreatedTime()))
            tvArticleInfo.setText(DateUtils
                    .modifyDateFormat(info.getCreatedTime(), "ddMMyyyy", "MM月dd日"));
        WidgetUtils.loadWebText(wvArticleContent, info.getDoc());
    }

    @Override
    public void showCollectResult(boolean collect) {
        // Also closes the progress dialog opened by waiting.
        ivCollect.setSelected(collect);
        hideProgress();
    }

    @Override
    public void showLikeResult(boolean like) {
        ivLike.setSelected(like);
        hideProgress();
    }

    @Override
    public void waiting() {
        // Paired with the hideProgress calls in showCollectResult and showLikeResult.
        showProgress(R.string.common_waiting);
    }

    @OnClick({R.id.iv_back, R.id.ll_like, R.id.ll_collect, R.id.ll_share})
    public void onClick(View view) {
        // One handler serves all four buttons, chosen by view id; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_like:
                mPresenter.doLike();
                break;
            case R.id.ll_collect:
                mPresenter.doCollect();
                break;
            case R.id.ll_share:
                mPresenter.doShare(mArticleTitle, mArticlePic);
                break;
            default:
                break;
        }
    }
}
