/*
 * Shows a read-only receipt for a paid coach consultation, using only values passed in the
 * launching Intent. newIntent packs the coach id, avatar, name, amount and order number as String
 * extras, and initView reads them back under the same keys to fill the bound views. A tap on the
 * coach-info row reuses the coach id to open that coach's homepage. No presenter is attached, so
 * nothing here is loaded from the repository.
 */
package live.joinfit.main.ui.v2.personal.wallet.query;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.ui.v2.train.coach.CoachHomepageActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;

public class QueryPayResultActivity extends BaseActivity {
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
     * The Intent targets this class by explicit class name in the app's own package. Each argument
     * is stored as given, so the amount must already be in its display form because initView sets
     * it as text directly.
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
    protected void initView() {
        mTvHead.setText("账单详情");
        ImageLoader.get(this).displayAvatar(getIntent().getStringExtra(KEY_COACH_AVATAR), mIvCoachAvatar);
        mTvCoachName.setText(getIntent().getStringExtra(KEY_COACH_NAME));
        mTvAmount.setText(getIntent().getStringExtra(KEY_COACH_AMOUNT));
        // The create time comes from the device clock at the moment the screen is built, formatted
        // to minute precision. It is not a time carried in the Intent.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        mTvCreateTime.setText(dateFormat.format(new Date()));
        mTvOrderNo.setText(getIntent().getStringExtra(KEY_ORDER_NO));
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    /**
     * The tap is routed through CoachHomepageActivity.newIntent with the same coach id extra that
     * newIntent stored.
     */
    @OnClick(R.id.ll_coach_info)
    public void onClick() {
        Intent intent = CoachHomepageActivity.newIntent(getIntent().getStringExtra(KEY_COACH_ID));
        startActivity(intent);
    }
}
