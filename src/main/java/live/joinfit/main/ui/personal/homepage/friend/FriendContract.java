package live.joinfit.main.ui.personal.homepage.friend;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Fans;

/**
 * Contract between FriendFragment and FriendPresenter. The view shows pages of people and the
 * outcome of a follow toggle; the presenter loads pages, where reset restarts at page one, and
 * toggles following.
 */
interface FriendContract {
    interface IView extends IMVPView {
        void showFriends(List<Fans.ConcernedPersonsBean> persons, int pageNum, int totalPages);

        void showConcernResult(String personId, boolean isConcerned);
    }

    interface IPresenter extends IMVPPresenter {
        void getFriends(boolean reset);

        void doConcern(String personId, boolean isConcerned);
    }
}
