/*
 * Loads one explore article by id and keeps the user's collected and liked flags in step with the
 * server. start triggers getArticleDetail; its success marks the article loaded, shows it, and
 * derives both flags, the liked one by searching the liked-persons list for the current user.
 * doCollect and doLike do nothing until that load has succeeded; each then sends the cancel or the
 * do request depending on the current flag and flips the flag only on success.
 */
package live.joinfit.main.ui.explore.article;

import com.telbelix.base.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ShareUrl;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.ExploreArticleDetail;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ShareUtils;

class DetailPresenter extends BasePresenter<DetailContract.IView>
    implements DetailContract.IPresenter {

  /**
   * Value of isCollected meaning the user has already collected the article; any other value,
   * including null, reads as not collected.
   */
  private static final String KEY_COLLECTED = "1";

  private String mArticleId;

  /**
   * Set only after the detail request succeeds; until then doCollect and doLike return at once.
   */
  private boolean mIsLoaded = false;

  private boolean mIsLiked = false;

  private boolean mIsCollected = false;

  DetailPresenter(String articleId, DetailContract.IView view) {
    super(view);
    this.mArticleId = articleId;
  }

  @Override
  public void doShare(String title, String content) {
    Map<String, Object> params = new HashMap<>();
    params.put("userId", mUserId);
    params.put("language", mLanguage);
    params.put("docId", mArticleId);
    ShareUtils.doShare(mView.getThis(), ShareUrl.EXPLORE_ARTICLE.getValue(), params, title, content,
        new ShareUtils.UMShareAdapter());
  }

  @Override
  public void doCollect() {
    if (!mIsLoaded) {
      return;
    }
    AbsDataLoadAdapter<CommonResult> adapter = new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult result) {
        // The view is told the new state before the flag flips, so it receives the negation of the
        // old value; on a failed request neither changes.
        mView.showCollectResult(!mIsCollected);
        mIsCollected = !mIsCollected;
      }
    };
    // A true flag sends a cancel request, a false one a collect request, e.g. collected true, then
    // doExploreCancelCollect, then on success false.
    if (mIsCollected) {
      mRepo.doExploreCancelCollect(mArticleId, adapter);
    } else {
      mRepo.doExploreCollect(mArticleId, adapter);
    }
  }

  @Override
  public void doLike() {
    if (!mIsLoaded) {
      return;
    }
    AbsDataLoadAdapter<CommonResult> adapter = new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult result) {
        mView.showLikeResult(!mIsLiked);
        mIsLiked = !mIsLiked;
      }
    };
    if (mIsLiked) {
      mRepo.doExploreCancelLike(mArticleId, adapter);
    } else {
      mRepo.doExploreLike(mArticleId, adapter);
    }
  }

  @Override
  public void getArticleDetail() {
    mRepo.getExploreArticleDetail(mArticleId, new AbsDataLoadAdapter<ExploreArticleDetail>() {
      @Override
      public void onLoadSucceed(ExploreArticleDetail data) {
        mIsLoaded = true;
        mView.showArticleInfo(data.getConfigDoc());
        mIsCollected = KEY_COLLECTED.equals(data.getIsCollected());
        mView.showCollectResult(mIsCollected);
        mIsLiked = isLiked(data.getLikedPersons());
        mView.showLikeResult(mIsLiked);
      }
    });
  }

  /**
   * Returns true when any entry's id equals the current user's id; a null or empty list gives
   * false.
   */
  private boolean isLiked(List<ExploreArticleDetail.LikedPersonBean> data) {
    if (CollectionUtils.isEmpty(data)) {
      return false;
    }
    for (ExploreArticleDetail.LikedPersonBean person : data) {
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
