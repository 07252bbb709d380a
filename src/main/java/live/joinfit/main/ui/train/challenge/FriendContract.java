/*
 * Pairs the friend-list view, which shows one page of followed users with its page numbers, with
 * the presenter that fetches the next page.
 */
package live.joinfit.main.ui.train.challenge;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Fans;

interface FriendContract {
    interface IView extends IMVPView {
        void showFriends(List<Fans.ConcernedPersonsBean> friends, int currentPage, int totalPage);
    }

    interface IPresenter extends IMVPPresenter {
        void getFriends();
    }
}
