/*
 * Shows one coach's homepage: a collapsible header with avatar, nickname, counts, store name and
 * tags, plus a three-page tabbed pager holding the description, course list and article pages.
 * initView builds the tag list, pager and tab strip; the presenter, built from the coach id in the
 * launching intent, then pushes data back through the show* and goto* callbacks. showCoachDetail
 * stores the loaded detail in mCoachDetail. Until that happens, the click handler and the
 * collapsing header title do nothing. The description and course pages are filled from that same
 * detail object.
 */
package live.joinfit.main.ui.v2.train.coach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.SpannableStringBuilderCompat;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FragmentAdapter;
import live.joinfit.main.adapter.v2.train.TrainTrainerHomepageTagAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.train.CoachDetail;
import live.joinfit.main.ui.personal.homepage.article.ArticleFragment;
import live.joinfit.main.ui.personal.homepage.friend.FriendActivity;
import live.joinfit.main.ui.v2.explore.coach.MessageListActivity;
import live.joinfit.main.ui.v2.personal.coach.StorePreviewActivity;
import live.joinfit.main.ui.v2.personal.wallet.SetQueryAmountActivity;
import live.joinfit.main.ui.v2.personal.wallet.query.QueryPaymentActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.PictureSelectorUtils;
import live.joinfit.main.util.StorageUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.SizeColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CoachHomepageActivity extends BaseActivity<CoachHomepageContract.IPresenter> implements CoachHomepageContract.IView {
    /**
     * Extra key for the coach id. newIntent writes it; the presenter, the article page and the
     * message, friend and store screens opened from onClick all read it back from the intent.
     */
    private static final String KEY_COACH_ID = "COACH_ID";
    /**
     * Tab labels for the introduction, courses and feed pages. Their order must match the order in
     * which initView adds fragments to fragmentList, since tapping title i selects pager page i.
     */
    private static final String[] TITLES = new String[]{"简介", "课程", "动态"};
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_concern)
    TextView mTvConcern;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;
    @BindView(R.id.tv_concern_count)
    TextView mTvConcernCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.rv_trainer_tag)
    RecyclerView mRvCoachTag;
    @BindView(R.id.tv_query_coach)
    TextView mTvQueryCoach;
    @BindView(R.id.ll_coach_bottom)
    LinearLayout mLlCoachBottom;
    @BindView(R.id.mi_coach)
    MagicIndicator mMiCoach;
    @BindView(R.id.vp_coach)
    ViewPager mVpCoach;
    @BindView(R.id.abl_homepage)
    AppBarLayout mAblHomepage;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.rl_toolbar)
    PercentRelativeLayout mRlToolbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.cl_user_info)
    ConstraintLayout mClUserInfo;
    private TrainTrainerHomepageTagAdapter mTagAdapter;
    /**
     * Kept as fields so showCoachDetail can push the loaded description and course list into these
     * pages.
     */
    private CoachDescriptionFragment mCoachDescriptionFragment;
    private CoachPlanListFragment mCoachPlanListFragment;
    /**
     * Null until showCoachDetail runs. onClick and the app bar offset listener return early while
     * it is null, but gotoPay and gotoQuery read it without a check.
     */
    private CoachDetail mCoachDetail = null;

    /**
     * Targets this activity by class name within the app's own package. The coach id is the only
     * extra.
     */
    public static Intent newIntent(String coachId) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), CoachHomepageActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COACH_ID, coachId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_homepage;
    }

    @Override
    public void showConcernStatus(boolean isConcerned) {
        // Only the label changes here; the click listener that toggles concern is attached in
        // showCoachDetail.
        mTvConcern.setText(isConcerned ? "已关注" : "关注");
    }

    @Override
    public void showCoachDetail(CoachDetail coachDetail) {
        mCoachDetail = coachDetail;
        // Applies the offset listener's rule at load time. The app bar's top is 0 when fully
        // expanded and negative once scrolled, so with a 300 px user-info block a top of -320
        // shows the nickname and a top of -120 leaves the title blank. Without this, a detail
        // arriving after the user has already scrolled would keep an empty title until the next
        // scroll.
        mTvHead.setText(-mAblHomepage.getTop() >= mClUserInfo.getHeight() ? coachDetail.getNickname() : "");
        mLlCoachBottom.setVisibility(View.VISIBLE);
        // The concern button reacts only after a detail has loaded, because its listener is
        // attached here rather than in the layout binder; each reload replaces the previous
        // listener.
        mTvConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.concernClicked();
            }
        });
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(DisplayUtils.dp2px(4))
                ));
        ImageLoader.get(this).displayImage(coachDetail.getHeadPhotoUrl(), mIvAvatar, requestOptions);
        // Any value other than 1 is shown as not concerned.
        showConcernStatus(coachDetail.getIsConcerned() == 1);
        mTvNickname.setText(coachDetail.getNickname());
        mTvMessageCount.setText(String.valueOf(coachDetail.getMessageCount()));
        mTvConcernCount.setText(String.valueOf(coachDetail.getConcernedNum()));
        mTvFansCount.setText(String.valueOf(coachDetail.getFansNum()));
        SpannableStringBuilderCompat stringBuilder = new SpannableStringBuilderCompat();
        // The cost suffix is drawn at 12 dp, since the span's second argument marks the size as
        // dip. A cost of 20 gives the text 图文咨询(20币/次), with the bracketed part smaller.
        stringBuilder.append("图文咨询")
                .append("(" + coachDetail.getCounselCost() + "币/次)", new AbsoluteSizeSpan(12, true));
        mTvQueryCoach.setText(stringBuilder);
        // Both pages are created in initView, so these checks only matter if a detail arrives
        // before that. If a page's view is not yet inflated, that page's setter decides whether
        // the data is kept; the description page drops it.
        if (mCoachDescriptionFragment != null) {
            mCoachDescriptionFragment.setDescription(coachDetail.getComments());
        }
        if (mCoachPlanListFragment != null) {
            mCoachPlanListFragment.setPlanList(coachDetail.getPrograms());
        }
    }

    @Override
    public void showCoachStoreName(String storeName) {
        // TextUtils.isEmpty treats null and empty alike, so either case hides the store row, and
        // with it the tap target that opens the store preview.
        if (!TextUtils.isEmpty(storeName)) {
            mTvStoreName.setVisibility(View.VISIBLE);
            mTvStoreName.setText("门店: " + storeName);

        } else {
            mTvStoreName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Calls the presenter's start again each time the activity returns from the stopped state,
        // for example when a screen opened from onClick is closed; onRestart is not called on
        // first launch.
        mPresenter.start();
    }

    @Override
    public void showCoachTags(List<TagList.TagBean> list) {
        // Replaces the whole tag list; mTagAdapter exists only after initView has run.
        mTagAdapter.setNewData(list);
    }

    @Override
    public void isMe() {
        // Hides the concern button on the user's own page. On that page the query button opens
        // SetQueryAmountActivity, a choice onClick makes separately through StorageUtils.isMe.
        mTvConcern.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mRlToolbar.setBackgroundResource(R.drawable.bg_coach_homepage);
        mTvHead.setText("");
        // mutate gives this ImageView its own drawable state, so the tint does not spread to other
        // views that share the same drawable resource.
        mIvBack.getDrawable().mutate().setTint(ResUtils.getColor(R.color.colorContent));
        mTvHead.setTextColor(ResUtils.getColor(R.color.colorContent));
        mTagAdapter = new TrainTrainerHomepageTagAdapter();
        mRvCoachTag.setLayoutManager(new FlexboxLayoutManager(this));
        mRvCoachTag.setAdapter(mTagAdapter);
        // Prevents stacking a second spacing decoration if initView runs again on the same
        // RecyclerView, since each added decoration adds its own gaps between tags.
        if (mRvCoachTag.getItemDecorationCount() == 0) {
            FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(this);
            flexboxItemDecoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
            flexboxItemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
            mRvCoachTag.addItemDecoration(flexboxItemDecoration);
        }
        mCoachDescriptionFragment = CoachDescriptionFragment.newInstance();
        mCoachPlanListFragment = CoachPlanListFragment.newInstance();
        // The third page takes the coach id straight from the intent, so it does not wait for the
        // coach detail to load.
        ArticleFragment articleFragment = ArticleFragment.newInstance(getIntent().getStringExtra(KEY_COACH_ID), true);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(mCoachDescriptionFragment);
        fragmentList.add(mCoachPlanListFragment);
        fragmentList.add(articleFragment);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SizeColorTransitionPagerTitleView simplePagerTitleView = new SizeColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.colorFontPrimary));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to the same index; ViewPagerHelper.bind
                        // below carries swipes back to the indicator.
                        mVpCoach.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResUtils.getColor(R.color.colorPrimary));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // MODE_EXACTLY draws the underline at this fixed 24 dp width rather than at the
                // width of the title text.
                indicator.setLineWidth(DisplayUtils.dp2px(24));
                return indicator;
            }
        });
        mMiCoach.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMiCoach, mVpCoach);
        // A limit equal to the page count (3) keeps every page and its view alive once created.
        // That way, the setters called after loading do not find a torn-down view and drop the
        // data.
        mVpCoach.setOffscreenPageLimit(fragmentList.size());
        mVpCoach.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragmentList));
        mAblHomepage.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Before the detail loads there is no nickname to show, so scroll changes are
                // ignored.
                if (mCoachDetail == null) {
                    return;
                }
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. The nickname appears once the scrolled distance covers the whole
                // user-info block: for example, an offset of -310 with a 300 px block shows it,
                // while -200 clears it.
                if (-verticalOffset >= mClUserInfo.getHeight()) {
                    mTvHead.setText(mCoachDetail.getNickname());

                } else {
                    mTvHead.setText("");
                }
            }
        });
    }

    @Override
    public void gotoPay(boolean isCountUsedUp) {
        // Both cases show a tip and then open the payment screen for this coach; only the message
        // differs.
        if (isCountUsedUp) {
            showTips("咨询次数已用完,请重新购买");
        } else {
            showTips("前往购买咨询次数");
        }
        // Depends on mCoachDetail being set. That holds when this follows a query tap, because
        // onClick returns early when there is no detail.
        startActivity(QueryPaymentActivity.newIntent(mCoachDetail.getId(), false));
    }

    @Override
    public void gotoQuery() {
        // Opens a RongIM private chat whose target id is the coach's id and whose title is the
        // nickname; needs mCoachDetail to be loaded.
        RongIM.getInstance().startPrivateChat(this, mCoachDetail.getId(), mCoachDetail.getNickname());
    }

    @Override
    protected CoachHomepageContract.IPresenter getPresenter() {
        // The presenter is built from the intent's coach id, so it exists only for the coach this
        // activity was launched with.
        return new CoachHomepagePresenter(this, getIntent().getStringExtra(KEY_COACH_ID));
    }

    /**
     * Shared handler for seven header and footer views; the message-count row and the
     * leave-message button fall into the same case.
     */
    @OnClick({R.id.iv_avatar, R.id.ll_message_count, R.id.tv_store_name, R.id.ll_concern_count, R.id.ll_fans_count, R.id.tv_query_coach, R.id.tv_leave_message})
    public void onClick(View view) {
        // Every action ignores taps until the detail has loaded, which also protects the reads of
        // mCoachDetail in the cases below.
        if (mCoachDetail == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_avatar:
                // The corrected avatar URL, converted with String.valueOf, is what the full-screen
                // picture viewer receives.
                PictureSelectorUtils.showBigPicture(this, String.valueOf(ImageLoader.correctUrl(mCoachDetail.getHeadPhotoUrl())));
                break;
            case R.id.ll_message_count:
            case R.id.tv_leave_message:
                startActivity(MessageListActivity.newIntent(getIntent().getStringExtra(KEY_COACH_ID)));
                break;
            case R.id.ll_concern_count:
                startActivity(FriendActivity.newIntent(getIntent().getStringExtra(KEY_COACH_ID), FansQueryType.CONCERNED));
                break;
            case R.id.ll_fans_count:
                startActivity(FriendActivity.newIntent(getIntent().getStringExtra(KEY_COACH_ID), FansQueryType.FANS));
                break;
            case R.id.tv_store_name:
                startActivity(StorePreviewActivity.newIntent(getIntent().getStringExtra(KEY_COACH_ID)));
                break;
            case R.id.tv_query_coach:
                // On the coach's own page the button opens the screen for setting a price; for
                // anyone else it checks the price first.
                if (!StorageUtils.isMe(mCoachDetail.getId())) {
                    // A null, empty or exactly "0" cost means consultation is off, so only the tip
                    // is shown. The check is an exact string match, so a value such as "0.0"
                    // passes on to the count lookup.
                    if (TextUtils.isEmpty(mCoachDetail.getCounselCost())||"0".equals(mCoachDetail.getCounselCost())) {
                        showTips("该教练未开启咨询");
                        return;
                    }
                    // Asks the presenter for the remaining consultation count instead of opening
                    // the chat directly.
                    mPresenter.getQueryLeftCount();
                } else {
                    startActivity(SetQueryAmountActivity.newIntent());
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // The toolbar's back arrow behaves the same as the system back button.
        onBackPressed();
    }


}
