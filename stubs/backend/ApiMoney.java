// Stand-in for the app's backend HTTP API: wallet balance and records, red packets, transfers (held until the
// receiver opens them, returned after a day, like packets), QR payments,
// pay password, real-name verification, bank cards (bind by requestNo + SMS), recharge orders and withdrawals.
// Bank-card charges succeed at once (test bank); Alipay/WeChat orders stay unpaid (no payment provider here).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

final class ApiMoney {
    private ApiMoney() { }

    static final double RATE = 0.001, FEE = 0, LOWEST = 1, HIGHEST = 20000, DAY_TOTAL = 50000;
    static final int DAY_TIMES = 3;
    static final long PACKET_LIFE = 24 * 3600_000L;

    // ---- cards ----
    static Map<String, Object> card(String uid, String key, String value) {
        for (Map<String, Object> c : cards) if (uid.equals(c.get("userId")) && value.equals(str(c.get(key)))) return c;
        return null;
    }

    static String bankName(String cardNum) {
        String[][] bins = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"}, {"621661", "中国银行"},
                {"622588", "招商银行"}, {"622262", "交通银行"}};
        for (String[] b : bins) if (cardNum.startsWith(b[0])) return b[1];
        return "测试银行";
    }

    static Map<String, Object> addCard(User u, String cardNum, String bank, String phone) {
        check(cardNum.replaceAll("\\s", "").matches("\\d{12,19}"), "银行卡号不正确");
        cardNum = cardNum.replaceAll("\\s", "");
        Map<String, Object> c = card(u.id, "cardNum", cardNum);
        if (c == null) cards.add(c = m("id", Integer.parseInt(nid()), "userId", u.id, "cardNum", cardNum));
        c.put("bankName", bank.isEmpty() ? bankName(cardNum) : bank);
        c.put("phone", phone);
        return c;
    }

    static Map<String, Object> request(Req r) {
        Map<String, Object> q = requests.get(r.s("requestNo"));
        check(q != null && r.u.id.equals(q.get("userId")), "请求已失效，请重新提交");
        return q;
    }

    static Map<String, Object> newRequest(User u) {
        String no = "REQ" + nid() + System.currentTimeMillis() % 100000;
        Map<String, Object> q = m("requestNo", no, "userId", u.id);
        requests.put(no, q);
        return q;
    }

    static void bankSms(Map<String, Object> q, String phone) {
        check(phone.matches("1\\d{10}"), "手机号不正确");
        q.put("phone", phone);
        q.put("code", sendCode(phone));
    }

    // ---- wallet ----
    static void payCheck(User u, String pwd) {
        check(u.payPwd != null, "请先设置支付密码");
        check(u.payPwd.equals(pwd), "支付密码不正确");
    }

    static double amount(Req r, String key) {
        double a = round(r.d(key));
        check(a > 0, "金额不正确");
        return a;
    }

    /** Adds a wallet record; useType 0 income / 1 expense; category is the tradeType filter (2 packet, 3 transfer, 4 recharge/withdraw, 5 pay). */
    static Map<String, Object> record(User u, int useType, int category, String title, double amount, User peer, Map<String, Object> extra) {
        String id = nid(), time = now();
        List<Map<String, Object>> cols = new ArrayList<>();
        cols.add(m("name", "交易类型", "value", title));
        if (peer != null) cols.add(m("name", useType == 0 ? "付款方" : "收款方", "value", peer.name));
        cols.add(m("name", "交易时间", "value", time));
        cols.add(m("name", "交易单号", "value", "T" + id));
        Map<String, Object> info = m("picture", peer == null ? u.avatar : peer.avatar, "title", title,
                "money", (useType == 0 ? "+" : "-") + fmt(amount), "columns", cols);
        if (extra != null) info.putAll(extra);
        Map<String, Object> rec = m("id", id, "recordId", id, "owner", u.id, "createTime", time, "summary", title, "title", title,
                "amount", fmt(amount), "useType", useType, "type", category, "tradeNo", "T" + id, "info", info);
        records.add(rec);
        return rec;
    }

    static Map<String, Object> view(Map<String, Object> rec) {
        Map<String, Object> v = new LinkedHashMap<>(rec);
        v.put("recordInfo", GSON.toJson(v.remove("info")));
        v.remove("owner");
        return v;
    }

    static List<Map<String, Object>> myRecords(Req r, java.util.function.Predicate<Map<String, Object>> which) {
        int trade = r.i("tradeType", 1);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : records)
            if (r.u.id.equals(x.get("owner")) && (trade == 1 || x.get("type").equals(trade)) && which.test(x)) l.add(0, view(x));
        return page(r, l);
    }

    /** Debits the wallet, topping it up from the given bound card first when it is short. */
    static void debit(User u, double amount, String bankId) {
        if (!bankId.isEmpty() && u.money < amount) {
            Map<String, Object> c = card(u.id, "id", bankId);
            check(c != null, "银行卡不存在");
            double need = round(amount - u.money);
            u.money = round(u.money + need);
            record(u, 0, 4, "银行卡充值-" + c.get("bankName"), need, null, null);
        }
        check(u.money + 1e-9 >= amount, "余额不足");
        u.money = round(u.money - amount);
    }

    /** {amount, count} of today's withdrawals. */
    static double[] withdrawnToday(User u) {
        double[] w = new double[2];
        String day = now().substring(0, 10);
        for (Map<String, Object> x : records)
            if (u.id.equals(x.get("owner")) && "withdraw".equals(x.get("kind")) && str(x.get("createTime")).startsWith(day)) {
                w[0] += Double.parseDouble(str(x.get("amount")));
                w[1]++;
            }
        return w;
    }

    static void credit(User u, double amount) { u.money = round(u.money + amount); }

    static Map<String, Object> pay(Req r, User to, double amt, String title, int category, String kind) {
        check(!to.id.equals(r.u.id), "不能向自己付款");
        debit(r.u, amt, r.s("bankId"));
        credit(to, amt);
        String seq = nid();
        transfers.put(seq, m("recordSeq", seq, "from", r.u.id, "to", to.id, "money", fmt(amt), "remark", r.s("remark"),
                "state", 1, "kind", kind, "createTime", now()));
        Map<String, Object> act = m("actions", Collections.singletonList(m("title", "联系对方", "action", "chat", "params", m("userId", to.id))));
        record(r.u, 1, category, title, amt, to, act);
        act = m("actions", Collections.singletonList(m("title", "联系对方", "action", "chat", "params", m("userId", r.u.id))));
        record(to, 0, category, title, amt, r.u, act);
        r.msg = "支付成功";
        return m("recordSeq", seq);
    }

    /** A transfer not received within a day goes back to its sender. */
    static void expire(Map<String, Object> t) {
        if (!t.get("state").equals(0) || System.currentTimeMillis() - (Long) t.get("created") < PACKET_LIFE) return;
        User from = users.get(str(t.get("from")));
        double amt = (Double) t.get("money");
        credit(from, amt);
        t.put("state", 2);
        record(from, 0, 3, "转账退款", amt, users.get(str(t.get("to"))), null);
    }

    // ---- red packets ----
    static Packet packet(Req r) {
        Packet p = packets.get(r.s("recordSeq"));
        check(p != null, "红包不存在");
        expire(p);
        return p;
    }

    static void expire(Packet p) {
        if (p.refunded || p.shares.isEmpty() || System.currentTimeMillis() - p.created < PACKET_LIFE) return;
        double left = 0;
        for (double s : p.shares) left += s;
        left = round(left);
        User s = users.get(p.sender);
        credit(s, left);
        p.refunded = true;
        Map<String, Object> ref = record(s, 0, 2, "红包退款", left, null, null);
        for (Map<String, Object> x : records)
            if (p.seq.equals(x.get("packet")) && s.id.equals(x.get("owner"))) {
                @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) x.get("info");
                info.put("refund", m("title", "已退回¥" + fmt(left), "name", "退回到零钱", "time", ref.get("createTime"),
                        "recordId", ref.get("id"), "listTitle", "已退回¥" + fmt(left)));
            }
    }

    static boolean permitted(Packet p, String uid) {
        if (!p.belong.isEmpty()) return p.belong.contains(uid);
        return p.group ? groups.containsKey(p.toId) && groups.get(p.toId).members.containsKey(uid) : p.toId.equals(uid);
    }

    static boolean received(Packet p, String uid) {
        for (Map<String, Object> x : p.receivers) if (uid.equals(x.get("userId"))) return true;
        return false;
    }

    static int state(Packet p) { return p.refunded ? 2 : p.shares.isEmpty() ? 1 : 0; }

    static Map<String, Object> makePacket(Req r, Packet p, double total, String title) {
        payCheck(r.u, r.s("pwd"));
        check(total <= 200 * Math.max(1, p.num), "单个红包金额不能超过200元");
        debit(r.u, total, r.s("bankId"));
        p.seq = nid();
        p.sender = r.u.id;
        p.total = total;
        p.remark = r.s("remark").isEmpty() ? "恭喜发财，大吉大利" : r.s("remark");
        packets.put(p.seq, p);
        Map<String, Object> rec = record(r.u, 1, 2, title, total, null, m("actions", Collections.singletonList(
                m("title", "查看红包", "action", "redPacket", "params", m("recordId", "", "userId", r.u.id, "redReq", p.seq)))));
        rec.put("packet", p.seq);
        r.msg = "发送成功";
        return m("recordSeq", p.seq);
    }

    static void register() {
        on("api/rp/giveUserRP", r -> {
            User to = user(r.s("linkId"));
            check(!to.id.equals(r.u.id), "不能给自己发红包");
            Packet p = new Packet();
            p.toId = to.id;
            p.kind = 1;
            p.num = 1;
            double amt = amount(r, "money");
            p.shares.add(amt);
            return makePacket(r, p, amt, "发红包");
        });
        on("api/rp/giveGroupRP", r -> {
            Group g = ApiSocial.group(r, "linkId");
            ApiSocial.mem(g, r.u.id);
            Packet p = new Packet();
            p.group = true;
            p.toId = g.id;
            p.kind = r.i("type", 0);
            p.num = r.i("num", 0);
            p.cover = r.s("cover");
            for (String id : r.ids("belongUid")) p.belong.add(user(id).id);
            check(p.num > 0 && p.num <= Math.max(100, g.members.size()), "红包个数不正确");
            double amt = amount(r, "money");
            long cents = Math.round((p.kind == 0 ? amt : amt * p.num) * 100);
            check(cents >= p.num, "单个红包金额不能低于0.01元");
            if (p.kind == 1) for (int i = 0; i < p.num; i++) p.shares.add(amt);
            else {
                long left = cents;
                for (int i = p.num; i > 1; i--) {
                    long max = Math.max(1, Math.min(left - (i - 1), 2 * left / i));
                    long c = 1 + (long) (RND.nextDouble() * max);
                    c = Math.min(c, left - (i - 1));
                    p.shares.add(c / 100.0);
                    left -= c;
                }
                p.shares.add(left / 100.0);
            }
            return makePacket(r, p, cents / 100.0, "发群红包");
        });
        on("api/rp/rpCover", r -> covers);
        on("api/rp/rpState", r -> {
            Packet p = packet(r);
            boolean allowed = permitted(p, r.u.id) && !(!p.group && p.sender.equals(r.u.id));
            return m("isReceive", received(p, r.u.id) ? "1" : "0", "state", String.valueOf(state(p)), "noPermission", allowed ? "0" : "1",
                    "expire", p.refunded ? "1" : "0", "cover", p.cover);
        });
        on("api/rp/rpReceive", r -> {
            Packet p = packet(r);
            check(!p.refunded, "该红包已过期");
            check(permitted(p, r.u.id) && !(!p.group && p.sender.equals(r.u.id)), "你无权领取该红包");
            check(!received(p, r.u.id), "你已领取过该红包");
            check(!p.shares.isEmpty(), "手慢了，红包派完了");
            double amt = p.shares.remove(0);
            credit(r.u, amt);
            User s = users.get(p.sender);
            p.receivers.add(m("userId", r.u.id, "name", r.u.name, "avatar", r.u.avatar, "money", fmt(amt), "moneyX", amt,
                    "createTime", now(), "time", now()));
            record(r.u, 0, 2, "收红包", amt, s, m("actions", Collections.singletonList(
                    m("title", "查看红包", "action", "redPacket", "params", m("recordId", "", "userId", s.id, "redReq", p.seq)))));
            r.msg = "领取成功";
            return m("recordSeq", p.seq, "money", fmt(amt), "moneyX", amt);
        });
        on("api/rp/rpDetail", r -> {
            Packet p = packet(r);
            User s = users.get(p.sender);
            List<Map<String, Object>> list = new ArrayList<>();
            double best = -1;
            for (Map<String, Object> x : p.receivers) best = Math.max(best, (Double) x.get("moneyX"));
            for (Map<String, Object> x : p.receivers) {
                Map<String, Object> v = new LinkedHashMap<>(x);
                v.put("best", p.kind == 0 && p.shares.isEmpty() && p.num > 1 && x.get("moneyX").equals(best) ? 1 : 0);
                v.put("isMe", r.u.id.equals(x.get("userId")) ? 1 : 0);
                list.add(v);
            }
            String belongAvatar = p.belong.isEmpty() ? "" : users.get(p.belong.iterator().next()).avatar;
            return m("recordSeq", p.seq, "userId", s.id, "name", s.name, "avatar", s.avatar, "rpRemark", p.remark, "rpMoney", p.total,
                    "rpNum", p.num, "rpState", state(p), "type", p.group ? 1 : 0, "rpType", p.kind, "toId", p.toId, "money", fmt(p.total),
                    "belongAvatar", belongAvatar, "cover", p.cover, "createTime", p.createTime, "receiveList", list);
        });
        on("api/rp/rpReceiveList", r -> {
            boolean sent = r.i("type", 0) == 0;
            String year = r.s("keyword");
            List<Map<String, Object>> l = new ArrayList<>();
            double total = 0;
            for (Packet p : packets.values()) {
                if (!p.createTime.startsWith(year)) continue;
                expire(p);
                double money;
                String time, name;
                if (sent) {
                    if (!p.sender.equals(r.u.id)) continue;
                    money = p.total; time = p.createTime; name = p.kind == 0 ? "拼手气红包" : "普通红包";
                } else {
                    Map<String, Object> mine = null;
                    for (Map<String, Object> x : p.receivers) if (r.u.id.equals(x.get("userId"))) mine = x;
                    if (mine == null) continue;
                    money = (Double) mine.get("moneyX"); time = str(mine.get("createTime")); name = users.get(p.sender).name;
                }
                total += money;
                l.add(m("id", p.seq, "recordSeq", p.seq, "type", String.valueOf(p.kind == 0 ? 0 : 1), "name", name, "money", fmt(money),
                        "createTime", time, "updateTime", time, "over", state(p), "num", p.num, "remain_num", p.shares.size()));
            }
            l.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
            return m("account", l.size(), "totalMoney", round(total), "records", page(r, l));
        });

        // ---- transfers and QR payments ----
        on("api/user/transfer", r -> {
            payCheck(r.u, r.s("pwd"));
            User to = user(r.s("toUid"));
            check(!to.id.equals(r.u.id), "不能向自己转账");
            double amt = amount(r, "money");
            debit(r.u, amt, r.s("bankId"));
            String seq = nid();
            transfers.put(seq, m("recordSeq", seq, "from", r.u.id, "to", to.id, "money", amt, "remark", r.s("remark"),
                    "state", 0, "kind", "transfer", "createTime", now(), "created", System.currentTimeMillis()));
            record(r.u, 1, 3, "转账", amt, to, m("actions", Collections.singletonList(m("title", "联系对方", "action", "chat", "params", m("userId", to.id)))));
            r.msg = "支付成功";
            return m("recordSeq", seq);
        });
        // The receiver opening a pending transfer accepts it (200); then 10010 received, 10011 returned.
        on("api/user/transferState", r -> {
            Map<String, Object> t = transfers.get(r.s("reqId"));
            check(t != null && "transfer".equals(t.get("kind")) && (r.u.id.equals(t.get("from")) || r.u.id.equals(t.get("to"))), "转账不存在");
            expire(t);
            if (t.get("state").equals(1)) throw new Err("10010", "已收款");
            if (t.get("state").equals(2)) throw new Err("10011", "已退回");
            if (r.u.id.equals(t.get("to"))) {
                User from = users.get(str(t.get("from")));
                double amt = (Double) t.get("money");
                credit(r.u, amt);
                t.put("state", 1);
                record(r.u, 0, 3, "转账", amt, from, m("actions", Collections.singletonList(m("title", "联系对方", "action", "chat", "params", m("userId", from.id)))));
                r.msg = "已收款";
            }
            return m();
        });
        on("api/user/scanPay", r -> {
            payCheck(r.u, r.s("pwd"));
            return pay(r, user(r.s("linkId")), amount(r, "money"), "扫码付款", 5, "scanPay");
        });

        // ---- wallet ----
        on("api/user/wallet", r -> {
            for (Map<String, Object> t : transfers.values()) if (r.u.id.equals(t.get("from")) && "transfer".equals(t.get("kind"))) expire(t);
            if (r.i("type", 0) == 0) return m("money", r.u.money);
            if (r.p.containsKey("time") && !r.p.containsKey("opType")) {
                String month = r.s("time");
                List<Map<String, Object>> l = myRecords(r, x -> str(x.get("createTime")).startsWith(month));
                if (!l.isEmpty() && r.i("page", 1) == 1) { // the month's header with its totals rides on the first row
                    double in = 0, out = 0;
                    int trade = r.i("tradeType", 1);
                    for (Map<String, Object> x : records)
                        if (r.u.id.equals(x.get("owner")) && (trade == 1 || x.get("type").equals(trade)) && str(x.get("createTime")).startsWith(month)) {
                            if (x.get("useType").equals(0)) in += Double.parseDouble(str(x.get("amount")));
                            else out += Double.parseDouble(str(x.get("amount")));
                        }
                    l.get(0).put("timeTitle", m("time", month.replaceFirst("(\\d+)-(\\d+)", "$1年$2月"), "in", round(in), "out", round(out)));
                }
                return l;
            }
            int op = r.i("opType", -1);
            return m("money", r.u.money, "detail", myRecords(r, x -> op < 0 || x.get("useType").equals(op)));
        });
        on("api/user/recordDetail", r -> {
            for (Map<String, Object> x : records)
                if (r.u.id.equals(x.get("owner")) && r.s("walletId").equals(x.get("id"))) return view(x);
            throw err("记录不存在");
        });
        on("api/user/tipOrder", r -> {
            check(r.has("content"), "请输入投诉内容");
            complaints.add(m("kind", "tipOrder", "userId", r.u.id, "type", r.s("type"), "content", r.s("content"),
                    "images", r.s("imagesStr"), "tradeNo", r.s("tradeNo"), "time", now()));
            r.msg = "投诉已提交";
            return m();
        });

        // ---- pay password and real name ----
        on("api/user/payPwd", r -> {
            check(r.s("keyword").matches("\\d{6}"), "支付密码为6位数字");
            r.u.payPwd = r.s("keyword");
            r.msg = "支付密码设置成功";
            return m();
        });
        on("api/user/payPwdValidate", r -> {
            payCheck(r.u, r.s("keyword"));
            r.msg = "验证成功";
            return m();
        });
        on("api/user/updatePayPassword", r -> {
            if (r.i("type", 1) == 1) payCheck(r.u, r.s("oldPwd"));
            else check(r.u.payResetOk, "请先验证身份信息");
            check(r.s("newPwd").matches("\\d{6}"), "支付密码为6位数字");
            r.u.payPwd = r.s("newPwd");
            r.u.payResetOk = false;
            r.msg = "支付密码修改成功";
            return m();
        });
        on("api/user/forgetPayPassword", r -> {
            User u = r.u;
            check(u.realNamed && r.s("name").equals(u.realName) && r.s("idCard").equalsIgnoreCase(u.idCard), "身份信息不正确");
            check(card(u.id, "cardNum", r.s("bankCard")) != null, "银行卡号不正确");
            checkCode(r.s("phone"), r.s("code"));
            u.payResetOk = true;
            r.msg = "验证成功";
            return m();
        });
        on("api/user/isRealName", r -> m("isRealName", r.u.realNamed ? 1 : 0, "realName", r.u.realName, "idCard", r.u.idCard,
                "expireDate", r.u.expireDate));
        on("api/user/realName", r -> {
            User u = r.u;
            int op = r.i("opType", 0);
            if (op == 1) {
                check(!r.s("name").isEmpty(), "请输入姓名");
                check(r.s("idCard").matches("\\d{17}[\\dXx]"), "身份证号不正确");
                Map<String, Object> q = newRequest(u);
                q.put("name", r.s("name"));
                q.put("idCard", r.s("idCard").toUpperCase());
                return m("requestNo", q.get("requestNo"));
            }
            if (op == 2) {
                Map<String, Object> q = request(r);
                check(r.s("bankCard").matches("\\d{12,19}"), "银行卡号不正确");
                q.put("cardNum", r.s("bankCard"));
                q.put("bankName", bankName(r.s("bankCard")));
                return m("bankName", q.get("bankName"), "requestNo", q.get("requestNo"));
            }
            if (op == 3) {
                Map<String, Object> q = request(r);
                bankSms(q, r.s("phone"));
                r.msg = "验证码已发送";
                return m("requestNo", q.get("requestNo"));
            }
            String name, idCard, cardNum, bank, phone;
            if (op == 4) {
                Map<String, Object> q = request(r);
                check(q.get("code") != null && q.get("code").equals(r.s("code")), "验证码不正确");
                check(r.s("payPwd").matches("\\d{6}"), "支付密码为6位数字");
                name = str(q.get("name")); idCard = str(q.get("idCard")); cardNum = str(q.get("cardNum"));
                bank = str(q.get("bankName")); phone = str(q.get("phone"));
                u.payPwd = r.s("payPwd");
                requests.remove(r.s("requestNo"));
            } else {
                checkCode(r.s("phone"), r.s("code"));
                check(r.s("idCard").matches("\\d{17}[\\dXx]"), "身份证号不正确");
                name = r.s("name"); idCard = r.s("idCard").toUpperCase(); cardNum = r.s("bankCard"); bank = r.s("bankName"); phone = r.s("phone");
            }
            check(!name.isEmpty(), "请输入姓名");
            addCard(u, cardNum, bank, phone);
            u.realNamed = true;
            u.realName = name;
            u.idCard = idCard;
            u.expireDate = idExpiry();
            r.msg = "实名认证成功";
            return m();
        });
        on("api/user/logoutRealName", r -> {
            User u = r.u;
            check(u.realNamed, "尚未实名认证");
            int type = r.i("type", 1);
            if (type == 1) payCheck(u, r.s("paypwd"));
            else if (type == 2) check(r.s("userName").equals(u.realName) && r.s("idCard").equalsIgnoreCase(u.idCard), "身份信息不正确");
            else checkCode(r.s("phone"), r.s("code"));
            u.realNamed = false;
            u.realName = u.idCard = u.expireDate = "";
            r.msg = "已解除实名认证";
            return m();
        });

        // ---- bank cards ----
        on("api/bank/findAllBank", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : cards)
                if (r.u.id.equals(c.get("userId")))
                    l.add(m("id", c.get("id"), "type", 2, "bank_name", c.get("bankName"), "card_num", c.get("cardNum"), "phone", c.get("phone"), "money", 0));
            return l;
        });
        on("api/user/bindWX", r -> { // withdrawal account binding (accountName, doubleCard); kept, no payout here
            check(r.has("accountName") && r.has("doubleCard"), "请填写完整信息");
            thirdParty.put("bindWX:" + r.u.id, r.s("accountName"));
            r.msg = "绑定成功";
            return m();
        });
        on("api/bank/bankList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : cards)
                if (r.u.id.equals(c.get("userId"))) l.add(m("id", str(c.get("id")), "bankName", c.get("bankName"), "cardNum", c.get("cardNum")));
            return l;
        });
        on("api/user/bankCards", r -> {
            if (r.i("type", 0) == 1) {
                check(cards.remove(card(r.u.id, "id", r.s("linkId"))), "银行卡不存在");
                r.msg = "删除成功";
                return m();
            }
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : cards)
                if (r.u.id.equals(c.get("userId")))
                    l.add(m("id", str(c.get("id")), "bankName", c.get("bankName"), "cardNum", c.get("cardNum"), "cardType", 0, "logo", ""));
            return page(r, l);
        });
        on("api/bank/queryBind", r -> {
            int n = 0;
            for (Map<String, Object> c : cards) if (r.s("cardNum").replaceAll("\\s", "").equals(c.get("cardNum"))) n++;
            return m("isBind", n, "msg", n > 0 ? "该银行卡已绑定" : "该银行卡可以绑定");
        });
        on("api/bank/bankInfo", r -> {
            if (r.i("type", 0) == 2) {
                check(cards.remove(card(r.u.id, "id", r.s("id"))), "银行卡不存在");
                r.msg = "解绑成功";
                return m();
            }
            int op = r.i("opType", 0);
            if (op == 1) {
                String num = r.s("cardNum").replaceAll("\\s", "");
                check(num.matches("\\d{12,19}"), "银行卡号不正确");
                Map<String, Object> q = newRequest(r.u);
                q.put("cardNum", num);
                q.put("bankName", bankName(num));
                return m("bankName", q.get("bankName"), "requestNo", q.get("requestNo"));
            }
            if (op == 2) {
                Map<String, Object> q = request(r);
                bankSms(q, r.s("phone"));
                r.msg = "验证码已发送";
                return m("requestNo", q.get("requestNo"));
            }
            Map<String, Object> c = addCard(r.u, r.s("cardNum"), r.s("bankName"), r.u.phone);
            r.msg = "添加成功";
            return m("id", c.get("id"));
        });
        on("api/bank/confirmBind", r -> {
            Map<String, Object> q = request(r);
            check(q.get("code") != null && q.get("code").equals(r.s("code")), "验证码不正确");
            addCard(r.u, str(q.get("cardNum")), str(q.get("bankName")), str(q.get("phone")));
            requests.remove(r.s("requestNo"));
            r.msg = "绑定成功";
            return m();
        });

        // ---- recharge and withdrawal ----
        on("api/pay/v1/ybConfirmPay", r -> {
            if (r.has("payPwd")) payCheck(r.u, r.s("payPwd"));
            Map<String, Object> c = card(r.u.id, "id", r.s("bankId"));
            check(c != null, "请选择银行卡");
            double amt = amount(r, "money");
            String no = "YB" + nid();
            orders.put(no, m("orderNo", no, "userId", r.u.id, "money", amt, "status", "00", "channel", "bank"));
            credit(r.u, amt);
            record(r.u, 0, 4, "充值-" + c.get("bankName"), amt, null, m("tradeFlow", m("name", "充值", "status", "3")));
            r.msg = "充值成功";
            return m("orderNum", no, "msg", r.msg);
        });
        on("api/pay/v1/queryInOrder", r -> {
            Map<String, Object> o = orders.get(r.has("orderNum") ? r.s("orderNum") : r.s("orderNo"));
            check(o != null && r.u.id.equals(o.get("userId")), "订单不存在");
            if (r.has("orderNum")) return m("status", o.get("status"));
            check("00".equals(o.get("status")), "订单未支付");
            r.msg = "充值成功";
            return m();
        });
        on("api/pay/v1/aliPay", r -> {
            double amt = amount(r, "count");
            String no = "AL" + nid();
            orders.put(no, m("orderNo", no, "userId", r.u.id, "money", amt, "status", "01", "channel", "alipay"));
            return m("orderNo", no, "sign", "app_id=test&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + fmt(amt)
                    + "&sign=" + hmac("ali" + no));
        });
        on("api/pay/v1/wxPay", r -> {
            double amt = amount(r, "count");
            String no = "WX" + nid(), nonce = hmac("nonce" + no).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
            orders.put(no, m("orderNo", no, "userId", r.u.id, "money", amt, "status", "01", "channel", "wx"));
            return m("orderNo", no, "sign", m("appid", "wxtest", "partnerid", "1000000000", "prepayid", "wx" + no, "package", "Sign=WXPay",
                    "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", hmac("wx" + no + nonce + ts)));
        });
        on("api/pay/withdrawLimit", r -> {
            double[] w = withdrawnToday(r.u);
            return m("leftMoney", round(DAY_TOTAL - w[0]), "leftTimes", DAY_TIMES - (int) w[1], "rate", RATE, "serviceCharge", FEE,
                    "lowestMoney", LOWEST, "highestMoney", HIGHEST, "totalMoney", DAY_TOTAL);
        });
        on("api/user/withdraw", r -> {
            if (r.p.containsKey("payPwd")) payCheck(r.u, r.s("payPwd"));
            Map<String, Object> c = card(r.u.id, "id", r.s("bankCardId"));
            check(c != null, "请选择提现银行卡");
            double amt = round(r.i("money", 0) / 100.0);
            check(amt >= LOWEST && amt <= HIGHEST, "提现金额须在" + fmt(LOWEST) + "至" + fmt(HIGHEST) + "元之间");
            double[] w = withdrawnToday(r.u);
            check(w[1] < DAY_TIMES, "今日提现次数已用完");
            check(w[0] + amt <= DAY_TOTAL, "超出今日提现额度");
            double fee = round(amt * RATE + FEE);
            check(r.u.money + 1e-9 >= amt + fee, "余额不足");
            r.u.money = round(r.u.money - amt - fee);
            String tail = str(c.get("cardNum"));
            Map<String, Object> rec = record(r.u, 1, 4, "提现到" + c.get("bankName") + "(" + tail.substring(Math.max(0, tail.length() - 4)) + ")",
                    amt, null, m("tradeFlow", m("name", "提现", "status", "3")));
            rec.put("kind", "withdraw");
            @SuppressWarnings("unchecked") List<Map<String, Object>> cols = (List<Map<String, Object>>) ((Map<String, Object>) rec.get("info")).get("columns");
            cols.add(m("name", "服务费", "value", fmt(fee)));
            r.msg = "提现申请已提交";
            return m();
        });
    }
}
