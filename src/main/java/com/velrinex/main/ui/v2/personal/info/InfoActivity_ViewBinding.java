/*
 * Binds InfoActivity's nine view fields from a root view and sends clicks on nine views to
 * InfoActivity.onClick through debouncing listeners. unbind reverses this by clearing the fields
 * and detaching every listener. The constructor must run after the activity's layout is inflated,
 * because each view is required and a missing or mistyped one fails the lookup with an exception.
 */
package com.velrinex.main.ui.v2.personal.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.BottomDividerLinearLayout;

public class InfoActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound and cleared by unbind; a null value means the bindings are already gone.
     */
    private InfoActivity target;

    /**
     * Each clickable view is kept in its own field, including the five that InfoActivity has no
     * field for, so unbind can remove its listener.
     */
    private View view2131296561;

    private View view2131296647;

    private View view2131296638;

    private View view2131296648;

    private View view2131296680;

    private View view2131296687;

    private View view2131296645;

    private View view2131296640;

    private View view2131296685;

    @UiThread
    public InfoActivity_ViewBinding(InfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoActivity_ViewBinding(final InfoActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the view is absent or is not of the requested class; the
        // description string names the field in that error.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        // Views that are both fields and click targets are looked up once, then cast for the field
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_coach_store, "field 'mLlCoachStore' and method 'onClick'");
        target.mLlCoachStore = Utils.castView(view, R.id.ll_coach_store, "field 'mLlCoachStore'", BottomDividerLinearLayout.class);
        view2131296647 = view;
        // The debouncing listener drops a rapid repeat click, so fast double taps do not start two
        // screens or two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coach_tag, "field 'mLlCoachTag' and method 'onClick'");
        target.mLlCoachTag = Utils.castView(view, R.id.ll_coach_tag, "field 'mLlCoachTag'", BottomDividerLinearLayout.class);
        view2131296648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_query_amount, "field 'mLlQueryAmount' and method 'onClick'");
        target.mLlQueryAmount = Utils.castView(view, R.id.ll_query_amount, "field 'mLlQueryAmount'", LinearLayout.class);
        view2131296687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coach_comment, "field 'mLlCoachComment' and method 'onClick'");
        target.mLlCoachComment = Utils.castView(view, R.id.ll_coach_comment, "field 'mLlCoachComment'", LinearLayout.class);
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back, avatar, nickname, birthday and profile rows are click targets only, so they
        // are kept only for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
        view2131296680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onClick'");
        view2131296685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoActivity target = this.target;
        // A second unbind fails at this point instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields stops it from holding views after unbinding.
        target.mTvHead = null;
        target.mIvAvatar = null;
        target.mTvNickname = null;
        target.mTvPhone = null;
        target.mTvBirthday = null;
        target.mLlCoachStore = null;
        target.mLlCoachTag = null;
        target.mLlQueryAmount = null;
        target.mLlCoachComment = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        view2131296647.setOnClickListener(null);
        view2131296647 = null;
        view2131296648.setOnClickListener(null);
        view2131296648 = null;
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296685.setOnClickListener(null);
        view2131296685 = null;
    }
}
