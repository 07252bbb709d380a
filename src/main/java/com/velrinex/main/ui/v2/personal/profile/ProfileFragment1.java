/*
 * First wizard step. It shows a gender radio button and two rulers, height from 100 to 200 cm and
 * weight from 30 to 300 kg, preset from stored values. Each ruler updates its label as it moves.
 * getProfile reads the three controls into a map of whole-number strings.
 */
package com.velrinex.main.ui.v2.personal.profile;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.RulerView;
import com.telbelix.base.mvp.IMVPPresenter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ProfileFragment1 extends BaseFragment implements ProfileActivity.IProfileListener {
    @BindView(R.id.rb_male)
    RadioButton     mRbMale;
    @BindView(R.id.tv_profile_height)
    TextView        mTvProfileHeight;
    @BindView(R.id.ruler_profile_height)
    RulerView       mRulerProfileHeight;
    @BindView(R.id.tv_profile_weight)
    TextView        mTvProfileWeight;
    @BindView(R.id.ruler_profile_weight)
    RulerView       mRulerProfileWeight;
    /**
     * The "#" pattern formats with no decimal places, rounding the value, so 172.6 becomes "173"
     * in both the labels and the answer map.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#");

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sport_profile_1;
    }

    public static ProfileFragment1 newInstance() {
        Bundle bundle = new Bundle();
        ProfileFragment1 fragment = new ProfileFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // A stored GENDER of 0 checks the male button; the default of 1 leaves it unchecked.
        mRbMale.setChecked(StorageUtils.getInt("GENDER", 1) == 0);
        mRulerProfileHeight.setMinValue(100);
        mRulerProfileHeight.setMaxValue(200);
        mRulerProfileHeight.setValue(StorageUtils.getInt("HEIGHT", 170));
        mRulerProfileHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(double v) {
                // The label shows the height text with the rounded value, such as 170 while the
                // ruler sits at 170.
                mTvProfileHeight.setText(String.format("您的身高 %s cm", mDecimalFormat.format(v)));
            }
        });
        mRulerProfileWeight.setMinValue(30);
        mRulerProfileWeight.setMaxValue(300);
        mRulerProfileWeight.setValue(StorageUtils.getInt("WEIGHT", 65));
        mRulerProfileWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onChange(double v) {
                mTvProfileWeight.setText(String.format("您的体重 %s kg", mDecimalFormat.format(v)));
            }
        });
    }

    /**
     * Never returns null, so this step always lets the wizard advance. Gender is "0" when the male
     * button is checked and "1" otherwise, the same convention initView reads from storage.
     */
    @Override
    public Map<String, String> getProfile() {
        Map<String, String> map = new HashMap<>();
        map.put("gender", mRbMale.isChecked() ? "0" : "1");
        map.put("height", mDecimalFormat.format(mRulerProfileHeight.getValue()));
        map.put("weight", mDecimalFormat.format(mRulerProfileWeight.getValue()));
        return map;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }
}
