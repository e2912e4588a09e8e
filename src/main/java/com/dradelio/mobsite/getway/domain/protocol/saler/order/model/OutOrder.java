/*
 * Declares no fields or methods, only a Serializable type.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order.model;

import java.io.Serializable;

public class OutOrder implements Serializable {
}
