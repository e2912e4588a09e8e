/*
 * Adds no fields or methods to OrderProduct; it only gives that type a name inside this package.
 */
package com.lanbedor.pnr.seller.beans;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;

public class OrderProductBean extends OrderProduct{
}
