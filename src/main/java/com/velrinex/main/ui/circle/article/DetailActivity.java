/*
 * Shows one circle article with its author header, liked-by strip and comment list, and hands
 * likes, shares, follows, posts and deletions to a DetailContract presenter. Intent extras read in
 * initPreData seed both this activity and the presenter built in getPresenter. initView then
 * builds the comment adapter, inflates the header that holds the author, the content and the liked
 * list, and creates the reply popup. The presenter answers through the show* callbacks, which fill
 * the header, the counters and the lists. Replies keep state between calls: tapping a comment
 * stores its author id in mLinkedPersonId and an "@nickname " hint, and posting sends both with
 * the typed text.
 */
package com.velrinex.main.ui.circle.article;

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
import com.velrinex.main.R;
import com.velrinex.main.adapter.CircleArticleCommentAdapter;
import com.velrinex.main.adapter.CircleArticleLikedAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.ui.personal.config.FeedbackActivity;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.velrinex.main.widget.PhotoLayout;
import com.velrinex.main.widget.window.CircleReplyWindow;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 圈圈详情页面：分享、评论人、点赞人、评论
 */
public class DetailActivity extends BaseActivity<DetailContract.IPresenter>
        implements DetailContract.IView, View.OnClickListener {

    /**
     * Intent extra keys read by initPreData.
     */
    public static final String KEY_ARTICLE_ID = "ARTICLE_ID";
    public static final String KEY_AUTHOR_ID = "AUTHOR_ID";
    public static final String KEY_IS_CONCERNED = "IS_CONCERNED";
    public static final String KEY_KNOW_CONCERN = "KNOW_CONCERN";

    private String mArticleId;
    private String mAuthorId;
    private boolean mIsConcerned = false;
    /**
     * Defaults to true when the extra is absent; when false, initView hides the follow button
     * instead of showing mIsConcerned.
     */
    private boolean mIsKnowConcern = true;

    /**
     * Reused by showArticleDetail to split the parsed creation time into month, day, hour and
     * minute.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private View mHeaderView;//评论列表headerView

    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    //footer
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
    //评论列表headerView
    private ImageView ivAvatar;
    private ImageView ivGender;
    private PhotoLayout plContent;
    private Button btnConcern;
    private TextView tvNickname;
    private TextView tvCreateTime;
    private TextView tvContent;
    private TextView tvCommentTitle;
    private LinearLayout llLikedList;
    private RecyclerView rvLikedList;
    private TextView tvDetailLikeCount;
    //回复弹窗
    private CircleReplyWindow replyWindow;
    /**
     * The post button and the input both come from replyWindow in initView. The hint of etComment
     * doubles as the reply target's nickname that is sent with a post.
     */
    private Button btnPost;
    private EditText etComment;

    //评论列表
    private CircleArticleCommentAdapter mCommentAdapter;
    private CircleArticleLikedAdapter mLikedAdapter;
    //@ 回复评论人的Id
    private String mLinkedPersonId;
    //作者信息
    private String mAuthorNickname;
    /**
     * The author fields are refreshed by showArticleDetail and passed to HomepageActivity when the
     * avatar or nickname is clicked.
     */
    private String mAuthorAvatar;

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // Extras may be absent; the strings then stay null and the booleans fall back to false and
        // true.
        mArticleId = intent.getStringExtra(KEY_ARTICLE_ID);
        mAuthorId = intent.getStringExtra(KEY_AUTHOR_ID);
        mIsConcerned = intent.getBooleanExtra(KEY_IS_CONCERNED, false);
        mIsKnowConcern = intent.getBooleanExtra(KEY_KNOW_CONCERN, true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_article_detail;
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.circle_article_detail);
        mIv1.setVisibility(View.VISIBLE);
        mIv1.setImageResource(R.drawable.ic_share);
        // mutate() gives this view its own drawable state, so tinting the share icon does not
        // recolor other users of the same drawable resource.
        DrawableCompat.setTint(mIv1.getDrawable().mutate(),
                ResUtils.getColor(R.color.colorFontPrimary));
        //评论列表
        mCommentAdapter = new CircleArticleCommentAdapter();
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                CircleArticleDetail.CommentsBean info = mCommentAdapter.getData().get(position);
                if (!mPresenter.isMe(info.getAuthorId())) {//非本人发表的评论才能回复
                    replyWindow.show();
                    //设置回复对象为评论人
                    mLinkedPersonId = mCommentAdapter.getData().get(position).getAuthorId();
                    etComment.setHint("@" + mCommentAdapter.getData().get(position).getAuthorNickname() + " ");
                }
            }
        });
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        showDialog(getString(R.string.common_delete_alert),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // position is captured when delete is tapped; the comment
                                        // id is read from the adapter only once the dialog is
                                        // confirmed.
                                        mPresenter.doDeleteComment(
                                                mCommentAdapter.getData().get(position).getId());
                                    }
                                });
                        break;
                }
            }
        });
        // Keeps the header visible alongside the empty view, so the article itself stays on screen
        // when there are no comments.
        mCommentAdapter.setHeaderFooterEmpty(true, true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(64)).startOffset(1).endOffset(1).build());
        // Must run before the follow-state block at the end of this method, which uses btnConcern
        // from the header.
        initHeaderView();
        initEmptyView(rvComment, "暂无评论", DisplayUtils.getScreenWidth(), DisplayUtils.dp2px(128));
        mCommentAdapter.addHeaderView(mHeaderView);
        rvComment.setAdapter(mCommentAdapter);
        //回复弹窗
        replyWindow = new CircleReplyWindow(this, flRoot);
        btnPost = replyWindow.getButton();
        etComment = replyWindow.getEditText();
        btnPost.setOnClickListener(this);

        // With a known follow state the button reflects it; otherwise it stays hidden until the
        // presenter calls showConcernSuccess.
        if (mIsKnowConcern) {
            showConcernSuccess(mIsConcerned);
        } else {
            btnConcern.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates with rvComment as parent but unattached, so the layout params suit the list. The
     * views are then looked up by hand because they live in this header, not in the content view
     * the generated binding searches.
     */
    private void initHeaderView() {
        mHeaderView = getLayoutInflater().inflate(R.layout.header_circle_article_detail,
                rvComment, false);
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
        tvDetailLikeCount = ButterKnife.findById(mHeaderView,R.id.tv_detail_like_count);

        // These go to onClick rather than onViewClick, since @OnClick only covers views in the
        // activity layout.
        btnConcern.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
        //点赞列表
        mLikedAdapter = new CircleArticleLikedAdapter();
        // Liked users scroll horizontally.
        rvLikedList.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        rvLikedList.setAdapter(mLikedAdapter);
    }

    @Override
    protected DetailContract.IPresenter getPresenter() {
        // The presenter receives the values read in initPreData; had they not been read yet, it
        // would get nulls and false.
        return new DetailPresenter(mAuthorId, mArticleId, mIsConcerned, this);
    }

    @Override
    public void showArticleDetail(CircleArticleDetail info) {
        ImageLoader.get(this).displayAvatar(info.getAuthorHeadPhotoUrl(), ivAvatar);
        ArrayList<String> list = new ArrayList<>();
        // Only the image URLs are handed to PhotoLayout.
        for (CircleArticleDetail.ImagesBean bean : info.getImages()) {
            list.add(bean.getImageUrl());
        }
        plContent.setStringData(list);
        tvNickname.setText(info.getAuthorNickname());
        // The server time is parsed with the pattern "yyyyMMdd HHmmss". Calendar.MONTH is
        // zero-based, which is why one is added below.
        mCalendar.setTime(ConvertUtils.getDate(info.getCreatedTime(), "yyyyMMdd HHmmss"));
        tvCreateTime.setText((ResUtils.getString(R.string.circle_article_time_address,
                mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH),
                mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE),
                info.getAddress())));
        tvContent.setText(info.getContent());

        //作者信息
        mAuthorNickname = info.getAuthorNickname();
        // mAuthorId is replaced by the server's value, which the avatar and nickname clicks then
        // use.
        mAuthorId = info.getAuthorId();
        mAuthorAvatar = info.getAuthorHeadPhotoUrl();
    }

    @Override
    public void showLikedList(List<CircleArticleDetail.LikedPersonBean> list) {
        mLikedAdapter.setNewData(list);
        // The footer count and the header text both come from the list size; an empty list shows
        // 0.
        tvLikeCount.setText(String.valueOf(list.size()));
        tvDetailLikeCount.setText(getString(R.string.circle_article_like_count, list.size()));
    }

    @Override
    public void showCommentList(List<CircleArticleDetail.CommentsBean> list) {
        DataLoadUtils.loadData(mCommentAdapter, list, mEmptyView);
        // The comment title and the footer counter both use the list size, as in showLikedList.
        tvCommentTitle.setText(getString(R.string.circle_article_all_comment, list.size()));
        tvCommentCount.setText(String.valueOf(list.size()));
    }

    @Override
    public void showLikeResult(boolean isSelected) {
        // All three like indicators share one selected state.
        ivLike.setSelected(isSelected);
        mIvLike2.setSelected(isSelected);
        mTvLike2.setSelected(isSelected);
    }

    @Override
    public void showDeleteCommentSuccess() {
        showTips(getString(R.string.common_delete_success));
    }

    @Override
    public void showDeleteArticleSuccess() {
        showTips(getString(R.string.common_delete_success));
        // The article is gone, so the page closes after the tip.
        finish();
    }

    @Override
    public void showPostSuccess() {
        showTips(getString(R.string.circle_article_post_success));
        // Text and hint are cleared before dismissing, so the popup reopens empty.
        etComment.setText("");
        etComment.setHint("");
        replyWindow.dismiss();
    }

    @Override
    public void showConcernSuccess(boolean isConcerned) {
        btnConcern.setSelected(isConcerned);
        btnConcern.setText(isConcerned ? ResUtils.getString(R.string.circle_concerned) :
                ResUtils.getString(R.string.circle_concern));
        // The button is made visible here every time, so this also undoes hideConcern or the
        // hiding done in initView.
        btnConcern.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDelete() {

    }

    @Override
    public void hideConcern() {
        btnConcern.setVisibility(View.GONE);
    }

    @Override
    public void gotoReport() {
        Bundle bundle = new Bundle();
        bundle.putString("ARTICLE_ID", mArticleId);
        startActivity(FeedbackActivity.class, bundle);
    }

    @Override
    public void waiting() {
        showProgress(com.velrinex.main.R.string.common_waiting);
    }

    /**
     * Handles the views wired by the generated binding. Paired ids let the top bar and the footer
     * trigger the same action.
     */
    @OnClick({R.id.iv_back, R.id.iv_1, R.id.iv_more, R.id.ll_like, R.id.tv_comment,
            R.id.ll_comment, R.id.ll_share, R.id.ll_like2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The top-bar share icon and the footer share entry do the same thing.
            case R.id.iv_1:
            case R.id.ll_share:
                mPresenter.doShare();
                break;
            case R.id.iv_more:
                mPresenter.doMoreClicked();
                break;
            case R.id.ll_like:
            case R.id.ll_like2:
                mPresenter.doLike();
                break;
            case R.id.ll_comment:
            case R.id.tv_comment:
                replyWindow.show();
                etComment.setHint("");
                // A plain comment answers no one, whoever was replied to before.
                mLinkedPersonId = null;
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_concern:
                mPresenter.doConcern();
                break;
            case R.id.btn_post:
                // Empty input only shows a tip, and nothing is sent.
                if (TextUtils.isEmpty(getString(etComment))) {
                    showTips(getString(R.string.common_err_content_empty));
                } else {
                    // The hint is trimmed, so "@Sky " is sent as "@Sky". For a plain comment the
                    // hint is empty and mLinkedPersonId is null.
                    mPresenter.doPostComment(getString(etComment),
                            mLinkedPersonId, etComment.getHint().toString().trim());
                }
                break;
            case R.id.iv_avatar:
            case R.id.tv_nickname:
                // Nothing opens until an author id is known, either from the extras or from
                // showArticleDetail.
                if (TextUtils.isEmpty(mAuthorId)) return;
                startActivity(HomepageActivity.newIntent(mAuthorId, mAuthorNickname, mAuthorAvatar));
                break;
        }
    }
}
