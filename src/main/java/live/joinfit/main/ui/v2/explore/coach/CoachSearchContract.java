/*
 * Pairs the coach search screen's presenter, which fetches recommended tags, with a view that
 * receives the tag list to show.
 */
package live.joinfit.main.ui.v2.explore.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.TagList;

/**
 *  教练搜索
 */
interface CoachSearchContract {

  interface IView extends IMVPView {
    void showTags(List<TagList.TagBean> tags);
  }

  interface IPresenter extends IMVPPresenter {
    void getTags();
  }
}
