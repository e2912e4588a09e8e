package com.dradelio.mobsite.getway.domain.protocol.order.model;

import java.io.Serializable;

public class MarketInfo implements Serializable {
}
