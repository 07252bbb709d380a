// Stand-in for PictureSelector (com.luck.picture.lib): opens no gallery. forResult answers the
// activity's onActivityResult (posted on the main thread) with the media a run handed over with
// setPickedMedia: RESULT_OK and the list (after the media already selected, up to the maximum),
// or RESULT_CANCELED when none was handed over. The preview shows nothing.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private static final String EXTRA_RESULT = "stub_picture_selector_result";

    private static List<LocalMedia> sPickedMedia;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    /** Hands over what the next pick returns; null means the pick is cancelled. */
    public static void setPickedMedia(List<LocalMedia> media) {
        sPickedMedia = media == null ? null : new ArrayList<>(media);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public void externalPicturePreview(int position, String directoryPath, List<LocalMedia> medias) {
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    void deliver(final int requestCode, List<LocalMedia> selected, int maxSelectNum) {
        final Intent data;
        final int resultCode;
        if (sPickedMedia == null) {
            data = null;
            resultCode = Activity.RESULT_CANCELED;
        } else {
            ArrayList<LocalMedia> picked = new ArrayList<>(selected);
            picked.addAll(sPickedMedia);
            picked = new ArrayList<>(picked.subList(0, Math.min(maxSelectNum, picked.size())));
            data = new Intent().putExtra(EXTRA_RESULT, picked);
            resultCode = Activity.RESULT_OK;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method method = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    method.setAccessible(true);
                    method.invoke(mActivity, requestCode, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
