/*
 * Connects a TrainFragment to its inflated layout. The constructor finds each required view by id,
 * stores it in the fragment's matching field, and attaches debounced click listeners that all
 * forward to onViewClick. Each clickable view is also kept in a field here so unbind can remove
 * its listener. unbind clears every view field and listener and may run only once; a second call
 * throws IllegalStateException.
 */
package live.joinfit.main.ui.v2.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.BottomDividerLinearLayout;

public class TrainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private TrainFragment target;

  /**
   * This and the five fields below keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View view2131297212;

  private View view2131297406;

  private View view2131296709;

  private View view2131296708;

  private View view2131297339;

  private View view2131297292;

  @UiThread
  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type. The quoted text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvWeeklyTime = Utils.findRequiredViewAsType(source, R.id.tv_weekly_time, "field 'mTvWeeklyTime'", TextView.class);
    target.mTvWeeklyConsume = Utils.findRequiredViewAsType(source, R.id.tv_weekly_consume, "field 'mTvWeeklyConsume'", TextView.class);
    target.mTvWeeklyRank = Utils.findRequiredViewAsType(source, R.id.tv_weekly_rank, "field 'mTvWeeklyRank'", TextView.class);
    target.mRvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'mRvPlan'", RecyclerView.class);
    target.mRvRecommendTrainer = Utils.findRequiredViewAsType(source, R.id.rv_recommend_trainer, "field 'mRvRecommendTrainer'", RecyclerView.class);
    target.mRvMyEquipment = Utils.findRequiredViewAsType(source, R.id.rv_my_equipment, "field 'mRvMyEquipment'", RecyclerView.class);
    target.mRvRecommendEquipment = Utils.findRequiredViewAsType(source, R.id.rv_recommend_equipment, "field 'mRvRecommendEquipment'", RecyclerView.class);
    target.mSrlTrain = Utils.findRequiredViewAsType(source, R.id.srl_train, "field 'mSrlTrain'", SwipeRefreshLayout.class);
    target.mLlRecommendTrainer = Utils.findRequiredViewAsType(source, R.id.ll_recommend_trainer, "field 'mLlRecommendTrainer'", BottomDividerLinearLayout.class);
    target.mLlMyEquipment = Utils.findRequiredViewAsType(source, R.id.ll_my_equipment, "field 'mLlMyEquipment'", BottomDividerLinearLayout.class);
    target.mLlRecommendEquipment = Utils.findRequiredViewAsType(source, R.id.ll_recommend_equipment, "field 'mLlRecommendEquipment'", BottomDividerLinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The listeners ignore rapid repeated taps. Every tap that gets through goes to onViewClick,
    // which decides what to do from the view's id.
    view = Utils.findRequiredView(source, R.id.tv_add_train, "method 'onViewClick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_trainer, "method 'onViewClick'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekly_rank, "method 'onViewClick'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekly_info, "method 'onViewClick'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_equipment, "method 'onViewClick'");
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment_mall, "method 'onViewClick'");
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainFragment target = this.target;
    // Copying the target and then nulling it means any later unbind hits this check and fails
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after the view is
    // destroyed.
    target.mIvBack = null;
    target.mTvHead = null;
    target.mTvTotalTime = null;
    target.mTvWeeklyTime = null;
    target.mTvWeeklyConsume = null;
    target.mTvWeeklyRank = null;
    target.mRvPlan = null;
    target.mRvRecommendTrainer = null;
    target.mRvMyEquipment = null;
    target.mRvRecommendEquipment = null;
    target.mSrlTrain = null;
    target.mLlRecommendTrainer = null;
    target.mLlMyEquipment = null;
    target.mLlRecommendEquipment = null;
    target.mBanner = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment.
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
  }
}
