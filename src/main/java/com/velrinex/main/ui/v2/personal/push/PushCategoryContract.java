package com.velrinex.main.ui.v2.personal.push;

import com.velrinex.main.constant.PushCategory;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

/**
 * 功能：推送设置契约
 */
interface PushCategoryContract {

    /**
     * The view only reflects the state of each switch. The presenter owns the loading and
     * updating.
     */
    interface IView extends IMVPView {

        /**
         * 展示推送状态
         *
         * @param category  推送类型
         * @param isChecked 是否选中状态
         */
        void showRemindingStatus(PushCategory category, boolean isChecked);
    }

    /**
     * getUserReminding loads every category, and changeRemindingStatus updates one category.
     */
    interface IPresenter extends IMVPPresenter {

        /**
         * 请求用户推送设置
         */
        void getUserReminding();

        /**
         * 更改推送状态
         *
         * @param category 推送类型
         * @param enable   是否可用
         */
        void changeRemindingStatus(PushCategory category, boolean enable);
    }
}
