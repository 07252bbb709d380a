// Stand-in for the RongCloud IM kit (io.rong): the chat input bar, a text field and a send button.
// Send hands the text to RongIM for the conversation whose targetId is in the hosting activity's
// intent data. There is no plugin or emoji panel.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout {

    private EditText mInput;

    public RongExtension(Context context) {
        super(context);
        init(context);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        mInput = new EditText(context);
        addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mInput.getText().toString();
                String targetId = targetId();
                if (TextUtils.isEmpty(text) || targetId == null) {
                    return;
                }
                RongIM.getInstance().sendText(targetId, text);
                mInput.setText("");
            }
        });
    }

    /** The stand-in has no plugin or emoji panel, so it is never expanded. */
    public boolean isExtensionExpanded() {
        return false;
    }

    public void collapseExtension() {
    }

    private String targetId() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        Uri data = ((Activity) context).getIntent().getData();
        return data == null ? null : data.getQueryParameter("targetId");
    }
}
