/*
 * Connection and login states that UserManager passes to link-state listeners such as CoreService.
 */
package com.alvebex.pltpsuper.common;

public enum LinkCode {
	NET_INVALID,
	INVALID_PASSWORD,
	INVALID_LOCAL_TIME,
	NO_PERMISSION,
	NOT_CONNECTED,
	CONNECTING,
	CONNECTED,
	LOGINING,
	LOGIN_SUCCESS,
	LOGIN_FAILED,
	BIND_PHONE,
	LOGOUT
}
