/*
 * Shares a training result. The avatar and nickname come from storage, and the duration,
 * consumption and plan name come from the result screen's intent. All of them go to ShareUtils
 * with the train-result share address.
 */
package com.velrinex.main.ui.train.plan;

import android.content.Intent;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ShareUrl;
import com.velrinex.main.util.ShareUtils;
import com.velrinex.main.util.StorageUtils;

import java.util.HashMap;
import java.util.Map;

class ResultPresenter extends BasePresenter<ResultContract.IView> implements ResultContract.IPresenter {

    ResultPresenter(ResultContract.IView view) {
        super(view);
    }

    /**
     * Nothing loads at start; work begins when share is tapped.
     */
    @Override
    public void start() {

    }

    @Override
    public void doShare() {
        // Shares the result the screen shows, from the same extras, as ResultV2Activity does.
        Intent intent = mView.getThis().getIntent();
        // Keys name each value for ShareUtils. A value is null when its extra or stored entry is
        // missing.
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", StorageUtils.getString("AVATAR"));
        map.put("nickName", StorageUtils.getString("NICKNAME"));
        map.put("duration", intent.getStringExtra(ResultActivity.KEY_ACTION_TIME));
        map.put("cal", intent.getStringExtra(ResultActivity.KEY_CONSUME));
        map.put("train", intent.getStringExtra(ResultActivity.KEY_NAME));
        // The plan name also serves as the share title, and the second text passed is an empty
        // string.
        ShareUtils.doShare(mView.getThis(), ShareUrl.TRAIN_RESULT.getValue(), map,
                intent.getStringExtra(ResultActivity.KEY_NAME), "", new ShareUtils.UMShareAdapter());
    }
}
