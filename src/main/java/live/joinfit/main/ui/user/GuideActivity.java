/*
 * Shows a full-screen, swipeable guide with one ImageView per drawable in RES_ARRAY, paged by a
 * ViewPager; tapping the last page opens LoginActivity and closes the guide. initView builds every
 * page up front and gives that list to an inline PagerAdapter, which only attaches and detaches
 * those views. onDestroy drops the adapter before the base teardown.
 */
package live.joinfit.main.ui.user;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.telbelix.base.mvp.IMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.WidgetUtils;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Page order follows this array. It must hold at least one entry, because initView reads the
     * last element.
     */
    private static final int[] RES_ARRAY = {
            R.drawable.guide1,
            R.drawable.guide2,
            R.drawable.guide3
    };

    @Override
    protected void initView() {
        final List<ImageView> imageViews = new ArrayList<>();
        for (int resId : RES_ARRAY) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.get(this).displayCenterCropImage(resId, imageView);

            imageViews.add(imageView);
        }

        // Only the last page gets a click listener; with three drawables that is index 2.
        ImageView viewLast = imageViews.get(imageViews.size() - 1);
        viewLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LoginActivity.class);
                // Finishing takes the guide off the back stack, so Back from the login screen does
                // not return here.
                finish();
            }
        });

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = imageViews.get(position);
                // A view can have only one parent, and adding one that still has a parent throws.
                // Any earlier attachment is therefore removed first, so a page can be re-added
                // when the pager asks for it again.
                WidgetUtils.removeFromParent(view);
                container.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));

                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mViewPager.setAdapter(null);

        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_guide;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
