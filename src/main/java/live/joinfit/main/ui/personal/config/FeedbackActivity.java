/*
 * Screen where the user types free text and sends it either as general feedback or, when an
 * article id comes in the launching Intent, as a report on that article. initPreData reads the id
 * and fixes the mode before initView picks the title and hint. The send button hands the text to
 * FeedbackPresenter, which calls sendSuccess back to show a tip and close the screen.
 */
package live.joinfit.main.ui.personal.config;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter>implements
		FeedbackContract.IView {
	@BindView(R.id.tv_head)
	AutoFitTextView tvHead;
	@BindView(R.id.tv_right)
	TextView tvRight;

	@BindView(R.id.et_content)
	EditText etContent;
	private String mArticleId;  //为空则为意见反馈，不为空是举报
	private boolean isReport;
	/**
	 * Intent extra key that callers use to pass the article id; leaving it out or passing an empty
	 * string opens plain feedback mode.
	 */
	public static final String KEY_ARTICLE_ID="ARTICLE_ID";

	@Override
	protected void initPreData(Intent intent) {
		mArticleId=intent.getStringExtra(KEY_ARTICLE_ID);
		// Computed once here so that initView, onClick and sendSuccess all agree on the mode.
		isReport=!TextUtils.isEmpty(mArticleId);
	}

	@Override
	protected void initView() {
		tvHead.setText(isReport?"举报":"意见反馈");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("发送");
		etContent.setHint(isReport?"请输入举报内容":"请输入您的意见");
	}

	@Override
	protected FeedbackPresenter getPresenter() {
		return new FeedbackPresenter(this);
	}


	@OnClick({R.id.iv_back, R.id.tv_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_right:
				if(isReport) mPresenter.accusationArticle(mArticleId,getString(etContent));
				else mPresenter.sendFeedback(getString(etContent));
				break;
		}
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_personal_feedback;
	}

	@Override
	public void sendSuccess() {
		showTips(isReport?"举报成功":"感谢您的反馈");
		finish();
	}
}
