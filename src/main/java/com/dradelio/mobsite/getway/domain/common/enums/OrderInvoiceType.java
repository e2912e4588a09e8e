/*
 * Gives invoice options int codes: 10 for no invoice, 20 for a VAT invoice and 30 for an ordinary
 * invoice, read through getInvoiceType.
 */
package com.dradelio.mobsite.getway.domain.common.enums;

public enum OrderInvoiceType {
    
    /**
     * 不需要发票
     */
    INVOICE_TYPE_NO(10),
    
    /**
     * 增值税发票
     */
    INVOICE_TYPE_VAT(20),
    
    /**
     * 普通发票
     */
    INVOICE_TYPE_NORMAL(30);
    
    private int value;
    
    private OrderInvoiceType(int value){
        this.value = value;
    }


    public final int getInvoiceType() {
        return value;
    }

}
