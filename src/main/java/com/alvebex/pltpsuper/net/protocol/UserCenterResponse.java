/*
 * Keeps the whole reply JSON as a string: extractBody stores resObj.toString() and always returns
 * true, and getData returns that string.
 */
package com.alvebex.pltpsuper.net.protocol;

import cm.framework.protocol.BaseJSONRsponse;

import java.io.Serializable;

import org.json.JSONObject;

public class UserCenterResponse extends BaseJSONRsponse implements Serializable {
	private static final long serialVersionUID = 1L;
	public String jsonstr;
	@Override
	protected boolean extractBody(JSONObject resObj) {
		jsonstr = resObj.toString();
		return true;
	}

	public String getData() {
		return jsonstr;
	}

}
