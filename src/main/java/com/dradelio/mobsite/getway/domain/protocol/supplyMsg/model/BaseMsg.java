/*
 * Mutable holder for the fields of a listing message, each read and written only through its own
 * public getter and setter, with no checks or derived values. Every field has a boxed type, so any
 * of them may be null until its setter runs, and callers must check for null before unboxing.
 * MsgDetail extends this type, so changing these fields also changes that subclass.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg.model;

public class BaseMsg {
    private String categoryName;
    /**
     * The Long is stored and returned exactly as given; no unit or time-zone conversion happens
     * here.
     */
    private Long creatTime;
    private Long currTime;
    private String desc;
    private Long id;
    /**
     * The begin and end values are stored separately, and nothing here keeps begin at or before
     * end, so callers must enforce that order.
     */
    private Long onLineTimeBegin;
    private Long onLineTimeEnd;
    /**
     * As a Long the price cannot hold a fraction, so any scaling must be applied by the code that
     * sets and reads it.
     */
    private Long price;
    private String producingArea;
    private Long production;
    private String title;
    private String unitName;
    
    
    public String getCategoryName() {
        return this.categoryName;
    }
    
    public Long getCreatTime() {
        return this.creatTime;
    }
    
    public Long getCurrTime() {
        return this.currTime;
    }
    
    public String getDesc() {
        return this.desc;
    }
    
    public Long getId() {
        return this.id;
    }
    
    public Long getOnLineTimeBegin() {
        return this.onLineTimeBegin;
    }
    
    public Long getOnLineTimeEnd() {
        return this.onLineTimeEnd;
    }
    
    public Long getPrice() {
        return this.price;
    }
    
    public String getProducingArea() {
        return this.producingArea;
    }
    
    public Long getProduction() {
        return this.production;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    public String getUnitName() {
        return this.unitName;
    }
    
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    
    public void setCreatTime(Long creatTime) {
        this.creatTime = creatTime;
    }
    
    public void setCurrTime(Long currTime) {
        this.currTime = currTime;
    }
    
    public void setDesc(String desc) {
        this.desc = desc;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public void setOnLineTimeBegin(Long onLineTimeBegin) {
        this.onLineTimeBegin = onLineTimeBegin;
    }
    
    public void setOnLineTimeEnd(Long onLineTimeEnd) {
        this.onLineTimeEnd = onLineTimeEnd;
    }
    
    public void setPrice(Long price) {
        this.price = price;
    }
    
    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }
    
    public void setProduction(Long production) {
        this.production = production;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    
}
