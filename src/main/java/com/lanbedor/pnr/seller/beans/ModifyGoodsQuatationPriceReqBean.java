/*
 * Request body pairing one product id with its whole list of wholesale tiers. The nested entry
 * holds the same three values as ModifyGoodsInfoBean.Quotation but is a separate type.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;
import java.util.List;

/**
 * Changes the wholesale price tiers of one product.
 */
public class ModifyGoodsQuatationPriceReqBean extends BaseRequest {

	/**
	 * Primitive long, so an unset pid is 0.
	 */
	private long pid;
	private List<PriceRangeInput> priceRanges;

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public List<PriceRangeInput> getPriceRanges() {
		return priceRanges;
	}

	public void setPriceRanges(List<PriceRangeInput> priceRanges) {
		this.priceRanges = priceRanges;
	}

	/**
	 * One wholesale price tier: from num pieces on, price in cents.
	 */
	public static class PriceRangeInput {

		private Long id;
		/**
		 * Cents, so 980 stands for 9.80 yuan.
		 */
		private Long price;
		private Integer num;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public Long getPrice() {
			return price;
		}

		public void setPrice(Long price) {
			this.price = price;
		}

		public Integer getNum() {
			return num;
		}

		public void setNum(Integer num) {
			this.num = num;
		}
	}
}
