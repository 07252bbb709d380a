/*
 * Contract for the tag screen: the presenter loads current and recommended tags and adds or
 * removes a tag by its label. The view shows the lists, reacts to success and hides a section when
 * its list is empty.
 */
package com.velrinex.main.ui.v2.personal.coach;

import com.velrinex.main.entity.v2.TagList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * 教练设置标签契约类
 */

interface CoachSetTagContract {

    interface IView extends IMVPView {
        /**
         * 显示现有标签
         *
         * @param data
         */
        void showTags(List<TagList.TagBean> data);

        /**
         * 显示推荐标签
         *
         * @param data
         */
        void showRecommendTags(List<TagList.TagBean> data);

        void addTagSuccess(TagList.TagBean data);

        void whenRecommendTagEmpty();

        void whenTagEmpty();

        /**
         * Receives the position given to removeTag, returned unchanged after the server confirms
         * the removal.
         */
        void removeTagSuccess(int position);
    }

    interface IPresenter extends IMVPPresenter {
        void getRecommendTags();

        void addTag(String tag);

        /**
         * Takes the adapter position along with the label so the view can match the later success
         * callback to the right item.
         */
        void removeTag(int position, String data);

        void getTags();
    }

}
