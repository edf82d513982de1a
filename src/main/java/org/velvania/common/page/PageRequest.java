/*
 * Serializable holder for a paged query's date range, page size and current page, filled through
 * its setters. currentPage starts at 1, and pageSize stays 0 until it is set.
 */
package org.velvania.common.page;

import java.io.Serializable;

/**
 * 分页查询请求：日期区间（yyyyMMdd）、每页记录数、当前页（从 1 起）
 */
public class PageRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String stDate;
	private String edDate;
	private int pageSize;
	private int currentPage = 1;

	public String getStDate() {
		return stDate;
	}

	public void setStDate(String stDate) {
		this.stDate = stDate;
	}

	public String getEdDate() {
		return edDate;
	}

	public void setEdDate(String edDate) {
		this.edDate = edDate;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
}
