/*
 * Pairs the coach-application presenter, which takes a statement and a non-null photo list, with a
 * view told when the application succeeds.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ApplyCoachContract {

    interface IPresenter extends IMVPPresenter {
        void submit(String content, @NonNull List<String> imgs);
    }

    interface IView extends IMVPView {
        void applySuccess();
    }

}
