/*
 * Shows a user's profile page: the avatar and nickname come from intent extras right away, and the
 * description and tabs arrive through the presenter's showUserInfo. A colored foreground covers
 * the content until the presenter reports a trainee, while a coach is redirected to the coach
 * homepage and this screen closes. On the first showUserInfo the pager is built with three tabs
 * (dynamic posts, followed users, fans) and a tab indicator whose title views hold the follow and
 * fan counts. Later calls, made after a follow change, only refresh the fans list and the counts.
 */
package live.joinfit.main.ui.v2.personal.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.DisplayUtils;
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
import live.joinfit.main.ui.personal.homepage.friend.FriendFragment;
import live.joinfit.main.ui.v2.train.coach.CoachHomepageActivity;
import live.joinfit.main.util.HomepageFragmentMinHeightSetter;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.PictureSelectorUtils;
import live.joinfit.main.widget.HomepageTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomepageActivity extends BaseActivity<HomepageContract.IPresenter>
    implements HomepageContract.IView {
  /**
   * Extra keys that newIntent writes and initPreData reads; both sides must use the same
   * constants.
   */
  private static final String KEY_USER_ID = "USER_ID";
  private static final String KEY_AVATAR = "AVATAR";
  private static final String KEY_NICKNAME = "NICKNAME";

  @BindView(R.id.toolbar_homepage)
  Toolbar mToolbarHomepage;
  @BindView(R.id.mi_homepage)
  MagicIndicator mMiHomepage;
  @BindView(R.id.abl_homepage)
  AppBarLayout mAblHomepage;
  @BindView(R.id.vp_homepage)
  ViewPager mVpHomepage;
  @BindView(R.id.fl_container)
  FrameLayout mFlContainer;
  @BindView(R.id.ctl_homepage)
  CollapsingToolbarLayout mCtlHomepage;
  @BindView(R.id.iv_avatar)
  ImageView mIvAvatar;
  @BindView(R.id.tv_chat)
  TextView mTvChat;
  @BindView(R.id.tv_concern)
  TextView mTvConcern;
  @BindView(R.id.tv_nickname)
  TextView mTvNickname;
  @BindView(R.id.tv_description)
  TextView mTvDescription;

  private String mUserId;
  private String mAvatar;
  private String mNickname;

  /**
   * Count views inside the follow and fans tab titles, captured when the indicator creates those
   * titles, and null until then.
   */
  private TextView mTvFansCount;
  private TextView mTvConcernCount;
  /**
   * Kept so the fans list can be refreshed after the follow state changes.
   */
  private FriendFragment mFansFragment;

  public static Intent newIntent(String userId, String nickname, String avatar) {
    Intent intent = new Intent();
    // Targets the activity by package and class name, so no Context is needed to build the intent.
    intent.setClassName(AppUtils.getPackageName(), HomepageActivity.class.getName());
    intent.putExtra(KEY_USER_ID, userId);
    intent.putExtra(KEY_NICKNAME, nickname);
    intent.putExtra(KEY_AVATAR, avatar);
    return intent;
  }

  @Override
  protected void initPreData(Intent intent) {
    // The extras are read here, and getPresenter later passes mUserId on, so the presenter only
    // gets a user id if this has already run.
    super.initPreData(intent);
    mUserId = intent.getStringExtra(KEY_USER_ID);
    mAvatar = intent.getStringExtra(KEY_AVATAR);
    mNickname = intent.getStringExtra(KEY_NICKNAME);
  }

  @Override
  protected void initView() {
    // Crops the avatar to fill its view, then rounds its corners by 4dp.
    RequestOptions requestOptions = new RequestOptions()
        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(4))));
    ImageLoader.get(this)
        .displayImage(mAvatar, mIvAvatar, requestOptions);
    mTvNickname.setText(mNickname);
    setSupportActionBar(mToolbarHomepage);
    // Back is handled by the listener below, which finishes the activity.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mToolbarHomepage.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mCtlHomepage.setTitle("");
    mAblHomepage.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows negative while collapsing; with a
        // 600px layout, an offset of -301 gives 301 > 300, so the nickname shows as the title once
        // more than half is collapsed.
        if (-verticalOffset > mCtlHomepage.getHeight() / 2) {
          mCtlHomepage.setTitle(mNickname);
        } else {
          mCtlHomepage.setTitle("");
        }
      }
    });
    // Hides the page behind a solid color until showUserInfo or whenTrainee clears it.
    mFlContainer.setForeground(
        new ColorDrawable(ResUtils.getColor(R.color.colorContent)));
  }

  @Override
  public void showUserInfo(final UserInfo.UserBean user) {
    mFlContainer.setForeground(null);
    mTvDescription.setText(user.getComments());
    // The adapter is null only on the first call, so the tabs and indicator are built only once.
    if (mVpHomepage.getAdapter() == null) {
      List<Fragment> fragments = new ArrayList<>();
      fragments.add(ArticleFragment.newInstance(mUserId, true));
      fragments.add(FriendFragment.newInstance(mUserId, FansQueryType.CONCERNED));
      mFansFragment = FriendFragment.newInstance(mUserId, FansQueryType.FANS);
      fragments.add(mFansFragment);
      int topHeight = mVpHomepage.getTop();
      // Each tab gets at least the height from the pager's top to the screen bottom, e.g. 1920 -
      // 600 = 1320px, so short lists still fill the screen.
      int minHeight = DisplayUtils.getScreenHeight() - topHeight;
      for (Fragment fragment : fragments) {
        if (fragment instanceof HomepageFragmentMinHeightSetter) {
          ((HomepageFragmentMinHeightSetter) fragment).setMinHeight(minHeight);
        }
      }
      mVpHomepage.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragments));

      CommonNavigator commonNavigator = new CommonNavigator(this);
      commonNavigator.setAdjustMode(true);
      commonNavigator.setAdapter(new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
          return fragments.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
          HomepageTabTitleView titleView = new HomepageTabTitleView(getThis());
          String name = null;
          int count = 0;
          switch (index) {
            case 0:
              name = "动态";
              count = user.getDynamicNum();
              break;
            case 1:
              // Stores the count view so later showUserInfo calls can update the follow count
              // without rebuilding the titles.
              mTvConcernCount = titleView.getTvCount();
              name = "关注";
              count = user.getConcernedNum();
              break;
            case 2:
              mTvFansCount = titleView.getTvCount();
              name = "粉丝";
              count = user.getFansNum();
              break;
            default:
              break;
          }
          titleView.setName(name);
          titleView.setCount(count);

          titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Tapping a title switches the pager to the matching page.
              mVpHomepage.setCurrentItem(index);
            }
          });
          return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
          LinePagerIndicator indicator = new LinePagerIndicator(context);
          indicator.setColors(ResUtils.getColor(R.color.colorPrimary));
          indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
          indicator.setLineWidth(DisplayUtils.dp2px(24));
          return indicator;
        }
      });
      mMiHomepage.setNavigator(commonNavigator);
      ViewPagerHelper.bind(mMiHomepage, mVpHomepage);
      // Keeping all three pages alive means mFansFragment stays created and can be refreshed in
      // place.
      mVpHomepage.setOffscreenPageLimit(fragments.size());
    } else {
      mFansFragment.refresh();
    }

    // Runs on every call, so counts refetched after following or unfollowing replace the ones set
    // when the titles were built.
    mTvFansCount.setText(String.valueOf(user.getFansNum()));
    mTvConcernCount.setText(String.valueOf(user.getConcernedNum()));
  }

  @Override
  public void refreshFans() {
    // Before the first showUserInfo there is no fans fragment, so the refresh is skipped.
    if (mFansFragment != null) {
      mFansFragment.refresh();
    }
  }

  @Override
  protected HomepageContract.IPresenter getPresenter() {
    return new HomepagePresenter(this, mUserId);
  }

  @Override
  public void whenTrainee() {
    mFlContainer.setForeground(null);
  }

  @Override
  public void whenCoach() {
    // Coaches have their own homepage; this screen opens it for the same user id and closes
    // itself.
    startActivity(CoachHomepageActivity.newIntent(mUserId));
    finish();
  }

  @Override
  public void showConcernStatus(boolean concern) {
    mTvConcern.setText(concern ? "已关注" : "关注");
  }

  @Override
  public void whenIsMe() {
    // On the user's own page chatting and following are hidden.
    mTvChat.setVisibility(View.GONE);
    mTvConcern.setVisibility(View.GONE);
  }

  @Override
  public void whenIsNotMe() {
    mTvChat.setVisibility(View.VISIBLE);
    mTvConcern.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.iv_avatar, R.id.tv_chat, R.id.tv_concern})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_avatar: {
        // Opens the avatar full screen, using the same avatar string that was loaded into the
        // header.
        PictureSelectorUtils.showBigPicture(this, String.valueOf(ImageLoader.correctUrl(mAvatar)));
        break;
      }
      case R.id.tv_chat: {
        RongIM.getInstance().startPrivateChat(this, mUserId, mNickname);
        break;
      }
      case R.id.tv_concern: {
        // The presenter decides between following and unfollowing from its cached follow state.
        mPresenter.concernClicked();
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_personal_homepage_v2;
  }
}
