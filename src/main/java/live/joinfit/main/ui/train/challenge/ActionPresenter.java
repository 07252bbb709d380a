/*
 * Loads exercises page by page for a tag and hands each page to the view. mLastKey and mPageNumber
 * keep the paging position between calls, and a change of tag resets it to page 1.
 */
package live.joinfit.main.ui.train.challenge;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.Action;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ActionPresenter extends BasePresenter<ActionContract.IView> implements ActionContract.IPresenter {

  private String mLastKey;
  private int mPageNumber = 1;
  private int mPageSize = 20;

  ActionPresenter(ActionContract.IView view) {
    super(view);
  }

  @Override
  public void getActions(String tagId) {
    // A new tag restarts at page 1; tagId must not be null, since equals is called on it.
    if (!tagId.equals(mLastKey)) {
      mPageNumber = 1;
      mLastKey = tagId;
    }
    final String requestKey = tagId;
    // The page is captured at request time; on success the counter moves to requestPage + 1, so a
    // successful page 2 makes the next call ask for page 3, while a failed request leaves the
    // counter as it was and the same page is asked for again.
    final int requestPage = mPageNumber;
    mRepo.getActions(tagId, mPageNumber, mPageSize, new AbsDataLoadAdapter<Action>() {
      @Override
      public void onLoadSucceed(Action action) {
        // An answer for a tag that is no longer the current one is dropped.
        if (!requestKey.equals(mLastKey)) {
          return;
        }
        mView.showActions(action.getExercises(), requestPage, action.getPages().getTotalPages());
        mPageNumber = requestPage + 1;
      }
    });
  }

  @Override
  public void start() {
    getActions("");
  }
}
