/*
 * Declares the two sides of the paged challenge-record list. The presenter fetches the next page,
 * and the view receives each page's items with that page's number and the total page count.
 */
package live.joinfit.main.ui.personal.my.record;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ChallengeQueryResult;

interface ChallengeRecordContract {
    interface IPresenter extends IMVPPresenter {
        void getChallengeRecord();
    }

    interface IView extends IMVPView {
        void showItems(List<ChallengeQueryResult.ChallengeBean> items, int pageNumber, int totalPages);
    }
}
