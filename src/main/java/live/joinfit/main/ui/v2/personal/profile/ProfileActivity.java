/*
 * Runs a three-step profile questionnaire that shows one step fragment at a time in the container.
 * The submit button either saves the current step's answers and moves on, or on the last step
 * hands everything to the presenter. Steps are created lazily and cached in fields, so returning
 * to an index reuses the same fragment. A fragment lifecycle callback, not changeFragment, updates
 * the header, button label, mCurrentIndex and mIProfileListener, so these change only once the new
 * fragment resumes. Answers from all steps are merged into mProfile before submit, and
 * submitSuccess closes the screen.
 */
package live.joinfit.main.ui.v2.personal.profile;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.ProfileOptions;
import live.joinfit.main.widget.AutoFitTextView;

public class ProfileActivity extends BaseActivity<ProfileContract.IPresenter> implements ProfileContract.IView {

    /**
     * Targets this activity by class name within the app package, so the intent can be built
     * without a Context.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), ProfileActivity.class.getName());
        return intent;
    }

    @BindView(R.id.tv_head) AutoFitTextView mTvHead;
    @BindView(R.id.fl_container) FrameLayout mFlContainer;
    @BindView(R.id.btn_submit) Button mBtnSubmit;

    /**
     * Points at whichever step fragment last resumed. It is null until the first one resumes, and
     * while it is null the submit button does nothing.
     */
    private IProfileListener mIProfileListener;

    private int mCurrentIndex = 0;
    /**
     * Accumulates answers across steps; a later step that returns an existing key overwrites it.
     */
    private Map<String,String> mProfile = new HashMap<>();
    private ProfileFragment1 mProfileFragment1;
    private ProfileFragment2 mProfileFragment2;
    /**
     * The third step reuses ProfileFragment2 with a different option list and key.
     */
    private ProfileFragment2 mProfileFragment3;

    private FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycleCallbacks;

    @Override protected void initView() {
        mFragmentLifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                String name;
                // Fragments are matched by identity against the cached fields, and any other
                // fragment leaves the state untouched.
                if(f == mProfileFragment1){
                    name = "个人资料";
                    mCurrentIndex = 0;
                    mBtnSubmit.setText("下一步");
                }else if(f == mProfileFragment2){
                    name = "健身目标";
                    mCurrentIndex = 1;
                    mBtnSubmit.setText("继续");
                }else if(f == mProfileFragment3){
                    name = "运动现状";
                    mCurrentIndex = 2;
                    mBtnSubmit.setText("完成");
                }else{
                    return;
                }
                // Each of the three matched fragments implements IProfileListener, so the cast
                // holds.
                mIProfileListener = (IProfileListener) f;
                mTvHead.setText(name);
            }
        };

        // Non-recursive, so only fragments of this manager trigger the callback, not their child
        // fragments.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks,false);

        // Shows step 0 on start; the header and button text follow once that fragment resumes.
        changeFragment(mCurrentIndex);
    }

    private void changeFragment(int index) {
        BaseFragment fragment;
        switch (index) {
            case 0:
                if(mProfileFragment1 == null){
                    mProfileFragment1 = ProfileFragment1.newInstance();
                }
                fragment = mProfileFragment1;
                break;
            case 1:
                if(mProfileFragment2 == null){
                    ArrayList<ProfileFragment2.Option> options = new ArrayList<>();
                    Collections.addAll(options,ProfileOptions.PROFILE_OPTIONS_2);
                    mProfileFragment2 = ProfileFragment2.newInstance(options,ProfileFragment2.Key.TARGET_TYPE);
                }
                fragment = mProfileFragment2;
                break;
            case 2:
                if(mProfileFragment3 == null){
                    ArrayList<ProfileFragment2.Option> options = new ArrayList<>();
                    Collections.addAll(options,ProfileOptions.PROFILE_OPTIONS_3);
                    mProfileFragment3 = ProfileFragment2.newInstance(options,ProfileFragment2.Key.TRAIN_STATUS);
                }
                fragment = mProfileFragment3;
                break;
            default:
                return;
        }

        // replace() removes the previous step from the container, and the transaction is not added
        // to the back stack. commitAllowingStateLoss lets the switch go through even after state
        // has been saved, but the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(mFlContainer.getId(), fragment).commitAllowingStateLoss();
    }


    @Override protected void onDestroy() {
        // Unregistered before super so the callback can no longer fire into this activity's views.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks);
        super.onDestroy();
    }

    @Override protected ProfileContract.IPresenter getPresenter() {
        return new ProfilePresenter(this);
    }

    @Override protected int getLayoutRes() {
        return R.layout.activity_sport_profile;
    }

    @OnClick({R.id.iv_back,R.id.btn_submit}) public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                resolveSubmit();
                break;
        }
    }

    /**
     * A null profile means the step has nothing selected, so the user is prompted and stays on
     * that step. Otherwise the answers are merged in. At index 2 the full map is submitted; at any
     * other index the index is advanced and the next step is shown, e.g. 0 → 1 shows the
     * target-type options.
     */
    private void resolveSubmit() {
        if(mIProfileListener != null){
            Map<String,String> profile = mIProfileListener.getProfile();
            if(profile == null){
                showTips("请至少选择一项");
                return;
            }

            mProfile.putAll(profile);

            if(mCurrentIndex == 2){
                mPresenter.submit(mProfile);
            }else{
                mCurrentIndex++;
                changeFragment(mCurrentIndex);
            }
        }
    }

    @Override public void submitSuccess() {
        showTips("保存成功");
        finish();
    }

    interface IProfileListener{
        Map<String,String> getProfile();
    }

}
