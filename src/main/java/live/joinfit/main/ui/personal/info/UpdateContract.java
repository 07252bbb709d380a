/*
 * Declares the contract for editing one profile field: the view is told when an update succeeds,
 * and the presenter takes the entered text, with UpdateType choosing which field it is.
 */
package live.joinfit.main.ui.personal.info;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

public interface UpdateContract {
    interface IView extends IMVPView {
        void updateSuccess();

        enum UpdateType {
            NICKNAME,
            HEIGHT,
            WEIGHT,
            BAG_WEIGHT,
            AREA,
            COMMENT,
        }

        enum ViewType {
            NUMBER,
            TEXT,
            MULTI_LINE_TEXT
        }


    }

    interface IPresenter extends IMVPPresenter {
        void updateInfo(String content);
    }
}
