package com.dradelio.mobsite.getway.domain.protocol.cart.model;

import java.io.Serializable;

public class CartShopInfo implements Serializable {
}
