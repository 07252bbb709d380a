/*
 * Checks one edited profile value, maps it to the request field chosen by the UpdateType given at
 * construction, and sends it through the repository. The view shows a waiting state before the
 * call and hides it when the call completes, and updateSuccess is reported only on a successful
 * load.
 */
package live.joinfit.main.ui.personal.info;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class UpdatePresenter extends BasePresenter<UpdateContract.IView> implements UpdateContract.IPresenter {
    private UpdateContract.IView.UpdateType mUpdateType;

    UpdatePresenter(UpdateContract.IView view, UpdateContract.IView.UpdateType updateType) {
        super(view);
        this.mUpdateType = updateType;
    }

    @Override
    public void updateInfo(String content) {
        // Empty or null text stops here, so no request is sent.
        if (TextUtils.isEmpty(content)) {
            mView.showTips("内容不能为空");
            return;
        }
        Map<String, Object> param = new HashMap<>();
        // the nickname is always sent along with the changed field
        param.put("nickname", mNickname);
        // For HEIGHT, WEIGHT and BAG_WEIGHT the text goes through Integer.valueOf, so "175"
        // becomes 175; text that is not a decimal integer throws NumberFormatException before any
        // request is made.
        switch (mUpdateType) {
            case NICKNAME:
                // Overwrites the nickname put above, so the new one is sent instead.
                param.put("nickname", content);
                break;
            case AREA:
                param.put("address", content);
                break;
            case HEIGHT:
                param.put("height", Integer.valueOf(content));
                break;
            case WEIGHT:
                param.put("weight", Integer.valueOf(content));
                break;
            case BAG_WEIGHT:
                param.put("sandbagWeight", Integer.valueOf(content));
                break;
            case COMMENT:
                param.put("comments", content);
                break;
            default:
                break;
        }

        mView.waiting();
        mRepo.updateUserInfo(param, new AbsDataLoadAdapter<UserInfo>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgress();
            }

            @Override
            public void onLoadSucceed(UserInfo data) {
                mView.updateSuccess();
            }
        });
    }

    @Override
    public void start() {

    }
}
