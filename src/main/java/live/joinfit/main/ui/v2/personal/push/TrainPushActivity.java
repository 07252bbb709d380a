/*
 * Training reminder settings: shows the reminder time and the reminder weekdays. Tapping the time
 * opens a 24-hour TimePickerDialog; tapping the days opens TrainPushDayActivity for a result. The
 * chosen values go to the presenter. The presenter reports back through showRemindingTime and
 * showTrainRemindingDate. Those methods update the labels and cache the hour, minute and day
 * numbers that the next picker or day screen starts from.
 */
package live.joinfit.main.ui.v2.personal.push;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.widget.AutoFitTextView;

/**
 * 训练提醒设置
 */
public class TrainPushActivity extends BaseActivity<TrainPushContract.IPresenter> implements TrainPushContract.IView {
    /**
     * Request code that lets onActivityResult pick out results from the day picker.
     */
    private static final int REQ_PUSH_DAY = 850;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_push_time)
    TextView mTvPushTime;
    @BindView(R.id.tv_push_day)
    TextView mTvPushDay;
    /**
     * The picker's starting time is 08:00 until a time is loaded.
     */
    private int mHour = 8;
    private int mMinute;
    private ArrayList<String> mNumbers;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_setting_time;
    }

    @Override
    protected TrainPushContract.IPresenter getPresenter() {
        return new TrainPushPresenter(this);
    }

    @Override
    protected void initView() {
        mTvHead.setText("推送设置");
    }

    @Override
    public void showRemindingTime(String time) {
        mTvPushTime.setText(time);
        // Expects "H:mm", e.g. "07:30" sets mHour 7 and mMinute 30. A part that fails to parse
        // keeps its previous value. Any other number of parts, e.g. "07:30:00", leaves both
        // unchanged.
        String[] hourAndMinute = time.split(":");
        if (hourAndMinute.length == 2) {
            mHour = ConvertUtils.parseInt(hourAndMinute[0], mHour);
            mMinute = ConvertUtils.parseInt(hourAndMinute[1], mMinute);
        }
    }

    @OnClick({R.id.tv_push_time, R.id.ll_push_day})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_push_time:
                new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only sends the choice to the presenter; the label changes when
                        // showRemindingTime is called.
                        mPresenter.updateRemindingTime(hourOfDay, minute);
                    }
                }, mHour, mMinute, true).show();
                break;
            case R.id.ll_push_day:
                // Passes the cached day numbers, which stay null until showTrainRemindingDate has
                // run.
                startActivityForResult(TrainPushDayActivity.newIntent(mNumbers), REQ_PUSH_DAY);
                break;
        }
    }

    @Override
    public void showTrainRemindingDate(String week, ArrayList<String> dayNumbers) {
        mTvPushDay.setText(week);
        // Cached as the starting selection for the next TrainPushDayActivity launch.
        mNumbers = dayNumbers;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed (RESULT_OK) result for this request code reaches the presenter.
        if (resultCode == RESULT_OK && requestCode == REQ_PUSH_DAY)
            mPresenter.updateTrainRemindingDate(TrainPushDayActivity.obtainReturnData(data));
    }
}
