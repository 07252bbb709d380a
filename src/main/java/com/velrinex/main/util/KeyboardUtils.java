/*
 * Static helpers that show, hide and probe the soft keyboard through InputMethodManager. They use
 * either a given Activity or the application context from the base utilities.
 */
package com.velrinex.main.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.telbelix.base.util.BaseUtils;

public class KeyboardUtils extends BaseUtils {

    public static void hideSoftInput(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        // With no focused view, a new View still supplies a window token, so the hide call still
        // runs.
        if (currentFocus == null) currentFocus = new View(activity);
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 显示虚拟键盘
    public static void showSoftInput(EditText editText) {
        // The field is made focusable and given focus first, so the show request targets a view
        // that holds focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(editText, 0);
    }

    // 显示虚拟键盘
    public static void showSoftInput(Context context) {
        // The context must be an Activity, and nothing happens when no view has focus; the call
        // toggles the keyboard's current state.
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static boolean isShowKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            // A true result from the hide call means the keyboard was showing; it is shown again
            // at once, so the probe leaves the state as found.
            if (imm.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
                imm.showSoftInput(v, 0);
                return true;
            }
        }
        return false;
    }

}
