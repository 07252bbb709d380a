/*
 * Checks the text entered for one profile field, puts it into the request parameter named by the
 * field's UpdateType, and sends it through the repository. The view waits during the call, its
 * progress is hidden when the load completes, and a successful load reports back through
 * updateSuccess.
 */
package com.velrinex.main.ui.personal.info;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import java.util.HashMap;
import java.util.Map;

class UpdatePresenter extends BasePresenter<UpdateContract.IView> implements UpdateContract.IPresenter {

    private UpdateContract.IView.UpdateType mUpdateType;

    UpdatePresenter(UpdateContract.IView view, UpdateContract.IView.UpdateType updateType) {
        super(view);
        mUpdateType = updateType;
    }

    @Override
    public void updateInfo(String text) {
        // Null or empty text stops here with a tip, so no request is sent.
        if(TextUtils.isEmpty(text)) {
            mView.showTips("内容不能为空");
            return;
        }
        // The current nickname is sent with every update; for NICKNAME the switch below replaces
        // that entry with the new text.
        Map<String, Object> params = new HashMap<>();
        //默认把名字也加上
        params.put("nickname", mNickname);
        switch (mUpdateType) {
            case HEIGHT:
                // Numeric fields need text that parses as a decimal int, such as "170"; otherwise
                // Integer.valueOf throws before any request is made.
                params.put("height", Integer.valueOf(text));
                break;
            case WEIGHT:
                params.put("weight", Integer.valueOf(text));
                break;
            case BAG_WEIGHT:
                params.put("sandbagWeight", Integer.valueOf(text));
                break;
            case AREA:
                params.put("address", text);
                break;
            case COMMENT:
                params.put("comments", text);
                break;
            case NICKNAME:
                params.put("nickname", text);
                break;
        }
        // The waiting state set here is cleared in onComplete, not in onLoadSucceed.
        mView.waiting();
        mRepo.updateUserInfo(params, new AbsDataLoadAdapter<UserInfo>() {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideProgress();
            }

            @Override
            public void onLoadSucceed(UserInfo entity) {
                mView.updateSuccess();
            }
        });
    }

    @Override
    public void start() {

    }
}
