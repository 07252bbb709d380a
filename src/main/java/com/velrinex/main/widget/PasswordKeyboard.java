/*
 * Builds a three-column numeric keypad on RecyclerView, with an optional full-width header row
 * that acts as a hide button. init fills twelve key labels and lays them out with a
 * GridLayoutManager whose span lookup widens the header. Clicks are routed through a
 * BaseQuickAdapter to a single OnKeyClickListener. The last blank key (index 11) is backspace and
 * the other blank (index 9) is inert, and KeyAdapter and GridItemDecoration use the same position
 * arithmetic to style the cells and draw lines between them.
 */
package com.velrinex.main.widget;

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
import com.velrinex.main.R;
import com.velrinex.main.util.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class PasswordKeyboard extends RecyclerView {

    private KeyAdapter mAdapter;
    private View mHeaderView;
    private OnKeyClickListener mOnKeyClickListener;

    /**
     * Holds the labels 1 to 9, blank, 0 and blank in grid order; both blanks share a label, so
     * backspace is found by position, not by text.
     */
    private List<String> mKeyList = new ArrayList<>();

    public PasswordKeyboard(Context context) {
        this(context, null);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        for (int i = 1; i < 10; i++) {
            mKeyList.add(String.valueOf(i));
        }
        mKeyList.add("");
        mKeyList.add("0");
        mKeyList.add("");

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setAutoMeasureEnabled(true);
        // 头部（隐藏按钮）占满一整行
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // mAdapter is assigned later in init, but the lookup only runs during layout,
                // after setAdapter. It reads the header count live, so once the header is removed,
                // position 0 becomes a normal one-span key.
                return position < mAdapter.getHeaderLayoutCount() ? 3 : 1;
            }
        });

        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(layoutManager);

        mAdapter = new KeyAdapter();
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.header_password_keyboard, this, false);
        // The header only notifies the listener; hiding the keyboard is left to that listener.
        mHeaderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                String text = mAdapter.getItem(position);
                // Compares the data position with the last data index: with the header, 13 items -
                // 1 header - 1 = 11, and without it 12 - 0 - 1 = 11. This test must come before
                // the blank check because the backspace label is also empty.
                boolean isBackspaceButton = position == mAdapter.getItemCount() - mAdapter.getHeaderLayoutCount() - 1;
                if (isBackspaceButton) {
                    mOnKeyClickListener.onBackspaceClicked(PasswordKeyboard.this);
                    return;
                }
                if (text == null || text.isEmpty()) {
                    // 把这里作为空按钮
                    return;
                }
                // Only digit keys reach here, and the listener receives the label shown on the
                // key.
                mOnKeyClickListener.onNormalClicked(text);
            }
        });
        setAdapter(mAdapter);
        addItemDecoration(new GridItemDecoration());
    }

    /**
     * Showing passes the same header instance to WidgetUtils.removeFromParent and then adds it
     * back; hiding removes it from the adapter. The span lookup follows either state.
     */
    public void setHideButtonVisibility(boolean visible) {
        if (visible) {
            WidgetUtils.removeFromParent(mHeaderView);
            mAdapter.addHeaderView(mHeaderView);
        } else {
            mAdapter.removeHeaderView(mHeaderView);
        }
    }

    public OnKeyClickListener getOnKeyClickListener() {
        return mOnKeyClickListener;
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.mOnKeyClickListener = listener;
    }

    public interface OnKeyClickListener {
        void onNormalClicked(String key);

        void onBackspaceClicked(View view);

        void onHideClicked(View view);
    }

    private static class GridItemDecoration extends ItemDecoration {
        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GridItemDecoration() {
            mPaint.setColor(Color.parseColor("#C0CCDA"));
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Relies on the adapter being a BaseQuickAdapter and the layout manager a
            // GridLayoutManager, as set in init.
            BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = layoutManager.getSpanCount();
            // With 12 keys and 3 spans this gives 4 rows.
            int rowCount = (int) Math.ceil((adapter.getItemCount() - adapter.getHeaderLayoutCount()) / spanCount);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                // Positions become relative to the keys; the header gives a negative value and
                // gets no line.
                int position = parent.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
                if (position < 0) {
                    continue;
                }

                // A right-edge line is drawn for every column but the last, and a bottom line for
                // every row but the last: key 5 gets only a bottom line, key 10 ("0") only a right
                // line, and key 11 none.
                if (position % spanCount != spanCount - 1) {
                    drawDivider(c, child, true);
                }
                if (position / 3 != rowCount - 1) {
                    drawDivider(c, child, false);
                }
            }

        }

        /**
         * Lines are drawn over the children along their right or bottom edge, using the grey
         * paint.
         */
        private void drawDivider(Canvas c, View child, boolean isVertical) {
            if (isVertical) {
                c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), mPaint);
            } else {
                c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), mPaint);
            }
        }
    }

    private static class KeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Blank keys get the operation background and digit keys the number background.
         */
        private int mOperationBgRes = R.drawable.selector_keyboard_operation;
        private int mNumberBgRes = R.drawable.selector_keyboard_number;

        KeyAdapter() {
            super(R.layout.item_password_keyboard);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Adapter positions here include the header, so getItemCount() - 1 is the last key
            // whether or not the header is shown. That key is backspace: it is enabled and shows
            // the iv_key icon, while the other blank, key 9, is disabled.
            boolean clickable = !item.isEmpty() || helper.getAdapterPosition() == getItemCount() - 1;
            helper
                    .setText(R.id.tv_key, item)
                    .setVisible(R.id.tv_key, !item.isEmpty())
                    .setVisible(R.id.iv_key, helper.getAdapterPosition() == getItemCount() - 1)
                    .setBackgroundRes(R.id.fl_key_container, item.isEmpty() ? mOperationBgRes : mNumberBgRes);
            helper.itemView.setEnabled(clickable);
        }
    }

}
