/*
 * Shows a finished training's summary: plan name, consumption, action time and points. newIntent
 * packs the four strings into extras under the KEY_ constants, and initPreData reads them back
 * into fields. initData places them in the views, the first three through format strings and the
 * points as they are. initView turns the toolbar into a transparent bar with a close icon.
 */
package live.joinfit.main.ui.train.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;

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

	/**
	 * Builds an explicit intent from the app package name and this class name. The caller starts
	 * it; no context is needed to build it.
	 */
	public static Intent newIntent(String name, String consume, String point, String actionTime) {
		Intent intent = new Intent();
		intent.setClassName(BaseUtils.getAppPackageName(), ResultActivity.class.getName());
		Bundle arg = new Bundle();
		arg.putString(KEY_NAME, name);
		arg.putString(KEY_CONSUME, consume);
		arg.putString(KEY_POINT, point);
		arg.putString(KEY_ACTION_TIME, actionTime);
		intent.putExtras(arg);
		return intent;
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_train_result;
	}

	@Override
	protected void initPreData(Intent intent) {
		// A missing extra leaves its field null, and initData does no null check.
		mName = intent.getStringExtra(KEY_NAME);
		mConsume = intent.getStringExtra(KEY_CONSUME);
		mPoint = intent.getStringExtra(KEY_POINT);
		mActionTime = intent.getStringExtra(KEY_ACTION_TIME);
	}

	@Override
	protected void initView() {
		// Resource id 0 clears the back icon's image, and the visible iv_1 close icon takes its
		// place. iv_back still finishes the screen if tapped.
		ivBack.setImageResource(0);
		iv1.setVisibility(View.VISIBLE);
		iv1.setImageResource(R.drawable.ic_close_primary);
		// Removing the background leaves the toolbar transparent over the page.
		rlToolbar.setBackground(null);
	}

	@Override
	protected void initData() {
		tvPlanName.setText(getString(R.string.plan_result_name, mName));
		tvConsume.setText(getString(R.string.plan_result_consume, mConsume));
		tvActionTime.setText(getString(R.string.plan_result_time, mActionTime));
		// Points are shown unformatted.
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
			// The back and close icons share one branch, so either one just closes the screen.
			case R.id.iv_1:
				finish();
				break;
			default:
				break;
		}
	}
}
