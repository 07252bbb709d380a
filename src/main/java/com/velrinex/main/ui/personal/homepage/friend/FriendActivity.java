/*
 * Hosts a titled screen that lists a person's fans or the people they follow. newIntent packs the
 * person id and a FansQueryType into extras, and initPreData reads them back. initView builds the
 * title and adds a FriendFragment that carries the same two values into the container. The
 * activity has no presenter of its own, so loading and follow changes all run inside the fragment.
 */
package com.velrinex.main.ui.personal.homepage.friend;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

public class FriendActivity extends BaseActivity {
    /**
     * newIntent and initPreData share these extra keys, so changing one without the other leaves
     * both fields null.
     */
    public static final String KEY_PERSON_ID = "PERSON_ID";
    public static final String KEY_TYPE = "TYPE";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    private FansQueryType mType;
    private String mPersonId;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_title_fragment_container;
    }

    @Override
    protected void initPreData(Intent intent) {
        mPersonId = intent.getStringExtra(KEY_PERSON_ID);
        mType = (FansQueryType) intent.getSerializableExtra(KEY_TYPE);
    }

    @Override
    protected void initView() {
        // The title joins two string resources. The prefix is "me" or "ta", depending on whether
        // the id is the signed-in user's, and the suffix is the fans or concerned text. Any other
        // type, including null, leaves only the prefix.
        String title = "";
        if (StorageUtils.isMe(mPersonId))
            title += getString(R.string.friend_title_me);
        else
            title += getString(R.string.friend_title_ta);

        if (mType == FansQueryType.FANS)
            title += getString(R.string.friend_title_fans);
        else if (mType == FansQueryType.CONCERNED)
            title += getString(R.string.friend_title_concerned);

        tvHead.setText(title);

        // The fragment gets the same id and type, so the list it loads matches the title.
        getSupportFragmentManager().beginTransaction().add(mFlContainer.getId(), FriendFragment.newInstance(mPersonId, mType)).commit();
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    public static Intent newIntent(String personId, FansQueryType type) {
        Intent intent = new Intent();
        // Setting the class name with the app package makes this an explicit intent; the caller
        // supplies the context when starting it.
        intent.setClassName(BaseUtils.getAppPackageName(), FriendActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PERSON_ID, personId);
        bundle.putSerializable(KEY_TYPE, type);
        intent.putExtras(bundle);
        return intent;
    }
}
