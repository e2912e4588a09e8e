// Stand-in for the Umpay quick-pay SDK: the optional payer details passed along with a payment.
package com.umpay.quickpay;

public class UmpPayInfoBean {
}
