/*
 * Shows the saved fitness profile read-only: initView reads gender, height, weight, goal and
 * training status from StorageUtils and puts them into disabled radio buttons, rulers and labels.
 * Each ruler's change listener writes its formatted value into the text label beside it. The
 * screen has no presenter, and its edit button replaces this screen with ProfileActivity.
 */
package com.velrinex.main.ui.v2.personal.profile;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.ProfileOptions;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.RulerView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import java.text.DecimalFormat;

/**
 * 功能：健身状况预览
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
     * Pattern "#" prints no fraction digits and rounds half-even, so a ruler value of 170.6 shows
     * as "171" and 170.5 as "170".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#");

    /**
     * Builds an explicit intent from the app package name and this class name, so callers need no
     * Context to create it.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), ProfilePreviewActivity.class.getName());
        return intent;
    }

    @Override
    protected void initView() {
        // 头部
        mTvHead.setText("健身状况");

        // 性别
        int gender = StorageUtils.getInt("GENDER", 1);
        // Only the male button is set: a stored 0 checks it, while the default 1 or any other
        // value leaves it unchecked. Both buttons are then disabled so the preview cannot be
        // edited.
        mRbMale.setChecked(gender == 0);
        mRbMale.setEnabled(false);
        mRbFemale.setEnabled(false);

        // 身高
        mRulerProfileHeight.setMinValue(100);
        mRulerProfileHeight.setMaxValue(200);
        // Height falls back to 170 and weight to 65 when nothing is stored; this ruler is limited
        // to 100–200 and the weight ruler below to 30–300.
        mRulerProfileHeight.setValue(StorageUtils.getInt("HEIGHT", 170));
        mRulerProfileHeight.setEnabled(false);
        mRulerProfileHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(double value) {
                mTvProfileHeight.setText(String.format("您的身高 %s cm", mDecimalFormat.format(value)));
            }
        });

        // 体重
        mRulerProfileWeight.setMinValue(30);
        mRulerProfileWeight.setMaxValue(300);
        mRulerProfileWeight.setEnabled(false);
        mRulerProfileWeight.setValue(StorageUtils.getInt("WEIGHT", 65));
        mRulerProfileWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(double value) {
                mTvProfileWeight.setText(String.format("您的体重 %s kg", mDecimalFormat.format(value)));
            }
        });

        // 健身目标
        int targetId = ConvertUtils.parseInt(StorageUtils.getString("TARGET_TYPE", "-1"), -1);
        // Stored ids are 1-based: a target id of 2 shows the option at index 1 of
        // PROFILE_OPTIONS_2. Zero or negative, including the -1 fallback used when nothing is
        // stored, leaves the label as laid out; the status lookup below follows the same rule.
        if (targetId > 0) {
            mTvProfileOptionTarget.setText(ProfileOptions.PROFILE_OPTIONS_2[targetId - 1].getOption());
        }
        // 健身状况
        int statusId = ConvertUtils.parseInt(StorageUtils.getString("TRAIN_STATUS", "-1"), -1);
        if (statusId > 0) {
            mTvProfileOptionStatus.setText(ProfileOptions.PROFILE_OPTIONS_3[statusId - 1].getOption());
        }
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // All data on this screen comes from local storage, so no presenter is created.
        return null;
    }

    @OnClick(R.id.btn_edit)
    public void onClick() {
        startActivity(ProfileActivity.newIntent());
        // Because this activity finishes here, leaving the editor does not return to this preview.
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sport_profile_preview;
    }

}
