/*
 * Pairs the view and presenter interfaces of the equipment mall screen. Each presenter fetch has a
 * matching view method that receives the resulting list. Recommended equipment also carry the page
 * number and total pages.
 */
package live.joinfit.main.ui.v2.train.equipment;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;

interface EquipmentMallContract {

    interface IView extends IMVPView {
        void showBanner(List<ExploreBanner.BannerBean> list);
        void showEquipmentCategories(List<TagList.TagBean> list);
        void showRecommendEquipments(List<EquipmentDetail> list, int pageNumber, int totalPage);
    }

    interface IPresenter extends IMVPPresenter {
        void getBanner();
        void getEquipmentCategories();
        void getRecommendEquipments();
    }
}
