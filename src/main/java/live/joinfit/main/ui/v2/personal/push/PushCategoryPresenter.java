/*
 * Presenter for push category settings: start loads the user's reminders, and
 * changeRemindingStatus sends one change. Results reach the view through showRemindingStatus.
 */
package live.joinfit.main.ui.v2.personal.push;

import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.PushCategory;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.user.UserRemind;
import live.joinfit.main.repository.AbsDataLoadAdapter;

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
                List<UserRemind.RemindBean> reminds = data.getUserReminds();
                // A null reminder list ends the load quietly and leaves the switches unchanged.
                if (reminds == null) return;
                for (UserRemind.RemindBean remind : reminds) {
                    // The reminder type id is mapped through PushCategory.fromValue; isEnabled 1
                    // means on and any other value means off.
                    mView.showRemindingStatus(PushCategory.fromValue(remind.getRemindingType().getRemindingTypeId()),
                            remind.getIsEnabled() == 1);
                }
            }
        });
    }

    @Override
    public void changeRemindingStatus(final PushCategory category, final boolean isEnable) {
        mRepo.updateRemindingStatus(category, isEnable, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                // Runs only on success, so a failed update sends nothing back and the switch stays
                // where the user left it.
                mView.showRemindingStatus(category, isEnable);
            }
        });
    }
}
