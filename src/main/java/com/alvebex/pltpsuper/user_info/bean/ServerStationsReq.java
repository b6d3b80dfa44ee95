/*
 * Serializable request object with no fields besides its serialVersionUID.
 */
package com.alvebex.pltpsuper.user_info.bean;

import java.io.Serializable;

/**
 * 功能描述: 服务一站请求对象
 * 
 */
@SuppressWarnings("serial")
public class ServerStationsReq implements Serializable {

	private static final long serialVersionUID = 1L;

}
