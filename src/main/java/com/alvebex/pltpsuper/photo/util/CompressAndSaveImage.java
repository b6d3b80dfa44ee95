/*
 * Loads an image synchronously through ImageLoader, passes it through BitmapUtil.compressImage
 * with the given maxsize, and writes it as a JPEG at quality 90, returning the path written. A
 * source already inside CameraUtil.cameraDir is overwritten at its own file path. Any other source
 * goes to a new, randomly named file in that directory.
 */
package com.alvebex.pltpsuper.photo.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;

public class CompressAndSaveImage {
    /**
     * 针对数据上传任务的 图片保存封装
     */
    public static String compressAndSaveImage(String Uri, int maxsize) {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(Uri);
        bitmap = BitmapUtil.compressImage(bitmap, maxsize);
        return savetoFile(Uri, bitmap);
    }

    public static String savetoFile(String Uri, Bitmap bitmap) {
        String fileuri = Uri;
        try {
            File file = null;
            if (Uri.contains(CameraUtil.cameraDir)) {
                fileuri = UriUtil.getFilePath(Uri);
                file = new File(fileuri);
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws.
                    fos.close();
                }
            } else {
                // 保存到相机目录下的新文件
                String newPath = CameraUtil.cameraDir + CameraUtil.getRandomImageName();
                file = new File(newPath);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            }
            // On an exception this line is skipped, so the result is the original string in the
            // second branch, or the path from getFilePath if the first branch failed after
            // converting.
            fileuri = file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileuri;
    }
}
