/*
 * Binds the fields of VideoActivity to views found under a root view and sends clicks on eight
 * views to the single target.onClick, then undoes all of it in unbind. The constructor looks up
 * every view first, casts the ones kept as fields, and wraps each click handler in a
 * DebouncingOnClickListener so a rapid repeat click is dropped. The eight numbered View fields
 * keep the clickable views so that unbind can detach their listeners later. unbind must run only
 * once: the target reference it clears is also its guard against a second call.
 */
package com.velrinex.main.ui.train.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.EmptyVideoView;

/**
 * Each string passed to the lookups names the field or method being bound, so a missing or wrongly
 * typed view can be reported by name.
 */
public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and unbind tests it to detect a repeated call.
     */
    private VideoActivity target;

    /**
     * These eight fields hold the views that get click listeners, including the six with no field
     * on the target, because unbind needs them to remove those listeners.
     */
    private View view2131296520;
    private View view2131296525;
    private View view2131296693;
    private View view2131296658;
    private View view2131296524;
    private View view2131296527;
    private View view2131297418;
    private View view2131296526;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        // The window's decor view is used as the root, so any view anywhere in the activity's
        // window can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        View view;
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", EmptyVideoView.class);
        target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
        target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
        target.rlActionInfo = Utils.findRequiredViewAsType(source, R.id.rl_action_info, "field 'rlActionInfo'", RelativeLayout.class);
        target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
        target.llPause = Utils.findRequiredViewAsType(source, R.id.ll_pause, "field 'llPause'", LinearLayout.class);
        target.ivNextActionPic = Utils.findRequiredViewAsType(source, R.id.iv_next_action_pic, "field 'ivNextActionPic'", ImageView.class);
        target.tvNextActionName = Utils.findRequiredViewAsType(source, R.id.tv_next_action_name, "field 'tvNextActionName'", TextView.class);
        target.tvNextActionCount = Utils.findRequiredViewAsType(source, R.id.tv_next_action_count, "field 'tvNextActionCount'", TextView.class);
        target.flNext = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'flNext'", FrameLayout.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        // This view is used twice: castView stores it in ibtnBefore as an ImageButton, and the
        // same reference gets the click listener.
        view = Utils.findRequiredView(source, R.id.ibtn_before, "field 'ibtnBefore' and method 'onClick'");
        target.ibtnBefore = Utils.castView(view, R.id.ibtn_before, "field 'ibtnBefore'", ImageButton.class);
        view2131296524 = view;
        // Every handler calls the same target.onClick with the clicked view, so the activity must
        // tell the buttons apart by the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_next, "field 'ibtnNext' and method 'onClick'");
        target.ibtnNext = Utils.castView(view, R.id.ibtn_next, "field 'ibtnNext'", ImageButton.class);
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // From here on, views are looked up only to attach click handlers, and no field is set on
        // the target for them.
        view = Utils.findRequiredView(source, R.id.ib_pause, "method 'onClick'");
        view2131296520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_exit, "method 'onClick'");
        view2131296525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onClick'");
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exit_pause, "method 'onClick'");
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
        view2131297418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_music, "method 'onClick'");
        view2131296526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoActivity target = this.target;
        // Reading target and nulling it before any other work makes a second unbind throw this
        // clear error instead of failing later on already-cleared fields.
        if(target == null)   throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video = null;
        target.tvActionCount = null;
        target.tvActionName = null;
        target.rlActionInfo = null;
        target.llOperation = null;
        target.llPause = null;
        target.ivNextActionPic = null;
        target.tvNextActionName = null;
        target.tvNextActionCount = null;
        target.flNext = null;
        target.tvCountDown = null;
        target.ibtnBefore = null;
        target.ibtnNext = null;

        // Removing each listener first stops the views from keeping the anonymous handlers, and
        // through them the activity, alive after unbinding.
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296520.setOnClickListener(null);
        view2131296520 = null;
        view2131296525.setOnClickListener(null);
        view2131296525 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
        view2131297418.setOnClickListener(null);
        view2131297418 = null;
        view2131296526.setOnClickListener(null);
        view2131296526 = null;
    }
}
