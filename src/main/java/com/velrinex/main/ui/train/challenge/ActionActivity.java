/*
 * Shows a paged list of exercises and returns the one the user taps to the activity that started
 * it. The presenter hands each page to showActions, which passes it to DataLoadUtils with its page
 * number and the total page count. Scrolling near the end asks the presenter for the next page. A
 * tap puts the chosen ExerciseBean in the result under KEY_ACTION, sets RESULT_OK and finishes, so
 * the caller must start this screen for a result.
 */
package com.velrinex.main.ui.train.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ActionAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.Action;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class ActionActivity extends BaseActivity<ActionContract.IPresenter> implements ActionContract.IView {

    /**
     * Extra key the caller reads from the result Intent to get the picked exercise.
     */
    public static final String KEY_ACTION = "ACTION";

    @BindView(R.id.rv_action)
    RecyclerView rvAction;

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;

    private ActionAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.challenge_select_action);

        mAdapter = new ActionAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Action.ExerciseBean selected = mAdapter.getItem(position);

                Intent result = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable(KEY_ACTION, selected);
                result.putExtras(extras);

                // The caller checks for RESULT_OK before reading KEY_ACTION, and finishing right
                // away ends the picker with a single selection.
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Always passes the empty key, the same key the presenter's start uses, so the
                // presenter keeps its page counter and fetches the next page instead of restarting
                // at page 1.
                mPresenter.getActions("");
            }
        }, rvAction);
        // Starts loading the next page when the list is within two items of its end, before the
        // user reaches the bottom.
        mAdapter.setPreLoadNumber(2);

        rvAction.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvAction, getString(R.string.train_action_empty));
        rvAction.setAdapter(mAdapter);
        rvAction.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16)).endOffset(1).build());
    }

    @Override
    protected ActionContract.IPresenter getPresenter() {
        return new ActionPresenter(this);
    }

    @Override
    public void showActions(List<Action.ExerciseBean> actions, int currentPage, int totalPage) {
        DataLoadUtils.loadData(mAdapter, actions, currentPage, totalPage, mEmptyView);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
