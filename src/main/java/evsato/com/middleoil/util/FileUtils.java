/*
 * Measures and formats file or folder sizes and empties folders. formatFolderSize sums bytes with
 * getFolderSize and hands the total to formatSize. formatSize picks the largest unit whose value
 * is at least 1 and rounds half up to two decimals.
 */
package evsato.com.middleoil.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 对文件的操作
 */
public class FileUtils {
    /**
     * 格式化文件或文件夹大小
     */
    public static String formatSize(double fileS) {
        double size = fileS / 1024; // 单位变为KB
        double size2 = size / 1024; // 单位变为MB
        double size3 = size2 /1024; // 单位变为GB
        double size4 = size3 /1024; // 单位变为TB
        String result = "";
        // Zero returns only the number's text, "0.0". Sizes under 1024 bytes give text such as
        // "512.0Byte", with no rounding.
        if (size == 0) {
            result += fileS;
        } else if (size < 1) {
            result += fileS + "Byte";
        } else if (size2 < 1) {
            // Example: 1536 bytes gives size 1.5 and size2 below 1, so the result is "1.50KB".
            BigDecimal bigDecimal = new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString()+"KB";
        } else if (size3 < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(size2)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString()+"MB";
        } else if (size4 < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(size3)).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString()+"GB";
        } else {
            // From 1024 TB upward, the BigDecimal is built from the double itself rather than from
            // its printed text.
            BigDecimal bigDecimal = new BigDecimal(size4).setScale(2, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.toPlainString()+"TB";
        }
        return result;
    }

    /**
     * 获取文件或文件夹大小，返回字符串
     * @param file
     * @return
     */
    public static String formatFolderSize(File file){
        return formatSize(getFolderSize(file));
    }

    /**
     * 获取文件或文件夹大小，返回 long
     * @param file
     * @return
     */
    public static long getFolderSize(File file) {
        // A plain file gives its own length. A folder recurses into subdirectories and sums file
        // lengths; any exception stops the walk and returns the total counted so far.
        long size = 0;
        if (file.isFile()) {
            return file.length();
        }
        try {
            // A missing path is not a file and lists as null, so the length access throws and 0 is
            // returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除文件夹中的文件
     *
     * @param file
     */
    private static void deleteFilesIn(File file) {
        if (file != null &&
                file.exists() &&
                file.isDirectory()) {
            File[] files = file.listFiles();
            // Only direct children are deleted; File.delete leaves non-empty subfolders in place.
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * 清空文件夹
     * @param folderPath
     */
    public static void clearFolder(String folderPath){
        // Paths that do not exist or that name a plain file are left untouched.
        File folder = new File(folderPath);
        deleteFilesIn(folder);
    }
}
