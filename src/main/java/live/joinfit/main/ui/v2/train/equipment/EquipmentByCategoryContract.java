/*
 * Contract for the category equipment screen: the presenter fetches the next page, and the view
 * receives that page's items with its number and the total page count.
 */
package live.joinfit.main.ui.v2.train.equipment;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.equipment.EquipmentDetail;

interface EquipmentByCategoryContract {

    interface IPresenter extends IMVPPresenter {

        void getEquipments();
    }

    interface IView extends IMVPView {

        void showEquipments(List<EquipmentDetail> data, int pageNumber, int totalPages);
    }
}
