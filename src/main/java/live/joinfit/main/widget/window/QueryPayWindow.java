/*
 * Bottom sheet for entering a payment password on an in-window keypad: digit keys append to the
 * password view, backspace removes the last entry, and the hide key is hidden with a no-op
 * handler. Callers receive the entry through setInputCallBack. The close button dismisses, and the
 * forgot link clears the entry and opens phone verification.
 */
package live.joinfit.main.widget.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import live.joinfit.main.R;
import live.joinfit.main.ui.v2.personal.wallet.VerifyPhoneActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.widget.PasswordInputView;
import live.joinfit.main.widget.PasswordKeyboard;

public class QueryPayWindow extends BasePopupWindow {

    @BindView(R.id.psv)
    PasswordInputView mPasswordInputView;
    @BindView(R.id.pwk)
    PasswordKeyboard mPasswordKeyboard;

    public QueryPayWindow(Activity activity, View anchorView) {
        super(activity, R.layout.pw_query_pay,anchorView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields and click handlers through the generated binding; this runs
        // inside the super constructor, so those fields must keep no initializers.
        ButterKnife.bind(this,getContentView());

        setAnimationStyle(R.style.AnimSlideBottom);

        mPasswordKeyboard.setHideButtonVisibility(false);
        mPasswordKeyboard.setOnKeyClickListener(new PasswordKeyboard.OnKeyClickListener() {
            @Override
            public void onHideClicked(View view) {}

            @Override
            public void onNormalClicked(String keyValue) {
                // Each key value is parsed to an int before it is appended.
                mPasswordInputView.addResult(ConvertUtils.parseInt(keyValue));
            }

            @Override
            public void onBackspaceClicked(View view) {
                mPasswordInputView.removeResult();
            }
        });
    }

    public void setInputCallBack(PasswordInputView.InputCallBack back){
        mPasswordInputView.setInputCallBack(back);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Chains to the base wrapper, so a dismiss restores alpha, then clears the entry, then
        // calls the caller's listener; unless this is called, the entry is not cleared on dismiss.
        super.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mPasswordInputView.clearResult();
                onDismissListener.onDismiss();
            }
        });
    }

    public void clear(){
        mPasswordInputView.clearResult();
    }

    public void show(){
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.tv_forget,R.id.ib_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_forget:
                mPasswordInputView.clearResult();
                activity.startActivity(VerifyPhoneActivity.newIntent(true));
                break;
            case R.id.ib_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
