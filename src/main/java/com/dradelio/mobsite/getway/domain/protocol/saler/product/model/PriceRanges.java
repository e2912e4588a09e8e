/*
 * Declares no fields or methods, only a Serializable type.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import java.io.Serializable;

public class PriceRanges implements Serializable {
}
