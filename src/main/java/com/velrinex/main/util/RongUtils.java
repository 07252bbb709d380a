/*
 * Connects the app to the RongIM chat SDK and adjusts the SDK's behaviour once connected. connect
 * reads a stored access token and, on success, runs setup. setup installs a user-info provider, a
 * portrait click listener and a restyled private conversation item. The provider answers null at
 * once and starts a network request, and refreshUserInfo pushes that request's result into
 * RongIM's cache, so names and avatars appear after the request returns. The remaining methods
 * forward to the RongIM singleton.
 */
package com.velrinex.main.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telbelix.base.network.HttpObserver;
import com.telbelix.base.network.transformer.HttpTransformer;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import com.velrinex.main.R;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.repository.IApiService;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;

public class RongUtils extends BaseUtils {

    public static void connect() {
        final String rongAccessToken = StorageUtils.getString("RONG_ACCESS_TOKEN");
        // Without a stored token nothing happens. The error and bad-token callbacks are empty, so
        // setup runs only after a successful connect, and it runs again after every later one.
        if (!TextUtils.isEmpty(rongAccessToken)) {
            RongIM.connect(rongAccessToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    setup();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }

                @Override
                public void onTokenIncorrect() {
                }
            });
        }
    }

    public static void refreshUserInfo(final String userId,
                                       final String nickname, final String headPhotoUrl) {
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, nickname,
                Uri.parse(String.valueOf(ImageLoader.correctUrl(headPhotoUrl)))));
    }

    public static void refreshUserInfo(final com.velrinex.main.entity.UserInfo.UserBean userBean) {
        // A null bean is ignored, which leaves the cached entry as it was.
        if (userBean == null) {
            return;
        }
        refreshUserInfo(userBean.getId(),
                userBean.getNickname(), userBean.getHeadPhotoUrl());
    }

    private static void setup() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(final String userId) {
                // 异步拉取用户信息后刷新缓存
                Map<String, Object> args = new HashMap<>();
                // The request carries the signed-in user's id and language (1 when none is
                // stored). As partyId it carries the user that RongIM is asking about.
                args.put("userId", StorageUtils.getString("USER_ID"));
                args.put("language", StorageUtils.getInt("LANGUAGE", 1));
                args.put("partyId", userId);
                IApiService.Holder.getInstance().getUserInfo(args)
                        .compose(new HttpTransformer<>())
                        .subscribe(new HttpObserver<>(new AbsDataLoadAdapter<com.velrinex.main.entity.UserInfo>() {
                            @Override
                            public void onLoadSucceed(com.velrinex.main.entity.UserInfo data) {
                                refreshUserInfo(data.getUser());
                            }
                        }));
                // Returning null gives RongIM no info for now. refreshUserInfo fills the cache
                // later, when the request above succeeds.
                return null;
            }
        }, true);
        RongIM.setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(final Context context,
                                               final Conversation.ConversationType conversationType,
                                               final UserInfo userInfo, final String s) {
                // A user without a portrait still opens the homepage, with an empty avatar URL.
                String url = userInfo.getPortraitUri() == null
                        ? ""
                        : userInfo.getPortraitUri().toString();
                context.startActivity(HomepageActivity
                        .newIntent(userInfo.getUserId(), userInfo.getName(), url));
                // Returning true marks the click as handled, so the SDK does not run its own
                // portrait action. The other callbacks return false and keep the default handling.
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(final Context context,
                                                   final Conversation.ConversationType conversationType,
                                                   final UserInfo userInfo, final String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(final Context context, final View view, final Message message) {
                return false;
            }

            @Override
            public boolean onMessageLinkClick(final Context context, final String s, final Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(final Context context, final View view, final Message message) {
                return false;
            }
        });
        RongIM.getInstance().registerConversationTemplate(new ConversationItemProvider());
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    public static boolean isConnected() {
        // Only the CONNECTED status counts. Any other status, such as connecting, gives false.
        return RongIM.getInstance().getCurrentConnectionStatus() ==
                RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    public static void logout() {
        RongIM.getInstance().logout();
    }

    public static void disconnect() {
        RongIM.getInstance().disconnect();
    }

    /**
     * Reuses the private conversation layout and only recolours its title, content and time text.
     * It relies on the parent's bindView having stored a ViewHolder as the view's tag.
     */
    @ConversationProviderTag
    private static class ConversationItemProvider extends PrivateConversationProvider {

        @Override
        public void bindView(View view, int i, UIConversation uiConversation) {
            super.bindView(view, i, uiConversation);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.title
                    .setTextColor(ResUtils.getColor(R.color.colorFontPrimary));
            viewHolder.content
                    .setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
            viewHolder.time
                    .setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
        }
    }
}
