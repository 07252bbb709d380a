/*
 * Declares the contract between the coach homepage presenter and its view. The presenter loads the
 * coach detail, tags, store name and remaining query count, and toggles follow state. The view
 * renders those results and moves to a query or payment screen.
 */
package live.joinfit.main.ui.v2.train.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.train.CoachDetail;

interface CoachHomepageContract {

    interface IPresenter extends IMVPPresenter {

        void getCoachDetail();

        void getCoachTags();

        void getCoachStoreName();

        void getQueryLeftCount();

        /**
         * Toggle entry point: the presenter calls concern or cancelConcern depending on the loaded
         * detail's flag.
         */
        void concernClicked();

        void cancelConcern();

        void concern();
    }

    interface IView extends IMVPView {

        void showConcernStatus(boolean isConcern);

        void showCoachDetail(CoachDetail coachDetail);

        void showCoachTags(List<TagList.TagBean> list);

        void showCoachStoreName(String name);

        void isMe();

        void gotoQuery();

        void gotoPay(boolean isTip);
    }

}
