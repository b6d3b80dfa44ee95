package com.pelmelix.core.net.model.user.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 查询当前登录司机驾驶的车辆。司机由请求头（BuildRequestFactory）带上，请求体没有字段。
 */
public class VehicleViewRequest extends PLTPRequest {
}
