/*
 * Describes one seller product: cover picture, name, unit, price range, minimum order, stock,
 * status and promotion flag. It also holds two nested lists, Quotation price tiers and SkuInfo
 * variants. The accessors store and return values as given, and the lists pass by reference, so
 * edits through a getter change the bean. Both nested types override clone with the field-by-field
 * shallow copy from Object.clone. GoodsDetailRespBean reuses the same nested types for its lists.
 */
package com.lanbedor.pnr.seller.beans;

import java.util.List;
import java.util.Map;

public class GoodsBean  {

	/**
	 * These two values match the 1 and 2 codes noted on hasSpecial.
	 */
	public static final Integer IS_SPECIAL_GOODS=2;
	public static final Integer NOT_SPECIAL_GOODS=1;
	private String defaultPic;  //封面图

	private String failedReason;

	/**
	 * Boxed, so it is null when no value was given. Compare it to the constants above with equals.
	 */
	private Integer hasSpecial; //是否有促销  1 没有 2 有

	/**
	 * No method keeps minPrice at or below maxPrice; each value is stored exactly as set.
	 */
	private long maxPrice;

	private long minPrice;

	private int minWholesale;  //最小起订量

	private long pid;

	private int priceType;

	private String productName;  //商品名称

    /**
     * Null until setQuotationList runs. The setter keeps the caller's own list object rather than
     * a copy.
     */
    private List<Quotation> QuotationList;
	/**
	 * Like QuotationList, this is null by default and shares the list object passed to its setter.
	 */
	private List<SkuInfo> SkuInfoList;
	private int status;

	private long totalStore;

	private String unit;        //单位

	public String getDefaultPic() {
		return defaultPic;
	}


	public String getFailedReason() {
		return failedReason;
	}

    public Integer getHasSpecial() {
        return hasSpecial;
    }

	public long getMaxPrice() {
		return maxPrice;
	}

	public long getMinPrice() {
		return minPrice;
	}

	public int getMinWholesale() {
		return minWholesale;
	}

	public long getPid() {
		return pid;
	}

	public int getPriceType() {
		return priceType;
	}

	public String getProductName() {
		return productName;
	}

    public List<Quotation> getQuotationList() {

		return QuotationList;
	}

	public List<SkuInfo> getSkuInfoList() {
		return SkuInfoList;
	}

	public int getStatus() {

		return status;
	}

	public long getTotalStore() {
		return totalStore;
	}

	public String getUnit() {
		return unit;
	}

	public void setDefaultPic(String defaultPic) {
		this.defaultPic = defaultPic;
	}

	public void setFailedReason(String failedReason) {
		this.failedReason = failedReason;
	}

	public void setHasSpecial(Integer hasSpecial) {
		this.hasSpecial = hasSpecial;
	}

	public void setMaxPrice(long maxPrice) {
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(long minPrice) {
		this.minPrice = minPrice;
	}

	public void setMinWholesale(int minWholesale) {
		this.minWholesale = minWholesale;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setQuotationList(List<Quotation> quotationList) {
        QuotationList = quotationList;
    }

	public void setSkuInfoList(List<SkuInfo> skuInfoList) {
		SkuInfoList = skuInfoList;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotalStore(long totalStore) {
		this.totalStore = totalStore;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * One price tier, defined by a range from minScope to maxScope and a price for that range.
	 */
	public static class Quotation implements Cloneable{
	    private Long id;
	    private Integer maxScope;
	    private Integer minScope;
	    private Long price;

        /**
         * Object.clone copies every field, and all four fields are immutable boxed values, so
         * changing the copy through its setters leaves the original untouched. The class
         * implements Cloneable, so super.clone does not throw here. If it ever did, the method
         * would print a trace and return null.
         */
        @Override
        public Quotation clone() {
            Quotation quotation = null;
            try {
                quotation =(Quotation)super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return quotation;
        }
        public Long getId() {
            return id;
        }

        public Integer getMaxScope() {
            return maxScope;
        }

        public Integer getMinScope() {
            return minScope;
        }

        public Long getPrice() {
            return price;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setMaxScope(Integer maxScope) {
            this.maxScope = maxScope;
        }

        public void setMinScope(Integer minScope) {
            this.minScope = minScope;
        }

        public void setPrice(Long price) {
            this.price = price;
        }
    }
	/**
	 * One stock-keeping variant, holding its attribute map, minimum order, stock count, price and
	 * sku text.
	 */
	public static class SkuInfo implements  Cloneable{
		private Map<String, String> attrsMap;

		private Integer minWholesale;  //最小起订量

		private Integer num;          //库存

		private Long price;       // 规格价格

		private String sku;

		/**
		 * Shallow copy: the clone shares the original's attrsMap object, so a put into either map
		 * shows in both. Passing a new map to setAttrsMap separates them.
		 */
		@Override
		public SkuInfo clone(){
			SkuInfo skuInfo = null;
			try {
				skuInfo =(SkuInfo)super.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			return skuInfo;
		}
		public Map<String, String> getAttrsMap() {
			return attrsMap;
		}

		public Integer getMinWholesale() {
			return minWholesale;
		}

		public Integer getNum() {
			return num;
		}

		public Long getPrice() {
			return price;
		}

		public String getSku() {
			return sku;
		}

		public void setAttrsMap(Map<String, String> attrsMap) {
			this.attrsMap = attrsMap;
		}

		public void setMinWholesale(Integer minWholesale) {
			this.minWholesale = minWholesale;
		}

		public void setNum(Integer num) {
			this.num = num;
		}

		public void setPrice(Long price) {
			this.price = price;
		}

		public void setSku(String sku) {
			this.sku = sku;
		}
	}

}
