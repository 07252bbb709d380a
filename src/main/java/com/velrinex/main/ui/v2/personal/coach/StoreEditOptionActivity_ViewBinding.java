/*
 * Connects the activity's annotated fields to views in its layout and sends clicks from six views
 * to onViewClick. The constructor looks up each view by id and keeps a reference to every view
 * that gets a listener. unbind clears the fields, detaches those listeners and drops the
 * references, and it may run only once.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class StoreEditOptionActivity_ViewBinding implements Unbinder {
    private StoreEditOptionActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set
     * when this runs.
     */
    @UiThread
    public StoreEditOptionActivity_ViewBinding(StoreEditOptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreEditOptionActivity_ViewBinding(final StoreEditOptionActivity target, View source) {
        this.target = target;

        // findRequiredView-style lookups throw when the id is missing from the layout, so every id
        // here must exist in it.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        View view;
        // tv_right is both a field and a click target, so it is looked up once and then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        // The view is kept so unbind can remove the listener set on the next line.
        tvRightView = view;
        // Butterknife's debouncing listener suppresses further clicks until the current one has
        // been handled, which keeps double taps from launching an editor twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mIvStorePicture = Utils.findRequiredViewAsType(source, R.id.iv_store_picture, "field 'mIvStorePicture'", ImageView.class);
        target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
        target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
        target.mTvStoreContact = Utils.findRequiredViewAsType(source, R.id.tv_store_contact, "field 'mTvStoreContact'", TextView.class);
        target.mTvStoreDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_description, "field 'mTvStoreDescription'", TextView.class);
        // The row containers have no fields in the activity; they are looked up only to receive
        // click listeners.
        view = Utils.findRequiredView(source, R.id.ll_store_picture, "method 'onViewClick'");
        llStorePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store_name, "method 'onViewClick'");
        llStoreNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store_address, "method 'onViewClick'");
        llStoreAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store_contact, "method 'onViewClick'");
        llStoreContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store_description, "method 'onViewClick'");
        llStoreDescriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    /**
     * These hold only the views that received listeners, so unbind can detach them.
     */
    private View tvRightView;
    private View llStorePictureView;
    private View llStoreNameView;
    private View llStoreAddressView;
    private View llStoreContactView;
    private View llStoreDescriptionView;

    @CallSuper
    @Override
    public void unbind() {
        StoreEditOptionActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.mTvHead = null;
        target.mTvRight = null;
        target.mIvStorePicture = null;
        target.mTvStoreName = null;
        target.mTvStoreAddress = null;
        target.mTvStoreContact = null;
        target.mTvStoreDescription = null;

        // Removing the listeners drops the anonymous classes that still reference the activity
        // through the captured target.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llStorePictureView.setOnClickListener(null);
        llStorePictureView = null;
        llStoreNameView.setOnClickListener(null);
        llStoreNameView = null;
        llStoreAddressView.setOnClickListener(null);
        llStoreAddressView = null;
        llStoreContactView.setOnClickListener(null);
        llStoreContactView = null;
        llStoreDescriptionView.setOnClickListener(null);
        llStoreDescriptionView = null;
    }
}
