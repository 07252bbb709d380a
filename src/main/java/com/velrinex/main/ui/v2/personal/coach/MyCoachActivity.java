/*
 * Shows the current user's coaches under a fixed header by hosting FriendFragment in the container
 * view. The activity has no presenter of its own. The fragment loads the list using the stored
 * user id and the COACH query type.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.ui.personal.homepage.friend.FriendFragment;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.AutoFitTextView;

public class MyCoachActivity extends BaseActivity {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_title_fragment_container;
    }

    @Override
    protected MyCoachContract.IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvHead.setText("我的教练");
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The user id is read from storage under "USER_ID". The fragment instance is built on
        // every call even when the check below discards it.
        Fragment fragment = FriendFragment.newInstance(StorageUtils.getString("USER_ID"), FansQueryType.COACH);
        // The fragment is added only when the container does not already hold one.
        if (fragmentManager.findFragmentById(mFlContainer.getId()) == null) {
            fragmentManager.beginTransaction().add(mFlContainer.getId(), fragment).commit();
        }
    }
}
