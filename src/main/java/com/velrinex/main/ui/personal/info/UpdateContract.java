/*
 * Declares the contract for editing one profile field: the presenter takes the entered text, the
 * view is told when the update succeeds, and enums pick the field and input style.
 */
package com.velrinex.main.ui.personal.info;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

public interface UpdateContract {

    interface IPresenter extends IMVPPresenter {

        //更新用户信息
        void updateInfo(String text);
    }

    interface IView extends IMVPView {

        //更新成功
        void updateSuccess();

        enum UpdateType {
            NICKNAME, HEIGHT, WEIGHT, BAG_WEIGHT, AREA, COMMENT
        }

        enum ViewType {
            NUMBER, TEXT, MULTI_LINE_TEXT
        }
    }
}
