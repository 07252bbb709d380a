/*
 * Supplies category names to DietCategoryActivity: start calls getDietCategories, which wraps a
 * fixed MockData string array as a list and passes it to the view.
 */
package live.joinfit.main.ui.v2.explore.diet;

import java.util.Arrays;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.MockData;

class DietCategoryPresenter extends BasePresenter<DietCategoryContract.IView>
        implements DietCategoryContract.IPresenter {

    DietCategoryPresenter(DietCategoryContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getDietCategories();
    }

    @Override
    public void getDietCategories() {
        // The list is fixed-size and backed by the shared array, so structural changes through it
        // throw.
        mView.showDietCategories(Arrays.asList(MockData.STRING_ARRAY));
    }
}
