/*
 * Finds the tag screen's views, stores them in its six fields and connects the commit view to
 * onClick. Unbind clears all of them and detaches the listener. Only the click on the commit view
 * is connected here; the list adapters set up their own item listeners.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class CoachSetTagActivity_ViewBinding implements Unbinder {
    private CoachSetTagActivity target;

    /**
     * Kept only so unbind can remove the listener from the commit view.
     */
    private View view7f0903e3;

    @UiThread
    public CoachSetTagActivity_ViewBinding(CoachSetTagActivity target) {
        // Uses the decor view, so every id is looked up in the whole window of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachSetTagActivity_ViewBinding(final CoachSetTagActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the given class, and the string names the field in that error.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mRvRecommendTag = Utils.findRequiredViewAsType(source, R.id.rv_recommend_tag, "field 'mRvRecommendTag'", RecyclerView.class);
        target.mLlRecommendTag = Utils.findRequiredViewAsType(source, R.id.ll_recommend_tag, "field 'mLlRecommendTag'", LinearLayout.class);
        target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
        target.mLlCurrentTag = Utils.findRequiredViewAsType(source, R.id.ll_current_tag, "field 'mLlCurrentTag'", LinearLayout.class);
        target.mEtTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'mEtTag'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        view7f0903e3 = view;
        // Clicks on the commit view reach target.onClick through a debouncing listener that
        // ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachSetTagActivity target = this.target;
        // Stops a second unbind. After this check, all six fields and the listener are cleared so
        // the activity no longer refers to those views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mRvRecommendTag = null;
        target.mLlRecommendTag = null;
        target.mRvTag = null;
        target.mLlCurrentTag = null;
        target.mEtTag = null;

        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
    }
}
