/*
 * Shows the wallet balance and whether a payment password is set, both pushed by
 * MyWalletPresenter, and handles the more icon and the recharge action. The WalletWindow is
 * created on the first password report and only updated after that, so the more icon does nothing
 * until that report arrives. Coming back to this screen through onRestart reloads the data, which
 * picks up a password set on another screen.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.window.WalletWindow;

public class MyWalletActivity extends BaseActivity<MyWalletContract.IPresenter> implements MyWalletContract.IView {
	
	@BindView(R.id.tv_head)
	AutoFitTextView mTvHead;
	@BindView(R.id.tv_balance)
	TextView mTvBalance;
	@BindView(R.id.iv_1)
	ImageView mIv1;
	@BindView(R.id.ll_wallet_root)
	LinearLayout mLlWalletRoot;
	private boolean mHasPassword;
	private WalletWindow mWalletWindow;
	
	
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
	
	@OnClick({R.id.iv_1,R.id.tv_wallet_recharge})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_1:
				if (mWalletWindow != null) {
					mWalletWindow.show();
				}
				break;
			case R.id.tv_wallet_recharge:
				// Recharge needs a payment password; without one the user sees a tip and is sent
				// to phone verification, with false passed along.
				if (mHasPassword) {
					startActivity(RechargeActivity.newIntent());
				} else {
					showTips("请先设置支付密码");
					startActivity(VerifyPhoneActivity.newIntent(mHasPassword));
				}
				break;
		}
	}
	
	@Override
	protected int getLayoutRes() {
		return R.layout.activity_my_wallet;
	}
	
	@Override
	public void showBalance(String balance) {
		mTvBalance.setText(balance);
	}
	
	@Override
	public void showHasPassword(boolean hasPassword) {
		this.mHasPassword = hasPassword;
		if (mWalletWindow == null) {
			mWalletWindow = new WalletWindow(this,mLlWalletRoot,hasPassword);
		} else {
			mWalletWindow.setHasPayPassword(hasPassword);
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// Reloads the balance and password state each time the activity comes back from the
		// stopped state.
		mPresenter.start();
	}
}
