/*
 * Shows a coach list under a header, with a search icon and a drop-down for the sort order.
 * initView adds a CoachListFragment into the container and keeps that fragment's presenter. It
 * then builds a TrainOrderWindow over ORDERS; picking an item asks the presenter to reload with
 * that order and updates the order label. Showing and dismissing the window toggle the label's
 * selected state and a mask view together. The search icon opens CoachSearchActivity, and the
 * order label opens the window below itself.
 */
package live.joinfit.main.ui.v2.explore.coach;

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

import com.telbelix.base.mvp.IMVPPresenter;

import live.joinfit.main.R;
import live.joinfit.main.adapter.BaseSingleSelectAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.ExploreCoachOrderV2;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.window.BasePopupWindow;
import live.joinfit.main.widget.window.TrainOrderWindow;

public class CoachListActivity extends BaseActivity {

    /**
     * Sort labels. Position i is handed to ExploreCoachOrderV2.fromValue(i), so the order of these
     * entries must match that mapping.
     */
    private static final String[] ORDERS = {"综合排序", "热度从高到低", "距离从近到远"};
    @BindView(R.id.tv_head) AutoFitTextView mTvHead;
    @BindView(R.id.iv_1) ImageView mIv1;
    @BindView(R.id.tv_coach_order) TextView mTvCoachOrder;
    @BindView(R.id.fl_container) FrameLayout mFlContainer;
    @BindView(R.id.view_mask) View mViewMask;
    private CoachListContract.IPresenter mCoachListPresenter;
    private TrainOrderWindow mTrainOrderWindow;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_list;
    }

    @Override
    protected void initView() {
        // head
        mTvHead.setText("明星教练");
        mIv1.setVisibility(View.VISIBLE);
        mIv1.setImageResource(R.drawable.ic_search);

        // list
        CoachListFragment listFragment = CoachListFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(mFlContainer.getId(), listFragment)
                .commit();
        // Keeps the fragment's presenter so the sort window can ask it to reload the list
        // directly.
        mCoachListPresenter = listFragment.getPresenterImpl();

        // window
        mTrainOrderWindow = new TrainOrderWindow(this, mTvCoachOrder)
                .bindData(ORDERS)
                .selectDefaultItem(0)
                .setOnItemSelectedChangeListener(new BaseSingleSelectAdapter.OnItemSelectedChangeListener<String>() {
                    @Override
                    public void onSelected(int pos, @Nullable String item) {
                        // Nickname and mark are passed as null, which CoachListPresenter treats as
                        // "keep the current value", so only the order can change here. Choosing a
                        // different order resets paging to page 1, while re-choosing the same
                        // order re-requests the current page.
                        mCoachListPresenter.getCoaches(ExploreCoachOrderV2.fromValue(pos), null, null);
                        // pos indexes ORDERS as well, so the label shows the same text as the
                        // chosen window item.
                        mTvCoachOrder.setText(ORDERS[pos]);
                    }
                });

        // window dismiss
        mTrainOrderWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismiss undoes exactly what onShow set, so the label and mask return to their
                // idle state however the window closes.
                mTvCoachOrder.setSelected(false);
                mViewMask.setVisibility(View.GONE);
            }
        });
        // window show
        mTrainOrderWindow.setOnShowListener(new BasePopupWindow.OnShowListener() {
            @Override
            public void onShow(PopupWindow window) {
                mTvCoachOrder.setSelected(true);
                mViewMask.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.iv_1, R.id.tv_coach_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_1:
                startActivity(CoachSearchActivity.class);
                break;
            case R.id.tv_coach_order:
                // Anchors the window directly below the order label with no offset.
                PopupWindowCompat.showAsDropDown(mTrainOrderWindow, mTvCoachOrder, 0, 0, Gravity.BOTTOM);
                break;
        }
    }

}
