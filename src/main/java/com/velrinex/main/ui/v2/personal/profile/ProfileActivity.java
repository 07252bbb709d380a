/*
 * Runs a three-step profile wizard in one container: a gender, height and weight step, then two
 * single-choice steps for fitness goal and exercise status. A fragment lifecycle callback watches
 * which step fragment resumes. It then updates the header, the button label, mCurrentIndex and the
 * listener used to read that step's answers. Each submit click merges the current step's answers
 * into mProfile. It then either moves to the next step or, on the last step, hands the merged map
 * to the presenter. submitSuccess closes the screen.
 */
package com.velrinex.main.ui.v2.personal.profile;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.ProfileOptions;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends BaseActivity<ProfileContract.IPresenter> implements ProfileContract.IView {
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.fl_container)
    FrameLayout     mFlContainer;
    @BindView(R.id.btn_submit)
    Button          mBtnSubmit;
    /**
     * Answers merged from each completed step; a step's keys overwrite the same keys from any
     * earlier merge.
     */
    private Map<String, String> mProfile = new HashMap<>();
    /**
     * Step index in the range 0..2; resolveSubmit advances it, and the resume callback sets it
     * again from the fragment that is actually showing.
     */
    private int                               mCurrentIndex = 0;
    /**
     * Step fragments are created lazily by changeFragment and reused if the same index is shown
     * again.
     */
    private ProfileFragment1                  mProfileFragment1;
    private ProfileFragment2                  mProfileFragment2;
    /**
     * The third step reuses the ProfileFragment2 class, configured with a different option list
     * and Key.
     */
    private ProfileFragment2                  mProfileFragment3;
    /**
     * The step fragment that last resumed; while it is null, submit clicks do nothing.
     */
    private IProfileListener                  mIProfileListener;
    private FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycleCallbacks;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sport_profile;
    }

    /**
     * Builds an explicit intent by class name against the app's package name, so callers need no
     * Context.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), ProfileActivity.class.getName());
        return intent;
    }

    @Override
    protected void initView() {
        mFragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                String text = "";
                if (f == mProfileFragment1) {
                    text = "个人资料";
                    mCurrentIndex = 0;
                    mBtnSubmit.setText("下一步");
                } else if (f == mProfileFragment2) {
                    text = "健身目标";
                    mCurrentIndex = 1;
                    mBtnSubmit.setText("继续");
                } else if (f == mProfileFragment3) {
                    text = "运动现状";
                    mCurrentIndex = 2;
                    mBtnSubmit.setText("完成");
                } else {
                    return;
                }
                // The cast holds for the three matched fragments because ProfileFragment1 and
                // ProfileFragment2 both implement IProfileListener.
                mIProfileListener = (IProfileListener) f;
                mTvHead.setText(text);
            }
        };
        // Registered before the first changeFragment so the first step's resume is reported; false
        // means fragments nested inside the steps are not reported.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, false);
        changeFragment(mCurrentIndex);
    }

    /**
     * Shows step 0, 1 or 2, creating its fragment on first use; any other index returns without a
     * transaction. replace drops whatever the container held, and commitAllowingStateLoss lets the
     * swap proceed even after state has been saved.
     */
    private void changeFragment(int index) {
        BaseFragment fragment;
        switch (index) {
            case 0:
                if (mProfileFragment1 == null) {
                    mProfileFragment1 = ProfileFragment1.newInstance();
                }
                fragment = mProfileFragment1;
                break;
            case 1:
                if (mProfileFragment2 == null) {
                    ArrayList<ProfileFragment2.Option> options = new ArrayList<>();
                    // The constant options are copied into an ArrayList because newInstance stores
                    // them as a parcelable list in the arguments.
                    Collections.addAll(options, ProfileOptions.PROFILE_OPTIONS_2);
                    mProfileFragment2 = ProfileFragment2.newInstance(options, ProfileFragment2.Key.TARGET_TYPE);
                }
                fragment = mProfileFragment2;
                break;
            case 2:
                if (mProfileFragment3 == null) {
                    ArrayList<ProfileFragment2.Option> options = new ArrayList<>();
                    Collections.addAll(options, ProfileOptions.PROFILE_OPTIONS_3);
                    mProfileFragment3 = ProfileFragment2.newInstance(options, ProfileFragment2.Key.TRAIN_STATUS);
                }
                fragment = mProfileFragment3;
                break;
            default:
                return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(mFlContainer.getId(), fragment)
                .commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so the callback stops once the activity is
        // being destroyed.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks);
        super.onDestroy();
    }

    @Override
    protected ProfileContract.IPresenter getPresenter() {
        return new ProfilePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                resolveSubmit();
                break;
        }
    }

    /**
     * A null map from the current step means nothing was chosen: a "select at least one" tip is
     * shown and the step stays. Example: on step 1 with a choice made, {targetType: "2"} is
     * merged, the index goes from 1 to 2, and the third fragment replaces the second.
     */
    private void resolveSubmit() {
        if (mIProfileListener != null) {
            Map<String, String> profile = mIProfileListener.getProfile();
            if (profile == null) {
                showTips("请至少选择一项");
                return;
            }
            mProfile.putAll(profile);
            if (mCurrentIndex == 2) {
                // Only the last step submits, sending the merged map, which by then holds gender,
                // height, weight, targetType and trainStatus.
                mPresenter.submit(mProfile);
            } else {
                mCurrentIndex++;
                changeFragment(mCurrentIndex);
            }
        }
    }

    @Override
    public void submitSuccess() {
        showTips("保存成功");
        finish();
    }

    /**
     * Implemented by each step fragment to report its answers, or null when the step has no valid
     * answer yet.
     */
    interface IProfileListener {
        Map<String, String> getProfile();
    }

}
