/*
 * Hosts EquipmentMallFragment in a screen with a title header and a back button. The activity has
 * no presenter of its own, because all loading is done by the fragment's presenter.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

public class EquipmentMallActivity extends BaseActivity {

    public static Intent newIntent () {

        Intent intent = new Intent();
        // Targets this class by explicit name inside the app's own package, so the intent is built
        // without a Context.
        intent.setClassName(BaseUtils.getAppPackageName(), EquipmentMallActivity.class.getName());

        return intent;

    }

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;

    @Override
    protected int getLayoutRes () {
        return R.layout.activity_train_v2_equipment_mall;
    }

    @Override
    protected IMVPPresenter getPresenter () {
        return null;
    }

    @Override
    protected void initView () {

        mTvHead.setText("器械商城");

        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .add(mFlContainer.getId(), EquipmentMallFragment.newInstance())
                .commitAllowingStateLoss();

    }

    @OnClick(R.id.iv_back)
    public void onBackClick () {
        finish();
    }
}
