/*
 * Loads a coach's current and recommended tags on start, and adds or removes tags for the
 * inherited mUserId. Current tags arrive as one comma-separated string and are split into beans. A
 * new tag is checked locally, and once the server stores it, a bean built from the sent label goes
 * back to the view. Removal shows a confirmation dialog first and sends the request only after it
 * is confirmed.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.coach.CoachMark;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练基本标签presenter
 */

class CoachSetTagPresenter extends BasePresenter<CoachSetTagContract.IView> implements CoachSetTagContract.IPresenter {

    CoachSetTagPresenter(CoachSetTagContract.IView iView) {
        super(iView);
    }

    @Override
    public void start() {
        // Each load fills its own section, so neither depends on the other.
        getRecommendTags();
        getTags();
    }

    @Override
    public void getRecommendTags() {
        mRepo.getCoachRecommendTag(new AbsDataLoadAdapter<TagList>() {
            @Override
            public void onLoadSucceed(TagList result) {
                // An empty list hides the recommended section instead of showing it blank.
                if (CollectionUtils.isEmpty(result.getTagList())) {
                    mView.whenRecommendTagEmpty();
                } else {
                    mView.showRecommendTags(result.getTagList());
                }
            }
        });
    }

    @Override
    public void addTag(final String tag) {
        if (TextUtils.isEmpty(tag)) {
            mView.showTips("标签不能为空");
            return;
        }
        // The length is counted in Java chars, so "yoga" with 4 passes and a 7-letter tag such as
        // "running" is rejected.
        if (tag.length() > 6) {
            mView.showTips("标签不能多于6个字");
            return;
        }
        mRepo.addCoachTag(mUserId, tag, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                // The bean carries only the label, because the success result itself is not read.
                TagList.TagBean data = new TagList.TagBean();
                data.setLabel(tag);
                mView.addTagSuccess(data);
            }
        });
    }

    @Override
    public void removeTag(final int position, final String tag) {
        // Nothing is sent unless the dialog is confirmed, and the position is carried unchanged
        // through both callbacks.
        mView.showDialog("确定移除该标签?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                mRepo.removeCoachTag(mUserId, tag, new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        mView.removeTagSuccess(position);
                    }
                });
            }
        });
    }

    @Override
    public void getTags() {
        mRepo.getCoachTags(mUserId, new AbsDataLoadAdapter<CoachMark>() {
            @Override
            public void onLoadSucceed(CoachMark result) {
                // An empty string leaves the current list as it is and does not call whenTagEmpty.
                // Example: "yoga,boxing" becomes two beans. A trailing comma adds no tag, because
                // split drops trailing empty strings, but ",yoga" gives an empty first label.
                if (!TextUtils.isEmpty(result.getMarkList())) {
                    List<TagList.TagBean> data = new ArrayList<>();
                    for (String temp : result.getMarkList().split(",")) {
                        TagList.TagBean tag = new TagList.TagBean();
                        tag.setLabel(temp);
                        data.add(tag);
                    }
                    mView.showTags(data);
                }
            }
        });
    }
}
