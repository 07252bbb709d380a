/*
 * Shows a paged list of exercises and returns the one the user taps to the calling activity as a
 * result. ActionPresenter.start asks for the first page, each page arrives through showActions,
 * and the adapter's load-more callback asks the presenter for the next page.
 */
package live.joinfit.main.ui.train.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ActionAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.Action;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class ActionActivity extends BaseActivity<ActionContract.IPresenter> implements
    ActionContract.IView {

  /**
   * Extra key for the picked exercise in the result Intent; DetailActivity reads the result with
   * this same constant.
   */
  public static final String KEY_ACTION = "ACTION";

  @BindView(R.id.tv_head)
  AutoFitTextView tvHead;
  @BindView(R.id.rv_action)
  RecyclerView rvAction;

  private ActionAdapter mAdapter;

  @Override
  protected void initView() {
    tvHead.setText(R.string.challenge_select_action);

    mAdapter = new ActionAdapter();
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Action.ExerciseBean action = mAdapter.getItem(position);
        // The tapped item is packed into the result Intent, and finishing hands it back with
        // RESULT_OK to whoever started this screen for a result.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ACTION, action);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
      }
    });
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Passes the same empty tag that start uses, so the presenter keeps its page counter and
        // fetches the next page instead of going back to page 1.
        mPresenter.getActions("");
      }
    }, rvAction);
    // Asks for the next page once the list is scrolled to within two items of its end, before the
    // user reaches the bottom.
    mAdapter.setPreLoadNumber(2);
    rvAction.setLayoutManager(new LinearLayoutManager(getThis()));

    initEmptyView(rvAction, getString(R.string.train_action_empty));

    rvAction.setAdapter(mAdapter);
    rvAction.addItemDecoration(new LinearLayoutDecoration.Builder()
        .left(DisplayUtils.dp2px(16))
        .endOffset(1).build());
  }

  @Override
  protected ActionContract.IPresenter getPresenter() {
    return new ActionPresenter(this);
  }

  @OnClick(R.id.iv_back)
  public void onClick() {
    finish();
  }

  @Override
  public void showActions(List<Action.ExerciseBean> items, int pageNumber, int totalPage) {
    // Forwards the page together with its number and the page total to the shared loader helper,
    // along with the empty view that initView set up.
    DataLoadUtils.loadData(mAdapter, items, pageNumber, totalPage, mEmptyView);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.layout_common_list;
  }
}
