/*
 * Connects TrainFragment's annotated fields and its click method to the inflated layout, and later
 * disconnects them. The constructor looks up each of the 15 view fields by id and type, then finds
 * the six click targets, storing each one and sending its clicks to onViewClick through a
 * debouncing listener. unbind reverses all of this once: it clears the target, nulls every view
 * field and detaches every listener, so the layout no longer points at the fragment.
 */
package com.velrinex.main.ui.v2.train;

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

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.BottomDividerLinearLayout;
import com.youth.banner.Banner;

public class TrainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private TrainFragment target;

    /**
     * Each of these six fields holds a view that was given a click listener, so unbind can remove
     * that listener later.
     */
    private View view2131296708;
    private View view2131296709;
    private View view2131297212;
    private View view2131297292;
    private View view2131297339;
    private View view2131297406;

    /**
     * source is the inflated root; every lookup below searches under it.
     */
    @UiThread
    public TrainFragment_ViewBinding(final TrainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout change fails at bind time rather than as a later
        // NullPointerException.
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
        // Click targets are looked up as plain views since only their listener is needed; the
        // description string names the method in any failure message.
        view = Utils.findRequiredView(source, R.id.tv_add_train, "method 'onViewClick'");
        view2131297212 = view;
        // The debouncing listener drops a second tap that arrives before the main thread has
        // handled the first, so a quick double tap opens one screen, not two.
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
        view = Utils.findRequiredView(source, R.id.tv_recommend_trainer, "method 'onViewClick'");
        view2131297406 = view;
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

    /**
     * Meant to be called once; a second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        TrainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any field, so a repeated call stops at the check above instead
        // of running the cleanup again.
        this.target = null;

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

        // Removing the listeners drops their references to the fragment, so views that outlive
        // this binding do not keep it alive.
        view2131297212.setOnClickListener(null);
        view2131297212 = null;
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131297406.setOnClickListener(null);
        view2131297406 = null;
        view2131297339.setOnClickListener(null);
        view2131297339 = null;
        view2131297292.setOnClickListener(null);
        view2131297292 = null;
    }
}
