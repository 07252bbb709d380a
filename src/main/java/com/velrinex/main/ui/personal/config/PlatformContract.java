/*
 * Contract for the platform binding screen: the presenter loads the bindings and handles a row
 * tap. The view shows the list and is told which row position to redraw after a bind or unbind
 * succeeds.
 */
package com.velrinex.main.ui.personal.config;

import com.velrinex.main.entity.PlatformBindInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface PlatformContract {
    interface IView extends IMVPView {
        void bindSuccess(int position);

        void showPlatformInfo(List<PlatformBindInfo.PlatformsBean> data);
    }

    interface IPresenter extends IMVPPresenter {
        void getPlatformBindInfo();

        void whenItemClicked(PlatformBindInfo.PlatformsBean platformsBean, int position);
    }
}
