package com.dradelio.mobsite.getway.domain.protocol;

/**
 * 商品评价
 * Title: ProductAppraise<br>
 */
public class ProductAppraise {
    /**
     * 差评分值
     */
    public static final int SCORE_BAD = 1;

    /**
     * 中评分值
     */
    public static final int SCORE_NORMAL = 3;

    /**
     * 好评分值
     */
    public static final int SCORE_GOOD = 5;

    /**
     * 评论内容
     */
    private String appraise;

    /**
     * 商品编码
     */
    private Long productId;

    /**
     * 评论打分
     */
    private Integer score;

    /**
     * 商家编码
     */
    public Long sellerId;

    /**
     * 商品sku
     */
    private String sku;

    /**
     * @return the appraise
     */
    public String getAppraise() {
        return appraise;
    }

    /**
     * @return the productId
     */
    public Long getProductId() {
        return productId;
    }

    /**
     * @return the score
     */
    public Integer getScore() {
        // score has no range check. SCORE_BAD, SCORE_NORMAL and SCORE_GOOD (1, 3, 5) are the named
        // values, and any other number, such as 2 or 4, is stored as given.
        return score;
    }

    /**
     * @return the sellerId
     */
    public Long getSellerId() {
        // sellerId is a public field, so it can also be read or written directly, bypassing this
        // getter and setter.
        return sellerId;
    }

    /**
     * @return the sku
     */
    public String getSku() {
        return sku;
    }

    /**
     * @param appraise
     *            the appraise to set
     */
    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    /**
     * @param productId
     *            the productId to set
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * @param score
     *            the score to set
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * @param sellerId
     *            the sellerId to set
     */
    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * @param sku
     *            the sku to set
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Lists productId, sku, score and appraise only; sellerId is left out of the text. A null
     * field prints as the word null, so a missing sku shows as sku='null'.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ProductAppraise{");
        sb.append("productId=").append(productId);
        sb.append(", sku='").append(sku).append('\'');
        sb.append(", score=").append(score);
        sb.append(", appraise='").append(appraise).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
