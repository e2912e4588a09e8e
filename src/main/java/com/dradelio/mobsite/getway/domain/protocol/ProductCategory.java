package com.dradelio.mobsite.getway.domain.protocol;

/**
 * Title: ProductCategory<br>
 * Description: 商品分类
 */
public class ProductCategory extends Category {
    /** 表示是否还有下级分类 ：有下级分类 */
    public static final Integer HASNEXT_YES = 1;

    /** 表示是否还有下级分类 ：没有下级分类 */
    public static final Integer HASNEXT_NO = 2;

    /** 表示用户是否已关注该分类 ：已选 */
    public static final Integer FOCUS_YES = 1;

    /** 表示用户是否已关注该分类 ：未选 */
    public static final Integer FOCUS_NO = 2;

    /** 是否还有下级分类 */
    private Integer hasNext;

    /** 用户是否已关注该分类 */
    private Integer isFocus;

    /** 父分类索引 */
    private Long pid;

    /**
     * @return the hasNext
     */
    public Integer getHasNext() {
        // hasNext and isFocus use 1 for yes and 2 for no. The constants are boxed Integers, so
        // compare with HASNEXT_YES.equals(getHasNext()), which gives false for null instead of
        // throwing on unboxing.
        return hasNext;
    }

    /**
     * @return the isFocus
     */
    public Integer getIsFocus() {
        return isFocus;
    }

    /**
     * @return the pid
     */
    public Long getPid() {
        return pid;
    }

    /**
     * @param hasNext
     *            the hasNext to set
     */
    public void setHasNext(Integer hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * @param isFocus
     *            the isFocus to set
     */
    public void setIsFocus(Integer isFocus) {
        this.isFocus = isFocus;
    }

    /**
     * @param pid
     *            the pid to set
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }
}
