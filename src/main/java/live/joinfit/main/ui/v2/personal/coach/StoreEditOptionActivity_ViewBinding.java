/*
 * Connects StoreEditOptionActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view under the given root, casts it and stores it in the
 * activity. It also hooks tv_right and the five ll_store_* rows to the single onViewClick through
 * debouncing listeners. The clickable views are kept in fields so that unbind can detach their
 * listeners and clear every reference it set; unbind can run only once, and a second call throws.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class StoreEditOptionActivity_ViewBinding implements Unbinder {
  private StoreEditOptionActivity target;

  private View viewRight;

  private View viewPicture;

  private View viewName;

  private View viewAddress;

  private View viewContact;

  private View viewDescription;

  @UiThread
  public StoreEditOptionActivity_ViewBinding(StoreEditOptionActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEditOptionActivity_ViewBinding(final StoreEditOptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    // tv_right is both a field and a click source, so it is found once as a plain View and then
    // cast, and that same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    viewRight = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not open
    // two pickers or call commitAdd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvStorePicture = Utils.findRequiredViewAsType(source, R.id.iv_store_picture, "field 'mIvStorePicture'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreContact = Utils.findRequiredViewAsType(source, R.id.tv_store_contact, "field 'mTvStoreContact'", TextView.class);
    target.mTvStoreDescription = Utils.findRequiredViewAsType(source, R.id.tv_store_description, "field 'mTvStoreDescription'", TextView.class);
    // These rows have no field in the activity; they are only click sources, kept here so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_store_picture, "method 'onViewClick'");
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_name, "method 'onViewClick'");
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_address, "method 'onViewClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_contact, "method 'onViewClick'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_description, "method 'onViewClick'");
    viewDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEditOptionActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching an activity
    // that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvRight = null;
    target.mIvStorePicture = null;
    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mTvStoreContact = null;
    target.mTvStoreDescription = null;

    // Removing each listener drops the anonymous listener's reference to the activity through
    // target.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewDescription.setOnClickListener(null);
    viewDescription = null;
  }
}
