/*
 * Splits the tag screen into a presenter that loads, adds and removes tags, and a view that shows
 * or hides each list and learns of a successful add or a removal by the position it was asked
 * with.
 */
package live.joinfit.main.ui.v2.personal.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.TagList;

interface CoachSetTagContract {

    interface IPresenter extends IMVPPresenter {
        void getRecommendTags();
        void getTags();
        void addTag(String tag);
        void removeTag(int position, String tag);
    }

    interface IView extends IMVPView {
        void showTags(List<TagList.TagBean> tags);
        void showRecommendTags(List<TagList.TagBean> tags);
        void addTagSuccess(TagList.TagBean tag);
        void removeTagSuccess(int position);
        void whenRecommendTagEmpty();
        void whenTagEmpty();
    }

}
