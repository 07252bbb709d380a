/*
 * Lets the user pick a plan's start date on a calendar and submits it through DatePresenter. The
 * plan id arrives in the launching intent under KEY_PLAN_ID. The next button formats the selected
 * day and calls doNext. The presenter answers through addPlanSuccess, which either returns the new
 * trainee plan id to the caller or opens MainActivity.
 */
package live.joinfit.main.ui.train.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Date;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.ui.main.MainActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.CalendarSelectorDecorator;

public class DateActivity extends BaseActivity<DateContract.IPresenter> implements DateContract.IView {
	@BindView(R.id.calendarView)
	MaterialCalendarView calendarView;

	/**
	 * Read once in initPreData; it is null if the caller did not put KEY_PLAN_ID.
	 */
	private String mPlanId;
	public final static String KEY_PLAN_ID = "PLAN_ID";
	/**
	 * Extra key under which addPlanSuccess returns the trainee plan id to the activity that
	 * started this one for a result.
	 */
	public final static String RET_PLAN_ID = "RET_PLAN_ID";

	@BindView(R.id.tv_head)
	AutoFitTextView tvHead;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_train_add_select_date;
	}

	@Override
	protected void initPreData(Intent intent) {
		mPlanId = intent.getStringExtra(KEY_PLAN_ID);
	}

	@Override
	protected void initView() {
		tvHead.setText("开始时间");
		calendarView.setSelectedDate(new Date());
		// Setting the minimum to now makes every day before today unselectable, so the submitted
		// start date is never in the past.
		calendarView.state().edit().setMinimumDate(new Date()).commit();
		calendarView.addDecorator(new CalendarSelectorDecorator());
	}

	@Override
	protected DateContract.IPresenter getPresenter() {
		return new DatePresenter(this);
	}

	@OnClick({R.id.iv_back, R.id.btn_next})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_next:
				// The pattern gives a two-digit day, two-digit month and four-digit year with no
				// separators. The presenter passes this string unchanged to the repository.
				String date = ConvertUtils.getDateString(calendarView.getSelectedDate().getCalendar().getTime(), "ddMMyyyy");
				mPresenter.doNext(mPlanId, date);
				break;
			case R.id.iv_back:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void waiting() {
		// Shows the shared waiting text while a request is in flight.
		showProgress(R.string.common_waiting);
	}

	@Override
	public void addPlanSuccess(final String traineePlanId) {
		// Both dialog listeners finish this screen. The first passes the new trainee plan id back
		// with RESULT_OK. The second starts MainActivity instead and leaves the result unset.
		showTips("添加成功");
		//is the user start at the begin date
		showDialog("立即开始训练?", new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				Intent intent = new Intent();
				intent.putExtra(RET_PLAN_ID, traineePlanId);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}, new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sweetAlertDialog) {
				Intent intent = new Intent(getThis(), MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
