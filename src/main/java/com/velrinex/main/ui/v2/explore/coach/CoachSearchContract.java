/*
 * Pairs a view that displays recommended tags with a presenter that fetches them through getTags.
 */
package com.velrinex.main.ui.v2.explore.coach;

import com.velrinex.main.entity.v2.TagList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface CoachSearchContract {
    interface IView extends IMVPView {
        void showTags(List<TagList.TagBean> tags);
    }

    interface IPresenter extends IMVPPresenter {
        void getTags();
    }
}
