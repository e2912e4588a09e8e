/*
 * Paged response for the sale shop search over BaseListResp. It returns the matched shops as
 * ShopNewIntroduction entries, together with lists of categories, grades, manage types, and the
 * Integer lists dishonestys and soptauths.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.DicResp;
import com.dradelio.mobsite.getway.domain.GradeResp;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;

import java.util.List;

public class SearchSaleShopResp extends BaseListResp {
    /**
     * Every field except shops has no access modifier, so classes in this package can set
     * categories, dishonestys, grades, manageTypes and soptauths directly without the setters.
     * shops is private and changes only through setShops.
     */
    List<Category> categories;
    List<Integer> dishonestys;
    List<GradeResp> grades;
    List<DicResp> manageTypes;
    private List<ShopNewIntroduction> shops;
    List<Integer> soptauths;

    public List<Category> getCategories() {
        return categories;
    }

    public List<Integer> getDishonestys() {
        return dishonestys;
    }

    public List<GradeResp> getGrades() {
        return grades;
    }

    public List<DicResp> getManageTypes() {
        return manageTypes;
    }

    public List<ShopNewIntroduction> getShops() {
        return shops;
    }

    public List<Integer> getSoptauths() {
        return soptauths;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setDishonestys(List<Integer> dishonestys) {
        this.dishonestys = dishonestys;
    }

    public void setGrades(List<GradeResp> grades) {
        this.grades = grades;
    }

    public void setManageTypes(List<DicResp> manageTypes) {
        this.manageTypes = manageTypes;
    }

    public void setShops(List<ShopNewIntroduction> shops) {
        this.shops = shops;
    }

    public void setSoptauths(List<Integer> soptauths) {
        this.soptauths = soptauths;
    }
}
