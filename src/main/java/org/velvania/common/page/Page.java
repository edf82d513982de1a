/*
 * Holds the paging input shared by subclasses: a page size that defaults to 0 and a current page
 * that defaults to 1. Both setters throw IllegalArgumentException on negative values but accept
 * zero, so a size of 0 or a page of 0 are valid states.
 */
package org.velvania.common.page;

import java.io.Serializable;

public class Page implements Serializable{

	private static final long serialVersionUID = -7459579797482573939L;

	/**
	 * 每页的记录数 
	 */
	private int pageSize = 0;
	/**
	 * 当前页 
	 */
	private int currPage = 1;
	
	/**
	 * 获取每页记录数
	 * @return
	 */
	public int getPageSize() {
		return pageSize;
	}
	
	/**
	 * 设置每页记录数
	 * @param pageSize
	 */
	public void setPageSize (int pageSize) {
		if (pageSize < 0)
			throw new IllegalArgumentException ("每页的记录数不得小于0");
		this.pageSize = pageSize;
	}
	
	/**
	 * 获取当前页
	 * @return
	 */
	public int getCurrentPage() {
		return currPage;
	}
	
	/**
	 * 设置当前页
	 * @param currPage
	 */
	public void setCurrentPage (int currPage) {
		if (currPage < 0)
			throw new IllegalArgumentException ("当前页不得小于0");
		this.currPage = currPage;
	}

}
