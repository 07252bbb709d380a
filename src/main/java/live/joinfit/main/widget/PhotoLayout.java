/*
 * Shows a set of photos either as a grid of square thumbnails in a RecyclerView or, for a single
 * photo, as one larger ImageView, with optional delete icons and an add cell. init reads the
 * layout attributes into the fields, sizes the cells from the screen width and builds both child
 * views. setData and setStringData then choose which of the two views is visible. The add cell
 * opens the picker through PictureSelectorUtils with mReqCode, and the result comes back through
 * resolveSelect into setData. The context is cast to Activity for previews and picking, and
 * OnPhotoClickListener hears taps, adds and deletes.
 */
package live.joinfit.main.widget;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.PictureSelectorUtils;

/**
 * 图片选择，显示layout，做成通用控件
 * 使用时，必须在需要使用的Activity实现onActivityResult方法，
 * 并且通过调用 {@link #resolveSelect(Intent)} 处理数据
 */
public class PhotoLayout extends FrameLayout {
    private RecyclerView mRecyclerView;
    private ImageView mImageView;

    private PhotoAdapter mAdapter;
    private View mAddView;
    private String mDownloadDir;

    private OnPhotoClickListener mOnPhotoClickListener;

    private int mSpanCount = 3;//显示的列数
    private int mImageSize;//item大小
    private int mItemSpacing = DisplayUtils.dp2px(4);//图片间相距
    private int mOutsideSpacing = DisplayUtils.dp2px(32);//左右Padding
    private int mAddViewRes = R.layout.footer_add_photo_v2;
    /**
     * Upper limit on photos while the add cell is enabled; the add cell is hidden once the count
     * reaches it.
     */
    private int mMaxCount = 99;//图片显示最多个数
    /**
     * Passed when the picker is launched, so the Activity can recognise the result it hands to
     * resolveSelect.
     */
    private int mReqCode = 100;//启动图片选择的Activity时使用的code
    private boolean mOnePhotoLarge = true;//如果只有一个图片，是否显示为大图(表现为无背景，没有删除按钮)
    private boolean mDeletable = false;//是否可删除
    private boolean mShowAdd = false;//是否需要显示加号按钮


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

    /**
     * Prefers the compressed file when the picker produced one; null media gives an empty string.
     */
    private static String getRealPath(LocalMedia localMedia) {
        if (localMedia == null) {
            return "";
        }
        return localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PhotoLayout);
            // getIndex returns positions within the PhotoLayout styleable array, so each case
            // number matches the attribute at that position in its declaration. Only attributes
            // set in XML are visited, and unset ones keep the field defaults.
            for (int i = 0, size = typedArray.getIndexCount(); i < size; ++i) {
                int id = typedArray.getIndex(i);
                switch (id) {
                    case 0:
                        mAddViewRes = typedArray.getResourceId(id, mAddViewRes);
                        break;
                    case 1:
                        mDeletable = typedArray.getBoolean(id, mDeletable);
                        break;
                    case 2:
                        mItemSpacing = typedArray.getDimensionPixelSize(id, mItemSpacing);
                        break;
                    case 3:
                        mMaxCount = typedArray.getInteger(id, mMaxCount);
                        break;
                    case 4:
                        mOnePhotoLarge = typedArray.getBoolean(id, mOnePhotoLarge);
                        break;
                    case 5:
                        mOutsideSpacing = typedArray.getDimensionPixelOffset(id, mOutsideSpacing);
                        break;
                    case 6:
                        mShowAdd = typedArray.getBoolean(id, mShowAdd);
                        break;
                    case 7:
                        mSpanCount = typedArray.getInteger(id, mSpanCount);
                        break;
                    default:
                        break;
                }
            }
            typedArray.recycle();
        }

        setFocusable(false);
        // Cell width is the screen width minus the outside padding and the gaps: a 1080px screen
        // with 96px padding, 12px gaps and three columns gives (1080 - 96 - 24) / 3 = 320px.
        mImageSize = (DisplayUtils.getScreenWidth() - mOutsideSpacing - (mSpanCount - 1) * mItemSpacing) / mSpanCount;

        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(mSpanCount, mItemSpacing, false));
        // With nested scrolling off and auto-measure on, the grid takes its full content height
        // inside a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.getLayoutManager().setAutoMeasureEnabled(true);

        mAdapter = new PhotoAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview gets the whole list, the tapped index and mDownloadDir, which
                // setDownloadable can set to null.
                PictureSelector.create((Activity) getContext())
                        .externalPicturePreview(position, mDownloadDir, mAdapter.getData());
                if (mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onPhotoClicked(
                            getRealPath(mAdapter.getData().get(position)),
                            position);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is told before the removal, while position still points at the
                // deleted photo.
                if (mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onDeleteClicked(
                            getRealPath(mAdapter.getData().get(position)),
                            position);
                }
                mAdapter.remove(position);
                if (mShowAdd) {
                    // Removing a photo can bring the count back under mMaxCount, e.g. from 9 to 8
                    // with a limit of 9, so the add cell reappears.
                    showAdd(mAdapter.getData().size() < mMaxCount);
                }
            }
        });
        // The add view is inflated only when this attribute is on, and showAdd relies on it
        // existing.
        if (mShowAdd) {
            mAddView = LayoutInflater.from(getContext()).inflate(mAddViewRes, mRecyclerView, false);
            mAddView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelectorUtils.startPostChoose((Activity) getContext(), mAdapter.getData(), mReqCode);
                    if (mOnPhotoClickListener != null) {
                        mOnPhotoClickListener.onAddClicked();
                    }
                }
            });
            mAdapter.addFooterView(mAddView);
            // The footer params are read after addFooterView has placed the view in the adapter's
            // footer container, and they are set to the same square size as the photo cells.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAddView.getLayoutParams();
            params.height = mImageSize;
            params.width = mImageSize;
            mAddView.setLayoutParams(params);
            // The footer then sits as the next grid cell after the photos rather than as a
            // full-width row.
            mAdapter.setFooterViewAsFlow(true);
            mAdapter.setHeaderFooterEmpty(false, true);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setFocusable(false);
        addView(mRecyclerView);

        mImageView = new ImageView(getContext());
        mImageView.setClickable(true);
        mImageView.setFocusable(false);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Default download folder for previews; setDownloadable(false) clears it.
        mDownloadDir = "/Android/data/" + getContext().getPackageName() + "/images/";
    }

    /**
     * 处理图片选择控件返回的结果
     *
     * @param data 传递过来的Intent
     */
    public void resolveSelect(Intent data) {
        if (data != null) {
            // Picker results replace the whole current list through setData.
            setData(PictureSelector.obtainMultipleResult(data));
        }
    }

    private void initStatus() {
        mRecyclerView.setVisibility(GONE);
        mImageView.setVisibility(GONE);
    }

    public List<String> getStringData() {
        List<String> result = new ArrayList<>();
        for (LocalMedia data : mAdapter.getData()) {
            result.add(getRealPath(data));
        }
        return result;
    }

    public void setStringData(List<String> data) {
        // Both views start hidden, and setData later shows the one that fits.
        initStatus();
        // Null or empty input leaves both views hidden and the adapter keeps its previous items,
        // unless the add button is used; then the grid is emptied and shown with the add button.
        if (CollectionUtils.isEmpty(data)) {
            if (mShowAdd) {
                setData(new ArrayList<LocalMedia>());
            }
            return;
        }
        // Each entry in the caller's list is rewritten in place with ImageLoader.correctUrl before
        // it is wrapped as LocalMedia.
        for (int i = 0, size = data.size(); i < size; i++) {
            data.set(i, ImageLoader.correctUrl(data.get(i), false));
        }
        List<LocalMedia> datas = new ArrayList<>();
        for (String str : data) {
            datas.add(new LocalMedia(str, 0, 0, ""));
        }
        setData(datas);
    }

    public List<LocalMedia> getData() {
        return mAdapter.getData();
    }

    public void setData(final List<LocalMedia> data) {
        // With one photo, large mode on and no add cell, the single ImageView is used, but the
        // adapter still takes the list so that getData and getStringData return it.
        if (data.size() == 1 && mOnePhotoLarge && !mShowAdd) {
            mRecyclerView.setVisibility(GONE);
            mAdapter.setNewData(data);
            mImageView.setVisibility(VISIBLE);

            // The large image is capped at three cell widths, e.g. 960px for 320px cells, both in
            // layout and in the decoded size.
            int imageLength = mImageSize * 3;
            mImageView.setMaxHeight(imageLength);
            mImageView.setMaxWidth(imageLength);
            ImageLoader.get(getContext())
                    .displayImage(getRealPath(data.get(0)), mImageView,
                            new RequestOptions().override(imageLength));
            mImageView.setVisibility(VISIBLE);
            // The listener captures this data list, so the preview shows the photo passed to this
            // setData call.
            mImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PictureSelector.create((Activity) getContext())
                            .externalPicturePreview(0, mDownloadDir, data);
                    if (mOnPhotoClickListener != null) {
                        mOnPhotoClickListener.onPhotoClicked(getRealPath(data.get(0)), 0);
                    }
                }
            });
        } else {
            ((GridLayoutManager) mRecyclerView.getLayoutManager())
                    .setSpanCount(mShowAdd ? mSpanCount
                            : ((data.size() != 2) ? mSpanCount : 2));
            // The span count set just above gives two columns for exactly two photos without the
            // add cell; any other count, or any count with the add cell, uses mSpanCount.
            mImageView.setVisibility(GONE);
            mRecyclerView.setVisibility(VISIBLE);
            mAdapter.setNewData(data);

            if (mShowAdd) {
                // The add cell is hidden once the list reaches mMaxCount, e.g. 99 photos with the
                // default limit.
                showAdd(mAdapter.getData().size() < mMaxCount);
            }
        }
    }

    public void showAdd(boolean isShow) {
        // Whether the footer is attached is read from the add view's parent, so repeated calls
        // with the same flag change nothing.
        if (isShow && mAddView.getParent() == null) {
            mAdapter.addFooterView(mAddView);
        } else if (!isShow && mAddView.getParent() != null) {
            mAdapter.removeAllFooterView();
        }
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        mOnPhotoClickListener = onPhotoClickListener;
    }

    public void setDownloadable(boolean downloadable) {
        if (downloadable) {
            mDownloadDir = "/Android/data/" + getContext().getPackageName() + "/images/";
        } else {
            mDownloadDir = null;
        }
    }

    public void setReqCode(int reqCode) {
        mReqCode = reqCode;
    }

    public interface OnPhotoClickListener {
        void onPhotoClicked(String path, int position);

        void onAddClicked();

        void onDeleteClicked(String path, int position);
    }

    private class PhotoAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
        PhotoAdapter(@Nullable List<LocalMedia> data) {
            super(R.layout.item_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            ImageView imageView = helper.getView(R.id.iv_photo);
            LayoutParams params = (LayoutParams) imageView.getLayoutParams();
            // Every thumbnail is forced to the square mImageSize computed in init.
            params.width = mImageSize;
            params.height = mImageSize;
            imageView.setLayoutParams(params);

            String path = item.isCompressed() ? item.getCompressPath() : item.getPath();
            ImageLoader.get(PhotoLayout.this.getContext()).displayCenterCropImage(path, mImageSize, imageView);
            // The delete icon is shown, and wired to the child-click handler, only when mDeletable
            // is set.
            helper.setGone(R.id.iv_delete, mDeletable);
            if (mDeletable) {
                helper.addOnClickListener(R.id.iv_delete);
            }
        }
    }
}
