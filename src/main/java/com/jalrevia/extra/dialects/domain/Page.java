/*
 * Holds one query's paging state (page number, page size, total row count and the rows of the
 * current page). From that state it derives the first row number, the page count, the neighbour
 * pages and the page numbers to show as links. Derived values are recomputed on every call, so the
 * setters may run in any order.
 */
package com.jalrevia.extra.dialects.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页信息对象
 * 
 */
public class Page<T> {

	// -- 公共变量 --//
	public static final int NON_PAGE = 0;

	// -- 分页参数 --//
	protected long pageNo = 1;
	/**
	 * Both constructors overwrite this -1, and the no-arg one picks 10.
	 */
	protected int pageSize = -1;

	// 返回结果
	protected List<T> result = new ArrayList<T>();

	// 总记录数
	protected long totalCount = -1;

	// 构造函数
	public Page() {
		this.pageSize = 10;
	}

	public Page(final int pageSize) {
		this.pageSize = pageSize;
	}

	// 分页参数访问函数
	public long getPageNo() {
		return pageNo;
	}

	public void setPageNo(final long pageNo) {
		this.pageNo = pageNo;

		// Page numbers below 1 are clamped, so 0 or -3 becomes 1.
		if (pageNo < 1) {
			this.pageNo = 1;
		}
	}

	/**
	 * 设置页码并返回当前对象
	 */
	public Page<T> pageNo(final long pageNo) {
		setPageNo(pageNo);
		return this;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(final int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * 设置每页记录数并返回当前对象
	 */
	public Page<T> pageSize(final int pageSize) {
		setPageSize(pageSize);
		return this;
	}

	/**
	 * 获得当前页第一条记录的序号（从1开始）。
	 */
	public long getFirst() {
		// Example: page 3 with a page size of 10 gives ((3-1)*10)+1 = 21.
		return ((pageNo - 1) * pageSize) + 1;
	}

	// 返回结果访问函数
	public List<T> getResult() {
		return result;
	}

	public void setResult(final List<T> result) {
		this.result = result;
	}

	public void addResultItem(final T item) {
		result.add(item);
	}

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(final long totalCount) {
		this.totalCount = totalCount;
	}

	// 合理性判断函数
	public long getTotalPages() {
		// A negative total means the count is unknown, and the -1 result also makes isHasNext
		// false.
		if (totalCount < 0) {
			return -1;
		}

		// Ceiling division: 456 rows at 10 per page gives 45, plus one for the remainder, so 46
		// pages. A page size of 0 makes this division throw ArithmeticException.
		long count = totalCount / pageSize;

		if (totalCount % pageSize > 0) {
			count++;
		}

		return count;
	}

	public boolean isHasNext() {
		return (pageNo + 1 <= getTotalPages());
	}

	public long getNextPage() {
		if (isHasNext()) {
			return pageNo + 1;
		}
		return pageNo;
	}

	public boolean isHasPre() {
		return (pageNo - 1 >= 1);
	}

	public long getPrePage() {
		if (isHasPre()) {
			return pageNo - 1;
		}

		return pageNo;
	}

	// 页码计算函数
	public List<Long> getDirectLinkPages() {
		long startPage = 0;
		long endPage = 0;
		List<Long> directLinkPages = new ArrayList<Long>();

		// With ten pages or fewer, every page from 1 to the total is listed.
		if (getTotalPages() <= 10) {
			startPage = 0;
			endPage = getTotalPages();

			for (long i = startPage; i < endPage; i++) {
				long idx = i + 1;
				directLinkPages.add(idx);
			}
		} else {
			// Pages 1 to 5 list 1 up to the larger of 5 and pageNo+2, so page 4 of 20 yields 1..6,
			// and 20 is appended below.
			if (getPageNo() <= 5) {
				startPage = 0;

				if (getPageNo() + 2 > 5) {
					endPage = getPageNo() + 2;
				} else {
					endPage = 5;
				}
			} else {

				// 添加第一页和第二页
				directLinkPages.add(1L);
				directLinkPages.add(2L);

				// Past page 5 the list starts with 1 and 2, then a five-page window. For example,
				// page 10 of 20 gives 1, 2, 8, 9, 10, 11, 12, and then 20.
				startPage = getPageNo() - 1;

				if (getPageNo() + 2 <= getTotalPages()) {
					startPage = startPage - 2;
					endPage = getPageNo() + 2;
				} else if (getPageNo() + 1 <= getTotalPages()) {
					// Near the end the window shifts left to keep five pages, so page 19 of 20
					// shows 16..20.
					startPage = startPage - 3;
					endPage = getPageNo() + 1;
				} else {
					startPage = startPage - 4;
					endPage = getTotalPages();
				}
			}

			for (long i = startPage; i < endPage; i++) {
				long idx = i + 1;
				directLinkPages.add(idx);
			}

			if (!directLinkPages.contains(getTotalPages())) {
				directLinkPages.add(getTotalPages());
			}
		}

		return directLinkPages;
	}

}
