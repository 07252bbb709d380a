/*
 * Contract between the apply-coach screen and its presenter: the view is told when an application
 * succeeds, and the presenter receives the text and a non-null list of photo data to submit.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * 申请教练契约类
 */

interface ApplyCoachContract {

    interface IView extends IMVPView {
        void applySuccess();

    }

    interface IPresenter extends IMVPPresenter {
        /**
         * 提交申请
         *
         * @param content
         * @param assertionData
         */
        void submit(String content, @NonNull List<String> assertionData);
    }

}
