/*
 * Static view helpers: resizing a view, turning off an EditText's soft keyboard through
 * reflection, detaching a view, preparing a WebView and loading HTML text or a URL into it,
 * computing a text baseline offset, and configuring image banners. The list-based setupBanner
 * fills a banner from banner items and sends clicks to a detail screen chosen by each item's type.
 * Both load methods go through initWebView, so WebViews loaded by either one get the same settings
 * and link handling.
 */
package com.velrinex.main.util;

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

import com.velrinex.main.R;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.ui.explore.article.DetailActivity;
import com.velrinex.main.ui.v2.explore.diet.DietDetailActivity;
import com.velrinex.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.ui.v2.train.equipment.EquipmentDetailActivity;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.ResUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WidgetUtils extends BaseUtils {
    
    /**
     * The view must already have layout params; setting them again makes the new height apply on
     * the next layout.
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
    
    /**
     * 通过反射关闭 EditText 获取焦点时弹出软键盘.
     */
    public static void setEditTextNoSoftInput(EditText editText) {
        // Two superclass steps from a direct EditText subclass reach TextView, where mEditor is
        // looked up; at any other depth NoSuchFieldException is thrown, and it is only printed.
        Class<?> classType = editText.getClass()
                .getSuperclass()
                .getSuperclass();
        try {
            Field field = classType.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(editText);
            // If the editor's runtime class is not Editor itself, the class one step up is tried
            // before reading mShowSoftInputOnFocus.
            Class<?> editorClass = editor.getClass();
            if (!"Editor".equals(editorClass.getSimpleName())) {
                editorClass = editorClass.getSuperclass();
            }
            
            Field movementMethodField = editorClass.getDeclaredField("mShowSoftInputOnFocus");
            movementMethodField.setAccessible(true);
            // With this set to false, the keyboard no longer appears when the field gains focus.
            movementMethodField.set(editor, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 从父布局中移除该控件.
     *
     * @param view 控件
     */
    public static void removeFromParent(View view) {
        // A detached view has no parent, and then nothing happens.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
    
    public static void loadWebText(WebView webView, String text) {
        initWebView(webView);
        // Loads the HTML that ConvertUtils.getHtml builds from text, with about:blank as the base
        // URL and no history URL.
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
        // JavaScript is on and local file access is off; on API 21 and up, mixed content uses
        // compatibility mode, a setting that doesn't exist on earlier versions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Returning true means the WebView never follows a link by itself: URLs starting with
        // http, https included, are reloaded in this WebView, and any other URL is ignored.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toLowerCase().startsWith("http")) {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }
    
    public static float getTextY(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Offset from the vertical center to the baseline: ascent is negative, so ascent -30 and
        // descent 10 give 40/2 - 10 = 10, and drawing at centerY + 10 centers the text.
        return (fontMetrics.descent - fontMetrics.ascent) / 2f - fontMetrics.descent;
    }
    
    public static void setupBanner(
            Banner banner,
            int indicatorGravity,
            OnBannerListener onBannerListener) {
        // This overload sets neither images nor titles and does not call start(), so the caller
        // must do both.
        banner.setBannerStyle(1)
                .setIndicatorGravity(6)
                .setImageLoader(new BannerImageLoader())
                .isAutoPlay(true)
                .setOnBannerListener(onBannerListener)
                .setDelayTime(3000);
    }
    
    public static void setupBanner(final Banner banner, final List<ExploreBanner.BannerBean> items) {
        // An empty list hides the banner.
        if (CollectionUtils.isEmpty(items)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            
            // URLs and titles are built in item order, so a click position indexes straight into
            // items.
            List<String> urls = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (ExploreBanner.BannerBean item : items) {
                urls.add(item.getPicUrl());
                titles.add(item.getTitle());
            }
            
            banner.setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setImageLoader(new BannerImageLoader())
                    .isAutoPlay(true)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            Context context = banner.getContext();
                            // The listener holds items, so later changes to that list change where
                            // clicks lead.
                            ExploreBanner.BannerBean item = items.get(position);
                            String id = item.getFromId();
                            Intent intent = null;
                            switch (item.getFromType()) {
                                // 教练主页.
                                case "trainer":
                                    intent = CoachHomepageActivity.newIntent(id);
                                    break;
                                // 方案详情.
                                case "program":
                                    intent = PlanDetailActivity.newIntent(id);
                                    break;
                                // 饮食方案页.
                                case "food":
                                    intent = DietDetailActivity.newIntent(id);
                                    break;
                                // 文章详情.
                                case "publicDocument":
                                    // Articles use the doc id and picture URL instead of fromId.
                                    intent = DetailActivity.newIntent(
                                            items.get(position)
                                                    .getDocId(),
                                            items.get(position)
                                                    .getPicUrl());
                                    break;
                                // 器材详情.
                                case "equipment":
                                    intent = EquipmentDetailActivity.newIntent(id);
                                    break;
                                // 没有类型则不跳转.
                                default:
                                    break;
                            }
                            if (intent != null) {
                                context.startActivity(intent);
                            }
                        }
                    })
                    .setDelayTime(3000)
                    .setImages(urls)
                    .setBannerTitles(titles)
                    .start();
        }
    }
}
