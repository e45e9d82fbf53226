// Stand-in for the app's backend HTTP API: accounts, login, profile, devices, freezing, PC-login tickets,
// message collection, stickers, uploads, audio/video room ids, and the news/settings content.
// Seeded (seedContent): the news, discover tiles, system messages and settings, and the default avatar of new users.
package backend;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import com.tencent.IMServer;

import static backend.Backend.*;

final class ApiUsers {
    private ApiUsers() { }

    static Map<String, Object> info(User u) {
        return m("userId", u.id, "name", u.name, "avatar", u.avatar, "phone", u.phone, "yxNum", u.yxNum, "gender", u.gender,
                "province", u.province, "city", u.city, "zfPw", u.payPwd != null);
    }

    static Map<String, Object> login(Req r, User u, String uuid, String deviceName, String clientType) {
        check(!u.frozen, "该账号已被冻结");
        r.token = Backend.login(u.id);
        u.lastSeen = System.currentTimeMillis();
        Map<String, Object> dev = null;
        for (Map<String, Object> d : devices) if (u.id.equals(d.get("userId")) && uuid.equals(d.get("uuid"))) dev = d;
        if (dev == null) devices.add(dev = m("id", nid(), "userId", u.id, "uuid", uuid));
        dev.put("deviceName", deviceName.isEmpty() ? str(dev.get("deviceName")) : deviceName);
        dev.put("clientName", "1".equals(clientType) ? "iOS" : "Android");
        dev.put("province", u.province);
        dev.put("loginTime", now());
        r.msg = "登录成功";
        String identifier = UP + u.id;
        return m("identifier", identifier, "userSign", userSig(identifier), "userId", u.id, "token", r.token);
    }

    static User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private static User account(Req r, String key) {
        User u = byAccount(bare(r.s(key)));
        check(u != null, "账号不存在");
        return u;
    }

    private static void pwdRule(String pwd) { check(pwd.length() >= 6 && pwd.length() <= 12, "密码长度为6-12位"); }

    static void register() {
        // ---- account / login ----
        on("account/sms", r -> {
            String phone = r.s("account");
            int type = r.i("type", 0);
            if (type == 0) check(byPhone(phone) == null, "该手机号已注册");
            if (type == 1) check(byPhone(phone) != null, "该手机号未注册");
            sendCode(phone);
            r.msg = "验证码已发送";
            return m();
        });
        on("account/smsBank", r -> {
            if (r.i("type", 0) == 3) check(byAccount(r.s("account")) != null, "该手机号未注册");
            sendCode(r.s("account"));
            r.msg = "验证码已发送";
            return m();
        });
        on("account/smsValidate", r -> {
            checkCode(r.s("account"), r.s("code"));
            r.msg = "验证成功";
            return m("register", byPhone(r.s("account")) != null);
        });
        on("account/register", r -> {
            String phone = r.s("account");
            check(!phone.isEmpty(), "请输入手机号");
            check(byPhone(phone) == null, "该手机号已注册");
            pwdRule(r.s("pwd"));
            checkCode(phone, r.s("code"));
            User u = newUser(phone, r.s("pwd"));
            r.msg = "注册成功";
            return m("userId", u.id);
        });
        on("auth", r -> {
            User u = byAccount(r.s("account"));
            check(u != null && u.pwd != null && u.pwd.equals(r.s("pwd")), "账号或密码不正确");
            return login(r, u, r.s("uuid"), r.s("deviceName"), r.s("clientType"));
        });
        on("auth/code", r -> {
            User u = byAccount(r.s("account"));
            check(u != null, "该手机号未注册");
            checkCode(u.phone, r.s("code"));
            return login(r, u, r.s("uuid"), r.s("deviceName"), r.s("clientType"));
        });
        on("auth/app", r -> {
            String id = thirdParty.get(r.s("type") + ":" + r.s("account"));
            if (id == null) throw new Err("10003", "第三方账号未绑定");
            return login(r, users.get(id), r.s("uuid"), r.s("deviceName"), r.s("clientType"));
        });
        on("account/binding", r -> {
            check(!r.s("key").isEmpty(), "第三方账号为空");
            User u = byPhone(r.s("account"));
            if (u == null) {
                pwdRule(r.s("pwd"));
                u = newUser(r.s("account"), r.s("pwd"));
            }
            thirdParty.put(r.s("type") + ":" + r.s("key"), u.id);
            r.msg = "绑定成功";
            return m();
        });
        on("account/resetPwd", r -> {
            User u = account(r, "account");
            pwdRule(r.s("pwd"));
            u.pwd = r.s("pwd");
            r.msg = "密码重置成功";
            return m();
        });
        on("account/userFrozen", r -> {
            User u = account(r, "keyWord");
            int type = r.i("type", 1);
            if (type == 1) {
                check(r.s("phone").equals(u.phone), "手机号不正确");
                checkCode(u.phone, r.s("code"));
            } else {
                check(u.realNamed && r.s("name").equals(u.realName), "身份信息不正确");
                if (type == 2) check(ApiMoney.card(u.id, "cardNum", r.s("bankCard")) != null, "银行卡号不正确");
                else check(r.s("idCard").equalsIgnoreCase(u.idCard), "身份证号不正确");
            }
            u.frozen = true;
            tokens.values().removeIf(u.id::equals);
            r.msg = "冻结成功";
            return m();
        });
        on("account/removeFrozen", r -> {
            User u = account(r, "keyWord");
            if (r.has("phone") || r.has("code")) {
                check(r.s("phone").equals(u.phone), "手机号不正确");
                checkCode(u.phone, r.s("code"));
            }
            if (r.has("name")) check(r.s("name").equals(u.realName), "姓名不正确");
            if (r.has("idCard")) check(r.s("idCard").equalsIgnoreCase(u.idCard), "身份证号不正确");
            if (r.has("bankCard")) check(ApiMoney.card(u.id, "cardNum", r.s("bankCard")) != null, "银行卡号不正确");
            check(r.has("code") || r.has("idCard") || r.has("bankCard"), "请填写验证信息");
            u.frozen = false;
            r.msg = "解冻成功";
            return m();
        });
        on("account/updatePassword", r -> {
            User u = account(r, "keyWord");
            pwdRule(r.s("password"));
            u.pwd = r.s("password");
            r.msg = "密码设置成功";
            return m();
        });
        on("account/userStatus", r -> {
            User u = byAccount(bare(r.s("yxNum")));
            check(u != null, "用户不存在");
            check(!u.frozen, "该用户已被冻结");
            return m("id", u.id, "name", u.name, "avatar", u.avatar);
        });

        // ---- profile ----
        on("api/user/userInfo", r -> info(r.u));
        on("api/user/modifyUserInfo", r -> {
            if (r.has("avatar")) r.u.avatar = r.s("avatar");
            if (r.has("name")) r.u.name = r.s("name");
            IMServer.setProfile(UP + r.u.id, r.u.name, r.u.avatar);
            r.msg = "修改成功";
            return m();
        });
        on("api/user/updateAddress", r -> {
            if (r.has("gender")) r.u.gender = r.i("gender", 0);
            if (r.has("province")) r.u.province = r.s("province");
            if (r.p.containsKey("city")) r.u.city = r.s("city");
            r.msg = "修改成功";
            return m();
        });
        on("api/user/modifyPhone", r -> {
            String phone = r.s("account");
            check(!phone.isEmpty(), "请输入手机号");
            User o = byPhone(phone);
            check(o == null || o == r.u, "该手机号已被使用");
            r.u.phone = phone;
            r.msg = "手机号修改成功";
            return m();
        });
        on("api/user/changePwd", r -> {
            check(r.s("pwd").equals(r.u.pwd), "原密码不正确");
            pwdRule(r.s("key"));
            r.u.pwd = r.s("key");
            r.msg = "密码修改成功";
            return m();
        });

        // ---- PC login tickets ----
        on("api/user/connect/scanCode", r -> {
            check(r.has("keyword"), "二维码无效");
            tickets.put(r.s("keyword"), "scanned:" + r.u.id);
            r.msg = "扫码成功";
            return m();
        });
        on("api/user/connect/scanCodeConfirm", r -> {
            check(("scanned:" + r.u.id).equals(tickets.get(r.s("keyword"))), "二维码已失效");
            tickets.put(r.s("keyword"), "confirmed:" + r.u.id);
            r.msg = "登录成功";
            return m();
        });

        // ---- devices ----
        on("api/user/device/list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> d : devices) if (r.u.id.equals(d.get("userId"))) l.add(d);
            return l;
        });
        on("api/user/device/update", r -> {
            device(r).put("deviceName", r.s("deviceName"));
            r.msg = "修改成功";
            return m();
        });
        on("api/user/device/delete", r -> {
            devices.remove(device(r));
            r.msg = "删除成功";
            return m();
        });

        // ---- message collection ----
        on("api/msgCollect/checkMsgExist", r -> String.valueOf(collected(r.u.id, r.s("msgId")) != null));
        on("api/msgCollect/collectOrCancel", r -> {
            if (r.i("opType", 0) == 1) {
                check(msgCollects.remove(collected(r.u.id, r.s("linkId"))), "收藏不存在");
                r.msg = "已取消收藏";
            } else {
                check(r.has("msgId"), "消息不存在");
                if (collected(r.u.id, r.s("msgId")) == null) {
                    User from = users.get(r.id("linkId"));
                    msgCollects.add(0, m("messageId", r.s("msgId"), "type", r.i("type", 0), "content", r.s("content"),
                            "cover", r.s("cover"), "userId", from == null ? r.id("linkId") : from.id,
                            "userName", from == null ? "" : from.name, "collectTime", now(), "owner", r.u.id));
                }
                r.msg = "收藏成功";
            }
            return m();
        });
        on("api/msgCollect/list", r -> {
            int type = r.i("type", -1);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : msgCollects)
                if (r.u.id.equals(c.get("owner")) && (type == -1 || c.get("type").equals(type))) l.add(c);
            return page(r, l);
        });

        // ---- audio/video rooms ----
        on("api/user/vaIdGen", r -> m("id", nid()));
        on("api/user/vaPrivateMapKey", r -> {
            check(r.has("roomId"), "房间号为空");
            return m("privateMapKey", hmac("room:" + r.s("roomId") + ":" + r.u.id));
        });

        // ---- uploads and stickers ----
        on("api/common/upload", r -> {
            byte[] f = r.files.get("file");
            check(f != null, "请选择文件");
            return m("imagePath", store(r.s("type").replaceAll("[^A-Za-z0-9]", ""), r.fileNames.get("file"), f));
        });
        on("api/expression/add", r -> {
            byte[] f = r.files.get("file");
            check(f != null, "请选择文件");
            Map<String, Object> face = m("expressionUserId", nid(), "url", store("face", r.fileNames.get("file"), f),
                    "width", r.i("width", 0), "height", r.i("height", 0), "type", 1, "owner", r.u.id);
            faces.add(face);
            r.msg = "添加成功";
            return face;
        });
        on("api/expression/user/list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> f : faces) if (r.u.id.equals(f.get("owner"))) l.add(f);
            return m("total", l.size(), "values", l);
        });
        on("api/expression/user/delete", r -> {
            List<String> ids = r.ids("expressionUserIds");
            faces.removeIf(f -> r.u.id.equals(f.get("owner")) && ids.contains(f.get("expressionUserId")));
            r.msg = "删除成功";
            return m();
        });

        // ---- discover, news, settings ----
        on("api/common/recommendList", r -> page(r, recommends));
        on("api/common/newsCategory", r -> page(r, categories));
        on("api/common/news", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> n : news) if (!r.has("linkId") || r.s("linkId").equals(n.get("categoryId"))) l.add(n);
            return page(r, l);
        });
        on("api/common/newsDetail", r -> {
            Map<String, Object> n = find(news, "id", r.s("linkId"), "文章不存在");
            Map<String, Object> d = m("id", n.get("id"), "title", n.get("title"), "content", n.get("content"), "creTime", n.get("creTime"));
            d.put("collect", r.u != null && newsCollect.getOrDefault(r.u.id, new LinkedHashSet<>()).contains(r.s("linkId")) ? "1" : "0");
            return d;
        });
        on("api/user/collect", r -> {
            find(news, "id", r.s("linkId"), "文章不存在");
            java.util.Set<String> set = newsCollect.computeIfAbsent(r.u.id, k -> new LinkedHashSet<>());
            boolean had = set.remove(r.s("linkId"));
            if (!had) set.add(r.s("linkId"));
            r.msg = had ? "取消成功" : "收藏成功";
            return m();
        });
        on("api/common/message", r -> page(r, sysMessages));
        on("api/common/messageDetail", r -> find(sysMessages, "mid", r.s("linkId"), "消息不存在"));
        on("common/commonData", r -> m("data", str(settings.get("commonData" + r.s("type")))));
        on("api/common/checkUpdate", r -> {
            Map<?, ?> v = (Map<?, ?>) settings.get("version");
            int latest = ((Number) v.get("versionCode")).intValue();
            return latest > r.i("keyword", 0) ? v : m("versionCode", 0, "forceUpdate", 0, "filePath", "", "updateTips", "");
        });
        on("api/common/suggest", r -> {
            check(r.has("content"), "请输入内容");
            complaints.add(m("kind", "suggest", "userId", r.u.id, "content", r.s("content"), "time", now()));
            r.msg = "提交成功";
            return m();
        });
        on("api/user/getShopUrl", r -> m("url", settings.get("shopUrl")));
    }

    private static Map<String, Object> device(Req r) {
        for (Map<String, Object> d : devices)
            if (r.u.id.equals(d.get("userId")) && r.s("deviceId").equals(d.get("id"))) return d;
        throw err("设备不存在");
    }

    private static Map<String, Object> collected(String owner, String msgId) {
        for (Map<String, Object> c : msgCollects) if (owner.equals(c.get("owner")) && msgId.equals(c.get("messageId"))) return c;
        return null;
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String key, String value, String missing) {
        for (Map<String, Object> x : l) if (value.equals(str(x.get(key)))) return x;
        throw err(missing);
    }

    /** Content catalogues (recommend tiles, news, system messages, covers, settings). */
    static void seedContent() {
        files.put("static/avatar.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII="));
        recommends.add(m("title", "商城", "cover", FILE_HOST + "static/shop.png", "url", "http://shop.example/"));
        recommends.add(m("title", "资讯", "cover", FILE_HOST + "static/news.png", "url", "http://www.app.example/news"));
        categories.add(m("id", "1", "name", "推荐"));
        categories.add(m("id", "2", "name", "科技"));
        news.add(m("id", "101", "categoryId", "1", "title", "欢迎使用", "content", "<p>欢迎使用本应用。</p>",
                "cover", FILE_HOST + "static/news1.png", "creTime", System.currentTimeMillis() / 1000));
        news.add(m("id", "102", "categoryId", "2", "title", "版本更新说明", "content", "<p>修复了若干问题。</p>",
                "cover", FILE_HOST + "static/news2.png", "creTime", System.currentTimeMillis() / 1000));
        sysMessages.add(m("mid", "201", "title", "系统通知", "content", "<p>欢迎注册。</p>", "publishTime", now()));
        for (int i = 1; i <= 3; i++) covers.add(m("id", String.valueOf(i), "cover", FILE_HOST + "static/cover" + i + ".png"));
        settings.put("commonData2", "400-000-0000");
        settings.put("shopUrl", "http://shop.example/");
        settings.put("version", m("versionCode", 0, "forceUpdate", 0, "filePath", "", "updateTips", ""));
    }
}
