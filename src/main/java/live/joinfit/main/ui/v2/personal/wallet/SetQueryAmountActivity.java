/*
 * Shows a consultation-fee screen with a header, a visible save action and an amount field.
 * Tapping save hands the entered text to the presenter, which validates and submits it and then
 * calls success(), which shows a tip and closes the screen.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class SetQueryAmountActivity extends BaseActivity<SetQueryAmountContract.IPresenter>
        implements SetQueryAmountContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_amount)
    EditText mEtAmount;

    /**
     * Builds an explicit intent from the app package name and this class name; it carries no
     * extras.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), SetQueryAmountActivity.class.getName());
        return intent;
    }

    @Override
    public void success() {
        showTips("设置成功");
        finish();
    }

    @Override
    protected void initView() {
        mTvHead.setText("咨询收费");

        // The shared header's right-hand text view is made visible here so it can act as the save
        // button.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
    }

    @Override
    protected SetQueryAmountContract.IPresenter getPresenter() {
        return new SetQueryAmountPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet_set_query_amount;
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        mPresenter.setQueryFee(getString(mEtAmount));
    }
}
