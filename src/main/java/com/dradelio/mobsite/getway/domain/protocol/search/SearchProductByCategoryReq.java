/*
 * Adds nothing to SearchProductReq; it is a distinct type with exactly the same fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

public class SearchProductByCategoryReq extends SearchProductReq
{

}
