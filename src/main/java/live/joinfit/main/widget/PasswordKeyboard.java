/*
 * Lays out a three-column numeric keypad as a RecyclerView of twelve cells: 1 to 9, a blank, 0,
 * and a final blank that shows the backspace icon. An optional full-width header above the keys
 * acts as a hide button. Taps on digits, on the last cell and on the header go to
 * OnKeyClickListener; the blank before 0 does nothing. GridItemDecoration draws the grid lines
 * over the cells. The span lookup, the click handler and the decoration all subtract the header
 * count, so a key keeps the same index whether or not the header is shown.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.util.WidgetUtils;

/**
 * 描述：支付密码键盘
 */
public class PasswordKeyboard extends RecyclerView {

    private KeyAdapter mAdapter;
    private List<String> mKeyList = new ArrayList<>();
    private View mHeaderView;

    private OnKeyClickListener mOnKeyClickListener;

    public PasswordKeyboard(Context context) {
        this(context, null);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PasswordKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        for (int i = 1; i < 10; i++) {
            mKeyList.add(String.valueOf(i));
        }
        // The cells at indexes 9 and 11 are empty strings; the adapter disables the first and
        // turns the last into the backspace key.
        mKeyList.add("");
        mKeyList.add("0");
        mKeyList.add("");

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setAutoMeasureEnabled(true);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header, when shown, takes the whole row.
                return position < mAdapter.getHeaderLayoutCount() ? 3 : 1;
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(manager);
        mAdapter = new KeyAdapter();
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_password_keyboard, this, false);
        mHeaderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap does nothing; key clicks check the same way.
                if (mOnKeyClickListener == null) {
                    return;
                }
                mOnKeyClickListener.onHideClicked(PasswordKeyboard.this);
            }
        });
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.setNewData(mKeyList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnKeyClickListener == null) {
                    return;
                }
                // The click position counts data items only, so it indexes mKeyList directly.
                String string = mAdapter.getItem(position);

                // Item count minus header count minus one is the last key, index 11, with or
                // without the header, so backspace is found by position rather than by its empty
                // label.
                if (position == mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount() - 1) {
                    mOnKeyClickListener.onBackspaceClicked(PasswordKeyboard.this);

                } else if (string != null && !string.isEmpty()) {
                    // Digits pass through as their label; the empty cell at index 9 matches
                    // neither branch and is ignored.
                    mOnKeyClickListener.onNormalClicked(string);
                }
            }
        });
        setAdapter(mAdapter);
        addItemDecoration(new GridItemDecoration());
    }

    /**
     * Showing re-adds the same header view built in init; hiding removes it, so
     * getHeaderLayoutCount drops to zero and span sizes and decoration indexes shift to match.
     */
    public void setHideButtonVisibility(boolean visibility) {
        if (visibility) {
            WidgetUtils.removeFromParent(mHeaderView);
            mAdapter.addHeaderView(mHeaderView);
        } else {
            mAdapter.removeHeaderView(mHeaderView);
        }
    }

    public OnKeyClickListener getOnKeyClickListener() {
        return mOnKeyClickListener;
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        mOnKeyClickListener = onKeyClickListener;
    }

    public interface OnKeyClickListener {
        void onNormalClicked(String string);

        void onBackspaceClicked(View v);

        void onHideClicked(View v);
    }

    private static class KeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private int mOperationBgRes = R.drawable.selector_keyboard_operation;
        private int mNumberBgRes = R.drawable.selector_keyboard_number;

        KeyAdapter() {
            super(R.layout.item_password_keyboard);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Non-empty labels and the final cell stay enabled; only the blank before 0 is
            // disabled, so it gives no click.
            boolean isNotOperation = !item.isEmpty() || helper.getAdapterPosition() == getItemCount() - 1;

            // Empty cells hide their text and take the operation background; only the last adapter
            // position shows the icon, which makes it the backspace key.
            helper.setText(R.id.tv_key, item).setVisible(R.id.tv_key, !item.isEmpty())
                    .setVisible(R.id.iv_key, helper.getAdapterPosition() == getItemCount() - 1)
                    .setBackgroundRes(R.id.fl_key_container, item.isEmpty() ? mOperationBgRes : mNumberBgRes);

            helper.itemView.setEnabled(isNotOperation);
        }
    }

    private static class GridItemDecoration extends ItemDecoration {

        private Paint mPaint;

        GridItemDecoration() {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(Color.parseColor("#C0CCDA"));
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int columnCount = layoutManager.getSpanCount();
            // Counts rows of keys without the header: 12 keys over 3 columns gives 4 rows.
            int maxRowCount = (int) Math.ceil((adapter.getItemCount() - adapter.getHeaderLayoutCount()) / columnCount);

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                // A header, or a view with no adapter position, gives a negative index and is
                // skipped.
                int index = parent.getChildAdapterPosition(view) - adapter.getHeaderLayoutCount();
                // header不画线
                if (index < 0) {
                    continue;
                }
                // 最后一列不画竖线
                if (index % columnCount != columnCount - 1) {
                    // Vertical lines go on the right edge of columns 0 and 1; key 8 at index 7
                    // sits in column 1 and gets one.
                    drawDivider(c, view, true);
                }
                // 最后一行不画横线
                if (index / 3 != maxRowCount - 1) {
                    // Rows 0 to 2 get a bottom line; index 11 is row 3, column 2, so the backspace
                    // cell gets no line at all.
                    drawDivider(c, view, false);
                }
            }
        }

        /**
         * @param c        Canvas
         * @param view     当前view
         * @param vertical 竖直画线
         */
        private void drawDivider(Canvas c, View view, boolean vertical) {
            // Lines follow the child's current bounds, since they are redrawn over the children on
            // each draw pass.
            if (vertical) {
                c.drawLine(view.getRight(), view.getTop(), view.getRight(), view.getBottom(), mPaint);
            } else {
                c.drawLine(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom(), mPaint);
            }
        }
    }

}
