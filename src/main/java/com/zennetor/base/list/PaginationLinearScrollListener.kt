/*
 * Scroll listener that asks its ScrollCoordinator for the next page once a linear list nears its
 * end. The coordinator owns the loading and last-page flags, and the listener only reads them.
 * loadMoreItems must therefore set the loading flag itself, or later scroll events will request
 * the same page again.
 */
package com.zennetor.base.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationLinearScrollListener(private val scrollCoordinator: ScrollCoordinator) : RecyclerView.OnScrollListener() {
    interface ScrollCoordinator {
        fun isNextPageLoading(): Boolean
        fun setNextPageLoading(isNextPageLoading: Boolean)

        fun isLastPage(): Boolean
        fun setLastPage(isLastPage: Boolean)

        fun loadMoreItems()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Other layout managers are ignored, but GridLayoutManager is a subclass and so is handled
        // too.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            if (!scrollCoordinator.isNextPageLoading() && !scrollCoordinator.isLastPage()) {
                // Example: 10 visible items from position 36 in a list of 50 gives 10 + 36 + 5 =
                // 51 >= 50, so loading starts. A negative first position, which means no item is
                // visible, is excluded.
                if (visibleItemCount + firstVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    scrollCoordinator.loadMoreItems()
                }
            }
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 5 // The minimum amount of items to have below your current scroll position, before loading more.
    }
}
