/*
 * Loads recommended coach tags as soon as the presenter starts and hands them to the view.
 */
package com.velrinex.main.ui.v2.explore.coach;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

class CoachSearchPresenter extends BasePresenter<CoachSearchContract.IView> implements CoachSearchContract.IPresenter {
    CoachSearchPresenter(CoachSearchContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getTags();
    }

    @Override
    public void getTags() {
        mRepo.getCoachRecommendTag(new AbsDataLoadAdapter<TagList>() {
            @Override
            public void onLoadSucceed(TagList tagList) {
                // The tags reach showTags only when the list is non-empty, so an empty result
                // leaves the view as it was.
                if (!CollectionUtils.isEmpty(tagList.getTagList())) {
                    mView.showTags(tagList.getTagList());
                }
            }
        });
    }
}
