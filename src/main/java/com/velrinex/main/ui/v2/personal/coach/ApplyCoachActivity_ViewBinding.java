/*
 * Finds the apply-coach screen's views, stores them in its fields and connects the apply button to
 * its onClick. Unbind later clears the same fields and the listener. The one-argument constructor
 * looks the views up in the activity's window decor view. Each required lookup throws if the id is
 * missing or the view has the wrong class, and the quoted string names the field or method in that
 * error.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.MultiLineWithDoneEditText;
import com.velrinex.main.widget.PhotoLayout;

public class ApplyCoachActivity_ViewBinding implements Unbinder {
    private ApplyCoachActivity target;

    /**
     * Kept so unbind can detach the click listener from the apply button.
     */
    private View view7f090045;

    @UiThread
    public ApplyCoachActivity_ViewBinding(ApplyCoachActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCoachActivity_ViewBinding(final ApplyCoachActivity target, View source) {
        this.target = target;

        View view;
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mEtApply = Utils.findRequiredViewAsType(source, R.id.et_apply, "field 'mEtApply'", MultiLineWithDoneEditText.class);
        target.mPlContent = Utils.findRequiredViewAsType(source, R.id.pl_content, "field 'mPlContent'", PhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
        view7f090045 = view;
        // A debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
        // onClick twice.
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
        ApplyCoachActivity target = this.target;
        // Because target is set to null on the first call, a second unbind throws. Target is
        // cleared before the fields so this check stays correct.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mEtApply = null;
        target.mPlContent = null;

        view7f090045.setOnClickListener(null);
        view7f090045 = null;
    }
}
