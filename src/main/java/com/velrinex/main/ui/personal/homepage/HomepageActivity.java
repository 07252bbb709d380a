/*
 * Shows a user's profile page: header counts, location, a trainer note, and two tabs listing that
 * user's articles and plans. The user id, avatar and nickname come from intent extras; when the
 * presenter reports the page is the user's own, its stored values replace them. A translucent
 * foreground masks the header until showPersonalInfo fills in the loaded profile and removes it. A
 * coach is sent to the coach homepage instead. Taps open editing, the avatar viewer, fan or
 * followed lists, chat, follow toggling or points.
 */
package com.velrinex.main.ui.personal.homepage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.ui.personal.homepage.article.ArticleFragment;
import com.velrinex.main.ui.personal.homepage.friend.FriendActivity;
import com.velrinex.main.ui.personal.homepage.plan.PlanFragment;
import com.velrinex.main.ui.personal.mall.point.PointActivity;
import com.velrinex.main.ui.v2.personal.info.InfoActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.PictureSelectorUtils;
import com.telbelix.base.util.ResUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class HomepageActivity extends BaseActivity<HomepagePresenter> implements HomepageContract.IView {

    /**
     * Keys under which initPreData reads the user's id, avatar and nickname from the launching
     * intent.
     */
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_AVATAR = "AVATAR";
    private static final String KEY_NICKNAME = "NICKNAME";

    private static final int REQ_CODE_AVATAR = 100;
    private static final int REQ_CODE_BACKGROUND = 101;

    /**
     * Loaded once when the class is initialised, not for each activity instance.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_homepage);

    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.tv_concern_count)
    TextView tvConcernCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.toolbar_homepage)
    Toolbar toolbarHomepage;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ctl_homepage)
    CollapsingToolbarLayout ctlHomepage;
    @BindView(R.id.abl_homepage)
    AppBarLayout ablHomepage;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tl_homepage)
    TabLayout tlHomepage;
    @BindView(R.id.vp_homepage)
    ViewPager vpHomepage;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    private String mUserId;
    private String mAvatar;
    private String mNickname;
    /**
     * Set from the loaded profile in showPersonalInfo.
     */
    private String mBackgroundUrl;

    /**
     * Returns the intent built by the v2 homepage activity's newIntent with the same three values;
     * this method adds no extras of its own.
     */
    public static Intent getIntent(@NonNull String userId, @NonNull String avatar, @NonNull String nickname) {
        return com.velrinex.main.ui.v2.personal.homepage.HomepageActivity.newIntent(userId, avatar, nickname);
    }

    @Override
    protected void initPreData(Intent intent) {
        mUserId = intent.getStringExtra(KEY_USER_ID);
        mAvatar = intent.getStringExtra(KEY_AVATAR);
        mNickname = intent.getStringExtra(KEY_NICKNAME);
    }

    @Override
    protected void initView() {
        // Shows the launch avatar, or the user's own if getPresenter replaced it. showPersonalInfo
        // reloads it from the profile's head photo.
        ImageLoader.get(this).displayAvatar(mAvatar, ivAvatar);

        List<Fragment> fragments = new ArrayList<>();
        // Both tabs get the same user id, so they list that user's articles and plans.
        fragments.add(ArticleFragment.newInstance(mUserId));
        fragments.add(PlanFragment.newInstance(mUserId));
        vpHomepage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        tlHomepage.setupWithViewPager(vpHomepage);

        setSupportActionBar(toolbarHomepage);
        //显示返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarHomepage.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // toolbar不显示内容
        ctlHomepage.setTitle("");
        ablHomepage.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative while it
                // collapses. For a 600 px layout, an offset of -301 gives 301 > 300 and shows the
                // nickname, while -300 clears it again.
                if (-verticalOffset > ctlHomepage.getHeight() / 2) {
                    ctlHomepage.setTitle(mNickname);
                } else {
                    ctlHomepage.setTitle("");
                }
            }
        });
        // 设置遮罩
        mFlContainer.setForeground(new ColorDrawable(ResUtils.getColor(R.color.colorContent)));
    }

    @Override
    protected void initData() {
        // Fills the name from the launch values straight away; showPersonalInfo later overwrites
        // it with the loaded nickname.
        tvNickname.setText(mNickname);
        toolbarHomepage.setTitle(mNickname);
    }

    @Override
    protected HomepagePresenter getPresenter() {
        // On the current user's own page, the presenter's id, avatar and nickname replace the
        // intent values. Tab setup and the fan and followed list launches then use them.
        HomepagePresenter presenter = new HomepagePresenter(mUserId, this);
        if (presenter.isMe()) {
            mUserId = presenter.getUserId();
            mAvatar = presenter.getAvatar();
            mNickname = presenter.getNickname();
        }
        return presenter;
    }

    @Override
    public void whenIsCoach(UserInfo.UserBean user) {
        // A coach is shown on the coach homepage instead, and this screen closes so pressing back
        // does not return to it.
        startActivity(CoachHomepageActivity.newIntent(user.getId()));
        finish();
    }

    @Override
    public void showPersonalInfo(UserInfo.UserBean user, boolean isMe) {
        tvNickname.setText(user.getNickname());
        toolbarHomepage.setTitle(user.getNickname());
        // One's own page shows the edit button. Other users' pages show chat and follow instead.
        btnUpdate.setVisibility(isMe ? View.VISIBLE : View.GONE);
        llChat.setVisibility(isMe ? View.GONE : View.VISIBLE);
        tvConcern.setVisibility(isMe ? View.GONE : View.VISIBLE);
        tvConcernCount.setText(getString(R.string.homepage_concern_count, user.getConcernedNum()));
        tvFansCount.setText(getString(R.string.homepage_fans_count, user.getFansNum()));
        tvPoint.setText(getString(R.string.homepage_point, user.getAccumulatePoints()));
        tvLocation.setText(user.getAddress());
        // Location is hidden when the address is null or empty.
        tvLocation.setVisibility(!TextUtils.isEmpty(user.getAddress()) ? View.VISIBLE : View.GONE);
        mBackgroundUrl = user.getBackgroundPhotoUrl();
        ImageLoader.get(this).displayAvatar(user.getHeadPhotoUrl(), ivAvatar);

        // Only a value of 1 shows the trainer block with the user's comments. Other values leave
        // the row as the layout set it.
        if (user.getIsTrainer() == 1) {
            llCertification.setVisibility(View.VISIBLE);
            tvCertification.setText("简介:" + user.getComments());
        }
        // 去掉遮罩
        mFlContainer.setForeground(null);
    }

    @Override
    public void showConcern(boolean isConcerned) {
        // The selected state is set together with the text, so both always reflect isConcerned.
        tvConcern.setText(isConcerned ? R.string.circle_concerned : R.string.circle_concern);
        tvConcern.setSelected(isConcerned);
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    @OnClick({R.id.iv_avatar, R.id.tv_fans_count, R.id.tv_concern_count, R.id.iv_background,
              R.id.ll_chat, R.id.btn_update, R.id.tv_concern, R.id.tv_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                startActivity(InfoActivity.class);
                break;
            case R.id.iv_avatar:
                // Opens the full-size view of mAvatar, the launch or own-user value, not the head
                // photo URL from the loaded profile.
                PictureSelectorUtils.showBigPicture(HomepageActivity.this,
                                                    String.valueOf(ImageLoader.correctUrl(mAvatar)));
                break;
            case R.id.tv_fans_count:
                Bundle fans = new Bundle();
                // FriendActivity receives the user id and a FansQueryType, FANS here and CONCERNED
                // below, to choose which list to load.
                fans.putString("PERSON_ID", mUserId);
                fans.putSerializable("TYPE", FansQueryType.FANS);
                startActivity(FriendActivity.class, fans);
                break;
            case R.id.tv_concern_count:
                Bundle concerned = new Bundle();
                concerned.putString("PERSON_ID", mUserId);
                concerned.putSerializable("TYPE", FansQueryType.CONCERNED);
                startActivity(FriendActivity.class, concerned);
                break;
            case R.id.ll_chat:
                // Opens a RongIM private chat with this user, titled with the nickname; this
                // control is hidden on one's own page.
                RongIM.getInstance().startPrivateChat(this, mUserId, mNickname);
                break;
            case R.id.tv_concern:
                // The follow toggle is left to the presenter; showConcern is what sets the
                // button's text and selected state.
                mPresenter.doConcern();
                break;
            case R.id.tv_point:
                // The points page opens only on one's own homepage; on other users' pages the tap
                // does nothing.
                if (mPresenter.isMe()) {
                    startActivity(PointActivity.class);
                }
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_homepage;
    }
}
