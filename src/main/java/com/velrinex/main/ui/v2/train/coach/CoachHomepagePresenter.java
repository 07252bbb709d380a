/*
 * Loads one coach's detail, tags and store name for the id given at construction and pushes each
 * result to the view. mCoachDetail caches the last loaded detail, and the follow toggle reads and
 * updates its flag. getQueryLeftCount sends the user to the query screen or to payment depending
 * on the remaining count.
 */
package com.velrinex.main.ui.v2.train.coach;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.coach.CoachMark;
import com.velrinex.main.entity.v2.train.CoachDetail;
import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.velrinex.main.entity.v2.user.wallet.QueryLeftCount;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import java.util.ArrayList;
import java.util.List;

class CoachHomepagePresenter extends BasePresenter<CoachHomepageContract.IView> implements
        CoachHomepageContract.IPresenter {
    private String mCoachId;
    /**
     * Stays null until the first getCoachDetail succeeds, so concernClicked does nothing before
     * then.
     */
    private CoachDetail mCoachDetail;

    CoachHomepagePresenter(CoachHomepageContract.IView view, String coachId) {
        super(view);
        this.mCoachId = coachId;
    }

    @Override
    public void start() {
        getCoachDetail();
        getCoachTags();
        getCoachStoreName();
        // Compares with the logged-in user's id; TextUtils.equals also treats two null ids as
        // equal.
        if(TextUtils.equals(mCoachId,getUserId())){
            mView.isMe();
        }
    }

    @Override
    public void concernClicked() {
        if (mCoachDetail != null) {
            // A flag of 0 triggers follow; any other value, not just 1, triggers unfollow.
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
            public void onLoadSucceed(CommonResult commonResult) {
                mView.showConcernStatus(false);
                // The local flag is updated at once so a quick second click toggles correctly; the
                // detail is then reloaded, and that load overwrites the cache.
                mCoachDetail.setIsConcerned(0);
                getCoachDetail();
            }
        });
    }

    @Override
    public void concern() {
        mRepo.doConcern(mCoachId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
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
            public void onLoadSucceed(CoachDetail coachDetail) {
                mCoachDetail = coachDetail;
                mView.showCoachDetail(coachDetail);
                // Only a flag of exactly 1 shows as followed.
                mView.showConcernStatus(coachDetail.getIsConcerned() == 1);
            }
        });
    }

    @Override
    public void getCoachTags() {
        mRepo.getCoachTags(mCoachId, new AbsDataLoadAdapter<CoachMark>() {
            @Override
            public void onLoadSucceed(CoachMark coachMark) {
                // A null or empty mark list leaves the view's tags unchanged. Otherwise "a,b"
                // yields two tags, "a,b," also two, since split drops trailing empty pieces, and
                // ",a" yields an empty first tag.
                if (!TextUtils.isEmpty(coachMark.getMarkList())) {
                    List<TagList.TagBean> datas = new ArrayList<>();
                    String[] tags = coachMark.getMarkList().split(",");
                    for (String tag : tags) {
                        TagList.TagBean tagBean = new TagList.TagBean();
                        tagBean.setLabel(tag);
                        datas.add(tagBean);
                    }
                    mView.showCoachTags(datas);
                }
            }
        });
    }

    @Override
    public void getQueryLeftCount() {
        mRepo.getQueryLeftCount(mCoachId, new AbsDataLoadAdapter<QueryLeftCount>(mView) {
            @Override
            public void onLoadSucceed(QueryLeftCount queryLeftCount) {
                // A left count of 3 opens the query; 0 or below leads to payment with true.
                if (queryLeftCount.getLeftCount() > 0) {
                    mView.gotoQuery();
                } else {
                    mView.gotoPay(true);
                }
            }

            @Override
            public void onFailed(String code, String message) {
                // On failure the user is still sent to payment, but with false.
                mView.gotoPay(false);
            }
        });
    }

    @Override
    public void getCoachStoreName() {
        mRepo.getCoachStore(mCoachId, new AbsDataLoadAdapter<StoreInfo>() {
            @Override
            public void onLoadSucceed(StoreInfo storeInfo) {
                mView.showCoachStoreName(storeInfo.getName());
            }

            @Override
            public void onFailed(String code, String message) {
                // failures are ignored silently
            }
        });
    }
}
