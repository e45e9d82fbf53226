/*
 * Shows the user's completed real-name record, passed in as the serializable "data" extra, with
 * the name and ID number masked and the expiry date reformatted. initView fills the fields and
 * then sets a white dot icon on the title's right side. Tapping that icon opens a bottom sheet
 * that leads either to the notice screen for cancelling the verification or to a help-center web
 * page.
 */
package com.briberio.im.activity.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.activity.authentication.entity.AuthenticationInfoEntity;
import com.briberio.im.basic.BaseActivity;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.basic.WebUrlActivity;
import com.briberio.im.databinding.ActivityAuthenticationInfoBinding;
import com.briberio.im.utils.ZZDate;
import com.briberio.im.view.BottomOperation2Dialog;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationInfoActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAuthenticationInfoBinding binding;

    private BottomOperation2Dialog operation2Dialog;

    @Override
    protected String onTitle() {
        return "实名认证";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_info);
        binding = (ActivityAuthenticationInfoBinding) bindingView;

        initView();
    }

    private void initView() {
        AuthenticationInfoEntity info = (AuthenticationInfoEntity) getIntent().getSerializableExtra("data");
        // With no record, the method returns before the menu icon is set, so the fields stay blank
        // and no menu is available.
        if(null == info)return;
        //只显示真实姓名的首字，其余用*代替
        String name = info.getRealName();
        StringBuilder maskedName = new StringBuilder();
        if (name.length()>1){
            maskedName.append(name.substring(0,1));
            for (int i = 0; i < name.length()-1; i++) {
                maskedName.append("*");
            }
        }else{
            maskedName.append(name);
        }
        binding.cardName.setText(maskedName.toString());
        //隐藏身份证号码中间的部分
        String idCard = info.getIdCard();
        // Everything between the first and last character is replaced by a fixed run of 16
        // asterisks, whatever its length, so an 18-character ID still shows 18 characters. IDs of
        // two characters or fewer are shown in full.
        if (idCard.length()>2){
            String tmp = "****************";
            String s = idCard.substring(1, idCard.length() - 1);
            idCard = idCard.replace(s,tmp);
        }
        binding.idNumber.setText(idCard);

        // The stored expiry is parsed with the yyyyMMdd pattern and shown again with yyyy/MM/dd.
        long expireTime = ZZDate.getStringToDate(info.getExpireDate(), "yyyyMMdd");

        binding.idTime.setText(ZZDate.getTime("yyyy/MM/dd", expireTime));

        //右上角点点
        Drawable img;
        img = getResources().getDrawable(R.drawable.icon_gd_dot);
        img.setTint(Color.WHITE);
        setTitleRightImg(img);
        // onClick acts only on the title_right id, so this listener is the one path into the menu.
        getTitleRightView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId==R.id.title_right) {
            showMoreDialog();
        }
    }

    private void showMoreDialog() {
        // The sheet is built once; the positions in the listener follow the list order, 0 for
        // cancelling verification and 1 for the help center.
        if (operation2Dialog==null){
            operation2Dialog = new BottomOperation2Dialog(this);
            List<String> list = new ArrayList<>();
            list.add("注销实名");
            list.add("帮助中心");
            operation2Dialog.setOptions(list);
            operation2Dialog.setTextColor(Color.parseColor("#1A1A1A"));
            operation2Dialog.setOptionListener(position -> {
                switch (position){
                    case 0:
                        startActivity(new Intent(this, AuthenticationNoticeActivity.class));
                        break;
                    case 1:
                        // WebUrlActivity gets its page data as a WebEntity stored under
                        // "webEntity" inside a Bundle, which is itself passed as the "bundle"
                        // extra.
                        Intent intent = new Intent(AuthenticationInfoActivity.this, WebUrlActivity.class);
                        WebEntity webEntity = new WebEntity();
                        webEntity.setStatus(1);
                        webEntity.setTitle("帮助中心");
                        webEntity.setWebUrl("https://shop.help.example/aboutus/helpcenter/index.html");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("webEntity", webEntity);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        break;
                }
            });
        }
        operation2Dialog.show();

    }
}
