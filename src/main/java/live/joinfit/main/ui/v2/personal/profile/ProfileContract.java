/*
 * Pairs the profile view, which is told when saving succeeds, with a presenter that submits the
 * merged answers.
 */
package live.joinfit.main.ui.v2.personal.profile;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.Map;

interface ProfileContract {

    interface IView extends IMVPView {
        void submitSuccess();
    }

    interface IPresenter extends IMVPPresenter {
        void submit(Map<String, String> profile);
    }

}
