/*
 * Personal homepage: a collapsing header with avatar, nickname, follow and fan counts, points,
 * location and trainer note, above two tabs for the user's articles and plans. The user id, avatar
 * and nickname come from the launch extras, and getPresenter replaces them with the current user's
 * values when the presenter reports isMe. The presenter then fills the header through
 * showPersonalInfo and showConcern, or calls whenIsCoach, which opens the coach homepage and
 * closes this one. Header clicks lead to editing, chat, follow, friend lists and points.
 */
package live.joinfit.main.ui.personal.homepage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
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

import com.telbelix.base.util.ResUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FragmentAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.ui.personal.homepage.article.ArticleFragment;
import live.joinfit.main.ui.personal.homepage.friend.FriendActivity;
import live.joinfit.main.ui.personal.homepage.plan.PlanFragment;
import live.joinfit.main.ui.personal.mall.point.PointActivity;
import live.joinfit.main.ui.v2.personal.info.InfoActivity;
import live.joinfit.main.ui.v2.train.coach.CoachHomepageActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.PictureSelectorUtils;

public class HomepageActivity extends BaseActivity<HomepagePresenter>
        implements HomepageContract.IView {

    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_AVATAR = "AVATAR";
    private static final String KEY_NICKNAME = "NICKNAME";

    /**
     * Loaded once, when the class initializes; the titles go to the pager adapter with the
     * fragments, which are added article first, then plan.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_homepage);

    private static final int REQ_CODE_AVATAR = 100;
    private static final int REQ_CODE_BACKGROUND = 101;

    /**
     * Delegates to the v2 homepage's newIntent, so callers of this method open that screen with
     * these three values.
     */
    public static Intent getIntent(String userId, String avatar, String nickname) {
        return live.joinfit.main.ui.v2.personal.homepage.HomepageActivity.newIntent(userId, avatar, nickname);
    }

    @BindView(R.id.abl_homepage)
    AppBarLayout ablHomepage;
    @BindView(R.id.ctl_homepage)
    CollapsingToolbarLayout ctlHomepage;
    @BindView(R.id.tl_homepage)
    TabLayout tlHomepage;
    @BindView(R.id.vp_homepage)
    ViewPager vpHomepage;
    @BindView(R.id.toolbar_homepage)
    Toolbar toolbarHomepage;

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.tv_certification)
    TextView tvCertification;

    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.tv_concern_count)
    TextView tvConcernCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private String mUserId;
    private String mAvatar;
    private String mNickname;

    private String mBackgroundUrl;

    @Override
    protected void initPreData(Intent intent) {
        mUserId = intent.getStringExtra(KEY_USER_ID);
        mAvatar = intent.getStringExtra(KEY_AVATAR);
        mNickname = intent.getStringExtra(KEY_NICKNAME);
    }

    @Override
    protected void initView() {
        ImageLoader.get(this).displayAvatar(mAvatar, ivAvatar);

        // Both tabs are scoped to mUserId, the article tab first and the plan tab second.
        List fragments = new ArrayList<>();
        fragments.add(ArticleFragment.newInstance(mUserId));
        fragments.add(PlanFragment.newInstance(mUserId));
        vpHomepage.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(),
                fragments, TAB_TITLES));
        tlHomepage.setupWithViewPager(vpHomepage);

        setSupportActionBar(toolbarHomepage);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarHomepage.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ctlHomepage.setTitle("");
        // show the nickname as the title once the header is collapsed past half its height
        ablHomepage.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: with a header 400 px tall, an offset of -250 gives 250 > 200 and shows
                // the nickname, while -150 gives 150 and clears the title.
                if (-verticalOffset > ctlHomepage.getHeight() / 2) {
                    ctlHomepage.setTitle(mNickname);
                } else {
                    ctlHomepage.setTitle("");
                }
            }
        });

        // Covers the container with the content color until showPersonalInfo clears it, so the
        // header stays hidden while the profile loads.
        mFlContainer.setForeground(new ColorDrawable(ResUtils.getColor(R.color.colorContent)));
    }

    @Override
    protected void initData() {
        tvNickname.setText(mNickname);
        // Shows the extras or current-user nickname right away; showPersonalInfo later overwrites
        // both views with the loaded nickname.
        toolbarHomepage.setTitle(mNickname);
    }

    @Override
    protected HomepagePresenter getPresenter() {
        // When the profile is the current user's, the presenter's id, avatar and nickname replace
        // the intent extras, so chat, friend lists and the avatar preview use those values.
        HomepagePresenter presenter = new HomepagePresenter(mUserId, this);
        if (presenter.isMe()) {
            mUserId = presenter.getUserId();
            mAvatar = presenter.getAvatar();
            mNickname = presenter.getNickname();
        }
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_personal_homepage;
    }

    @Override
    public void whenIsCoach(UserInfo.UserBean info) {

        // Coaches get a separate homepage; finish removes this screen so going back does not
        // return to it.
        startActivity(CoachHomepageActivity.newIntent(info.getId()));

        finish();
    }

    @Override
    public void showPersonalInfo(UserInfo.UserBean t, boolean isMe) {
        tvNickname.setText(t.getNickname());
        toolbarHomepage.setTitle(t.getNickname());

        // Your own profile shows the edit button, and anyone else's shows chat and follow instead.
        btnUpdate.setVisibility(isMe ? View.VISIBLE : View.GONE);
        llChat.setVisibility(isMe ? View.GONE : View.VISIBLE);
        tvConcern.setVisibility(isMe ? View.GONE : View.VISIBLE);
        tvConcernCount.setText(getString(R.string.homepage_concern_count, t.getConcernedNum()));
        tvFansCount.setText(getString(R.string.homepage_fans_count, t.getFansNum()));
        tvPoint.setText(getString(R.string.homepage_point, t.getAccumulatePoints()));
        tvLocation.setText(t.getAddress());
        tvLocation.setVisibility(TextUtils.isEmpty(t.getAddress()) ? View.GONE : View.VISIBLE);

        mBackgroundUrl = t.getBackgroundPhotoUrl();
        ImageLoader.get(this).displayAvatar(t.getHeadPhotoUrl(), ivAvatar);

        // The row is shown only when isTrainer is 1 and is never hidden here, so any other value
        // leaves the layout's default visibility.
        if (t.getIsTrainer() == 1) {
            llCertification.setVisibility(View.VISIBLE);
            tvCertification.setText("简介:" + t.getComments());
        }

        // Removes the loading cover that initView set.
        mFlContainer.setForeground(null);
    }

    @Override
    public void showConcern(boolean concerned) {
        tvConcern.setText(concerned ? R.string.circle_concerned : R.string.circle_concern);
        // The selected state follows the concern flag, so selector-based styling matches the text.
        tvConcern.setSelected(concerned);
    }

    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    @OnClick({R.id.iv_background, R.id.btn_update, R.id.iv_avatar, R.id.ll_chat,
            R.id.tv_concern, R.id.tv_concern_count, R.id.tv_fans_count, R.id.tv_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_background:

                break;
            case R.id.btn_update:
                startActivity(InfoActivity.class);
                break;
            case R.id.iv_avatar:
                // Previews mAvatar, the launch or current-user value, not the head photo URL that
                // showPersonalInfo loads.
                PictureSelectorUtils.showBigPicture(this,
                        String.valueOf(ImageLoader.correctUrl(mAvatar)));
                break;
            case R.id.ll_chat:
                // Opens a RongIM private chat with this user and uses the nickname as the chat
                // title.
                RongIM.getInstance().startPrivateChat(this, mUserId, mNickname);
                break;
            case R.id.tv_concern:
                mPresenter.doConcern();
                break;
            // Opens the list of people this user follows, keyed by PERSON_ID and TYPE;
            // tv_fans_count opens the same screen with FANS.
            case R.id.tv_concern_count: {
                Bundle bundle = new Bundle();
                bundle.putString("PERSON_ID", mUserId);
                bundle.putSerializable("TYPE", FansQueryType.CONCERNED);
                startActivity(FriendActivity.class, bundle);
            }
            break;
            case R.id.tv_fans_count: {
                Bundle bundle = new Bundle();
                bundle.putString("PERSON_ID", mUserId);
                bundle.putSerializable("TYPE", FansQueryType.FANS);
                startActivity(FriendActivity.class, bundle);
            }
            break;
            case R.id.tv_point:
                // The points page opens only on your own profile, so on anyone else's the count is
                // for display only.
                if (mPresenter.isMe()) {
                    startActivity(PointActivity.class);
                }
                break;
        }
    }
}
