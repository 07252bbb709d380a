/*
 * Splits device binding into a view that draws the bound or not-bound state and a presenter that
 * checks and clears the binding.
 */
package live.joinfit.main.ui.personal.my;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DeviceContract {

    interface IView extends IMVPView {
        void whenBound(String boundDeviceName);
        void whenNotBound();
    }

    interface IPresenter extends IMVPPresenter {
        void queryIsBound();
        void unbind();
    }
}
