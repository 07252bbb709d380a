/*
 * Wraps a UserInfo instance so it can be passed on as an update event. The reference is stored and
 * returned unchanged.
 */
package com.velrinex.main.event;

import com.velrinex.main.entity.UserInfo;

/**
 * 功能描述: 用户信息更新事件实体
 *
 */
public class UserInfoEvent {
    private UserInfo mUserInfo;

    /**
     * 默认构造函数
     *
     * @param userInfo 用户信息实体
     */
    public UserInfoEvent(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
