/*
 * Bank card actions, each paired with an integer code: 1 choose, 2 delete.
 */
package com.lanbedor.pnr.seller;

public enum BankCardAction {
    CHOOSE_BC(1), DELETE_BC(2);
    private int code;
    
    BankCardAction(int code) {
	    this.code = code;
    }
}
