/*
 * Loads recommended coach tags from the repository as soon as the presenter starts, and hands a
 * non-empty result to the view.
 */
package live.joinfit.main.ui.v2.explore.coach;

import com.telbelix.base.util.CollectionUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class CoachSearchPresenter extends BasePresenter<CoachSearchContract.IView>
    implements CoachSearchContract.IPresenter {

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
        // An empty list is dropped without calling the view, so whatever tags were shown before
        // stay on screen.
        if (!CollectionUtils.isEmpty(tagList.getTagList())) {
          mView.showTags(tagList.getTagList());
        }
      }
    });
  }
}
