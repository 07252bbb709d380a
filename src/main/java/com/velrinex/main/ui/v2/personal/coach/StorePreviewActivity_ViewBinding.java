/*
 * Wires the store preview activity's layout into its fields. Clicks on the address text, the edit
 * button and the call button all go to the activity's one onClick method, which tells them apart
 * by view. The constructor resolves each view in the source view by id and throws if one is
 * missing or has the wrong type. It keeps the three clickable views here so unbind can detach
 * their listeners. unbind nulls the activity's fields and those listeners, and it may run only
 * once per binding.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class StorePreviewActivity_ViewBinding implements Unbinder {
  private StorePreviewActivity target;

  private View mTvAddressView;

  private View mBtnEditView;

  private View mIbCallView;

  @UiThread
  public StorePreviewActivity_ViewBinding(StorePreviewActivity target) {
    // The window's decor view is the source here, so the content view must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePreviewActivity_ViewBinding(final StorePreviewActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mIvStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'mIvStore'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    View view;
    // A view that needs both a field and a click handler is found once, then cast, so the same
    // reference serves both; the description names both in any exception message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    mTvAddressView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStoreDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_description, "field 'mTvStoreDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onClick'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
    mBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call button is bound only for its click, and the activity has no field for it, so only
    // this binding keeps a reference for unbinding.
    view = Utils.findRequiredView(source, R.id.ib_call, "method 'onClick'");
    mIbCallView = view;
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
    StorePreviewActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mIvStore = null;
    target.mTvStoreName = null;
    target.mTvAddress = null;
    target.mTvStoreDescription = null;
    target.mBtnEdit = null;

    // Detaching the listeners drops the anonymous listeners that capture the activity.
    mTvAddressView.setOnClickListener(null);
    mTvAddressView = null;
    mBtnEditView.setOnClickListener(null);
    mBtnEditView = null;
    mIbCallView.setOnClickListener(null);
    mIbCallView = null;
  }
}
