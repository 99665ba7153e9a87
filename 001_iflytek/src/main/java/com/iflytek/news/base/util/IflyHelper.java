/*
 * Null-tolerant static helpers covering emptiness checks, file-name extraction from a download's
 * Content-Disposition header or url, and date and count formatting for display. They also do
 * JSON-style escaping, key-value string parsing, and queries to Android system services for the
 * process name, ringer mode and installed packages. Many helpers catch exceptions and fall back to
 * a default value, null or false instead of throwing. getFileName chains
 * extractDispositionFileName and getLastPathSegment, formatRelativeTime falls back to formatDate,
 * and parseKeyValueMap builds on isEmptyString and isEmptyArray.
 */
package com.iflytek.news.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * @Description: 普通工具类的一些扩展，全静态函数
 */
public final class IflyHelper {
    
    private static final String TAG = "IflyHelper";
    
    /**
     * Matches only the quoted form attachment; filename="name", with optional whitespace around
     * filename and the equals sign. Group 1 is the text between the quotes. An unquoted filename
     * or an inline disposition gives no match.
     */
    private static final Pattern DISPOSITION_PATTERN = Pattern
            .compile("attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"");
    
    /**
     * Checks if is empty collection.
     * 
     * @param sets
     *            the sets
     * @return true, if is empty collection
     */
    public static boolean isEmptyCollection(Collection<?> sets) {

        return sets == null || sets.isEmpty();
    }
    

    /**
     * Checks if is empty array.
     * 
     * @param array
     *            the array
     * @return true, if is empty array
     */
    public static <T> boolean isEmptyArray(T[] array) {

        return array == null || array.length == 0;
    }
    

    /**
     * Checks if is empty string.
     * 
     * @param s
     *            the s
     * @return true, if is empty string
     */
    public static boolean isEmptyString(String s) {

        return (s == null || s.length() <= 0);
    }
    
    /**
     * 获得缩放的padding值
     * 
     * @return padding值
     */
    public static int getScaledPadding(){

        // Scales 5 px at a 720 px-wide screen in proportion to the width from
        // NetworkUtils.getScreenWidth. For example, a 1080 px width gives 1080*5/720 = 7, since
        // integer division drops the .5.
        return NetworkUtils.getScreenWidth()* 5 /720;
    }
    

    /**
     * Parses the the content disposition header, in order to extract the file
     * name.
     * 
     * @param disposition
     * @return the file name stored in a content disposition, or null
     */
    private static String extractDispositionFileName(String disposition) {
        try {
            // The only shown caller, getFileName, checks for null before calling this.
            Matcher mtr = DISPOSITION_PATTERN.matcher(disposition);
            // find, not matches, is used, so the attachment clause may appear anywhere in the
            // header.
            if (mtr.find()) {
                return mtr.group(1);
            }
        } catch (IllegalStateException e) {
            // A matcher state error is logged and treated as no name found.
            NewsLog.debug(TAG, "parseContentDisposition exception", e);
        }
        return null;
    }

    private static String getLastPathSegment(String url) {
        String fileName = null;
        if (url != null) {
            int lastSlash = url.lastIndexOf('/');
            // A trailing slash or no slash at all gives null. For "a/b/", lastSlash is the last
            // index, so nothing follows it.
            if (lastSlash >= 0 && lastSlash < url.length() - 1) {
                fileName = url.substring(lastSlash + 1);
            }
        }

        return fileName;
    }
    
    /**
     * 从Content-Disposition或url中解析文件名
     */
    public static String getFileName(String url, String contentDisposition) {
        String fileName = null;
        if (contentDisposition != null) {
            fileName = extractDispositionFileName(contentDisposition);
            if (fileName != null) {
                // Adding 1 turns "no slash" (-1) into 0, so the name stays whole. "dir/file.txt"
                // is cut to "file.txt".
                int lastSlash = fileName.lastIndexOf('/') + 1;
                if (lastSlash > 0) {
                    fileName = fileName.substring(lastSlash);
                }
            }
        }

        if (fileName == null) {
            try {
                String decodedUrl = URLDecoder.decode(url, "UTF-8");
                int index = decodedUrl.indexOf("?");
                if (index >= 0) {
                    fileName = getLastPathSegment(decodedUrl.substring(0, index));
                } else {
                    fileName = getLastPathSegment(decodedUrl);
                }
            } catch (Exception e) {
                // If decoding throws, for example on a malformed % escape, the same
                // query-stripping and segment steps run on the raw url.
                int index = url.indexOf("?");
                if (index >= 0) {
                    fileName = getLastPathSegment(url.substring(0, index));
                } else {
                    fileName = getLastPathSegment(url);
                }
            }
        }
        return fileName;
    }
    
    /**
     * 生成UUID，失败时使用当前时间戳
     * 
     * @return 生成的UUID
     */
    public static String generateUuid() {
        String uuid;
        try {
            uuid = UUID.randomUUID().toString();
        } catch (Exception e) {
            // If random UUID generation throws, the current time in milliseconds is returned as
            // the id.
            uuid = String.valueOf(System.currentTimeMillis());
        }
        return uuid;
    }
    
    public static String formatDate(long timeStamp, String pattern) {
        // A null or empty pattern, or one SimpleDateFormat rejects, falls back to yyyy-MM-dd
        // HH:mm:ss. A new formatter is made per call, so no formatter instance is shared between
        // threads.
        if (isEmptyString(pattern)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(
                    timeStamp));

        } else {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINESE).format(new Date(timeStamp));
            } catch (Exception e) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).format(new Date(
                        timeStamp));
            }
        }
    }
    
    public static int parseIntOrDefault(String value, int dft) {
        try {
            // Null, empty, non-numeric or out-of-int-range input returns dft. "12" gives 12, while
            // "12a" gives dft.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return dft;
        }
    }
    
    
    /**
     * Json字符转义
     * @param sourceStr 
     * @return String 无论如何都不为空（字符串本身带"", ""空字符串也可以转义）
     */
    public static String escapeJsonChars(String sourceStr)
    {
        // Null input becomes "", so callers always get a non-null string.
        if (sourceStr == null)
        {
            NewsLog.info(TAG, "the input parameter of jsonCharFilter is null");
            return "";
        }
        
        NewsLog.info(TAG, "jsonCharFilter begin, sourceStr is " + sourceStr);
        
        StringBuilder destStr = new StringBuilder();
        for (int i = 0; i < sourceStr.length(); i++)
        {
            char c = sourceStr.charAt(i);

            // Backslash, both quote kinds, slash and the control characters \b \f \n \r \t are
            // each replaced by a backslash escape. Every other char is copied unchanged. "a/b"
            // becomes "a\/b".
            switch (c)
            {
            case '\\':
                destStr.append("\\\\");
                break;

            case '\'':
                destStr.append("\\\'");
                break;
            
            case '"':
                destStr.append("\\\"");
                break;

            case '/':
                destStr.append("\\/");
                break;

            case '\b':
                destStr.append("\\b");
                break;

            case '\f':
                destStr.append("\\f");
                break;

            case '\n':
                destStr.append("\\n");
                break;

            case '\r':
                destStr.append("\\r");
                break;

            case '\t':
                destStr.append("\\t");
                break;

            default:
                destStr.append(c);
                break;
            }

        }

        sourceStr = destStr.toString();
        NewsLog.info(TAG, "jsonCharFilter end, resultStr is " + sourceStr);
        return sourceStr;
    }
    
    /* 时间格式化成刚刚、x分钟前、x小时前、MM-dd HH:mm
     * @param timeStamp
     * @return
     */
    public static final String formatRelativeTime(long timeStamp) {
        // Zero or negative timestamps are treated as unknown and shown as an empty string.
        if (timeStamp <= 0) {
            return "";
        }

        // Under 60 s gives "刚刚", under an hour gives whole minutes, up to 14 hours inclusive gives
        // whole hours, and anything older gives MM-dd HH:mm. A 90-minute diff gives "1小时前" because
        // of integer division. A future timestamp gives a negative diff and so "刚刚". The 14-hour
        // product, 50,400,000 ms, fits in an int.
        long diff = System.currentTimeMillis() - timeStamp;
        if (diff < 60 * 1000) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000) {
            long minute = diff / (60 * 1000);
            return minute + "分钟前";
        }
        // 14个小时之内
        else if (diff <= 14 * 60 * 60 * 1000) {
            long hour = diff / (60 * 60 * 1000);
            return hour + "小时前";
        }

        return formatDate(timeStamp, "MM-dd HH:mm");
    }
    /**
     * 评论数缩减 
     * @param count
     * @return
     */
    public static final String formatCount(int count) {
        // Counts from 10000 up are shown in units of ten thousand with at most one decimal and a
        // "w" suffix. 12345 gives "1.2w" and 20000 gives "2w". Smaller or negative counts print
        // unchanged.
        if (count > 9999) {
            DecimalFormat format = new DecimalFormat("#.#");
            return format.format(count / 10000.0) + "w";
        }
        return String.valueOf(count);
    }

    /**
     *  将虚拟数组转为list
     * @param values
     * @return
     */
    public static <T>  List<T> asList(T... values) {
        // Always returns a new mutable list. A null varargs array gives an empty list rather than
        // null.
        List<T> list = new ArrayList<T>();
        if (values != null) {
            for (T t : values) {
                list.add(t);
            }
        }

        return list;
    }
    
    
    /**
     * 获取指定上下文的当前进程名
     * @return 没有获取到返回null
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The running processes are scanned for this process's pid; if it is not found, null is
        // returned.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }

        return null;
    }
    
    /**
     * 是否为铃声正常模式
     * 
     * @ returns true-铃声正常模式，false-非铃声正常模式
     */
    public static boolean isRingerNormalMode(Context context)
    {
        boolean ret = false;
    
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        // Silent, vibrate and any unrecognised mode all count as not normal.
        switch (audioManager.getRingerMode())
        {
            case AudioManager.RINGER_MODE_SILENT:
            case AudioManager.RINGER_MODE_VIBRATE:
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                ret = true;
                break;
            default:
                break;
        }
    
        NewsLog.debug(TAG, "isRingNormalMode() | " + ret);
    
        return ret;
    }
    
    /**
     * 打开Assets中的铃声文件
     * 
     * @param context
     * @param ringPath
     *            路径
     */
    public static void playAssetRing2(Context context, String ringPath)
    {
        NewsLog.debug(TAG, "playNoticeRing(), ringPath=" + ringPath);
    
        try
        {
            // The asset's descriptor is opened and closed at once. A missing asset shows up as an
            // IOException, which is only logged.
            context.getAssets().openFd(ringPath).close();
        }
        catch (IOException e)
        {
            NewsLog.debug(TAG, "playAssetRing()| error happened", e);
        }
    }
    
    /**
     * 将字符串解析为map
     * @param source
     * @param delimiter1 键值对之间的分隔符
     * @param delimiter2 键与值之间的分隔符
     * @return Map<String,String> 参数为空时返回null
     */
    public static Map<String, String> parseKeyValueMap(String source, String delimiter1,
            String delimiter2) {
        Map<String, String> map = null;
        // Returns null when any argument is null or empty; otherwise it returns a map, which may
        // be empty. Both delimiters go to String.split as regular expressions, so characters such
        // as | or . need escaping. Elements without delimiter2 are skipped, later duplicate keys
        // overwrite earlier ones, and parts past the second are dropped. "a=1&b=2=3&c" split on &
        // and = gives {a=1, b=2}.
        if (!isEmptyString(source) && !isEmptyString(delimiter1) && !isEmptyString(delimiter2)) {
            String[] elementArr = source.split(delimiter1);
            if (!isEmptyArray(elementArr)) {
                map = new HashMap<String, String>();
                for (String elementStr : elementArr) {
                    if (!isEmptyString(elementStr)) {
                        String[] itemArr = elementStr.split(delimiter2);
                        if (itemArr != null && itemArr.length >= 2) {
                            map.put(itemArr[0], itemArr[1]);
                        }
                    }
                }
            }
        }
        return map;
    }

    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        boolean exist = false;
        try {
            PackageManager pkgMgr = ctx.getPackageManager();
            // A missing package throws here; the catch below leaves the result false.
            PackageInfo info = pkgMgr.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);

            if (info != null) {
                exist = true;
            }
        } catch (Exception e) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug(TAG, "", e);
            }
        }

        return exist;
    }
}
