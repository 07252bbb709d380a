/*
 * Declares the view–presenter pair for the profile wizard: the presenter receives the merged
 * answer map to save, and the view is told when saving succeeded.
 */
package com.velrinex.main.ui.v2.personal.profile;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.Map;

interface ProfileContract {

    interface IView extends IMVPView {
        void submitSuccess();
    }

    interface IPresenter extends IMVPPresenter {
        void submit(Map<String, String> profile);
    }
}
