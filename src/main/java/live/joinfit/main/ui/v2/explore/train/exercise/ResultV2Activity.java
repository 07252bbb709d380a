/*
 * Shows the summary after a finished training plan and lets the user close it or share it.
 * newIntent packs five caller-formatted strings into extras under the KEY_ constants, initPreData
 * reads them back, and initData puts them into the views together with the stored avatar and
 * nickname and builds the share title. The share button sends the same values, plus the stored
 * avatar and nickname, to ShareUtils with the training-result share URL. No presenter is used; all
 * data comes from the intent and local storage.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.ShareUrl;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.ShareUtils;
import live.joinfit.main.util.StorageUtils;

public class ResultV2Activity extends BaseActivity {
    private static final String KEY_FINISH_COUNT = "FINISH_COUNT";
    private static final String KEY_TIME = "TIME";
    private static final String KEY_CONSUME = "CONSUME";
    private static final String KEY_ACTION_COUNT = "ACTION_COUNT";
    private static final String KEY_PLAN_NAME = "PLAN_NAME";

    private String mFinishCount;
    private String mSecond;
    private String mConsume;
    private String mActionCount;
    private String mPlanName;
    /**
     * Built in initData and reused when sharing, so sharing depends on initData having run.
     */
    private String mShareTitle;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.tv_description)
    TextView mTvDescription;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_consume)
    TextView mTvConsume;
    @BindView(R.id.tv_action_count)
    TextView mTvActionCount;

    /**
     * Setting the class name with the app's package name targets this activity explicitly; the
     * seconds value travels under KEY_TIME.
     */
    public static Intent newIntent(String finishCount, String second, String consume, String actionCount, String planName) {
        Intent intent = new Intent();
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
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // An extra that was not supplied comes back as null.
        mFinishCount = intent.getStringExtra(KEY_FINISH_COUNT);
        mSecond = intent.getStringExtra(KEY_TIME);
        mConsume = intent.getStringExtra(KEY_CONSUME);
        mActionCount = intent.getStringExtra(KEY_ACTION_COUNT);
        mPlanName = intent.getStringExtra(KEY_PLAN_NAME);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTime.setText(mSecond);
        mTvConsume.setText(mConsume);
        mTvActionCount.setText(mActionCount);

        ImageLoader.get(this).displayMyAvatar(mIvAvatar);
        mTvNickname.setText(StorageUtils.getString("NICKNAME"));
        // With finishCount "3" and planName "Core", the two %s slots become 3 and Core; a null
        // value would print as the text null.
        mShareTitle = String.format(Locale.CHINA, "我在Joinfit完成了第%s次的 %s", mFinishCount, mPlanName);
        mTvDescription.setText(mShareTitle);

    }

    @Override
    protected void initView() {

    }

    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.btn_finish, R.id.btn_goto_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_goto_publish:
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("avatar", StorageUtils.getString("AVATAR"));
                paramsMap.put("nickName", StorageUtils.getString("NICKNAME"));
                // duration carries the same seconds string that is shown in mTvTime.
                paramsMap.put("duration", mSecond);
                paramsMap.put("cal", mConsume);
                paramsMap.put("actionNum", mActionCount);
                paramsMap.put("count", mFinishCount);
                paramsMap.put("train", mPlanName);
                ShareUtils.doShare(this, ShareUrl.TRAIN_RESULT.getValue(),
                        paramsMap, mShareTitle, "",
                        new ShareUtils.UMShareAdapter());
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_plan_result;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }
}
