/*
 * Shows the summary of a finished training session and lets the user share it. newIntent packs
 * five strings into extras, and initPreData reads them back. initData writes them into the views
 * along with the stored avatar and nickname, and builds mShareTitle from the finish count and the
 * plan name. The finish button closes the screen. The publish button passes the same values, plus
 * the avatar and nickname, to ShareUtils with that title.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.ShareUrl;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.ShareUtils;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ResultV2Activity extends BaseActivity {
    /**
     * These extra keys are shared by newIntent and initPreData, and every value travels as a
     * string.
     */
    private static final String KEY_FINISH_COUNT = "FINISH_COUNT";
    private static final String KEY_TIME = "TIME";
    private static final String KEY_CONSUME = "CONSUME";
    private static final String KEY_ACTION_COUNT = "ACTION_COUNT";
    private static final String KEY_PLAN_NAME = "PLAN_NAME";

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_consume)
    TextView mTvConsume;
    @BindView(R.id.tv_action_count)
    TextView mTvActionCount;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_description)
    TextView mTvDescription;

    private String mFinishCount;
    private String mSecond;
    private String mConsume;
    private String mActionCount;
    private String mPlanName;
    private String mShareTitle;

    public static Intent newIntent(String finishCount, String second, String consume, String actionCount, String planName) {
        Intent intent = new Intent();
        // The target is named by package and class name rather than by a Context, so callers need
        // none to build the intent.
        intent.setClassName(BaseUtils.getAppPackageName(), ResultV2Activity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FINISH_COUNT, finishCount);
        bundle.putString(KEY_TIME, second);
        bundle.putString(KEY_CONSUME, consume);
        bundle.putString(KEY_ACTION_COUNT, actionCount);
        bundle.putString(KEY_PLAN_NAME, planName);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // There is no presenter, because the screen only displays and shares its intent data.
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_plan_result;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        mFinishCount = intent.getStringExtra(KEY_FINISH_COUNT);
        // The TIME extra holds the duration text. It is shown and shared exactly as given, with no
        // unit conversion.
        mSecond = intent.getStringExtra(KEY_TIME);
        mConsume = intent.getStringExtra(KEY_CONSUME);
        mActionCount = intent.getStringExtra(KEY_ACTION_COUNT);
        mPlanName = intent.getStringExtra(KEY_PLAN_NAME);
    }

    /**
     * Views are filled in initData instead.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        mTvTime.setText(mSecond);
        mTvConsume.setText(mConsume);
        mTvActionCount.setText(mActionCount);
        ImageLoader.get(this).displayMyAvatar(mIvAvatar);
        mTvNickname.setText(StorageUtils.getString("NICKNAME"));

        // The finish count goes in the first slot and the plan name in the second. A missing extra
        // prints as "null".
        mShareTitle = String.format(Locale.CHINA, "我在Joinfit完成了第%s次的 %s", mFinishCount, mPlanName);
        mTvDescription.setText(mShareTitle);
    }

    @OnClick({R.id.btn_finish, R.id.btn_goto_publish})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_goto_publish:
                // The map carries the stored avatar and nickname plus the intent values, each
                // under the key the share call receives.
                Map<String, Object> map = new HashMap<>();
                map.put("avatar", StorageUtils.getString("AVATAR"));
                map.put("nickName", StorageUtils.getString("NICKNAME"));
                map.put("duration", mSecond);
                map.put("cal", mConsume);
                map.put("actionNum", mActionCount);
                map.put("count", mFinishCount);
                map.put("train", mPlanName);
                // Uses mShareTitle, so initData must have run before this tap.
                ShareUtils.doShare(this, ShareUrl.TRAIN_RESULT.getValue(), map, mShareTitle, "", new ShareUtils.UMShareAdapter());
                break;
        }
    }
}
