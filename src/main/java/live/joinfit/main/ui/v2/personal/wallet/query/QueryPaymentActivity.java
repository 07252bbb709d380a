/*
 * Drives the screen that pays for a coach consultation from the wallet balance. The presenter
 * loads the coach detail, which this view shows before the presenter checks the balance. The
 * presenter then calls showBalance and one of three branches: a set-password dialog, a recharge
 * dialog or the password popup. Entering a password calls pay, which answers with paySuccess or
 * payFailed. A dialog's cancel button or dismissing the popup closes the screen, and onRestart
 * reloads everything when the user returns.
 */
package live.joinfit.main.ui.v2.personal.wallet.query;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import io.rong.imkit.RongIM;

import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.train.CoachDetail;
import live.joinfit.main.ui.v2.personal.wallet.RechargeActivity;
import live.joinfit.main.ui.v2.personal.wallet.VerifyPhoneActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.PasswordInputView;
import live.joinfit.main.widget.window.QueryPayWindow;

public class QueryPaymentActivity extends BaseActivity<QueryPaymentContract.IPresenter> implements QueryPaymentContract.IView {
    private static final String KEY_COACH_ID = "COACH_ID";
    private static final String KEY_IS_CHATTING = "IS_CHATTING";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_coach_avatar)
    ImageView mIvCoachAvatar;
    @BindView(R.id.tv_coach_name)
    TextView mTvCoachName;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private QueryPayWindow mQueryPayWindow;
    private String mCoachId;
    private String mCoachAvatar;
    private String mCoachName;
    private String mPrettyAmount;
    /**
     * When this is true, a successful payment does not open a new private chat with the coach.
     */
    private boolean mIsChatting = false;

    public static Intent newIntent(String coachId, boolean isChatting) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), QueryPaymentActivity.class.getName());

        Bundle bundle = new Bundle();
        bundle.putString(KEY_COACH_ID, coachId);
        bundle.putBoolean(KEY_IS_CHATTING, isChatting);

        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_query_pay;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);

        mCoachId = intent.getStringExtra(KEY_COACH_ID);
        mIsChatting = intent.getBooleanExtra(KEY_IS_CHATTING, false);
    }

    @Override
    protected void initView() {
        mTvHead.setText("付款");
    }

    @Override
    public void showCoachDetail(CoachDetail detail) {
        mCoachAvatar = detail.getHeadPhotoUrl();
        mCoachName = detail.getNickname();
        // The amount shown is the whole number that ConvertUtils.parseInt returns for the
        // consultation cost, printed with %d. The presenter compares the balance against its own
        // double parse of the same cost.
        mPrettyAmount = String.format(Locale.CHINA, "%d", ConvertUtils.parseInt(detail.getCounselCost()));

        ImageLoader.get(this).displayAvatar(mCoachAvatar, mIvCoachAvatar);
        mTvCoachName.setText(mCoachName);
        mTvAmount.setText(mPrettyAmount);
    }

    /**
     * Returning from the set-password or recharge screen lands here, so the detail load, balance
     * load and branch check all run again with fresh data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getCoachDetail();
    }

    @Override
    protected QueryPaymentContract.IPresenter getPresenter() {
        return new QueryPaymentPresent(this, getIntent().getStringExtra(KEY_COACH_ID));
    }

    @Override
    public void whenPayPasswordNotSetup() {
        // The set-password action leaves this screen open, so onRestart re-checks when the user
        // comes back. Cancel ends the payment.
        showDialog("支付密码未设置", "去设置", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                startActivity(VerifyPhoneActivity.newIntent(false));
            }
        }, "取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }

    @Override
    public void whenBalanceNotEnough() {
        showDialog("当前余额不足", "去充值", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                startActivity(RechargeActivity.newIntent());
            }
        }, "取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }

    @Override
    public void paySuccess(String orderId) {
        showTips("支付成功");
        // The private chat with the coach is started only when the screen was not launched with
        // isChatting true.
        if (!mIsChatting) {
            RongIM.getInstance().startPrivateChat(this, mCoachId, mCoachName);
        }
        // The popup must exist here; this holds because pay is reached only from its input
        // callback. Dismissing it also fires the dismiss listener, which calls finish.
        mQueryPayWindow.dismiss();
        finish();
    }

    @Override
    public void payFailed() {
        // The popup is kept and only asked to clear its input, so a retry happens without a new
        // balance check.
        mQueryPayWindow.clear();
    }

    @Override
    public void showBalance(String balance) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("使用钱包余额支付，账户余额");
        // length marks where the balance starts. The prefix is 13 characters, so a balance of
        // "120" is coloured red over indices 13 to 16. The exclusive-exclusive flag keeps the
        // suffix appended next from taking the colour. balance must be non-null.
        int length = builder.length();
        builder.append(balance);
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FA0000")),
                length, balance.length() + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append("个健身币");
        mTvBalance.setText(builder);
    }

    @Override
    public void showPasswordInputWindow() {
        // The popup and its listeners are created once and reused, so later calls only show it
        // again.
        if (mQueryPayWindow == null) {
            mQueryPayWindow = new QueryPayWindow(getThis(), mLlContainer);
            mQueryPayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
            mQueryPayWindow.setInputCallBack(new PasswordInputView.InputCallBack() {
                @Override
                public void onInputFinish(String password) {
                    mPresenter.pay(password);
                }
            });
        }
        mQueryPayWindow.show();
    }

}
