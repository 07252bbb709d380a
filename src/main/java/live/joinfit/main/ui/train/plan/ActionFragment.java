/*
 * Shows a paged list of exercise actions and starts a single-action video once the user picks an
 * action and a number. The presenter loads the first page on start, and loads each further page
 * when the adapter asks for more. Each result goes through DataLoadUtils into the adapter and the
 * empty view. Tapping a row stores it and opens a NumberDialog, and the dialog's confirm callback
 * launches VideoActivity with the stored action and the chosen number.
 */
package live.joinfit.main.ui.train.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ActionAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.Action;
import live.joinfit.main.ui.train.video.VideoActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;
import live.joinfit.main.widget.dialog.NumberDialog;

public class ActionFragment extends BaseFragment<ActionContract.IPresenter> implements ActionContract.IView, NumberDialog.OnDialogClickListener {

    @BindView(R.id.rv_action)
    RecyclerView rvAction;
    private ActionAdapter mAdapter;
    /**
     * Set on each row tap and read in onConfirm. The dialog is shown only from a row tap, so this
     * is set before onConfirm can run.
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
        // One dialog is built per view setup and reused for every row tap. This fragment receives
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
                // The empty keyword matches the one used in start(), so later pages continue the
                // same unfiltered query. The presenter keeps the page counter.
                mPresenter.getActions("");
            }
        }, rvAction);
        // Requests the next page when the list is scrolled to within two items of its end.
        mAdapter.setPreLoadNumber(2);
        rvAction.setLayoutManager(new LinearLayoutManager(getThis()));
        rvAction.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16f))
                .endOffset(1)
                .build());
        initEmptyView(rvAction, getString(R.string.train_action_empty));
        rvAction.setAdapter(mAdapter);
    }


    @Override
    public void showActions(List<Action.ExerciseBean> list, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mAdapter, list, pageNumber, totalPages, mEmptyView);
    }

    @Override
    public void onConfirm(int number) {
        VideoActivity.startSingleAction(getThis(), mSelectedAction.getId(), mSelectedAction.getName(), number, mSelectedAction.getVideoUrl(), mSelectedAction.getExerciseImage());
    }

    @Override
    public void onCancel() {

    }
}
