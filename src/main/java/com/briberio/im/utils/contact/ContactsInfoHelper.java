/*
 * Loads every phone number in the device contacts into ContactsInfo objects on a new thread for
 * each call, and hands the list to the callback on the main thread. Each call leads to exactly one
 * callback: onLoaded with the list, possibly empty, or onDataNotAvailable when the query gives no
 * cursor or throws.
 */
package com.briberio.im.utils.contact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone book (name, number, photo uri) on a worker thread; the callback runs on the main thread.
 */
public class ContactsInfoHelper {

    private static final ContactsInfoHelper INSTANCE = new ContactsInfoHelper();

    public static ContactsInfoHelper getInstance() {
        return INSTANCE;
    }

    private ContactsInfoHelper() {
    }

    public void getContactList(BaseDataSource.GetDataSourceCallback<List<ContactsInfo>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<ContactsInfo> list = new ArrayList<>();
            ContentResolver resolver = Utils.getApp().getContentResolver();
            String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
            // Querying the Phone data table gives one row per number, so a contact with two
            // numbers appears twice; try-with-resources closes the cursor.
            try (Cursor c = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
                if (c == null) {
                    main.post(callback::onDataNotAvailable);
                    return;
                }
                while (c.moveToNext()) {
                    // Indexes 0 to 2 follow the order of the columns array.
                    list.add(new ContactsInfo(c.getString(0), c.getString(1), c.getString(2)));
                }
            } catch (Exception e) {
                main.post(callback::onDataNotAvailable);
                return;
            }
            main.post(() -> callback.onLoaded(list));
        }).start();
    }
}
