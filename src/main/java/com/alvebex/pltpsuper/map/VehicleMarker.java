/*
 * Immutable, serializable holder for one vehicle's map point and for the title, content and time
 * its marker shows.
 */
package com.alvebex.pltpsuper.map;

import com.alvebex.pltpsuper.my_car.bean.VehicleList;

import java.io.Serializable;

/**
 * 车辆标注物，车辆表
 */
public class VehicleMarker implements Serializable {

    private static final long serialVersionUID = 1L;
    // 标注的纬度；
    public final double Lat;
    // 标注的经度；
    public final double Lng;
    //标注的显示标题
    public final String Title;
    //标注的显示内容
    public final String Content;
    //标注的显示时间
    public final String Time;

    public VehicleMarker(double lat, double lng, String title, String content, String time) {
        Lat = lat;
        Lng = lng;
        Title = title;
        Content = content;
        Time = time;
    }

    /**
     * Parses latitude and longitude from the bean's strings. Double.parseDouble throws on null or
     * non-numeric text, and a value of 0 later counts as no position.
     */
    public VehicleMarker(VehicleList vehicle) {
        Lat = Double.parseDouble(vehicle.getLat());
        Lng = Double.parseDouble(vehicle.getLon());
        Title = vehicle.getVehicleNo();
        Content = vehicle.getRoadGps();
        Time = vehicle.getPositionDate();
    }
}
