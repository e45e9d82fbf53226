package com.briberio.im.utils.contact;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * Chinese characters to pinyin (upper case, no spaces), for sorting names.
 */
public class Cn2Spell {

    private static Transliterator transliterator;

    /** "张三" gives "ZHANGSAN"; other characters are kept. An empty name gives "#". */
    public static synchronized String getPinYin(String name) {
        if (TextUtils.isEmpty(name)) return "#";
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        String spell = transliterator.transliterate(name).replace(" ", "");
        return spell.isEmpty() ? name : spell;
    }
}
