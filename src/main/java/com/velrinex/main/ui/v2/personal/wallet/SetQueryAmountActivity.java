/*
 * Screen where the user enters a consultation fee and saves it. The right-hand header button sends
 * the amount field's text to the presenter, which validates and submits it. On success the
 * presenter calls success back, so the screen shows a tip and closes.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;

public class SetQueryAmountActivity extends BaseActivity<SetQueryAmountContract.IPresenter>
        implements SetQueryAmountContract.IView {

    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * Targets this class by name inside the app's own package, so callers need no Context; no
     * extras are carried.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), SetQueryAmountActivity.class.getName());
        return intent;
    }

    @Override
    public void success() {
        showTips("设置成功");
        // Closing returns to the previous screen once the fee has been stored.
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet_set_query_amount;
    }

    @Override
    protected void initView() {
        mTvHead.setText("咨询收费");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
    }

    @Override
    protected SetQueryAmountContract.IPresenter getPresenter() {
        return new SetQueryAmountPresenter(this);
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // The raw field text goes to the presenter unchecked; empty and zero input are rejected
        // there.
        mPresenter.setQueryFee(getString(mEtAmount));
    }
}
