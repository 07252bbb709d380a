/*
 * Shows the weekly rank list in a paged RecyclerView, with a header holding the user's own
 * nickname, avatar, rank and consumption. Rank and consumption arrive as intent extras, while the
 * nickname, avatar and list pages come from RankPresenter through showMyRank and showRank. The
 * header views are created in initView, so initView must run before initData and before the
 * presenter calls showMyRank. Each load-more request asks the presenter for the next page.
 */
package live.joinfit.main.ui.train.consume;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.RankAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.Rank;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class RankActivity extends BaseActivity<RankContract.IPresenter> implements RankContract
    .IView {
  public static final String KEY_CONSUME = "CONSUME";
  public static final String KEY_RANK = "RANK";
  @BindView(R.id.tv_head)
  AutoFitTextView tvHead;
  @BindView(R.id.rv_rank)
  RecyclerView rvRank;
  private View mHeaderView;
  private TextView tvNickname;
  private TextView tvRank;
  private TextView tvConsume;
  private ImageView ivAvatar;
  private String mRank;
  private String mConsume;
  private RankAdapter mAdapter;

  @Override
  protected void initPreData(Intent intent) {
    mRank = intent.getStringExtra(KEY_RANK);
    mConsume = intent.getStringExtra(KEY_CONSUME);
  }

  @Override
  protected void initView() {
    tvHead.setText(R.string.rank);
    rvRank.setLayoutManager(new LinearLayoutManager(this));
    initHeaderView();
    initEmptyView(rvRank, getString(R.string.rank_empty), -1, DisplayUtils.dp2px(360));
    mAdapter = new RankAdapter(this, new ArrayList<Rank.ConsumeBean>());
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The presenter advances its own page counter after each successful load, so each call
        // here fetches the page after the last one shown.
        mPresenter.getRank();
      }
    }, rvRank);
    // Keeps the header visible while the empty view is shown, so the user's own rank stays on
    // screen when the list has no entries.
    mAdapter.setHeaderAndEmpty(true);
    // Load-more fires when the list is scrolled to within two items of its end.
    mAdapter.setPreLoadNumber(2);
    mAdapter.addHeaderView(mHeaderView);
    rvRank.setAdapter(mAdapter);
    rvRank.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16))
        .startOffset(1).endOffset(1).build());
  }

  private void initHeaderView() {
    // Inflated against rvRank without attaching, so the layout params resolve but the adapter
    // alone decides where the header goes.
    mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_rank, rvRank, false);
    tvNickname = ButterKnife.findById(mHeaderView, R.id.tv_nickname);
    tvRank = ButterKnife.findById(mHeaderView, R.id.tv_rank);
    tvConsume = ButterKnife.findById(mHeaderView, R.id.tv_consume);
    ivAvatar = ButterKnife.findById(mHeaderView, R.id.iv_avatar);
  }

  @Override
  protected void initData() {
    tvRank.setText(mRank);
    tvConsume.setText(mConsume);
  }

  @Override
  protected RankContract.IPresenter getPresenter() {
    return new RankPresenter(this);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.layout_common_list;
  }

  @OnClick(R.id.iv_back)
  public void onClick() {
    finish();
  }

  @Override
  public void showRank(List<Rank.ConsumeBean> rank, int pageNumber, int totalPages) {
    // pageNumber is the page just received, since the presenter increments its counter only after
    // this call returns.
    DataLoadUtils.loadData(mAdapter, rank, pageNumber, totalPages, mEmptyView);
  }

  @Override
  public void showMyRank(String nickname, String avatar) {
    tvNickname.setText(nickname);
    ImageLoader.get(this).displayAvatar(avatar, ivAvatar);
  }
}
