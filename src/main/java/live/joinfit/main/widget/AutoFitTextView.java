/*
 * Shrinks the font one unit at a time until single-line text fits the view's measured width, then
 * ends any leftover overflow with an ellipsis. Construction sets the size to maxSize and posts a
 * task that adds a text watcher and runs the first fit; after that, each text change runs the fit
 * again. The current size is kept in a field between fits, so later fits continue from the last
 * size and the text never grows back.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class AutoFitTextView extends AppCompatTextView {

    /**
     * Current size in scaled pixels, kept between fits; it starts at maxSize and only goes down.
     */
    private int textSize;
    private int maxSize = 20;
    private int minSize = 12;

    public AutoFitTextView(Context context) {
        super(context);
        init();
    }


    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init(){
        textSize = maxSize;
        setTextSize(maxSize);
        // Deferred through post, so the first fit and the watcher setup run later than
        // construction, when getMeasuredWidth is no longer the zero it is inside the constructor.
        post(new Runnable() {
            @Override
            public void run() {
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        fitTextSize(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                fitTextSize(getText().toString());
            }
        });
    }

    private void fitTextSize(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final int lines = getMaxLines();
        // Only views limited to one line are fitted; any other maxLines value leaves size and text
        // untouched.
        if (lines == 1) {
            int textWidth = (int) getPaint().measureText(text);
            final int width = getMeasuredWidth();
            // Example with bounds 20 and 12: text measuring 300 px in a 250 px view loses one unit
            // per pass until it fits or reaches 12; if it still overflows at 12, the END ellipsis
            // below cuts it.
            while (textWidth > width && textSize > minSize) {
                textSize--;
                setTextSize(textSize);
                textWidth = (int) getPaint().measureText(text);
            }
            setSingleLine();
            setEllipsize(TextUtils.TruncateAt.END);
        }

    }
}
