/*
 * Wraps a response carrying a list of VehiclePosition entries. The list is stored and returned by
 * reference and stays null until set.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import java.util.List;

public class VehiclePositionRsp extends BaseBeanRsp {
    private static final long serialVersionUID = 1L;

    private List<VehiclePosition> vehiclePositionList;

    public List<VehiclePosition> getVehiclePositionList() {
        return vehiclePositionList;
    }

    public void setVehiclePositionList(List<VehiclePosition> vehiclePositionList) {
        this.vehiclePositionList = vehiclePositionList;
    }

}
