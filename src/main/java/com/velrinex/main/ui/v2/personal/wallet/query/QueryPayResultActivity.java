/*
 * Shows the bill details after a coach consultation payment succeeds. newIntent packs the coach
 * id, avatar URL, name, amount and order number as string extras. initView reads the display
 * values straight from the launching intent, so this screen does no loading of its own. Tapping
 * the coach row reads the coach id from the same intent and opens that coach's homepage.
 */
package com.velrinex.main.ui.v2.personal.wallet.query;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class QueryPayResultActivity extends BaseActivity {

    /**
     * Extra keys shared by newIntent and the getStringExtra reads below. Renaming one on only one
     * side makes that value arrive as null.
     */
    private static final String KEY_COACH_ID = "COACH_ID";
    private static final String KEY_COACH_AVATAR = "COACH_AVATAR";
    private static final String KEY_COACH_NAME = "COACH_NAME";
    private static final String KEY_COACH_AMOUNT = "COACH_AMOUNT";
    private static final String KEY_ORDER_NO = "ORDER_NO";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;

    @BindView(R.id.iv_coach_avatar)
    ImageView mIvCoachAvatar;

    @BindView(R.id.tv_coach_name)
    TextView mTvCoachName;

    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;

    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;

    /**
     * Callers must go through this factory, because the intent it builds targets this class by
     * name inside the app's own package.
     */
    public static Intent newIntent(String coachId, String coachAvatar, String coachName, String coachAmount, String orderNo) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), QueryPayResultActivity.class.getName());

        Bundle bundle = new Bundle();
        bundle.putString(KEY_COACH_ID, coachId);
        bundle.putString(KEY_COACH_AVATAR, coachAvatar);
        bundle.putString(KEY_COACH_NAME, coachName);
        bundle.putString(KEY_COACH_AMOUNT, coachAmount);
        bundle.putString(KEY_ORDER_NO, orderNo);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_query_pay_result;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // Returns no presenter: every value on this screen comes from intent extras, so there is
        // nothing to load.
        return null;
    }

    @Override
    protected void initView() {
        mTvHead.setText("账单详情");

        ImageLoader.get(this).displayAvatar(getIntent().getStringExtra(KEY_COACH_AVATAR), mIvCoachAvatar);
        mTvCoachName.setText(getIntent().getStringExtra(KEY_COACH_NAME));
        mTvAmount.setText(getIntent().getStringExtra(KEY_COACH_AMOUNT));
        // The time shown is the device clock when the screen is built, not a time taken from the
        // order. The format is "yyyy-MM-dd HH:mm", so it prints as 2-digit month and day with a
        // 24-hour clock.
        mTvCreateTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));

        mTvOrderNo.setText(getIntent().getStringExtra(KEY_ORDER_NO));
    }

    @OnClick(R.id.ll_coach_info)
    public void onClick() {
        // Uses the coach id extra rather than a stored field, so the homepage opens for the same
        // coach whose payment is shown.
        startActivity(CoachHomepageActivity.newIntent(getIntent().getStringExtra(KEY_COACH_ID)));
    }
}
