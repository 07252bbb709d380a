/*
 * Declares both sides of the description screen: the presenter fetches the text on request, and
 * the view receives it as non-null content to display.
 */
package com.velrinex.main.ui.personal.description;

import android.support.annotation.NonNull;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DescriptionContract {

    interface IView extends IMVPView {

        void showDescription(@NonNull String content);

    }

    interface IPresenter extends IMVPPresenter {

        void getDescription();

    }

}
