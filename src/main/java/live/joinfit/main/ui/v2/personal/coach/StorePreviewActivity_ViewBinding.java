/*
 * Binds the store preview activity's views by id into its fields and sends clicks on the address
 * text, the edit button and the call button to the activity's single onClick through debouncing
 * listeners. The constructor fills every field and listener, and unbind reverses all of it. The
 * one-argument constructor uses the window's decor view as the lookup root, so it only finds views
 * once the activity's content is in place.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class StorePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays non-null until unbind, and null marks the bindings as cleared.
   */
  private StorePreviewActivity target;

  /**
   * Clicked views are kept here only so unbind can detach their listeners.
   */
  private View tvAddressView;

  private View btnEditView;

  private View ibCallView;

  @UiThread
  public StorePreviewActivity_ViewBinding(StorePreviewActivity target) {
    // Looks the views up from the whole window, so any view id the layout lacks makes
    // findRequiredView fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePreviewActivity_ViewBinding(final StorePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mIvStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'mIvStore'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    // Finds the view once so the same instance is both cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStoreDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_description, "field 'mTvStoreDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onClick'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call button has no field on the activity, so only this reference is kept, for removing
    // its listener later.
    view = Utils.findRequiredView(source, R.id.ib_call, "method 'onClick'");
    ibCallView = view;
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
    // A second unbind throws here instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mIvStore = null;
    target.mTvStoreName = null;
    target.mTvAddress = null;
    target.mTvStoreDescription = null;
    target.mBtnEdit = null;

    // The anonymous listeners capture the activity, so detaching them drops the views' references
    // to it.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    ibCallView.setOnClickListener(null);
    ibCallView = null;
  }
}
