/*
 * Builds the vehicle request text and posts it with photo files, leaving the outcome in
 * PltpCoreConst fields.
 */
package com.pelmelix.core.utils.picTools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmelix.core.PltpCoreConst;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.VehicleRequest;
import com.pelmelix.core.net.model.user.response.VehicleResponse;

import java.io.File;
import java.util.List;

/**
 * 车辆资料和照片的表单上传（车辆接口）: 字段 param 为车辆请求报文, 随后按顺序附上照片.
 * 结果写入 PltpCoreConst, 调用会阻塞, 须在后台线程执行.
 */
public class ImageUtils {

	/**
	 * 车辆请求报文: 请求对象的各字段, 加上当前用户的 userId
	 */
	public static String addJsonreqSearchCenter(VehicleRequest request, String userId) {
		// fastjson turns the bean's readable properties into a JSONObject; put then adds userId,
		// replacing any field of that name.
		JSONObject json = (JSONObject) JSON.toJSON(request);
		json.put("userId", userId);
		return json.toJSONString();
	}

	public static void sendFormImage(String url, List<File> files, String param) {
		// Resets the shared result first, so a caller never reads values left from an earlier
		// upload.
		PltpCoreConst.uploadSuccsess = false;
		PltpCoreConst.upload_errormsg = "";
		PltpCoreConst.object = null;
		try {
			String text = com.alvebex.pltpsuper.utils.imageupload.ImageUtils.postForm(url, files, param);
			PLTPResponse response = text == null ? null : JSON.parseObject(text, PLTPResponse.class);
			// With no reply text, it returns with uploadSuccsess false and an empty error message.
			if (response == null) {
				return;
			}
			// Any code other than "0" is a failure; the code itself, not a message, goes into
			// upload_errormsg.
			if (!"0".equals(response.code)) {
				PltpCoreConst.upload_errormsg = response.code;
				return;
			}
			List<VehicleResponse> vehicles = JSON.parseArray(response.returnData, VehicleResponse.class);
			// An empty vehicle list still counts as success, with object left null.
			if (vehicles != null && !vehicles.isEmpty()) {
				PltpCoreConst.object = vehicles.get(0);
			}
			PltpCoreConst.uploadSuccsess = true;
		} catch (Exception e) {
			e.printStackTrace();
			PltpCoreConst.upload_errormsg = e.toString();
		}
	}
}
