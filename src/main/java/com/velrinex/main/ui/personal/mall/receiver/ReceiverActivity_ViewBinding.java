/*
 * Attaches ReceiverActivity's header, save text and six address inputs from the layout, and
 * forwards clicks on the save text and the back arrow to the activity's onClick. unbind undoes
 * both, and a binding can be unbound only once.
 */
package com.velrinex.main.ui.personal.mall.receiver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class ReceiverActivity_ViewBinding implements Unbinder {
  private ReceiverActivity target;

  private View tvRightView;

  private View ivBackView;

  @UiThread
  public ReceiverActivity_ViewBinding(ReceiverActivity target) {
    // The one-argument form binds against the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiverActivity_ViewBinding(final ReceiverActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each input must exist in the layout as an EditText; a missing id or a wrong type stops
    // binding with an exception naming the field.
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    target.etReceiverProvince = Utils.findRequiredViewAsType(source, R.id.et_receiver_province, "field 'etReceiverProvince'", EditText.class);
    target.etReceiverCity = Utils.findRequiredViewAsType(source, R.id.et_receiver_city, "field 'etReceiverCity'", EditText.class);
    target.etReceiverDistrict = Utils.findRequiredViewAsType(source, R.id.et_receiver_district, "field 'etReceiverDistrict'", EditText.class);
    target.etReceiverAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_address, "field 'etReceiverAddress'", EditText.class);
    // The back arrow binds only a click, with no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // Copying target to a local and nulling the field first means a repeated unbind hits the null
    // check and throws.
    ReceiverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvRight = null;
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.etReceiverProvince = null;
    target.etReceiverCity = null;
    target.etReceiverDistrict = null;
    target.etReceiverAddress = null;

    // Removing the listeners means the views no longer reach the activity through them.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
