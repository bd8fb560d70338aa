/*
 * Writes an input stream to a file after creating any missing parent directories. It also offers
 * helpers to delete a file, derive a parent path and test for a regular file. writeStream
 * overwrites while writeStreamAppend can append; both copy in 1 KB chunks and turn I/O failures
 * into RuntimeException.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作相关工具类
 */
public class FileUtils {

    /**
     * 删除文件
     *
     * @param file
     * @return
     */
    public static boolean deleteFile(File file) {
        return file.delete();
    }

    public static boolean writeStream(File file, InputStream inputStream) {
        return writeStreamAppend(file, inputStream, false);
    }

    public static boolean writeStreamAppend(File file, InputStream inputStream, boolean append) {
        OutputStream outputStream = null;
        try {
            // The result is not checked here; a missing directory then shows up as
            // FileNotFoundException from the FileOutputStream constructor.
            createParentDirs(file.getAbsolutePath());
            outputStream = new FileOutputStream(file, append);

            int n;
            byte[] buffer = new byte[1024];
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            outputStream.flush();
            return true;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException occurred. ", e);
        } catch (IOException e) {
            throw new RuntimeException("IOException occurred. ", e);
        } finally {
            // Both streams are closed only once the output stream was opened; if opening failed,
            // the caller still owns inputStream.
            if (outputStream != null) {
                try {
                    outputStream.close();
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
        }
    }

    /**
     * 获取上级路径
     *
     * @param filePath
     * @return
     */
    public static String getParentPath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // 'a/b/c.txt' gives 'a/b' and a bare 'c.txt' gives ''; null or empty input is returned
            // unchanged.
            int index = filePath.lastIndexOf(File.separator);

            // 没有分隔符时返回空字符串
            filePath = index == -1 ? "" : filePath.substring(0, index);

        }
        return filePath;
    }

    public static boolean createParentDirs(String filePath) {

        String parent = getParentPath(filePath);
        if (!TextUtils.isEmpty(parent)) {
            File parentPath = new File(parent);
            if (parentPath.exists() && parentPath.isDirectory()) {
                return true;
            } else {
                // mkdirs creates every missing level; false means it failed or the path had no
                // parent part.
                if (parentPath.mkdirs()) {
                    return true;
                }
            }
        }

        return false;
    }


    // 是否为文件
    public static boolean isFile(String filePath) {
        boolean result = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);

            if (file.exists() && file.isFile()) {
                result = true;
            }
        }
        return result;
    }
}
