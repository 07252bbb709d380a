/*
 * Shows the result of a finished training: plan name, consumption, action time and points, all
 * read as strings from intent extras. newIntent builds the launch intent with these extras,
 * initPreData copies them into fields, and initData writes them into the views through formatted
 * string resources. The share text asks ResultPresenter to share the same values. Both the back
 * image and the close image finish the screen.
 */
package com.velrinex.main.ui.train.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.telbelix.base.util.BaseUtils;

public class ResultActivity extends BaseActivity<ResultContract.IPresenter> implements ResultContract.IView {

    public static final String KEY_NAME = "NAME";
    public static final String KEY_CONSUME = "CONSUME";
    public static final String KEY_POINT = "POINT";
    public static final String KEY_ACTION_TIME = "ACTION_TIME";

    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_action_time)
    TextView tvActionTime;

    private String mName;
    private String mConsume;
    private String mPoint;
    private String mActionTime;

    public static Intent newIntent(String name, String consume, String point, String actionTime) {
        Intent intent = new Intent();
        // The target is named by class name within the app's own package.
        intent.setClassName(BaseUtils.getAppPackageName(), ResultActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_CONSUME, consume);
        bundle.putString(KEY_POINT, point);
        bundle.putString(KEY_ACTION_TIME, actionTime);
        // All four values travel as strings; a null argument is stored as a null extra.
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_result;
    }

    @Override
    protected void initPreData(Intent intent) {
        mName = intent.getStringExtra(KEY_NAME);
        mConsume = intent.getStringExtra(KEY_CONSUME);
        mPoint = intent.getStringExtra(KEY_POINT);
        // A missing extra leaves its field null.
        mActionTime = intent.getStringExtra(KEY_ACTION_TIME);
    }

    @Override
    protected void initView() {
        // Resource 0 clears the back image, while iv_1 is shown as a close icon on a toolbar with
        // no background. The back view still finishes the screen when clicked.
        ivBack.setImageResource(0);
        iv1.setVisibility(View.VISIBLE);
        iv1.setImageResource(R.drawable.ic_close_primary);
        rlToolbar.setBackground(null);
    }

    @Override
    protected void initData() {
        // These reads depend on initPreData having filled the fields. The points value goes in as
        // is, with no format string.
        tvPlanName.setText(getString(R.string.plan_result_name, mName));
        tvConsume.setText(getString(R.string.plan_result_consume, mConsume));
        tvActionTime.setText(getString(R.string.plan_result_time, mActionTime));
        tvPoint.setText(mPoint);
    }

    @Override
    protected ResultContract.IPresenter getPresenter() {
        return new ResultPresenter(this);
    }

    @OnClick({R.id.tv_share, R.id.iv_back, R.id.iv_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                mPresenter.doShare();
                break;
            case R.id.iv_back:
            // Back and close share one path, finishing with no result set.
            case R.id.iv_1:
                finish();
                break;
            default:
                break;
        }
    }
}
