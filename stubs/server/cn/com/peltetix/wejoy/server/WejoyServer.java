package cn.com.peltetix.wejoy.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server (UrlConfig.WEB_HOST, BuildConfig.API_URL), which can't be had.
 * A small working replacement on 127.0.0.1 that answers every /interfaces/*.do path that
 * biz/DataAccessManager calls, in the wire format shared with http.HttpUtil: POST form or
 * multipart in, cookie WEJOYSESSION for the signed-in user, JSON {success, code, msg, data} out.
 * <p>
 * Records live in memory, one list per kind. Catalog records that only an operator would enter
 * (cinemas, movies, rooms, card categories, places, activities, dictionaries...) are read at start
 * from the JSON data file named by the setting wejoy.data (top-level arrays are kinds, objects are
 * single answers; ${base} and ${month}, this month as yyyy-MM, are filled in); the sample is
 * stubs/server/wejoy-data.json. Everything users write is kept and
 * shows in later reads. Uploaded files are kept in a temp folder and served at base/files/name.
 * <p>
 * Settings (system properties): wejoy.data (data file), wejoy.port (0 = a free port),
 * wejoy.smsCode (the validate code that sendValidateCode "sends", default 123456; also printed).
 */
public class WejoyServer {

	private static final String DEFAULT_DATA = "stubs/server/wejoy-data.json";
	private static final String[] AUTH = {"mobile", "qqAuthId", "wbAuthId", "wxAuthId"};
	private static final String[] NICK = {"fullname", "qqNickName", "wbNickName", "wxNickName"};
	/** Params that never filter a read nor land in a record. */
	private static final Set<String> SKIP = new HashSet<String>(Arrays.asList("pageNo", "pageSize", "ver", "orderType", "order",
			"orderBy", "orderFlag", "sexType", "timeArea", "ageArea", "cityId", "pageFrom", "platform", "deviceId", "startTime",
			"endTime", "joinFlag", "apiType", "currentUserId", "content", "PARAMS_CONNECT_TIMEOUT"));
	/** Kinds that users write: read newest first. */
	private static final Set<String> NEWEST_FIRST = new HashSet<String>(Arrays.asList("share", "comment", "review", "order",
			"scoreLog", "wallet", "photo", "coupon", "userShare", "appointment", "customized", "notify", "access", "cardLog",
			"placeReview", "discuss", "groupRequest"));

	/**
	 * path (last part, without .do) -> op kind [args]. Ops: page, list, get, add, set, del, drop
	 * (delete all matching), join K via fk (K records whose id is via.fk), me (update the signed-in
	 * user), obj (a single answer of the data file), toggle K field [addType], like. Args: a>b renames
	 * param a to field b (for get/set/del the first arg is the id param[>field]), k=v fixes a value,
	 * me>f puts the signed-in user's id in f, mine = me>userId.
	 */
	private static final String[] TABLE = {
			// invitations, places
			"queryAppointmentList page appointment", "queryPlaceInviteList page appointment",
			"getAppointmentDetail get appointment appointmentId", "addAppointment add appointment",
			"updateAppointment set appointment appointmentId", "closeAppointment set appointment appointmentId status=-1",
			"enrollAppointment add appointmentPart", "queryAppointmentPartList page appointmentPart",
			"queryAppointmentAccessList page access appointmentId>objectId", "confirmAppointment set appointmentPart appointmentPartId status=1",
			"myLaunchAppointment page appointment", "myJoinAppointment join appointment appointmentPart appointmentId",
			"getCustomizedDetail get customized customizedId", "addCustomized add customized",
			"updateCustomized set customized customizedId", "closeCustomized set customized customizedId status=-1",
			"myCustomized page customized", "confirmCustomized set customized customizedId status=1",
			"removeCustPart del customizedPart customizedPartId", "appointmentCategoryList list placeCategory",
			"queryAppointmentPlaceList page place", "addUserPlaceSelectList page place", "queryPlacePackList page placePack",
			"getPlaceDetail get place placeId", "addPlaceDp add placeReview", "queryPlaceDianping page placeReview",
			"userPlaceList join place userPlace placeId mine", "userPlaceManager toggle userPlace placeId 1",
			"queryPackCategoryList obj packCategory",
			// users and relations
			"queryUserPhotoList list photo", "deleteUserPhoto del photo userPhotoId", "updateUserInfo me", "updateUserInfoExtra me",
			"updateUserShortDesc me", "updateUserHobby me", "settingUserInfoStatus me", "editUserBaseInfo me",
			"uploadUserAudio me", "deleteUserAudio me fullAudioUrl= audioLong=0", "deviceInfoReport add deviceReport",
			"userAccessList page access userId>objectId", "queryUserLikeList page like",
			"userEnjoyMovieList join movie enjoy movieId", "queryMovieEnjoyUserList join user enjoy userId",
			"queryNewUserFriendList join user friend friendId", "queryUserBlackList join user black blackId mine",
			"queryUserAttentList join user attent attentUserId", "queryUserFansList join user attent userId userId>attentUserId",
			"addUserBlack toggle black blackId", "addUserEnjoyMovie toggle enjoy movieId",
			"queryUserInfoByIds list user", "queryTopUser list user isTopUser=1",
			"queryFriendRecommend list user mobiles>mobile", "addUserLike like",
			"addCommentLikeUser like commentId>objectId objectType=comment", "addUserShareLike like lifeCircleId>objectId objectType=share",
			"addAppSystemError add appError", "getCityList obj city", "appVersionCheck obj clientVersion",
			"queryNotifyMsgList page notify mine", "deleteNotifyMsg drop notify mine",
			// movies, cinemas, cards, coupons, orders
			"queryStgList page cinema", "queryStgAd list cinemaAd",
			"queryMovieCondition obj movieCondition", "queryHotMovieList page movie",
			"movieIndex page movie", "getMovieDetail get movie movieId", "queryUserStgCardList list userCard mine",
			"queryCardCategoryList list cardCategory", "queryCardCategoryDetail get cardCategory categoryId",
			"queryStgCardDetail get userCard cardId", "queryCouponSchemeDetail get couponScheme couponSchemeId",
			"queryUserCouponList page coupon mine", "queryUserOrder page order mine", "queryUserStgOrder page order mine stg=1",
			"queryStgPayOrderDetail get order orderId", "preparePayOrder get order orderId", "getPayOrderDetail get order orderId",
			"queryAppointemntPayStatus get order orderId", "deletePayOrder del order orderId",
			"cancelPayOrderNew set order orderId status=-1 statusName=已取消", "createPayOrderNew add order",
			"queryCardAccountLog page cardLog", "scanClerk add scan",
			// activities and reviews
			"queryActivityPartList page activityPart", "queryCommentPage page review",
			"addComments add review", "getCommentDetail get review commentId", "queryHotMovieCommentList page review",
			"queryMovieCommentList page review movieId>objectId", "myMovieComment page review",
			// old shares, friends circle
			"addUserShare add userShare", "queryUserShare page userShare", "myUserShare page userShare",
			"getUserShareDetail get userShare userShareId", "deleteUserShare del userShare userShareId",
			"addLifeCircle add share", "queryLifeCircle page share", "getLifeCircleDetail get share lifeCircleId",
			"deleteLifeCircle del share lifeCircleId", "queryUserLifeCircle page share", "queryLifeCircleReply page comment",
			// chat discussions and groups
			"createEmDiscuss add discuss", "getDiscussDetail get discuss emDiscussId", "inviteJoinDiscuss set discuss discussId",
			"editEmDiscussInfo set discuss discussId", "queryDiscussList page discuss", "exitEmDiscuss set discuss discussId",
			"deleteDiscussMember set discuss discussId", "deleteEmDiscuss del discuss discussId", "getGroupLabel list groupLabel",
			"queryGroupList join group groupMember groupId mine", "queryGroupsBaseInfoList join group groupMember groupId mine",
			"editEmGroupInfo set group groupId", "queryGroupRequestList list groupRequest me>ownerId",
			"queryGroupMemberList page groupMember",
			"exitEmGroup drop groupMember mine", "deleteGroupMember drop groupMember memberId>userId", "deleteEmGroup del group groupId",
			"queryGroupByIdsList list group", "queryNearyGroupList page group groupName>keyword", "queryTopGroup list group isTop=1",
	};
	private static final Map<String, String[]> ROUTES = new HashMap<String, String[]>();

	static {
		for (String t : TABLE) {
			String[] a = t.split(" ");
			ROUTES.put(a[0], a);
		}
	}

	private static HttpServer server;
	private static String base;
	private static File fileDir;
	private static final Map<String, List<JSONObject>> db = new HashMap<String, List<JSONObject>>();
	private static final JSONObject singles = new JSONObject();
	private static final Map<String, Integer> sessions = new HashMap<String, Integer>();
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static int fileNo;
	// State of the request being handled; requests are handled one at a time.
	private static Integer me;
	private static Map<String, String> p;
	private static String msg, newSession;

	/** A failed call: code and msg go out with success false. */
	static class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/**
	 * Starts the server with the given data file (null: the setting wejoy.data, else the sample)
	 * and returns its base URL, e.g. http://127.0.0.1:PORT. A later call stops the running one and
	 * starts afresh from the data file, so each test class begins with the same data.
	 */
	public static synchronized String start(String dataFile) throws IOException {
		stop();
		if (dataFile == null) {
			dataFile = System.getProperty("wejoy.data", DEFAULT_DATA);
		}
		db.clear();
		singles.clear();
		sessions.clear();
		fileDir = Files.createTempDirectory("wejoy-files").toFile();
		int port = Integer.parseInt(System.getProperty("wejoy.port", "0"));
		HttpServer srv = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		srv.createContext("/", WejoyServer::handle);
		base = "http://127.0.0.1:" + srv.getAddress().getPort();
		String text = new String(Files.readAllBytes(new File(dataFile).toPath()), StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("/files/(sample-[\\w-]+\\.png)").matcher(text);
		while (m.find()) {
			picture(new File(fileDir, m.group(1)));
		}
		for (Map.Entry<String, Object> e : JSON.parseObject(text.replace("${base}", base)
				.replace("${month}", new SimpleDateFormat("yyyy-MM").format(new Date()))).entrySet()) {
			if (e.getValue() instanceof JSONArray) {
				List<JSONObject> l = list(e.getKey());
				for (Object o : (JSONArray) e.getValue()) {
					l.add((JSONObject) o);
				}
			} else {
				singles.put(e.getKey(), e.getValue());
			}
		}
		server = srv;
		server.start();
		return base;
	}

	/** A plain picture for a sample image of the data file: a colour from its name, and the name. */
	private static void picture(File f) throws IOException {
		BufferedImage img = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((f.getName().hashCode() & 0xff) / 255f, 0.45f, 0.85f));
		g.fillRect(0, 0, 240, 320);
		g.setColor(Color.WHITE);
		g.drawString(f.getName().replace(".png", ""), 20, 160);
		g.dispose();
		ImageIO.write(img, "png", f);
	}

	/** The port of the running server. */
	public static synchronized int port() {
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Runs alone: java ... WejoyServer [dataFile]; prints its base URL. */
	public static void main(String[] args) throws IOException {
		String url = start(args.length > 0 ? args[0] : null);
		System.out.println("Wejoy server replacement listening at " + url + " (stands in for the app's server)");
	}

	// ---------------------------------------------------------------- HTTP

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				File f = new File(fileDir, new File(path.substring(7)).getName());
				byte[] b = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
				String type = URLConnection.guessContentTypeFromName(f.getName());
				ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
				send(ex, f.isFile() ? 200 : 404, b);
				return;
			}
			String name = path.substring(path.lastIndexOf('/') + 1).trim().replaceAll("\\.do$", "");
			Map<String, String> params = parse(ex);
			JSONObject reply = new JSONObject(true);
			String sid;
			synchronized (WejoyServer.class) {
				p = params;
				me = sessions.get(cookie(ex));
				msg = "操作成功";
				newSession = null;
				try {
					Object data = call(name);
					reply.put("success", true);
					reply.put("code", 0);
					reply.put("msg", msg);
					reply.put("data", data);
				} catch (Fail f) {
					reply.put("success", false);
					reply.put("code", f.code);
					reply.put("msg", f.getMessage());
				} catch (RuntimeException e) {
					e.printStackTrace();
					reply.put("success", false);
					reply.put("code", -500);
					reply.put("msg", "服务器错误: " + e);
				}
				sid = newSession;
			}
			if (sid != null) {
				ex.getResponseHeaders().add("Set-Cookie", "WEJOYSESSION=" + sid + "; Path=/");
			}
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			send(ex, 200, JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, byte[] b) throws IOException {
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		if (b.length > 0) {
			OutputStream out = ex.getResponseBody();
			out.write(b);
			out.close();
		}
	}

	private static String cookie(HttpExchange ex) {
		for (String h : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
			for (String c : h.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals("WEJOYSESSION")) {
					return kv[1];
				}
			}
		}
		return null;
	}

	private static Map<String, String> parse(HttpExchange ex) throws IOException {
		Map<String, String> m = new LinkedHashMap<String, String>();
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			bo.write(buf, 0, n);
		}
		if (ex.getRequestURI().getRawQuery() != null) {
			form(ex.getRequestURI().getRawQuery(), m);
		}
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.startsWith("multipart/")) {
			String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
			multipart(new String(bo.toByteArray(), StandardCharsets.ISO_8859_1), boundary, m);
		} else {
			form(new String(bo.toByteArray(), StandardCharsets.UTF_8), m);
		}
		return m;
	}

	private static void form(String s, Map<String, String> m) throws IOException {
		for (String kv : s.split("&")) {
			if (!kv.isEmpty()) {
				String[] a = kv.split("=", 2);
				m.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
			}
		}
	}

	/** Body read as ISO-8859-1 so bytes survive; file parts are saved and become their URL. */
	private static void multipart(String body, String boundary, Map<String, String> m) throws IOException {
		for (String part : body.split(Pattern.quote("--" + boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) {
				continue;
			}
			String head = part.substring(0, h);
			String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (!name.find()) {
				continue;
			}
			String key = new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			if (file.find()) {
				String fn;
				synchronized (WejoyServer.class) {
					fn = (++fileNo) + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
				}
				Files.write(new File(fileDir, fn).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
				m.put(key, base + "/files/" + fn);
			} else {
				m.put(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	// ---------------------------------------------------------------- store helpers

	private static List<JSONObject> list(String kind) {
		List<JSONObject> l = db.get(kind);
		if (l == null) {
			db.put(kind, l = new ArrayList<JSONObject>());
		}
		return l;
	}

	private static boolean eq(Object a, Object b) {
		return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
	}

	/** Records of kind whose fields equal the given field/value pairs. */
	private static List<JSONObject> where(String kind, Object... kv) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : list(kind)) {
			boolean ok = true;
			for (int i = 0; i < kv.length && ok; i += 2) {
				ok = eq(r.get(kv[i]), kv[i + 1]);
			}
			if (ok) {
				out.add(r);
			}
		}
		return out;
	}

	private static JSONObject first(String kind, Object... kv) {
		List<JSONObject> l = where(kind, kv);
		return l.isEmpty() ? null : l.get(0);
	}

	private static int count(String kind, Object... kv) {
		return where(kind, kv).size();
	}

	private static JSONObject find(String kind, String field, Object value) {
		JSONObject r = first(kind, field, value);
		if (r == null) {
			throw new Fail(-3, "记录不存在");
		}
		return r;
	}

	private static int nextId(String kind) {
		int max = 0;
		for (JSONObject r : list(kind)) {
			max = Math.max(max, r.getIntValue("id"));
		}
		return max + 1;
	}

	/** Param text as it is best stored: small integers and decimals as numbers. */
	private static Object value(String v) {
		if (v.matches("-?\\d{1,9}")) {
			return Integer.valueOf(v);
		}
		if (v.matches("-?\\d{1,9}\\.\\d+")) {
			return Double.valueOf(v);
		}
		return v;
	}

	/** A whole amount as an int, else as it is. */
	private static Object num(double d) {
		return d == Math.rint(d) ? (Object) (int) d : (Object) d;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static String s(String k) {
		return p.get(k);
	}

	private static int i(String k) {
		try {
			return (int) Double.parseDouble(p.get(k));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static JSONObject user() {
		JSONObject u = me == null ? null : first("user", "id", me);
		if (u == null) {
			throw new Fail(-1, "请先登录");
		}
		return u;
	}

	private static JSONObject map(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < kv.length; i += 2) {
			o.put((String) kv[i], kv[i + 1]);
		}
		return o;
	}

	/** A new record of kind from params q (and a JSON "content"), owned by the signed-in user. */
	private static JSONObject add(String kind, Map<String, String> q) {
		JSONObject r = new JSONObject(true);
		r.put("id", nextId(kind));
		for (Map.Entry<String, String> e : q.entrySet()) {
			String k = e.getKey(), v = e.getValue();
			if (SKIP.contains(k) && !k.equals("startTime") && !k.equals("endTime") || v == null) {
				continue;
			}
			r.put(k, value(v));
			if (k.endsWith("File") && v.startsWith(base)) {
				r.put(k.substring(0, k.length() - 4) + "Url", v);
				if (k.equals("imageFile")) {
					r.put("imageThumbUrl", v);
				}
			}
		}
		String c = q.get("content");
		if (c != null && c.trim().startsWith("{")) {
			r.putAll(JSON.parseObject(c));
		} else if (c != null) {
			r.put("content", c);
		}
		if (me != null && !r.containsKey("userId")) {
			r.put("userId", me);
		}
		r.put("createTime", now());
		list(kind).add(r);
		return r;
	}

	private static List<JSONObject> ordered(String kind, List<JSONObject> l) {
		if (NEWEST_FIRST.contains(kind)) {
			l = new ArrayList<JSONObject>(l);
			Collections.reverse(l);
		}
		return l;
	}

	/** The records of kind that params q select (see the class comment of the table). */
	private static List<JSONObject> filter(String kind, Map<String, String> q) {
		Set<String> known = new HashSet<String>();
		for (JSONObject r : list(kind)) {
			known.addAll(r.keySet());
		}
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : list(kind)) {
			boolean ok = true;
			for (Map.Entry<String, String> e : q.entrySet()) {
				String k = e.getKey(), v = e.getValue();
				if (!ok || SKIP.contains(k) || empty(v) || v.equals("0") || v.equals("-1")) {
					continue;
				}
				if (k.equals("keyword") || k.equals("keywords") || k.equals("name") && !known.contains("name")) {
					String text = "" + r.get("name") + r.get("fullname") + r.get("title") + r.get("mobile") + r.get("address")
							+ r.get("directors") + r.get("actors");
					ok = text.contains(v);
				} else if (known.contains(k)) {
					Object f = r.get(k);
					ok = f instanceof JSONArray ? ((JSONArray) f).contains(value(v)) || ((JSONArray) f).contains(v)
							: k.equals("mobile") ? Arrays.asList(v.split(",")).contains(String.valueOf(f)) : eq(f, v);
				} else if (k.equals("ids") || k.endsWith("Ids")) {
					ok = Arrays.asList(v.split(",")).contains(r.getString("id"))
							|| r.containsKey("emId") && Arrays.asList(v.split(",")).contains(r.getString("emId"));
				}
			}
			if (ok) {
				out.add(r);
			}
		}
		return ordered(kind, out);
	}

	/** A PageUtil: pageNo, pageSize, totalCounts, haveNextPage, data (views). */
	private static JSONObject page(String kind, List<JSONObject> all) {
		int no = Math.max(1, i("pageNo")), size = i("pageSize") > 0 ? i("pageSize") : 10;
		List<JSONObject> data = new ArrayList<JSONObject>();
		for (int k = (no - 1) * size; k < all.size() && k < no * size; k++) {
			data.add(view(kind, all.get(k)));
		}
		return map("pageNo", no, "pageSize", size, "totalCounts", all.size(), "haveNextPage", no * size < all.size(), "data", data);
	}

	private static List<JSONObject> views(String kind, List<JSONObject> l) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : l) {
			out.add(view(kind, r));
		}
		return out;
	}

	// ---------------------------------------------------------------- views

	private static int age(Object birth) {
		if (birth == null) {
			return 0;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(birth instanceof Number ? new Date(((Number) birth).longValue())
				: com.alibaba.fastjson.util.TypeUtils.castToDate(birth));
		return Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - c.get(Calendar.YEAR));
	}

	/** Minutes since a user was last here, from its text (刚刚, 5分钟前, 1小时前, 今天, 昨天, 3天前). */
	private static int minutes(String last) {
		Matcher m = Pattern.compile("(\\d+)(分钟|小时|天)前").matcher(last == null ? "" : last);
		if (m.find()) {
			return Integer.parseInt(m.group(1)) * (m.group(2).equals("分钟") ? 1 : m.group(2).equals("小时") ? 60 : 1440);
		}
		return "刚刚".equals(last) ? 0 : "今天".equals(last) ? 720 : 1440 * 2;
	}

	/** 0 stranger, 1 fan (b follows a), 2 a follows b, 3 both. */
	private static int relation(Object a, Object b) {
		return (count("attent", "userId", a, "attentUserId", b) > 0 ? 2 : 0) + (count("attent", "userId", b, "attentUserId", a) > 0 ? 1 : 0);
	}

	private static int gold(Object uid) {
		int sum = 0;
		for (JSONObject r : where("scoreLog", "userId", uid)) {
			sum += r.getIntValue("score");
		}
		return sum;
	}

	/** A record as the app's vo classes read it: stored fields plus those that follow other records. */
	private static JSONObject view(String kind, JSONObject r) {
		JSONObject v = new JSONObject(true);
		v.putAll(r);
		Object id = r.get("id"), uid = r.get("userId");
		JSONObject u = uid == null || kind.equals("user") ? null : first("user", "id", uid);
		if (u != null) {
			v.put("fullname", u.get("fullname"));
			v.put("fullName", u.get("fullname"));
			v.put("faceImageUrl", u.get("faceImageUrl"));
			v.put("gender", u.get("gender"));
			v.put("age", age(u.get("birth")));
			v.put("nickName", u.get("fullname"));
		}
		if (r.containsKey("createTime")) {
			v.put("showCreateTime", r.get("createTime"));
			v.put("showTime", r.containsKey("showTime") ? r.get("showTime") : r.get("createTime"));
		}
		switch (kind) {
			case "user":
				if (!eq(id, me)) {
					v.remove("password");
					v.remove("loginUserToken");
				}
				v.put("userId", id);
				v.put("age", age(r.get("birth")));
				v.put("nickName", r.get("fullname"));
				v.put("userName", "a" + id);
				v.put("objectId", id);
				v.put("objectType", "a");
				v.put("userRelation", relation(me, id));
				break;
			case "share":
				v.put("lifeCircleId", id);
				v.put("commentCount", count("comment", "lifeCircleId", id));
				v.put("userLikeCount", count("like", "objectType", "share", "objectId", id));
				v.put("userLikeFlag", count("like", "objectType", "share", "objectId", id, "userId", me));
				v.put("forwardingCount", count("share", "sourceId", id));
				v.put("forwardingFlag", count("share", "sourceId", id, "userId", me));
				v.put("rewardCount", count("reward", "lifeCircleId", id));
				v.put("rewardFlag", count("reward", "lifeCircleId", id, "userId", me));
				v.put("userAttentFlag", relation(me, uid) >= 2 ? 1 : 0);
				JSONArray images = r.containsKey("imageList") ? r.getJSONArray("imageList") : new JSONArray();
				v.put("imageList", images);
				v.put("imageCount", images.size());
				v.put("photoCount", images.size());
				v.put("imageThumbUrl", images.isEmpty() ? null : images.getJSONObject(0).get("imageThumbUrl"));
				v.put("location", r.get("lifePosition"));
				v.put("address", r.get("lifeAddress"));
				v.put("lifeLatitude", r.get("latitude"));
				v.put("lifeLongitude", r.get("longitude"));
				v.put("faceImageurl", v.get("faceImageUrl"));
				JSONObject src = first("share", "id", r.get("sourceId"));
				if (src != null) {
					v.put("sourceContent", src.get("content"));
					JSONObject su = first("user", "id", src.get("userId"));
					v.put("sourceFullname", su == null ? null : su.get("fullname"));
				}
				break;
			case "comment":
				v.put("showCommentTime", r.get("createTime"));
				JSONObject to = first("comment", "id", r.get("replyId"));
				JSONObject tu = to == null ? null : first("user", "id", to.get("userId"));
				if (tu != null) {
					v.put("replyUserId", tu.get("id"));
					v.put("replyFullname", tu.get("fullname"));
					v.put("replyFaceImageUrl", tu.get("faceImageUrl"));
					v.put("replyContent", to.get("content"));
				}
				JSONObject sh = first("share", "id", r.get("lifeCircleId"));
				if (sh != null) {
					v.put("lifeCircleContent", sh.get("content"));
					JSONArray im = sh.getJSONArray("imageList");
					v.put("showLifeCircleImageUrl", im == null || im.isEmpty() ? null : im.getJSONObject(0).get("imageThumbUrl"));
				}
				break;
			case "activity":
				v.put("commentCount", count("review", "objectId", id, "type", 2));
				v.put("likeCount", count("like", "objectType", 4, "objectId", id));
				v.put("likeFlag", count("like", "objectType", 4, "objectId", id, "userId", me));
				v.put("partCount", count("activityPart", "activityId", id));
				v.put("joinFlag", count("activityPart", "activityId", id, "userId", me));
				break;
			case "review":
				v.put("commentTime", r.get("createTime"));
				v.put("likeCount", count("like", "objectType", "comment", "objectId", id));
				v.put("userLikeFlag", count("like", "objectType", "comment", "objectId", id, "userId", me));
				v.put("replyCount", count("review", "replyId", id));
				break;
			case "group":
				v.put("groupId", id);
				v.put("memberCount", count("groupMember", "groupId", id));
				v.put("isOwner", eq(r.get("ownerId"), me) ? 1 : 0);
				break;
			case "groupMember":
				v.put("objectId", uid);
				break;
			case "userCard":
				v.put("cardId", id);
				JSONObject cat = first("cardCategory", "id", r.get("cardCategoryId"));
				if (cat != null) {
					v.put("cardCategoryName", cat.get("name"));
					v.put("categoryName", cat.get("name"));
					v.put("cardBackUrl", cat.get("cardBackUrl"));
					v.put("categoryRemark", cat.get("remark"));
				}
				JSONObject place = first("cinema", "id", r.get("placeId"));
				v.put("placeName", place == null ? null : place.get("name"));
				v.put("stgList", views("cinema", place == null ? list("cinema") : Collections.singletonList(place)));
				v.put("name", r.containsKey("memberName") ? r.get("memberName") : v.get("fullname"));
				v.put("mobile", u == null ? null : u.get("mobile"));
				v.remove("cardPassword");
				break;
			case "cardCategory":
				JSONObject cp = first("cinema", "id", r.get("placeId"));
				v.put("stgList", views("cinema", cp == null ? list("cinema") : Collections.singletonList(cp)));
				break;
			case "couponScheme":
			case "coupon":
				JSONObject cc = first("cinema", "id", r.get("placeId"));
				if (cc != null) {
					v.put("placeName", cc.get("name"));
					v.put("placeTel", cc.get("tel"));
				}
				break;
			case "order":
				v.put("orderId", id);
				v.remove("cardPassword");
				break;
			case "placeCategory":
				v.put("check", false);
				break;
			case "appointment":
				v.put("partCount", count("appointmentPart", "appointmentId", id));
				v.put("joinFlag", count("appointmentPart", "appointmentId", id, "userId", me));
				break;
			default:
		}
		return v;
	}

	// ---------------------------------------------------------------- calls

	private static Object call(String name) {
		switch (name) {
			case "login":
				return login();
			case "register":
				return register();
			case "sendValidateCode": {
				String mobile = s("mobile");
				if (i("type") == 1 && first("user", "mobile", mobile) == null) {
					throw new Fail(-3, "该手机号尚未注册");
				}
				String code = System.getProperty("wejoy.smsCode", "123456");
				codes.put(mobile, code);
				System.out.println("[wejoy server] validate code for " + mobile + ": " + code);
				msg = "验证码已发送";
				return null;
			}
			case "findPassword": {
				checkCode(s("mobile"), s("rand"));
				JSONObject u = first("user", "mobile", s("mobile"));
				if (u == null) {
					throw new Fail(-3, "该手机号尚未注册");
				}
				u.put("password", s("password"));
				msg = "密码已重置";
				return null;
			}
			case "bindUserAccount": {
				JSONObject u = user();
				int pf = i("userPlatform");
				if (pf == 0 && !empty(s("rand"))) {
					checkCode(s("username"), s("rand"));
				}
				u.put(AUTH[pf], s("username"));
				if (s("password") != null) {
					u.put("password", s("password"));
				}
				if (pf > 0 && s("nickName") != null) {
					u.put(NICK[pf], s("nickName"));
				}
				msg = "绑定成功";
				return view("user", u);
			}
			case "wxUserInfo": {
				JSONObject u = first("user", "wxAuthId", s("code"));
				return map("wxId", s("code"), "nickName", u == null ? "微信用户" : u.get("fullname"), "gender", 1,
						"faceImageUrl", u == null ? null : u.get("faceImageUrl"), "userId", u == null ? 0 : u.get("id"));
			}
			case "userCenter":
				return userCenter();
			case "queryMyUserCenter":
				return userSpace(user());
			case "queryTaUserCenter":
				return userSpace(find("user", "id", s("userId")));
			case "stgUserCenter": {
				JSONObject u = user();
				return map("fullname", u.get("fullname"), "faceImageUrl", u.get("faceImageUrl"), "cardCount", count("userCard", "userId", me),
						"orderCount", count("order", "userId", me), "couponCount", count("coupon", "userId", me));
			}
			case "uploadPhoto": {
				JSONObject u = user();
				String url = s("imageFile"), type = s("type");
				msg = "上传成功";
				if ("bg".equals(type) || "face".equals(type)) {
					u.put("bg".equals(type) ? "backgroundUrl" : "faceImageUrl", url);
					return map("id", 0, "imageUrl", url, "imageThumbUrl", url);
				}
				return view("photo", add("photo", map2("imageUrl", url, "imageThumbUrl", url)));
			}
			case "settingPhoto": {
				JSONObject ph = find("photo", "id", s("userPhotoId"));
				user().put("bg".equals(s("saveType")) ? "backgroundUrl" : "faceImageUrl", ph.get("imageUrl"));
				return view("photo", ph);
			}
			case "queryUserList":
			case "queryNearbyUser": {
				Map<String, String> q = new HashMap<String, String>(p);
				if (i("sexType") > 0) {
					q.put("gender", s("sexType"));
				}
				List<JSONObject> l = filter("user", q);
				l.remove(first("user", "id", me));
				// ageArea 1: 18-25, 2: 26-35, 3: 36 以上; timeArea 1: 15 分钟, 2: 1 小时, 3: 1 天内来过
				int[] ages = {0, 18, 26, 36, 999}, mins = {0, 15, 60, 1440};
				for (JSONObject u : new ArrayList<JSONObject>(l)) {
					int age = age(u.get("birth")), a = i("ageArea"), t = i("timeArea");
					if (a > 0 && a < 4 && (age < ages[a] || age >= ages[a + 1]) || t > 0 && t < 4 && minutes(u.getString("showLastTime")) > mins[t]) {
						l.remove(u);
					}
				}
				return page("user", l);
			}
			case "userInfoSearch": {
				List<JSONObject> l = new ArrayList<JSONObject>();
				for (JSONObject u : list("user")) {
					if (eq(u.get("id"), s("keyword")) || eq(u.get("userCode"), s("keyword")) || eq(u.get("mobile"), s("keyword"))) {
						l.add(u);
					}
				}
				return views("user", l);
			}
			case "queryEmUserByUsernames":
				return views("user", filter("user", map2("ids", s("userNames").replace("a", ""))));
			case "addUserAttent": {
				user();
				if (!eq(me, s("attentUserId"))) {
					toggle("attent", "attentUserId", "0");
				}
				msg = i("type") == 0 ? "关注成功" : "已取消关注";
				return map("status", relation(me, s("attentUserId")), "fansCount", count("attent", "attentUserId", s("attentUserId")));
			}
			case "queryDictInfoList": {
				JSONObject dict = singles.getJSONObject("dict"), out = new JSONObject(true);
				for (String k : dict.keySet()) {
					if (empty(s("type")) || Arrays.asList(s("type").split(",")).contains(k)) {
						out.put(k, dict.get(k));
					}
				}
				return out;
			}
			case "appointmentPlaceSelect": {
				Map<String, String> q = new HashMap<String, String>(p);
				q.put("categoryId", q.remove("appointmentCategoryId"));
				JSONObject pg = page("place", filter("place", q));
				pg.put("extData", views("place", join("place", "userPlace", "placeId", map2("userId", me))));
				return pg;
			}
			case "queryMovieDetail": {
				JSONObject v = view("movie", find("movie", "id", s("movieId")));
				List<JSONObject> rec = filter("movie", map2("placeIds", s("placeId")));
				rec.remove(first("movie", "id", s("movieId")));
				v.put("recomMovieList", views("movie", rec.subList(0, Math.min(4, rec.size()))));
				return v;
			}
			case "queryStgDetail": {
				JSONObject v = view("cinema", find("cinema", "id", s("placeId")));
				v.put("couponList", views("couponScheme", where("couponScheme", "placeId", s("placeId"))));
				return v;
			}
			case "queryMovieList": {
				// order 1: 评分最高, 2: 最新上映
				List<JSONObject> l = filter("movie", map2("placeIds", s("placeId"), "area", s("area"), "categoryId", s("categoryId"),
						"keywords", s("keywords")));
				final String by = i("order") == 1 ? "score" : i("order") == 2 ? "releaseDate" : null;
				if (by != null) {
					Collections.sort(l, (a, b) -> String.valueOf(b.get(by)).compareTo(String.valueOf(a.get(by))));
				}
				return page("movie", l);
			}
			case "queryRoomCategoryMovie":
			case "queryRoomMoviePrice":
				return rooms();
			case "submitMoviePayOrder":
				return submitMovieOrder();
			case "preMoviePayOrder":
				return preMoviePayOrder();
			case "payOrderByCard":
				return payOrderByCard();
			case "confirmPayOrderNew": {
				JSONObject o = find("order", "id", s("orderId"));
				paid(o, o.getDoubleValue("prePayAmount"));
				return map("status", 1);
			}
			case "submitCardBuyOrder": {
				checkCode(user().getString("mobile"), s("valiCode"));
				JSONObject cat = find("cardCategory", "id", s("cardCategoryId"));
				return order(3, "购买会员卡 " + cat.get("name"), cat.getDoubleValue("price"));
			}
			case "submitCouponBuyOrder": {
				JSONObject cs = find("couponScheme", "id", s("couponSchemeId"));
				return order(4, "购买优惠券 " + cs.get("name"), cs.getDoubleValue("payAmount") * Math.max(1, i("quantity")));
			}
			case "chargeStgCard": {
				JSONObject card = find("userCard", "id", s("cardId"));
				p.put("bossUserId", card.getString("bossUserId"));
				p.put("placeId", card.getString("placeId"));
				return order(5, "会员卡充值", i("amount"));
			}
			case "userBindStgCard": {
				user();
				JSONObject card = first("userCard", "cardNo", s("cardNo"));
				if (card == null || !eq(card.get("cardPassword"), s("cardPassword"))) {
					throw new Fail(-3, "卡号或密码不正确");
				}
				if (card.get("userId") != null && !eq(card.get("userId"), me)) {
					throw new Fail(-3, "该卡已被绑定");
				}
				card.put("userId", me);
				card.put("cardSrc", 2);
				if (!empty(s("bossUserId"))) {
					card.put("bossUserId", value(s("bossUserId")));
				}
				card.put("createTime", now());
				msg = "绑定成功";
				return null;
			}
			case "queryOpenCardRecord":
				return spread(where("userCard", "bossUserId", user().get("id"), "cardSrc", 1));
			case "queryBindCardLog":
				return spread(where("userCard", "bossUserId", user().get("id"), "cardSrc", 2));
			case "queryRechargeRecord":
				return spread(where("order", "bossUserId", user().get("id"), "type", 5, "status", 1));
			case "queryEarnRecord": {
				List<JSONObject> l = where("userCard", "bossUserId", user().get("id"));
				l.addAll(where("order", "bossUserId", me, "type", 5, "status", 1));
				return spread(l);
			}
			case "queryActivityList": {
				// status 3: all (0 is a status here); orderType 1: latest showTime first, 2: most viewed first, else as entered
				String status = p.remove("status");
				List<JSONObject> l = filter("activity", p);
				if (status != null && !status.equals("3")) {
					l.retainAll(where("activity", "status", status));
				}
				if (i("orderType") == 1) {
					Collections.sort(l, (a, b) -> String.valueOf(b.get("showTime")).compareTo(String.valueOf(a.get("showTime"))));
				} else if (i("orderType") == 2) {
					Collections.sort(l, (a, b) -> b.getIntValue("viewCount") - a.getIntValue("viewCount"));
				}
				return page("activity", l);
			}
			case "getActivityDetail": {
				JSONObject a = find("activity", "id", s("activityId"));
				a.put("viewCount", a.getIntValue("viewCount") + 1);
				JSONObject v = view("activity", a);
				v.put("partList", views("user", join("user", "activityPart", "userId", map2("activityId", s("activityId")))));
				v.put("comments", page("review", filter("review", map2("objectId", s("activityId"), "type", "2"))));
				return v;
			}
			case "joinActivity": {
				user();
				if (count("activityPart", "activityId", s("activityId"), "userId", me) > 0) {
					throw new Fail(-3, "您已报名");
				}
				add("activityPart", p);
				msg = "报名成功";
				return map("partNumber", count("activityPart", "activityId", s("activityId")), "joinFlag", 1);
			}
			case "lifeCircleList_v3":
				return feed();
			case "queryMyLifeCircleList": {
				List<JSONObject> l = filter("share", map2("userId", s("userId")));
				JSONObject pg = page("share", l);
				pg.put("extData", headers(l));
				return pg;
			}
			case "lifeCircleDetail": {
				JSONObject sh = find("share", "id", s("lifeCircleId"));
				sh.put("viewCount", sh.getIntValue("viewCount") + 1);
				JSONObject pg = page("comment", filter("comment", map2("lifeCircleId", s("lifeCircleId"))));
				JSONObject head = view("share", sh);
				head.put("rewardUserList", rewardUsers(sh.get("id")));
				pg.put("extData", head);
				return pg;
			}
			case "addShareFile":
				return shareFile();
			case "addLifeCircle_v3":
			case "addForwardingLifeCircle":
				return addShare(name.equals("addLifeCircle_v3"));
			case "addFeedback":
				add("feedback", p);
				return "已提交, 感谢您的反馈";
			case "addUserComment": {
				user();
				find("share", "id", s("lifeCircleId"));
				JSONObject v = view("comment", add("comment", p));
				v.put("scorePerTime", award(4));
				msg = "评论成功";
				return v;
			}
			case "addLifeCircleReward":
				return reward();
			case "lifeCircleCommentsList":
				return aboutMe();
			case "getShareContent": {
				JSONObject o = first(i("type") == 1 ? "activity" : "share", "id", s("objectId"));
				String text = o == null ? "" : String.valueOf(o.containsKey("title") ? o.get("title") : o.get("content"));
				JSONArray im = o == null ? null : o.getJSONArray("imageList");
				return map("id", value(s("objectId")), "objectId", value(s("objectId")), "title", "Wejoy 分享", "shortDesc", text,
						"shareUrl", base + "/share?type=" + s("type") + "&objectId=" + s("objectId"),
						"imageUrl", o == null ? null : im != null && !im.isEmpty() ? im.getJSONObject(0).get("imageUrl") : o.get("previewPoster"));
			}
			case "doClockIn": {
				user();
				if (today(1) > 0) {
					throw new Fail(-3, "今天已签到");
				}
				msg = "签到成功";
				return map("score", award(1));
			}
			case "doGainScoreByType":
				user();
				return map("score", award(i("type")));
			case "queryUserScoreLogDetail": {
				JSONObject pg = page("scoreLog", filter("scoreLog", map2("userId", user().get("id"))));
				pg.put("totalScore", gold(me));
				return pg;
			}
			case "queryUserScoreLogToday": {
				user();
				List<JSONObject> tasks = new ArrayList<JSONObject>();
				for (JSONObject o : list("goldTask")) {
					JSONObject t = (JSONObject) o.clone();
					t.put("countTime", today(t.getIntValue("type")));
					tasks.add(t);
				}
				return map("totalScore", gold(me), "userScoreLogList", tasks, "data", tasks, "haveNextPage", false);
			}
			case "queryUserPayIntegral":
			case "queryUserPayScore": {
				List<JSONObject> l = filter("wallet", map2("userId", user().get("id")));
				int sum = 0;
				for (JSONObject w : l) {
					sum += w.getIntValue("score");
				}
				JSONObject pg = page("wallet", l);
				pg.put("extData", map("score", sum, "allScore", sum, "commonScore", sum));
				return pg;
			}
			case "enrollAppointment":
				if (count("appointmentPart", "appointmentId", s("appointmentId"), "userId", user().get("id")) > 0) {
					throw new Fail(-3, "您已报名");
				}
				add("appointmentPart", p);
				msg = "报名成功";
				return views("placePack", filter("placePack", map2("placeId", s("placeId"))));
			case "createEmGroup": {
				user();
				JSONObject g = add("group", p);
				g.put("ownerId", me);
				g.put("emId", "g" + g.get("id"));
				// the largest size among the data's groups
				g.put("maxUsers", list("group").stream().mapToInt(o -> o.getIntValue("maxUsers")).max().getAsInt());
				add("groupMember", map2("groupId", g.getString("id"), "roleType", "1"));
				msg = "创建成功";
				return view("group", g);
			}
			case "getGroupDetail": {
				JSONObject g = first("group", "emId", s("emGroupId"));
				JSONObject v = view("group", g != null ? g : find("group", "id", s("emGroupId")));
				v.put("members", views("groupMember", where("groupMember", "groupId", v.get("id"))));
				return v;
			}
			case "joinGroupRequest":
			case "inviteJoinGroupRequest": {
				user();
				JSONObject g = find("group", "id", s("groupId"));
				String who = name.equals("joinGroupRequest") ? String.valueOf(me) : s("inviteUsers");
				for (String uid : who.split(",")) {
					add("groupRequest", map2("groupId", s("groupId"), "userId", uid, "inviterId", String.valueOf(me),
							"ownerId", name.equals("joinGroupRequest") ? g.getString("ownerId") : uid, "content", s("remark"),
							"dataType", "1", "status", "0"));
				}
				msg = "请求已发送";
				return null;
			}
			case "queryUserRequestList": {
				// friend requests: who follows me (OtherSpaceActivity's 加好友 follows); type 1 once I added them back
				user();
				List<JSONObject> out = new ArrayList<JSONObject>();
				for (JSONObject r : where("attent", "attentUserId", me)) {
					JSONObject v = view("attent", r), u = first("user", "id", r.get("userId"));
					v.put("friendId", me);
					v.put("type", count("friend", "userId", me, "friendId", r.get("userId")) > 0 ? 1 : 0);
					v.put("birth", u == null ? null : u.get("birth"));
					v.put("lastLocation", u == null ? null : u.get("lastLocation"));
					out.add(v);
				}
				return out;
			}
			case "addUserFriend": {
				// accepting a friend request: both become friends
				user();
				String fid = s("friendId");
				for (String[] ab : new String[][] {{String.valueOf(me), fid}, {fid, String.valueOf(me)}}) {
					if (count("friend", "userId", ab[0], "friendId", ab[1]) == 0) {
						add("friend", map2("userId", ab[0], "friendId", ab[1], "type", "1"));
					}
				}
				msg = "已添加";
				return map("friendId", fid);
			}
			case "disposeUserRequest": {
				// type 0 agrees (GroupRequestListAdapter's 同意), any other refuses; status 1 is 已加入
				JSONObject r = find("groupRequest", "id", s("requestId"));
				r.put("status", i("type") == 0 ? 1 : 2);
				if (i("type") == 0 && count("groupMember", "groupId", r.get("groupId"), "userId", r.get("userId")) == 0) {
					add("groupMember", map2("groupId", r.getString("groupId"), "userId", r.getString("userId")));
				}
				return i("type") == 0 ? "已同意" : "已拒绝";
			}
			case "exitEmGroup":
				// GroupSettingActivity shows the answer's text
				generic(ROUTES.get(name));
				return "已退出该群组";
			default:
		}
		String[] t = ROUTES.get(name);
		if (t == null) {
			throw new Fail(-404, "没有这个接口: " + name);
		}
		return generic(t);
	}

	private static Map<String, String> map2(Object... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int k = 0; k < kv.length; k += 2) {
			m.put((String) kv[k], kv[k + 1] == null ? null : String.valueOf(kv[k + 1]));
		}
		return m;
	}

	private static Object generic(String[] t) {
		String op = t[1], kind = t.length > 2 ? t[2] : "user";
		Map<String, String> q = new LinkedHashMap<String, String>(p);
		Map<String, String> fixed = new LinkedHashMap<String, String>();
		String idParam = null, idField = "id";
		int from = op.equals("join") || op.equals("toggle") ? 5 : op.equals("me") || op.equals("like") ? 2 : 3;
		if (op.matches("get|set|del")) {
			String[] a = t[3].split(">");
			idParam = a[0];
			idField = a.length > 1 ? a[1] : "id";
			from = 4;
		}
		for (int k = from; k < t.length; k++) {
			String a = t[k];
			if (a.equals("mine") || a.startsWith("me>")) {
				q.put(a.equals("mine") ? "userId" : a.substring(3), String.valueOf(user().get("id")));
			} else if (a.contains(">")) {
				String[] r = a.split(">");
				if (q.containsKey(r[0])) {
					q.put(r[1], q.remove(r[0]));
				}
			} else if (a.contains("=")) {
				String[] r = a.split("=", 2);
				fixed.put(r[0], r[1]);
			}
		}
		switch (op) {
			case "page":
				q.putAll(fixed);
				return page(kind, filter(kind, q));
			case "list":
				q.putAll(fixed);
				return views(kind, filter(kind, q));
			case "get":
				return view(kind, find(kind, idField, q.get(idParam)));
			case "add":
				return view(kind, add(kind, q));
			case "set": {
				JSONObject r = find(kind, idField, q.remove(idParam));
				q.putAll(fixed);
				for (Map.Entry<String, String> e : q.entrySet()) {
					if (!SKIP.contains(e.getKey()) && e.getValue() != null) {
						r.put(e.getKey(), value(e.getValue()));
					}
				}
				return view(kind, r);
			}
			case "del":
				list(kind).remove(find(kind, idField, q.get(idParam)));
				return null;
			case "drop":
				list(kind).removeAll(filter(kind, q));
				return null;
			case "join": {
				List<JSONObject> l = join(kind, t[3], t[4], q);
				return p.containsKey("pageNo") ? page(kind, l) : views(kind, l);
			}
			case "me": {
				JSONObject u = user();
				q.putAll(fixed);
				for (Map.Entry<String, String> e : q.entrySet()) {
					String k = e.getKey(), v = e.getValue();
					if (v != null && !SKIP.contains(k) && !k.equals("id") && !k.equals("type")) {
						u.put(k.equals("audioFile") ? "fullAudioUrl" : k.equals("nickName") ? "fullname" : k, value(v));
					}
				}
				if (q.get("content") != null && q.get("content").startsWith("{")) {
					u.putAll(JSON.parseObject(q.get("content")));
				}
				return view("user", u);
			}
			case "obj":
				return singles.get(kind);
			case "toggle":
				user();
				return toggle(kind, t[3], t.length > 4 ? t[4] : "0");
			case "like": {
				user();
				q.putAll(fixed);
				Map<String, String> key = map2("objectId", q.get("objectId"), "objectType", q.get("objectType"));
				JSONObject old = first("like", "userId", me, "objectId", key.get("objectId"), "objectType", key.get("objectType"));
				int score = 0;
				if (i("type") == 0 && old == null) {
					add("like", key);
					score = award(3);
				} else if (i("type") != 0 && old != null) {
					list("like").remove(old);
				}
				int n = count("like", "objectId", key.get("objectId"), "objectType", key.get("objectType"));
				return map("likeCount", n, "userLikeCount", n, "userLikeFlag", i("type") == 0 ? 1 : 0, "scorePerTime", score);
			}
			default:
				throw new Fail(-404, "bad route " + Arrays.toString(t));
		}
	}

	/** Records of kind whose id is the field fk of the via records that q selects, in via order; a param name searches their names. */
	private static List<JSONObject> join(String kind, String via, String fk, Map<String, String> q) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		String name = q.remove("name");
		for (JSONObject r : filter(via, q)) {
			JSONObject o = first(kind, "id", r.get(fk));
			if (o != null && !out.contains(o) && (empty(name) || ("" + o.get("name") + o.get("fullname")).contains(name))) {
				out.add(o);
			}
		}
		return out;
	}

	/** A relation of the signed-in user to params[field]: type addType adds it, any other removes it. */
	private static Object toggle(String kind, String field, String addType) {
		JSONObject old = first(kind, "userId", me, field, s(field));
		boolean on = addType.equals(s("type") == null ? "0" : s("type"));
		if (on && old == null) {
			old = add(kind, map2(field, s(field)));
		} else if (!on && old != null) {
			list(kind).remove(old);
		}
		return old == null ? null : view(kind, old);
	}

	private static void checkCode(String mobile, String code) {
		String sent = codes.containsKey(mobile) ? codes.get(mobile) : System.getProperty("wejoy.smsCode", "123456");
		if (!sent.equals(code)) {
			throw new Fail(-3, "验证码不正确");
		}
	}

	// ---------------------------------------------------------------- users

	private static Object login() {
		int pf = Math.max(0, Math.min(3, i("userPlatform")));
		JSONObject u = empty(s("username")) ? null : first("user", AUTH[pf], s("username"));
		if (u == null) {
			throw new Fail(-1, pf == 0 ? "该账号不存在" : "该账号尚未注册");
		}
		if (pf == 0 && !eq(u.get("password"), s("password"))) {
			throw new Fail(-2, "用户名或密码错误");
		}
		msg = "登录成功";
		return signIn(u);
	}

	private static Object register() {
		JSONObject c = s("content") == null ? new JSONObject() : JSON.parseObject(s("content"));
		int pf = Math.max(0, Math.min(3, c.getIntValue("userPlatform")));
		String account = pf == 0 ? c.getString("mobile") : c.getString("uid");
		if (empty(account)) {
			throw new Fail(-3, "请输入手机号");
		}
		if (first("user", AUTH[pf], account) != null) {
			throw new Fail(-3, "该账号已注册");
		}
		if (pf == 0) {
			checkCode(account, c.getString("valiCode"));
		}
		JSONObject u = new JSONObject(true);
		u.put("id", nextId("user"));
		u.putAll(c);
		u.put(AUTH[pf], account);
		if (pf > 0) {
			u.put(NICK[pf], c.get("nickName"));
		}
		u.remove("uid");
		u.remove("valiCode");
		u.remove("nickName");
		u.put("userPlatform", pf);
		u.put("userCode", "WJ" + u.get("id"));
		u.put("faceImageUrl", s("imageFile"));
		u.put("createTime", now());
		list("user").add(u);
		msg = "注册成功";
		return signIn(u);
	}

	private static JSONObject signIn(JSONObject u) {
		newSession = UUID.randomUUID().toString().replace("-", "");
		sessions.put(newSession, u.getInteger("id"));
		me = u.getInteger("id");
		u.put("loginUserToken", newSession);
		u.put("lastLoginTime", now());
		return view("user", u);
	}

	private static void visit(JSONObject u) {
		if (me != null && !eq(me, u.get("id"))) {
			list("access").removeAll(where("access", "userId", me, "objectId", u.get("id")));
			add("access", map2("objectId", u.getString("id")));
		}
	}

	private static Object userCenter() {
		JSONObject u = s("userId") == null || s("userId").equals("0") ? user() : find("user", "id", s("userId"));
		visit(u);
		Object id = u.get("id");
		JSONObject d = map("userInfo", view("user", u), "userGrade", u.getIntValue("userGrade"), "userCharm", u.getString("charm"),
				"attentUserCount", count("attent", "userId", id), "userFansCount", count("attent", "attentUserId", id),
				"userFriendCount", count("friend", "userId", id), "shareCount", count("share", "userId", id),
				"blackFlag", count("black", "userId", me, "blackId", id), "friendStatus", relation(me, id),
				"orderCount", count("order", "userId", id), "likeCount", count("like", "objectType", 2, "objectId", id),
				"placeCount", count("userPlace", "userId", id), "createCount", count("appointment", "userId", id),
				"joinCount", count("appointmentPart", "userId", id), "enjoyMovieCount", count("enjoy", "userId", id),
				"movieCommentCount", count("review", "userId", id), "customCount", count("customized", "userId", id),
				"userInfoExtra", map("fullAudioUrl", u.get("fullAudioUrl"), "audioLong", u.get("audioLong")),
				"userPhotoList", views("photo", filter("photo", map2("userId", id))));
		d.put("userAccessList", page("access", filter("access", map2("objectId", id))));
		return d;
	}

	private static Object userSpace(JSONObject u) {
		visit(u);
		Object id = u.get("id");
		JSONObject v = view("user", u);
		List<JSONObject> shares = filter("share", map2("userId", id));
		v.put("lifeCircle", shares.isEmpty() ? null : view("share", shares.get(0)));
		v.put("lifeCircleCount", shares.size());
		v.put("userPhotoList", views("photo", filter("photo", map2("userId", id))));
		List<JSONObject> access = filter("access", map2("objectId", id));
		v.put("userAccessList", views("access", access.subList(0, Math.min(10, access.size()))));
		v.put("totalUserAccess", access.size());
		v.put("blackFlag", count("black", "userId", me, "blackId", id));
		double paid = 0;
		for (JSONObject o : where("order", "userId", id, "status", 1)) {
			paid += o.getDoubleValue("payAmount");
		}
		v.put("totalPayAmount", paid);
		return v;
	}

	// ---------------------------------------------------------------- cinemas, rooms, orders, cards

	private static Object rooms() {
		List<JSONObject> cats = where("roomCategory", "placeId", s("placeId"));
		if (cats.isEmpty()) {
			throw new Fail(-3, "该影院暂无包厢");
		}
		JSONObject cat = first("roomCategory", "id", s("roomCategoryId"));
		cat = cat == null ? cats.get(0) : cat;
		String start = s("startTime");
		if (empty(start)) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.HOUR_OF_DAY, 1);
			start = new SimpleDateFormat("yyyy-MM-dd HH:00").format(c.getTime());
		}
		start = minute(start);
		List<JSONObject> rooms = new ArrayList<JSONObject>();
		for (JSONObject r : where("room", "roomCategoryId", cat.get("id"))) {
			JSONObject v = view("room", r);
			boolean booked = false;
			for (JSONObject o : where("order", "roomId", r.get("id"))) {
				booked |= o.getIntValue("status") >= 0 && minute(o.getString("startTime")).equals(start);
			}
			v.put("status", booked ? 2 : 1);
			v.put("times", new JSONArray());
			rooms.add(v);
		}
		return map("categoryList", views("roomCategory", cats), "roomList", rooms, "id", cat.get("id"), "price", cat.get("price"),
				"startTime", start, "movieId", value(String.valueOf(s("movieId"))), "serviceId", cat.get("id"));
	}

	private static String minute(String time) {
		return time == null ? "" : time.length() > 16 ? time.substring(0, 16) : time;
	}

	private static Object submitMovieOrder() {
		user();
		if (count("order", "userId", me, "type", 2, "status", 0) > 0) {
			throw new Fail(90079, "您有未支付的订单");
		}
		JSONObject room = find("room", "id", s("roomId"));
		String start = String.valueOf(s("startTime"));
		for (JSONObject o : where("order", "roomId", room.get("id"))) {
			if (o.getIntValue("status") >= 0 && minute(o.getString("startTime")).equals(minute(start))) {
				throw new Fail(-3, "该包厢此时段已被预订");
			}
		}
		JSONObject movie = find("movie", "id", s("movieId"));
		JSONObject cat = first("roomCategory", "id", room.get("roomCategoryId"));
		p.put("movieName", movie.getString("name"));
		p.put("roomName", room.getString("name"));
		p.put("roomCategoryName", cat == null ? "" : cat.getString("name"));
		p.put("startTime", start);
		return order(2, movie.getString("name") + " " + room.getString("name"), cat == null ? i("price") : cat.getDoubleValue("price"));
	}

	/** A new unpaid order of the signed-in user from the params; answers {orderId}. */
	private static Object order(int type, String title, double amount) {
		user();
		JSONObject o = add("order", p);
		o.put("stg", type == 2 ? 1 : 0); // only movie (room) orders are stg orders
		o.put("type", type);
		o.put("orderTitle", title);
		o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.get("id"));
		o.put("prePayAmount", num(amount));
		o.put("realAmount", num(amount));
		o.put("payAmount", 0);
		o.put("status", 0);
		o.put("statusName", "待支付");
		return map("orderId", o.get("id"));
	}

	private static Object preMoviePayOrder() {
		JSONObject o = find("order", "id", s("orderId"));
		List<JSONObject> cards = new ArrayList<JSONObject>();
		for (JSONObject c : where("userCard", "userId", user().get("id"))) {
			if (c.get("placeId") == null || eq(c.get("placeId"), o.get("placeId"))) {
				cards.add(view("userCard", c));
			}
		}
		Object cardId = i("payCardId") > 0 ? i("payCardId") : cards.isEmpty() ? 0 : cards.get(0).get("id");
		return map("payBillId", o.get("id"), "payCardId", cardId, "payType", 0, "cardList", cards, "movieName", o.get("movieName"),
				"price", o.get("prePayAmount"), "realAmount", o.get("realAmount"), "roomCategoryName", o.get("roomCategoryName"),
				"roomName", o.get("roomName"), "startTime", o.get("startTime"));
	}

	private static Object payOrderByCard() {
		JSONObject o = find("order", "id", s("orderId"));
		JSONObject card = first("userCard", "id", s("cardId"), "userId", user().get("id"));
		if (card == null || !eq(card.get("cardPassword"), s("cardPassword"))) {
			throw new Fail(-3, "会员卡密码不正确");
		}
		if (o.getIntValue("status") != 0) {
			throw new Fail(-3, "订单不是待支付状态");
		}
		double amount = o.getDoubleValue("realAmount");
		if (card.getDoubleValue("cardBalance") < amount) {
			throw new Fail(-3, "会员卡余额不足");
		}
		card.put("cardBalance", num(card.getDoubleValue("cardBalance") - amount));
		add("cardLog", map2("cardId", card.getString("id"), "amount", String.valueOf(num(-amount)), "remark", o.getString("orderTitle")));
		paid(o, amount);
		msg = "支付成功";
		return null;
	}

	/** The order is paid: what it bought comes into being, and the buyer earns wallet points. */
	private static void paid(JSONObject o, double amount) {
		o.put("status", 1);
		o.put("statusName", "已支付");
		o.put("payAmount", num(amount));
		o.put("exchangeCode", String.valueOf(100000 + (o.getIntValue("id") * 7919) % 900000));
		JSONObject place = first("cinema", "id", o.get("placeId"));
		add("wallet", map2("userId", o.getString("userId"), "score", String.valueOf((int) amount), "remark", o.get("orderTitle"),
				"placeName", place == null ? "" : place.get("name")));
		switch (o.getIntValue("type")) {
			case 3:
				JSONObject cat = first("cardCategory", "id", o.get("cardCategoryId"));
				JSONObject card = add("userCard", map2("userId", o.getString("userId"), "placeId", o.getString("placeId"),
						"cardCategoryId", o.getString("cardCategoryId"), "memberName", o.get("memberName"), "cardPassword", o.get("cardPassword"),
						"bossUserId", o.get("bossUserId"), "cardSrc", "1", "payAmount", String.valueOf(num(amount)),
						"cardBalance", String.valueOf(num(cat == null ? amount : cat.getDoubleValue("amount")))));
				card.put("cardNo", String.valueOf(88000000 + card.getIntValue("id")));
				card.put("earn", (int) (amount / 10));
				break;
			case 4:
				JSONObject cs = first("couponScheme", "id", o.get("couponSchemeId"));
				for (int k = 0; k < Math.max(1, o.getIntValue("quantity")) && cs != null; k++) {
					add("coupon", map2("userId", o.getString("userId"), "couponSchemeId", cs.getString("id"), "name", cs.get("name"),
							"payAmount", cs.getString("payAmount"), "price", cs.getString("price"), "placeId", cs.getString("placeId"), "status", "1"));
				}
				break;
			case 5:
				JSONObject c = first("userCard", "id", o.get("cardId"));
				if (c != null) {
					c.put("cardBalance", num(c.getDoubleValue("cardBalance") + amount));
					add("cardLog", map2("cardId", c.getString("id"), "amount", String.valueOf(num(amount)), "remark", "充值"));
				}
				o.put("earn", (int) (amount / 10));
				break;
			default:
		}
	}

	/** Income records of a shop's promoter: a page of MySpreadItem with MySpreadExtra. */
	private static Object spread(List<JSONObject> l) {
		List<JSONObject> items = new ArrayList<JSONObject>();
		int total = 0;
		for (JSONObject r : l) {
			// a recharge order is filtered by the card it charged
			boolean isCard = r.containsKey("cardNo");
			JSONObject card = isCard ? r : first("userCard", "id", r.get("cardId"));
			String day = String.valueOf(r.get("createTime")).substring(0, 10);
			if (card == null || i("categoryId") > 0 && !eq(card.get("cardCategoryId"), s("categoryId"))
					|| i("cardSrc") > 0 && !eq(card.get("cardSrc"), s("cardSrc"))
					|| !empty(s("startTime")) && day.compareTo(s("startTime")) < 0 || !empty(s("endTime")) && day.compareTo(s("endTime")) > 0) {
				continue;
			}
			JSONObject v = view(isCard ? "userCard" : "order", r);
			v.put("cardNo", card.get("cardNo"));
			v.put("categoryName", view("userCard", card).get("categoryName"));
			v.put("showCardSrc", !isCard ? "充值" : r.getIntValue("cardSrc") == 2 ? "绑定" : "购买");
			v.put("payAmount", r.getIntValue("payAmount"));
			total += r.getIntValue("earn");
			items.add(v);
		}
		Collections.reverse(items);
		JSONObject pg = page("raw", items);
		List<JSONObject> types = new ArrayList<JSONObject>();
		for (JSONObject c : list("cardCategory")) {
			types.add(map("id", c.get("id"), "name", c.get("name")));
		}
		pg.put("extData", map("totalEarn", total, "bosssUserId", me, "cardSrc", i("cardSrc"), "categoryId", i("categoryId"),
				"startTime", s("startTime"), "endTime", s("endTime"), "cardTypeList", types,
				"cardSrcList", Arrays.asList(map("id", 1, "name", "购买"), map("id", 2, "name", "绑定"))));
		return pg;
	}

	// ---------------------------------------------------------------- friends circle, gold

	private static Object feed() {
		int t = i("apiType");
		List<JSONObject> l = filter("share", Collections.<String, String>emptyMap());
		JSONObject pg;
		if (t == 2) {
			List<JSONObject> followed = join("user", "attent", "attentUserId", map2("userId", user().get("id")));
			List<JSONObject> keep = new ArrayList<JSONObject>();
			for (JSONObject s : l) {
				if (followed.contains(first("user", "id", s.get("userId")))) {
					keep.add(s);
				}
			}
			pg = page("share", keep);
			List<JSONObject> heads = new ArrayList<JSONObject>();
			for (JSONObject u : followed) {
				heads.add(map("id", u.get("id"), "userId", u.get("id"), "fullname", u.get("fullname"), "faceImageUrl", u.get("faceImageUrl")));
			}
			pg.put("extData", heads);
			return pg;
		}
		if (t == 0) {
			Collections.sort(l, (a, b) -> count("like", "objectType", "share", "objectId", b.get("id"))
					- count("like", "objectType", "share", "objectId", a.get("id")));
		}
		pg = page("share", l);
		pg.put("extData", headers(l));
		return pg;
	}

	/** ShareHeader items: the latest shares that have pictures. */
	private static List<JSONObject> headers(List<JSONObject> shares) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject s : shares) {
			JSONArray im = s.getJSONArray("imageList");
			if (im != null && !im.isEmpty() && out.size() < 8) {
				JSONObject v = view("share", s);
				out.add(map("id", s.get("id"), "lifeCircleId", s.get("id"), "faceImageUrl", v.get("faceImageUrl"), "fullname", v.get("fullname"),
						"type", s.getIntValue("type"), "smallImageUrl", im.getJSONObject(0).get("imageThumbUrl")));
			}
		}
		return out;
	}

	private static Object shareFile() {
		user();
		JSONArray images = new JSONArray();
		List<String> keys = new ArrayList<String>(p.keySet());
		Collections.sort(keys);
		for (String k : keys) {
			if (k.startsWith("imageFile_&_")) {
				images.add(map("id", images.size(), "imageUrl", s(k), "imageThumbUrl", s(k)));
			}
		}
		boolean video = !empty(s("videoFile"));
		if (video) {
			// the cover comes as the first picture part
			String cover = images.isEmpty() ? s("imageFile") : images.getJSONObject(0).getString("imageUrl");
			images.clear();
			images.add(map("id", 0, "imageUrl", cover, "imageThumbUrl", cover, "videoUrl", s("videoFile")));
		}
		JSONObject f = add("tempFile", map2("type", video ? "1" : "0"));
		f.put("imageList", images);
		return map("tempFileId", f.get("id"));
	}

	private static Object addShare(boolean original) {
		user();
		Map<String, String> q = new LinkedHashMap<String, String>(p);
		q.remove("type");
		q.remove("tempFileId");
		q.remove("currentLifeCircleId");
		JSONObject s = add("share", q);
		JSONObject from = original ? first("tempFile", "id", s("tempFileId")) : first("share", "id", s("sourceId"));
		s.put("type", from == null ? 0 : from.getIntValue("type"));
		s.put("imageList", from == null || from.getJSONArray("imageList") == null ? new JSONArray() : from.getJSONArray("imageList"));
		msg = original ? "发布成功" : "转发成功";
		return map("id", s.get("id"), "scorePerTime", award(original ? 2 : 5));
	}

	private static List<JSONObject> rewardUsers(Object shareId) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : where("reward", "lifeCircleId", shareId)) {
			JSONObject u = first("user", "id", r.get("userId"));
			out.add(map("id", r.get("userId"), "faceImageUrl", u == null ? null : u.get("faceImageUrl")));
		}
		return out;
	}

	private static Object reward() {
		user();
		int amount = i("amount");
		if (amount <= 0 || gold(me) < amount) {
			throw new Fail(-3, "金币不足");
		}
		JSONObject sh = find("share", "id", s("lifeCircleId"));
		add("reward", map2("lifeCircleId", s("lifeCircleId"), "amount", String.valueOf(amount), "rewardUserId", sh.getString("userId")));
		add("scoreLog", map2("type", "6", "showType", "打赏", "score", String.valueOf(-amount)));
		add("scoreLog", map2("userId", sh.getString("userId"), "type", "7", "showType", "收到打赏", "score", String.valueOf(amount)));
		msg = "打赏成功";
		return map("rewardFlag", 1, "rewardCount", count("reward", "lifeCircleId", sh.get("id")), "rewardUserList", rewardUsers(sh.get("id")));
	}

	/** What others did to the signed-in user's shares and comments: ShareDetails of CommentDetails. */
	private static Object aboutMe() {
		user();
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (JSONObject c : list("comment")) {
			JSONObject sh = first("share", "id", c.get("lifeCircleId")), to = first("comment", "id", c.get("replyId"));
			boolean toMe = to != null && eq(to.get("userId"), me);
			if (!eq(c.get("userId"), me) && (toMe || sh != null && eq(sh.get("userId"), me))) {
				JSONObject v = view("comment", c);
				v.put("type", toMe ? 2 : to != null ? 1 : 0);
				v.put("objectId", c.get("lifeCircleId"));
				items.add(v);
			}
		}
		for (JSONObject sh : where("share", "userId", me)) {
			for (JSONObject l : where("like", "objectType", "share", "objectId", sh.get("id"))) {
				items.add(about(l, sh, 3, 0));
			}
			for (JSONObject r : where("reward", "lifeCircleId", sh.get("id"))) {
				items.add(about(r, sh, 4, r.getIntValue("amount")));
			}
		}
		// newest first; of those made in the same second, the later one first
		Collections.reverse(items);
		Collections.sort(items, (a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
		return page("raw", items);
	}

	private static JSONObject about(JSONObject r, JSONObject sh, int type, int amount) {
		JSONObject v = view("comment", map("id", r.get("id"), "userId", r.get("userId"), "lifeCircleId", sh.get("id"),
				"createTime", r.get("createTime")));
		v.put("type", type);
		v.put("objectId", sh.get("id"));
		v.put("rewardAmount", amount);
		return v;
	}

	private static int today(int type) {
		int n = 0;
		String day = now().substring(0, 10);
		for (JSONObject r : where("scoreLog", "userId", me, "type", type)) {
			n += String.valueOf(r.get("createTime")).startsWith(day) ? 1 : 0;
		}
		return n;
	}

	/** Gold for a task of the data file's goldTask list, while today's count is under its maxTime. */
	private static int award(int type) {
		for (JSONObject t : list("goldTask")) {
			if (t.getIntValue("type") == type && today(type) < t.getIntValue("maxTime")) {
				add("scoreLog", map2("type", String.valueOf(type), "showType", t.get("showType"), "score", t.getString("score")));
				return t.getIntValue("score");
			}
		}
		return 0;
	}
}
