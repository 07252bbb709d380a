/*
 * Shows, hides and detects the soft keyboard through InputMethodManager for an activity, a view or
 * an EditText.
 */
package live.joinfit.main.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telbelix.base.util.BaseUtils;

@SuppressWarnings({"unused", "SameParameterValue"})
public class KeyboardUtils extends BaseUtils{

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, a throwaway View is used; it is not attached to a window, so it
        // supplies no window token.
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity, View focusView) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    public static void showSoftInput(EditText editText) {
        // The field is made focusable and focused before the request, because the input method
        // shows for the view that holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        imm.showSoftInput(editText, 0);
    }

    public static void showSoftInput(Context context) {
        Activity activity = (Activity) context;
        if (activity.getCurrentFocus() == null)
            return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, so a keyboard that is already open gets hidden; nothing
        // happens when the activity has no focused view.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isShowKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Detects the keyboard by hiding it: hideSoftInputFromWindow returns true only if the
        // keyboard was showing, and in that case it is shown again so the check leaves it as it
        // was.
        if (imm != null && v != null && imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            imm.showSoftInput(v, 0);
            return true;
        } else {
            return false;
        }
    }

}
