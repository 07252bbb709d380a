/*
 * Lets the user enter a whole recharge amount, shows the matching coin value, and starts a payment
 * after the password is entered. Each text change cleans up the field and queues a message on
 * mHandler, which asks the presenter to convert the amount. mMoneyFormatting stays true until
 * showCoin arrives, so a newer edit cancels the running conversion before it queues its own.
 * Pressing recharge hides the keyboard and shows a password window. Finishing the password sends
 * the chosen channel, the password and the amount to the presenter, which answers through
 * rechargeSuccess or rechargeFailed.
 */
package live.joinfit.main.ui.v2.personal.wallet;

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

import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.RechargeType;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.KeyboardUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.PasswordInputView;
import live.joinfit.main.widget.window.QueryPayWindow;

import org.jetbrains.annotations.NotNull;

public class RechargeActivity extends BaseActivity<RechargeContract.IPresenter> implements RechargeContract.IView {
	
	/**
	 * Message code for queued conversions, so removeMessages can drop a pending one before a new
	 * edit queues its own.
	 */
	private static final int HANDLER_MESSAGE_WHAT = 0xf4;
	/**
	 * Zero delay: the message still runs on a later pass of the main looper, after the current
	 * text change has finished.
	 */
	private static final int EDIT_TEXT_CHANGED_DELAY = 0;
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
	private boolean mMoneyFormatting = false;
	// Starts the money-to-coin conversion unless one is already running
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (!mMoneyFormatting) {
				mMoneyFormatting = true;
				mPresenter.formatMoneyToCoin((String) msg.obj);
			}
			return true;
		}
	});
	
	public static Intent newIntent() {
		Intent intent = new Intent();
		intent.setClassName(BaseUtils.getAppPackageName(), RechargeActivity.class.getName());
		return intent;
	}
	
	@Override
	protected RechargeContract.IPresenter getPresenter() {
		return new RechargePresenter(this);
	}
	
	@Override
	protected void initView() {
		mTvHead.setText("充值");
		mEtRechargeMoney.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Detach while rewriting the text so setText does not re-enter this watcher
				mEtRechargeMoney.removeTextChangedListener(this);
				String amount = charSequence.toString();
				// Dots are stripped rather than rejected, so "1.5" becomes "15" and only whole
				// amounts remain.
				if (amount.contains(".")) {
					amount = amount.replace(".", "");
				}
				// An emptied field clears both texts and cancels any pending or running
				// conversion.
				if (TextUtils.isEmpty(amount)) {
					if (mMoneyFormatting) {
						mPresenter.cancelFormatting();
						mMoneyFormatting = false;
						mHandler.removeMessages(HANDLER_MESSAGE_WHAT);
					}
					mEtRechargeMoney.setText("");
					mTvRechargeCoin.setText("");
				} else {
					int money = ConvertUtils.parseInt(amount);
					if (money > 0) {
						// The field is rewritten from the parsed value, and the message carries
						// that same string to the handler.
						mEtRechargeMoney.setText(String.valueOf(money));
						Message message = Message.obtain();
						message.what = HANDLER_MESSAGE_WHAT;
						message.obj = String.valueOf(money);
						// Only the newest amount stays queued; a running conversion for an older
						// amount is cancelled before this one is sent.
						mHandler.removeMessages(HANDLER_MESSAGE_WHAT);
						if (mMoneyFormatting) {
							mPresenter.cancelFormatting();
							mMoneyFormatting = false;
						}
						mHandler.sendMessageDelayed(message, EDIT_TEXT_CHANGED_DELAY);
					} else {
						// A value that is not positive shows 0 in both texts and queues no
						// conversion.
						mEtRechargeMoney.setText("0");
						mTvRechargeCoin.setText("0");
						if (mMoneyFormatting) {
							mPresenter.cancelFormatting();
							mMoneyFormatting = false;
						}
					}
					
					// setText puts the cursor back at the start, so it is moved to the end to let
					// typing continue.
					mEtRechargeMoney.setSelection(mEtRechargeMoney.length());
				}
				mEtRechargeMoney.addTextChangedListener(this);
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				
			}
		});
	}
	
	@OnClick({R.id.btn_recharge})
	public void onClick() {
		KeyboardUtils.hideSoftInput(this);
		// The window and its callback are built once and reused; the callback reads the checked
		// radio button only when the password is finished, so the channel chosen at that moment is
		// used.
		if (mQueryPayWindow == null) {
			mQueryPayWindow = new QueryPayWindow(this, mLlContainer);
			mQueryPayWindow.setInputCallBack(new PasswordInputView.InputCallBack() {
				@Override
				public void onInputFinish(String password) {
					// Any state other than the Alipay button being checked, including no selection
					// at all, is sent as WECHAT.
					RechargeType rechargeType = mRgRechargeWay.getCheckedRadioButtonId() == R.id.rb_recharge_alipay
							? RechargeType.ALIPAY
							: RechargeType.WECHAT;
					mPresenter.recharge(rechargeType, password, getString(mEtRechargeMoney));
				}
			});
		}
		mQueryPayWindow.show();
	}
	
	@Override
	protected int getLayoutRes() {
		return R.layout.activity_wallet_recharge;
	}
	
	@Override
	public void showCoin(@NotNull String coin) {
		// Clears the flag so the next edit does not try to cancel a conversion that has already
		// finished.
		mMoneyFormatting = false;
		mTvRechargeCoin.setText(coin);
	}
	
	@Override
	public void rechargeSuccess() {
		mQueryPayWindow.clear();
		mQueryPayWindow.dismiss();
		showTips("充值成功");
		finish();
	}
	
	@Override
	public void rechargeFailed() {
		mQueryPayWindow.clear();
	}
}
