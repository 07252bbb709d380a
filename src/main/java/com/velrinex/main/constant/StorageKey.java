/*
 * Groups the string keys under which the app stores and reads single values, split into nested
 * classes for user profile data, message inboxes, media settings and the socket address, plus one
 * top-level flag. The constants are plain key names handed to StorageUtils, as
 * ChallengeQueryResult does when it reads the current user id with User.USER_ID. The key's string,
 * not the constant's Java name, locates the stored value, so changing a string leaves anything
 * saved under the old string unreachable.
 */
package com.velrinex.main.constant;

public class StorageKey {


    /**
     * Keys for user profile, bound device and token values; USER_ID is the one read back and
     * compared with challenge participants to tell which side is the current user.
     */
    public static class User {
        /**
         * 用户id
         */
        public static final String USER_ID = "USER_ID";
        /**
         * 手机号
         */
        public static final String USER_LOGIN_ID = "USER_LOGIN_ID";
        /**
         * 地区
         */
        public static final String AREA = "AREA";
        /**
         * 性别
         */
        public static final String GENDER = "GENDER";
        /**
         * 昵称
         */
        public static final String NICKNAME = "NICKNAME";
        /**
         * 生日
         */
        public static final String BIRTHDAY = "BIRTHDAY";
        /**
         * 训练目标
         */
        public static final String TARGET_TYPE = "TARGET_TYPE";
        /**
         * 训练基础
         */
        public static final String TRAIN_STATUS = "TRAIN_STATUS";
        /**
         * 头像
         */
        public static final String AVATAR = "AVATAR";
        /**
         * 市区
         */
        public static final String ADDRESS_PREFIX = "ADDRESS_PREFIX";
        /**
         * 街道
         */
        public static final String ADDRESS = "AREA";
        /**
         * 教练简介
         */
        public static final String COMMENT = "COMMENT";
        /**
         * 语言
         */
        public static final String LANGUAGE = "LANGUAGE";
        /**
         * 融云token
         */
        public static final String RONG_ACCESS_TOKEN = "RONG_ACCESS_TOKEN";
        /**
         * 经纬度
         */
        public static final String LATITUDE = "LATITUDE";
        /**
         * LONGITUDE pairs with LATITUDE above and shares its doc comment, but the two are stored
         * under separate keys.
         */
        public static final String LONGITUDE = "LONGITUDE";
        /**
         * 最新一次训练动作总次数
         */
        public static final String LATEST_ACTION_COUNT = "LATEST_ACTION_COUNT";
        /**
         * 是否教练
         */
        public static final String IS_COACH = "IS_COACH";
        /**
         * 绑定设备的名称
         */
        public static final String BOUND_DEVICE_NAME = "BOUND_DEVICE_NAME";
        /**
         * 绑定设备的mac地址
         */
        public static final String BOUND_DEVICE_MAC = "BOUND_DEVICE_MAC";
        /**
         * 体重
         */
        public static final String WEIGHT = "WEIGHT";
        /**
         * 身高
         */
        public static final String HEIGHT = "HEIGHT";
        /**
         * ACCESS_TOKEN
         */
        public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    }

    /**
     * Keys for the four message categories, one per inbox kind named in their comments.
     */
    public static class Message {
        /**
         * 融云消息收件箱
         */
        public static final String RONG = "RONG";
        /**
         * 社交通知消息：录像点赞和录像评论
         */
        public static final String SOCIAL = "SOCIAL";
        /**
         * 系统通知消息：发布录像审核结果。
         */
        public static final String SYSTEM = "SYSTEM";
        /**
         * 挑战消息通知
         */
        public static final String CHALLENGE = "CHALLENGE";
    }

    public static class Media {
        /**
         * 初始化界面音乐次数
         */
        public static final String COUNT_MEDIA_GENDER = "COUNT_MEDIA_GENDER";
        /**
         * 动作视频播放页的背景音乐
         */
        public static final String BGM = "BGM";
    }

    public static class Socket {
        /**
         * websocket的url
         */
        public static final String URL = "URL";
    }

    /**
     * 需要显示引导界面
     */
    public static final String NEED_GUIDE = "NEED_GUIDE";
}
