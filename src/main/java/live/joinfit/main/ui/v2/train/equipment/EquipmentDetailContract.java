/*
 * Contract for the equipment detail screen: the presenter loads the detail for the view to show
 * and builds the intent used by the buy button.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.content.Intent;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.v2.equipment.EquipmentDetail;

interface EquipmentDetailContract {

    interface IPresenter extends IMVPPresenter {

        void getDetail();

        /**
         * May return null; the activity then opens the purchase URL in a web page.
         */
        Intent parseJDIntent();
    }

    interface IView extends IMVPView {

        void showDetail(EquipmentDetail data);
    }

}
