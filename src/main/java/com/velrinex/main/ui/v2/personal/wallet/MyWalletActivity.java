/*
 * Shows the wallet balance and routes the user to recharge or to payment-password setup. The
 * presenter delivers the balance and a has-password flag through showBalance and showHasPassword.
 * The flag decides where the recharge button leads, and it is also handed to the WalletWindow
 * opened from the more icon. onRestart runs the presenter's start again, so data is refreshed when
 * the user comes back from another screen.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.window.WalletWindow;

public class MyWalletActivity extends BaseActivity<MyWalletContract.IPresenter>
        implements MyWalletContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;

    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    @BindView(R.id.iv_1)
    ImageView mIv1;

    @BindView(R.id.ll_wallet_root)
    LinearLayout mLlWalletRoot;

    /**
     * Stays false until the presenter reports otherwise. A recharge tap before the first load
     * therefore takes the password-setup path.
     */
    private boolean mHasPassword;

    private WalletWindow mWalletWindow;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected MyWalletContract.IPresenter getPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void initView() {
        mTvHead.setText("我的钱包");
        mIv1.setVisibility(View.VISIBLE);
        mIv1.setImageResource(R.drawable.ic_more);
    }

    @OnClick({R.id.tv_wallet_recharge, R.id.iv_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_recharge:
                if (mHasPassword) {
                    startActivity(RechargeActivity.newIntent());
                } else {
                    showTips("请先设置支付密码");
                    startActivity(VerifyPhoneActivity.newIntent(mHasPassword));
                }
                break;
            case R.id.iv_1:
                // The window exists only after the first showHasPassword call. Taps on the icon
                // before then do nothing.
                if (mWalletWindow != null) {
                    mWalletWindow.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the balance and password state after returning, for example from recharge or
        // password setup.
        mPresenter.start();
    }

    @Override
    public void showBalance(String balance) {
        mTvBalance.setText(balance);
    }

    @Override
    public void showHasPassword(boolean hasPassword) {
        mHasPassword = hasPassword;
        // The window is built once. Later reports only update its password flag.
        if (mWalletWindow == null) {
            mWalletWindow = new WalletWindow(this, mLlWalletRoot, hasPassword);
        } else {
            mWalletWindow.setHasPayPassword(hasPassword);
        }
    }
}
