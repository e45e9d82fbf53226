/*
 * Holds one phone-book entry's display name, number and photo value; all three are set once in the
 * constructor and exposed only through getters.
 */
package com.briberio.im.utils.contact;

/**
 * A phone-book contact.
 */
public class ContactsInfo {

    private String name;
    private String phone;
    private String photo;

    public ContactsInfo(String name, String phone, String photo) {
        this.name = name;
        this.phone = phone;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }
}
