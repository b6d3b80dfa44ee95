/*
 * Posts a multipart form holding a JSON request text and any files, then interprets the reply.
 * sendFormImage first resets the shared result fields in Constants, so each failure path (no 200
 * status, an unparsable reply, head.result other than "0", or any exception) leaves them false and
 * null. On success the body is stored as raw text, or parsed into VehicleAddOrUpdateRsp when the
 * request's head.servCode is the vehicle-save code.
 */
package com.alvebex.pltpsuper.utils.imageupload;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.net.protocol.ProtocolDef;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleAddOrUpdateRsp;
import com.alvebex.pltpsuper.utils.Constants;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 表单上传：multipart/form-data，字段 param 为请求报文（NetUtil.addJsonreqSearchCenter 的结果），
 * 随后按顺序附上文件（字段名 file）。结果写入 Constants.uploadSuccsess（head.result 为 "0"）
 * 与 Constants.object。调用会阻塞，须在后台线程执行。
 */
public class ImageUtils {

	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final int TIMEOUT = 30 * 1000;

	/** 保存车辆的服务号，其返回数据解析为 VehicleAddOrUpdateRsp */
	private static final String SERV_CODE_VEHICLE_SAVE = "S400002";

	/**
	 * 上传到 ProtocolDef.getServerUploadURL()
	 */
	public static void sendFormImage(List<File> files, String param) {
		sendFormImage(ProtocolDef.getServerUploadURL(), files, param);
	}

	public static void sendFormImage(String url, List<File> files, String param) {
		Constants.uploadSuccsess = false;
		Constants.object = null;
		try {
			String text = postForm(url, files, param);
			if (text == null) {
				return;
			}
			CommonResponseBean response = JSON.parseObject(text, CommonResponseBean.class);
			if (response == null || response.getHead() == null
					|| !"0".equals(response.getHead().getResult())) {
				return;
			}
			// The service code is read back from the JSON request text itself; without a head
			// object the code is null and the body is kept as raw text.
			if (SERV_CODE_VEHICLE_SAVE.equals(servCodeOf(param))) {
				Constants.object = JSON.parseObject(response.getBody(), VehicleAddOrUpdateRsp.class);
			} else {
				Constants.object = response.getBody();
			}
			// Set last, so the flag turns true only after Constants.object has been assigned.
			Constants.uploadSuccsess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送表单, 返回应答文本; 应答不是 200 时返回 null
	 */
	public static String postForm(String url, List<File> files, String param) throws Exception {
		HttpURLConnection conn = null;
		try {
			MultipartEntityBuilder builder = MultipartEntityBuilder.create()
					.setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
					.setCharset(UTF_8);
			// The request text goes in a part named param, followed by one part named file per
			// file in list order; a null list sends only the text part.
			builder.addTextBody("param", param, ContentType.create("text/plain", UTF_8));
			if (files != null) {
				for (File file : files) {
					builder.addBinaryBody("file", file, ContentType.DEFAULT_BINARY, file.getName());
				}
			}
			HttpEntity entity = builder.build();

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			// The header is taken from the built entity so it carries the multipart boundary that
			// separates the parts.
			conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
			OutputStream out = conn.getOutputStream();
			entity.writeTo(out);
			out.close();

			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return read(conn.getInputStream());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String servCodeOf(String param) {
		JSONObject head = JSON.parseObject(param).getJSONObject("head");
		return head == null ? null : head.getString("servCode");
	}

	private static String read(InputStream in) throws Exception {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			// All bytes are collected before decoding, so multibyte UTF-8 characters split across
			// 4 KB reads are not broken.
			return new String(bos.toByteArray(), UTF_8);
		} finally {
			in.close();
		}
	}
}
