/*
 * Shows one RongIM chat screen with a counter of remaining paid consultations, and blocks input
 * once that counter runs out. The target id and the title come from the launching intent's data
 * URI. The id is passed to ConversationPresenter, which reports back through showLeftCount,
 * whenIsCoach and whenQueryLeftCountNotEnough. Each message that is sent successfully triggers
 * mPresenter.sentMessage() through a RongIM send listener, installed in initView and removed in
 * onDestroy. The mMask view does the blocking: at a count of zero it swallows touches and repeats
 * the used-up tip.
 */
package com.velrinex.main.ui.personal.rong;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.ui.personal.rong.ConversationContract.IPresenter;
import com.velrinex.main.ui.personal.rong.ConversationContract.IView;
import com.velrinex.main.ui.v2.personal.wallet.query.QueryPaymentActivity;
import com.velrinex.main.util.KeyboardUtils;
import com.velrinex.main.util.RongUtils;
import com.velrinex.main.widget.AutoFitTextView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.Locale;

/**
 * The suppression covers the touch listeners set on mMask, which consume events without calling
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class ConversationActivity extends BaseActivity<IPresenter> implements IView {

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rc_extension)
    RongExtension mRcExtension;
    @BindView(R.id.tv_query_count)
    TextView mTvQueryCount;
    @BindView(R.id.ll_query_count)
    LinearLayout mLlQueryCount;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(R.id.mask)
    View mMask;
    /**
     * Both are read from query parameters of the launching intent's data URI, and both stay null
     * if the intent or its data is missing.
     */
    private String mTitle;
    private String mUserId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initPreData(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getData() == null) {
            return;
        }

        // For data ending in ?title=A&targetId=42, mTitle becomes "A" and mUserId becomes "42"; a
        // missing parameter gives null.
        mTitle = intent.getData().getQueryParameter("title");
        mUserId = intent.getData().getQueryParameter("targetId");
    }

    @Override
    protected void initView() {
        tvHead.setText(mTitle);

        // The listener is set on the RongIM singleton, so it replaces any listener set elsewhere
        // and must be cleared in onDestroy to stop callbacks into this finished activity.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Only messages with status SENT refresh the count; failed sends leave it as it
                // is.
                if (message.getSentStatus() == Message.SentStatus.SENT) {
                    mPresenter.sentMessage();
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        RongIM.getInstance().setSendMessageListener(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Connects only when no connection exists, so reopening the screen does not start a second
        // connect.
        if (!RongUtils.isConnected()) {
            RongUtils.connect();
        }
    }

    @Override
    protected IPresenter getPresenter() {
        // The presenter gets mUserId as it is at this call, so it receives null if initPreData
        // returned early or has not run yet.
        return new ConversationPresenter(this, mUserId);
    }

    @Override
    public boolean isHideKeyboardByTouch() {
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        KeyboardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void showLeftCount(int leftCount) {

        // With leftCount 3 the line reports three remaining consultations; Locale.CHINA fixes how
        // the number is formatted.
        mTvQueryCount.setText(String.format(Locale.CHINA, "您还可以咨询%d次", leftCount));

        mTvBuyCount.setVisibility(leftCount == 0 ? View.VISIBLE : View.GONE);

        // A positive count removes the mask listener so touches reach the input. Otherwise the
        // mask consumes every touch by returning true, and it shows the tip once per press, on
        // ACTION_DOWN.
        if (leftCount > 0) {
            mMask.setOnTouchListener(null);
        } else {
            mMask.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showTips("您的咨询次数已用完,请重新购买");
                }
                return true;
            });
        }


        // The count bar, which opens payment through onViewClick, is enabled only when nothing
        // remains.
        mLlQueryCount.setEnabled(leftCount <= 0);


    }

    @Override
    public void whenQueryLeftCountNotEnough() {
        // Besides showing the tip, this closes the extension panel and the keyboard so no further
        // input stays open, then redraws the bar as for a count of 0.
        showTips("您的咨询次数已用完,请重新购买");
        mMask.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showTips("您的咨询次数已用完,请重新购买");
            }
            return true;
        });
        mRcExtension.collapseExtension();
        mLlQueryCount.setEnabled(true);
        KeyboardUtils.hideSoftInput(this);

        showLeftCount(0);
    }

    @Override
    public void whenIsCoach() {
        // This is the only place that shows the count bar, and nothing here hides it, so non-coach
        // chats keep the layout's own visibility.
        mLlQueryCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an expanded input extension; only a further press leaves the screen.
        if (mRcExtension.isExtensionExpanded()) {
            mRcExtension.collapseExtension();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads coach status and count each time the activity comes back from being stopped, for
        // example after the payment screen opened by onViewClick.
        mPresenter.getTargetIsCoach();
    }

    @OnClick(R.id.ll_query_count)
    public void onViewClick() {
        startActivity(QueryPaymentActivity.newIntent(mUserId, true));
    }
}
