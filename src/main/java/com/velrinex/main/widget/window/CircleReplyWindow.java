/*
 * A full-width, 59 dp reply bar shown at the bottom of the anchor's window, with a comment field
 * and a post button that callers reach through the getters. Dimming is turned off, and dismissing
 * hides the soft keyboard for the field.
 */
package com.velrinex.main.widget.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.velrinex.main.R;
import com.velrinex.main.util.KeyboardUtils;
import com.telbelix.base.util.DisplayUtils;

public class CircleReplyWindow extends BasePopupWindow {
    private Button btnPost;
    private EditText etComment;

    public CircleReplyWindow(Activity activity, View anchorView) {
        super(activity, R.layout.ppw_circle_reply, anchorView,
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(59));
        setChangeAlpha(false);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(activity, etComment);
            }
        });
    }

    public void show() {
        // After showing, the field takes focus and the keyboard opens; then any earlier text is
        // cleared, so each reply starts empty.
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

    public Button getButton() {
        return btnPost;
    }

    public EditText getEditText() {
        return etComment;
    }
}
