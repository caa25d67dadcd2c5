/*
 * Leaves a gap above each row that starts a section and paints a header into it after the rows are
 * drawn. The callback decides which adapter positions start sections and supplies their titles.
 * One inflated header view is bound, measured, laid out and reused for every header:
 * getItemOffsets sizes the gap from it, and onDrawOver rebinds it for each title and places it by
 * translating the canvas.
 */
package com.zennetor.base.list

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.zennetor.R

/**
 * Draws a header above each row that starts a section; with sticky, the current section's header
 * stays pinned to the top until the next one pushes it away.
 */
class RecyclerSectionItemDecoration(
    private val sectionCallback: SectionCallback,
    private val sticky: Boolean = true
) : RecyclerView.ItemDecoration() {

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence
    }

    @LayoutRes
    var layoutRes: Int = R.layout.recycler_section_header_date

    /**
     * Cached header view and the layout id it came from; headerView inflates a new one when
     * layoutRes has changed since.
     */
    private var headerView: View? = null
    private var headerViewRes = 0

    private fun headerView(parent: RecyclerView): View =
        headerView?.takeIf { headerViewRes == layoutRes }
            ?: LayoutInflater.from(parent.context).inflate(layoutRes, parent, false).also {
                headerView = it
                headerViewRes = layoutRes
            }

    /**
     * Sets the title on the view itself if it is a TextView, otherwise on its
     * tv_recycler_section_header child; with neither, the text is left alone. Width is bounded by
     * the list's width minus horizontal padding per the header's layout params; height is
     * unbounded.
     */
    private fun bindHeader(header: View, parent: RecyclerView, text: CharSequence) {
        ((header as? TextView) ?: header.findViewById(R.id.tv_recycler_section_header))?.text = text
        // The list may lay its rows out while it measures itself, before it has a width of its
        // own; its layout manager already knows the width then.
        header.measure(
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(parent.layoutManager?.width ?: parent.width, View.MeasureSpec.EXACTLY),
                parent.paddingLeft + parent.paddingRight, header.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
                parent.paddingTop + parent.paddingBottom, header.layoutParams.height
            )
        )
        // Laid out at the origin, so height equals measuredHeight from here on; onDrawOver
        // positions it by translating the canvas.
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    /**
     * Top of the first later attached child that starts a section, or Int.MAX_VALUE when none
     * does, which leaves the pinned header where it is.
     */
    private fun nextSectionTop(parent: RecyclerView, index: Int): Int =
        (index + 1 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull {
            val p = parent.getChildAdapterPosition(it)
            p != RecyclerView.NO_POSITION && sectionCallback.isSection(p)
        }?.top ?: Int.MAX_VALUE

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && sectionCallback.isSection(position)) {
            val header = headerView(parent)
            bindHeader(header, parent, sectionCallback.getSectionHeader(position))
            outRect.top = header.measuredHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val header = headerView(parent)
        var previousHeader: CharSequence? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val title = sectionCallback.getSectionHeader(position)
            // The first visible row draws its section's header when sticky, even mid-section.
            if (title != previousHeader && (sectionCallback.isSection(position) || (sticky && i == 0))) {
                bindHeader(header, parent, title)
                c.save()
                val top = if (sticky) {
                    // The header stays at 0 while its row has scrolled above, and is pushed up as
                    // the next section's header, drawn at that row's top minus one header height,
                    // reaches it: with height 40, first row top -100 and next section row at 60,
                    // top is min(max(0, -140), 60 - 80) = -20.
                    minOf(maxOf(0, child.top - header.height), nextSectionTop(parent, i) - 2 * header.height)
                } else {
                    child.top - header.height
                }
                c.translate(parent.paddingLeft.toFloat(), top.toFloat())
                header.draw(c)
                c.restore()
                previousHeader = title
            }
        }
    }
}
