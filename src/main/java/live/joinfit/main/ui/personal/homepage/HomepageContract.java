/*
 * Defines the contract between the user homepage screen and its presenter. The presenter loads a
 * user's profile and follow state and pushes them to the view.
 */
package live.joinfit.main.ui.personal.homepage;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.UserInfo;

interface HomepageContract {

    interface IView extends IMVPView {

        /**
         * isMe tells the view whether the profile belongs to the current user.
         */
        void showPersonalInfo(UserInfo.UserBean info, boolean isMe);

        /** 显示关注状态 */
        void showConcern(boolean isConcerned);

        /**
         * Called instead of showPersonalInfo when the loaded user is a trainer.
         */
        void whenIsCoach(UserInfo.UserBean info);
    }

    interface IPresenter extends IMVPPresenter {

        /** 获取个人信息 */
        void getPersonalInfo();

        /** 关注或取消关注 */
        void doConcern();

        /** 聊天 */
        void doChat();

        /** 更新背景图片 */
        void updateBackground();

        /**
         * True when the shown profile is the current user's own.
         */
        boolean isMe();
    }
}
