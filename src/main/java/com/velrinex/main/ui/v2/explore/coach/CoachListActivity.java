/*
 * Shows a list of coaches with a header, a search icon and a sort-order selector. initView adds a
 * CoachListFragment into the container and keeps that fragment's presenter, then builds a
 * TrainOrderWindow over ORDERS. Choosing an order asks the presenter for coaches in that order and
 * updates the selector label. Showing and dismissing the popup toggle the selector's selected
 * state and a mask view together.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.BaseSingleSelectAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.ExploreCoachOrderV2;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.window.BasePopupWindow;
import com.velrinex.main.widget.window.TrainOrderWindow;
import com.telbelix.base.mvp.IMVPPresenter;

public class CoachListActivity extends BaseActivity {
    @BindView(R.id.tv_main_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.tv_coach_order)
    TextView mTvCoachOrder;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.view_mask)
    View mViewMask;

    private CoachListContract.IPresenter mCoachListPresenter;

    private TrainOrderWindow mTrainOrderWindow;

    /**
     * Labels indexed by popup position. The same position is passed to
     * ExploreCoachOrderV2.fromValue, so this order must line up with that mapping.
     */
    private static final String[] ORDERS = new String[]{"综合排序", "热度从高到低", "距离从近到远"};

    @OnClick({R.id.iv_1, R.id.tv_coach_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                // Opens the search screen, which embeds its own coach list.
                startActivity(CoachSearchActivity.class);
                break;
            case R.id.tv_coach_order:
                // Drops the order popup directly below the order label, with zero x and y offset.
                PopupWindowCompat.showAsDropDown(mTrainOrderWindow, mTvCoachOrder, 0, 0, Gravity.BOTTOM);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_list;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvHead.setText("明星教练");
        mIv1.setVisibility(View.VISIBLE);
        mIv1.setImageResource(R.drawable.ic_search);

        CoachListFragment fragment = CoachListFragment.newInstance();
        // commit runs asynchronously, so the fragment's view does not exist yet when its presenter
        // is read on the next line.
        getSupportFragmentManager().beginTransaction()
                .add(mFlContainer.getId(), fragment)
                .commit();
        mCoachListPresenter = fragment.getPresenterImpl();

        mTrainOrderWindow = new TrainOrderWindow(this, mTvCoachOrder)
                .bindData(ORDERS)
                .selectDefaultItem(0)
                .setOnItemSelectedChangeListener(new BaseSingleSelectAdapter.OnItemSelectedChangeListener<String>() {
                    @Override
                    public void onSelected(int position, @Nullable String item) {
                        // null nickname and mark keep the presenter's current filters, so only the
                        // order can trigger a reload from page 1. For example, picking position 1
                        // requests the order for index 1 and sets the label to ORDERS[1].
                        mCoachListPresenter.getCoaches(ExploreCoachOrderV2.fromValue(position), null, null);
                        mTvCoachOrder.setText(ORDERS[position]);
                    }
                });

        mTrainOrderWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvCoachOrder.setSelected(false);
                mViewMask.setVisibility(View.GONE);
            }
        });

        mTrainOrderWindow.setOnShowListener(new BasePopupWindow.OnShowListener() {
            @Override
            public void onShow(PopupWindow window) {
                mTvCoachOrder.setSelected(true);
                mViewMask.setVisibility(View.VISIBLE);
            }
        });
    }
}
