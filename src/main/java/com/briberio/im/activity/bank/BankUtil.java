/*
 * Maps a bank name string to Android drawable resource ids for three sets of artwork (a small
 * logo, a colour logo and a card background), and turns a short bank name into a full one. Each
 * lookup method first checks for empty input. It then matches the exact string against case labels
 * grouped so that several spellings of one bank share one id, and falls back to a generic default
 * when nothing matches. The class holds no state, so each result depends only on the argument and
 * the calls may come in any order.
 */
package com.briberio.im.activity.bank;

import android.text.TextUtils;

import com.briberio.im.R;

/**
 * Only static methods and no fields; the three lookup tables are written out separately and share
 * no list of names.
 */
public class BankUtil {


    /**
     * Returns the small logo id. Matching is exact, with no trimming or case folding, so a name
     * with a stray space or an unlisted spelling falls through to the default.
     */
    public static int getLogoByBankName(String bankName) {
        // This default is returned for null or empty input and for any name that no case label
        // matches.
        int logo = R.mipmap.yinlian60;
        // This check must run before the switch, because switching on a null String throws
        // NullPointerException; isEmpty treats null and the empty string alike.
        if (TextUtils.isEmpty(bankName)) {
            return logo;
        }

        // A String switch compares with hashCode and equals. Stacked labels fall through to one
        // assignment, so any of the three labels in the first group yields youzheng60.
        switch (bankName) {
            case "邮政":
            case "邮政银行":
            case "中国邮政银行":
                logo = R.mipmap.youzheng60;
                break;
            case "工商":
            case "工商银行":
            case "中国工商银行":
                logo = R.mipmap.gongshang60;
                break;
            case "农业":
            case "农业银行":
            case "中国农业银行":
                logo = R.mipmap.nongye254;
                break;
            // This group has two labels only. Its bare prefix also begins longer labels in other
            // groups, but exact matching keeps them apart.
            case "中国":
            case "中国银行":
                logo = R.mipmap.zhongguo60;
                break;
            case "建设":
            case "建设银行":
            case "中国建设银行":
                logo = R.mipmap.jianshe60;
                break;
            case "交通":
            case "交通银行":
            case "中国交通银行":
                logo = R.mipmap.jiaotong60;
                break;
            case "招商":
            case "招商银行":
            case "中国招商银行":
                logo = R.mipmap.zhaoshang60;
                break;
            case "民生":
            case "民生银行":
            case "中国民生银行":
                logo = R.mipmap.cmbc_3;
                break;
            case "光大":
            case "光大银行":
            case "中国光大银行":
                logo = R.mipmap.guangda60;
                break;
            case "中信":
            case "中信银行":
            case "中国中信银行":
                logo = R.mipmap.citic60;
                break;
            case "华夏":
            case "华夏银行":
            case "中国华夏银行":
                logo = R.mipmap.huaxia60;
                break;
            case "平安":
            case "平安银行":
            case "中国平安银行":
                logo = R.mipmap.pingan60;
                break;
            case "兴业":
            case "兴业银行":
            case "中国兴业银行":
                logo = R.mipmap.xingye60;
                break;
            case "上海":
            case "上海银行":
            case "中国上海银行":
                logo = R.mipmap.shanghai60;
                break;
            case "浦发":
            case "浦发银行":
            case "上海浦东发展银行":
                logo = R.mipmap.pufa60;
                break;
            case "广发":
            case "广发银行":
            case "中国广发银行":
                logo = R.mipmap.guangfa60;
                break;
            case "北京":
            case "北京银行":
            case "中国北京银行":
                logo = R.mipmap.beijing60;
                break;
            case "杭州":
            case "杭州银行":
            case "中国杭州银行":
                logo = R.mipmap.hangzhou60;
                break;
        }

        // Reached whether or not a label matched; an unmatched name keeps the default set at the
        // top.
        return logo;
    }


    /**
     * Uses the same name groups, exact matching and empty-input rule as getLogoByBankName, but
     * returns the colour artwork set. Adding a bank means editing this table as well as the other
     * two, since nothing keeps them in step.
     */
    public static int getColorLogoByBankName(String bankName) {
        // This fallback is chinapay, not the yinlian60 used by the small-logo table.
        int logo = R.mipmap.chinapay;
        if (TextUtils.isEmpty(bankName)) {
            return logo;
        }

        switch (bankName) {
            case "邮政":
            case "邮政银行":
            case "中国邮政银行":
                logo = R.mipmap.youzhengyinhang;
                break;
            case "工商":
            case "工商银行":
            case "中国工商银行":
                logo = R.mipmap.gongshangyinhang;
                break;
            case "农业":
            case "农业银行":
            case "中国农业银行":
                logo = R.mipmap.nongyeyinhang;
                break;
            case "中国":
            case "中国银行":
                logo = R.mipmap.zhongguoyinhang;
                break;
            case "建设":
            case "建设银行":
            case "中国建设银行":
                logo = R.mipmap.jiansheyinhang;
                break;
            case "交通":
            case "交通银行":
            case "中国交通银行":
                logo = R.mipmap.jiaotongyinhang;
                break;
            case "招商":
            case "招商银行":
            case "中国招商银行":
                logo = R.mipmap.xmb;
                break;
            case "民生":
            case "民生银行":
            case "中国民生银行":
                logo = R.mipmap.cmbc;
                break;
            case "光大":
            case "光大银行":
            case "中国光大银行":
                logo = R.mipmap.guangdayinhang;
                break;
            case "中信":
            case "中信银行":
            case "中国中信银行":
                logo = R.mipmap.zhongxinyinhang;
                break;
            case "华夏":
            case "华夏银行":
            case "中国华夏银行":
                logo = R.mipmap.huaxiayinhang;
                break;
            case "平安":
            case "平安银行":
            case "中国平安银行":
                logo = R.mipmap.pinganyinhang;
                break;
            case "兴业":
            case "兴业银行":
            case "中国兴业银行":
                logo = R.mipmap.xingyeyinhang;
                break;
            case "上海":
            case "上海银行":
            case "中国上海银行":
            	logo = R.mipmap.jianyuantubiaoyihuifu;
                break;
            case "浦发":
            case "浦发银行":
            case "上海浦东发展银行":
                logo = R.mipmap.pufayinhang;
                break;
            case "广发":
            case "广发银行":
            case "中国广发银行":
                logo = R.mipmap.guangfayinhang;
                break;
            case "北京":
            case "北京银行":
            case "中国北京银行":
                logo = R.mipmap.beijingyinhang;
                break;
            case "杭州":
            case "杭州银行":
            case "中国杭州银行":
                logo = R.mipmap.hangzhouyinhang;
                break;
        }

        return logo;
    }

    /**
     * Returns the card background id. Its groups match the logo tables except the postal group,
     * which accepts extra spellings here.
     */
    public static int getBackgroundByBankName(String bankName) {
        // The default for empty or unmatched names is b_yinlian.
        int bg = R.mipmap.b_yinlian;
        if (TextUtils.isEmpty(bankName)) {
            return bg;
        }

        // Groups appear in a different order than in the logo tables, which does not change
        // results because every label is distinct. A duplicate case label is a compile error, so
        // each spelling can belong to one group only.
        switch (bankName) {
            case "工商":
            case "工商银行":
            case "中国工商银行":
                bg = R.mipmap.b_gonghang;
                break;
            case "农业":
            case "农业银行":
            case "中国农业银行":
                bg = R.mipmap.b_nonhang;
                break;
            case "建设":
            case "建设银行":
            case "中国建设银行":
                bg = R.mipmap.b_jianhang;
                break;
            case "交通":
            case "交通银行":
            case "中国交通银行":
                bg = R.mipmap.b_jiaotong;
                break;
            case "中国":
            case "中国银行":
                bg = R.mipmap.b_zhongguo;
                break;
            case "招商":
            case "招商银行":
            case "中国招商银行":
                bg = R.mipmap.b_zhaoshang;
                break;
            case "兴业":
            case "兴业银行":
            case "中国兴业银行":
                bg = R.mipmap.b_xingye;
                break;
            case "光大":
            case "光大银行":
            case "中国光大银行":
                bg = R.mipmap.b_guangda;
                break;
            case "民生":
            case "民生银行":
            case "中国民生银行":
                bg = R.mipmap.b_minsheng;
                break;
            case "浦发":
            case "浦发银行":
            case "上海浦东发展银行":
                bg = R.mipmap.b_pufa;
                break;
            case "广发":
            case "广发银行":
            case "中国广发银行":
                bg = R.mipmap.b_guangfa;
                break;
            // Six labels here: the three used by both logo tables plus three longer spellings that
            // only this table knows. Those longer names get this background but the default logo
            // from either logo method.
            case "邮政":
            case "邮政银行":
            case "邮储银行":
            case "中国邮政银行":
            case "邮政储蓄银行":
            case "中国邮政储蓄银行":
                bg = R.mipmap.b_youzheng;
                break;
            case "中信":
            case "中信银行":
            case "中国中信银行":
                bg = R.mipmap.b_zhongxin;
                break;
            case "华夏":
            case "华夏银行":
            case "中国华夏银行":
                bg = R.mipmap.b_huaxia;
                break;
            case "平安":
            case "平安银行":
            case "中国平安银行":
                bg = R.mipmap.b_pingan;
                break;
            case "杭州":
            case "杭州银行":
            case "中国杭州银行":
                bg = R.mipmap.b_hangzhou;
                break;
            case "上海":
            case "上海银行":
            case "中国上海银行":
                bg = R.mipmap.b_shanghai;
                break;
            case "北京":
            case "北京银行":
            case "中国北京银行":
                bg = R.mipmap.b_beijing;
                break;
        }

        return bg;
    }

    /**
     * Builds a full bank name by appending the bank suffix to a short name. Null or empty input
     * returns the bare suffix alone.
     */
    public static String getBankFullName(String bankShortName) {
        if (TextUtils.isEmpty(bankShortName)) {
            return "银行";
        }

        // length counts UTF-16 units, one per common CJK character. A two-character short name
        // therefore gets the two-character suffix and becomes four characters long, while any
        // input of four or more characters is treated as already complete.
        if (bankShortName.length() < 4) {
            return bankShortName + "银行";
        }
        // Returned as given, with no check that it ends in the suffix or matches any label in the
        // lookup tables.
        return bankShortName;
    }
}
