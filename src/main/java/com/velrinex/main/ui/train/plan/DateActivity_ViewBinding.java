/*
 * Connects DateActivity to its layout: it looks up the calendar and header views into the
 * activity's fields and routes clicks on the back image and the next button to the activity's
 * onClick. The two clickable views are kept so unbind can detach their listeners and clear the
 * fields. After that, the binding cannot be used again.
 */
package com.velrinex.main.ui.train.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DateActivity_ViewBinding implements Unbinder {
  private DateActivity target;

  private View view2131296561;

  private View view2131296339;

  @UiThread
  public DateActivity_ViewBinding(DateActivity target) {
    // With no source view given, every lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateActivity_ViewBinding(final DateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so layout and field types must stay in step.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // A debouncing listener drops a click that arrives right after another, so a fast double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296339 = view;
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
    DateActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvHead = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
