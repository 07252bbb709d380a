/*
 * Static helpers for Android views: resizing a view, stopping an EditText from raising the soft
 * keyboard through reflection, detaching a view, and loading HTML or a URL into a WebView set up
 * here. Also computes a text baseline offset and configures Banner widgets, the list overload
 * mapping each banner's source type to a detail screen intent on click.
 */
package live.joinfit.main.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.ResUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.ui.explore.article.DetailActivity;
import live.joinfit.main.ui.v2.explore.diet.DietDetailActivity;
import live.joinfit.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import live.joinfit.main.ui.v2.train.coach.CoachHomepageActivity;
import live.joinfit.main.ui.v2.train.equipment.EquipmentDetailActivity;

public class WidgetUtils extends BaseUtils {


    /**
     * 设置高度
     *
     * @param img
     * @param height
     */
    public static void setViewHeight(View img, int height) {

        // The view must already have layout params, since getLayoutParams returns null when none
        // have been set.
        ViewGroup.LayoutParams params = img.getLayoutParams();

        params.height = height;

        img.setLayoutParams(params);

    }


    /**
     * 设置editText不弹出键盘
     *
     * @param editText
     */
    public static void setEditTextNoSoftInput(EditText editText) {
        Class<?> superclass = null;
        Object editor = null;
        Field declaredField = null;
        try {
            // The field is looked up on the class two levels above the runtime class, so it is
            // found only when that class declares mEditor.
            superclass = editText.getClass().getSuperclass().getSuperclass();
            declaredField = superclass.getDeclaredField("mEditor");
            declaredField.setAccessible(true);
            editor = declaredField.get(editText);
            // When the editor's runtime class is not named Editor, its superclass is searched for
            // the flag instead.
            if (!("Editor").equals(editor.getClass().getSimpleName())) {
                superclass = editor.getClass().getSuperclass();
            } else {
                superclass = editor.getClass();
            }
            declaredField = superclass.getDeclaredField("mShowSoftInputOnFocus");
            declaredField.setAccessible(true);
            declaredField.set(editor, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

    }
    //删除父类view引用

    public static void removeFromParent(View view) {
        // The cast assumes the parent is a ViewGroup; a view without a parent is left as it is.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }

    public static void loadWebText(WebView webView, String text) {
        initWebView(webView);
        // The text is wrapped into HTML by ConvertUtils and loaded against an about:blank base.
        webView.loadDataWithBaseURL(
                "about:blank",
                ConvertUtils.getHtml(text),
                "text/html",
                "utf-8",
                null);
    }

    public static void loadWebUrl(WebView webView, String url) {
        initWebView(webView);
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void initWebView(WebView webView) {
        webView.setBackgroundColor(ResUtils.getColor(R.color.colorBackground));
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is on and file access is off; mixed content uses compatibility mode on API 21
        // and up.
        webView.getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String lowerCasedUrl = url.toLowerCase();
                if (lowerCasedUrl.startsWith("http")) {
                    webView.loadUrl(url);
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    public static float getTextY(Paint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // With ascent -28 and descent 8 this gives 36/2 - 8 = 10; adding it to a centre y gives
        // the baseline that centres the text vertically.
        return (fm.descent - fm.ascent) / 2 - fm.descent;
    }

    public static void setupBanner(Banner banner, int style, OnBannerListener onBannerListener){
        // Applies the same fixed settings as the other overload, but sets no images or titles and
        // does not start the banner.
        banner.setBannerStyle(1)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .setOnBannerListener(onBannerListener)
                .setDelayTime(3000);
    }

    public static void setupBanner(Banner banner, List<ExploreBanner.BannerBean> datas) {
        // A null or empty list hides the banner.
        if (CollectionUtils.isEmpty(datas)) {
            banner.setVisibility(View.GONE);
            return;
        }

        banner.setVisibility(View.VISIBLE);

        final List<ExploreBanner.BannerBean> finalDatas = datas;
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Images and titles are built in list order, so a click position indexes finalDatas
        // directly.
        for (ExploreBanner.BannerBean bannerBean : datas) {
            images.add(bannerBean.getPicUrl());
            titles.add(bannerBean.getTitle());
        }

        banner.setBannerStyle(1)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        ExploreBanner.BannerBean bannerBean = finalDatas.get(position);
                        String fromId = bannerBean.getFromId();

                        Context context = banner.getContext();
                        Intent intent = null;
                        // publicDocument uses the doc id and picture URL rather than fromId;
                        // unknown types return without starting anything.
                        switch (bannerBean.getFromType()) {
                            case "trainer":
                                intent = CoachHomepageActivity.newIntent(fromId);
                                break;
                            case "program":
                                intent = PlanDetailActivity.newIntent(fromId);
                                break;
                            case "food":
                                intent = DietDetailActivity.newIntent(fromId);
                                break;
                            case "publicDocument":
                                intent = DetailActivity.newIntent(finalDatas.get(position).getDocId(), finalDatas.get(position).getPicUrl());
                                break;
                            case "equipment":
                                intent = EquipmentDetailActivity.newIntent(fromId);
                                break;
                            default:
                                return;
                        }
                        context.startActivity(intent);
                    }
                })
                .setDelayTime(3000)
                .setImages(images)
                .setBannerTitles(titles)
                .start();
    }
}
