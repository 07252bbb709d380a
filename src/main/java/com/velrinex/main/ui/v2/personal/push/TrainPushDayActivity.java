/*
 * Lets the user pick the weekdays for training reminders and returns the choice to the caller as
 * day-number strings. A caller launches it with newIntent, passing the numbers already chosen.
 * initView turns each number into a weekday label through ConvertUtils and preselects it in
 * TrainPushDayAdapter. The right-hand header text converts the adapter's selected labels back into
 * numbers, returns them with RESULT_OK and finishes. The back icon finishes without setting a
 * result, so the caller should read obtainReturnData only on RESULT_OK.
 */
package com.velrinex.main.ui.v2.personal.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.personal.TrainPushDayAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TrainPushDayActivity extends BaseActivity {

    /**
     * Extra key for the numbers passed in. It has the same string value as RET_NUMBERS, but that
     * one names the result extra.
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
     * The target is set by package and class name, so building the intent needs no Context.
     */
    public static Intent newIntent(ArrayList<String> numbers) {
        Intent it = new Intent();
        it.setClassName(BaseUtils.getAppPackageName(), TrainPushDayActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_NUMBERS, numbers);
        it.putExtras(bundle);
        return it;
    }

    /**
     * Reads the list that onClick stores under RET_NUMBERS.
     */
    public static List<String> obtainReturnData(Intent ret) {
        return ret.getStringArrayListExtra(RET_NUMBERS);
    }

    @Override
    protected void initView() {
        mTvHead.setText("规律运动提醒");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mDayAdapter = new TrainPushDayAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        mRvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(14))
                .build());
        mRvItem.setAdapter(mDayAdapter);
        // Each incoming number is mapped to the weekday label the adapter works with, then marked
        // as selected.
        ArrayList<String> numbers = getIntent().getStringArrayListExtra(KEY_NUMBERS);
        for (String number : numbers) {
            mDayAdapter.doSelect(ConvertUtils.getWeekdayByNumber(number));
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting_push_day;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // This screen has no presenter; all of its work stays inside the activity.
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                Intent it = new Intent();
                // A LinkedHashSet keeps the adapter's selection order and drops repeats. If two
                // labels map to the same number, it is returned once.
                Set<String> numSet = new LinkedHashSet<>();
                List<String> weekdays = mDayAdapter.getSelectedData();
                for (String day : weekdays) {
                    String num = ConvertUtils.getNumberByWeekday(day);
                    numSet.add(num);
                }
                // The set is copied into an ArrayList because putStringArrayListExtra accepts only
                // that type.
                it.putStringArrayListExtra(RET_NUMBERS, new ArrayList<>(numSet));
                setResult(RESULT_OK, it);
                finish();
                break;
            default:
                break;
        }
    }
}
