package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

import java.io.Serializable;

public class SaveAgentOrder implements Serializable {
}
