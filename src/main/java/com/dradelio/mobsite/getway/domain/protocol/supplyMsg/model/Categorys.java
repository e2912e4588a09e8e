/*
 * Extends Category with one extra list of CategoryChoice entries; the getter and setter store and
 * return the list reference as given, and it stays null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg.model;

import com.dradelio.mobsite.getway.domain.protocol.Category;
import com.dradelio.mobsite.getway.domain.protocol.CategoryChoice;

import java.util.List;

public class Categorys extends Category {
    private List<CategoryChoice> categorys;

    public List<CategoryChoice> getCategorys() {
        return this.categorys;
    }

    public void setCategorys(List<CategoryChoice> categorys) {
        this.categorys = categorys;
    }
}
