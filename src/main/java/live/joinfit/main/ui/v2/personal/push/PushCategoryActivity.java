/*
 * Settings screen with four switches that turn push reminders for comments, likes, fans and system
 * messages on or off. When the user toggles a switch, its view id is mapped to a PushCategory and
 * passed to the presenter. The presenter reports states back through showRemindingStatus, which
 * sets the matching switch. A separate row opens the training reminder screen.
 */
package live.joinfit.main.ui.v2.personal.push;

import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.PushCategory;
import live.joinfit.main.widget.AutoFitTextView;

/**
 * 设置类别-推送设置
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
    protected int getLayoutRes() {
        return R.layout.activity_push_category_setting;
    }

    @Override
    protected PushCategoryContract.IPresenter getPresenter() {
        return new PushCategoryPresenter(this);
    }

    @Override
    protected void initView() {
        mTvHead.setText("推送设置");
        // Gives all four switches the same listener logic; each switch is identified later by its
        // view id.
        setupOnCheckedChangeListeners(mSwitchComment, mSwitchLike, mSwitchFans, mSwitchSystem);
    }

    /*设置开关监听*/
    private void setupOnCheckedChangeListeners(SwitchButton... buttons) {
        for (SwitchButton button : buttons) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PushCategory category;
                    // Maps the toggled switch's id to its category; any other id returns before
                    // the presenter is called.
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
                        default:
                            return;
                    }
                    // Sends the new state to the presenter; the presenter calls back
                    // showRemindingStatus only when the update succeeds.
                    mPresenter.changeRemindingStatus(category, isChecked);
                }
            });
        }
    }

    @Override
    public void showRemindingStatus(PushCategory category, boolean isEnable) {
        SwitchButton button;
        // The reverse mapping, from category to switch; a category with no switch here is ignored.
        switch (category) {
            case COMMENT:
                button = mSwitchComment;
                break;
            case LIKE:
                button = mSwitchLike;
                break;
            case FANS:
                button = mSwitchFans;
                break;
            case SYSTEM:
                button = mSwitchSystem;
                break;
            default:
                return;
        }
        // Sets the switch to the state that was loaded or confirmed.
        button.setChecked(isEnable);
    }

    @OnClick(R.id.ll_train)
    public void onClick() {
        // Uses BaseActivity's class-based startActivity helper to open the training reminder
        // settings.
        startActivity(TrainPushActivity.class);
    }
}
