/*
 * Shows cached exercise videos and lets the user play one or pick several to delete. The adapter's
 * select mode drives the screen. When it is off, a row tap opens the video player with that single
 * exercise and the right button reads "Edit". When it is on, taps toggle selection, the button
 * reads "Delete", and pressing it sends the selection to the presenter. The back arrow and system
 * back both leave select mode before they close the screen, and each new list from showItems
 * resets the mode.
 */
package com.velrinex.main.ui.personal.config;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ActionAdapter;
import com.velrinex.main.adapter.BaseMultiSelectAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.ui.v2.explore.train.exercise.ExerciseVideoActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheActivity extends BaseActivity<VideoCachePresenter> implements VideoCacheContract.IView {
    private ActionAdapter mAdapter;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void initView() {
        tvHead.setText("视频缓存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");

        mAdapter = new ActionAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode a tap toggles the row instead of playing it.
                if (mAdapter.isSelectMode()) {
                    mAdapter.doSelect(position);
                } else {
                    ArrayList<Exercise> exercises = new ArrayList<>();
                    // Converts the cached item with Exercise.from and wraps it in a one-element
                    // list, the form ExerciseVideoActivity.newIntent takes.
                    exercises.add(Exercise.from(mAdapter.getData().get(position)));
                    startActivity(ExerciseVideoActivity.newIntent(exercises));
                }
            }
        });
        mAdapter.setOnItemSelectedChangeListener(new BaseMultiSelectAdapter.OnItemSelectedChangeListener<Action.ExerciseBean>() {
            @Override
            public void onSelectedChanged(boolean selected, int which, Action.ExerciseBean item) {

            }

            @Override
            public void onAllSelectClicked(boolean selectAll, int selectCount) {

            }

            @Override
            public void onModeChanged(boolean selecting) {
                // The right button label follows the adapter's mode, whatever changed it: the
                // button, the back arrow, system back or showItems.
                tvRight.setText(selecting ? "删除" : "编辑");
            }
        });

        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build()
        );
        // The empty view shows the "no cache" text when the list is empty.
        initEmptyView(rvItem, "暂无缓存");
        rvItem.setAdapter(mAdapter);
    }

    @Override
    protected VideoCachePresenter getPresenter() {
        return new VideoCachePresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (mAdapter.isSelectMode()) {
                    mAdapter.setSelectMode(false);
                } else {
                    finish();
                }
                break;

            case R.id.tv_right:
                if (mAdapter.isSelectMode()) {
                    // The selection goes to the presenter as it is, with no check here for an
                    // empty selection.
                    mPresenter.delete(mAdapter.getSelectedData());
                } else {
                    mAdapter.setSelectMode(true);
                }
                break;
        }
    }

    @Override
    public void showItems(List<Action.ExerciseBean> data) {
        // Each new list starts outside select mode.
        mAdapter.setSelectMode(false);
        DataLoadUtils.loadData(mAdapter, data, mEmptyView);
    }

    @Override
    public void onBackPressed() {
        // System back mirrors the back arrow: the first press leaves select mode, and only a press
        // outside select mode closes the screen.
        if (mAdapter.isSelectMode()) {
            mAdapter.setSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }
}
