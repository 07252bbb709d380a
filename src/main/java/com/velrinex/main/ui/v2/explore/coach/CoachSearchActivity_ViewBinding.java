/*
 * Looks up the coach search activity's four views by id, stores them in the activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument one searches any given root view. Utils.findRequiredViewAsType throws if
 * an id is missing from that root or the view found has a different type.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class CoachSearchActivity_ViewBinding implements Unbinder {
    private CoachSearchActivity target;

    @UiThread
    public CoachSearchActivity_ViewBinding(CoachSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachSearchActivity_ViewBinding(CoachSearchActivity target, View source) {
        this.target = target;

        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
        target.mLlTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'mLlTag'", LinearLayout.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoachSearchActivity target = this.target;
        // A second unbind call fails here because the first one already nulled target, so the
        // fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRvTag = null;
        target.mLlTag = null;
        target.mFlContainer = null;
    }
}
