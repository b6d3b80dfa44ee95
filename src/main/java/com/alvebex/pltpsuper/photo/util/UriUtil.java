/*
 * Converts between the file URIs that Universal Image Loader displays and plain file paths.
 * Addresses starting with http, which also covers https, are left alone or swapped for their disk
 * cache file. The list variants rewrite each element of the given list in place and return that
 * same list, or null for null input.
 */
package com.alvebex.pltpsuper.photo.util;

import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UriUtil {

    /**
     * 因为IMageLoader 不支持绝对路径 为了显示图片需要加上File://
     * 前缀
     */
    public static String getUriPath(String filepath) {
        String lastfilepath = filepath;

        if (!lastfilepath.startsWith("http")) {
            Uri uri = Uri.fromFile(new File(lastfilepath));
            lastfilepath = Uri.decode(uri.toString());
        }
        return lastfilepath;
    }

    public static String getFilePath(String uri) {
        Uri muri = Uri.parse(uri);
        return muri.getPath();
    }

    /**
     * 因为IMageLoader 不支持绝对路径 为了显示图片需要加上File://
     * 前缀
     */
    public static List<String> getUriPath(List<String> paths) {
        if (paths == null) {
            return null;
        } else {
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                String temp = paths.get(i);
                paths.set(i, getUriPath(temp));
            }
        }
        return paths;
    }

    /**
     * 加载的图片为网络FileUri 进行转换为本地路径
     */
    public static ArrayList<String> getFilePath(ArrayList<String> paths) {
        if (paths == null) {
            return null;
        } else {
            int size = paths.size();
            for (int i = 0; i < size; i++) {
                String temp = paths.get(i);
                if (temp.startsWith("http")) {
                    // An http entry is first replaced by its disk cache file path, then goes
                    // through getFilePath like the rest.
                    temp = ImageLoader.getInstance().getDiskCache().get(temp).toString();
                }
                paths.set(i, getFilePath(temp));
            }
        }
        return paths;
    }

    /**
     * 网络地址返回磁盘缓存中的本地文件路径, 其他路径原样返回
     */
    public static String getFileUrl(String filePath) {
        String actuallyPath = filePath;
        if (actuallyPath.startsWith("http")) {
            actuallyPath = ImageLoader.getInstance().getDiskCache().get(filePath).toString();
        }
        return actuallyPath;
    }

}
