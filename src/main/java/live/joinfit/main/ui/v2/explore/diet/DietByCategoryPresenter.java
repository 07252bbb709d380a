/*
 * Supplies the diets for DietByCategoryActivity: start calls getDiets, which wraps a fixed string
 * array from MockData as a list and hands it to the view.
 */
package live.joinfit.main.ui.v2.explore.diet;

import java.util.Arrays;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.MockData;

public class DietByCategoryPresenter extends BasePresenter<DietByCategoryContract.IView>
        implements DietByCategoryContract.IPresenter {

    private int mCategoryId;

    public DietByCategoryPresenter(DietByCategoryContract.IView view, int categoryId) {
        super(view);
        mCategoryId = categoryId;
    }

    @Override
    public void start() {
        getDiets();
    }

    @Override
    public void getDiets() {
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // through it throws UnsupportedOperationException.
        mView.showDiets(Arrays.asList(MockData.STRING_ARRAY));
    }
}
