/*
 * Holds one entry's icon resource id, name and position index. The constructor sets those three,
 * and count starts null.
 */
package com.lanbedor.mobsite.domain;

public class PopBean {
		
	private int idx;
	
	private int iconDrawable;
	private String name;
	/**
	 * Stored as text rather than a number; it stays null until setCount is called, because the
	 * constructor does not take it.
	 */
	private String count;
	
	public PopBean(int iconDrawable, String name, int idx) {
        this.iconDrawable = iconDrawable;
        this.name = name;
        this.idx = idx;
    }
	
	public String getCount() {
        return count;
    }


    public int getIconDrawable() {
        return iconDrawable;
    }

    public int getIdx() {
        return idx;
    }

    public String getName() {
        return name;
    }


    public void setCount(String count) {
        this.count = count;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setName(String name) {
        this.name = name;
    }

}
