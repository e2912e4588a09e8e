/*
 * Request for one page of a seller's products, filtered by a list of the status codes described in
 * the comment on the constants.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class GoodsListReqBean extends BaseRequest{
	/**
     * -1 删除
     * -2 预览页面
     * 1 待审核
     * 2 审核失败
     * 3 出售中
     * 4 仓库中
     * 5 待上架
     * 6 自动下架（过期下架）
     * 7 手动下架
     * */
    public static final int WAIT_REVIEW=1;
	public static final int REVIEW_FAILED=2;
	public static final int IN_SELL=3;
	public static final int IN_DEPOT=4;
	public static final int TO_SHELVE=5;
	public static final int EXPIRE_UNSHELVE=6;
	public static final int MANULLY_UNSHELVE=7;
    public static final int DELETE=-1;
	public static final int PREVIEW=-2;

    /**
     * Can hold several codes at once, such as IN_SELL and IN_DEPOT together, to fetch both groups
     * in one request. Null unless set.
     */
    private List<Integer> status;
    /**
     * Until the setters run, pageNum is 0, pageSize is 20 and sellerId is 0.
     */
    private int pageNum;
    private int pageSize=20;
    private long sellerId;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getSellerId() {
        return sellerId;
    }

    public List<Integer> getStatus() {
        return status;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
    }
}
