/*
 * Builds the request beans for the driver and vehicle screens, mostly by copying the logged-in
 * user's id from ApplicationCache and caller-supplied ids into a fresh bean. These methods make no
 * network calls; beans are handed to senders such as DriverInfoHttpTools. When no login bean is
 * cached, the user id is left unset instead of failing.
 */
package com.alvebex.pltpsuper.my_car;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.my_driver.bean.response.LatLngBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverDelReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverDetailReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverListReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.MessageInsideInfoReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.PositionLocalReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserVO;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleDetailReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehiclePositionReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideInfoRsp;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.List;

public class DriverRequestTool {

    public static DriverDetailReq driverPhoneCheckReq(String userId, String driverMobile) {
        // Only userId and the mobile number are set; the result feeds the phone check call.
        DriverDetailReq driverPhoneReq = new DriverDetailReq();
        driverPhoneReq.setUserId(userId);
        driverPhoneReq.setDriverMoblie(driverMobile);

        return driverPhoneReq;
    }

    /**
     * 绑定新司机
     */
    public static DriverAddOrUpdateReq bindNewDriverReq(DriverDetailRsp dDRsp, String userId, String phone,
        String name) {
        // Sets only name, mobile and venderId, and uses the userId argument as the vendor id.
        DriverAddOrUpdateReq req = new DriverAddOrUpdateReq();
        req.setDriverName(name);
        req.setMobile(phone);
        req.setVenderId(userId);
        return req;
    }

    /**
     * 绑定司机
     */
    public static DriverAddOrUpdateReq bindDriverReq(DriverDetailRsp dDRsp, String userId, String vehicleId,
        String vehicleNo) {
        DriverAddOrUpdateReq req = new DriverAddOrUpdateReq();
        // Fields from the existing driver's response are copied only when non-null, so missing
        // ones stay at the bean's defaults. dDRsp itself must not be null.
        if (dDRsp.getVehicleDriverId() != null) {
            req.setVehicleDriverId(dDRsp.getVehicleDriverId());
        }
        if (dDRsp.getDriverId() != null) {
            req.setDriverId(dDRsp.getDriverId());
        }
        if (dDRsp.getDriverName() != null) {
            req.setDriverName(dDRsp.getDriverName());
        }
        if (dDRsp.getMobile() != null) {
            req.setMobile(dDRsp.getMobile());
        }
        // vehicleNo is set only when StringUtil reports it non-empty.
        if (!StringUtil.isEmpty(vehicleNo)) {
            req.setVehicleNo(vehicleNo);
        }
        // These two flags are copied without a null check. userId fills both userId and venderId.
        req.setIsMyDriver(dDRsp.getIsMyDriver());
        req.setIsRegistor(dDRsp.getIsRegistor());
        req.setUserId(userId);
        req.setVenderId(userId);
        req.setVehicleId(vehicleId);

        return req;
    }

    /**
     * 更新车辆司机列表数据
     */
    public static DriverListReq driverListRspBean(ApplicationCache mCommonApplication, String driverNameMobile,
        String page, String pageSize) {
        // Builds the base request first, then adds paging parsed by StringUtil.formatIntByStr.
        // Empty strings leave a field unset; for example page "2" with pageSize "" sets only page.
        DriverListReq driverListReq = driverListRspBean(mCommonApplication, driverNameMobile);
        if (!StringUtil.isEmpty(page)) {
            driverListReq.setPage(StringUtil.formatIntByStr(page));
        }
        if (!StringUtil.isEmpty(pageSize)) {
            driverListReq.setPageSize(StringUtil.formatIntByStr(pageSize));
        }

        return driverListReq;
    }

    /**
     * 获取车辆对应司机列表
     */
    public static DriverListReq driverListRspBean(ApplicationCache mCommonApplication, String driverNameMobile) {
        DriverListReq driverListReq = new DriverListReq();
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            driverListReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
        }
        // The name-or-mobile search text is passed through as given, empty or null included.
        driverListReq.setAppCondtions(driverNameMobile);

        return driverListReq;
    }

    /**
     * 设置位置上报请求实体
     */
    public static PositionLocalReq positionLocalReqBean(ApplicationCache mCommonApplication,
        MessageInsideInfoRsp msgInsideInfoRsp, String bindStatus, String version) {
        PositionLocalReq positionLocalReq = new PositionLocalReq();
        // The sender is the logged-in user's id, but its login name comes from the message's
        // recName.
        UserVO sendUser = new UserVO();
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            sendUser.setId(mCommonApplication.getmLoginBeanRsp().getId());
        }

        sendUser.setLoginName(msgInsideInfoRsp.getRecName());
        positionLocalReq.setSendUser(sendUser);
        // The receiver is the message's original sender, so the report goes back to whoever sent
        // the inside message.
        UserVO receiveUser = new UserVO();
        receiveUser.setId(msgInsideInfoRsp.getSendId());
        receiveUser.setLoginName(msgInsideInfoRsp.getSendName());
        positionLocalReq.setReceiveUser(receiveUser);
        positionLocalReq.setVehicleId(msgInsideInfoRsp.getVehicleId());

        // bindStatus must be non-null. Only "1" maps to 10402 and "2" to 10404; any other value
        // leaves bindStatus unset.
        if (bindStatus.equals("1")) {
            positionLocalReq.setBindStatus(10402L);
        } else if (bindStatus.equals("2")) {
            positionLocalReq.setBindStatus(10404L);
        }
        positionLocalReq.setVersion(version);
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            positionLocalReq.setLoginName(mCommonApplication.getmLoginBeanRsp().getLoginName());
        }
        // intNo is bindStatus as a number, so "1" gives 1, while non-numeric text throws
        // NumberFormatException after the fields above are already set.
        positionLocalReq.setIntNo(Integer.parseInt(bindStatus));
        positionLocalReq.setMessageId(msgInsideInfoRsp.getInsideId());
        positionLocalReq.setVehicleNo(StringUtil.isEmptyByStr(msgInsideInfoRsp.getVehicleNo()));
        // recId repeats the message's sendId, the same id used for the receiver.
        positionLocalReq.setRecId(msgInsideInfoRsp.getSendId());
        return positionLocalReq;
    }

    /** 移除或则解绑司机
     */
    public static DriverDelReq removeReq(ApplicationCache mCommonApplication, String driverId,String isDelBind,String vehicleId) {
        DriverDelReq delReq = new DriverDelReq();
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            delReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
        }
        // The caller chooses isDelBind here; delReq below always sends "1".
        delReq.setIsDelBind(isDelBind);
        delReq.setDriverId(driverId);
        delReq.setVehicleId(vehicleId);
        return delReq;
    }
    
    /**
     * 设置删除实体
     */
    public static DriverDelReq delReq(ApplicationCache mCommonApplication, String driverId, String vehicleId) {
        DriverDelReq delReq = new DriverDelReq();
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            delReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
        }

        delReq.setDriverId(driverId);
        delReq.setIsDelBind("1");
        // vehicleId is set only when StringUtil's check does not return the "" default; otherwise
        // it stays unset.
        if (!"".equals(StringUtil.isEmptyByStr(vehicleId, ""))) {
            delReq.setVehicleId(vehicleId);
        }
        return delReq;
    }

    /**
     * 获取车辆位置实体请求
     */
    public static VehiclePositionReq vehilePositionBeanReq(ApplicationCache mCommonApplication, List<String> listids,
        String orderId) {
        VehiclePositionReq positionReq = new VehiclePositionReq();
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            positionReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
        }
        positionReq.setOrderId(orderId);
        // The id list is stored as given, with no copy or null check.
        positionReq.setVehicleIdS(listids);
        return positionReq;
    }

    /**
     * 获取车辆位置实体请求
     */
    public static LatLngBeanReq vehilePositionBeanReqNew(ApplicationCache mCommonApplication,String driverId) {
        LatLngBeanReq positionReq = new LatLngBeanReq();
        // Only driverId is set; no user id is added.
        positionReq.setDriverId(driverId);
        return positionReq;
    }

    /**
     * 获取车辆资料
     */
    public static VehicleDetailReq vehicleDetailReq(ApplicationCache mCommonApplication, String vehicleId) {
        VehicleDetailReq vehicleDetailReq = new VehicleDetailReq();
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            vehicleDetailReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
        }
        // The user id is added when logged in, with the requested vehicle id.
        vehicleDetailReq.setVehicleId(vehicleId);

        return vehicleDetailReq;
    }

    /**
     * 获取车辆对应消息详情
     */
    public static MessageInsideInfoReq msgInfoBeanReq(ApplicationCache mCommonApplication, String msgId) {
        MessageInsideInfoReq msgReq = new MessageInsideInfoReq();
        if (mCommonApplication.getmLoginBeanRsp() != null) {
            msgReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
        }
        // msgId becomes the request's id; the user id is added when a login bean is cached.
        msgReq.setId(msgId);
        return msgReq;
    }

}
