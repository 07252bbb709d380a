/*
 * Loads one category's equipment page by page, 20 items per request, and hands each page to the
 * view.
 */
package live.joinfit.main.ui.v2.train.equipment;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.equipment.EquipmentList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class EquipmentByCategoryPresenter
        extends BasePresenter<EquipmentByCategoryContract.IView>
        implements EquipmentByCategoryContract.IPresenter {

    /**
     * Next page to request, starting at 1 and advanced only on success.
     */
    private int mPageNumber = 1;
    private String mCategoryId;

    EquipmentByCategoryPresenter(EquipmentByCategoryContract.IView mView, String categoryId) {
        super(mView);
        this.mCategoryId = categoryId;
    }

    @Override
    public void start() {
        getEquipments();
    }

    @Override
    public void getEquipments() {
        mRepo.getEquipments(mCategoryId, mPageNumber, 20, new AbsDataLoadAdapter<EquipmentList>() {
            @Override
            public void onLoadSucceed(EquipmentList data) {
                mView.showEquipments(data.getEquipmentList(), mPageNumber, data.getPages().getTotalPages());
                // The counter is incremented after the view call, so the view gets the number of
                // the page it is showing. A failed request leaves it unchanged, so the next call
                // retries the same page. For example, after the first success the view sees 1 and
                // the counter becomes 2.
                mPageNumber++;
            }
        });
    }
}
