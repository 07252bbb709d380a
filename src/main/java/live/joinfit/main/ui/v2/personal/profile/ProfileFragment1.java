/*
 * First profile step: shows gender and two rulers for height and weight, preset from stored
 * values, and turns the current choices into string answers on request. Each ruler updates its
 * label as it moves. getProfile always returns a full map, so this step never blocks advancing.
 */
package live.joinfit.main.ui.v2.personal.profile;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.telbelix.base.mvp.IMVPPresenter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.util.StorageUtils;
import live.joinfit.main.widget.RulerView;

public class ProfileFragment1 extends BaseFragment<IMVPPresenter> implements ProfileActivity.IProfileListener {
    public static ProfileFragment1 newInstance() {
        Bundle bundle = new Bundle();
        ProfileFragment1 fragment = new ProfileFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rb_male) RadioButton mRbMale;
    @BindView(R.id.tv_profile_height) TextView mTvProfileHeight;
    @BindView(R.id.ruler_profile_height) RulerView mRulerProfileHeight;
    @BindView(R.id.tv_profile_weight) TextView mTvProfileWeight;
    @BindView(R.id.ruler_profile_weight) RulerView mRulerProfileWeight;

    /**
     * The pattern "#" keeps no fraction digits, so a ruler value of 170.6 becomes "171"; both the
     * labels and the answers use it.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#");

    @Override protected int getLayoutRes() {
        return R.layout.fragment_sport_profile_1;
    }

    @Override protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override protected void initView() {
        // A stored gender of 0 checks male; the default 1, or any other value, leaves it
        // unchecked.
        mRbMale.setChecked(StorageUtils.getInt("GENDER",1) == 0);

        // The height ruler spans 100–200 cm with 170 as the default; the weight ruler below spans
        // 30–300 kg with 65 as the default.
        mRulerProfileHeight.setMinValue(100);
        mRulerProfileHeight.setMaxValue(200);
        mRulerProfileHeight.setValue(StorageUtils.getInt("HEIGHT",170));
        mRulerProfileHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override public void onChange(double value) {
                mTvProfileHeight.setText(String.format("您的身高 %s cm",mDecimalFormat.format(value)));
            }
        });

        mRulerProfileWeight.setMinValue(30);
        mRulerProfileWeight.setMaxValue(300);
        mRulerProfileWeight.setValue(StorageUtils.getInt("WEIGHT",65));
        mRulerProfileWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override public void onChange(double value) {
                mTvProfileWeight.setText(String.format("您的体重 %s kg",mDecimalFormat.format(value)));
            }
        });
    }

    @Override public Map<String, String> getProfile() {
        Map<String,String> profile = new HashMap<>();
        // Gender is encoded the same way it is read: "0" for male, "1" otherwise.
        profile.put("gender",mRbMale.isChecked()?"0":"1");
        profile.put("height",mDecimalFormat.format(mRulerProfileHeight.getValue()));
        profile.put("weight",mDecimalFormat.format(mRulerProfileWeight.getValue()));
        return profile;
    }

}
