/*
 * Shows the stored fitness profile as a read-only preview: gender, height, weight, training target
 * and training status. initView reads each value from StorageUtils, using a default when it is
 * missing. It puts the values into radio buttons and rulers that are disabled, so the user cannot
 * change them here. The confirm button opens ProfileActivity for editing and closes this preview.
 * No presenter is used; everything comes from local storage.
 */
package live.joinfit.main.ui.v2.personal.profile;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import java.text.DecimalFormat;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.ProfileOptions;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.StorageUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.RulerView;

/**
 * 运动偏好-预览页面
 */
public class ProfilePreviewActivity extends BaseActivity {
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.rb_female)
    RadioButton mRbFemale;
    @BindView(R.id.rb_male)
    RadioButton mRbMale;
    @BindView(R.id.tv_profile_height)
    TextView mTvProfileHeight;
    @BindView(R.id.ruler_profile_height)
    RulerView mRulerProfileHeight;
    @BindView(R.id.tv_profile_weight)
    TextView mTvProfileWeight;
    @BindView(R.id.ruler_profile_weight)
    RulerView mRulerProfileWeight;
    @BindView(R.id.tv_profile_option_target)
    TextView mTvProfileOptionTarget;
    @BindView(R.id.tv_profile_option_status)
    TextView mTvProfileOptionStatus;

    /**
     * The "#" pattern prints whole numbers only, so ruler values lose their fraction, e.g. 170.6
     * is shown as "171".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#");

    /**
     * Builds the intent from the app package and class name with no extras, because this screen
     * needs no arguments.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), ProfilePreviewActivity.class.getName());
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sport_profile_preview;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvHead.setText("健身状况");
        // Male is checked only when the stored GENDER is 0; with the default of 1 it stays
        // unchecked.
        mRbMale.setChecked(StorageUtils.getInt("GENDER", 1) == 0);
        mRbMale.setEnabled(false);
        mRbFemale.setEnabled(false);
        // The bounds are set before setValue so the stored height (default 170) is placed within
        // 100–200.
        mRulerProfileHeight.setMinValue(100d);
        mRulerProfileHeight.setMaxValue(200d);
        mRulerProfileHeight.setValue(StorageUtils.getInt("HEIGHT", 170));
        mRulerProfileHeight.setEnabled(false);
        mRulerProfileHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(double value) {
                // The label shows the ruler value as a whole number, e.g. 172.0 gives "您的身高 172
                // cm".
                mTvProfileHeight.setText(String.format("您的身高 %s cm", mDecimalFormat.format(value)));
            }
        });
        mRulerProfileWeight.setMinValue(30d);
        mRulerProfileWeight.setMaxValue(300d);
        mRulerProfileWeight.setEnabled(false);
        mRulerProfileWeight.setValue(StorageUtils.getInt("WEIGHT", 65));
        mRulerProfileWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(double value) {
                mTvProfileWeight.setText(String.format("您的体重 %s kg", mDecimalFormat.format(value)));
            }
        });
        // TARGET_TYPE is stored as a string; a missing or non-numeric value parses to -1. Only
        // positive values are used, as 1-based indexes into the options, so 1 selects element 0.
        // Zero or negative leaves the layout text unchanged.
        int trainTarget = ConvertUtils.parseInt(StorageUtils.getString("TARGET_TYPE", "-1"), -1);
        if (trainTarget > 0) mTvProfileOptionTarget.setText(ProfileOptions.PROFILE_OPTIONS_2[trainTarget - 1].getOption());
        int trainStatus = ConvertUtils.parseInt(StorageUtils.getString("TRAIN_STATUS", "-1"), -1);
        if (trainStatus > 0) mTvProfileOptionStatus.setText(ProfileOptions.PROFILE_OPTIONS_3[trainStatus - 1].getOption());
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Finishing after the launch keeps Back from returning to this read-only preview.
        startActivity(ProfileActivity.newIntent());
        finish();
    }
}
