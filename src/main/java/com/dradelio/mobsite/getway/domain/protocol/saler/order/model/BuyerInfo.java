package com.dradelio.mobsite.getway.domain.protocol.saler.order.model;

import java.io.Serializable;

public class BuyerInfo implements Serializable {
}
