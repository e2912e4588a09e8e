/*
 * Adds nothing to SearchProductResp, and being concrete it can be built where the abstract parent
 * cannot.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

public class SearchProductByKeywordResp extends SearchProductResp {

}
