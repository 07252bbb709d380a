/*
 * Fetches the three parts of the equipment mall from the repository and forwards each result to
 * the view. start fires all three requests without waiting on any, so results may arrive in any
 * order. Recommended equipment are paged through mPageNumber.
 */
package live.joinfit.main.ui.v2.train.equipment;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.BannerType;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.equipment.EquipmentList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class EquipmentMallPresenter extends BasePresenter<EquipmentMallContract.IView> implements EquipmentMallContract.IPresenter {

    /**
     * Next page to request, starting at 1. It advances only on success, so after a failure the
     * next call asks for the same page again.
     */
    private int mPageNumber = 1;

    EquipmentMallPresenter (EquipmentMallContract.IView mView) {
        super(mView);
    }

    @Override
    public void start () {
        getBanner();
        getEquipmentCategories();
        getRecommendEquipments();
    }

    @Override
    public void getBanner () {

        mRepo.getExploreBanner(BannerType.MALL, new AbsDataLoadAdapter<ExploreBanner>() {
            @Override
            public void onLoadSucceed (ExploreBanner data) {
                mView.showBanner(data.getBanner());
            }
        });

    }

    @Override
    public void getEquipmentCategories () {

        // The tag type and the second argument are fixed, so the same category list is requested
        // each time.
        mRepo.getCommonTag("equipment_type", "0", new AbsDataLoadAdapter<TagList>() {
            @Override
            public void onLoadSucceed (TagList data) {
                mView.showEquipmentCategories(data.getTagList());
            }
        });

    }

    @Override
    public void getRecommendEquipments () {

        mRepo.getEquipments("", mPageNumber, 20, new AbsDataLoadAdapter<EquipmentList>() {
            @Override
            public void onLoadSucceed (EquipmentList data) {
                // The view gets the number of the page just loaded, and the counter rises
                // afterwards. The first success reports page 1 and leaves mPageNumber at 2.
                mView.showRecommendEquipments(data.getEquipmentList(), mPageNumber, data.getPages().getTotalPages());
                mPageNumber++;
            }
        });

    }
}
