/*
 * Loads the description text for one DescriptionType through the shared repository and passes it
 * to the view, starting as soon as the presenter starts.
 */
package com.velrinex.main.ui.personal.description;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.DescriptionType;
import com.velrinex.main.entity.Description;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class DescriptionPresenter extends BasePresenter<DescriptionContract.IView> implements DescriptionContract.IPresenter {

    /**
     * Fixed for the presenter's lifetime, so each getDescription call asks for the same type.
     */
    private DescriptionType mDescriptionType;

    DescriptionPresenter(DescriptionContract.IView view, DescriptionType descriptionType) {
        super(view);
        mDescriptionType = descriptionType;
    }

    @Override
    public void start() {
        getDescription();
    }

    @Override
    public void getDescription() {
        // Only the success callback is overridden here, and the loaded content goes to the view
        // unchanged.
        mRepo.getDescription(mDescriptionType, new AbsDataLoadAdapter<Description>() {
            @Override
            public void onLoadSucceed(Description description) {
                mView.showDescription(description.getContent());
            }
        });
    }
}
