/*
 * Screen for applying to become a coach. The user types a text and picks photos into a photo
 * layout, and the apply button passes both to the presenter, which checks, uploads and submits
 * them. On success the screen shows a tip and closes.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.MultiLineWithDoneEditText;
import com.velrinex.main.widget.PhotoLayout;

/**
 * 申请为教练页
 */

public class ApplyCoachActivity extends BaseActivity<ApplyCoachContract.IPresenter> implements ApplyCoachContract.IView {

    /**
     * The photo layout and onActivityResult share this request code, so the picker's result can be
     * matched when it returns.
     */
    private static final int REQ_CODE_PHOTO = 100;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.et_apply)
    MultiLineWithDoneEditText mEtApply;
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
        // Results with other request codes, and picks that were not completed with RESULT_OK, are
        // ignored. The layout reads the selected photos from the returned intent.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_PHOTO) {
            mPlContent.resolveSelect(data);
        }
    }

    @Override
    protected ApplyCoachContract.IPresenter getPresenter() {
        return new ApplyCoachPresenter(this);
    }

    @OnClick(R.id.btn_apply)
    public void onClick() {
        // The photo layout's string data is passed as the assertion list. The presenter rejects
        // empty text or an empty list before sending anything.
        mPresenter.submit(getString(mEtApply), mPlContent.getStringData());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_apply_coach;
    }
}
