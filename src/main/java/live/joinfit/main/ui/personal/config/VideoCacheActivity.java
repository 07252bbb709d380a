/*
 * Shows cached exercise videos and lets the user delete some of them through a select mode. A tap
 * opens the video player for one exercise, or toggles its selection while select mode is on. The
 * right header button enters select mode, and once in it, passes the selected items to the
 * presenter for deletion. The adapter's mode callback switches that button between edit and delete
 * labels, and back navigation leaves select mode before closing. showItems resets the mode and
 * reloads the list whenever the presenter delivers data.
 */
package live.joinfit.main.ui.personal.config;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ActionAdapter;
import live.joinfit.main.adapter.BaseMultiSelectAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.ui.v2.explore.train.exercise.ExerciseVideoActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class VideoCacheActivity extends BaseActivity<VideoCachePresenter>
		implements VideoCacheContract.IView {
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.rv_item)
	RecyclerView rvItem;
	@BindView(R.id.tv_head)
	TextView tvHead;

	private ActionAdapter mAdapter;

	@Override
	protected void initView() {
		tvHead.setText("视频缓存");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("编辑");

		mAdapter = new ActionAdapter();
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (mAdapter.isSelectMode()) {
					mAdapter.doSelect(position);
				} else {
					ArrayList<Exercise> items = new ArrayList<>();
					// Wraps the single tapped item in a one-element list, since the player is
					// started with a list of exercises.
					items.add(Exercise.from(mAdapter.getData().get(position)));
					startActivity(ExerciseVideoActivity.newIntent(items));
				}
			}
		});

		mAdapter.setOnItemSelectedChangeListener(new BaseMultiSelectAdapter.OnItemSelectedChangeListener<Action.ExerciseBean>() {
			@Override
			public void onAllSelectClicked(boolean selected, int position) {

			}

			@Override
			public void onModeChanged(boolean isSelectMode) {
				// Keeps the button label in step with the mode: delete while selecting, edit
				// otherwise, so onClick's two branches match what the user sees.
				if (isSelectMode)
					tvRight.setText("删除");
				else tvRight.setText("编辑");

			}

			@Override
			public void onSelectedChanged(boolean selected, int position, Action.ExerciseBean bean) {

			}
		});

		rvItem.setLayoutManager(new LinearLayoutManager(this));

		rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
				.left(DisplayUtils.dp2px(16))
				.endOffset(1)
				.build());
		initEmptyView(rvItem, "暂无缓存");
		rvItem.setAdapter(mAdapter);

	}

	@Override
	public void onBackPressed() {
		// The system back key and the back view behave alike: the first press leaves select mode,
		// and the next one closes the screen.
		if (mAdapter.isSelectMode())
			mAdapter.setSelectMode(false);
		else super.onBackPressed();
	}

	@Override
	protected VideoCachePresenter getPresenter() {
		return new VideoCachePresenter(this);
	}


	@OnClick({R.id.iv_back, R.id.tv_right})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				if (mAdapter.isSelectMode())
					mAdapter.setSelectMode(false);
				else finish();
				break;
			case R.id.tv_right:
				if (mAdapter.isSelectMode()) {
					mPresenter.delete(mAdapter.getSelectedData());
				} else mAdapter.setSelectMode(true);
				break;
		}
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.layout_common_list;
	}

	@Override
	public void showItems(List<Action.ExerciseBean> list) {
		// Leaves select mode before reloading, so freshly loaded data is never shown with a
		// selection still active.
		mAdapter.setSelectMode(false);
		DataLoadUtils.loadData(mAdapter, list, mEmptyView);
	}

}
