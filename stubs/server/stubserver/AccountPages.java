/*
 * Stand-in for the server's account pages: accounts, sessions (login strings, and the phone
 * log-in's sessions by user id), phone codes with their expiry, user info, home pages and the
 * personal lists, all kept in the state under "users", "sessions", "phoneSessions", "codes",
 * "personal" and "update". A phone code is not sent anywhere: it is kept, logged, and sentCode
 * reads it. The log-in, the registration and the password and name changes come as a POST form,
 * read from the body.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

public final class AccountPages implements StubServer.Pages {
	private static final long CODE_MILLIS = 5 * 60 * 1000;
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * The user a request comes from: the one whose session its LoginStr names, else the one whose
	 * phone log-in its UserID names; null when neither is open. Call it inside answer (the state is
	 * locked there).
	 */
	public static JSONObject userOf(StubServer server, Map<String, String> query) throws Exception {
		JSONObject state = server.state;
		String loginStr = query.getOrDefault("LoginStr", "");
		if (loginStr.length() > 0 && state.getJSONObject("sessions").has(loginStr)) {
			return user(state, "uid", state.getJSONObject("sessions").getLong(loginStr));
		}
		String uid = query.getOrDefault("UserID", "");
		if (state.getJSONObject("phoneSessions").has(uid)) {
			return user(state, "uid", Long.parseLong(uid));
		}
		return null;
	}

	/**
	 * The code last "sent" to the phone, or null.
	 */
	public static String sentCode(StubServer server, String phone) throws Exception {
		synchronized (server.state) {
			JSONObject code = server.state.getJSONObject("codes").optJSONObject(phone);
			return code == null ? null : code.getString("code");
		}
	}

	/**
	 * Leaves the accounts, sessions and codes out of a copy of the state that goes to the app.
	 */
	static void removeAccounts(JSONObject copy) {
		for (String key : new String[] { "users", "sessions", "phoneSessions", "codes" }) {
			copy.remove(key);
		}
	}

	@Override
	public JSONObject answer(StubServer server, String page, Map<String, String> query) throws Exception {
		JSONObject state = server.state;
		if (page.startsWith("/passport/")) {
			query.putAll(StubServer.parse(query.get(StubServer.BODY)));
		}
		JSONObject me = userOf(server, query);
		switch (page) {
		case "/passport/UserLogin": {
			JSONObject user = user(state, "name", query.get("u"));
			if (user == null || !user.getString("password").equals(query.get("p"))) {
				return StubServer.fail("用户名或密码错误");
			}
			return StubServer.ok("登录成功").put("LoginStr", openSession(state, user));
		}
		case "/passport/UserReg": {
			String name = query.getOrDefault("UserName", "");
			if (name.length() == 0 || query.getOrDefault("PassWord", "").length() == 0) {
				return StubServer.fail("用户名和密码不能为空");
			}
			if (user(state, "name", name) != null) {
				return StubServer.fail("用户名已被注册");
			}
			JSONObject user = addUser(state, name, query.getOrDefault("UserPhone", ""));
			user.put("password", query.get("PassWord")).put("email", query.getOrDefault("UserEmail", ""));
			return StubServer.ok("注册成功").put("LoginStr", openSession(state, user));
		}
		case "/passport/UserPswEdit":
			if (me == null) {
				return StubServer.fail("请先登录");
			}
			if (!me.getString("password").equals(query.get("OldPassWord"))) {
				return StubServer.fail("原密码错误");
			}
			if (query.getOrDefault("NewPassWord", "").length() == 0) {
				return StubServer.fail("新密码不能为空");
			}
			me.put("password", query.get("NewPassWord"));
			return StubServer.ok("密码已修改");
		case "/passport/UserNameEdit": {
			if (me == null) {
				return StubServer.fail("请先登录");
			}
			if (!me.getString("password").equals(query.get("PassWord"))) {
				return StubServer.fail("密码错误");
			}
			String name = query.getOrDefault("NewUserName", "");
			JSONObject other = user(state, "name", name);
			if (name.length() == 0 || other != null && other != me) {
				return StubServer.fail("用户名已被注册");
			}
			me.put("name", name);
			state.getJSONObject("sessions").remove(query.get("LoginStr"));
			return StubServer.ok("用户名已修改").put("LoginStr", openSession(state, me));
		}
		case "/weshop/login/WsUserLoginSendPhoneCode": {
			String phone = query.getOrDefault("phone", "");
			if (!phone.matches("\\d{11}")) {
				return StubServer.fail("手机号格式不正确");
			}
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			state.getJSONObject("codes").put(phone, new JSONObject().put("code", code).put("expires", System.currentTimeMillis() + CODE_MILLIS));
			System.out.println("phone code for " + phone + ": " + code);
			return StubServer.ok("验证码已发送");
		}
		case "/weshop/login/WsUserLoginByPhone": {
			String phone = query.getOrDefault("phone", "");
			JSONObject code = state.getJSONObject("codes").optJSONObject(phone);
			if (code == null || !code.getString("code").equals(query.get("code")) || code.getLong("expires") < System.currentTimeMillis()) {
				return StubServer.fail("验证码错误或已过期");
			}
			state.getJSONObject("codes").remove(phone);
			JSONObject user = user(state, "phone", phone);
			if (user == null) {
				user = addUser(state, phone, phone).put("password", "");
			}
			state.getJSONObject("phoneSessions").put(String.valueOf(user.getLong("uid")), true);
			return StubServer.ok("登录成功").put("UserId", user.getLong("uid"));
		}
		case "/weshop/login/WsUserLogout":
			if (me == null) {
				return StubServer.fail("未登录");
			}
			state.getJSONObject("sessions").remove(query.getOrDefault("LoginStr", ""));
			state.getJSONObject("phoneSessions").remove(query.getOrDefault("UserID", ""));
			return StubServer.ok("已退出登录");
		case "/utility/Update": {
			JSONObject update = state.getJSONObject("update");
			if (compareVersions(query.getOrDefault("Ver", ""), update.getString("version")) >= 0) {
				return StubServer.fail("已是最新版本");
			}
			return StubServer.ok("").put("version", update.getString("version")).put("description", update.getString("description"))
					.put("downloadUrl", server.url() + update.getString("download"));
		}
		case "/api/getUserInfo":
			if (me == null) {
				JSONObject answer = StubServer.fail("请先登录");
				answer.getJSONObject("StatusInfo").put("actions", new JSONArray().put(new JSONObject().put("type", 262).put("title", "手机验证码登录")));
				return answer;
			}
			return StubServer.ok(me.getString("phone").length() == 0 ? "您还没有绑定手机号" : "").put("User", profile(me));
		case "/api/getHomePage": {
			JSONObject user = query.containsKey("hpUid") ? user(state, "uid", Long.parseLong(query.get("hpUid"))) : me;
			if (user == null) {
				return StubServer.fail("用户不存在");
			}
			user.put("visits", user.getInt("visits") + 1);
			String uid = "?hpUid=" + user.getLong("uid");
			return StubServer.ok("").put("title", user.getString("name")).put("visits", user.getInt("visits"))
					.put("userUrl", "/api/fetchUserInfo.aspx" + uid).put("listUrl", "/api/fetchPersonalList.aspx" + uid);
		}
		case "/api/fetchUserInfo": {
			JSONObject user = user(state, "uid", Long.parseLong(query.get("hpUid")));
			return user == null ? StubServer.fail("用户不存在") : StubServer.ok("").put("User", profile(user));
		}
		case "/api/fetchPersonalList": {
			if (user(state, "uid", Long.parseLong(query.get("hpUid"))) == null) {
				return StubServer.fail("用户不存在");
			}
			JSONObject lists = state.getJSONObject("personal").optJSONObject(query.get("hpUid"));
			JSONArray all = lists == null ? null : lists.optJSONArray(query.get("kid"));
			int size = Math.max(1, Integer.parseInt(query.getOrDefault("pageSize", "20")));
			int length = all == null ? 0 : all.length();
			int count = Math.max(1, (length + size - 1) / size);
			int index = Math.min(count, Math.max(1, Integer.parseInt(query.getOrDefault("page", "1"))));
			JSONArray items = new JSONArray();
			for (int i = (index - 1) * size; i < Math.min(length, index * size); i++) {
				items.put(all.get(i));
			}
			return StubServer.ok("").put("page", new JSONObject().put("index", index).put("count", count)).put("items", items);
		}
		default:
			return null;
		}
	}

	/**
	 * The first user whose key holds the value, or null.
	 */
	private static JSONObject user(JSONObject state, String key, Object value) throws Exception {
		return StubServer.find(state.getJSONArray("users"), key, value);
	}

	private static JSONObject addUser(JSONObject state, String name, String phone) throws Exception {
		JSONArray users = state.getJSONArray("users");
		long uid = 1;
		for (int i = 0; i < users.length(); i++) {
			uid = Math.max(uid, users.getJSONObject(i).getLong("uid") + 1);
		}
		JSONObject user = new JSONObject().put("uid", uid).put("name", name).put("phone", phone).put("visits", 0)
				.put("avatar", "/images/140x140/user" + uid + ".png");
		users.put(user);
		return user;
	}

	/**
	 * A new login string for the user's session.
	 */
	private static String openSession(JSONObject state, JSONObject user) throws Exception {
		String loginStr = UUID.randomUUID().toString().replace("-", "");
		state.getJSONObject("sessions").put(loginStr, user.getLong("uid"));
		return loginStr;
	}

	private static JSONObject profile(JSONObject user) throws Exception {
		return new JSONObject().put("uid", user.getLong("uid")).put("name", user.getString("name")).put("avatar", user.getString("avatar"));
	}

	/**
	 * Compares dotted version numbers part by part; a missing part counts as 0.
	 */
	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int diff = part(x, i) - part(y, i);
			if (diff != 0) {
				return diff;
			}
		}
		return 0;
	}

	private static int part(String[] parts, int i) {
		return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
	}
}
