/*
 * Splits the device screen into a view that shows the bound or unbound state and a presenter that
 * queries or clears the stored binding.
 */
package com.velrinex.main.ui.personal.my;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DeviceContract {

    interface IView extends IMVPView {

        void whenBound(String deviceName);

        void whenNotBound();
    }

    interface IPresenter extends IMVPPresenter {

        void queryIsBound();

        void unbind();
    }
}
