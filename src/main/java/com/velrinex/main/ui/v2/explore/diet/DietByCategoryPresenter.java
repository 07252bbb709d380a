/*
 * Supplies the diet list for one category: start calls getDiets, which wraps MockData.STRING_ARRAY
 * in a list and passes it straight to the view in the same call.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.MockData;

import java.util.Arrays;

public class DietByCategoryPresenter extends BasePresenter<DietByCategoryContract.IView> implements DietByCategoryContract.IPresenter {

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
        // Arrays.asList wraps the array without copying, so the list handed to the view shares
        // MockData.STRING_ARRAY's elements and has a fixed size.
        mView.showDiets(Arrays.asList(MockData.STRING_ARRAY));
    }
}
