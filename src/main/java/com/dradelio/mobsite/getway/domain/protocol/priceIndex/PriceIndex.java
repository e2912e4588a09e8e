/*
 * Declares no fields or methods, only a Serializable type.
 */
package com.dradelio.mobsite.getway.domain.protocol.priceIndex;

import java.io.Serializable;

public class PriceIndex implements Serializable {
}
