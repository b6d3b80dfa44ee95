/*
 * Request bean naming the vehicle to delete and, through the inherited setter, the requesting
 * user.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 删除车辆请求类
 * 
 */
public class VehicleDelReq extends BaseBeanReq {


    private static final long serialVersionUID = 3628806837918689516L;


    /**
     * 车辆ID
     */
    private String vehicleId;

    /**
     * Declaring this constructor removes the implicit no-arg one, so the class can only be built
     * with both ids.
     */
    public VehicleDelReq(String vehicleId, String userId) {
        this.vehicleId = vehicleId;
        setUserId(userId);
    }

    /**
     * @return the vehicleId
     */
    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * @param vehicleId
     *            the vehicleId to set
     */
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
