/*
 * Lets the user switch push notifications on or off for comments, likes, fans and system messages.
 * Each switch reports its new state to the presenter through a listener keyed by view id. The
 * presenter passes confirmed states back through showRemindingStatus, which flips the matching
 * switch. A separate row opens the training push screen.
 */
package com.velrinex.main.ui.v2.personal.push;

import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.PushCategory;
import com.velrinex.main.widget.AutoFitTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 功能：推送通知设置
 */
public class PushCategoryActivity extends BaseActivity<PushCategoryContract.IPresenter> implements PushCategoryContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.switch_comment)
    SwitchButton mSwitchComment;
    @BindView(R.id.switch_like)
    SwitchButton mSwitchLike;
    @BindView(R.id.switch_fans)
    SwitchButton mSwitchFans;
    @BindView(R.id.switch_system)
    SwitchButton mSwitchSystem;


    @Override
    protected void initView() {
        mTvHead.setText("推送设置");
        setupOnCheckedChangeListeners(mSwitchComment, mSwitchLike, mSwitchFans, mSwitchSystem);
    }

    /**
     * Installs one listener per switch, and the listener maps the switch's id to a PushCategory.
     * Adding a switch therefore needs both a new argument here and a new case below.
     */
    private void setupOnCheckedChangeListeners(SwitchButton... views) {
        for (SwitchButton view : views) {
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PushCategory category;
                    switch (buttonView.getId()) {
                        case R.id.switch_comment:
                            category = PushCategory.COMMENT;
                            break;
                        case R.id.switch_like:
                            category = PushCategory.LIKE;
                            break;
                        case R.id.switch_fans:
                            category = PushCategory.FANS;
                            break;
                        case R.id.switch_system:
                            category = PushCategory.SYSTEM;
                            break;
                        // An id not listed here sends nothing to the presenter.
                        default:
                            return;
                    }
                    mPresenter.changeRemindingStatus(category, isChecked);
                }
            });
        }
    }

    @Override
    protected PushCategoryContract.IPresenter getPresenter() {
        return new PushCategoryPresenter(this);
    }


    @Override
    public void showRemindingStatus(PushCategory category, boolean isChecked) {
        SwitchButton switchButton;
        // Setting a switch to a different state triggers its checked-change listener, which passes
        // the value on to changeRemindingStatus. When the presenter echoes back the same value,
        // the state no longer changes, so the listener does not fire again.
        switch (category) {
            case COMMENT:
                switchButton = mSwitchComment;
                break;
            case LIKE:
                switchButton = mSwitchLike;
                break;
            case FANS:
                switchButton = mSwitchFans;
                break;
            case SYSTEM:
                switchButton = mSwitchSystem;
                break;
            default:
                return;
        }
        switchButton.setChecked(isChecked);
    }

    @OnClick(R.id.ll_train)
    public void onClick() {
        // Opens the screen for training push time and days.
        startActivity(TrainPushActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_push_category_setting;
    }

}
