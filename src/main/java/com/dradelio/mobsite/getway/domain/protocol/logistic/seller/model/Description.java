package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.io.Serializable;

public class Description implements Serializable {
}
