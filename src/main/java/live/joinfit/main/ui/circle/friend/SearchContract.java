package live.joinfit.main.ui.circle.friend;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Fans;

/**
 * Defines the friend search contract. The view shows result pages and follow outcomes, and the
 * presenter accepts keywords and follow toggles.
 */
interface SearchContract {
    interface IView extends IMVPView {
        void showItems(List<Fans.ConcernedPersonsBean> persons, int currentPage, int totalPage);

        void showConcernResult(String personId, boolean concerned);
    }

    interface IPresenter extends IMVPPresenter {
        void searchUser(String keyword);

        /**
         * concerned is the state before the request. The presenter reports the inverted value back
         * as the new state.
         */
        void doConcern(String id, boolean concerned);
    }
}
