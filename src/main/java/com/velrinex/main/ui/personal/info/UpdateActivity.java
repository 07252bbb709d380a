/*
 * Screen for changing a single profile value. Callers build the launch intent with newIntent,
 * initPreData reads those extras back into fields, initView shapes the EditText from them, and
 * getPresenter hands the update type to UpdatePresenter. Tapping the save text sends the edited
 * text to the presenter, which calls updateSuccess when the change is done. The back arrow closes
 * without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.velrinex.main.ui.personal.info;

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
import com.telbelix.base.util.BaseUtils;

/**
 * Edits one profile field. The extras name the field (UPDATE_TYPE), the kind of input (VIEW_TYPE),
 * the title, the current value and an optional length limit. A successful save stores the new
 * profile and posts it, so the calling screen reads the new value when it comes back; this screen
 * then returns RESULT_OK and closes.
 */
public class UpdateActivity extends BaseActivity<UpdatePresenter> implements UpdateContract.IView {
    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_ORIGINAL_VALUE = "ORIGINAL_VALUE";
    public static final String KEY_MAX_LENGTH = "MAX_LENGTH";
    public static final String KEY_UPDATE_TYPE = "UPDATE_TYPE";
    public static final String KEY_VIEW_TYPE = "VIEW_TYPE";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;

    private String mTitle;
    private String mOriginalValue;
    private int mMaxLength;
    private UpdateType mUpdateType;
    private ViewType mViewType;

    /**
     * maxLength 0 or less sets no limit.
     */
    public static Intent newIntent(String title, String originalValue, int maxLength,
                                   UpdateType updateType, ViewType viewType) {
        Intent intent = new Intent();
        // The component is named by package and class name strings rather than by a Context, which
        // is why this factory needs no Context argument.
        intent.setClassName(BaseUtils.getAppPackageName(), UpdateActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_ORIGINAL_VALUE, originalValue);
        bundle.putInt(KEY_MAX_LENGTH, maxLength);
        bundle.putSerializable(KEY_UPDATE_TYPE, updateType);
        bundle.putSerializable(KEY_VIEW_TYPE, viewType);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        mTitle = intent.getStringExtra(KEY_TITLE);
        mOriginalValue = intent.getStringExtra(KEY_ORIGINAL_VALUE);
        // A missing extra reads as 0, which initView treats as no length limit.
        mMaxLength = intent.getIntExtra(KEY_MAX_LENGTH, 0);
        mUpdateType = (UpdateType) intent.getSerializableExtra(KEY_UPDATE_TYPE);
        mViewType = (ViewType) intent.getSerializableExtra(KEY_VIEW_TYPE);
    }

    @Override
    protected void initView() {
        tvHead.setText(mTitle);
        tvRight.setText(R.string.update_save);
        tvRight.setVisibility(View.VISIBLE);

        // Any view type other than NUMBER or MULTI_LINE_TEXT, including null, gets a single-line
        // text field.
        if (mViewType == ViewType.NUMBER) {
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (mViewType == ViewType.MULTI_LINE_TEXT) {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            etContent.setSingleLine(false);
            etContent.setMinLines(4);
        } else {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
            etContent.setSingleLine(true);
        }
        if (mMaxLength > 0) {
            etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
        // The filters are installed before setText, so an original value longer than the limit is
        // cut to it, and a null value shows as empty.
        etContent.setText(mOriginalValue);
        // This uses the length of the text actually shown, not of mOriginalValue, so the index
        // stays in range after cutting or a null value; it places the cursor at the end.
        etContent.setSelection(etContent.getText().length());
    }

    @Override
    protected UpdatePresenter getPresenter() {
        // mUpdateType is set only in initPreData, so the presenter receives a real type only if
        // initPreData has run before this.
        return new UpdatePresenter(this, mUpdateType);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_update;
    }

    @Override
    public void updateSuccess() {
        showTips("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                mPresenter.updateInfo(getString(etContent));
                break;
        }
    }
}
