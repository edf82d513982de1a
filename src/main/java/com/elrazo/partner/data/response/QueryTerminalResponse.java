/*
 * Carries one page of terminal query results: paging counters plus a devInfo list of
 * QueryTerminalBean rows. The counters are primitives with getters only, so any counter that was
 * never set reads as 0 or false. devInfo is the only field that can be replaced through a setter.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class QueryTerminalResponse extends BaseResponse{

    private int pageNum;//:: (integer, optional): 页码 ,
    private int size;//:: (integer, optional): 每页条数 ,
    private int pageSize;//:: (integer, optional): 当前页条数 ,
    private int pages;//:: (integer, optional): 总页数 ,
    private int total;//:: (integer, optional): 总条数 ,
    private boolean hasNextPage;//:: (boolean, optional): 是否有下一页 ,
    private List<QueryTerminalBean> devInfo;


    public int getPageNum() {
        return pageNum;
    }

    public int getSize() {
        return size;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public List<QueryTerminalBean> getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(List<QueryTerminalBean> devInfo) {
        this.devInfo = devInfo;
    }

}
