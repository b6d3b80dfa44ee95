package com.alvebex.pltpsuper.photo.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 拍照和相册选图. 照片(及压缩后的图片、图片缓存)都放在 cameraDir 下.
 */
public class CameraUtil {

	/** 照片目录, 以 "/" 结尾 */
	public static String cameraDir = Environment.getExternalStorageDirectory().getPath()
			+ "/pltpsuper/camera/";

	/** 最近一次拍照的输出文件 */
	private static String lastCameraPath;

	private static final Random RANDOM = new Random();

	private static File ensureDir() {
		File dir = new File(cameraDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 新图片文件名
	 */
	public static String getRandomImageName() {
		ensureDir();
		String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		return "IMG_" + time + "_" + RANDOM.nextInt(10000) + ".jpg";
	}

	/**
	 * 拍照: 照片写到 cameraDir 下的新文件, 拍完后由 getRealFilePath() 取得路径
	 */
	public static Intent getCameraIntent() {
		File file = new File(ensureDir(), getRandomImageName());
		lastCameraPath = file.getPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		return intent;
	}

	/**
	 * 从相册选一张图片
	 */
	public static Intent getAlbumIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		return intent;
	}

	/**
	 * 最近一次拍照的照片路径
	 */
	public static String getRealFilePath() {
		return lastCameraPath;
	}

	/**
	 * 相册返回的图片的本地路径. 内容提供者不给出文件路径时, 把图片复制到 cameraDir 下再返回该副本的路径.
	 */
	public static String getImagePathByUri(Activity activity, Intent data) {
		Uri uri = data.getData();
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				String path = cursor.getString(0);
				if (path != null && new File(path).exists()) {
					return path;
				}
			}
		} catch (Exception e) {
			// 没有 DATA 列, 下面复制
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		File copy = new File(ensureDir(), getRandomImageName());
		InputStream in = null;
		OutputStream out = null;
		try {
			in = activity.getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(copy);
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			return copy.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
