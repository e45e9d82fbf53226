/*
 * Derives the index letter once, in the constructor, from the first pinyin character of the name.
 * The other fields are filled through setters or left at their defaults.
 */
package com.briberio.im.activity.friends.entity;

import com.briberio.im.utils.contact.Cn2Spell;

/**
 * A row of the friends tab. Rows sort by first letter of the name's pinyin (a non-letter gives "#", sorted last),
 * then by name.
 */
public class ContactEntity implements Comparable<ContactEntity> {

    private String userId;
    private String userName;
    private String avatar;
    private String firstLetter;
    private int gender;
    private int redPointCount;

    public ContactEntity(String userName) {
        this.userName = userName;
        String spell = Cn2Spell.getPinYin(userName);
        // The pinyin string must be non-empty because charAt(0) is read. Letters are uppercased
        // first, so "a" and "A" share a section.
        char c = Character.toUpperCase(spell.charAt(0));
        firstLetter = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public int getGender() {
        return gender;
    }

    public int getRedPointCount() {
        return redPointCount;
    }

    @Override
    public int compareTo(ContactEntity o) {
        // Example: "#" against "B" returns 1, so "#" rows go after every letter. "B" against "C"
        // compares the letters, and two "B" rows fall back to comparing names.
        boolean hash = "#".equals(firstLetter), otherHash = "#".equals(o.firstLetter);
        if (hash != otherHash) {
            return hash ? 1 : -1;
        }
        int c = firstLetter.compareTo(o.firstLetter);
        // String.valueOf turns a null name into the text "null" instead of throwing.
        return c != 0 ? c : String.valueOf(userName).compareTo(String.valueOf(o.userName));
    }
}
