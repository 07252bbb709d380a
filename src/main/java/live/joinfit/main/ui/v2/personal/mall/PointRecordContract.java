/*
 * Pairs the point-record screen's view and presenter. The presenter fetches the current total and
 * successive record pages, and the view shows each page along with its number and the total page
 * count.
 */
package live.joinfit.main.ui.v2.personal.mall;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.PointRecordList;

interface PointRecordContract {
    interface IView extends IMVPView {
        void showPointDetail(List<PointRecordList.PointBean> itemList, int pageNumber, int totalPage);

        void showCurrentPoint(int point);
    }

    interface IPresenter extends IMVPPresenter {

        void getPointRecord();

        void getCurrentPoint();
    }
}
