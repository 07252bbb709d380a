/*
 * Adapts the banner library's image-loading hook to the app's own ImageLoader, so every banner
 * page is shown center-cropped.
 */
package live.joinfit.main.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Desc: banner加载图片类
 *
 * @see ImageLoader
 */

public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoader.get(context).displayCenterCropImage(path, imageView);
    }
}
