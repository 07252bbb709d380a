/*
 * Lists wallet bills page by page with a header band above the first bill of each month. The
 * presenter fills the adapter through showBillList, which also replaces the month map; the item
 * decoration reads that map on each layout and draw pass, reserving space over matching adapter
 * positions and painting a grey band with the month text there. Scrolling to the end asks the
 * presenter for the next page.
 */
package live.joinfit.main.ui.v2.personal.wallet

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.support.annotation.LayoutRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.telbelix.base.util.BaseUtils
import com.telbelix.base.util.DisplayUtils
import com.telbelix.base.util.ResUtils

import live.joinfit.main.R
import live.joinfit.main.adapter.v2.personal.BillAdapter
import live.joinfit.main.base.BaseActivity
import live.joinfit.main.entity.v2.user.wallet.WalletBill
import live.joinfit.main.util.DataLoadUtils
import live.joinfit.main.widget.AutoFitTextView

class BillListActivity : BaseActivity<BillListContract.IPresenter>(), BillListContract.IView {
    /**
     * Null until the first page arrives, so no headers are drawn before then; each value's index
     * is an adapter position that starts a month.
     */
    private var mMonthPositionCache: Map<String, BillListContract.IPresenter.BillYearMonth>? = null
    private val mAdapter by lazy { BillAdapter() }

    override fun getPresenter(): BillListContract.IPresenter = BillListPresenter(this)

    override fun initView() {
        findViewById<AutoFitTextView>(R.id.tv_head).text = "钱包账单"
        findViewById<RecyclerView>(R.id.rv_item).layoutManager = LinearLayoutManager(this)
        initEmptyView(findViewById<RecyclerView>(R.id.rv_item), "暂无账单")
        mAdapter.setOnLoadMoreListener(
                BaseQuickAdapter.RequestLoadMoreListener { mPresenter.getBillList() }, findViewById<RecyclerView>(R.id.rv_item))
        findViewById<RecyclerView>(R.id.rv_item).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_item).addItemDecoration(ItemDecoration())
    }

    override fun showBillList(items: List<WalletBill.BillItem>, curPage: Int, pageCount: Int,
                              monthPositionCache: Map<String, BillListContract.IPresenter.BillYearMonth>) {
        // Replaced rather than merged on each page, so headers for earlier rows appear only if the
        // new map still holds them.
        mMonthPositionCache = monthPositionCache
        DataLoadUtils.loadData(mAdapter, items, curPage, pageCount, mEmptyView)
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.layout_common_list

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var mTextTop = 0f
        private var mTextBottom = 0f
        private val mBackgroundColor = Color.parseColor("#F5F5F5")
        private val mTextColor = ResUtils.getColor(R.color.colorFontSecondary)
        private val mHeaderHeight = DisplayUtils.dp2px(30f)
        private val mStartMargin = ResUtils.getDimens(R.dimen.normalSpacing).toFloat()

        // Vertically centres the text baseline inside the header band
        private fun measureBaseLine(headerTop: Float, headerBottom: Float): Float {
            // Font metrics top is negative and bottom positive relative to the baseline; for a
            // band 0..30 with top -15 and bottom 4, baseline = (0 + 30 - (-11)) / 2 = 20.5,
            // putting the glyph box at 5.5..24.5.
            return (headerTop + headerBottom - (mTextTop + mTextBottom)) / 2
        }

        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView, state: RecyclerView.State) {
            // The position is compared against every month index; a match reserves the header
            // height above the row.
            val index = parent.getChildAdapterPosition(view)
            mMonthPositionCache?.values?.forEach { (monthIndex) ->
                if (monthIndex == index) {
                    outRect.top = mHeaderHeight
                }
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView,
                            state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val index = parent.getChildAdapterPosition(child)
                mMonthPositionCache?.values?.forEach { cache ->
                    if (cache.index == index) {
                        mPaint.color = mBackgroundColor
                        // The band fills the gap getItemOffsets left, from header height above the
                        // child's top down to that top, across the child's width.
                        val top = child.top.toFloat() - mHeaderHeight
                        c.drawRect(child.left.toFloat(), top, child.right.toFloat(), child.top.toFloat(), mPaint)
                        mPaint.color = mTextColor
                        c.drawText(cache.displayText, mStartMargin, measureBaseLine(top, child.top.toFloat()), mPaint)
                    }
                }
            }
        }

        init {
            // Text size must be set before reading the metrics, since fontMetrics depends on it.
            mPaint.textSize = DisplayUtils.dp2px(14f).toFloat()
            val metrics = mPaint.fontMetrics
            mTextTop = metrics.top
            mTextBottom = metrics.bottom
        }
    }

    companion object {
        /**
         * Builds an explicit intent by class name within the app's own package, so no Context is
         * needed.
         */
        fun newIntent(): Intent {
            return Intent().apply {
                setClassName(BaseUtils.getAppPackageName(), BillListActivity::class.java.name)
            }
        }
    }
}
