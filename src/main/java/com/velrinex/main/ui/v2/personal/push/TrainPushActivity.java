/*
 * Shows and edits the training push time and days. The presenter fills the labels through
 * showRemindingTime and showTrainRemindingDate. The activity keeps the parsed hour and minute and
 * the day list, so the time picker and the day screen open with the current values. Picked values
 * go to the presenter rather than straight into the labels.
 */
package com.velrinex.main.ui.v2.personal.push;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.widget.AutoFitTextView;

import java.util.ArrayList;

/**
 * 功能：训练推送
 */
public class TrainPushActivity extends BaseActivity<TrainPushContract.IPresenter> implements TrainPushContract.IView {

    /**
     * Request code that identifies results returning from TrainPushDayActivity.
     */
    private static final int REQ_PUSH_DAY = 850;

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_push_time)
    TextView mTvPushTime;
    @BindView(R.id.tv_push_day)
    TextView mTvPushDay;

    @Override
    protected void initView() {
        mTvHead.setText("推送设置");
    }

    @Override
    public void showRemindingTime(String time) {
        mTvPushTime.setText(time);
        // Expects hour and minute separated by a colon: "07:30" gives hour 7 and minute 30. Text
        // without exactly one colon keeps the previous values, which start at 8 and 0, and an
        // unparsable part keeps its current value.
        String[] split = time.split(":");
        if (split.length == 2) {
            mHour = ConvertUtils.parseInt(split[0], mHour);
            mMinute = ConvertUtils.parseInt(split[1], mMinute);
        }
    }

    @Override
    public void showTrainRemindingDate(String value, ArrayList<String> data) {
        mTvPushDay.setText(value);
        mNumbers = data;
    }

    private int mHour = 8;
    private int mMinute = 0;
    /**
     * The last day list received from the presenter, null until showTrainRemindingDate runs, and
     * passed unchanged to the day screen.
     */
    private ArrayList<String> mNumbers;

    @Override
    protected TrainPushContract.IPresenter getPresenter() {
        return new TrainPushPresenter(this);
    }

    @OnClick({R.id.tv_push_time, R.id.ll_push_day})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_push_time:
                TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        mPresenter.updateRemindingTime(hourOfDay, minute);
                    }
                }, mHour, mMinute, true);
                dialog.show();
                break;
            case R.id.ll_push_day:
                startActivityForResult(TrainPushDayActivity.newIntent(mNumbers), REQ_PUSH_DAY);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the push days unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_PUSH_DAY) {
            mPresenter.updateTrainRemindingDate(TrainPushDayActivity.obtainReturnData(data));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_setting_time;
    }

}
