/*
 * Shows a weekday picker for training reminders. The caller passes day numbers through newIntent,
 * and initView converts each one to a weekday label and preselects it in the adapter. The save
 * action converts the selected labels back to numbers and returns them as the activity result,
 * which obtainReturnData reads. The back button finishes without setting a result, so the caller
 * gets RESULT_CANCELED and no list.
 */
package live.joinfit.main.ui.v2.personal.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.personal.TrainPushDayAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class TrainPushDayActivity extends BaseActivity {
	
	/**
	 * Extra key for the incoming day numbers; it has the same value as RET_NUMBERS, so the input
	 * and output intents use one key name.
	 */
	private static final String KEY_NUMBERS = "NUMBERS";
	
	private static final String RET_NUMBERS = "NUMBERS";
	
	@BindView(R.id.tv_head)
	AutoFitTextView mTvHead;
	@BindView(R.id.tv_right)
	TextView mTvRight;
	@BindView(R.id.rv_item)
	RecyclerView mRvItem;
	private TrainPushDayAdapter mDayAdapter;
	
	/**
	 * Builds an explicit intent by class name in this app's package; the list is stored as given,
	 * so its order and any duplicates reach initView unchanged.
	 */
	public static Intent newIntent(ArrayList<String> numbers) {
		Intent intent = new Intent();
		intent.setClassName(BaseUtils.getAppPackageName(), TrainPushDayActivity.class.getName());
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(KEY_NUMBERS, numbers);
		intent.putExtras(bundle);
		return intent;
	}
	
	public static List<String> obtainReturnData(Intent intent) {
		return intent.getStringArrayListExtra(RET_NUMBERS);
	}
	
	@Override
	protected IMVPPresenter getPresenter() {
		// No presenter: this screen keeps its whole state in the adapter.
		return null;
	}
	
	@Override
	protected void initView() {
		mTvHead.setText("规律运动提醒");
		mTvRight.setVisibility(View.VISIBLE);
		mTvRight.setText("保存");
		mDayAdapter = new TrainPushDayAdapter();
		mRvItem.setLayoutManager(new LinearLayoutManager(this));
		mRvItem.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(14.0F)).build());
		mRvItem.setAdapter(mDayAdapter);
		// The adapter works with weekday labels, not numbers, so each incoming number goes through
		// ConvertUtils before it is selected.
		ArrayList<String> numbers = getIntent().getStringArrayListExtra(KEY_NUMBERS);
		for (String number : numbers) {
			mDayAdapter.doSelect(ConvertUtils.getWeekdayByNumber(number));
		}
	}
	
	@OnClick({R.id.iv_back, R.id.tv_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_right:
				Intent intent = new Intent();
				// LinkedHashSet drops duplicate numbers but keeps the adapter's selection order;
				// for example, selections that map to 1, 3, 1 return [1, 3].
				Set<String> set = new LinkedHashSet<>();
				for (String weekDay : mDayAdapter.getSelectedData()) {
					set.add(ConvertUtils.getNumberByWeekday(weekDay));
				}
				intent.putStringArrayListExtra(RET_NUMBERS, new ArrayList<>(set));
				setResult(RESULT_OK, intent);
				finish();
				break;
		}
	}
	
	@Override
	protected int getLayoutRes() {
		return R.layout.activity_setting_push_day;
	}
}
