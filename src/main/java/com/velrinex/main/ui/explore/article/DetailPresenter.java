/*
 * Loads one article by id, then toggles its collected and liked states through the repository and
 * reports each new state to the view. getArticleDetail, run from start, sets mIsLoaded and the
 * initial flags, and doCollect and doLike do nothing until then. Each toggle picks the cancel call
 * or the add call from the current flag. It flips the flag only when the request succeeds, so a
 * failed request leaves the shown state unchanged.
 */
package com.velrinex.main.ui.explore.article;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ShareUrl;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.ExploreArticleDetail;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ShareUtils;
import com.telbelix.base.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DetailPresenter extends BasePresenter<DetailContract.IView>
    implements DetailContract.IPresenter {
  private String mArticleId;

  /**
   * Guards doCollect and doLike so that no toggle is sent before the real states are known.
   */
  private boolean mIsLoaded = false;

  private boolean mIsLiked = false;

  private boolean mIsCollected = false;

  DetailPresenter(String articleId, DetailContract.IView view) {
    super(view);
    mArticleId = articleId;
  }

  @Override
  public void doShare(String shareTitle, String shareContent) {
    Map<String, Object> params = new HashMap<>();
    params.put("userId", mUserId);
    params.put("language", mLanguage);
    params.put("docId", mArticleId);
    ShareUtils.doShare(mView.getThis(), ShareUrl.EXPLORE_ARTICLE.getValue(), params, shareTitle,
        shareContent, new ShareUtils.UMShareAdapter());
  }

  @Override
  public void doCollect() {
    if (!mIsLoaded) {
      return;
    }
    AbsDataLoadAdapter<CommonResult> listener = new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult data) {
        // Example: mIsCollected is true, so the cancel call was sent. On success the view gets
        // false and the flag becomes false.
        mView.showCollectResult(!mIsCollected);
        mIsCollected = !mIsCollected;
      }
    };
    if (mIsCollected) {
      mRepo.doExploreCancelCollect(mArticleId, listener);
    } else {
      mRepo.doExploreCollect(mArticleId, listener);
    }
  }

  @Override
  public void doLike() {
    if (!mIsLoaded) {
      return;
    }
    AbsDataLoadAdapter<CommonResult> listener = new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult data) {
        mView.showLikeResult(!mIsLiked);
        mIsLiked = !mIsLiked;
      }
    };
    if (mIsLiked) {
      mRepo.doExploreCancelLike(mArticleId, listener);
    } else {
      mRepo.doExploreLike(mArticleId, listener);
    }
  }

  @Override
  public void getArticleDetail() {
    mRepo.getExploreArticleDetail(mArticleId, new AbsDataLoadAdapter<ExploreArticleDetail>() {
      @Override
      public void onLoadSucceed(ExploreArticleDetail data) {
        mIsLoaded = true;
        mView.showArticleInfo(data.getConfigDoc());
        // Only the string "1" counts as collected. Any other value, including null, reads as not
        // collected.
        mIsCollected = KEY_COLLECTED.equals(data.getIsCollected());
        mView.showCollectResult(mIsCollected);
        mIsLiked = isLiked(data.getLikedPersons());
        mView.showLikeResult(mIsLiked);
      }
    });
  }

  private static final String KEY_COLLECTED = "1";

  /**
   * Returns true when any entry's id equals the current user's id. A null or empty list means not
   * liked.
   */
  private boolean isLiked(List<ExploreArticleDetail.LikedPersonBean> likedPersons) {
    if (CollectionUtils.isEmpty(likedPersons)) {
      return false;
    }
    for (ExploreArticleDetail.LikedPersonBean person : likedPersons) {
      if (mUserId.equals(person.getId())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void start() {
    getArticleDetail();
  }
}
