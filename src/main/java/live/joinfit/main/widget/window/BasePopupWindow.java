/*
 * Base for the app's popups: it inflates a layout as focusable content, runs the subclass
 * initView, and dims the screen while the popup is shown. Both show overrides dim with
 * changeAlpha(0.5f) and notify the show listener before the framework shows the popup. Every
 * dismiss listener set through this class is wrapped so that changeAlpha(1.0f) runs first. Dimming
 * lowers the activity window's alpha, or fades animationView once one is bound;
 * setChangeAlpha(false) turns both off.
 */
package live.joinfit.main.widget.window;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * 基础的PopupWindow
 */
public abstract class BasePopupWindow extends PopupWindow{

    protected View anchorView;
    protected Activity activity;
    protected View animationView;
    private OnShowListener mOnShowListener;
    private Animation pwShowAnimation = new AlphaAnimation(1.0f, 0.5f);
    private Animation pwHideAnimation = new AlphaAnimation(0.5f, 1.0f);
    private boolean changeAlpha = true;

    public BasePopupWindow(Activity activity,@LayoutRes int resource,View anchorView,int width,int height) {
        // initView runs here, inside this constructor and before a subclass's own field
        // initializers, so subclass fields set in initView must have no initializer or they are
        // overwritten afterwards.
        super(View.inflate(activity,resource,null),width,height,true);
        init(activity,anchorView);
        initView();
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public BasePopupWindow bindAnimationView(View view){
        animationView = view;
        return this;
    }

    private void init(Activity activity,View anchorView){
        // Consumes the back key so that it closes the popup instead of reaching the activity.
        getContentView().setOnKeyListener((view, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                dismiss();
                return true;
            }
            return false;
        });
        this.anchorView = anchorView;
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // Default listener, so the dimming is undone even when no caller registers a listener.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
            }
        });
        pwHideAnimation.setDuration(250);
        // Fill-after holds animationView at the end value once the 250 ms fade finishes.
        pwHideAnimation.setFillAfter(true);
        pwShowAnimation.setDuration(250);
        pwShowAnimation.setFillAfter(true);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Replaces the default listener, but the wrapper still restores alpha before calling the
        // caller's listener; a null listener throws only at dismiss time.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeAlpha(1.0f);
                onDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        changeAlpha(0.5f);
        if(mOnShowListener != null){
            mOnShowListener.onShow(this);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        changeAlpha(0.5f);
        if(mOnShowListener != null){
            mOnShowListener.onShow(this);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void setOnShowListener(OnShowListener listener){
        mOnShowListener = listener;
    }

    public void dismiss(){
        super.dismiss();
    }

    private void changeAlpha(float alpha){
        // Does nothing for a finishing or destroyed activity, a missing window, or when dimming is
        // turned off.
        if(!checkActivity() || activity.getWindow() == null || !changeAlpha){
            return;
        }
        if(animationView != null){
            // 1.0f (from dismiss) picks the 0.5 to 1.0 fade; 0.5f (from show) picks the 1.0 to 0.5
            // one.
            animationView.startAnimation(alpha >= 1.0f ? pwHideAnimation : pwShowAnimation);
        }else {
            //设置屏幕背景色
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Clamped at 1.0; the show paths set 0.5, which halves the whole window's opacity.
            lp.alpha = (alpha > 1.0f ? 1.0f : alpha);
            activity.getWindow().setAttributes(lp);
        }
    }

    private boolean checkActivity(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }else{
            return !activity.isFinishing();
        }
    }

    protected abstract void initView();

    @SuppressWarnings("unchecked")
    protected <VT extends View> VT getViewById(@IdRes int id){
        // Unchecked cast to the inferred type, so a wrong view type fails with ClassCastException
        // at the caller.
        return (VT)getContentView().findViewById(id);
    }

    public interface OnShowListener{
        void onShow(PopupWindow pw);
    }

}
