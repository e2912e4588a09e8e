/*
 * Serializable product category with an id, a parent id, flags and a local selected state.
 * Equality and hashCode use only Id, so lists and sets treat two categories with the same Id as
 * one, whatever their name or selected state.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

public class Category implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -3238984085878815426L;
    private Long Id;
    private int hasNext;
    private int isFocus;
    private String name;
    private int pid;
    private boolean isSelected;

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Category)) {
            return false;
        }
        Category c = (Category) o;
        if (this == o) {
            return true;
        }

        // Throws NullPointerException when the other category's Id is null. For example, comparing
        // two distinct new instances with no Id set throws.
        return c.getId().equals(Id);
    }

    public int getHasNext() {
        return this.hasNext;
    }

    public Long getId() {
        return this.Id;
    }

    public int getIsFocus() {
        return this.isFocus;
    }

    public String getName() {
        return this.name;
    }

    public int getPid() {
        return this.pid;
    }

    @Override
    public int hashCode() {
        // A null Id throws here, so Id must be set before the category goes into a hash-based
        // collection.
        return Id.hashCode();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public void setIsFocus(int isFocus) {
        this.isFocus = isFocus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "Category [hasNext=" + hasNext + ", pid=" + pid + ", isFocus=" + isFocus + ", Id=" + Id + ", Name="
                + name + "]";
    }
}
