/*
 * Keeps a multi-line text field but makes the soft keyboard show a Done action instead of a
 * newline key. init sets the input type and the Done action from every constructor.
 * onCreateInputConnection then rewrites the EditorInfo that the keyboard receives.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class MultiLineWithDoneEditText extends AppCompatEditText {

    public MultiLineWithDoneEditText(Context context) {
        super(context);
        init();
    }

    public MultiLineWithDoneEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look; this path also runs init(),
        // as the one-argument constructor does.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MultiLineWithDoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // For multi-line input the framework requests no enter action, and onCreateInputConnection
        // undoes that.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection conn = super.onCreateInputConnection(editorInfo);

        // The low byte holds the action; when it shares bits with Done, those bits are cleared and
        // replaced by exactly Done.
        int imeActions = editorInfo.imeOptions & 0xff;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            editorInfo.imeOptions = editorInfo.imeOptions ^ imeActions;
            editorInfo.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag lets the keyboard show the action key; while it is set, Enter inserts
        // a line break.
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            editorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return conn;
    }
}
