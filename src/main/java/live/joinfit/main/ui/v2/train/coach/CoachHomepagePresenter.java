/*
 * Drives the coach homepage for the coach id given at construction. start fires the detail, tag
 * and store-name requests, and tells the view when that id matches the current user. The loaded
 * detail is cached in mCoachDetail, which concernClicked reads to choose between following and
 * unfollowing. Each follow change updates the view and the cached flag, then reloads the detail.
 * getQueryLeftCount runs only when called and routes the view to a query or payment screen based
 * on the remaining count.
 */
package live.joinfit.main.ui.v2.train.coach;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.coach.CoachMark;
import live.joinfit.main.entity.v2.train.CoachDetail;
import live.joinfit.main.entity.v2.user.coach.StoreInfo;
import live.joinfit.main.entity.v2.user.wallet.QueryLeftCount;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class CoachHomepagePresenter extends BasePresenter<CoachHomepageContract.IView>
        implements CoachHomepageContract.IPresenter {

    /**
     * Holds the last detail from getCoachDetail; it is null until that request first succeeds, so
     * concernClicked does nothing before then.
     */
    private CoachDetail mCoachDetail;
    private String mCoachId;

    CoachHomepagePresenter(CoachHomepageContract.IView mView, String coachId) {
        super(mView);
        this.mCoachId = coachId;
    }

    @Override
    public void start() {
        getCoachDetail();
        getCoachTags();
        getCoachStoreName();
        // TextUtils.equals treats two nulls as equal, so a null coach id with a null user id also
        // counts as the current user.
        if (TextUtils.equals(mCoachId, getUserId())) {
            mView.isMe();
        }
    }

    @Override
    public void concernClicked() {
        if (mCoachDetail != null) {
            // An isConcerned of 0 means not followed; any other value is treated as followed and
            // leads to unfollowing.
            if (mCoachDetail.getIsConcerned() == 0) {
                concern();
            } else {
                cancelConcern();
            }
        }
    }

    @Override
    public void cancelConcern() {
        mRepo.doCancelConcern(mCoachId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                mView.showConcernStatus(false);
                // Updating the cached flag at once keeps a quick second click correct until the
                // reload below replaces mCoachDetail.
                mCoachDetail.setIsConcerned(0);
                getCoachDetail();
            }
        });
    }

    @Override
    public void concern() {
        mRepo.doConcern(mCoachId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                mView.showConcernStatus(true);
                mCoachDetail.setIsConcerned(1);
                getCoachDetail();
            }
        });
    }

    @Override
    public void getCoachDetail() {
        mRepo.getCoachDetail(mCoachId, new AbsDataLoadAdapter<CoachDetail>() {
            @Override
            public void onLoadSucceed(CoachDetail data) {
                mCoachDetail = data;
                mView.showCoachDetail(data);
                // Only a value of exactly 1 shows as followed, whereas concernClicked treats every
                // nonzero value as followed.
                mView.showConcernStatus(data.getIsConcerned() == 1);
            }
        });
    }

    @Override
    public void getCoachTags() {
        mRepo.getCoachTags(mCoachId, new AbsDataLoadAdapter<CoachMark>() {
            @Override
            public void onLoadSucceed(CoachMark data) {
                // A null or empty mark list makes no view call, so any tags already shown stay.
                if (!TextUtils.isEmpty(data.getMarkList())) {
                    // String.split drops trailing empty pieces: "a,b," gives two tags, while
                    // "a,,b" gives three, the middle one with an empty label.
                    String[] mls = data.getMarkList().split(",");
                    List<TagList.TagBean> tags = new ArrayList<>();
                    for (String ml : mls) {
                        TagList.TagBean bean = new TagList.TagBean();
                        bean.setLabel(ml);
                        tags.add(bean);
                    }
                    mView.showCoachTags(tags);
                }
            }
        });
    }

    @Override
    public void getQueryLeftCount() {
        mRepo.getQueryLeftCount(mCoachId, new AbsDataLoadAdapter<QueryLeftCount>(mView) {
            @Override
            public void onLoadSucceed(QueryLeftCount data) {
                // For example, a count of 3 opens the query screen, while 0 opens payment with
                // isTip true.
                if (data.getLeftCount() > 0) {
                    mView.gotoQuery();
                } else {
                    mView.gotoPay(true);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                mView.gotoPay(false);
            }
        });
    }

    @Override
    public void getCoachStoreName() {
        mRepo.getCoachStore(mCoachId, new AbsDataLoadAdapter<StoreInfo>() {
            @Override
            public void onLoadSucceed(StoreInfo data) {
                mView.showCoachStoreName(data.getName());
            }

            // The empty override means a failed store lookup causes no view call here.
            @Override
            public void onFailed(String errorCode, String errorMsg) {
            }
        });
    }
}
