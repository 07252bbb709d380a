/*
 * Shows the wallet bill history as a paged list with a month header above the first bill of each
 * month. The presenter loads pages and hands over both the bills and a map of month headers. The
 * activity stores that map and feeds the bills to the adapter through DataLoadUtils. The inner
 * ItemDecoration reads the map on every layout and draw pass to reserve and paint header space,
 * and scrolling to the end asks the presenter for another page.
 */
package com.velrinex.main.ui.v2.personal.wallet

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.velrinex.main.R
import com.velrinex.main.adapter.v2.personal.BillAdapter
import com.velrinex.main.base.BaseActivity
import com.velrinex.main.entity.v2.user.wallet.WalletBill
import com.velrinex.main.util.DataLoadUtils
import com.velrinex.main.widget.AutoFitTextView
import com.telbelix.base.util.BaseUtils
import com.telbelix.base.util.DisplayUtils
import com.telbelix.base.util.ResUtils

class BillListActivity : BaseActivity<BillListContract.IPresenter>(), BillListContract.IView {

    companion object {
        fun newIntent(): Intent {
            return Intent().apply {
                setClassName(BaseUtils.getAppPackageName(), BillListActivity::class.java.name)
            }
        }
    }

    /**
     * Header positions keyed by year and month, replaced as a whole on each load; while it is null
     * the decoration adds no headers.
     */
    private var mMonthPositionCache: Map<String, BillListContract.IPresenter.BillYearMonth>? = null
    private val mAdapter: BillAdapter by lazy { BillAdapter() }

    override fun getLayoutRes(): Int {
        return R.layout.layout_common_list
    }

    override fun getPresenter(): BillListContract.IPresenter {
        return BillListPresenter(this)
    }

    /**
     * 账单列表展示
     *
     * @param items 账单列表
     * @param curPage 当前页
     * @param pageCount 总页数
     */
    override fun showBillList(items: List<WalletBill.BillItem>, curPage: Int, pageCount: Int,
                              monthPositionCache: Map<String, BillListContract.IPresenter.BillYearMonth>) {
        // Stored before the adapter gets the new items, so the decoration already sees the new
        // header indices when the rows are laid out.
        mMonthPositionCache = monthPositionCache
        DataLoadUtils.loadData(mAdapter, items, curPage, pageCount, mEmptyView)
    }

    override fun initView() {
        findViewById<AutoFitTextView>(R.id.tv_head).apply {
            text = "钱包账单"
        }

        findViewById<RecyclerView>(R.id.rv_item).apply {
            layoutManager = LinearLayoutManager(this@BillListActivity)
        }

        initEmptyView(findViewById(R.id.rv_item), "暂无账单")

        /* 加载更多 */
        mAdapter.setOnLoadMoreListener({
            mPresenter.getBillList()
        }, findViewById(R.id.rv_item))

        findViewById<RecyclerView>(R.id.rv_item).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_item).addItemDecoration(ItemDecoration())
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val mBackgroundColor = Color.parseColor("#F5F5F5")
        private val mTextColor = ResUtils.getColor(R.color.colorFontSecondary)
        private val mHeaderHeight =  DisplayUtils.dp2px(30f)
        private var mTextTop = 0f
        private var mTextBottom = 0f
        private val mStartMargin = ResUtils.getDimens(R.dimen.normalSpacing)

        init {
            // Text size is set before fontMetrics is read because the metrics depend on it;
            // reading them first would centre the header text for the default size.
            mPaint.textSize = DisplayUtils.dp2px(14f).toFloat()
            mPaint.fontMetrics.apply {
                mTextTop = top
                mTextBottom = bottom
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A row gets extra top space only when its adapter position equals the index of some
            // month's first bill; the map is scanned in full for each row.
            val index = parent.getChildAdapterPosition(view)

            mMonthPositionCache?.values?.forEach {
                if (it.index == index) {
                    outRect.top = mHeaderHeight
                }
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val view = parent.getChildAt(i)
                val childAdapterPosition = parent.getChildAdapterPosition(view)

                mMonthPositionCache?.values?.forEach {
                    if (it.index == childAdapterPosition) {

                        mPaint.color = mBackgroundColor
                        // draw background
                        c.drawRect(view.left.toFloat(), view.top.toFloat() - mHeaderHeight, view.right.toFloat(), view.top.toFloat(), mPaint)

                        mPaint.color = mTextColor
                        // draw year/datetext
                        c.drawText(it.displayText, mStartMargin, measureBaseLine(view.top.toFloat() - mHeaderHeight, view.top.toFloat()), mPaint)
                    }
                }
            }
        }

        /**
         * Returns a baseline that centres the text vertically, since fontMetrics top is negative
         * and bottom is positive relative to the baseline. Example: a header from 0 to 90 with top
         * -40 and bottom 10 gives (0 + 90 + 30) / 2 = 60, so the glyphs span 20 to 70, centred at
         * 45.
         */
        private fun measureBaseLine(headerTop: Float, headerBottom: Float): Float {
            return (headerTop + headerBottom - (mTextTop + mTextBottom)) / 2
        }
    }
}
