/*
 * Searches coaches by keyword in one list that switches between search history and results. The
 * history adapter and the coach adapter share rvItem, and showSearchHistory and showCoaches swap
 * between them. The text watcher checks which adapter is attached to decide whether clearing the
 * field should bring history back. The cancel label and mIsReset track whether the field has text:
 * with text the button clears the field, and without it the button closes the screen.
 */
package com.velrinex.main.ui.explore.coach;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ExploreCoachAdapter;
import com.velrinex.main.adapter.ExploreCoachHistoryAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.datebase.ExploreCoachSearchHistory;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.KeyboardUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchContract.IPresenter>
    implements SearchContract.IView {
  /**
   * Both labels are read through ResUtils once, when the class is first loaded, not once per
   * activity.
   */
  private static final String KEY_RESET = ResUtils.getString(R.string.common_reset);

  private static final String KEY_CANCEL = ResUtils.getString(R.string.common_cancel);

  @BindView(R.id.et_search) EditText etSearch;

  @BindView(R.id.tv_cancel) TextView tvCancel;

  @BindView(R.id.rv_item) RecyclerView rvItem;

  private ExploreCoachHistoryAdapter mHistoryAdapter;

  private ExploreCoachAdapter mCoachAdapter;

  /**
   * True while the search field holds text. It decides whether the cancel button clears the field
   * or finishes the activity.
   */
  private boolean mIsReset = false;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_explore_coach_search;
  }

  @Override
  protected void initView() {
    mHistoryAdapter = new ExploreCoachHistoryAdapter(new ArrayList<ExploreCoachSearchHistory>());
    mHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
          // Only the delete icon inside a row triggers deletion, and the row's keyword identifies
          // the entry to remove.
          mPresenter.deleteHistory(mHistoryAdapter.getData().get(position).getKeyword());
        }
      }
    });
    mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The search is sent before the text is set. Setting the text then fires the watcher,
        // which switches the button to the reset label.
        String keyword = mHistoryAdapter.getData().get(position).getKeyword();
        mPresenter.getCoaches(keyword);
        etSearch.setText(keyword);
      }
    });
    mCoachAdapter = new ExploreCoachAdapter();
    rvItem.setLayoutManager(new LinearLayoutManager(this));
    initEmptyView(rvItem, getString(R.string.common_search_empty));
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a query and hides the keyboard. Returning true
        // consumes that action, while other actions fall through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          mPresenter.getCoaches(getString(view));
          KeyboardUtils.hideSoftInput(getThis(), view);
          return true;
        }
        return false;
      }
    });
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Example: deleting the last character leaves s empty. The label then reads cancel,
        // mIsReset becomes false and, if results are showing, history is requested again.
        tvCancel.setText(TextUtils.isEmpty(s) ? KEY_CANCEL : KEY_RESET);
        mIsReset = !TextUtils.isEmpty(s);
        if (!mIsReset && rvItem.getAdapter() == mCoachAdapter) {
          mPresenter.getSearchHistory();
        }
      }
    });
    rvItem.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16.0F))
        .endOffset(1)
        .build());
  }

  @Override
  protected SearchContract.IPresenter getPresenter() {
    return new SearchPresenter(this);
  }

  @Override
  public void showSearchHistory(List<ExploreCoachSearchHistory> history) {
    rvItem.setAdapter(mHistoryAdapter);
    mHistoryAdapter.setNewData(history);
  }

  @Override
  public void hideHistory() {
    // Detaching the adapter leaves the list blank.
    rvItem.setAdapter(null);
  }

  @Override
  public void showCoaches(List<ExploreCoach.CoachBean> coaches, int pageNumber, int totalPages) {
    // Switches to the results adapter once; the history rows, of the same view type, must not be
    // rebound as coach rows.
    if (rvItem.getAdapter() != mCoachAdapter) {
      rvItem.setAdapter(mCoachAdapter);
    }
    DataLoadUtils.loadData(mCoachAdapter, coaches, pageNumber, totalPages, mEmptyView);
  }

  @Override
  public void showDeleteSuccess() {
    // Only redraws rows from the adapter's current data. It does not remove any entry itself.
    mHistoryAdapter.notifyDataSetChanged();
  }

  @Override
  public void waiting() {
    showProgress(R.string.common_waiting);
  }

  @OnClick(R.id.tv_cancel)
  public void onClick() {
    // Clearing the text goes through the watcher, which resets the label and reloads history if
    // results were showing.
    if (mIsReset) {
      etSearch.setText("");
    } else {
      finish();
    }
  }
}
