/*
 * Checks Page's paging arithmetic through its getters: total pages rounded up, first-row index,
 * next and previous pages, and the list of directly linked page numbers. Each case builds its Page
 * through page(), and the expectations imply 10 rows per page.
 */
package com.jalrevia.extra.dialects.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The paging rules that sf:page-link rests on.
 */
public class PageTest {

	private static Page<Object> page(long totalCount, long pageNo) {
		Page<Object> page = new Page<Object>();
		page.setTotalCount(totalCount);
		page.setPageNo(pageNo);
		return page;
	}

	@Test
	public void totalPagesRoundUpAndAnUnknownTotalHasNoNextPage() {
		// 45 rows at 10 per page make 5 pages; page 5 starts at row 41 (4×10+1) and has no next
		// page, so the next page stays 5 and the previous one is 4.
		Page<Object> known = page(45, 5);
		assertEquals(5, known.getTotalPages());
		assertEquals(41, known.getFirst());
		assertFalse(known.isHasNext());
		assertEquals(5, known.getNextPage());
		assertEquals(4, known.getPrePage());

		// A total of -1 means the count is unknown: page 0 is raised to 1, total pages stay -1,
		// and no direct links are listed.
		Page<Object> unknown = page(-1, 0);
		assertEquals(1, unknown.getPageNo());
		assertEquals(-1, unknown.getTotalPages());
		assertFalse(unknown.isHasNext());
		assertFalse(unknown.isHasPre());
		assertTrue(unknown.getDirectLinkPages().isEmpty());
	}

	@Test
	public void tenPagesOrFewerAreAllListed() {
		// 100 rows make 10 pages, so every page is listed, whatever the current page is.
		assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L), page(100, 7).getDirectLinkPages());
	}

	@Test
	public void windowNearTheStartGrowsWithThePage() {
		// With 200 pages, page 1 lists 1 to 5 and the last page; on page 5 the run extends two
		// pages past it, to 7.
		assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L, 200L), page(2000, 1).getDirectLinkPages());
		assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L, 7L, 200L), page(2000, 5).getDirectLinkPages());
	}

	@Test
	public void windowNearTheEndShiftsLeft() {
		// Pages 19 and 20 both list 1, 2 and the last five pages.
		assertEquals(Arrays.asList(1L, 2L, 16L, 17L, 18L, 19L, 20L), page(200, 19).getDirectLinkPages());
		assertEquals(Arrays.asList(1L, 2L, 16L, 17L, 18L, 19L, 20L), page(200, 20).getDirectLinkPages());
	}
}
