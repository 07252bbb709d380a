/*
 * Contract for the video cache screen: the view takes a list of cached exercises to show, and the
 * presenter can load caches, delete a selection or clear them all.
 */
package com.velrinex.main.ui.personal.config;

import com.velrinex.main.entity.Action;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface VideoCacheContract {
    interface IView extends IMVPView {
        void showItems(List<Action.ExerciseBean> data);
    }

    interface IPresenter extends IMVPPresenter {
        void getVideoCaches();
        void delete(List<Action.ExerciseBean> selectedData);

        void clearAll();
    }
}
