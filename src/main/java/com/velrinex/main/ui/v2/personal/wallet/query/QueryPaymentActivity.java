/*
 * Runs the flow for paying a coach's consultation fee from the wallet balance. The presenter loads
 * the coach detail, which this view shows and keeps in fields. The presenter then loads the
 * balance and decides on exactly one next step: a dialog asking the user to set a pay password, a
 * dialog asking them to recharge, or the password input window. When the password is fully
 * entered, the window calls the presenter's pay. Success opens the result screen and closes this
 * one; failure clears the input so the user can retry. Returning to the activity runs the whole
 * chain again.
 */
package com.velrinex.main.ui.v2.personal.wallet.query;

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

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.train.CoachDetail;
import com.velrinex.main.ui.v2.personal.wallet.RechargeActivity;
import com.velrinex.main.ui.v2.personal.wallet.VerifyPhoneActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.PasswordInputView;
import com.velrinex.main.widget.window.QueryPayWindow;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import io.rong.imkit.RongIM;

import java.util.Locale;

public class QueryPaymentActivity extends BaseActivity<QueryPaymentContract.IPresenter> implements QueryPaymentContract.IView {

    /**
     * The extra keys must match between newIntent, initPreData and getPresenter, which reads the
     * coach id from the intent on its own.
     */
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

    private String mCoachId;
    /**
     * These values are empty until showCoachDetail runs. paySuccess forwards them to the result
     * screen, so a payment that finishes before the coach detail arrives would pass nulls.
     */
    private String mCoachAvatar;
    private String mCoachName;
    private String mPrettyAmount;
    /**
     * When true, the user came from an existing chat, so paySuccess skips opening a private chat
     * with the coach.
     */
    private boolean mIsChatting = false;

    /**
     * Created lazily on the first showPasswordInputWindow call and reused after that, so its
     * listeners are attached only once.
     */
    private QueryPayWindow mQueryPayWindow;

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
    protected void initPreData(Intent intent) {
        super.initPreData(intent);

        mCoachId = intent.getStringExtra(KEY_COACH_ID);
        mIsChatting = intent.getBooleanExtra(KEY_IS_CHATTING, false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_query_pay;
    }

    @Override
    protected QueryPaymentContract.IPresenter getPresenter() {
        // The coach id is read from the intent here rather than from mCoachId, because this call
        // may come before initPreData has stored it.
        return new QueryPaymentPresent(this, getIntent().getStringExtra(KEY_COACH_ID));
    }

    @Override
    public void whenPayPasswordNotSetup() {
        // Confirming goes to phone verification to set up the pay password and leaves this
        // activity open. Cancelling closes the payment screen.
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
        // Confirming opens recharge and keeps this activity, so onRestart can run the balance
        // check again when the user comes back.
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
    public void paySuccess(String orderNo) {
        showTips("支付成功");
        if (!mIsChatting) {
            // Opens a private chat with the coach only when payment was not started from a chat.
            // mCoachName is the nickname taken in showCoachDetail.
            RongIM.getInstance().startPrivateChat(this, mCoachId, mCoachName);
        }
        // The result screen gets the amount as formatted in showCoachDetail, so both screens show
        // the same figure.
        startActivity(QueryPayResultActivity.newIntent(mCoachId, mCoachAvatar, mCoachName, mPrettyAmount, orderNo));

        // Dismissing the window also calls finish through its dismiss listener, and finish is then
        // called again directly.
        mQueryPayWindow.dismiss();
        finish();
    }

    @Override
    public void payFailed() {
        // The window stays open with its input cleared, so the user can type the password again
        // without starting over.
        mQueryPayWindow.clear();
    }

    @Override
    public void showBalance(String balance) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("使用钱包余额支付，账户余额");

        // The span starts just after the fixed prefix. For example, the 13-character prefix with a
        // balance of "250" colours indices 13 to 16 red, and the trailing unit text that follows
        // is not coloured.
        int start = ssb.length();
        ssb.append(balance);
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the unit suffix, from taking on
        // the red colour.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FA0000")), start, start + balance.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append("个健身币");
        mTvBalance.setText(ssb);
    }

    @Override
    public void showCoachDetail(CoachDetail coachDetail) {
        mCoachAvatar = coachDetail.getHeadPhotoUrl();
        mCoachName = coachDetail.getNickname();
        // The cost is parsed as an int and printed with %d, so both the displayed and the
        // forwarded amount are whole numbers; for example, "30" becomes "30". The presenter
        // compares the balance against its own double parse of the same cost, not against this
        // string.
        mPrettyAmount = String.format(Locale.CHINA, "%d", ConvertUtils.parseInt(coachDetail.getCounselCost()));

        ImageLoader.get(this).displayAvatar(mCoachAvatar, mIvCoachAvatar);
        mTvCoachName.setText(mCoachName);
        mTvAmount.setText(mPrettyAmount);
    }

    @Override
    public void showPasswordInputWindow() {
        // Reuses the existing window so repeated balance checks, for example after onRestart, show
        // the same instance instead of stacking new ones.
        if (mQueryPayWindow == null) {
            mQueryPayWindow = new QueryPayWindow(getThis(), mLlContainer);
            mQueryPayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal, including the user closing the window without paying, ends
                    // the payment activity.
                    finish();
                }
            });

            mQueryPayWindow.setInputCallBack(new PasswordInputView.InputCallBack() {
                @Override
                public void onInputFinish(String input) {
                    // Fired once the password view reports the input is complete; the presenter
                    // sends the payment request with that password.
                    mPresenter.pay(input);
                }
            });
        }

        mQueryPayWindow.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from recharge or password setup reloads the coach detail, which in turn
        // reloads the balance and repeats the decision about which step to show.
        mPresenter.getCoachDetail();
    }

    @Override
    protected void initView() {
        mTvHead.setText("付款");
    }
}
