/*
 * Lists exercise actions page by page and lets the user start one of them as a single-action
 * video. The presenter pushes each loaded page into showActions, and scrolling near the end asks
 * it for the next page. Tapping a row stores that action and opens a number dialog. The dialog's
 * confirm callback then starts the video with the chosen count. Because the action is stored
 * before the dialog is shown, onConfirm uses the row tapped last.
 */
package com.velrinex.main.ui.train.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ActionAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.Action;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.velrinex.main.widget.dialog.NumberDialog;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class ActionFragment extends BaseFragment<ActionContract.IPresenter> implements ActionContract.IView, NumberDialog.OnDialogClickListener {
    @BindView(R.id.rv_action)
    RecyclerView rvAction;

    private ActionAdapter mAdapter;
    /**
     * Set on each row tap and read in onConfirm. It stays null until a row has been tapped.
     */
    private Action.ExerciseBean mSelectedAction;
    public static ActionFragment newInstance() {

        Bundle args = new Bundle();
        ActionFragment fragment = new ActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_action;
    }

    @Override
    protected ActionContract.IPresenter getPresenter() {
        return new ActionPresenter(this);
    }

    @Override
    protected void initView() {
        // One dialog is created per view setup and reused for every tap. This fragment receives
        // its confirm and cancel callbacks.
        final NumberDialog numberDialog = new NumberDialog(getContext());
        numberDialog.setOnDialogClickListener(this);
        mAdapter = new ActionAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectedAction = mAdapter.getData().get(position);
                numberDialog.show();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The range is empty here, as in the presenter's first load. The presenter tracks
                // which page comes next.
                mPresenter.getActions("");
            }
        }, rvAction);
        // Load-more fires when two items remain before the end, so the next page is requested
        // before the user reaches the bottom.
        mAdapter.setPreLoadNumber(2);
        rvAction.setLayoutManager(new LinearLayoutManager(getThis()));
        rvAction.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
        initEmptyView(rvAction, getString(R.string.train_action_empty));
        rvAction.setAdapter(mAdapter);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void showActions(List<Action.ExerciseBean> actions, int pageNumber, int totalPage) {
        DataLoadUtils.loadData(mAdapter, actions, pageNumber, totalPage, mEmptyView);
    }

    @Override
    public void onConfirm(int count) {
        VideoActivity.startSingleAction(getThis(),
                mSelectedAction.getId(),
                mSelectedAction.getName(),
                count,
                mSelectedAction.getVideoUrl(),
                mSelectedAction.getExerciseImage());

    }

}
