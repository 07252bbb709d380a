/*
 * Loads circle articles one page at a time for a single query type and carries out concern, like,
 * delete, report and share actions for the view. Page results go straight to the view, while
 * concern, like and delete successes are posted on EventBus and applied by the fragment's
 * subscribers. mPageNumber holds the last page received: a refresh asks for page 1, and load-more
 * asks for the page after it.
 */
package live.joinfit.main.ui.circle.article;

import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.CircleArticleQuery;
import live.joinfit.main.constant.EventType;
import live.joinfit.main.constant.ShareUrl;
import live.joinfit.main.entity.CircleArticle;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.event.CircleArticleEvent;
import live.joinfit.main.event.ConcernEvent;
import live.joinfit.main.event.LikeEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ShareUtils;

import org.greenrobot.eventbus.EventBus;

class ArticlePresenter extends BasePresenter<ArticleContract.IView>
    implements ArticleContract.IPresenter {

  private int mPageNumber = 1;
  /**
   * Each request asks for 20 articles.
   */
  private int mPageSize = 20;
  private CircleArticleQuery mQueryType;

  ArticlePresenter(CircleArticleQuery queryType, ArticleContract.IView view) {
    super(view);
    mQueryType = queryType;
  }

  @Override public void getArticles(boolean isRefresh) {
    final int page;
    if (isRefresh) {
      page = 1;
      // The spinner starts only on refresh; onComplete turns it off for both refresh and
      // load-more.
      mView.showRefresh(true);
    } else {
      // The next page is asked for; the counter moves only when that page arrives.
      page = mPageNumber + 1;
    }
    mRepo.getCircleArticle(page, mPageSize, mQueryType, new AbsDataLoadAdapter<CircleArticle>() {
      @Override public void onComplete() {
        super.onComplete();
        mView.showRefresh(false);
      }

      @Override public void onLoadSucceed(CircleArticle circleArticle) {
        // The response is labeled with the page that was requested.
        mPageNumber = page;
        // The requested page goes into the view's pageSize parameter, along with the server's
        // total page count.
        mView.showArticles(circleArticle.getArticles(), page,
            circleArticle.getPages().getTotalPages());
      }
    });
  }

  @Override public void doConcern(final String personId, final boolean isConcerned) {
    // isConcerned is the current state, so success posts the opposite one: with true,
    // doCancelConcern runs and ConcernEvent(personId, false) is posted.
    AbsDataLoadAdapter<CommonResult> listener = new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override public void onLoadSucceed(CommonResult commonResult) {
        EventBus.getDefault().post(new ConcernEvent(personId, !isConcerned));
      }
    };
    if (isConcerned) {
      mRepo.doCancelConcern(personId, listener);
    } else {
      mRepo.doConcern(personId, listener);
    }
  }

  @Override public void doLike(final String articleId, final boolean isLiked) {
    AbsDataLoadAdapter<CommonResult> listener = new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override public void onLoadSucceed(CommonResult commonResult) {
        // Success posts the inverted like state, which the fragment uses to flip the flag and
        // adjust the count.
        EventBus.getDefault().post(new LikeEvent(articleId, !isLiked));
      }
    };
    if (isLiked) {
      mRepo.doCircleCancelLike(articleId, listener);
    } else {
      mRepo.doCircleLike(articleId, listener);
    }
  }

  @Override public void doMoreClicked(String authorId, final String articleId) {
    // For the user's own article, a confirm dialog runs the delete; for anyone else's, the view
    // opens the report page.
    if (mUserId.equals(authorId)) {
      mView.showDialog(ResUtils.getString(R.string.common_delete_alert), new SweetAlertDialog.OnSweetClickListener() {
        @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
          mRepo.deleteCircleArticle(articleId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override public void onLoadSucceed(CommonResult result) {
              mView.showDeleteSuccess();
              // The DELETE event lets every subscribed list drop the article, not just the one
              // that asked for the delete.
              EventBus.getDefault().post(new CircleArticleEvent(articleId, EventType.DELETE));
            }
          });
        }
      });
    } else {
      mView.gotoReport(articleId);
    }
  }

  @Override public void doShare(String articleId, CircleArticleDetail articleDetail) {
    Map<String, Object> paramsMap = new HashMap<>();
    // The share page parameters are the current user, language and article id, and the article
    // content is passed along with them.
    paramsMap.put("userId", mUserId);
    paramsMap.put("language", mLanguage);
    paramsMap.put("articleId", articleId);
    ShareUtils.doShare(mView.getThis(), ShareUrl.CIRCLE_ARTICLE.getValue(), paramsMap,
        articleDetail.getContent(), "", new ShareUtils.UMShareAdapter());
  }

  @Override public boolean isAuthor(String authorId) {
    return mUserId.equals(authorId);
  }

  @Override public void start() {
    // Starting the presenter loads page one with the refresh spinner shown.
    getArticles(true);
  }

  @Override public void getRecommendUsers() {
  }

  @Override public void hideRecommendUser() {
  }
}
