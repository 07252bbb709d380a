/*
 * Declares the contract between the exercise picker screen and its presenter: the presenter
 * fetches exercises by tag, page by page, and the view shows each page with its paging totals.
 */
package live.joinfit.main.ui.train.challenge;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Action;

interface ActionContract {

  interface IView extends IMVPView {
    void showActions(List<Action.ExerciseBean> items, int pageNumber, int totalPage);
  }

  interface IPresenter extends IMVPPresenter {
    /**
     * 获取动作列表
     *
     * @param tagId
     */
    void getActions(String tagId);
  }
}
