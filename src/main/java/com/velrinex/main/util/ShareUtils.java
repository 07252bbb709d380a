/*
 * Wraps the Umeng social SDK for third-party login and for sharing web links. doAuth maps the
 * app's Platform value to a SHARE_MEDIA target and asks for the user's platform profile. The
 * doShare overloads narrow down to one that builds a UMWeb card and opens the share panel. The two
 * adapter classes give default listener behaviour, mainly toasts, for callers to extend.
 */
package com.velrinex.main.util;

import android.app.Activity;
import android.text.TextUtils;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import com.velrinex.main.R;
import com.velrinex.main.constant.Platform;

public class ShareUtils extends BaseUtils {

    public static final String KEY_AVATAR = "iconurl";

    public static final String KEY_NICKNAME = "name";

    public static final String KEY_OPEN_ID = "uid";

    public static void doAuth(final Activity activity,
                              final Platform platform, final UMAuthAdapter authAdapter) {
        SHARE_MEDIA share_media;
        // Only QQ and WX are handled. Any other platform returns at once, and the adapter receives
        // no callback.
        if (platform == Platform.QQ) {
            share_media = SHARE_MEDIA.QQ;
        } else if (platform == Platform.WX) {
            share_media = SHARE_MEDIA.WEIXIN;
        } else {
            return;
        }
        UMShareConfig config = new UMShareConfig();
        // This config is set on the shared API before the request and asks for authorization as
        // part of fetching user info.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, authAdapter);
    }

    public static void doShare(final Activity activity, final String url,
                               final Map<String, Object> args,
                               final String title, final String coverUrl,
                               final UMShareAdapter shareAdapter) {
        // Appends args as a query string in the map's iteration order. For example, url "/p" with
        // a=1 and b=2 becomes "/p?a=1&b=2".
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            sb.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }
        String curUrl = sb.toString();
        // Drops the trailing "&". With an empty map the text ends in "?" instead, so the plain url
        // is used unchanged.
        curUrl = curUrl.endsWith("&") ? sb.subSequence(0, sb.length() - 1).toString() : url;
        // title is passed in the content slot, so it becomes the card's title, and coverUrl
        // becomes its thumbnail.
        doShare(activity, curUrl, title, coverUrl, shareAdapter);
    }

    /**
     * @param url     需要分享的 url
     * @param imgUrl  图片的 url
     * @param content 内容
     */
    public static void doShare(final Activity activity, final String url,
                               final String content,
                               final String imgUrl, final UMShareAdapter shareAdapter) {
        // The default targets are the WEIXIN and WEIXIN_CIRCLE platforms.
        SHARE_MEDIA[] share_media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        doShare(activity, url, content, imgUrl, share_media, shareAdapter);
    }

    public static void doShare(final Activity activity, final String url,
                               final String content,
                               final String imgUrl, final SHARE_MEDIA[] share_medias,
                               final UMShareAdapter shareAdapter) {
        UMWeb web = new UMWeb(url);
        // An empty content falls back to the app description for the title. The description line
        // is always the app description.
        if (TextUtils.isEmpty(content)) {
            web.setTitle(ResUtils.getString(R.string.app_description));
        } else {
            web.setTitle(content);
        }
        web.setDescription(ResUtils.getString(R.string.app_description));
        UMImage image = null;
        // Without an image URL, the app logo drawable is used as the thumbnail.
        if (TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(activity, R.drawable.ic_logo);
        } else {
            image = new UMImage(activity, imgUrl);
        }
        web.setThumb(image);
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(share_medias)
                .setCallback(shareAdapter)
                .open();
    }

    /**
     * The class is abstract, so subclasses must supply the listener callback left unimplemented
     * here. Start and cancel are ignored.
     */
    public static abstract class UMAuthAdapter implements UMAuthListener {

        @Override
        public void onStart(final SHARE_MEDIA share_media) {

        }

        @Override
        public void onCancel(final SHARE_MEDIA share_media, final int i) {

        }

        @Override
        public void onError(final SHARE_MEDIA share_media, final int i, final Throwable throwable) {
            ToastUtils.showShortSafe("授权失败");
        }
    }

    /**
     * The class is concrete, so it can be passed as is, and subclasses override only the callbacks
     * they need.
     */
    public static class UMShareAdapter implements UMShareListener {

        @Override
        public void onStart(final SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(final SHARE_MEDIA share_media) {
            ToastUtils.showShortSafe("分享成功");
        }

        @Override
        public void onCancel(final SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(final SHARE_MEDIA share_media, final Throwable throwable) {
            ToastUtils.showShortSafe("分享失败");
        }
    }
}
