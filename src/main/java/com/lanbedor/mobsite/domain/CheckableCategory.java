/*
 * Wraps a Category so it can act as an Android Checkable list item. Each overridden getter and
 * setter forwards to the wrapped instance, and the fields inherited from Category are not read or
 * written by those overrides. The only state kept here is the checked flag, which setChecked,
 * toggle and isChecked share.
 */
package com.lanbedor.mobsite.domain;

import android.widget.Checkable;

import com.dradelio.mobsite.getway.domain.protocol.Category;

import java.io.Serializable;

/**
 * 类说明：可选择的分类
 * 
 */
public class CheckableCategory extends Category implements Checkable, Serializable {
    /** 分类（父分类：二级分类，子分类：三级分类） */
    private Category category;
    /** 子分类是否选中状态 */
    private boolean isChecked;

    /**
     * The reference is stored as given, so setters on this object change the caller's Category
     * too. A null argument makes every forwarded call throw NullPointerException.
     */
    public CheckableCategory(Category category) {
        this.category = category;
    }

    /**
     * Static methods are not overridden, so this and getLevelTwo only re-expose Category's static
     * values under this class's name.
     */
    public static String getLevelThree() {
        return Category.getLevelThree();
    }

    public static String getLevelTwo() {
        return Category.getLevelTwo();
    }

    @Override
    public Long getId() {
        return category.getId();
    }

    @Override
    public String getImgUrl() {
        return category.getImgUrl();
    }

    @Override
    public String getLevel() {
        return category.getLevel();
    }

    @Override
    public String getName() {
        return category.getName();
    }

    @Override
    public Long getRelateId() {
        return category.getRelateId();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void setId(Long id) {
        category.setId(id);

    }

    @Override
    public void setImgUrl(String imgUrl) {
        category.setImgUrl(imgUrl);
    }

    @Override
    public void setLevel(String level) {
        category.setLevel(level);

    }

    @Override
    public void setName(String name) {
        category.setName(name);
    }

    @Override
    public void setRelateId(Long relateId) {
        category.setRelateId(relateId);
    }

    /**
     * Flips only the local flag; the wrapped Category is left as it is.
     */
    @Override
    public void toggle() {
        isChecked = !isChecked;
    }

}
