/*
 * Screen that lists either the fans or the followed people of one person. Callers build its Intent
 * with newIntent, initPreData reads the person id and FansQueryType back from the extras, and
 * initView builds a title from them and places a FriendFragment carrying the same two values into
 * the container, where the list is loaded and shown. The back button only finishes the screen.
 */
package live.joinfit.main.ui.personal.homepage.friend;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.util.StorageUtils;
import live.joinfit.main.widget.AutoFitTextView;

/**
 * 关注粉丝
 */

public class FriendActivity extends BaseActivity {
    public static final String KEY_PERSON_ID = "PERSON_ID";
    public static final String KEY_TYPE = "TYPE";

    /**
     * Builds an explicit Intent from the app package and this class name, so no intent filter is
     * needed; initPreData reads the extras back under these same keys.
     */
    public static Intent newIntent(String personId, FansQueryType type) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), FriendActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PERSON_ID, personId);
        bundle.putSerializable(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;

    private String mPersonId;
    private FansQueryType mType;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_title_fragment_container;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // The activity has no presenter of its own; loading and follow changes are handled by the
        // FriendFragment's presenter.
        return null;
    }

    @Override
    protected void initPreData(Intent intent) {
        mPersonId = intent.getStringExtra(KEY_PERSON_ID);
        mType = (FansQueryType) intent.getSerializableExtra(KEY_TYPE);
    }

    @Override
    protected void initView() {
        // The title is a who-prefix plus a list-type suffix. For example, the current user's id
        // with FANS gives the "me" string followed by the fans string; any other type, null
        // included, leaves only the prefix.
        String head;
        if (StorageUtils.isMe(mPersonId)) {
            head = getString(R.string.friend_title_me);
        } else {
            head = getString(R.string.friend_title_ta);
        }

        if (mType == FansQueryType.FANS) {
            head += getString(R.string.friend_title_fans);
        } else if (mType == FansQueryType.CONCERNED) {
            head += getString(R.string.friend_title_concerned);
        }

        tvHead.setText(head);

        // The fragment gets the same id and type this screen received.
        getSupportFragmentManager()
                .beginTransaction()
                .add(mFlContainer.getId(), FriendFragment.newInstance(mPersonId, mType))
                .commit();
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
