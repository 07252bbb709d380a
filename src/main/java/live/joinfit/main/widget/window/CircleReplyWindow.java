/*
 * Bottom-anchored comment bar, full width and 59 dp high, with a text field and a post button that
 * callers reach through the getters. Dimming is off. show() focuses and clears the field and opens
 * the soft keyboard, and dismissing hides the keyboard again.
 */
package live.joinfit.main.widget.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.telbelix.base.util.DisplayUtils;

import live.joinfit.main.R;
import live.joinfit.main.util.KeyboardUtils;

public class CircleReplyWindow extends BasePopupWindow{

    private Button btnPost;
    private EditText etComment;

    public CircleReplyWindow(Activity activity, View anchorView) {
        super(activity, R.layout.ppw_circle_reply,anchorView,ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtils.dp2px(59));
        setChangeAlpha(false);
        // The listener reads etComment at dismiss time, after initView has set it during the super
        // constructor.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(activity, etComment);
            }
        });
    }

    public void show() {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        etComment.requestFocus();
        KeyboardUtils.showSoftInput(activity);
        etComment.setText("");
    }

    @Override
    protected void initView() {
        btnPost = getViewById(R.id.btn_post);
        etComment = getViewById(R.id.et_comment);
    }

    public Button getButton(){
        return btnPost;
    }

    public EditText getEditText(){
        return etComment;
    }
}
