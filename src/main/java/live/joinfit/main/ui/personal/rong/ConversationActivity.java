/*
 * Shows a one-to-one RongIM chat screen and, when the peer is a coach, tracks how many paid
 * queries remain. The header title and peer id come from the launching intent's data URI. Each
 * message the library reports as sent goes to the presenter, which answers through showLeftCount
 * and whenQueryLeftCountNotEnough. Those calls toggle the touch-blocking mask, the buy hint and
 * the clickable count row. The send listener is set on the shared RongIM instance in initView and
 * cleared in onDestroy, and the count is reloaded on every onRestart.
 */
package live.joinfit.main.ui.personal.rong;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.ui.v2.personal.wallet.query.QueryPaymentActivity;
import live.joinfit.main.util.KeyboardUtils;
import live.joinfit.main.util.RongUtils;
import live.joinfit.main.widget.AutoFitTextView;

@SuppressLint("ClickableViewAccessibility")
public class ConversationActivity extends BaseActivity<ConversationContract.IPresenter> implements ConversationContract.IView {

    @BindView(R.id.head)
    AutoFitTextView tvHead;

    private String mUserId;
    private String mTitle;

    @Override
    protected void initPreData(Intent intent) {
        // With no intent or no data URI both fields stay null, so the header is blank and the
        // presenter gets a null user id.
        if (intent == null || (intent.getData()) == null) return;
        mTitle = intent.getData().getQueryParameter("title");
        mUserId = intent.getData().getQueryParameter("targetId");
    }

    @Override
    protected void initView() {
        tvHead.setText(mTitle);
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Only messages that reached SENT status are reported, so a failed send does not
                // use up a query.
                if (message.getSentStatus() == Message.SentStatus.SENT) {
                    mPresenter.sentMessage();
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // RongIM.getInstance() returns one shared instance, so the listener, which reaches this
        // activity's presenter, is removed before the activity goes away.
        RongIM.getInstance().setSendMessageListener(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Connects only when no connection is up, so reopening the screen does not call connect
        // again.
        if (!RongUtils.isConnected()) {
            RongUtils.connect();
        }
    }

    @Override
    protected ConversationContract.IPresenter getPresenter() {
        return new ConversationPresenter(this, mUserId);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_conversation;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @BindView(R.id.rc_extension)
    RongExtension mRcExtension;

    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;

    @BindView(R.id.tv_query_count)
    TextView mTvQueryCount;

    @BindView(R.id.ll_query_count)
    LinearLayout mLlQueryCount;

    @BindView(R.id.mask)
    View mMask;


    @Override
    public void showLeftCount(int leftCount) {
        mTvQueryCount.setText(String.format(Locale.CHINA, "您还可以咨询%d次", leftCount));
        // Example: leftCount 3 shows the count, hides the buy hint, lets touches through the mask
        // and disables the row. leftCount 0 shows the buy hint, makes the mask eat every touch and
        // enables the row. A negative count blocks like 0 but keeps the buy hint hidden, since
        // only exactly 0 shows it.
        mTvBuyCount.setVisibility(leftCount == 0 ? View.VISIBLE : View.GONE);
        if (leftCount > 0) {
            mMask.setOnTouchListener(null);
        } else {
            // The mask swallows touches so no more messages can be typed
            //触摸时
            mMask.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showTips("您的咨询次数已用完,请重新购买");
                }
                // Returning true consumes the whole gesture, not just the down event, so nothing
                // under the mask receives it.
                return true;
            });
        }
        mLlQueryCount.setEnabled(leftCount > 0 ? false : true);
    }

    @Override
    public void whenQueryLeftCountNotEnough() {
        showTips("您的咨询次数已用完,请重新购买");
        //触摸时
        mMask.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showTips("您的咨询次数已用完,请重新购买");
            }
            return true;
        });
        // Closes the extension panel and the keyboard so neither stays open behind the blocking
        // mask.
        mRcExtension.collapseExtension();
        mLlQueryCount.setEnabled(true);
        KeyboardUtils.hideSoftInput(this);
        showLeftCount(0);
    }

    @Override
    public void whenIsCoach() {
        mLlQueryCount.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isHideKeyboardByTouch() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open extension panel; only a second press leaves the screen.
        if (mRcExtension.isExtensionExpanded()) {
            mRcExtension.collapseExtension();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the count on return, for example from the payment screen opened by onViewClick.
        mPresenter.getTargetIsCoach();
    }

    @OnClick(R.id.ll_query_count)
    public void onViewClick() {
        startActivity(QueryPaymentActivity.newIntent(mUserId, true));
    }
}
