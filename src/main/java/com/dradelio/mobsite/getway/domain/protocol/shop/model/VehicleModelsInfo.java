package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import java.io.Serializable;

public class VehicleModelsInfo implements Serializable {
}
