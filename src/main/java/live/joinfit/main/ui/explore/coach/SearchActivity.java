/*
 * Coach search screen in which one RecyclerView switches between two adapters: saved search
 * history and coach results. A search from the keyboard or a tap on a history entry asks the
 * presenter for coaches, which arrive through showCoaches and replace the history adapter. When
 * the text is cleared while results are shown, the presenter is asked for the history again. The
 * cancel text acts as reset while the box holds text: tapping it then clears the box, otherwise it
 * closes the screen.
 */
package live.joinfit.main.ui.explore.coach;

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
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ExploreCoachAdapter;
import live.joinfit.main.adapter.ExploreCoachHistoryAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.datebase.ExploreCoachSearchHistory;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.KeyboardUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class SearchActivity extends BaseActivity<SearchContract.IPresenter>
    implements SearchContract.IView {

  /**
   * Both labels are read once when the class loads and reused by afterTextChanged.
   */
  private static final String KEY_RESET = ResUtils.getString(R.string.common_reset);

  private static final String KEY_CANCEL = ResUtils.getString(R.string.common_cancel);

  @BindView(R.id.et_search)
  EditText etSearch;

  @BindView(R.id.tv_cancel)
  TextView tvCancel;

  @BindView(R.id.rv_item)
  RecyclerView rvItem;

  private ExploreCoachHistoryAdapter mHistoryAdapter;

  private ExploreCoachAdapter mCoachAdapter;

  /**
   * True while the search box holds text; decides whether the cancel view clears the box or
   * finishes the activity.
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
        int id = view.getId();
        switch (id) {
          case R.id.iv_delete:
            // Only the delete icon inside a row is handled; the keyword of the row at that
            // position is passed to the presenter for removal.
            mPresenter.deleteHistory(mHistoryAdapter.getData().get(position).getKeyword());
            break;
        }
      }
    });
    mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ExploreCoachSearchHistory> data = mHistoryAdapter.getData();
        String keyword = data.get(position).getKeyword();
        // The search starts before the text is set; setting it then fires afterTextChanged, which
        // only switches the cancel label because the box is no longer empty.
        mPresenter.getCoaches(keyword);
        etSearch.setText(keyword);
      }
    });
    mCoachAdapter = new ExploreCoachAdapter();
    rvItem.setLayoutManager(new LinearLayoutManager(this));
    initEmptyView(rvItem, getString(R.string.common_search_empty));

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search; returning true consumes it, and other
        // actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          mPresenter.getCoaches(getString(v));
          KeyboardUtils.hideSoftInput(getThis(), v);
          return true;
        }
        return false;
      }
    });

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        tvCancel.setText(TextUtils.isEmpty(s) ? KEY_CANCEL : KEY_RESET);
        mIsReset = !TextUtils.isEmpty(s);
        // History is reloaded only when the box became empty while results are on screen; clearing
        // it while history is shown does nothing more.
        if (!mIsReset && rvItem.getAdapter() == mCoachAdapter) {
          mPresenter.getSearchHistory();
        }
      }
    });

    rvItem.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16.0F)).endOffset(1).build());
  }

  @Override
  protected SearchContract.IPresenter getPresenter() {
    return new SearchPresenter(this);
  }

  @Override
  public void showSearchHistory(List<ExploreCoachSearchHistory> list) {
    rvItem.setAdapter(mHistoryAdapter);
    mHistoryAdapter.setNewData(list);
  }

  @Override
  public void hideHistory() {
    rvItem.setAdapter(null);
  }

  @Override
  public void showCoaches(List<ExploreCoach.CoachBean> list, int pageNumber, int totalPageNumber) {
    // Switches the list to the results adapter without first recycling the views already shown.
    rvItem.swapAdapter(mCoachAdapter, false);
    DataLoadUtils.loadData(mCoachAdapter, list, pageNumber, totalPageNumber, mEmptyView);
  }

  @Override
  public void showDeleteSuccess() {
    // Only refreshes the history rows from the adapter's current data.
    mHistoryAdapter.notifyDataSetChanged();
  }

  @Override
  public void waiting() {
    showProgress(R.string.common_waiting);
  }

  @OnClick(R.id.tv_cancel)
  public void onClick() {
    if (mIsReset) {
      etSearch.setText("");
    } else {
      finish();
    }
  }
}
