package com.vellevan.model;

import java.util.ArrayList;

/**
 * One page of trade records with its paging counts, all counts held as strings. Unlike the other
 * model classes here, it does not implement Serializable.
 */
public class TradeList {
	
	private String currentPage;
	private ArrayList<TradeData> list;
	private String pageCount;
	private String totalPage;
	/**
	 * @return the currentPage
	 */
	public String getCurrentPage() {
		return currentPage;
	}
	/**
	 * @return the list
	 */
	public ArrayList<TradeData> getList() {
		// The list is null until setList is called. getList and setList pass the same reference,
		// so changes the caller makes to the list show here.
		return list;
	}
	/**
	 * @return the pageCount
	 */
	public String getPageCount() {
		return pageCount;
	}
	/**
	 * @return the totalPage
	 */
	public String getTotalPage() {
		return totalPage;
	}
	/**
	 * @param currentPage the currentPage to set
	 */
	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
	/**
	 * @param list the list to set
	 */
	public void setList(ArrayList<TradeData> list) {
		this.list = list;
	}
	/**
	 * @param pageCount the pageCount to set
	 */
	public void setPageCount(String pageCount) {
		this.pageCount = pageCount;
	}
	/**
	 * @param totalPage the totalPage to set
	 */
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	
	

}
