/*
 * Shows the server's friend records for the phone numbers in the device's address book. On
 * creation it asks for the contacts, storage and SMS permissions, and once they are granted it
 * reads the contact list. Contacts with an empty name or an out-of-range number length are
 * dropped, and the rest fill phoneList and nameMap. initData then sends all kept numbers in one
 * request, and initBaseView relabels the returned entries with their local names before binding
 * them to the list. The two collections carry state from the contact callback to the network
 * callback, so the request must only be sent after the contacts have loaded.
 */
package com.briberio.im.activity.news;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.briberio.im.R;
import com.briberio.im.activity.friends.entity.PhoneFriendEntity;
import com.briberio.im.activity.news.adapter.PhoneFriendsAdapter;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.databinding.ActivityRecycleBinding;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.utils.Utils;
import com.briberio.im.utils.contact.BaseDataSource;
import com.briberio.im.utils.contact.ContactsInfo;
import com.briberio.im.utils.contact.ContactsInfoHelper;
import com.briberio.im.utils.contact.UploadContactBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class PhoneFriendsActivity extends BaseActivity {

    private ActivityRecycleBinding binding;
    /**
     * phoneList keeps numbers in contact order, duplicates included. nameMap maps a number to a
     * contact name, and a later contact with the same number overwrites the earlier name.
     */
    private List<String> phoneList = new ArrayList<>();
    private HashMap<String, String> nameMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        binding = (ActivityRecycleBinding) bindingView;
        // Pull-to-refresh is turned off because the list is filled once, after permissions and
        // contacts have loaded.
        binding.swipeRefresh.setEnabled(false);
        getPermission();
    }
    private PhoneFriendsAdapter adapter;
    /**
     * A server entry whose phone matches a loaded contact gets that contact's saved name as its
     * title. Unmatched entries keep the title they came with. A new adapter is built on every
     * call.
     */
    private void initBaseView(List<PhoneFriendEntity> data){
        for (PhoneFriendEntity item : data){
            if (phoneList.contains(item.getPhone())){
                item.setTitle(nameMap.get(item.getPhone()));
            }
        }
        adapter = new PhoneFriendsAdapter(this,data);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void initData(){
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("phones", Utils.listToStringAll(phoneList)));
        // The numbers reach the server as a single "phones" text part built by
        // Utils.listToStringAll from phoneList.
        HttpMethods.getInstance().addrBookFriends(parts, new HttpObserver<List<PhoneFriendEntity>>() {
            @Override
            public void onNext(List<PhoneFriendEntity> phoneFriendEntities) {
                LoadingDialogUtil.cancel();
                initBaseView(phoneFriendEntities);
            }
        });
    }

    public void getPermission() {
        PermissionUtils.permission(PermissionConstants.CONTACTS, PermissionConstants.STORAGE,
                PermissionConstants.SMS)
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        getContactsList();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Only a permanent denial opens the app's settings screen. An ordinary
                        // denial ends here, with no contacts read and no request sent.
                        if (!permissionsDeniedForever.isEmpty()) {
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    }
                }).request();
    }

    public void getContactsList() {
        ContactsInfoHelper.getInstance().getContactList(new BaseDataSource.GetDataSourceCallback<List<ContactsInfo>>() {
            @Override
            public void onLoaded(List<ContactsInfo> contactList) {
                // phoneList is cleared on each load but nameMap is not, so names from an earlier
                // load remain until a contact with the same number replaces them.
                phoneList.clear();
                for (ContactsInfo contacts : contactList) {
                    if(contacts != null){
                        // Only length is checked: "12345" (5 chars) passes and "123" fails. Spaces
                        // and '+' count toward the length.
                        if (TextUtils.isEmpty(contacts.getName()) || !validPhoneNumber(contacts.getPhone()))
                            continue;
                        UploadContactBean bean = new UploadContactBean(contacts.getName(), contacts.getPhone());
                        if (contacts.getPhoto() == null)
                            bean.setAvatarUrl("");
                        else
                            bean.setAvatarUrl(contacts.getPhoto());
                        phoneList.add(bean.getPhoneNumber());
                        nameMap.put(bean.getPhoneNumber(),bean.getName());
                    }
                }
                // The lookup starts after the loop, so the request carries every kept number.
                initData();

            }

            // When contacts are unavailable nothing happens: no request is sent and the list stays
            // empty.
            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    private boolean validPhoneNumber(String phone) {
        // Both bounds are inclusive, so lengths 4 through 17 are accepted.
        return phone.length() >= 4 && phone.length() <= 17;
    }

    @Override
    protected String onTitle() {
        return "手机通讯录";
    }

    @Override
    protected void onErrorRefresh() {

    }

}
