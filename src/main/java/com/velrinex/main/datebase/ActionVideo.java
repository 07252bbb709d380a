/*
 * Realm record that caches one action's video: its name, thumbnail, remote URL and the name of the
 * locally cached copy, one row per action id. Each getter turns a null column into an empty
 * string.
 */
package com.velrinex.main.datebase;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 动作视频数据库
 */
public class ActionVideo extends RealmObject {

    /**
     * These strings equal the private field names, which is what Realm queries refer to, so
     * renaming a field means updating its constant too.
     */
    public static final String FIELD_ACTION_ID = "mActionId";
    public static final String FIELD_ACTION_NAME = "mActionName";
    public static final String FIELD_VIDEO_THUMBNAIL = "mVideoThumbnail";
    public static final String FILED_VIDEO_URL = "mVideoUrl";
    public static final String FIELD_VIDEO_CACHED_NAME = "mVideoCachedName";


    /**
     * Realm enforces this key as unique, so a second record with the same action id cannot sit
     * beside the first.
     */
    @PrimaryKey
    private String mActionId;
    private String mActionName;
    private String mVideoThumbnail;
    private String mVideoUrl;
    private String mVideoCachedName;

    public ActionVideo() {
    }

    public String getActionId() {
        return mActionId == null ? "" : mActionId;
    }

    public String getActionName() {
        return mActionName == null ? "" : mActionName;
    }

    public String getVideoUrl() {
        return mVideoUrl == null ? "" : mVideoUrl;
    }

    public String getVideoCachedName() {
        return mVideoCachedName == null ? "" : mVideoCachedName;
    }

    public void setActionId(String actionId) {
        mActionId = actionId;
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getVideoThumbnail() {
        return mVideoThumbnail == null ? "" : mVideoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        mVideoThumbnail = videoThumbnail;
    }

    public void setVideoCachedName(String videoCachedName) {
        mVideoCachedName = videoCachedName;
    }
}
