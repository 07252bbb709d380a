/*
 * Shows one article, identified by an id passed in the Intent together with a picture address. The
 * presenter is built from that id and fills the screen through showArticleInfo. Like, collect and
 * share taps go to the presenter. The like and collect results update each icon's selected state
 * and close the progress opened by waiting.
 */
package live.joinfit.main.ui.explore.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DateUtils;

import java.util.Calendar;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.ExploreArticleInfo;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class DetailActivity extends BaseActivity<DetailContract.IPresenter> implements DetailContract.IView {
    /**
     * Extra keys written by newIntent and read by initPreData.
     */
    public static final  String KEY_ARTICLE_PIC = "ARTICLE_PIC";
    public static final  String KEY_ARTICLE_ID  = "ARTICLE_ID";
    @BindView(R.id.tv_head) AutoFitTextView tvHead;
    @BindView(R.id.tv_article_title) TextView  tvArticleTitle;
    @BindView(R.id.tv_article_info) TextView  tvArticleInfo;
    @BindView(R.id.iv_article_pic) ImageView   ivArticlePic;
    @BindView(R.id.iv_collect) ImageView    ivCollect;
    @BindView(R.id.iv_like) ImageView    ivLike;
    @BindView(R.id.wv_article_content) WebView         wvArticleContent;
    private String  mArticleId;
    /**
     * Null until showArticleInfo runs, so a share before loading passes a null title.
     */
    private String  mArticleTitle;
    /**
     * Taken from the Intent, not from the loaded article. It is used for the header image and for
     * sharing.
     */
    private String  mArticlePic;

    /**
     * Names the target class with the app's package, so no Context is needed to build the Intent.
     */
    public static Intent newIntent(String articleId,String articlePic) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), DetailActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARTICLE_ID, articleId);
        bundle.putString(KEY_ARTICLE_PIC, articlePic);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_explore_article_detail;
    }

    @Override
    protected void initPreData(Intent data) {
        mArticleId=data.getStringExtra(KEY_ARTICLE_ID);
        mArticlePic=data.getStringExtra(KEY_ARTICLE_PIC);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.explore_article_detail);
    }

    @OnClick({R.id.iv_back, R.id.ll_like, R.id.ll_collect, R.id.ll_share})
    public void onClick(View view) {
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
                mPresenter.doShare(mArticleTitle,mArticlePic);
                break;
        }
    }

    @Override
    protected DetailContract.IPresenter getPresenter() {
        // Uses the id read in initPreData.
        return new DetailPresenter(mArticleId,this);
    }

    @Override
    public void showArticleInfo(ExploreArticleInfo exploreArticleInfo) {
        mArticleTitle=exploreArticleInfo.getTitle();
        tvArticleTitle.setText(exploreArticleInfo.getTitle());
        // The header image comes from the Intent's picture, not from exploreArticleInfo.
        ImageLoader.get(this).displayCenterCropImage(mArticlePic,ivArticlePic);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(ConvertUtils.getDate(exploreArticleInfo.getCreatedTime()));
        // Date text is set only for a non-empty time. The time is read as ddMMyyyy and rewritten
        // as month and day.
        if(!TextUtils.isEmpty(exploreArticleInfo.getCreatedTime())){
            tvArticleInfo.setText(DateUtils.modifyDateFormat(exploreArticleInfo.getCreatedTime(),
                    "ddMMyyyy","MM月dd日"));
        }
        // The article body is rendered in the WebView.
        WidgetUtils.loadWebText(wvArticleContent, exploreArticleInfo.getDoc());
    }

    @Override
    public void showCollectResult(boolean isCollected) {
        // The icon mirrors the collected state from the presenter, then the progress from waiting
        // is closed.
        ivCollect.setSelected(isCollected);
        hideProgress();
    }

    @Override
    public void showLikeResult(boolean isLiked) {
        // Same pattern as collect, for the liked state.
        ivLike.setSelected(isLiked);
        hideProgress();
    }

    @Override
    public void waiting() {
        // Opens the progress that showCollectResult and showLikeResult close.
        showProgress(R.string.common_waiting);
    }
}
