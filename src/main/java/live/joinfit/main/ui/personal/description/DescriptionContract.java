/*
 * Pairs the description view, which renders content text, with its presenter, which fetches that
 * text.
 */
package live.joinfit.main.ui.personal.description;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DescriptionContract {

    interface IView extends IMVPView {
        void showDescription(String content);
    }

    interface IPresenter extends IMVPPresenter {
        void getDescription();
    }
}
