/*
 * Declares no fields or methods, only a Serializable type.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user.model;

import java.io.Serializable;

public class VipUser implements Serializable {
}
