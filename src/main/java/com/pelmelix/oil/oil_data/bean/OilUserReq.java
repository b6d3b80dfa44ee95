/*
 * Base for oil-card requests. It stamps the logged-in user's id at construction, so a request
 * built while no one is logged in gets no id from ApplicationCache.
 */
package com.pelmelix.oil.oil_data.bean;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;

/**
 * 油卡请求的基类：带上当前登录用户的 userId
 */
public class OilUserReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	public OilUserReq() {
		LoginBeanRsp login = ApplicationCache.instance().getmLoginBeanRsp();
		if (login != null) {
			setUserId(login.getId());
		}
	}
}
