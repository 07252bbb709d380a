/*
 * Makes a multi-line text field whose soft keyboard shows a Done action key instead of a newline
 * key, so a TextView.OnEditorActionListener receives the action. init fixes the input type and
 * action, and onCreateInputConnection rewrites the options the keyboard sees each time it
 * connects.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * 这个EditText多行输入但是将软键盘的按钮同时设置为完成
 * 但是凭着这一个按钮无法回车换行，也无法完成
 * 意义在哪呢？
 * 完成：为了用{@link android.widget.TextView.OnEditorActionListener}，通过外部逻辑映射回车和完成
 * 换行：为了就算肉眼看来不分行的两行文字，但是都是两行
 */


public class MultiLineWithDoneEditText extends AppCompatEditText {
    public MultiLineWithDoneEditText(Context context) {
        super(context);
        init();
    }

    public MultiLineWithDoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MultiLineWithDoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The multi-line flag lets the text hold line breaks even though the keyboard's own key
        // now sends the action.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // Only the low byte is treated as the action: it is XORed away below and replaced by
        // IME_ACTION_DONE, while the higher flag bits stay.
        int imeActions = outAttrs.imeOptions & 0xff;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            outAttrs.imeOptions ^= imeActions;
            // set the DONE action
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Multi-line editors commonly carry this flag, which makes the keyboard show a plain enter
        // key; clearing it lets Done appear.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return conn;
    }

}
