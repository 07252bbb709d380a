/*
 * Event object that carries one UserInfo instance; the getter returns it exactly as passed in,
 * which may be null.
 */
package live.joinfit.main.event;

import live.joinfit.main.entity.UserInfo;

/** 用户信息事件 */
public class UserInfoEvent {
    /** 用户信息 */
    private UserInfo mUserInfo;

    /**
     * 构造方法
     *
     * @param userInfo 用户信息
     */
    public UserInfoEvent(UserInfo userInfo) {
        mUserInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
