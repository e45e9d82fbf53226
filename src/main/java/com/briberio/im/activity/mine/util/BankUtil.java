/*
 * Maps a Chinese bank name to the drawable resource id of its logo. Names with their own logo
 * overwrite resId, while a long list of known names and any unlisted name all return the default
 * "other" drawable. Matching is exact string equality, so a spelling variant or extra whitespace
 * also gets the default.
 */
package com.briberio.im.activity.mine.util;

import com.briberio.im.R;

public class BankUtil {
    /**
     * name must not be null, because a switch on a null String throws NullPointerException. For
     * example "招商银行" returns R.drawable.cmb and "南京银行" returns R.drawable.other.
     */
    public static int getLogoByBankName(String name) {
        // Default result, returned unless a case below overwrites it.
        int resId = R.drawable.other;
        // A String switch matches by equals, so comparison is exact and sensitive to whitespace
        // and letter case, as in the Latin names further down.
        switch (name) {
            // Each case with a logo assigns resId and then breaks; dropping a break would fall
            // through and overwrite resId with the next case's logo.
            case "邮储银行":
                resId = R.drawable.psbc;
                break;
            case "中国工商银行":
                resId = R.drawable.icbc;
                break;
            case "中国农业银行":
                resId = R.drawable.abc;
                break;
            case "中国银行":
                resId = R.drawable.boc;
                break;
            case "中国建设银行":
                resId = R.drawable.ccb;
                break;
            case "交通银行":
                resId = R.drawable.comm;
                break;
            case "招商银行":
                resId = R.drawable.cmb;
                break;
            case "中国民生银行":
                resId = R.drawable.cmbc;
                break;
            case "光大银行":
                resId = R.drawable.ceb;
                break;
            case "中信银行":
                resId = R.drawable.citic;
                break;
            case "华夏银行":
                resId = R.drawable.hxbank;
                break;
            case "平安银行":
                resId = R.drawable.spabank;
                break;
            case "兴业银行":
                resId = R.drawable.cib;
                break;
            case "上海银行":
                resId = R.drawable.shbank;
                break;
            case "浦发银行":
                resId = R.drawable.spdb;
                break;
            case "广发银行":
                resId = R.drawable.gdb;
                break;
            case "江苏银行":
                resId = R.drawable.jsbank;
                break;
            case "北京银行":
                resId = R.drawable.bjbank;
                break;
            case "浙商银行":
                resId = R.drawable.czbank;
                break;
            // banks without a dedicated logo keep the default one
            case "广州银行":
            case "金华银行":
            case "温州银行":
            case "徽商银行":
            case "南京银行":
            case "宁波银行":
            case "北京农村商业银行":
            case "汇丰银行":
            case "渣打银行":
            case "花旗银行":
            case "东亚银行":
            case "广东华兴银行":
            case "深圳农村商业银行":
            case "广州农村商业银行":
            case "东莞农村商业银行":
            case "东莞市商业银行":
            case "广东省农村信用社联合社":
            case "大新银行":
            case "永享银行":
            case "星展银行香港有限公司":
            case "天津市商业银行":
            case "南洋商业银行":
            case "厦门银行":
            case "福建海峡银行":
            case "吉林银行":
            case "汉口银行":
            case "盛京银行":
            case "大连银行":
            case "河北银行":
            case "乌鲁木齐商业银行":
            case "绍兴银行":
            case "成都银行":
            case "抚顺银行":
            case "郑州银行":
            case "宁夏银行":
            case "重庆银行":
            case "哈尔滨银行":
            case "兰州银行":
            case "青岛银行":
            case "秦皇岛市商业银行":
            case "青海银行":
            case "台州银行":
            case "长沙银行":
            case "泉州银行":
            case "包商银行":
            case "龙江银行":
            case "上海农商银行":
            case "浙江泰隆商业银行":
            case "内蒙古银行":
            case "广西北部湾银行":
            case "桂林银行":
            case "成都农村商业银行":
            case "福建省农村信用社联合社":
            case "天津农村商业银行":
            case "江苏省农村信用社联合社":
            case "江西省农村信用社联合社":
            case "商丘市商业银行":
            case "华融湘江银行":
            case "衡水市商业银行":
            case "重庆南川石银村镇银行":
            case "湖南省农村信用社联合社":
            case "邢台银行":
            case "临汾市尧都区农村信用合作联社":
            case "东营银行":
            case "上饶银行":
            case "德州银行":
            case "承德银行":
            case "云南农村信用社":
            case "柳州银行":
            case "威海市商业银行":
            case "湖州银行":
            case "潍坊银行":
            case "赣州银行":
            case "日照银行":
            case "南昌银行":
            case "贵阳银行":
            case "锦州银行":
            case "齐商银行":
            case "珠海华润银行":
            case "葫芦岛市商业银行":
            case "宜昌市商业银行":
            case "杭州商业银行":
            case "苏州市商业银行":
            case "辽阳银行":
            case "洛阳银行":
            case "焦作市商业银行":
            case "镇江市商业银行":
            case "法国兴业银行":
            case "大华银行":
            case "企业银行":
            case "华侨银行":
            case "恒生银行":
            case "临沂商业银行":
            case "烟台商业银行":
            case "齐鲁银行":
            case "BC卡公司":
            case "集友银行":
            case "大丰银行":
            case "AEON信贷财务亚洲有限公司":
            case "澳门BDA":
            case "未知":
            // Listed names and unknown ones end here alike with the default id. Giving a listed
            // bank its own logo means moving its case above with an assignment and a break.
            default:
                break;
        }
        // Always a valid drawable id, never zero, because the default is set before the switch.
        return resId;
    }
}
