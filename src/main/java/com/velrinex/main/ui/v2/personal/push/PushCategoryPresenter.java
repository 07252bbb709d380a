/*
 * Loads and updates the user's push settings through mRepo and reports each category's state to
 * the view. start triggers the first load. A change is shown on the view only after the repository
 * reports success.
 */
package com.velrinex.main.ui.v2.personal.push;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.PushCategory;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.user.UserRemind;
import com.velrinex.main.repository.AbsDataLoadAdapter;

/**
 * 功能：推送设置 Presenter
 */
class PushCategoryPresenter extends BasePresenter<PushCategoryContract.IView> implements PushCategoryContract.IPresenter {

    PushCategoryPresenter(PushCategoryContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getUserReminding();
    }

    @Override
    public void getUserReminding() {
        mRepo.getUserReminding(new AbsDataLoadAdapter<UserRemind>() {
            @Override
            public void onLoadSucceed(UserRemind data) {
                // A null list leaves the switches as they are. Each entry becomes a category from
                // its type id and is shown checked only when isEnabled is exactly 1.
                if (data.getUserReminds() != null) {
                    for (UserRemind.RemindBean remind : data.getUserReminds()) {
                        mView.showRemindingStatus(PushCategory.fromValue(remind.getRemindingType().getRemindingTypeId())
                                , remind.getIsEnabled() == 1);
                    }
                }
            }
        });
    }

    @Override
    public void changeRemindingStatus(final PushCategory category, final boolean enable) {
        mRepo.updateRemindingStatus(category, enable, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                // The requested value is echoed back only here, so a failed update leaves the view
                // untouched by this callback.
                mView.showRemindingStatus(category, enable);
            }
        });
    }
}
