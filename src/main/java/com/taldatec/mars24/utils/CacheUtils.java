/*
 * Measures and clears the app's cache: the internal cache directory always, and the external cache
 * directory only while external storage is mounted. getCacheSize sums file lengths recursively and
 * formats the total with formatSize, while clearCache deletes both trees depth first.
 */
package com.taldatec.mars24.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) {
        long cache = getFolderSize(context.getCacheDir());
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize then hits the exception it
            // catches and adds 0.
            cache += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cache);
    }

    /**
     * 清除缓存
     * Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
     */
    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes children before their directory because a non-empty directory cannot be deleted. The
     * first failure stops the walk and returns false, leaving the remaining entries in place. The
     * directory passed in is deleted too, and a null dir counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteDir(new File(dir, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        if (dir == null) {
            return true;
        }
        return dir.delete();
    }

    /**
     * 递归求取目录文件大小
     */
    public static long getFolderSize(File f) {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            if (flist != null) {
                for (File aFlist : flist) {
                    if (aFlist.isDirectory()) {
                        size = size + getFolderSize(aFlist);
                    } else {
                        size = size + aFlist.length();
                   }
               }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Picks the largest unit in which the value is at least 1 and rounds half up to two places
     * from the value's decimal text: 1536 bytes gives '1.50KB' and 1572864 gives '1.50MB'.
     * Anything under 1024 bytes returns '0.00M'.
     */
    public static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.00M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
