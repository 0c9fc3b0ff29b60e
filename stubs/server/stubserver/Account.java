// Stand-in for the app's backend: sign-in (sso) and the account commands of zbooklib (register, codes, passwords,
// profile, trial cards and applications, feedback). Codes are kept per mobile/e-mail and nothing is sent anywhere.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static stubserver.Store.fail;
import static stubserver.Store.o;
import static stubserver.Store.ok;
import static stubserver.Store.s;

final class Account {
    private Account() {
    }

    static JsonObject sso(Store st, String cmd, JsonObject q) {
        switch (cmd) {
            case "AppLogin": return login(st, q);
            case "MobileSMSCode": {
                String mobile = s(q, "mobile");
                String err = !mobile.matches("1\\d{10}") ? "请输入正确的手机号" : Store.find(st.users, "mobile", mobile) != null ? "该手机号已注册" : null;
                if (err != null) return o("status", false, "message", err);
                send(st, mobile);
                return o("status", true, "message", "验证码已发送");
            }
            case "AppRenewal": {
                JsonObject u = Store.find(st.users, "id", s(q, "loginid"));
                if (u != null && !s(q, "ticketid").isEmpty() && s(q, "ticketid").equals(s(u, "ticket")))
                    return o("status", 1, "message", "ok", "otherdevicelogin", 0);
                boolean other = u != null && !s(u, "ticket").isEmpty();
                return o("status", 0, "message", other ? "你的账户已在其他设备登录" : "登录已失效", "otherdevicelogin", other ? 1 : 0);
            }
            default: return null;
        }
    }

    private static JsonObject login(Store st, JsonObject q) {
        if ("IP".equals(s(q, "plat"))) {
            for (JsonObject org : Store.list(st.seed.getAsJsonArray("orgs")))
                if (Store.strs(org, "ips").contains(s(q, "_ip")))
                    return o("status", 1, "message", "登录成功", "showname", s(org, "name"), "ticketid", "", "zauser", "",
                            "zabranch", o("BID", s(org, "id"), "Name", s(org, "name")).toString(), "otherdevicelogin", 0);
            return fail("当前IP地址不在机构授权范围内");
        }
        String id = s(q, "loginid"), pwd = s(q, "password");
        if (id.isEmpty() || pwd.isEmpty()) return fail("请输入用户名和密码");
        JsonObject u = null;
        for (JsonObject c : st.users)
            if (id.equals(s(c, "loginid")) || id.equals(s(c, "mobile")) || id.equals(s(c, "email"))) u = c;
        if (u == null || !pwd.equals(s(u, "password"))) return fail("用户名或密码错误");
        String ticket = UUID.randomUUID().toString();
        u.addProperty("ticket", ticket);
        JsonObject za = o("ID", s(u, "id"), "BID", s(u, "bid"), "Avatar", st.avatar(u), "Mobile", s(u, "mobile"),
                "Email", s(u, "email"), "RealName", s(u, "realname"));
        return o("status", 1, "message", "登录成功", "showname", s(u, "loginid"), "ticketid", ticket, "zauser", za.toString(),
                "zabranch", "", "otherdevicelogin", 0);
    }

    private static void send(Store st, String to) {
        st.codes.put(to, String.format("%04d", st.random.nextInt(10000))); // four digits, as ForgotPwdActivity checks
    }

    /** Checks and uses up the code last sent to a mobile number or address. */
    private static boolean code(Store st, String to, String code) {
        boolean good = !code.isEmpty() && code.equals(st.codes.get(to));
        if (good) st.codes.remove(to);
        return good;
    }

    static JsonObject handle(Store st, String cmd, JsonObject q) {
        JsonObject u = st.user(q);
        switch (cmd) {
            case "AppRegister": {
                String name = s(q, "username"), mobile = s(q, "mobile"), pwd = s(q, "password");
                if (name.isEmpty() || pwd.isEmpty()) return fail("请输入用户名和密码");
                if (Store.find(st.users, "loginid", name) != null) return fail("用户名已存在");
                if (Store.find(st.users, "mobile", mobile) != null) return fail("该手机号已注册");
                if (!code(st, mobile, s(q, "SMSCode"))) return fail("验证码错误");
                st.users.add(o("id", st.nextId(), "loginid", name, "password", pwd, "mobile", mobile, "email", s(q, "email"),
                        "realname", "", "gender", "", "bid", "0"));
                return ok("注册成功");
            }
            case "MobileSMSCode": {
                String mobile = s(q, "mobile");
                if (Store.find(st.users, "mobile", mobile) == null) return fail("该手机号未注册");
                send(st, mobile);
                return ok("验证码已发送");
            }
            case "ResetPassord": {
                JsonObject owner = Store.find(st.users, "mobile", s(q, "phone"));
                String pwd = s(q, "password");
                if (pwd.isEmpty() || !pwd.equals(s(q, "confirmPwd"))) return fail("两次输入的密码不一致");
                if (owner == null || !code(st, s(q, "phone"), s(q, "code"))) return fail("验证码错误");
                owner.addProperty("password", pwd);
                return ok("密码重置成功");
            }
            case "TrialApplicationArea": return o("status", 1, "message", "", "datas", pairs(st, st.seed.getAsJsonObject("dropdown").getAsJsonArray("district"), "code", "name"));
            case "OpinionTitType": return o("status", 1, "message", "", "datas", pairs(st, st.seed.getAsJsonArray("feedbacktypes"), "code", "name"));
            case "OpinionTit": {
                if (s(q, "content").trim().isEmpty()) return fail("请填写反馈内容");
                if (Store.find(pairs(st, st.seed.getAsJsonArray("feedbacktypes"), "code", "name"), "code", s(q, "type")) == null)
                    return fail("请选择反馈类型");
                st.feedback.add(o("type", s(q, "type"), "content", s(q, "content"), "name", s(q, "name"),
                        "telphone", s(q, "telphone"), "email", s(q, "email"), "addtime", Store.now()));
                return ok("感谢您的反馈");
            }
            case "TrialApplicationAdd": {
                for (String k : new String[]{"enterpriseName", "realName", "telphone"})
                    if (s(q, k).trim().isEmpty()) return fail("请填写单位名称、联系人和电话");
                JsonObject form = q.deepCopy();
                form.addProperty("addtime", Store.now());
                st.trialForms.add(form);
                return ok("提交成功，我们会尽快与您联系");
            }
            case "UserInfoDropDown": {
                JsonArray a = st.seed.getAsJsonObject("dropdown").getAsJsonArray(s(q, "type"));
                return a == null ? fail("未知的类别") : o("status", 1, "message", "", "datas", pairs(st, a, "codevalue", "codename"));
            }
            case "SYKSMData": return st.articleOut(st.articleByAlias("syksm"));
            case "MemberTrialSummary": return st.articleOut(st.articleByAlias("trialsummary"));
            case "TryCardActive":
                if (s(q, "cardNo").isEmpty() || s(q, "password").isEmpty()) return fail("请输入试用卡号和密码");
                return fail("试用卡号或密码错误");
            default:
        }
        if (u == null) return cmd.matches("ModifyPwd|EmailVerificationCode|BindEmail|MobileBindSendMessage|MobileBind|UserInfo|"
                + "MemberOutProduct|UserHeadImgUpload|UserInfoEdit|MyTryCard|MemberTrialApply") ? fail("请先登录") : null;
        switch (cmd) {
            case "ModifyPwd":
                if (!s(q, "oldPassword").equals(s(u, "password"))) return fail("原密码错误");
                if (s(q, "newPassword").isEmpty()) return fail("请输入新密码");
                u.addProperty("password", s(q, "newPassword"));
                return ok("修改成功");
            case "EmailVerificationCode":
                if (!s(q, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("请输入正确的邮箱");
                send(st, s(q, "email"));
                return ok("验证码已发送至邮箱");
            case "BindEmail":
                if (!code(st, s(q, "email"), s(q, "code"))) return fail("验证码错误");
                u.addProperty("email", s(q, "email"));
                return ok("绑定成功");
            case "MobileBindSendMessage": {
                String mobile = s(q, "mobile");
                if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
                if (Store.find(st.users, "mobile", mobile) != null) return fail("该手机号已被绑定");
                send(st, mobile);
                return ok("验证码已发送");
            }
            case "MobileBind":
                if (!code(st, s(q, "mobile"), s(q, "code"))) return fail("验证码错误");
                u.addProperty("mobile", s(q, "mobile"));
                return ok("修改成功");
            case "UserInfo":
                return o("status", 1, "message", "", "logofile", st.avatar(u), "realname", s(u, "realname"), "gender", s(u, "gender"),
                        "industry", s(u, "industry"), "industryname", st.codeName("industry", s(u, "industry")),
                        "major", s(u, "major"), "majorname", st.codeName("major", s(u, "major")),
                        "district", s(u, "district"), "districtname", st.codeName("district", s(u, "district")),
                        "companyunit", s(u, "companyunit"), "address", s(u, "address"),
                        "position", s(u, "position"), "positionname", st.codeName("postion", s(u, "position")));
            case "MemberOutProduct": return Shop.membership(st, u);
            case "UserHeadImgUpload": {
                byte[] img;
                try {
                    img = Base64.getMimeDecoder().decode(s(q, "imgBase64"));
                } catch (IllegalArgumentException e) {
                    img = new byte[0];
                }
                if (img.length == 0) return fail("图片数据有误");
                String name = "avatar-" + s(u, "id") + "-" + st.nextId();
                st.uploads.put(name, img);
                u.addProperty("avatar", st.base + "images/" + name + ".jpg");
                return ok("上传成功");
            }
            case "UserInfoEdit": {
                String g = s(q, "gender");
                if (!g.matches("F|M|")) return fail("性别有误");
                String[][] map = {{"realName", "realname"}, {"gender", "gender"}, {"district", "district"}, {"companyUnit", "companyunit"},
                        {"address", "address"}, {"position", "position"}, {"industry", "industry"}, {"major", "major"}};
                for (String[] m : map) if (q.has(m[0])) u.addProperty(m[1], s(q, m[0]));
                return ok("修改成功");
            }
            case "MyTryCard": { // no card can be activated here: the user's pending trial applications, then the seed's ended cards
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject ap : st.memberApplies)
                    if (s(ap, "userid").equals(s(u, "id")))
                        l.add(o("cardno", "审核中", "productname", "会员试用申请", "activatedate", "", "enddate", "", "tryduration", "", "addtime", s(ap, "addtime")));
                for (JsonObject card : Store.list(st.seed.getAsJsonArray("trialcards")))
                    if (s(card, "userid").equals(s(u, "id"))) l.add(card);
                return o("status", 1, "message", "", "datas", Store.page(l, q));
            }
            case "MemberTrialApply":
                if (Store.find(st.memberApplies, "userid", s(u, "id")) != null) return fail("您已提交过试用申请，请等待审核");
                st.memberApplies.add(o("userid", s(u, "id"), "deviceType", s(q, "deviceType"), "addtime", Store.now()));
                return o("status", 1, "message", "试用申请已提交，审核通过后将发放试用卡。", "datas", new JsonArray());
            default: return null;
        }
    }

    /** [[code,name],...] as objects with the given key names. */
    private static List<JsonObject> pairs(Store st, JsonArray a, String codeKey, String nameKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(o(codeKey, e.getAsJsonArray().get(0).getAsString(), nameKey, e.getAsJsonArray().get(1).getAsString()));
        return l;
    }
}
