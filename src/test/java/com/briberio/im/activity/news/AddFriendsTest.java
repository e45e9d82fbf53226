/*
 * Drives the add-friends hub end to end under Robolectric, starting from a logged-in main screen.
 * The first test checks the hub's own-ID line and that its search entry opens the search screen.
 * The second installs a fake contacts provider and checks the contacts list. That list must show
 * only contacts whose numbers have an account, mark existing friends as added, and pass the
 * backend id of a non-friend to the add screen.
 */
package com.briberio.im.activity.news;

import android.Manifest;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.ChangeStrActivity;
import com.briberio.im.activity.friends.FriendsSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The add-friends hub and friends found in the phone's contacts. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendsTest {

    /** The phone book of A's phone. */
    public static class PhoneBook extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            // The URI, selection and sort order are ignored and the same three rows come back
            // every time. Each row is filled as name, number, null, so the caller must ask for
            // exactly three columns in that order; otherwise MatrixCursor.addRow throws
            // IllegalArgumentException.
            MatrixCursor book = new MatrixCursor(columns);
            book.addRow(new Object[]{"老王", "13900000002", null});
            book.addRow(new Object[]{"小李", "13900000004", null});
            book.addRow(new Object[]{"不认识", "13900009999", null});
            return book;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Reaches the hub the way a user does: the main screen's title-right button opens a popup, and
     * the test taps its add-friends entry. startNext then takes the activity launched by that tap.
     */
    private static AddFriendsActivity openHub(MainActivity main) {
        main.findViewById(R.id.title_right).performClick();
        NewsSupport.popupTap("添加朋友");
        return TestSupport.startNext(AddFriendsActivity.class);
    }

    @Test
    public void hubShowsMyIdAndOpensSearch() {
        NewsSupport.users();
        AddFriendsActivity hub = openHub(NewsSupport.login(NewsSupport.PHONE_A));
        assertEquals("我的ID号：60010001", ((TextView) hub.findViewById(R.id.userIdTextView)).getText().toString());
        NewsSupport.tap(hub.getWindow().getDecorView(), "搜索ID号/手机号");
        FriendsSearchActivity search = TestSupport.startNext(FriendsSearchActivity.class);
        // The search screen gets its mode from the "status" extra; the hub must send 2 here, and 0
        // would mean the extra is missing.
        assertEquals(2, search.getIntent().getIntExtra("status", 0));
    }

    @Test
    public void phoneContactsShowWhoHasAnAccount() {
        String[] ids = NewsSupport.users();
        // Gives the second phone-book number an account in this test, so it has a backend id that
        // the add button must pass on later.
        String d = Backend.register("13900000004", NewsSupport.PWD);
        // Must run before the hub opens, because the contacts screen reads the provider as soon as
        // it starts.
        org.robolectric.Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS);

        AddFriendsActivity hub = openHub(NewsSupport.login(NewsSupport.PHONE_A));
        NewsSupport.tap(hub.getWindow().getDecorView(), "手机联系人");
        PhoneFriendsActivity phone = TestSupport.startNext(PhoneFriendsActivity.class);
        RecyclerView list = phone.findViewById(R.id.recycler_view);
        // waitRow waits, since the list fills asynchronously; the later row() calls expect the
        // list to be complete by then.
        View wang = NewsSupport.waitRow(list, "老王");
        assertEquals(View.VISIBLE, wang.findViewById(R.id.item_added).getVisibility());
        assertEquals(View.GONE, wang.findViewById(R.id.item_add).getVisibility());
        View li = NewsSupport.row(list, "小李");
        assertEquals(View.VISIBLE, li.findViewById(R.id.item_add).getVisibility());
        // The third contact has no account, so it gets no row at all, which leaves exactly two
        // items.
        assertNull(NewsSupport.row(list, "不认识"));
        assertEquals(2, list.getAdapter().getItemCount());

        li.findViewById(R.id.item_add).performClick();
        ChangeStrActivity add = TestSupport.startNext(ChangeStrActivity.class);
        // The add screen must be opened with the backend id returned by register above, not with
        // the phone number.
        assertEquals(d, add.getIntent().getStringExtra("linkId"));
    }
}
