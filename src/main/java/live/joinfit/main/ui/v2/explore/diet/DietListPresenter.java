/*
 * Loads one food list from the repository, using the query type and key fixed at construction, and
 * hands its entries to the view; start runs that load.
 */
package live.joinfit.main.ui.v2.explore.diet;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.DietListQueryType;
import live.joinfit.main.entity.v2.food.FoodList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class DietListPresenter extends BasePresenter<DietListContract.IView> implements DietListContract.IPresenter {

    private DietListQueryType mType;
    private String mKey;

    DietListPresenter(DietListContract.IView view, DietListQueryType type, String key) {
        super(view);
        this.mType = type;
        this.mKey = key;
    }

    @Override
    public void getDietList() {
        // Only success is handled here, so on a failure the view is left as it was.
        mRepo.getFoodList(mKey, mType, new AbsDataLoadAdapter<FoodList>() {
            @Override
            public void onLoadSucceed(FoodList foodList) {
                mView.showDietList(foodList.getFoodList());
            }
        });
    }

    @Override
    public void start() {
        getDietList();
    }
}
