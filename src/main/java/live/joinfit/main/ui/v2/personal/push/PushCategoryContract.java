/*
 * Defines the contract for push category settings: the view shows each category's on/off state,
 * and the presenter loads states and sends changes.
 */
package live.joinfit.main.ui.v2.personal.push;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.constant.PushCategory;

interface PushCategoryContract {
    interface IView extends IMVPView {
        void showRemindingStatus(PushCategory category, boolean isEnable);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * Loads every category's current state from the repository.
         */
        void getUserReminding();

        void changeRemindingStatus(PushCategory category, boolean isEnable);
    }
}
