package com.alvebex.pltpsuper.photo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩
 */
public class BitmapUtil {

	/**
	 * 降低 JPEG 质量直到不超过 maxSizeKb(最低质量 10), 返回压缩后的图片
	 */
	public static Bitmap compressImage(Bitmap image, int maxSizeKb) {
		if (image == null) {
			return null;
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int quality = 100;
		image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		while (baos.size() / 1024 > maxSizeKb && quality > 10) {
			quality -= 10;
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		}
		byte[] bytes = baos.toByteArray();
		Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		return result != null ? result : image;
	}
}
