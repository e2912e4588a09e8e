/*
 * Adapts a CompanyVehicle to the VehicleInfo type. It turns the text weight and length into Float
 * values and passes the other fields through unchanged.
 */
package com.lanbedor.mobsite.adapter.model;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.VehicleInfo;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;

public final class CompanyVehicleInfo extends VehicleInfo {

    private CompanyVehicle vehicle;

    public CompanyVehicleInfo(CompanyVehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public Float getCarryWeight() {
        // Float.valueOf parses the text, so "12.5" gives 12.5f. A non-numeric string throws
        // NumberFormatException and null throws NullPointerException.
        return Float.valueOf(vehicle.getCarryWeight());
    }

    @Override
    public String getDriverName() {
        return vehicle.getDriverName();
    }

    @Override
    public Long getId() {
        return vehicle.getId();
    }

    @Override
    public Float getLength() {
        // Parsed the same way as the carry weight.
        return Float.valueOf(vehicle.getLength());
    }

    @Override
    public String getModelName() {
        return vehicle.getModelName();
    }

    @Override
    public String getPhoneNum() {
        return vehicle.getPhoneNum();
    }

    @Override
    public String getPlateNumber() {
        return vehicle.getPlateNumber();
    }
}
