/*
 * Loads, adds and removes a coach's personal tags through the repository and reports results to
 * the view. start requests the recommended tags and the coach's own tags; the coach's tags arrive
 * as one comma-separated string that is split into tag beans. addTag checks the label locally
 * before sending it. removeTag first asks the user to confirm and sends the removal only from the
 * dialog's confirm callback.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.text.TextUtils;

import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.coach.CoachMark;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class CoachSetTagPresenter extends BasePresenter<CoachSetTagContract.IView>
        implements CoachSetTagContract.IPresenter {

    CoachSetTagPresenter(CoachSetTagContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getRecommendTags();
        getTags();
    }

    @Override
    public void getRecommendTags() {
        mRepo.getCoachRecommendTag(new AbsDataLoadAdapter<TagList>() {
            @Override
            public void onLoadSucceed(TagList result) {
                // An empty recommendation list hides the section instead of showing an empty one.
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
        } else if (tag.length() > 6) {
            mView.showTips("标签不能多于6个字");
            return;
        }
        // mUserId comes from BasePresenter.
        mRepo.addCoachTag(mUserId, tag, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                // The bean is built from the submitted label rather than from the server reply,
                // which is used only as a success signal.
                TagList.TagBean tagBean = new TagList.TagBean();
                tagBean.setLabel(tag);
                mView.addTagSuccess(tagBean);
            }
        });
    }

    @Override
    public void removeTag(final int position, final String tag) {
        // The repository call happens only in the confirm callback, so cancelling leaves the tag
        // in place and reports nothing to the view.
        mView.showDialog("确定移除该标签?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                mRepo.removeCoachTag(mUserId, tag, new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        // Echoes the position captured at long-press time; the view uses it as a
                        // key, not as an index.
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
            public void onLoadSucceed(CoachMark coachMark) {
                // An empty mark string leaves the view untouched.
                if (!TextUtils.isEmpty(coachMark.getMarkList())) {
                    List<TagList.TagBean> tagBeans = new ArrayList<>();
                    // E.g. "a,b,c" gives three tags a, b and c; spaces are not trimmed, and
                    // String.split drops trailing empty pieces, so "a,b," gives two.
                    String[] tags = coachMark.getMarkList().split(",");
                    for (String tag : tags) {
                        TagList.TagBean tagBean = new TagList.TagBean();
                        tagBean.setLabel(tag);
                        tagBeans.add(tagBean);
                    }
                    mView.showTags(tagBeans);
                }
            }
        });
    }
}
