/*
 * Shows a titled screen whose content is a FriendFragment listing the coaches of the stored user,
 * queried with FansQueryType.COACH.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.widget.FrameLayout;

import butterknife.BindView;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.ui.personal.homepage.friend.FriendFragment;
import live.joinfit.main.util.StorageUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class MyCoachActivity extends BaseActivity {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    @Override
    protected MyCoachContract.IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvHead.setText("我的教练");
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is not added a second time. The user id is read from storage under "USER_ID"
        // at that moment.
        if (getSupportFragmentManager().findFragmentById(mFlContainer.getId()) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(mFlContainer.getId(), FriendFragment.newInstance(StorageUtils.getString("USER_ID"), FansQueryType.COACH))
                    .commit();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_title_fragment_container;
    }
}
