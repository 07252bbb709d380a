/*
 * Takes a recharge amount, shows its coin equivalent and starts a password-confirmed recharge. A
 * text watcher reduces the input to a positive whole number and posts it to mHandler. The
 * handler's callback asks the presenter to convert money to coins. mMoneyFormatting marks a
 * conversion as in flight: new input cancels it, and showCoin clears it. The recharge button opens
 * QueryPayWindow. Finishing the password sends the chosen method, the password and the amount to
 * the presenter, which answers through rechargeSuccess or rechargeFailed.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.RechargeType;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.KeyboardUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.PasswordInputView;
import com.velrinex.main.widget.window.QueryPayWindow;
import com.telbelix.base.util.BaseUtils;

import org.jetbrains.annotations.NotNull;

public class RechargeActivity extends BaseActivity<RechargeContract.IPresenter>
        implements RechargeContract.IView {

    /**
     * A zero delay still queues the message, so conversion runs on a later pass of the main loop
     * rather than inside the text callback.
     */
    private static final int EDIT_TEXT_CHANGED_DELAY = 0;

    /**
     * The same what code is used to post conversion requests and to remove any still pending.
     */
    private static final int HANDLER_MESSAGE_WHAT = 244;

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;

    @BindView(R.id.et_recharge_money)
    EditText mEtRechargeMoney;

    @BindView(R.id.tv_recharge_coin)
    TextView mTvRechargeCoin;

    @BindView(R.id.rg_recharge_way)
    RadioGroup mRgRechargeWay;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    private QueryPayWindow mQueryPayWindow;

    /**
     * Set when the handler starts a conversion. Cleared by showCoin or by any cancel in the text
     * watcher.
     */
    private boolean mMoneyFormatting = false;

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // While a conversion is still flagged, the message is dropped. Returning true marks it
            // handled either way.
            if (!mMoneyFormatting) {
                mMoneyFormatting = true;
                mPresenter.formatMoneyToCoin((String) message.obj);
            }
            return true;
        }
    });

    public static Intent newIntent() {
        Intent it = new Intent();
        it.setClassName(BaseUtils.getAppPackageName(), RechargeActivity.class.getName());
        return it;
    }

    @Override
    protected void initView() {
        mTvHead.setText("充值");
        mEtRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself while it rewrites the text, so its own setText calls
                // do not re-enter it. It is attached again at the end.
                mEtRechargeMoney.removeTextChangedListener(this);
                String input = s.toString();
                // 把小数点去掉再判断
                if (input.contains(".")) {
                    // Dots are removed, not treated as decimals. For example, "12.5" becomes 125.
                    input = input.replace(".", "");
                }
                // Clearing the field cancels any conversion, removes pending messages and blanks
                // both amounts.
                if (TextUtils.isEmpty(input)) {
                    if (mMoneyFormatting) {
                        mPresenter.cancelFormatting();
                        mMoneyFormatting = false;
                        mHandler.removeMessages(HANDLER_MESSAGE_WHAT);
                    }
                    mEtRechargeMoney.setText("");
                    mTvRechargeCoin.setText("");
                } else {
                    // Rewriting the parsed value also drops leading zeros. For example, "007"
                    // becomes "7".
                    int value = ConvertUtils.parseInt(input);
                    if (value > 0) {
                        mEtRechargeMoney.setText(String.valueOf(value));
                        Message msg = Message.obtain();
                        msg.what = HANDLER_MESSAGE_WHAT;
                        msg.obj = String.valueOf(value);
                        // Only the latest input should be converted. The older pending message is
                        // removed, and a running conversion is cancelled so the handler will not
                        // drop the new one.
                        mHandler.removeMessages(HANDLER_MESSAGE_WHAT);
                        if (mMoneyFormatting) {
                            mPresenter.cancelFormatting();
                            mMoneyFormatting = false;
                        }
                        mHandler.sendMessageDelayed(msg, EDIT_TEXT_CHANGED_DELAY);
                    } else {
                        // A value of zero or below resets both the amount and the coin text to 0.
                        mEtRechargeMoney.setText("0");
                        mTvRechargeCoin.setText("0");
                        if (mMoneyFormatting) {
                            mPresenter.cancelFormatting();
                            mMoneyFormatting = false;
                        }
                    }
                    // setText resets the caret, so it is moved back to the end for continued
                    // typing.
                    mEtRechargeMoney.setSelection(mEtRechargeMoney.length());
                }
                mEtRechargeMoney.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet_recharge;
    }

    @Override
    protected RechargeContract.IPresenter getPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public void showCoin(@NotNull String coin) {
        // 如果有数据返回，则没有取消
        mMoneyFormatting = false;
        mTvRechargeCoin.setText(coin);
    }

    @OnClick(R.id.btn_recharge)
    public void onClick() {
        KeyboardUtils.hideSoftInput(this);
        // The window and its callback are built once. The callback reads the radio group when the
        // password is completed, not when the button was pressed.
        if (mQueryPayWindow == null) {
            mQueryPayWindow = new QueryPayWindow(this, mLlContainer);
            mQueryPayWindow.setInputCallBack(new PasswordInputView.InputCallBack() {
                @Override
                public void onInputFinish(String password) {
                    // Any checked id other than the Alipay button, including no selection, is sent
                    // as WECHAT.
                    RechargeType type = (mRgRechargeWay.getCheckedRadioButtonId() ==
                            R.id.rb_recharge_alipay) ? RechargeType.ALIPAY : RechargeType.WECHAT;
                    mPresenter.recharge(type, password, getString(mEtRechargeMoney));
                }
            });
        }
        mQueryPayWindow.show();
    }

    @Override
    public void rechargeSuccess() {
        // The password entry is cleared before the window closes and the screen finishes.
        mQueryPayWindow.clear();
        mQueryPayWindow.dismiss();
        showTips("充值成功");
        finish();
    }

    @Override
    public void rechargeFailed() {
        // On failure the window stays open with the entry cleared, so the user can try again.
        mQueryPayWindow.clear();
    }
}
