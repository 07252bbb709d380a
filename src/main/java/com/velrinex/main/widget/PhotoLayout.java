/*
 * Shows photos either as one enlarged image or as a RecyclerView grid of square thumbnails, with
 * optional delete icons and an add cell that launches the picture picker. init reads the XML
 * attributes once and fixes the thumbnail size from the screen width. setData and setStringData
 * choose which child view is visible, and both keep the photos in the adapter, so getData and
 * getStringData work in either mode. Clicks open the PictureSelector preview and then report to
 * OnPhotoClickListener; the host context must be an Activity, because the preview and the picker
 * both cast it.
 */
package com.velrinex.main.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.PictureSelectorUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类似微信帖子图片的可变化控件
 *
 */
public class PhotoLayout extends FrameLayout {

    private int mSpanCount = 3;
    private int mItemSpacing = DisplayUtils.dp2px(4);
    private int mOutsideSpacing = DisplayUtils.dp2px(32);
    private int mImageSize; // 图片的宽高
    private int mAddViewRes = R.layout.footer_add_photo_v2;
    /**
     * Upper bound on photos; once it is reached, the add cell is hidden.
     */
    private int mMaxCount = 99;
    /**
     * Request code handed to the picker when the add cell starts it; setReqCode changes it.
     */
    private int mReqCode = 100;
    private boolean mOnePhotoLarge = true; // 单个图片展开大图（最多 3*3）
    private boolean mDeletable = false;
    private boolean mShowAdd = false; // 是否显示添加按钮
    /**
     * Created only when show_add is set, and showAdd relies on it existing.
     */
    private View mAddView;

    private RecyclerView mRecyclerView;
    /**
     * Used only for the single enlarged photo; it shares the frame with the grid, and only one of
     * the two is shown at a time.
     */
    private ImageView mImageView;

    private PhotoAdapter mAdapter;
    private OnPhotoClickListener mOnPhotoClickListener;
    /**
     * Directory passed to the preview; setDownloadable sets it to null or restores this default.
     */
    private String mDownloadDir;

    public PhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public PhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Only attributes present in XML are visited, so unset ones keep the field defaults
            // above. Span count and spacings must be read here, before mImageSize is computed
            // below.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PhotoLayout);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                switch (attr) {
                    // 自定义+号
                    case R.styleable.PhotoLayout_add_view:
                        mAddViewRes = a.getResourceId(attr, mAddViewRes);
                        break;
                    // 图片是否可删除
                    case R.styleable.PhotoLayout_deletable:
                        mDeletable = a.getBoolean(attr, mDeletable);
                        break;
                    // 间距
                    case R.styleable.PhotoLayout_item_spacing:
                        mItemSpacing = a.getDimensionPixelSize(attr, mItemSpacing);
                        break;
                    // 个数
                    case R.styleable.PhotoLayout_max_count:
                        mMaxCount = a.getInteger(attr, mMaxCount);
                        break;
                    // 单个图片展开大图
                    case R.styleable.PhotoLayout_one_photo_large:
                        mOnePhotoLarge = a.getBoolean(attr, mOnePhotoLarge);
                        break;
                    // 外边距
                    case R.styleable.PhotoLayout_outside_spacing:
                        mOutsideSpacing = a.getDimensionPixelOffset(attr, mOutsideSpacing);
                        break;
                    // 是否添加图标
                    case R.styleable.PhotoLayout_show_add:
                        mShowAdd = a.getBoolean(attr, mShowAdd);
                        break;
                    // 横向图片个数
                    case R.styleable.PhotoLayout_span_count:
                        mSpanCount = a.getInteger(attr, mSpanCount);
                        break;
                }
            }
            a.recycle();
        }

        setFocusable(false);

        // Splits the width left after the outer margin and the column gaps evenly: a 1080px
        // screen, 96px outside, 12px spacing and 3 columns give (1080 - 96 - 24) / 3 = 320px. It
        // is fixed here, so the span change in setData does not resize cells.
        mImageSize = (DisplayUtils.getScreenWidth() - mOutsideSpacing - (mSpanCount - 1) * mItemSpacing) / mSpanCount;
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(mSpanCount, mItemSpacing, false));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        mAdapter = new PhotoAdapter(new ArrayList<LocalMedia>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Previews the whole list from the tapped position, then reports the real path;
                // mDownloadDir may be null after setDownloadable(false).
                PictureSelector.create((Activity) getContext())
                        .externalPicturePreview(position, mDownloadDir, mAdapter.getData());
                if (mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onPhotoClicked(getRealPath(mAdapter.getData().get(position)), position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // convert registers only the delete icon as a child view, so this runs on
                // deletion. The listener sees the path before the item is removed, and the add
                // cell comes back once the count drops below mMaxCount.
                if (mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onDeleteClicked(getRealPath(mAdapter.getData().get(position)), position);
                }
                mAdapter.remove(position);
                if (mShowAdd) {
                    showAdd(mAdapter.getData().size() < mMaxCount);
                }
            }
        });
        if (mShowAdd) {
            // The grid is passed as parent only to build layout params; the view is not attached
            // to it here.
            mAddView = LayoutInflater.from(getContext()).inflate(mAddViewRes, mRecyclerView, false);
            mAddView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the picker from the host Activity with the current photo list and
                    // mReqCode.
                    PictureSelectorUtils.startPostChoose((Activity) getContext(), mAdapter.getData(), mReqCode);
                    if (mOnPhotoClickListener != null) {
                        mOnPhotoClickListener.onAddClicked();
                    }
                }
            });
            mAdapter.addFooterView(mAddView);
            // The cast relies on the preceding addFooterView, which puts the view in the adapter's
            // footer container; the add cell is then sized like a thumbnail.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAddView.getLayoutParams();
            layoutParams.height = mImageSize;
            layoutParams.width = mImageSize;
            mAddView.setLayoutParams(layoutParams);
            // The footer flows as one more grid cell, and setHeaderFooterEmpty(false, true) keeps
            // it shown when there are no photos.
            mAdapter.setFooterViewAsFlow(true);
            mAdapter.setHeaderFooterEmpty(false, true);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
        addView(mRecyclerView);

        mImageView = new ImageView(getContext());
        mImageView.setClickable(true);
        mImageView.setFocusable(false);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Default preview directory, the same value that setDownloadable(true) restores.
        mDownloadDir = "/Android/data/" + getContext().getPackageName() + "/images/";
    }

    public void resolveSelect(Intent intent) {
        if (intent != null) {
            // A null intent is ignored; otherwise the picker's selection replaces the current
            // photos.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
            setData(list);
        }
    }

    private void initStatus() {
        // Hides both children; each setData branch then shows exactly one of them.
        mRecyclerView.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);
    }

    private static String getRealPath(LocalMedia media) {
        if (media == null) {
            return "";
        }
        // Prefers the compressed file when there is one; null media gives an empty string.
        return media.isCompressed() ? media.getCompressPath() : media.getPath();
    }

    public List<String> getStringData() {
        List<String> paths = new ArrayList<>();
        List<LocalMedia> data = mAdapter.getData();
        for (LocalMedia media : data) {
            paths.add(getRealPath(media));
        }
        return paths;
    }

    public void setStringData(List<String> paths) {
        // Both views are hidden first, so null or empty input leaves nothing shown, unless the add
        // button is used; then the grid is emptied and shown with the add button.
        initStatus();
        if (CollectionUtils.isEmpty(paths)) {
            if (mShowAdd) {
                setData(new ArrayList<LocalMedia>());
            }
            return;
        }
        int size = paths.size();
        // Rewrites the caller's list in place with ImageLoader.correctUrl, so the list must be
        // mutable and the caller sees the new values.
        for (int i = 0; i < size; i++) {
            paths.set(i, String.valueOf(ImageLoader.correctUrl(paths.get(i), false)));
        }
        // Each path is wrapped in a LocalMedia and then goes through setData like picker results.
        List<LocalMedia> data = new ArrayList<>();
        for (String path : paths) {
            data.add(new LocalMedia(path, 0, 0, ""));
        }
        setData(data);
    }

    public List<LocalMedia> getData() {
        return mAdapter.getData();
    }

    /**
     * data must not be null; its size and the flags pick between the enlarged image and the grid.
     */
    public void setData(final List<LocalMedia> data) {
        initStatus();
        // One photo in large mode without the add cell goes to mImageView, capped at three
        // thumbnails a side (960px for 320px cells), while the adapter still holds it for getData.
        if (data.size() == 1 && mOnePhotoLarge && !mShowAdd) {
            mImageView.setVisibility(VISIBLE);
            mAdapter.setNewData(data);
            int width = mImageSize * 3;
            mImageView.setMaxHeight(width);
            mImageView.setMaxWidth(width);
            ImageLoader.get(getContext())
                    .displayImage(getRealPath(data.get(0)), mImageView, new RequestOptions().override(width));
            mImageView.setVisibility(VISIBLE);
            mImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PictureSelector.create((Activity) getContext())
                            .externalPicturePreview(0, mDownloadDir, data);
                    if (mOnPhotoClickListener != null) {
                        mOnPhotoClickListener.onPhotoClicked(getRealPath(data.get(0)), 0);
                    }
                }
            });
        } else {
            GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
            // 不显示添加按钮且只有两张图时，每行两个
            layoutManager.setSpanCount(mShowAdd || data.size() != 2 ? mSpanCount : 2);
            mRecyclerView.setVisibility(VISIBLE);
            mAdapter.setNewData(data);
            if (mShowAdd) {
                // With mMaxCount at 9, nine photos hide the add cell and eight show it.
                showAdd(mAdapter.getData().size() >= mMaxCount ? false : true);
            }
        }
    }

    public void showAdd(boolean show) {
        // Attachment is read from mAddView.getParent(), so calling again with the same flag
        // changes nothing; calling this without show_add has no add view to work on.
        if (show && mAddView.getParent() == null) {
            mAdapter.addFooterView(mAddView);
        }
        else if (!show && mAddView.getParent() != null) {
            mAdapter.removeAllFooterView();
        }
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.mOnPhotoClickListener = listener;
    }

    public void setDownloadable(boolean downloadable) {
        if (downloadable) {
            mDownloadDir = "/Android/data/" + getContext().getPackageName() + "/images/";
        } else {
            mDownloadDir = null;
        }
    }

    public void setReqCode(int reqCode) {
        this.mReqCode = reqCode;
    }

    public interface OnPhotoClickListener {
        void onPhotoClicked(String path, int position);

        void onDeleteClicked(String path, int position);

        void onAddClicked();
    }

    private class PhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

        PhotoAdapter(@Nullable List<LocalMedia> data) {
            super(R.layout.item_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            // The params are cast to FrameLayout.LayoutParams, so item_photo must hold iv_photo
            // inside a FrameLayout; each cell is forced to an mImageSize square.
            ImageView imageView = helper.getView(R.id.iv_photo);
            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
            layoutParams.width = mImageSize;
            layoutParams.height = mImageSize;
            imageView.setLayoutParams(layoutParams);
            String path = item.isCompressed() ? item.getCompressPath() : item.getPath();
            // Applies the same compressed-first rule as getRealPath and loads the image
            // center-cropped at the cell size.
            ImageLoader.get(getContext()).displayCenterCropImage(path, mImageSize, imageView);
            // The delete icon is visible only when deletable, and only then is it registered for
            // the child click handled in init.
            helper.setGone(R.id.iv_delete, mDeletable);
            if (mDeletable) {
                helper.addOnClickListener(R.id.iv_delete);
            }
        }
    }


}
