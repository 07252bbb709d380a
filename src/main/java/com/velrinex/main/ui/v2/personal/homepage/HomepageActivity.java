/*
 * Shows a non-coach user's homepage under a collapsing app bar: avatar, nickname, description,
 * concern and chat labels, and three tabbed lists (articles, followed users, fans). Extras from
 * newIntent supply the id, nickname and avatar. The presenter then loads the user and either
 * redirects to the coach homepage or calls showUserInfo. showUserInfo builds the pager and tabs on
 * its first call; later calls only refresh the fans list and the tab counts. A foreground overlay
 * hides the content until the user turns out not to be a coach, and concern clicks go to the
 * presenter, which re-fetches the user after each change.
 */
package com.velrinex.main.ui.v2.personal.homepage;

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
import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.ui.personal.homepage.article.ArticleFragment;
import com.velrinex.main.ui.personal.homepage.friend.FriendFragment;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.HomepageFragmentMinHeightSetter;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.PictureSelectorUtils;
import com.velrinex.main.widget.HomepageTabTitleView;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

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
   * Extra keys written by newIntent and read back in initPreData.
   */
  private static final String KEY_USER_ID = "USER_ID";
  private static final String KEY_AVATAR = "AVATAR";
  private static final String KEY_NICKNAME = "NICKNAME";

  @BindView(R.id.iv_avatar)
  ImageView mIvAvatar;
  @BindView(R.id.tv_concern)
  TextView mTvConcern;
  @BindView(R.id.tv_nickname)
  TextView mTvNickname;
  @BindView(R.id.tv_description)
  TextView mTvDescription;
  @BindView(R.id.toolbar_homepage)
  Toolbar mToolbarHomepage;
  @BindView(R.id.ctl_homepage)
  CollapsingToolbarLayout mCtlHomepage;
  @BindView(R.id.mi_homepage)
  MagicIndicator mMiHomepage;
  @BindView(R.id.abl_homepage)
  AppBarLayout mAblHomepage;
  @BindView(R.id.vp_homepage)
  ViewPager mVpHomepage;
  @BindView(R.id.fl_container)
  FrameLayout mFlContainer;
  @BindView(R.id.tv_chat)
  TextView mTvChat;

  private String mAvatar;
  /**
   * Kept so later refreshes can reach the fans tab; it stays null until showUserInfo first builds
   * the pager.
   */
  private FriendFragment mFansFragment;
  private String mNickname;
  private String mUserId;
  /**
   * These two hold the count TextViews of the concern and fans tab titles, captured when the
   * navigator builds them, so the counts can be updated without rebuilding the tabs.
   */
  private TextView mTvConcernCount;
  private TextView mTvFansCount;

  public static Intent newIntent(String userId, String nickname, String avatar) {
    Intent intent = new Intent();
    // The target is set by class name with the app's package, so building the intent needs no
    // Context.
    intent.setClassName(AppUtils.getPackageName(), HomepageActivity.class.getName());
    intent.putExtra(KEY_USER_ID, userId);
    intent.putExtra(KEY_NICKNAME, nickname);
    intent.putExtra(KEY_AVATAR, avatar);
    return intent;
  }

  @Override
  protected void initPreData(Intent intent) {
    super.initPreData(intent);
    // mUserId is later passed to the presenter and to the chat call; if the extra is absent it
    // stays null.
    mUserId = intent.getStringExtra(KEY_USER_ID);
    mAvatar = intent.getStringExtra(KEY_AVATAR);
    mNickname = intent.getStringExtra(KEY_NICKNAME);
  }

  @Override
  protected void initView() {
    // The avatar is center-cropped first, then its corners are rounded by 4dp.
    RequestOptions headOption =
        new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
            new RoundedCorners(DisplayUtils.dp2px(4))));
    ImageLoader.get(this).displayImage(mAvatar, mIvAvatar, headOption);
    mTvNickname.setText(mNickname);
    setSupportActionBar(mToolbarHomepage);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mToolbarHomepage.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mCtlHomepage.setTitle("");
    mAblHomepage.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when expanded and grows negative as the bar collapses. The nickname
        // appears once it has collapsed past half the layout height: with a height of 600px, an
        // offset of -301 gives 301 > 300 and shows it, while -300 clears it.
        if (-offset > mCtlHomepage.getHeight() / 2) {
          mCtlHomepage.setTitle(mNickname);
        } else {
          mCtlHomepage.setTitle("");
        }
      }
    });
    // A content-colored foreground covers the container until showUserInfo or whenTrainee clears
    // it; whenCoach leaves it, since that path finishes the activity.
    mFlContainer.setForeground(new ColorDrawable(ResUtils.getColor(R.color.colorContent)));
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_personal_homepage_v2;
  }

  @Override
  public void showUserInfo(UserInfo.UserBean user) {
    mFlContainer.setForeground(null);
    mTvDescription.setText(user.getComments());
    // The adapter is null only on the first call, so the pages, tabs and indicator are built once;
    // later calls from presenter re-fetches take the else branch.
    if (mVpHomepage.getAdapter() == null) {
      final List<Fragment> fragments = new ArrayList<>();
      fragments.add(ArticleFragment.newInstance(mUserId, true));
      fragments.add(FriendFragment.newInstance(mUserId, FansQueryType.CONCERNED));
      mFansFragment = FriendFragment.newInstance(mUserId, FansQueryType.FANS);
      fragments.add(mFansFragment);
      // Each page's minimum height is the screen height less the pager's top within its parent:
      // for example, 1920 - 600 = 1320px.
      int top = mVpHomepage.getTop();
      int screenHeight = DisplayUtils.getScreenHeight();
      int height = screenHeight - top;
      for (Fragment fragment : fragments) {
        if (fragment instanceof HomepageFragmentMinHeightSetter) {
          ((HomepageFragmentMinHeightSetter) fragment).setMinHeight(
              height);
        }
      }
      mVpHomepage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
      CommonNavigator commonNavigator = new CommonNavigator(this);
      commonNavigator.setAdjustMode(true);
      commonNavigator.setAdapter(new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
          return fragments.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
          // The title view reads counts from the user of the first call; later counts reach only
          // the concern and fans tabs, through the saved TextViews.
          HomepageTabTitleView tabTitleView = new HomepageTabTitleView(getThis());
          String tabName = null;
          int count = 0;
          // Indexes follow the fragment order above: 0 is the article list, 1 the concerned list
          // and 2 the fans list.
          switch (index) {
            case 0:
              tabName = "动态";
              count = user.getDynamicNum();
              break;
            case 1:
              tabName = "关注";
              count = user.getConcernedNum();
              // The count view is saved so the bottom of showUserInfo can rewrite the concern
              // count on every call.
              mTvConcernCount = tabTitleView.getTvCount();
              break;
            case 2:
              tabName = "粉丝";
              count = user.getFansNum();
              mTvFansCount = tabTitleView.getTvCount();
              break;
          }
          tabTitleView.setName(tabName);
          tabTitleView.setCount(count);
          tabTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mVpHomepage.setCurrentItem(index);
            }
          });
          return tabTitleView;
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
      // A limit equal to the page count keeps all three fragments alive, so mFansFragment stays
      // attached for refresh.
      mVpHomepage.setOffscreenPageLimit(fragments.size());
    } else {
      mFansFragment.refresh();
    }
    // These rewrite the tab counts from the latest user, so after a concern toggle and re-fetch
    // the tabs show fresh numbers.
    mTvFansCount.setText(String.valueOf(user.getFansNum()));
    mTvConcernCount.setText(String.valueOf(user.getConcernedNum()));
  }

  @Override
  public void refreshFans() {
    // The null check covers calls before showUserInfo has created the fans fragment.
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
    // Coaches get a separate homepage; finishing here keeps Back from returning to this screen.
    startActivity(CoachHomepageActivity.newIntent(mUserId));
    finish();
  }

  @Override
  public void showConcernStatus(boolean isConcerned) {
    // The label toggles between the concerned and not-concerned wording.
    mTvConcern.setText(isConcerned ? "已关注" : "关注");
  }

  @Override
  public void whenIsMe() {
    mTvChat.setVisibility(View.GONE);
    mTvConcern.setVisibility(View.GONE);
  }

  @Override
  public void whenIsNotMe() {
    mTvChat.setVisibility(View.VISIBLE);
    mTvConcern.setVisibility(View.VISIBLE);
  }

  @OnClick({ R.id.iv_avatar, R.id.tv_concern, R.id.tv_chat })
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_avatar:
        PictureSelectorUtils.showBigPicture(this, String.valueOf(ImageLoader.correctUrl(mAvatar)));
        break;
      case R.id.tv_concern:
        // The presenter decides between concern and cancel using its own tracked status.
        mPresenter.concernClicked();
        break;
      case R.id.tv_chat:
        // Opens a RongIM private chat with this user, titled with the nickname.
        RongIM.getInstance().startPrivateChat(this, mUserId, mNickname);
        break;
    }
  }
}
