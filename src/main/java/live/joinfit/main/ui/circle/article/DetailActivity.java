/*
 * Shows one circle article with its author header, the people who liked it and its comments, and
 * lets the user like, share, report, follow the author and post or delete comments. initPreData
 * reads the article id, author id and follow flags from the launching Intent, getPresenter hands
 * them to DetailPresenter, and the presenter later calls back through the IView methods to fill
 * the screen. initView builds the comment RecyclerView, whose first row is the inflated article
 * header, and the reply window whose edit text and post button the click handlers use. A reply
 * target is kept in mLinkedPersonId and the reply window's hint: tapping someone else's comment
 * sets both, and opening a plain comment clears both.
 */
package live.joinfit.main.ui.circle.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.CircleArticleCommentAdapter;
import live.joinfit.main.adapter.CircleArticleLikedAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.ui.personal.config.FeedbackActivity;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;
import live.joinfit.main.widget.PhotoLayout;
import live.joinfit.main.widget.window.CircleReplyWindow;

/**
 * 文章详情页
 */
public class DetailActivity extends BaseActivity<DetailContract.IPresenter> implements
        DetailContract.IView, View.OnClickListener {

    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.iv_like2)
    ImageView mIvLike2;
    @BindView(R.id.tv_like2)
    TextView mTvLike2;

    /**
     * Intent extra keys read in initPreData; KEY_ARTICLE_ID is also reused as the Bundle key when
     * opening the report screen.
     */
    public static final String KEY_ARTICLE_ID = "ARTICLE_ID";
    public static final String KEY_AUTHOR_ID = "AUTHOR_ID";
    public static final String KEY_IS_CONCERNED = "IS_CONCERNED";
    /**
     * 是否知道是否关注对方
     */
    public static final String KEY_KNOW_CONCERN = "KNOW_CONCERN";
    /**
     * 文章id
     */
    private String mArticleId;
    /**
     * Starts as the Intent's author id and is replaced by the loaded article's author id in
     * showArticleDetail; onClick opens the author homepage only while it is non-empty.
     */
    private String mAuthorId;
    private String mAuthorNickname;
    private String mAuthorAvatar;
    /**
     * 评论作者id
     */
    private String mLinkedPersonId;

    /**
     * Defaults match the Intent fallbacks: not followed, and follow state known, so the follow
     * button is shown unless the caller passes KNOW_CONCERN false.
     */
    private boolean mIsConcerned = false;
    private boolean mIsKnowConcern = true;
    /**
     * Reused to split the article's parsed creation time into month, day, hour and minute for
     * display.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private View mHeaderView;

    /**
     * Views inside the inflated list header; they stay null until initHeaderView runs.
     */
    private ImageView ivAvatar;
    private PhotoLayout plContent;
    private Button btnConcern;
    private TextView tvNickname;
    private TextView tvCreateTime;
    private TextView tvContent;
    private TextView tvCommentTitle;
    private ImageView ivGender;
    private LinearLayout llLikedList;
    private RecyclerView rvLikedList;
    private TextView tvDetailLikeCount;
    private CircleArticleCommentAdapter mCommentAdapter;
    private CircleArticleLikedAdapter mLikedAdapter;
    /**
     * Reply pop-up created in initView; btnPost and etComment are taken from it and must exist
     * before any comment or post click is handled.
     */
    private CircleReplyWindow replyWindow;
    private Button btnPost;
    private EditText etComment;

    @Override
    protected void initPreData(Intent preIntent) {
        super.initPreData(preIntent);
        mArticleId = preIntent.getStringExtra(KEY_ARTICLE_ID);
        mAuthorId = preIntent.getStringExtra(KEY_AUTHOR_ID);

        // A missing follow extra counts as not followed, while a missing KNOW_CONCERN extra counts
        // as known.
        mIsConcerned = preIntent.getBooleanExtra(KEY_IS_CONCERNED, false);
        mIsKnowConcern = preIntent.getBooleanExtra(KEY_KNOW_CONCERN, true);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.circle_article_detail);
        mIv1.setVisibility(View.VISIBLE);
        mIv1.setImageResource(R.drawable.ic_share);
        // mutate() gives this ImageView its own drawable state, so the tint does not spread to
        // other uses of the same share icon.
        DrawableCompat.setTint(mIv1.getDrawable().mutate(),
                ResUtils.getColor(R.color.colorFontPrimary));

        mCommentAdapter = new CircleArticleCommentAdapter();

        // Tapping a comment replies to its author, but only when that author is not the current
        // user; tapping one's own comment does nothing.
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                CircleArticleDetail.CommentsBean bean = mCommentAdapter.getData().get(position);
                if (!mPresenter.isMe(bean.getAuthorId())) {
                    replyWindow.show();
                    mLinkedPersonId = mCommentAdapter.getData().get(position).getAuthorId();
                    // The hint becomes "@nickname "; onClick later passes it trimmed as the tag
                    // name, so it must stay in step with mLinkedPersonId.
                    etComment.setHint("@" + mCommentAdapter.getData().get(position)
                            .getAuthorNickname() + " ");
                }
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the delete child view is handled; the comment is deleted only after the
                // user confirms the dialog, using the id at the clicked position.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        showDialog(getString(R.string.common_delete_alert),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        mPresenter.doDeleteComment(mCommentAdapter.getData().get
                                                (position).getId());
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        // Keeps the article header (and any footer) visible when the empty view shows, so an
        // article with no comments still shows its body.
        mCommentAdapter.setHeaderFooterEmpty(true, true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Separator lines start 64dp from the left.
        rvComment.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(64))
                .startOffset(1)
                .endOffset(1)
                .build());

        // Must run before addHeaderView and before showConcernSuccess or hiding the follow button
        // below, since both use views created here.
        initHeaderView();
        initEmptyView(rvComment, "暂无评论", DisplayUtils.getScreenWidth(), DisplayUtils.dp2px(128));
        mCommentAdapter.addHeaderView(mHeaderView);

        rvComment.setAdapter(mCommentAdapter);
        // The reply window is attached to the root layout; its button and edit text come from it.
        replyWindow = new CircleReplyWindow(DetailActivity.this, flRoot);
        btnPost = replyWindow.getButton();
        etComment = replyWindow.getEditText();

        btnPost.setOnClickListener(DetailActivity.this);
        // A known follow state shows the button with its state and label; an unknown one hides it.
        if (mIsKnowConcern) {
            // A known follow state shows the button with its state and label; an unknown one hides
            // it.
            showConcernSuccess(mIsConcerned);
        } else {
            btnConcern.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the header with rvComment as parent but not attached, so it gets list layout params
     * while the adapter adds it as the first row.
     */
    private void initHeaderView() {
        mHeaderView = getLayoutInflater().inflate(R.layout.header_circle_article_detail, rvComment,
                false);
        ivAvatar = ButterKnife.findById(mHeaderView, R.id.iv_avatar);
        ivGender = ButterKnife.findById(mHeaderView, R.id.iv_gender);
        plContent = ButterKnife.findById(mHeaderView, R.id.pl_content);
        btnConcern = ButterKnife.findById(mHeaderView, R.id.btn_concern);
        tvNickname = ButterKnife.findById(mHeaderView, R.id.tv_nickname);
        tvCreateTime = ButterKnife.findById(mHeaderView, R.id.tv_create_time);
        tvContent = ButterKnife.findById(mHeaderView, R.id.tv_content);
        tvCommentTitle = ButterKnife.findById(mHeaderView, R.id.tv_comment_title);
        llLikedList = ButterKnife.findById(mHeaderView, R.id.ll_liked_list);
        rvLikedList = ButterKnife.findById(mHeaderView, R.id.rv_liked_list);
        tvDetailLikeCount = ButterKnife.findById(mHeaderView, R.id.tv_detail_like_count);

        // Header clicks go to onClick, not onViewClick, because these views are found by hand
        // here.
        btnConcern.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvNickname.setOnClickListener(this);

        mLikedAdapter = new CircleArticleLikedAdapter();

        // Liked users appear in one horizontal row.
        rvLikedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false));
        rvLikedList.setAdapter(mLikedAdapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_article_detail;
    }

    @Override
    protected DetailContract.IPresenter getPresenter() {
        // Depends on initPreData having already filled mAuthorId, mArticleId and mIsConcerned.
        return new DetailPresenter(mAuthorId, mArticleId, mIsConcerned, this);
    }

    @Override
    public void showArticleDetail(CircleArticleDetail detail) {
        ImageLoader.get(this).displayAvatar(detail.getAuthorHeadPhotoUrl(), ivAvatar);
        ArrayList<String> contentUrls = new ArrayList<>();
        // Collects each image URL in order for the photo grid.
        for (CircleArticleDetail.ImagesBean imageBean : detail.getImages()) {
            contentUrls.add(imageBean.getImageUrl());
        }
        plContent.setStringData(contentUrls);
        tvNickname.setText(detail.getAuthorNickname());
        mCalendar.setTime(ConvertUtils.getDate(detail.getCreatedTime(),
                "yyyyMMdd HHmmss"));
        // Calendar.MONTH is zero-based, so 1 is added; a MONTH value of 0 is shown as 1.
        tvCreateTime.setText(ResUtils.getString(R.string.circle_article_time_address,
                mCalendar.get(Calendar.MONTH) + 1,
                mCalendar.get(Calendar.DAY_OF_MONTH),
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                detail.getAddress()));
        tvContent.setText(detail.getContent());

        // Cached so the avatar and nickname clicks can open the author homepage with the loaded
        // data.
        mAuthorNickname = detail.getAuthorNickname();
        mAuthorId = detail.getAuthorId();
        mAuthorAvatar = detail.getAuthorHeadPhotoUrl();

    }

    @Override
    public void showLikedList(List<CircleArticleDetail.LikedPersonBean> likedList) {
        this.mLikedAdapter.setNewData(likedList);
        // The like count is shown twice: as a bare number in the bottom bar and as formatted text
        // in the header.
        tvLikeCount.setText(String.valueOf(likedList.size()));
        tvDetailLikeCount.setText(getString(R.string.circle_article_like_count,
                likedList.size()));
    }

    @Override
    public void showCommentList(List<CircleArticleDetail.CommentsBean> comments) {
        DataLoadUtils.loadData(mCommentAdapter, comments, mEmptyView);
        // Both the header title and the bottom bar count use the size of the list passed in.
        tvCommentTitle.setText(getString(R.string.circle_article_all_comment,
                comments.size()));
        tvCommentCount.setText(String.valueOf(comments.size()));
    }

    @Override
    public void showLikeResult(boolean isLiked) {
        // The two like buttons share one selected state so they always agree.
        ivLike.setSelected(isLiked);
        mIvLike2.setSelected(isLiked);
        mTvLike2.setSelected(isLiked);
    }

    @Override
    public void showDeleteCommentSuccess() {
        showTips(getString(R.string.common_delete_success));
    }

    @Override
    public void showDeleteArticleSuccess() {
        showTips(getString(R.string.common_delete_success));
        finish();
    }

    @Override
    public void showPostSuccess() {
        showTips(getString(R.string.circle_article_post_success));
        etComment.setText("");
        etComment.setHint("");
        replyWindow.dismiss();
    }

    @Override
    public void showConcernSuccess(boolean isConcerned) {
        // Selected state and label both follow isConcerned; the button is made visible even if it
        // was hidden earlier.
        btnConcern.setSelected(isConcerned);
        btnConcern.setText(ResUtils.getString(isConcerned ? R.string.circle_concerned :
                R.string.circle_concern));
        btnConcern.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConcern() {
        btnConcern.setVisibility(View.GONE);
    }

    @Override
    public void gotoReport() {
        Bundle bundle = new Bundle();
        // The report screen receives only the article id.
        bundle.putString(KEY_ARTICLE_ID, mArticleId);
        startActivity(FeedbackActivity.class, bundle);
    }

    @Override
    public void showDelete() {

    }

    @Override
    public void waiting() {
        // Shows a progress indicator with the common waiting text.
        showProgress(R.string.common_waiting);
    }

    /**
     * Bound through DetailActivity_ViewBinding, which routes each listed id here with debounced
     * clicks.
     */
    @OnClick({R.id.iv_back, R.id.ll_like, R.id.ll_comment, R.id.ll_share, R.id.iv_more,
            R.id.iv_1, R.id.ll_like2, R.id.tv_comment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_like:
            // Both like buttons call the same presenter action; the result comes back through
            // showLikeResult.
            case R.id.ll_like2:
                mPresenter.doLike();
                break;
            case R.id.ll_comment:
            case R.id.tv_comment:
                // Opens a comment on the article itself, so any earlier reply target and hint are
                // cleared.
                replyWindow.show();
                mLinkedPersonId = null;
                etComment.setHint("");
                break;
            case R.id.iv_1:
            // The top-bar icon and the share item both start sharing.
            case R.id.ll_share:
                mPresenter.doShare();
                break;
            case R.id.iv_more:
                mPresenter.doMoreClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the post button and header views, which are wired with setOnClickListener(this).
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_post:
                // Empty input shows an error tip and nothing is sent.
                if (TextUtils.isEmpty(getString(etComment))) {
                    showTips(getString(R.string.common_err_content_empty));
                } else {
                    // The trimmed hint is the tag name: "@Nick " becomes "@Nick", and a plain
                    // comment sends an empty string with a null linked person.
                    mPresenter.doPostComment(getString(etComment), mLinkedPersonId, etComment.getHint
                            ().toString().trim());
                }
                break;
            case R.id.iv_avatar:
            case R.id.tv_nickname:
                // The author id can be empty when the Intent lacked it and the article has not
                // loaded yet; then the click is ignored.
                if(TextUtils.isEmpty(mAuthorId)) {
                    return;
                }
                startActivity(HomepageActivity.newIntent(mAuthorId, mAuthorNickname,
                        mAuthorAvatar));
                break;
            case R.id.btn_concern:
                mPresenter.doConcern();
                break;
            default:
                break;
        }
    }

}
