/*
 * Static helpers used across the app: dip-to-pixel conversion, JSON and QR-text parsing, money and
 * date formatting, toasts, a dial-confirmation dialog, login state kept through PrefsUtil, and
 * device queries for version, network type, IP address and screen metrics. Methods that read
 * app-wide state go through BaseApplication.getAppContext() or getInstance(), so they can only run
 * once the application object exists. logout and isLoggedIn share the "login", "user_id" and
 * "account_name" preference keys. The two dial dialogs wire CommonDialog buttons to the listener
 * classes in this package. Many helpers catch failures and return a fallback value instead of
 * throwing.
 */
package com.lanbedor.mobsite.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.domain.QrResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {

    /**
     * 将dip转换为px
     */
    public static int dipToPx(final Context context, final float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 7 dip
        // at density 1.5 is 10.5, plus 0.5 gives 11 rather than 10.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * 将dip转换为px
     */
    public static int dipToPxInt(final Context context, final int dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Unlike dipToPx this truncates, so 7 dip at density 1.5 gives 10, not 11.
        return (int) (dip * scale);
    }

    /**
     * 解析Json对象，放置出现NullPointException异常
     */
    public static <T> T parseJson(final Class<T> cls, final byte[] jsonBytes) {
        // Null or empty input returns null without calling the parser.
        if (jsonBytes == null || jsonBytes.length == 0) {
            return null;
        }
        String r = "";
        try {
            r = new String(jsonBytes, "utf-8");
        } catch (final UnsupportedEncodingException e) {
            // 什么都不做，不会影响程序
        }
        T data = null;
        try {
            // Any parse error is swallowed, so callers get null for both missing and malformed
            // JSON and must null-check the result.
            data = JSON.parseObject(r, cls);
        } catch (final Exception e) {
            // 解析失败不做处理
        }
        return data;
    }

    public static String getAppVersionName() {
        // Returned unchanged when the package lookup throws NameNotFoundException.
        String versionName = "0";
        final PackageManager pm = BaseApplication.getAppContext()
                .getPackageManager();
        try {
            final PackageInfo pi = pm.getPackageInfo(BaseApplication.getAppContext()
                    .getPackageName(), 0);
            versionName = pi.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 时间格式化方法，把时间转化成为字符串
     */
    public static String formatDateTime(final long dateline) {
        // dateline is epoch milliseconds and is rendered in the device's default time zone, so the
        // same value gives different text on devices in different zones.
        final Date date = new Date(dateline);
        String dateTime = "";
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            dateTime = sdf.format(date);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 时间格式化为字符串
     */
    @SuppressLint("SimpleDateFormat")
	public static String formatTime(final long dateline, final String format) {
        final SimpleDateFormat sdf = new SimpleDateFormat(
                format);
        // A dateline of zero or less counts as missing and the current time is formatted instead;
        // format must be a valid SimpleDateFormat pattern or the constructor throws.
        return dateline > 0 ? sdf.format(new Date(dateline)) : sdf
                .format(new Date());
    }

    /**
     * 转换成为以元展示的String
     */
    public static String formatYuan(final Long yuan) {
        // Null input and any exception from MoneyUtils.formatYuan both leave this fallback text,
        // so callers always get a string ending in the yuan sign.
        String text = "0.0元";
        try {
            if (yuan == null) {
                text = "0.0元";
            } else {
                text = MoneyUtils.formatYuan(yuan) + "元";
            }
        } catch (final Exception e) {
        }
        return text;
    }

    /**
     * 把Map 中的元素链接成String
     */
    public static String joinMap(final Map<String, String> map, final String spliter) {
        // A null or empty map gives an empty string.
        if (map == null || map.size() == 0) {
            return "";
        }
        @SuppressWarnings("rawtypes")
		final
        Iterator entries = map.entrySet().iterator();
		final
        StringBuffer sb = new StringBuffer();
        while (entries.hasNext()) {
            @SuppressWarnings("unchecked")
			final
            Map.Entry<String, String> entry = (Map.Entry<String, String>) entries
                    .next();
            // Each entry is written as key, a full-width colon, value, then the separator, so the
            // result always ends with a trailing separator: a=1 and b=2 with ";" give a：1;b：2; in
            // the map's iteration order.
            sb.append(entry.getKey() + "：" + entry.getValue() + spliter);
        }
        return sb.toString();
    }

    /**
     * The resource id is resolved against the application context, so it must name a string
     * resource; the same 2000 argument as showToast is passed to ToastUtil.
     */
    public static void showToastRes(final int resId) {
        ToastUtil.show(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(
                resId), 2000);
    }

    /**
     * 展示拨号界面
     */
    public static void showCallDialog(final Context context, final String shopTel) {
        // The left button dials at once through DialPhoneListener and then dismisses; the right
        // button only dismisses. Back-press or outside-touch dismissal is allowed by
        // setCancelable(true).
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setCenteredMessage("是否立即拨打电话？");
        dialog.setLeftButtonText("拨号");
        dialog.setRightButtonText("取消");

        dialog.getRightButton().setOnClickListener(new DialogDismissListener(dialog));
        dialog.getLeftButton().setOnClickListener(new DialPhoneListener(context, shopTel, dialog));
        dialog.setCancelable(true);
        dialog.show();
    }


    /**
     * Uses the application context, so it can be called without an activity; content is passed to
     * ToastUtil unchanged.
     */
    public static void showToast(final String content) {
        ToastUtil.show(BaseApplication.getAppContext(), content, 2000);
    }

    /**
     * 退出登录
     */
    public static boolean logout(final Context context) {
        // Resets every session preference to its logged-out value, broadcasts the loginOut action
        // so registered receivers can react, then zeroes the counters on the BaseApplication
        // singleton. Returns false only if a step throws; steps already done are not undone.
        boolean isLogoutSuccess = true;
        try {
            // login, user_id and account_name must all be cleared, because isLoggedIn treats any
            // one of them as proof of a login.
            PrefsUtil.putBoolean("login", false);
            PrefsUtil.putString("user_id", "");
            PrefsUtil.putString("account_name", "");
            PrefsUtil.putString("user_type", "");
            PrefsUtil.putString("isShowedTitle", "");
            PrefsUtil.putBoolean("isAuthedUser", false);
            PrefsUtil.putBoolean("isSeller", false);
            // Unlike the other boolean flags, this one is reset to true.
            PrefsUtil.putBoolean("key_isneedinit_paypasswd", true);
            PrefsUtil.putString("sellerType", "");
            PrefsUtil.putString("key_shop_id", "");
            PrefsUtil.putString("real_name", "");
            PrefsUtil.putString("user_mobile", "");

            // Sent after the preferences are cleared, so receivers that read them see the
            // logged-out values.
            final Intent intentLogout = new Intent("com.lanbedor.mobsite.action.loginOut");
            context.sendBroadcast(intentLogout);
            final BaseApplication application = BaseApplication.getInstance();
            application.sessionCounter = 0;
            application.userCounter = 0;
            application.cartCount = 0;
        } catch (final Exception ex) {
            isLogoutSuccess = false;
        }
        return isLogoutSuccess;
    }

    /**
     * 将Bitmap转化成为字节数据保持jpeg格式
     */
    public static byte[] bitmapToJpegBytes(final Bitmap bitmap) {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting; JPEG has no alpha channel, so any transparency
        // in the bitmap is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 获取应用版本号
     */
    public static int getAppVersionCode() {
        // Stays 0 when the package lookup throws NameNotFoundException.
        int versionCode = 0;
        final PackageManager pm = BaseApplication.getAppContext()
                .getPackageManager();
        try {
            final PackageInfo pi = pm.getPackageInfo(BaseApplication.getAppContext()
                    .getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取状态颜色
     */
    public static int getStatusColor(final Context mContext, final int status) {
        // Any status outside 1 to 6 keeps this green default; 3 and 4 map to the same green, and 5
        // and 6 both map to black.
        int color = mContext.getResources()
                .getColor(R.color.seller_common_green_font);
        switch (status) {
            case 1:
                color = mContext.getResources().getColor(
                        R.color.seller_orange_font);
                break;
            case 2:
                color = mContext.getResources().getColor(R.color.seller_red_font);
                break;
            case 3:
                color = mContext.getResources().getColor(
                        R.color.seller_common_green_font);
                break;
            case 4:
                color = mContext.getResources().getColor(
                        R.color.seller_common_green_font);
                break;
            case 5:
                color = mContext.getResources().getColor(
                        R.color.seller_common_black_font);
                break;
            case 6:
                color = mContext.getResources().getColor(
                        R.color.seller_common_black_font);
                break;
            default:
                break;
        }

        return color;
    }

    /**
     * 展示拨号界面
     */
    public static void showCallDialogCancelable(final Context context,
            final String shopTel) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setCancelable(true);
        dialog.setCenteredMessage("是否立即拨打电话？");
        dialog.setLeftButtonText("拨号");
        dialog.setRightButtonText("取消");

        dialog.getRightButton().setOnClickListener(new DialogCancelListener(dialog));
        dialog.getLeftButton().setOnClickListener(new DialPhoneConfirmListener(context, shopTel, dialog));
        dialog.show();
    }

    /**
     * Differs from showToast only in passing 0 instead of 2000 to ToastUtil.show.
     */
    public static void showLongToast(final String content) {
        ToastUtil.show(BaseApplication.getAppContext(), content, 0);
    }

    /**
     * 获取网络类型，如果为空或未知返回0 移动网络返回 1 wifi网络返回 2
     */
    public static int getNetworkType() {
        // Wi-Fi is checked first, so a device with both Wi-Fi and mobile up reports 2. CONNECTING
        // counts as connected on both. A null NetworkInfo leaves its state null, which matches
        // neither branch and leads to 0 when both are null.
        final ConnectivityManager mConnectivityManager = (ConnectivityManager) BaseApplication
                .getAppContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State g3State = null;
        final NetworkInfo g3Network = mConnectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (g3Network != null) {
            g3State = g3Network.getState();
        }
        NetworkInfo.State wifiState = null;
        final NetworkInfo wifiNetwork = mConnectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null) {
            wifiState = wifiNetwork.getState();
        }

        if ((wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
            return 2;
        } else if ((g3State == NetworkInfo.State.CONNECTED || g3State == NetworkInfo.State.CONNECTING)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Hashes the UTF-8 bytes of s and returns the 16-byte digest as 32 lowercase hex characters.
     */
    public static String md5(final String s) {
        String algorithm = "MD5";
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(algorithm);
            digest.reset();
            digest.update(s.getBytes("UTF-8"));
        } catch (final NoSuchAlgorithmException e) {
            System.exit(-1);
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final byte[] md5Bytes = digest.digest();
        final StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255, so a negative byte does not
            // print as ffffffxx.
            final int val = md5Bytes[i] & 0xff;
            // toHexString drops leading zeros, so values below 0x10 get a "0" prefix to keep two
            // characters per byte: 0x0a becomes 0a, not a.
            if (Integer.toHexString(val).length() == 1) {
                hexValue.append("0").append(Integer.toHexString(val));
            } else {
                hexValue.append(Integer.toHexString(val));
            }
        }
        return hexValue.toString();
    }

    @SuppressLint("SimpleDateFormat")
	public static String currentDateTime() {
        final Date now = new Date();
        final SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return formatter.format(now);
    }

    /**
     * Returns "" for null and the input itself otherwise.
     */
    public static String nullToEmpty(final String value) {
        return value == null ? "" : value;
    }

    public static QrResult parseQrCode(String r) {
        // Text that contains "product" or "shop" but no ".html" gets the suffix added, because all
        // three patterns require it. If both words occur the suffix is added once, since the
        // second check already sees it.
        if (r.contains("product")) {
            if (!r.contains(".html")) {
                r += ".html";
            }
        }
        if (r.contains("shop")) {
            if (!r.contains(".html")) {
                r += ".html";
            }
        }
        final Pattern p = Pattern
                .compile("http://www.mall.example/product/([0-9]{10}).html",
                        Pattern.CASE_INSENSITIVE);
        final Pattern mShopPat = Pattern
                .compile(
                        "http://shop.mall.example/([0-9a-zA-Z]{6,20})/detail_([0-9])_([0-9]{10}).html",
                        Pattern.CASE_INSENSITIVE);
        final Pattern mIdPat = Pattern.compile(
                "http://shop.mall.example/([0-9a-zA-Z]{6,20}).html",
                Pattern.CASE_INSENSITIVE);
        final Matcher g = p.matcher(r);
        final Matcher gShop = mShopPat.matcher(r);
        final Matcher gId = mIdPat.matcher(r);

        // Patterns are tried in order and find() accepts a match anywhere in the text. Product
        // link: returns its 10-digit id with the first flag true. Shop detail link: returns the
        // 10-digit id from group 3, also with the first flag true. Bare shop link: returns the 6
        // to 20 character shop id with the first flag false. Otherwise the possibly suffixed text
        // comes back with the last flag false. For example, a product link ending in
        // /product/1234567890 gains .html and yields 1234567890.
        if (g.find()) {
            return new QrResult(true, g.group(1), true);
        } else if (gShop.find()) {
            return new QrResult(true, gShop.group(3), true);
        } else if (gId.find()) {
            return new QrResult(false, gId.group(1), true);
        } else {
            return new QrResult(false, r, false);
        }
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isLoggedIn() {
        // Any one of three signals counts as logged in: the login flag, a non-empty user_id or a
        // non-empty account_name.
        return PrefsUtil.getBoolean("login")
                || !StringUtil.isEmpty(PrefsUtil.getString("user_id"))
                || !StringUtil.isEmpty(PrefsUtil
                .getString("account_name"));
    }

    public static DisplayMetrics getDisplayMetrics() {
        final WindowManager wmManager = (WindowManager) BaseApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics dm = new DisplayMetrics();
        // Fills the metrics of the default display, reached through the window service of the
        // application context.
        wmManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Deletes only the direct entries of the folder and keeps the folder itself. Subdirectories
     * that still hold files remain, because File.delete does not remove non-empty directories.
     */
    public static void clearDirectory(final String path) {
        final File folder = new File(path);
        if (folder.exists()) {
            final File[] files = folder.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read.
            if (files == null || files.length == 0) {
                return;
            }
            for (final File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in the order the interfaces and their addresses
     * are enumerated.
     */
    public static String getLocalIpAddress() {
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                final
                NetworkInterface intf = en.nextElement();
                for (final Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    final
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        // This is the four-letter text "null", not a null reference. It is returned when no
        // address matches or the lookup throws.
        return "null";
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks. Any error, such as a missing file,
     * returns null.
     */
    public static byte[] readFileBytes(final String path) {
        final byte[] b = new byte[1024];
        int len = 0;
        try {
            final
            ByteArrayOutputStream mem = new ByteArrayOutputStream();
            final
            FileInputStream input = new FileInputStream(
                    new File(path));
            while ((len = input.read(b)) != -1) {
                mem.write(b, 0, len);
            }
            input.close();
            return mem.toByteArray();
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将字符串转换成Long
     */
    public static Long parseLongOrZero(final String text) {
        Long l;
        // Null, empty and non-numeric text all give 0, so 0 cannot be told apart from a failure.
        // "12a" or " 12" with a space both make Long.valueOf throw and give 0.
        if (text == null || TextUtils.isEmpty(text)) {
            return 0l;
        }
        try {
            l = Long.valueOf(text);
        } catch (final Exception e) {
            l = 0l;
        }
        return l;
    }

    /**
     * mask phone number
     */
    public static String maskPhoneNumber(String phone) {
        // Blank input gives an empty string. Input whose trimmed length is 11 or more keeps its
        // first three characters and everything from index 7, hiding four: 12345678901 becomes
        // 123****8901. Shorter input is returned unchanged.
        if (phone == null || phone.trim().length() == 0) {
            phone = "";
        } else if (phone.trim().length() >= 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    /**
     * 
     * @功能概述: 根据时间计算出可能到账时间
     *
     * @param time
     *            单位是小时
     */
    public static String formatWithdrawalTime(final String time) {
        // time is a whole number of hours. Long.valueOf throws NumberFormatException on null or
        // non-numeric text, and nothing here catches it.
        final Long mTime = Long.valueOf(time);
        String l;
        // The buckets are 0 or less, up to 24, up to 72, up to 168, and above 168. Only the
        // one-day text substitutes the hour count through String.format. For example, "30" falls
        // in the three-day bucket.
        if (mTime <= 0) {
            l = BaseApplication
                    .getAppContext()
                    .getString(
                            R.string.seller_withdrawals_receive_time_realtime);
        } else if (mTime <= 24) {
            l = String
                    .format(BaseApplication
                            .getAppContext()
                            .getString(
                                    R.string.seller_withdrawals_receive_time_less_than_a_day),
                            mTime);
        } else if (mTime <= 72) {
            l = BaseApplication
                    .getAppContext()
                    .getString(
                            R.string.seller_withdrawals_receive_time_less_than_three_day);
        } else if (mTime <= 168) {
            l = BaseApplication
                    .getAppContext()
                    .getString(
                            R.string.seller_withdrawals_receive_time_less_than_a_week);
        } else {
            l = BaseApplication
                    .getAppContext()
                    .getString(
                            R.string.seller_withdrawals_receive_time_greater_than_a_week);
        }
        return l;
    }

    /**
     * 从分转换成为元
     */
    public static String centsToYuan(final String cents) {
        // Null, blank and the literal text "null" give 0.00. Otherwise the value is divided by 100
        // and rounded half up to two places: "12345" gives 123.45 and "5" gives 0.05. Other
        // non-numeric text throws NumberFormatException.
        if (cents != null && cents.trim().length() != 0 && !"null".equals(cents)) {
            return new BigDecimal(cents).divide(new BigDecimal("100"))
                    .setScale(2,
                            BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "0.00";
        }
    }

    /**
     * 将元转换成为分
     */
    public static long yuanToCents(final String yuan) {
        if (yuan != null && yuan.trim().length() != 0) {
            // longValue drops any fraction left after multiplying by 100: "1.999" becomes 199.9
            // and then 199. Non-numeric text throws NumberFormatException.
            return new BigDecimal(yuan).multiply(new BigDecimal("100"))
                    .longValue();
        } else {
            return 0;
        }
    }

    /**
     * 获取银行卡号后四位
     */
    public static String maskCardTail(final String bankCardNo) {
        String cardTail;
        // The length check uses the trimmed text, but the last four characters are taken from the
        // untrimmed number: "6222001234" gives the tail label with 1234. Anything shorter shows
        // four asterisks.
        if (bankCardNo != null && bankCardNo.trim().length() >= 4) {
            final String tail = bankCardNo.substring(bankCardNo.length() - 4);
            cardTail = " 尾号(" + tail + ")";
        }else{
            cardTail = " 尾号(" + "****" + ")";
        }
        return cardTail;

    }

    /**
     * 分享应用：标题、内容和链接
     */
    public static void shareChoiceDialog(final Activity activity, final String title,
            final String text, final String url, final String imageUrl) {
        // Delegates to ShareHelper, passing the fixed first argument 4 along with title, text and
        // url.
        new ShareHelper(activity).share(4, title, text, url);
    }
}
