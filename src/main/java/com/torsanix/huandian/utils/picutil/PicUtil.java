/*
 * Converts between files on disk and Base64 text using Base64.NO_WRAP, so encoded output contains
 * no line breaks. imageToBase64 reads a whole file into memory and encodes it. base64ToFile
 * decodes a string and writes the bytes to a path, replacing any existing file there. Both print
 * I/O errors and continue, and report failure only through a null result or false.
 */
package com.torsanix.huandian.utils.picutil;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 1.PicUtil 是base64Str和文件的转换类
 * 2.使用前，请求读写权限
 */
public class PicUtil {
    /**
     * 1.工具方法
     * 2.根据传入路径，生成base64字符串
     */
    public static String imageToBase64(String path) {
        String result = null;
        // A null or empty path returns null without touching the file system.
        if(TextUtils.isEmpty(path)){
            return  result;
        }
        FileInputStream is = null;
        byte[] bytes;
        try {
            is = new FileInputStream(path);
            bytes = new byte[is.available()];
            is.read(bytes);
            result = Base64.encodeToString(bytes,Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null here means either an empty path or an I/O failure while opening or reading.
        return result;
    }


    /**
     * 对外提供的工具类
     * 1、根据相应的Base64字符串，生成指定的文件。
     *
     * @param str：    base64字符串
     * @param savaPath：输出文件的路径，文件一般是包括后缀的完整路径
     *
     * @return  true:保存成功；false:保存失败
     */
    public static boolean base64ToFile(String str, String savaPath) {
        boolean flag = false;
        byte[] buffer = Base64.decode(str,Base64.NO_WRAP);
        for (int i = 0; i < buffer.length; ++i) {
            if (buffer[i] < 0) {// 调整异常数据
                buffer[i] += 256;
            }
        }
        OutputStream out;
        try {
            out = new FileOutputStream(savaPath);
            out.write(buffer);
            out.flush();
            out.close();
            // flag becomes true only after write, flush and close have all returned without an
            // exception.
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }


}
