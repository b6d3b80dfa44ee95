/*
 * Lets the user take a photo or pick one from the album through CameraUtil intents, then hands the
 * chosen file path back to the caller. Each button starts the matching activity for result, and
 * any other click closes this page. A reply is accepted only when it yields an existing file.
 */
package com.pelmelix.core.utils.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.photo.util.CameraUtil;

import java.io.File;

/**
 * 底部弹出的选图框: 拍照 / 从相册选择 / 取消.
 * 选好后以 RESULT_OK 返回, extra "image_path" 为图片文件路径(String).
 */
public class PhotoSelectActivity extends Activity implements View.OnClickListener {

	public static final String IMAGE_PATH = "image_path";

	/**
	 * Request codes that tell the camera and album replies apart in onActivityResult.
	 */
	private static final int REQUEST_CODE_CAMERA = 1;
	private static final int REQUEST_CODE_ALBUM = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photo);
		// 点击弹框以外的区域等同取消
		findViewById(R.id.rl_popup_photo_select).setOnClickListener(this);
		findViewById(R.id.btn_take_photo_from_camera).setOnClickListener(this);
		findViewById(R.id.btn_select_photo_from_album).setOnClickListener(this);
		findViewById(R.id.btn_cancel_select_photo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The background and cancel buttons fall to the else branch and finish without a result.
		int id = v.getId();
		if (id == R.id.btn_take_photo_from_camera) {
			startActivityForResult(CameraUtil.getCameraIntent(), REQUEST_CODE_CAMERA);
		} else if (id == R.id.btn_select_photo_from_album) {
			startActivityForResult(CameraUtil.getAlbumIntent(), REQUEST_CODE_ALBUM);
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or album leaves this page open for another try.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == REQUEST_CODE_CAMERA) {
			// The camera path comes from CameraUtil, not from data, so this branch does not depend
			// on data being non-null.
			path = CameraUtil.getRealFilePath();
		} else if (requestCode == REQUEST_CODE_ALBUM && data != null) {
			path = CameraUtil.getImagePathByUri(this, data);
		}
		// 没有拿到图片文件时留在本页, 可以重新选择
		if (!TextUtils.isEmpty(path) && new File(path).exists()) {
			Intent intent = new Intent();
			intent.putExtra(IMAGE_PATH, path);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
