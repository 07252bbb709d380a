/*
 * Screen where a user applies to become a coach by typing a statement and picking photos. Photo
 * picks come back through onActivityResult under REQ_CODE_PHOTO and are handed to the PhotoLayout.
 * The apply button sends the text and the layout's photo strings to ApplyCoachPresenter, and
 * applySuccess shows a tip and closes the screen.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.MultiLineWithDoneEditText;
import live.joinfit.main.widget.PhotoLayout;

public class ApplyCoachActivity extends BaseActivity<ApplyCoachContract.IPresenter>
        implements ApplyCoachContract.IView {

    /**
     * Request code the PhotoLayout uses when starting photo selection; onActivityResult matches on
     * the same value.
     */
    private static final int REQ_CODE_PHOTO = 100;

    @BindView(R.id.et_apply)
    MultiLineWithDoneEditText mEtApply;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.pl_content)
    PhotoLayout mPlContent;

    @Override
    public void applySuccess() {
        showTips("申请成功");
        finish();
    }

    @Override
    protected void initView() {
        mTvHead.setText("申请为教练");
        mPlContent.setReqCode(REQ_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored, so data is read only
        // after a successful photo selection.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_PHOTO) {
            mPlContent.resolveSelect(data);
        }
    }

    @Override
    protected ApplyCoachContract.IPresenter getPresenter() {
        return new ApplyCoachPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_apply_coach;
    }

    @OnClick(R.id.btn_apply)
    public void onClick() {
        // Checks for empty text or an empty photo list are left to the presenter.
        mPresenter.submit(getString(mEtApply), mPlContent.getStringData());
    }
}
