/*
 * Registers one handler per cloud call name with CloudStandIn. The handlers share the request's
 * state: table "users" holds accounts, "codes" holds the last code per account, and state.user is
 * the signed-in account, so sign-in, binding and logout work by setting or clearing that field.
 * checkCode never looks at time or type, so a code stays valid until a reset or registration
 * removes it.
 */
package com.tuya.stub.cloud;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Stands in for the cloud's account calls: verification codes (sent, checked), code sign-in,
 * password reset, guest accounts and binding them, binding a phone or e-mail, and the cloud
 * regions an account can live in, the country list. A code "sent" to an account is kept in table "codes" under the
 * account (fields code, type) - where the real cloud would mail or text it.
 */
public final class AccountApis {

    /** Regions by country calling code; every other country is served from the Americas. */
    private static final String[][] REGIONS = {{"AY", "China"}, {"AZ", "America"}, {"EU", "Europe"}, {"IN", "India"}};

    private AccountApis() {
    }

    public static void register() {
        CloudStandIn.register("tuya.m.user.username.code.send", r -> sendCode(r, r.need("username"), r.postData.getIntValue("type")));
        CloudStandIn.register("tuya.m.user.username.code.get", r -> {
            sendCode(r, r.need("username"), r.postData.getIntValue("codeType"));
            return "";
        });
        CloudStandIn.register("tuya.m.user.mobile.bind.code.send", r -> sendCode(r, r.need("mobile"), 0));
        CloudStandIn.register("tuya.m.user.email.bind.code.send", r -> sendCode(r, r.need("email"), 0));
        CloudStandIn.register("tuya.m.user.username.code.check", r -> checkCode(r, r.need("username")));
        CloudStandIn.register("tuya.m.user.username.code.verify", r -> checkCode(r, r.need("username")));

        CloudStandIn.register("tuya.m.user.email.code.login", r -> {
            String email = r.need("email");
            checkCode(r, email);
            return signIn(r, user(r, email));
        });
        CloudStandIn.register("tuya.m.user.email.passwd.reset", r -> resetPassword(r, r.need("email")));
        CloudStandIn.register("tuya.m.user.mobile.passwd.reset", r -> resetPassword(r, r.need("mobile")));

        CloudStandIn.register("tuya.m.user.guest.register", r -> {
            JSONObject guest = r.state.addUser("guest" + r.state.nextId(), UUID.randomUUID().toString(), r.postData.getString("countryCode"));
            guest.put("nickName", r.postData.getString("nickName"));
            guest.put("email", null);
            guest.put("mobile", null);
            guest.put("userType", 0);
            return signIn(r, guest);
        });
        // a token and the RSA key (modulus and exponent in decimal) a password is sent under
        CloudStandIn.register("tuya.m.user.username.token.get", r -> {
            String token = UUID.randomUUID().toString();
            r.state.put("tokens", token, new JSONObject().fluentPut("username", r.need("username")));
            java.security.interfaces.RSAPublicKey key = (java.security.interfaces.RSAPublicKey) rsaKeys().getPublic();
            return new JSONObject().fluentPut("token", token).fluentPut("publicKey", key.getModulus().toString())
                    .fluentPut("exponent", key.getPublicExponent().toString());
        });
        CloudStandIn.register("tuya.m.user.guest.bind.username", r -> {
            String username = r.need("username");
            if (r.state.get("users", username) != null) throw new CloudError("USER_EXISTS", "account " + username + " exists");
            checkCode(r, username);
            if (r.postData.getIntValue("ifencrypt") == 1) r.postData.put("passwd", decrypt(r.need("passwd")));
            JSONObject guest = signedIn(r);
            r.state.remove("users", guest.getString("username"));
            guest.put("username", username);
            guest.put(username.contains("@") ? "email" : "mobile", username);
            guest.put("passwd", r.need("passwd"));
            guest.put("userType", 1);
            r.state.put("users", username, guest);
            return true;
        });
        CloudStandIn.register("tuya.m.user.apply.logout", r -> {
            JSONObject user = signedIn(r);
            // a guest account goes at once; others would be closed after a grace period
            if (user.getIntValue("userType") == 0 || "true".equals(r.postData.getString("immediately"))) {
                r.state.remove("users", user.getString("username"));
            }
            r.state.user = null;
            return true;
        });
        // an e-mail can be bound when no account has it
        CloudStandIn.register("tuya.m.user.email.check", r -> {
            String email = r.need("email");
            signedIn(r);
            for (JSONObject other : r.state.table("users").values()) {
                if (email.equals(other.getString("email")) || email.equals(other.getString("username"))) {
                    throw new CloudError("USER_EXISTS", "account " + email + " exists");
                }
            }
            return true;
        });
        CloudStandIn.register("tuya.m.user.bind.email", r -> {
            String email = r.need("email");
            checkCode(r, email);
            signedIn(r).put("email", email);
            return true;
        });
        CloudStandIn.register("tuya.m.user.username.change", r -> {
            String username = r.need("username");
            checkCode(r, username);
            signedIn(r).put(username.contains("@") ? "email" : "mobile", username);
            return true;
        });

        // registering and binding a phone take the code sent to that account (these replace
        // SdkApis' handlers of the same calls, which took any code)
        CloudStandIn.register("tuya.m.user.username.register", r -> {
            String username = r.need("username");
            if (r.state.get("users", username) != null) throw new CloudError("USER_EXISTS", "account " + username + " exists");
            checkCode(r, username);
            r.state.remove("codes", username);
            return signIn(r, r.state.addUser(username, r.need("passwd"), r.postData.getString("countryCode")));
        });
        CloudStandIn.register("tuya.m.user.mobile.bind", r -> {
            String mobile = r.need("mobile");
            checkCode(r, mobile);
            signedIn(r).put("mobile", mobile);
            return true;
        });

        // sign-in with another service's authorisation: the account is that service's user (the
        // QQ openid, else the code itself), made on first sign-in
        CloudStandIn.register("tuya.m.user.third.login", r -> {
            String type = r.need("type");
            String extra = r.postData.getString("extraInfo");
            String openId = extra == null || extra.isEmpty() ? null : com.alibaba.fastjson.JSON.parseObject(extra).getString("openid");
            String username = type + ":" + (openId != null ? openId : r.need("accessToken"));
            JSONObject user = r.state.get("users", username);
            if (user == null) {
                user = r.state.addUser(username, UUID.randomUUID().toString(), r.postData.getString("countryCode"));
                user.put("email", null);
                user.put("mobile", null);
            }
            return signIn(r, user);
        });

        CloudStandIn.register("tuya.m.user.region.list", r -> {
            JSONArray servers = new JSONArray();
            for (String[] region : REGIONS) {
                servers.add(new JSONObject().fluentPut("server", region[0]).fluentPut("name", region[1]));
            }
            return new JSONObject().fluentPut("servers", servers);
        });
        CloudStandIn.register("tuya.m.user.region.switch", r -> {
            String code = r.need("regionCode");
            boolean known = false;
            for (String[] region : REGIONS) known |= region[0].equals(code);
            if (!known) throw new CloudError("REGION_NOT_EXIST", "no region " + code);
            JSONObject user = signedIn(r);
            JSONObject domain = user.getJSONObject("domain");
            user.put("domain", (domain == null ? new JSONObject() : domain).fluentPut("regionCode", code));
            return withoutPassword(user);
        });
        // The countries an account can pick: table "countries" (a abbreviation, n name, c phone code, p spelling).
        // A cloud that has none yet starts from its own list.
        CloudStandIn.register("tuya.m.country.list", r -> {
            if (r.state.table("countries").isEmpty()) {
                for (String[] c : COUNTRIES) {
                    r.state.put("countries", c[0], new JSONObject().fluentPut("a", c[0]).fluentPut("n", c[1]).fluentPut("c", c[2]).fluentPut("p", c[1].toLowerCase()));
                }
            }
            return new JSONArray(new java.util.ArrayList<Object>(r.state.table("countries").values()));
        });
    }

    private static java.security.KeyPair keys;

    private static synchronized java.security.KeyPair rsaKeys() {
        if (keys == null) {
            try {
                java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024);
                keys = generator.generateKeyPair();
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return keys;
    }

    /** A password the app encrypted under the token's key (hex of RSA/ECB/PKCS1Padding). */
    private static String decrypt(String hex) throws CloudError {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, rsaKeys().getPrivate());
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            return new String(cipher.doFinal(data), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | NumberFormatException e) {
            throw new CloudError("PASSWD_DECRYPT_FAIL", "password not readable");
        }
    }

    /** The code last "sent", as its reader would type it. */
    public static volatile String lastCode = "";

    /** The cloud's own country list: abbreviation, name, calling code. */
    private static final String[][] COUNTRIES = {
            {"US", "United States", "1"}, {"GB", "United Kingdom", "44"}, {"DE", "Germany", "49"},
            {"FR", "France", "33"}, {"IN", "India", "91"}, {"BR", "Brazil", "55"}, {"JP", "Japan", "81"},
    };

    private static Object sendCode(CloudRequest r, String account, int type) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        // where the real cloud mails or texts it: a user of the start reads it here
        System.out.println("code for " + account + ": " + code);
        lastCode = code;
        r.state.put("codes", account, new JSONObject().fluentPut("code", code).fluentPut("type", type));
        return true;
    }

    private static Object checkCode(CloudRequest r, String account) throws CloudError {
        JSONObject sent = r.state.get("codes", account);
        if (sent == null || !sent.getString("code").equals(r.need("code"))) {
            throw new CloudError("CODE_WRONG", "wrong verification code");
        }
        return true;
    }

    private static Object resetPassword(CloudRequest r, String account) throws CloudError {
        JSONObject user = user(r, account);
        checkCode(r, account);
        r.state.remove("codes", account);
        user.put("passwd", r.need("passwd"));
        return true;
    }

    private static JSONObject user(CloudRequest r, String account) throws CloudError {
        JSONObject user = r.state.account(account);
        if (user == null) throw new CloudError("USER_NOT_EXISTS", "account " + account + " does not exist");
        return user;
    }

    private static JSONObject signedIn(CloudRequest r) throws CloudError {
        if (r.state.user == null) throw new CloudError("USER_SESSION_INVALID", "not signed in");
        return r.state.user;
    }

    private static Object signIn(CloudRequest r, JSONObject user) {
        user.put("sid", UUID.randomUUID().toString());
        r.state.user = user;
        return withoutPassword(user);
    }

    private static JSONObject withoutPassword(JSONObject user) {
        JSONObject out = new JSONObject(new LinkedHashMap<>(user));
        out.remove("passwd");
        return out;
    }
}
