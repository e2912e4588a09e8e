/*
 * Wraps a CompanyVehicle so it can sit in a list that tracks a checked state per entry. Every
 * getter it overrides reads the wrapped vehicle, while the checked flag lives only in this wrapper
 * and starts false.
 */
package com.lanbedor.mobsite.adapter.model;

import android.widget.Checkable;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.CompanyVehicle;

/**
 * Extending CompanyVehicle lets it be passed wherever a CompanyVehicle is expected.
 */
public final class CheckableVehicle extends CompanyVehicle implements Checkable {

    /**
     * Must not be null, because each overridden getter dereferences it.
     */
    private CompanyVehicle vehicle;
    private boolean checked = false;
    
    /**
     * Only the reference is stored, so later changes to the given vehicle show through the
     * getters.
     */
    public CheckableVehicle(CompanyVehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public String getCarryWeight() {
        return vehicle.getCarryWeight();
    }

    @Override
    public String getDriverName() {
        return vehicle.getDriverName();
    }

    @Override
    public String getDrivingLicenseNumber() {
        return vehicle.getDrivingLicenseNumber();
    }

    @Override
    public Long getId() {
        return vehicle.getId();
    }

    @Override
    public String getLength() {
        return vehicle.getLength();
    }

    @Override
    public Integer getModelId() {
        return vehicle.getModelId();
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

    @Override
    public Byte getPlateNumberType() {
        return vehicle.getPlateNumberType();
    }

    @Override
    public String getVehicleLicenseNumber() {
        return vehicle.getVehicleLicenseNumber();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        // Flips the flag, so two calls restore the original state.
        this.checked = !this.checked;
    }
}
