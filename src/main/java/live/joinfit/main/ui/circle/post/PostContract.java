package live.joinfit.main.ui.circle.post;

import com.amap.api.services.core.PoiItem;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * Defines the post screen contract. The view shows the address or no address, finishes after
 * posting and opens the address picker at given coordinates. The presenter posts, locates,
 * restores the saved address and selects an address.
 */
interface PostContract {
    interface IView extends IMVPView {
        void showAddress(String address);

        void showNoAddress();

        void postSuccess();

        void selectAddress(double latitude, double longitude);
    }

    interface IPresenter extends IMVPPresenter {
        void doPost(String content, List<String> images, String addressPrefix, PoiItem poiItem);

        void relocate();

        void showAddress();

        void selectAddress();
    }
}
