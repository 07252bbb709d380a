/*
 * Edits one text field of a store and returns the new value. newIntent packs an Option and the old
 * text. initView uses the option for the title, the hint and the input limits. onClick returns the
 * non-empty text under RET_CONTENT and closes.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

public class StoreEditActivity extends BaseActivity {

    /**
     * Result extra holding the edited text.
     */
    public static final String RET_CONTENT = "RET_CONTENT";
    private static final String KEY_OLD_CONTENT = "OLD_CONTENT";
    private static final String KEY_OPTION = "OPTION";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_content)
    EditText mEtContent;

    public static Intent newIntent(StoreEditOptionContract.IPresenter.Option option, String oldContent) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), StoreEditActivity.class.getName());
        Bundle bundle = new Bundle();
        // Option is passed as a Serializable, so initView reads it back with getSerializableExtra
        // and casts it.
        bundle.putSerializable(KEY_OPTION, option);
        bundle.putString(KEY_OLD_CONTENT, oldContent);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_edit;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        StoreEditOptionContract.IPresenter.Option option = (StoreEditOptionContract.IPresenter.Option) getIntent().getSerializableExtra(KEY_OPTION);
        mTvHead.setText(option.getDescription());
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mEtContent.setText(getIntent().getStringExtra(KEY_OLD_CONTENT));
        mEtContent.setHint("请输入" + option.getDescription());
        // Puts the cursor after the prefilled text.
        mEtContent.setSelection(mEtContent.length());
        // NAME and CONTACT are limited to 16 characters, with CONTACT also getting the phone
        // keyboard, and COMMENT is limited to 140. Other options keep the default filters and
        // input type.
        switch (option) {
            case NAME: {
                InputFilter.LengthFilter filter = new InputFilter.LengthFilter(16);
                // setFilters replaces the whole filter array. The filters are installed after the
                // old content is set, so they limit later edits only.
                mEtContent.setFilters(new InputFilter[]{filter});
                break;
            }
            case CONTACT: {
                InputFilter.LengthFilter filter = new InputFilter.LengthFilter(16);
                mEtContent.setFilters(new InputFilter[]{filter});
                mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            }
            case COMMENT: {
                InputFilter.LengthFilter filter = new InputFilter.LengthFilter(140);
                mEtContent.setFilters(new InputFilter[]{filter});
                break;
            }
        }
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        String ret = getString(mEtContent);
        // Empty input shows a tip and keeps the screen open, so no result is set.
        if (ret.length() == 0) {
            showTips("内容不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RET_CONTENT, ret);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
