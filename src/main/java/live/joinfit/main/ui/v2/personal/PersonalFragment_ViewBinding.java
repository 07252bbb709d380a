/*
 * Connects PersonalFragment to its layout. It stores eight views in the fragment's fields and
 * attaches the fragment's onClick handler to fourteen views, each through a
 * DebouncingOnClickListener. Every view that gets a listener is also kept in a field of this
 * class, so unbind can remove the listener after clearing the fragment's fields. The constructor
 * runs on the UI thread with the fragment's inflated root as source, and unbind may run only once.
 */
package live.joinfit.main.ui.v2.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbelix.base.widget.BottomDividerTextView;

import live.joinfit.main.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it also serves as the check that catches a second unbind.
   */
  private PersonalFragment target;

  /**
   * Each of these fields holds one clicked view. It is set in the constructor and used only by
   * unbind to detach its listener; there is one for each entry in the fragment's click list.
   */
  private View view2131296586;

  private View view2131296637;

  private View view2131296652;

  private View view2131296659;

  private View view2131296705;

  private View view2131297215;

  private View view2131297310;

  private View view2131297314;

  private View view2131297338;

  private View view2131297340;

  private View view2131297344;

  private View view2131297379;

  private View view2131297384;

  private View view2131297415;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // A scratch variable reused for every lookup that also needs a listener.
    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvArticleCount = Utils.findRequiredViewAsType(source, R.id.tv_article_count, "field 'mTvArticleCount'", TextView.class);
    target.mTvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'mTvConcernCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    // The two coach rows are both a bound field and a click source. Each is found once with
    // findRequiredView and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_my_trainer, "field 'mTvMyTrainer' and method 'onClick'");
    target.mTvMyTrainer = Utils.castView(view, R.id.tv_my_trainer, "field 'mTvMyTrainer'", BottomDividerTextView.class);
    view2131297344 = view;
    // The debouncing listener ignores a repeat tap until its reset runs on the main thread, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_trainer, "field 'mTvApplyTrainer' and method 'onClick'");
    target.mTvApplyTrainer = Utils.castView(view, R.id.tv_apply_trainer, "field 'mTvApplyTrainer'", BottomDividerTextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The badge only displays a value, so it is bound as a field with no listener.
    target.mTvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'mTvUnreadCount'", TextView.class);
    // The remaining click sources have no field in the fragment; only this class's view fields
    // keep them.
    view = Utils.findRequiredView(source, R.id.ll_article_count, "method 'onClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concern_count, "method 'onClick'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_count, "method 'onClick'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_favorite, "method 'onClick'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_mall, "method 'onClick'");
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "method 'onClick'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_cache, "method 'onClick'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each click source has three matching parts: a lookup here, a stored field, and a step in
    // unbind. All three have to be kept together for every id.
    view = Utils.findRequiredView(source, R.id.tv_point_wallet, "method 'onClick'");
    view2131297384 = view;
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
    PersonalFragment target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, so the fragment holds no views after unbinding.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvArticleCount = null;
    target.mTvConcernCount = null;
    target.mTvFansCount = null;
    target.mTvMyTrainer = null;
    target.mTvApplyTrainer = null;
    target.mTvUnreadCount = null;

    // Each stored view loses its listener before the reference is dropped, so a later tap cannot
    // reach onClick on the unbound fragment.
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
  }
}
