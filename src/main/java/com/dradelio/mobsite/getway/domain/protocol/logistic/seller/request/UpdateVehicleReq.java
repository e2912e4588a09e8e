/*
 * Update request with exactly the fields of AddVehicleReq, inherited without change.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

public class UpdateVehicleReq extends AddVehicleReq{

}
