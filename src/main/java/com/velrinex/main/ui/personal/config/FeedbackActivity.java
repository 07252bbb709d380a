/*
 * Screen that either submits general feedback or reports an article, chosen once from the
 * launching intent: a non-empty article id switches the title, hint, success tip and presenter
 * call into report mode. The send button hands the edit text's content to FeedbackPresenter, which
 * checks it and then calls back sendSuccess to show a tip and close the screen.
 */
package com.velrinex.main.ui.personal.config;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.IView {
    /**
     * Intent extra key for the article id; a caller that puts any non-empty value here opens the
     * screen in report mode.
     */
    public static final String KEY_ARTICLE_ID = "ARTICLE_ID";
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    private String mArticleId;
    private boolean isReport;

    @Override
    protected void initPreData(Intent intent) {
        mArticleId = intent.getStringExtra(KEY_ARTICLE_ID);
        // Null and "" both mean plain feedback, since TextUtils.isEmpty covers both cases.
        isReport = !TextUtils.isEmpty(mArticleId);
    }

    @Override
    protected void initView() {
        tvHead.setText(isReport ? "举报" : "意见反馈");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        etContent.setHint(isReport ? "请输入举报内容" : "请输入您的意见");
    }

    @Override
    protected FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void sendSuccess() {
        showTips(isReport ? "举报成功" : "感谢您的反馈");
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_feedback;
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                if (isReport) {
                    // Whether the text is empty is checked by the presenter, not here.
                    mPresenter.accusationArticle(mArticleId, getString(etContent));
                } else {
                    mPresenter.sendFeedback(getString(etContent));
                }
        }
    }
}
