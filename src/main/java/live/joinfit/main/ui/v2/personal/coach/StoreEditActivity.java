/*
 * Edits one text field of a store, chosen by an Option passed in the intent, and returns the new
 * text to the caller. The Option sets the header, the hint and the input limits. The save button
 * returns non-empty content as RET_CONTENT with RESULT_OK.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class StoreEditActivity extends BaseActivity {

    private static final String KEY_OPTION = "OPTION";
    private static final String KEY_OLD_CONTENT = "OLD_CONTENT";

    public static final String RET_CONTENT = "RET_CONTENT";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_content)
    EditText mEtContent;

    /**
     * The Option goes in as a Serializable extra and must be non-null, because initView reads its
     * description; oldContent prefills the field.
     */
    public static Intent newIntent(StoreEditOptionContract.IPresenter.Option option, String oldContent) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), StoreEditActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_OPTION, option);
        bundle.putString(KEY_OLD_CONTENT, oldContent);
        intent.putExtras(bundle);
        return intent;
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
        // Places the cursor after the prefilled text.
        mEtContent.setSelection(mEtContent.length());
        //按对应类别设置输入类型
        switch (option) {
            // setFilters replaces all filters. Because they are set after the old text, prefilled
            // text longer than the limit is kept, and only new edits are limited. Any Option other
            // than these three keeps the default input settings.
            case NAME:
                mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
            case CONTACT:
                mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case COMMENT:
                // Comments allow up to 140 characters, against 16 for name and contact.
                mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
                break;
        }
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // Empty content shows a tip and keeps the screen open; otherwise the text is returned and
        // the activity finishes.
        String content = getString(mEtContent);
        if (content.length() == 0) {
            showTips("内容不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RET_CONTENT, content);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_edit;
    }
}
