/*
 * Extends the paging input with totals and derives from them the page count and the number of
 * records on the current page. setRecordCount reads the page size and current page already stored,
 * so these must be set first, and changing them afterwards does not recompute the derived fields.
 * The navigation getters and the row-number bounds are computed on each call from the current
 * page, page size and page count. toString gives a multi-line text summary, and main7 prints a
 * sample request and the matching response as JSON.
 */
package org.velvania.common.page;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import org.velvania.common.util.DateUtil;

public class PageVariable extends Page {

	private static final long serialVersionUID = 5845503647696981661L;
	
	/**
	 * 总记录数 
	 */
	private int recordCount = 0;
	
	/**
	 * 总页数 
	 */
	private int pageCount = 0;

	/**
	 * 总金额数 
	 */
	private long recordAmount = 0;
	
	/**
	 * 当前页记录数 
	 */
	private int recordCount4CurrPage = 0;
	
	/**
	 * Leaves the page size at 0 and the current page at 1, as inherited from Page.
	 */
	public PageVariable() {
		
	}
	
	/**
	 * The page size stays 0 here, so a later setRecordCount with a positive total leaves the page
	 * count at 0.
	 */
	public PageVariable (int currPage ) {
		if (currPage < 0)
			throw new IllegalArgumentException ("当前页不得小于0");
		super.setCurrentPage (currPage);
	}
	
	public PageVariable (int pageSize, int currPage ) {
		if (pageSize < 0)
			throw new IllegalArgumentException ("每页记录数不得小于0");
		if (currPage < 0)
			throw new IllegalArgumentException ("当前页不得小于0");
		super.setPageSize (pageSize);
		super.setCurrentPage (currPage);
	}
	
	/**
	 * 获取当前页记录数
	 * @return
	 */
	public int getRecordCountCurrentPage () {
		return recordCount4CurrPage;
	}
	
	/**
	 * 设置当前页记录数
	 * @param recordCount4CurrPage
	 */
	public void setRecordCountCurrentPage (int recordCount4CurrPage) {
		if (recordCount4CurrPage < 0)
			throw new IllegalArgumentException ("当前页记录数不得小于0");
		this.recordCount4CurrPage = recordCount4CurrPage;
	}
	
	/**
	 * 获取总记录数
	 * @return
	 */
	public int getRecordCount() {
		return recordCount;
	}
	
	/**
	 * 设置总记录数，根据记录总数设置总页数和当前页记录数
	 * @param recordCount 总记录数
	 */
	public void setRecordCount (int recordCount) {
		if (recordCount < 0)
			throw new IllegalArgumentException ("总记录数不得小于0");
		
		// 每页记录数
		int pageSize = super.getPageSize();
		// 当前页记录数
		int recordCount4CurrPage = pageSize;
		// Only when both values are positive is the page count recomputed. A zero total gives no
		// pages and no records; with a zero page size pageCount keeps its previous value.
		if (recordCount > 0 && pageSize > 0) {
			// Example: 65 records at 20 per page gives 65 % 20 = 5, so 65 / 20 + 1 = 4 pages with
			// 5 records on the last; 60 records divide evenly into 3 pages of 20.
			if (recordCount % pageSize != 0) {
				// 最后一页记录数不够每页的记录数
				setPageCount (recordCount / pageSize + 1);
				recordCount4CurrPage = recordCount % pageSize;
			} else {
				setPageCount (recordCount / pageSize);
				recordCount4CurrPage = pageSize;
			}
		} else if (recordCount == 0) {
			setPageCount (0);
			recordCount4CurrPage = 0;
		}
		
		// pageCount must already be updated above. Pages before the last hold a full pageSize, the
		// last page holds the remainder, and any page beyond it holds none.
		if (super.getCurrentPage() < pageCount) {
			setRecordCountCurrentPage (pageSize);
		} else if (super.getCurrentPage() == pageCount) {
			setRecordCountCurrentPage (recordCount4CurrPage);
		} else {
			setRecordCountCurrentPage (0);
		}
		
		// The total is stored only after every check and derivation, so a rejected negative total
		// leaves all fields unchanged.
		this.recordCount = recordCount;
	}
	
	/**
	 * 获取总金额数
	 * @return
	 */
	public long getRecordAmount() {
		return recordAmount;
	}
	
	/**
	 * 设置总金额数
	 * @param recordAmount
	 */
	public void setRecordAmount (long recordAmount) {
		if (recordAmount < 0)
			throw new IllegalArgumentException ("总金额数不得小于0");
		this.recordAmount = recordAmount;
	}
	
	/**
	 * 获取总页数
	 * @return
	 */
	public int getPageCount() {
		return pageCount;
	}
	
	/**
	 * 设置总页数
	 * @param pageCount
	 */
	public void setPageCount (int pageCount) {
		if (pageCount < 0)
			throw new IllegalArgumentException ("总页数不得小于0");
		this.pageCount = pageCount;
	}
	
	/**
	 * 获取是否有前一页
	 * @return
	 */
	public boolean getHasPre() {
		return super.getCurrentPage() > 1 ? true:false;
	}
	
	/**
	 * 获取是否有下一页
	 * @return
	 */
	public boolean getHasNext() {
		// pageCount is 0 until setRecordCount or setPageCount sets it, so before that this is
		// false for any current page.
		return super.getCurrentPage() < pageCount ? true:false;
	}
	
	/**
	 * 获取前一页
	 * @return
	 */
	public int getPrePage() {
		// Returns 0 instead of a page number when there is no previous page, as on page 1.
		return getHasPre() ? super.getCurrentPage() - 1 : 0;
	}
	
	/**
	 * 获取下一页
	 * @return
	 */
	public int getNextPage() {
		return getHasNext() ? super.getCurrentPage() + 1 : 0;
	}
	
	/**
	 * 获取当前页的结束记录序号
	 * @return
	 */
	public int getMaxRownum() {
		// Example: a page size of 20 on page 4 gives 20 * 4 + 1 = 81, and getMinRownum gives 20 *
		// 3 = 60, so the page's rows 61 to 80 lie strictly between the two values.
		return super.getPageSize() * super.getCurrentPage() + 1;
	}
	
	/**
	 * 获取当前页的开始记录序号
	 * @return
	 */
	public int getMinRownum() {
		// On page 0, which the setters accept, this yields the negative of the page size.
		return super.getPageSize() * (super.getCurrentPage() - 1);
	}
		
	/**
	 * 获取分页信息 
	 * @return
	 */
	@Override
	public String toString() {
		// Writes one labelled field per line, ending each with the platform line separator; the
		// record count for the current page is left out.
		StringBuffer sb = new StringBuffer();
		sb.append("PageVariable is").append (System.getProperty("line.separator"));
		sb.append("总记录数：").append (recordCount).append (System.getProperty("line.separator"));
		sb.append("总页数：").append (pageCount).append (System.getProperty("line.separator"));
		sb.append("总金额数：").append (recordAmount).append (System.getProperty("line.separator"));
		sb.append("每页记录数：").append (super.getPageSize()).append (System.getProperty("line.separator"));
		sb.append("当前页：").append (super.getCurrentPage()).append (System.getProperty("line.separator"));
						
		return sb.toString();
	}
	
	
	/**
	 * Builds a request map around a PageRequest with 20 records per page and page 4. It prints the
	 * map as pretty-printed fastjson output, then prints the response computed for 60 records.
	 */
	public static void main7(String[] args) {
		
		// Request
		PageRequest req = new PageRequest();
		req.setStDate("20170812");
		req.setEdDate("20170910");
		req.setPageSize(20);
		req.setCurrentPage(4);
		// The current time in milliseconds serves as the transaction serial number.
		String serialNo = String.valueOf(System.currentTimeMillis());
		
		Map<String,Object> reqMap = new HashMap<String,Object>();
		reqMap.put("ifver", "1.0");
		reqMap.put("transId", serialNo);
		reqMap.put("transTime", DateUtil.getDateUtil().current("yyyyMMddHHmmss"));
		reqMap.put("userId","55D22E945ED69EF9E053022810AC39A6");
		reqMap.put("branchCode", "10000000");
		reqMap.put("filter", "1");
		reqMap.put("pageInfo", req);
		
		String reqStr = JSON.toJSONString(reqMap, true);
		System.out.println("请求参数："+reqStr);
				
		// Response
		System.out.println("查询得知记录总数：60");
		// At 20 per page, 60 records give 3 pages, so page 4 has 0 records on it and no next page.
		PageVariable resp = new PageVariable(req.getPageSize(),req.getCurrentPage());
		resp.setRecordCount(60);
		String respStr = JSON.toJSONString(resp, true);
		System.out.println("应答参数："+respStr);
		
	}
	
}
