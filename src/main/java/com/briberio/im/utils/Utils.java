/*
 * Collects static helpers: text measuring and formatting, conversion between plain ids and the
 * prefixed ids built by getTencentUserId and getTencentGroupId, default SharedPreferences access,
 * keyboard and clipboard actions, cache sizing and deletion, time formatting from epoch seconds,
 * and mapping request errors to toasts. The id helpers chain together: compareIdentify and
 * containSelf both normalise through getTencentUserId, so a bare id and its prefixed form compare
 * equal. Every preference method goes through getSharedPreference, which falls back to the
 * application context when given null. Two static timestamps back the double-press and fast-click
 * checks.
 */
package com.briberio.im.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.basic.MyApplication;
import com.briberio.im.common.Constant;
import com.briberio.im.tencent.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;

public class Utils {

    /**
     * Counts characters below code point 256 as 1 and all others as 2, so "ab中" gives 4; it steps
     * by char index, so a character outside the Basic Multilingual Plane adds 2 for each of its
     * two UTF-16 units.
     */
    public static int getWordCount(String s) {

        int length = 0;
        for (int i = 0; i < s.length(); i++) {
            int ascii = Character.codePointAt(s, i);
            if (ascii >= 0 && ascii <= 255)
                length++;
            else
                length += 2;

        }
        return length;

    }

    /**
     * Exact, case-sensitive match against the configured system service list; null or empty input
     * is never a service account.
     */
    public static boolean isServiceAccount(String identifier){
        if (TextUtils.isEmpty(identifier)){
            return false;
        }
        for (String key : Constant.INSTANCE.getSYSTEM_SERVICE()){
            if (key.equals(identifier)){
                return true;
            }
        }
        return false;
    }

    /**
     * Copies as plain text with no label and confirms with a toast; empty text is ignored, and
     * nothing is copied or toasted when no clipboard service is available.
     */
    public static void copyText(Context context, String text){
        if (TextUtils.isEmpty(text)){
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null){
            ClipData clipData = ClipData.newPlainText(null, text);
            clipboardManager.setPrimaryClip(clipData);
            ZZToast.showOk("复制成功");
        }
    }

    /**
     * Removes every occurrence of the user prefix wherever it appears; other input, including
     * null, is returned unchanged.
     */
    public static String getServiceUserId(String tencentId){
        if (tencentId != null && tencentId.contains("tj_user_jiuzumao_customer_pro_v1_")){
            return tencentId.replace("tj_user_jiuzumao_customer_pro_v1_", "");
        }
        return tencentId;
    }

    /**
     * Adds the user prefix unless it already appears anywhere in the id, so a second call changes
     * nothing; a null id becomes the prefix followed by the text null.
     */
    public static String getTencentUserId(String userId){
        if (userId != null && userId.contains("tj_user_jiuzumao_customer_pro_v1_")){
            return userId;
        }
        return "tj_user_jiuzumao_customer_pro_v1_" + userId;
    }

    /**
     * Group counterpart of getServiceUserId, working with the group prefix.
     */
    public static String getServiceGroupId(String tencentId){
        if (tencentId != null && tencentId.contains("tj_group_jiuzumao_customer_pro_v1_")){
            return tencentId.replace("tj_group_jiuzumao_customer_pro_v1_", "");
        }
        return tencentId;
    }

    /**
     * Group counterpart of getTencentUserId; a null id likewise yields the prefix followed by
     * null.
     */
    public static String getTencentGroupId(String groupId){
        if (groupId != null && groupId.contains("tj_group_jiuzumao_customer_pro_v1_")){
            return groupId;
        }
        return "tj_group_jiuzumao_customer_pro_v1_" + groupId;
    }

    // 比较两个id是否相等
    public static boolean compareIdentify(String id1, String id2){
        // 将两个id都转换成腾讯id
        return getTencentUserId(id1).equals(getTencentUserId(id2));
    }

    /**
     * A null value is stored as an empty string; commit writes synchronously and returns whether
     * the write succeeded, unlike the apply-based methods below.
     */
    public static boolean putString(Context context, String key, String value) {
        if (value == null) {
            value = "";
        }
        SharedPreferences.Editor sp = getSharedPreference(context).edit();
        sp.putString(key, value);
        return sp.commit();
    }

    /**
     * apply clears every key of the default preferences file asynchronously and reports no result.
     */
    public static void clearSharedPreferences(Context context){
        SharedPreferences.Editor sp = getSharedPreference(context).edit();
        sp.clear();
        sp.apply();
    }

    /**
     * With a null context it recurses once with the application from the utilcode library, so
     * callers may pass null.
     */
    private static SharedPreferences getSharedPreference(Context context) {
        if (context == null) {
            return getSharedPreference(com.blankj.utilcode.util.Utils.getApp());
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * getString and getValue do the same lookup and return an empty string for a missing key.
     */
    public static String getString(Context context, String key) {
        return getSharedPreference(context).getString(key, "");
    }

    public static String getValue(Context context, String key) {
        return getSharedPreference(context).getString(key, "");
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor sp = getSharedPreference(context).edit();
        sp.putInt(key, value);
        return sp.commit();
    }

    public static long getLong(Context context, String key, long def) {
        return getSharedPreference(context).getLong(key, def);
    }

    public static boolean putLong(Context context, String key, Long l) {
        SharedPreferences.Editor sp = getSharedPreference(context).edit();
        sp.putLong(key, l);
        return sp.commit();
    }

    /**
     * Missing keys read as 0 here and as false in getBooleanValue.
     */
    public static int getIntValue(Context context, String key) {
        return getSharedPreference(context).getInt(key, 0);
    }

    public static Boolean getBooleanValue(Context context, String key) {
        return getSharedPreference(context).getBoolean(key, false);
    }

    /**
     * Uses apply, so the write is asynchronous and the method cannot report failure.
     */
    public static void putBooleanValue(Context context, String key, boolean value) {
        SharedPreferences.Editor sp = getSharedPreference(context).edit();
        sp.putBoolean(key, value);
        sp.apply();
    }

    /**
     * Maps null and the literal text null in any case, e.g. "NULL", to an empty string; anything
     * else, including blank text, is returned as is.
     */
    public static String getStringValue(String text) {


        if (text != null && !text.equalsIgnoreCase("null")) {
            return text;
        }

        return "";
    }

    /**
     * Unlike TextUtils.isEmpty, whitespace-only text such as "  " also counts as empty.
     */
    public static boolean isEmpty(String text) {
        if (text == null) {
            return true;
        }

        if (text.length() == 0) {
            return true;
        }

        if (text.trim().length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * Hides the view for null, empty or literal null text; whitespace-only text is still shown.
     */
    public static void showStringValue(TextView textView, String s) {
        if ((s == null) || (s.equalsIgnoreCase("null")) || (s.length() == 0)) {
            textView.setVisibility(View.GONE);
            textView.setText("");
        } else {
            textView.setText(s);
            textView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * When nothing has focus, a new View built from the activity supplies the window token passed
     * to hideSoftInputFromWindow.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * The field is made focusable and given focus before the keyboard is requested for it.
     */
    public static void showSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * A null intent or null context is ignored, which processQrCode depends on when a QR type
     * matches no screen.
     */
    public static void startActivity(Context context, Intent intent){
        if (intent != null && context != null){
            context.startActivity(intent);
        }
    }

    /**
     * Time of the last press that returned false in isCloseActivity; it starts at 0, so the first
     * call returns false.
     */
    public static long finish_activity = 0;

    /**
     * Two-press check: a call returns false and stores the time, and a second call within 2000 ms
     * returns true without updating it; presses at 0 ms and 1500 ms give false then true, while 0
     * ms and 2500 ms give false twice.
     */
    public static boolean isCloseActivity() {
        long currentTime = System.currentTimeMillis();
        long result = currentTime - finish_activity;
        if (result < 2000) {
            return true;
        } else {
            finish_activity = currentTime;
            return false;
        }
    }

    /**
     * Sums the app cache directory and, if it exists, the directory from FileUtil.getCacheDir,
     * then formats the total with getFormatSize.
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        File file = new File(FileUtil.getCacheDir());
        if (file.exists()){
            cacheSize +=getFolderSize(file);
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     * @param context
     */
    public static void clearAllCache(Context context) {
        // The app cache directory is deleted along with its contents, whereas for the FileUtil
        // cache directory only its entries are deleted and the folder itself stays.
        deleteDir(context.getCacheDir());
        File file = new File(FileUtil.getCacheDir());
        if (file.exists() && file.isDirectory()){
            String[] children = file.list();
            if (children != null){
                for (int i = 0; i < children.length; i++){
                    deleteDir(new File(file, children[i]));
                }
            }
        }
    }

    /**
     * Deletes depth first and stops at the first child that cannot be deleted, returning false and
     * leaving the rest in place; a plain file is deleted directly.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null){
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    // 递归计算目录大小
    public static long getFolderSize(File file) throws Exception {
        // Recurses into subdirectories and adds file lengths; any exception, such as listFiles
        // returning null for an unreadable or non-directory path, is logged and the sum so far is
        // returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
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
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Units step by 1024 and values are rounded half-up to two decimals; below 1024 bytes the
        // result is 0M, while 1536 bytes gives kiloByte 1.5 and megaByte below 1, so "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0M";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result = new BigDecimal(teraBytes);
        return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * Splits on commas without trimming; empty input gives an empty list, and split drops trailing
     * empty pieces, so "a,,b," yields a, an empty string and b.
     */
    public static ArrayList<String> strToList(String idlist) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(idlist)) {
            return list;
        }
        if (!idlist.contains(",")) {
            list.add(idlist);
            return list;
        }
        Collections.addAll(list, idlist.split(","));
        return list;
    }

    /**
     * Joins at most the last three entries in reverse order: a,b,c,d gives "d,c,b" because the
     * loop breaks before a third comma, while with fewer entries a trailing comma remains, so a,b
     * gives "b,a,".
     */
    public static String listToString(List<String> list){
        StringBuilder builder = new StringBuilder();
        int size = 0;
        for (int i = list.size() - 1; i > -1; i --){
            if (size < 3){
                builder.append(list.get(i));
                size ++;
                if (size == 3){
                    break;
                }
                builder.append(",");
            }else {
                break;
            }
        }
        return builder.toString();
    }

    /**
     * Joins all entries in order with commas and no trailing separator; an empty list gives an
     * empty string.
     */
    public static String listToStringAll(List<String> list){
        StringBuilder builder = new StringBuilder();
        for (String s : list){
            if (builder.length() != 0){
                builder.append(",");
            }
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * identifiers is a comma-separated list, and each entry is compared through compareIdentify,
     * so bare and prefixed forms of the same user match.
     */
    public static boolean containSelf(String userId, String identifiers){
        if (TextUtils.isEmpty(identifiers) || TextUtils.isEmpty(userId)){
            return false;
        }
        String[] identifierList = identifiers.split(",");
        for (String identifier : identifierList){
            if (Utils.compareIdentify(userId, identifier)){
                return true;
            }
        }
        return false;
    }

    /**
     * Takes epoch seconds; 0 means no time and yields an empty string.
     */
    public static String getTimeStr(long time){
        if (time == 0){
            return "";
        }
        Calendar m = Calendar.getInstance();
        m.setTimeInMillis(time * 1000);  //设置时间单位为秒，故乘以1000
        Date da = m.getTime();

        Calendar mNow = Calendar.getInstance();
        /// 先判断是否超过当前日期的最迟时间24：00
        mNow.set(Calendar.HOUR_OF_DAY, 23);
        mNow.set(Calendar.MINUTE, 59);
        // mNow is now today at 23:59 with seconds kept from the current time; any later time is
        // shown as a full date.
        if (mNow.before(m)){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            return simpleDateFormat.format(da);
        }else {
            // 判断是否是今天
            mNow.set(Calendar.HOUR_OF_DAY, 0);
            mNow.set(Calendar.MINUTE, 0);
            mNow.set(Calendar.SECOND, 0);
            mNow.set(Calendar.MILLISECOND, 0);
            // mNow is now midnight today, so a time after it is today and is shown as hour and
            // minute.
            if (mNow.before(m)){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                return simpleDateFormat.format(da);
            }else {
                // 判断是否是昨天
                mNow.add(Calendar.DATE, -1);
                // After stepping back one day mNow is yesterday's midnight, and a time after it
                // reads as yesterday.
                if (mNow.before(m)){
                    return "昨天 ";
                }else {
                    // 判断是否是前天
                    mNow.add(Calendar.DATE, -1);
                    if (mNow.before(m)){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
                        // For a time on the day before yesterday, the time's day of month is
                        // written into mNow and the weekday name of that date is returned.
                        mNow.set(Calendar.DATE, Integer.parseInt(simpleDateFormat.format(da)));
                        switch (mNow.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.SUNDAY:
                                return "星期日";
                            case Calendar.MONDAY:
                                return "星期一";
                            case Calendar.TUESDAY:
                                return "星期二";
                            case Calendar.WEDNESDAY:
                                return "星期三";
                            case Calendar.THURSDAY:
                                return "星期四";
                            case Calendar.FRIDAY:
                                return "星期五";
                            case Calendar.SATURDAY:
                                return "星期六";
                            default:
                                return "前天 ";
                        }
                    }else {
                        // 更早的时间显示完整日期
                        mNow.set(Calendar.DATE, 1);
                        mNow.set(Calendar.MONTH, Calendar.JANUARY);
                        // Times earlier than the day before yesterday get the full date.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        return simpleDateFormat.format(da);
                    }
                }
            }
        }
    }

    /**
     * Chat variant, also in epoch seconds: a time that is not before now gets a date with no clock
     * time, and past times get the hour today, yesterday with the hour, month and day within the
     * year, or a full date with the hour.
     */
    public static String getChatTimeStr(long time){
        if (time == 0){
            return "";
        }
        Calendar m = Calendar.getInstance();
        m.setTimeInMillis(time * 1000);  //设置时间单位为秒，故乘以1000
        Date da = m.getTime();

        Calendar mNow = Calendar.getInstance();
        /// 先判断是否超过当前时间
        if (mNow.after(m)){
            // 判断是否是今天
            mNow.set(Calendar.HOUR_OF_DAY, 0);
            mNow.set(Calendar.MINUTE, 0);
            mNow.set(Calendar.SECOND, 0);
            mNow.set(Calendar.MILLISECOND, 0);
            if (mNow.before(m)){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                return simpleDateFormat.format(da);
            }else {
                // 判断是否是昨天
                mNow.add(Calendar.DATE, -1);
                if (mNow.before(m)){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    return "昨天 " + simpleDateFormat.format(da);
                }else {
                    // 判断是否是本年内
                    mNow.set(Calendar.DATE, 1);
                    mNow.set(Calendar.MONTH, Calendar.JANUARY);
                    if (mNow.before(m)){
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月dd日 HH:mm");
                        return simpleDateFormat.format(da);
                    }else {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        return simpleDateFormat.format(da);
                    }
                }
            }
        }else {
            // Times at or after the current instant show only the date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            return simpleDateFormat.format(da);
        }
    }

    /**
     * 1970 秒 转时间
     * type    1: yyyy-MM-dd  包含年月日
     *         2、5: yyyy-MM-dd HH:mm  包含年月日时分
     *         4: yyyy年MM月dd日
     *         其他: yyyy-MM-dd HH:mm:ss  包含年月日时间
     * @return date
     */
    public static String stampToDate(long time, int type) {
        // Seconds are scaled to milliseconds; type 3 and any unlisted type fall through to the
        // full format with seconds.
        long lt = time;
        lt = lt * 1000;
        SimpleDateFormat simpleDateFormat;
        if (type == 1) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else if (type == 2 || type == 5) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        } else if (type == 4) {
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        } else{
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        return simpleDateFormat.format(new Date(lt));
    }

    /**
     * 给定时间和当前时间比较，相差超过一天则返回true，否则返回false
     * @param time
     * @return
     */
    public static boolean getFromTime(long time){
        // Needs strictly more than 86,400,000 ms; a time exactly one day ago, or in the future,
        // gives false.
        long currentTimeMillis = System.currentTimeMillis();
        long lt = time * 1000;
        return (currentTimeMillis - lt) > 24 * 60 * 60 * 1000;
    }

    //错误码判断
    public static void showErrorMessage(Throwable e) {
        // The loading dialog is cancelled on every call, even when e is null.
        LoadingDialogUtil.cancel();
        if (e == null) {
            return;
        }
        e.printStackTrace();
        String msg = e.getMessage();
        if (msg == null) {
            return;
        }
        // Order matters: a message containing 404 produces no toast, and the exact text 0000 is
        // checked before the network rules.
        if (msg.contains("404")) {
            return;
        }
        if ("0000".equals(msg)) {
            ZZToast.showError("登录失败，请用短信验证重新登录");
            return;
        }

        // Timeouts, connection failures and HTTP errors, a message containing 306091, and lost
        // connectivity all share one network toast.
        if (e instanceof SocketTimeoutException || e instanceof ConnectException
                || e instanceof HttpException || msg.contains("timeout") || msg.contains("Timeout")) {
            ZZToast.showError("网络错误，请稍候再试。");
        } else if (msg.contains("306091")) {
            ZZToast.showError("网络错误，请稍候再试。");
        } else if (!NetworkUtils.isConnected()) {
            ZZToast.showError("网络错误，请稍候再试。");
        } else if (msg.contains("IllegalStateException")) {
            // Messages mentioning IllegalStateException are dropped without a toast.
            return;
        } else if (msg.contains(",")) {
            // A message "text,200" shows only text; any other comma message, such as "a,b,c" or
            // "a,500", is shown whole.
            String[] listMsg = msg.split(",");
            if (listMsg.length == 2 && listMsg[1].equalsIgnoreCase("200")) {
                ZZToast.showInfo(listMsg[0]);
            } else {
                ZZToast.showInfo(msg);
            }
        } else {
            ZZToast.showInfo(msg);
        }
    }

    //处理毫米级时间用法 1461727636000
    public static String subsTime (String time) {
        // Drops the last three characters, turning millisecond text into second text; strings
        // shorter than four characters come back unchanged.
        if(time.length() < 4) {
            return time;
        }
        return time.substring(0, time.length() - 3);
    }

    public static String strFormat(String str) {
        // Only a quote entity preceded by a space matches, and the space is consumed. &amp; is
        // decoded before &lt;, so "&amp;lt;" ends as "<".
        str = str.replace(" &quot;", "\"");
        str = str.replace("&amp;", "&");
        str = str.replace("&lt;", "<");
        str = str.replace("&gt;", ">");
        str = str.replace("&nbsp;", " ");
        str = str.replace("&copy;", "©");// 版权
        return str;
    }

    /**
     * Shared by isFastClick and isFastNet, so an accepted call to either restarts the 500 ms
     * window for both.
     */
    private static long lastClickTime;
    /**
     * Returns true for a call within 500 ms of the last accepted one without moving the window;
     * synchronized on the class so concurrent callers share one timestamp.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    public synchronized static boolean isFastNet() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Removes every space, not only those at the ends, so " a b " becomes "ab"; tabs and other
     * whitespace stay, and null or empty input comes back as given.
     */
    public static String trim(String str) {
        if (TextUtils.isEmpty(str)){
            return str;
        }
        return str.replaceAll(" ", "");
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive values: 10 dp at
     * density 2.75 gives 27.5 + 0.5, so 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Lines are joined without line breaks; on an IOException the error is logged and whatever was
     * read so far, possibly nothing, is returned.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Resolves the default handler of the HOME intent, returning null when there is no activity
     * info or no default is chosen.
     */
    public static String getLauncherPackageName() {
        Context context = MyApplication.getInstance();

        // 桌面应用程序包名
        String launcherPackageName = "";

        // 获取“设备上的哪几个应用的home界面属性匹配”
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo mainResolveInfo = context.getPackageManager().resolveActivity(mainIntent, 0);
        // ResolveInfo对象里保存着有关Activity的信息
        if (mainResolveInfo.activityInfo == null) {
            return null;
        }
        // 包名为 "android" 表示未选定默认桌面
        if (mainResolveInfo.activityInfo.packageName.equals("android")) {
            return null;
        } else {
            launcherPackageName = mainResolveInfo.activityInfo.packageName;
        }

        return launcherPackageName;
    }

    /**
     * 判断网络连接是否已开
     */
    public static boolean isConnected(Context context) {

        // Stays false when there is no connectivity service or no active network.
        boolean bisConnFlag = false;
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager != null) {
            NetworkInfo network = conManager.getActiveNetworkInfo();
            if (network != null) {
                bisConnFlag = network.isConnected();
            }
        }
        return bisConnFlag;
    }

    /**
     * 加载视频截图: the frame at the given time (ms) of the video url.
     */
    public static void loadVideoScreenshot(Context context, String url, android.widget.ImageView imageView, long frameTimeMs) {
        // Glide's frameOf takes microseconds, hence frameTimeMs * 1000.
        com.bumptech.glide.Glide.with(context)
                .setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.frameOf(frameTimeMs * 1000))
                .load(url)
                .into(imageView);
    }
}
