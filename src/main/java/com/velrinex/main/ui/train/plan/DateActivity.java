/*
 * Lets the user pick a start date for a training plan, no earlier than today, and add the plan
 * through DatePresenter. The plan id arrives as an intent extra in initPreData. The next button
 * formats the selected day and hands it with the id to doNext. The presenter calls addPlanSuccess
 * once the repository call succeeds. The dialog that follows either returns the new trainee plan
 * id to the caller as a RESULT_OK result or opens MainActivity, and this screen finishes in both
 * cases.
 */
package com.velrinex.main.ui.train.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.CalendarSelectorDecorator;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Date;

public class DateActivity extends BaseActivity<DateContract.IPresenter> implements DateContract.IView {

    /**
     * Key of the incoming plan id extra; the opening screen puts the id under this key.
     */
    public static final String KEY_PLAN_ID = "PLAN_ID";
    /**
     * Key under which the new trainee plan id goes back to the opening screen with RESULT_OK.
     */
    public static final String RET_PLAN_ID = "RET_PLAN_ID";

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;

    private String mPlanId;

    @Override
    protected void initPreData(Intent intent) {
        // A missing extra leaves mPlanId null, and that null is passed on to doNext unchanged.
        mPlanId = intent.getStringExtra(KEY_PLAN_ID);
    }

    @Override
    protected void initView() {
        // The header reads "start time".
        tvHead.setText("开始时间");
        // Today is preselected and also set as the minimum date, so earlier days cannot be picked
        // and next has a date to read from the start.
        calendarView.setSelectedDate(new Date());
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
            case R.id.iv_back:
                finish();
                break;
            // The selected day is formatted with the pattern ddMMyyyy: two-digit day, two-digit
            // month, four-digit year. The fifth of March gives 0503 followed by the year, and the
            // presenter sends this string along with the plan id.
            case R.id.btn_next:
                //开始选择的日期
                String time = ConvertUtils.getDateString(calendarView.getSelectedDate().getCalendar().getTime(), "ddMMyyyy");
                mPresenter.doNext(mPlanId, time);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_add_select_date;
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    @Override
    public void addPlanSuccess(final String traineePlanId) {
        // Shows an "added successfully" tip, then asks whether to start training now.
        showTips("添加成功");
        //成功后提示
        showDialog("立即开始训练?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                //返回
                Intent intent = new Intent();
                // The first listener hands back the trainee program id that the presenter took
                // from the add result, so the opening screen receives the plan just created.
                intent.putExtra(RET_PLAN_ID, traineePlanId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The second listener opens MainActivity instead, and no result is set, so the
                // opening screen gets the default RESULT_CANCELED.
                Intent intent = new Intent(getThis(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
