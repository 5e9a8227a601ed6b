/*
 * Wraps each server interface of the app in one method. The method fills a RequestParams with
 * named fields, passes it with an endpoint path to HttpUtil.doHttpRequest, and returns the
 * ResponseResult. When result.issuccess() is true, many methods also parse result.getText() with
 * JsonUtil into a value object or a fastjson TypeReference shape and store it with setObj, so
 * callers read the typed value from getObj; the rest leave decoding to the caller. One eager
 * instance, reached through getInstance, holds no state beyond two constants, so calls share
 * nothing and can come in any order. Every method but deviceInfoReport makes its request on the
 * caller's thread, and getUserDetail is the only one that also writes to the local database.
 */
package cn.com.peltetix.wejoy.biz;

import cn.com.peltetix.wejoy.activity.MainApplication;
import cn.com.peltetix.wejoy.http.HttpUtil;
import cn.com.peltetix.wejoy.http.RequestParams;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.AppUtils;
import cn.com.peltetix.wejoy.utils.DBUtil;
import cn.com.peltetix.wejoy.utils.JsonUtil;
import cn.com.peltetix.wejoy.utils.MD5;
import cn.com.peltetix.wejoy.utils.NumbericHelper;
import cn.com.peltetix.wejoy.utils.PageUtil;
import cn.com.peltetix.wejoy.utils.PageUtilExt;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.vo.AppShare;
import cn.com.peltetix.wejoy.vo.AttentMessage;
import cn.com.peltetix.wejoy.vo.CircleReply;
import cn.com.peltetix.wejoy.vo.ClientVersion;
import cn.com.peltetix.wejoy.vo.Coupon;
import cn.com.peltetix.wejoy.vo.CustInvite;
import cn.com.peltetix.wejoy.vo.CustInviteDetail;
import cn.com.peltetix.wejoy.vo.DBUserInfo;
import cn.com.peltetix.wejoy.vo.DiscussListItemBean;
import cn.com.peltetix.wejoy.vo.EmUser;
import cn.com.peltetix.wejoy.vo.FriendsCircleData;
import cn.com.peltetix.wejoy.vo.FriendsRecommend;
import cn.com.peltetix.wejoy.vo.GroupsBasicInfoListBean;
import cn.com.peltetix.wejoy.vo.InviteDetails;
import cn.com.peltetix.wejoy.vo.InviteList;
import cn.com.peltetix.wejoy.vo.InvitePay;
import cn.com.peltetix.wejoy.vo.InvitePlace;
import cn.com.peltetix.wejoy.vo.InvitePlaceDetail;
import cn.com.peltetix.wejoy.vo.InviteUsers;
import cn.com.peltetix.wejoy.vo.LoginInfo;
import cn.com.peltetix.wejoy.vo.Movie;
import cn.com.peltetix.wejoy.vo.MovieDetail;
import cn.com.peltetix.wejoy.vo.MovieIndex;
import cn.com.peltetix.wejoy.vo.MovieOrderDetail;
import cn.com.peltetix.wejoy.vo.MyShare;
import cn.com.peltetix.wejoy.vo.MyShareDetail;
import cn.com.peltetix.wejoy.vo.NearByPeople;
import cn.com.peltetix.wejoy.vo.NearFilter;
import cn.com.peltetix.wejoy.vo.NearGroupBean;
import cn.com.peltetix.wejoy.vo.Order;
import cn.com.peltetix.wejoy.vo.OrderDetail;
import cn.com.peltetix.wejoy.vo.OtherPack;
import cn.com.peltetix.wejoy.vo.Pair;
import cn.com.peltetix.wejoy.vo.PlaceCategory;
import cn.com.peltetix.wejoy.vo.PlacePack;
import cn.com.peltetix.wejoy.vo.PlaceReview;
import cn.com.peltetix.wejoy.vo.PreOrder;
import cn.com.peltetix.wejoy.vo.PrePayResult;
import cn.com.peltetix.wejoy.vo.Review;
import cn.com.peltetix.wejoy.vo.ReviewDetail;
import cn.com.peltetix.wejoy.vo.ReviewParams;
import cn.com.peltetix.wejoy.vo.Score;
import cn.com.peltetix.wejoy.vo.ScoreTotal;
import cn.com.peltetix.wejoy.vo.SquareApplyList;
import cn.com.peltetix.wejoy.vo.SquareDetail;
import cn.com.peltetix.wejoy.vo.SquareList;
import cn.com.peltetix.wejoy.vo.TextIndexCity;
import cn.com.peltetix.wejoy.vo.UserBlack;
import cn.com.peltetix.wejoy.vo.UserDetailInfo;
import cn.com.peltetix.wejoy.vo.UserFriend;
import cn.com.peltetix.wejoy.vo.UserInfo;
import cn.com.peltetix.wejoy.vo.VisitHistory;
import cn.com.peltetix.wejoy.vo.WaitingDo;
import cn.com.peltetix.wejoy.vo.WalletItem;
import cn.com.peltetix.wejoy.vo.WalletScore;
import cn.com.peltetix.wejoy.vo.WxUserInfo;

import com.alibaba.fastjson.TypeReference;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DataAccessManager {
	private static final String TAG = DataAccessManager.class.getSimpleName();
	/**
	 * Built when the class is initialized, so getInstance never returns null and needs no locking.
	 * With the private constructor, this stays the only instance.
	 */
	private static final DataAccessManager instance = new DataAccessManager();

	/**
	 * Sends the id under the key appointmentId and, on success, parses the whole body into one
	 * InviteDetails. When issuccess is false the method skips the parse and never calls setObj, so
	 * callers must check issuccess before casting getObj; the same holds for every parsing method
	 * below.
	 */
	public ResponseResult getAppointmentDetail(int inviteId) {
		RequestParams params = new RequestParams();
		params.put("appointmentId", inviteId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getAppointmentDetail.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), InviteDetails.class));
		}
		return result;
	}

	/**
	 * Same flow as getAppointmentDetail for a customized invite. The id goes under customizedId
	 * and a successful body becomes a CustInviteDetail.
	 */
	public ResponseResult getCustomizedDetail(int customizedId) {
		RequestParams params = new RequestParams();
		params.put("customizedId", customizedId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getCustomizedDetail.do", params);
		if(result.issuccess()){
			result.setObj(JsonUtil.parseObject(result.getText(), CustInviteDetail.class));
		}
		return result;
	}

	/**
	 * Private so the static field above is the only instance. There is no setup work, because the
	 * class keeps no per-instance state.
	 */
	private DataAccessManager() {

	}

	public static final DataAccessManager getInstance() {
		return instance;
	}

	/**
	 * inviteFilter must not be null, since each of its getters is called before the request. Page
	 * source, order type, sex, time, age, sort and city are copied as they are, and pageNo is
	 * added.
	 */
	public ResponseResult queryAppointmentList(NearFilter inviteFilter, Integer pageNo) {
		RequestParams params = new RequestParams();
		// 是否我发布过的和我参与过的邀约
		params.put("pageFrom", inviteFilter.getPageFrom());

		params.put("orderType", inviteFilter.getOrderType());
		params.put("pageNo", pageNo);
		params.put("sexType", inviteFilter.getSexType());
		params.put("timeArea", inviteFilter.getTimeArea());
		params.put("ageArea", inviteFilter.getAgeArea());
		params.put("orderBy", inviteFilter.getOrderBy());
		params.put("cityId", inviteFilter.getCityId());
		// categoryId is sent only when it is zero or more. A filter value of -1 leaves the key out
		// of the request entirely, while 0 goes out as categoryId=0.
		if (inviteFilter.getCategoryId() >= 0) {
			params.put("categoryId", inviteFilter.getCategoryId());
		}
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryAppointmentList.do", params);

		if (result.issuccess()) {
			// The empty braces make an anonymous subclass of TypeReference. fastjson reads
			// PageUtil<InviteList> from that subclass's generic superclass, which a plain class
			// literal cannot carry after erasure; every TypeReference in this class relies on the
			// same trick.
			TypeReference<PageUtil<InviteList>> typeRef = new TypeReference<PageUtil<InviteList>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Only the sex, time and age parts of the filter are sent; its city, order and category are
	 * not. placeId is unboxed for the comparison, so it must not be null.
	 */
	public ResponseResult queryPlaceInviteList(Integer placeId, NearFilter inviteFilter, Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("sexType", inviteFilter.getSexType());
		params.put("timeArea", inviteFilter.getTimeArea());
		params.put("ageArea", inviteFilter.getAgeArea());
		// A placeId of 0 or below sends no placeId key at all. A value of 12 goes out as
		// placeId=12.
		if (placeId > 0) {
			params.put("placeId", placeId);
		}
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryPlaceInviteList.do", params);

		if (result.issuccess()) {
			TypeReference<PageUtil<InviteList>> typeRef = new TypeReference<PageUtil<InviteList>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * A null keyword goes through StringHelper.formatNullValue with an empty-string fallback
	 * before it is put. This shares the queryAppointmentPlaceList.do endpoint with
	 * queryAppointmentPlaceList, which sends categoryId instead of keyword and parses the same
	 * page shape.
	 */
	public ResponseResult searchPlaceInviteList(String keyword, Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("keyword", StringHelper.formatNullValue(keyword, ""));

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryAppointmentPlaceList.do", params);

		if (result.issuccess()) {
			TypeReference<PageUtil<InvitePlace>> typeRef = new TypeReference<PageUtil<InvitePlace>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * The password is put exactly as passed; nothing here runs it through MD5.encode the way
	 * bindUserAccount does. A successful body becomes a LoginInfo.
	 */
	public ResponseResult login(String username, String password, int userPlatform) {
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("password", password);
		params.put("userPlatform", userPlatform);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/login.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), LoginInfo.class));
		}
		return result;
	}

	/**
	 * The reply is not parsed. Callers look only at issuccess or read getText themselves.
	 */
	public ResponseResult sendValidateCode(String mobile, int type) {
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("type", type);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/sendValidateCode.do", params);
		return result;
	}

	/**
	 * The caller builds every field, and this method adds none. On success the body becomes a
	 * DBUserInfo.
	 */
	public ResponseResult register(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/register.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), DBUserInfo.class));
		}
		return result;
	}

	/**
	 * intentIds goes out as appointmentCategoryId only when it is not empty. ver is always 2, and
	 * keyword is put even when null.
	 */
	public ResponseResult queryAppointmentPlaceSelect(String intentIds, Integer pageNo, String keyword) {
		RequestParams params = new RequestParams();
		if (!StringHelper.isEmpty(intentIds)) {
			params.put("appointmentCategoryId", intentIds);
		}
		params.put("ver", 2);
		params.put("pageNo", pageNo);
		params.put("keyword", keyword);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/appointmentPlaceSelect.do", params);
		if (result.issuccess()) {
			// The success body is a PageUtilExt whose second type argument is List<InvitePlace>.
			// This differs from the plain PageUtil shape used by the other place lists, so callers
			// must cast to this exact type.
			TypeReference<PageUtilExt<InvitePlace, List<InvitePlace>>> typeRef = new TypeReference<PageUtilExt<InvitePlace, List<InvitePlace>>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	public ResponseResult queryPlacePackList(Integer placeId, Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryPlacePackList.do", params);
		// The type reference is built before the success check, so it is created on failure too.
		// Only the parse itself depends on issuccess.
		TypeReference<PageUtil<PlacePack>> typeRef = new TypeReference<PageUtil<PlacePack>>() {
		};
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Posts a caller-built form. A successful reply is read as a bare List<PlacePack>, not as a
	 * page object.
	 */
	public ResponseResult enrollAppointment(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/enrollAppointment.do", params);
		TypeReference<List<PlacePack>> typeRef = new TypeReference<List<PlacePack>>() {
		};

		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * This method and queryAppointmentAccessList send the same two fields and parse the same
	 * PageUtil<InviteUsers>. Only the endpoint differs.
	 */
	public ResponseResult queryAppointmentPartList(Integer appointmentId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("appointmentId", appointmentId);
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryAppointmentPartList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<InviteUsers>> typeRef = new TypeReference<PageUtil<InviteUsers>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Same request and parse as queryAppointmentPartList, against queryAppointmentAccessList.do.
	 */
	public ResponseResult queryAppointmentAccessList(Integer appointmentId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("appointmentId", appointmentId);
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryAppointmentAccessList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<InviteUsers>> typeRef = new TypeReference<PageUtil<InviteUsers>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * title and content are sent as title and shortDesc. The id key is appointmentId here and
	 * customizedId in updateCustomized, which is otherwise identical; neither reply is parsed.
	 */
	public ResponseResult updateAppointment(int inviteId, String title, String content) {
		RequestParams params = new RequestParams();
		params.put("appointmentId", inviteId);
		params.put("title", title);
		params.put("shortDesc", content);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/updateAppointment.do", params);
		return result;
	}

	public ResponseResult updateCustomized(int inviteId, String title, String content) {
		RequestParams params = new RequestParams();
		params.put("customizedId", inviteId);
		params.put("title", title);
		params.put("shortDesc", content);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/updateCustomized.do", params);
		return result;
	}

	/**
	 * The raw result is returned directly, with no parse. closeCustomized does the same under the
	 * customizedId key.
	 */
	public ResponseResult closeAppointment(int inviteId) {
		RequestParams params = new RequestParams();
		params.put("appointmentId", inviteId);
		return HttpUtil.doHttpRequest("/interfaces/closeAppointment.do", params);
	}

	public ResponseResult closeCustomized(int customizedId) {
		RequestParams params = new RequestParams();
		params.put("customizedId", customizedId);
		return HttpUtil.doHttpRequest("/interfaces/closeCustomized.do", params);
	}

	/**
	 * On success the body is parsed into a UserDetailInfo, and its embedded UserInfo is written to
	 * the local database through DBUtil.insertOrUpdateEmUser.
	 */
	public ResponseResult getUserDetail(Integer userId) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userCenter.do", params);
		if (result.issuccess()) {
			UserDetailInfo u = JsonUtil.parseObject(result.getText(), UserDetailInfo.class);
			UserInfo uinfo = u.getUserInfo();
			DBUtil.getInstace().insertOrUpdateEmUser(uinfo);
			// The object stored in the result comes from a second parse of the same text. The
			// UserInfo saved to the database and the one reachable from getObj are therefore
			// separate instances, so changing one does not change the other.
			result.setObj(JsonUtil.parseObject(result.getText(), UserDetailInfo.class));
		}
		return result;
	}

	/**
	 * The caller supplies the whole upload form. A successful body becomes one Album.
	 */
	public ResponseResult uploadPhoto(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/uploadPhoto.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), Album.class));
		}
		return result;
	}

	/**
	 * The reply is a plain List<Album>, with no paging fields, so every photo of the user comes
	 * back in one call.
	 */
	public ResponseResult queryUserPhotoList(Integer userId) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserPhotoList.do", params);
		if (result.issuccess()) {
			TypeReference<List<Album>> typeRef = new TypeReference<List<Album>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}

		return result;
	}

	/**
	 * Sends an empty params object. A successful body is a plain List<PlaceCategory>.
	 */
	public ResponseResult queryAppointmentCategoryList() {
		RequestParams params = new RequestParams();

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/appointmentCategoryList.do", params);
		if (result.issuccess()) {
			TypeReference<List<PlaceCategory>> typeRef = new TypeReference<List<PlaceCategory>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * addAppointment and addCustomized both read an InvitePay from a successful reply. Only the
	 * endpoint differs, and the caller builds every field for both.
	 */
	public ResponseResult addAppointment(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addAppointment.do", params);
		if (result.issuccess()) {
			InvitePay pay = JsonUtil.parseObject(result.getText(), InvitePay.class);
			result.setObj(pay);
		}
		return result;
	}

	public ResponseResult addCustomized(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addCustomized.do", params);
		if (result.issuccess()) {
			InvitePay pay = JsonUtil.parseObject(result.getText(), InvitePay.class);
			result.setObj(pay);
		}
		return result;
	}

	/**
	 * saveType and userPhotoId are passed through as strings, unchanged. A successful body is
	 * parsed as one Album.
	 */
	public ResponseResult settingPhoto(String userPhotoId, String type) {
		RequestParams params = new RequestParams();
		params.put("saveType", type);
		params.put("userPhotoId", userPhotoId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/settingPhoto.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), Album.class));
		}
		return result;
	}

	public ResponseResult deleteUserPhoto(Integer userPhotoId) {
		RequestParams params = new RequestParams();
		params.put("userPhotoId", userPhotoId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteUserPhoto.do", params);
		return result;
	}

	/**
	 * Posts a caller-built form and returns the reply unparsed.
	 */
	public ResponseResult updateUserInfo(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/updateUserInfo.do", params);
		return result;
	}

	/**
	 * joinFlag is sent along with user and page. myJoinAppointment uses a different endpoint and
	 * no joinFlag, but parses the same PageUtil<InviteList>.
	 */
	public ResponseResult myLaunchAppointment(Integer userId, int joinFlag, Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("userId", userId);
		params.put("joinFlag", joinFlag);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/myLaunchAppointment.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<InviteList>> typeRef = new TypeReference<PageUtil<InviteList>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	public ResponseResult myJoinAppointment(Integer userId, Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("userId", userId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/myJoinAppointment.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<InviteList>> typeRef = new TypeReference<PageUtil<InviteList>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Calls userPlaceList.do with ver 2 and paging and parses a PageUtil<InvitePlace>.
	 * addUserPlaceSelectList(Integer) and userPlaceList() call the same endpoint without ver and
	 * parse a plain List, so the cast a caller needs depends on which of the three it called.
	 */
	public ResponseResult queryMyOftenPlace(Integer userId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);
		params.put("ver", 2);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userPlaceList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<InvitePlace>> typeRef = new TypeReference<PageUtil<InvitePlace>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Overload resolution picks this method only for an Integer object.
	 * addUserPlaceSelectList(Integer.valueOf(5)) lands here and sends userId, while
	 * addUserPlaceSelectList(5) picks the int overload, a different endpoint with a paged result.
	 */
	public ResponseResult addUserPlaceSelectList(Integer userId) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userPlaceList.do", params);
		if (result.issuccess()) {
			TypeReference<List<InvitePlace>> typeRef = new TypeReference<List<InvitePlace>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Page of VisitHistory for one user. queryUserLikeList parses the same item type for liked
	 * objects.
	 */
	public ResponseResult queryUserAccessList(Integer userId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userAccessList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<VisitHistory>> typeRef = new TypeReference<PageUtil<VisitHistory>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * The object being liked is named by objectId and objectType, not by a user id. The items come
	 * back as VisitHistory, the same type used for the access list.
	 */
	public ResponseResult queryUserLikeList(Integer objectId, Integer objectType, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("objectId", objectId);
		params.put("objectType", objectType);
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserLikeList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<VisitHistory>> typeRef = new TypeReference<PageUtil<VisitHistory>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Page of Movie for one user. queryHotMovieList and queryMovieList share this item type.
	 */
	public ResponseResult queryUserEnjoyMovieList(Integer userId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userEnjoyMovieList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<Movie>> typeRef = new TypeReference<PageUtil<Movie>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * All fields come from the caller. queryNearByPeople3_1_1 parses the same
	 * PageUtil<NearByPeople> from the v3 endpoint.
	 */
	public ResponseResult queryNearByPeople(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserList.do", params);

		if (result.issuccess()) {
			TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Same parse as queryNearByPeople, but the request goes to the v3 nearby-user endpoint.
	 */
	public ResponseResult queryNearByPeople3_1_1(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryNearbyUser.do", params);

		if (result.issuccess()) {
			TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Only pageNo is sent.
	 */
	public ResponseResult queryHotMovieList(int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryHotMovieList.do", params);

		if (result.issuccess()) {
			TypeReference<PageUtil<Movie>> typeRef = new TypeReference<PageUtil<Movie>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * No request fields. A successful body becomes a single MovieIndex object, not a list.
	 */
	public ResponseResult movieIndex() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/movieIndex.do", params);

		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), MovieIndex.class));
		}
		return result;
	}

	/**
	 * A successful body becomes one MovieDetail. queryMovieDetail instead takes a place and movie
	 * pair and returns the reply unparsed.
	 */
	public ResponseResult getMovieDetail(Integer movieId) {
		RequestParams params = new RequestParams();
		params.put("movieId", movieId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getMovieDetail.do", params);

		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), MovieDetail.class));
		}
		return result;
	}

	/**
	 * Page of Review with no movie filter. queryMovieCommentList adds movieId and parses the same
	 * type.
	 */
	public ResponseResult queryHotMovieCommentList(int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryHotMovieCommentList.do", params);

		if (result.issuccess()) {
			TypeReference<PageUtil<Review>> typeRef = new TypeReference<PageUtil<Review>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Page of Review restricted to one movie by movieId.
	 */
	public ResponseResult queryMovieCommentList(int movieId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("movieId", movieId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryMovieCommentList.do", params);

		if (result.issuccess()) {
			TypeReference<PageUtil<Review>> typeRef = new TypeReference<PageUtil<Review>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * The whole ReviewParams is serialized by JsonUtil.toJSONString into a single content field,
	 * not one field per property. The reply is not parsed.
	 */
	public ResponseResult addReview(ReviewParams v) {
		RequestParams params = new RequestParams();
		params.put("content", JsonUtil.toJSONString(v));
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addComments.do", params);
		return result;
	}

	/**
	 * reviewId is sent under the key commentId. A successful body is one ReviewDetail, requested
	 * with a page number.
	 */
	public ResponseResult getReviewDetail(int reviewId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("commentId", reviewId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getCommentDetail.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), ReviewDetail.class));
		}
		return result;
	}

	/**
	 * Only the participation id is sent. The reply is returned unparsed.
	 */
	public ResponseResult confirmAppointment(int appointmentPartId) {
		RequestParams params = new RequestParams();
		params.put("appointmentPartId", appointmentPartId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/confirmAppointment.do", params);
		return result;
	}

	/**
	 * Page of Review for one user, the same item type as the movie comment lists.
	 */
	public ResponseResult myMovieComment(int userId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("userId", userId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/myMovieComment.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<Review>> typeRef = new TypeReference<PageUtil<Review>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * 5 * 1000 = 5000 is put under PARAMS_CONNECT_TIMEOUT in the same params object as the form
	 * fields. clientInfo is the JSON text of AppUtils.getMobileInfo(), and success parses a
	 * ClientVersion.
	 */
	public ResponseResult appVersionCheck() {
		RequestParams params = new RequestParams();
		params.put("PARAMS_CONNECT_TIMEOUT", 5 * 1000);
		params.put("clientInfo", JsonUtil.toJSONString(AppUtils.getMobileInfo()));
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/appVersionCheck.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), ClientVersion.class));
		}
		return result;
	}

	/**
	 * ids must not be null, since endsWith is called on it. One trailing comma is removed:
	 * "3,7,9," becomes "3,7,9", but "3,," only becomes "3,".
	 */
	public ResponseResult queryUserInfoByIds(String ids) {
		RequestParams params = new RequestParams();
		params.put("ids", ids.endsWith(",") ? ids.substring(0, ids.length() - 1) : ids);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserInfoByIds.do", params);

		if (result.issuccess()) {
			TypeReference<List<DBUserInfo>> typeRef = new TypeReference<List<DBUserInfo>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Sends status with page and order and parses a PageUtil<SquareList>. queryActivityList3_1_1
	 * calls the same v3 endpoint without status and leaves the reply unparsed.
	 */
	public ResponseResult queryActivityList(int pageNo, int orderType, int status) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("orderType", orderType);
		params.put("status", status);// 1报名中 2进行中 3结束

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryActivityList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<SquareList>> typeRef = new TypeReference<PageUtil<SquareList>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Page of SquareApplyList for one activity, taken from queryActivityPartList.do.
	 */
	public ResponseResult querySquareApplyList(int activityId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("activityId", activityId);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryActivityPartList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<SquareApplyList>> typeRef = new TypeReference<PageUtil<SquareApplyList>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * A successful body becomes one SquareDetail.
	 */
	public ResponseResult getActivityDetail(int activityId) {
		RequestParams params = new RequestParams();
		params.put("activityId", activityId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/getActivityDetail.do", params);

		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), SquareDetail.class));
		}

		return result;
	}

	/**
	 * username goes out under the key name. All six fields are put even when a value is null, and
	 * success yields a generic Map<String, Object> rather than a typed object.
	 */
	public ResponseResult joinActivity(int activityId, int type, String username, String mobile, String email, String remark) {
		RequestParams params = new RequestParams();
		params.put("activityId", activityId);
		params.put("type", type);
		params.put("name", username);
		params.put("mobile", mobile);
		params.put("email", email);
		params.put("remark", remark);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/joinActivity.do", params);
		if (result.issuccess()) {
			TypeReference<Map<String, Object>> typeRef = new TypeReference<Map<String, Object>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * objectId and type together pick whose comments are listed. Items parse as Review.
	 */
	public ResponseResult queryCommentPage(int objectId, int type, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("objectId", objectId);
		params.put("type", type);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryCommentPage.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<Review>> typeRef = new TypeReference<PageUtil<Review>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * categoryId is always sent here, even when 0. searchPlaceInviteList uses the same endpoint
	 * with keyword instead.
	 */
	public ResponseResult queryAppointmentPlaceList(int pageNo, int categoryId) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("categoryId", categoryId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryAppointmentPlaceList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<InvitePlace>> typeRef = new TypeReference<PageUtil<InvitePlace>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * reviewId is sent under commentId. The reply parses into a generic map, so callers read its
	 * keys by name.
	 */
	public ResponseResult addCommentLikeUser(int reviewId, int type) {
		RequestParams params = new RequestParams();
		params.put("commentId", reviewId);
		params.put("type", type);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addCommentLikeUser.do", params);
		if (result.issuccess()) {
			TypeReference<Map<String, Object>> typeRef = new TypeReference<Map<String, Object>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * The reply is returned without a typed object. Callers rely on issuccess or getText.
	 */
	public ResponseResult addUserEnjoyMovie(int movieId, int type) {
		RequestParams params = new RequestParams();
		params.put("movieId", movieId);
		params.put("type", type);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addUserEnjoyMovie.do", params);
		if (result.issuccess()) {
		}
		return result;
	}

	/**
	 * Caller-built params. Enjoying users come back as NearByPeople pages.
	 */
	public ResponseResult queryMovieEnjoyUserList(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryMovieEnjoyUserList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Sends no fields to userPlaceList.do and parses a plain List<InvitePlace>.
	 */
	public ResponseResult userPlaceList() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userPlaceList.do", params);
		if (result.issuccess()) {
			TypeReference<List<InvitePlace>> typeRef = new TypeReference<List<InvitePlace>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * An int argument resolves here. ver 2 and pageNo are sent to addUserPlaceSelectList.do, and
	 * the reply is a PageUtil<InvitePlace>.
	 */
	public ResponseResult addUserPlaceSelectList(int pageNo) {
		RequestParams params = new RequestParams();
		params.put("ver", 2);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addUserPlaceSelectList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<InvitePlace>> typeRef = new TypeReference<PageUtil<InvitePlace>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Returns the reply unparsed. The type code listed beside the put selects the action.
	 */
	public ResponseResult userPlaceManager(int placeId, int type) {
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("type", type);// 1：添加 2：删除某个

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userPlaceManager.do", params);
		return result;
	}

	/**
	 * sexId is sent as sexType. name is added only when it is not empty, so an empty string and
	 * null both leave it out.
	 */
	public ResponseResult queryNewUserFriendList(int userId, String name, int pageNo, int sexId) {
		RequestParams params = new RequestParams();

		params.put("userId", userId);
		params.put("pageNo", pageNo);
		params.put("sexType", sexId);
		if (!StringHelper.isEmpty(name)) {
			params.put("name", name);
		}
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryNewUserFriendList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * All numbers travel in one mobiles string, in whatever format the caller joined them. The
	 * reply is a plain List<FriendsRecommend>.
	 */
	public ResponseResult queryFriendRecommend(String mobiles) {
		RequestParams params = new RequestParams();
		params.put("mobiles", mobiles);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryFriendRecommend.do", params);
		if (result.issuccess()) {
			TypeReference<List<FriendsRecommend>> typeRef = new TypeReference<List<FriendsRecommend>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * No fields. The reply is a plain List<UserBlack>, not paged.
	 */
	public ResponseResult queryUserBlackList() {
		RequestParams params = new RequestParams();

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserBlackList.do", params);
		if (result.issuccess()) {
			TypeReference<List<UserBlack>> typeRef = new TypeReference<List<UserBlack>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * A successful reply is parsed into a UserFriend only when type is 0. For any other type, obj
	 * is never set even on success.
	 */
	public ResponseResult addUserFriend(int friendId, int type) {
		RequestParams params = new RequestParams();
		params.put("friendId", friendId);
		params.put("type", type);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addUserFriend.do", params);
		if (result.issuccess()) {
			if (type == 0) {
				result.setObj(JsonUtil.parseObject(result.getText(), UserFriend.class));
			}
		}
		return result;
	}

	/**
	 * Returns the reply unparsed.
	 */
	public ResponseResult addUserBlack(int blackId, int type) {
		RequestParams params = new RequestParams();
		params.put("blackId", blackId);
		params.put("type", type);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addUserBlack.do", params);
		return result;
	}

	/**
	 * Results are a plain List<NearByPeople>, with no page number sent or parsed.
	 */
	public ResponseResult userInfoSearch(String keyword) {
		RequestParams params = new RequestParams();
		params.put("keyword", keyword);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userInfoSearch.do", params);
		if (result.issuccess()) {
			TypeReference<List<NearByPeople>> typeRef = new TypeReference<List<NearByPeople>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * objectId, objectType and content are sent as given. Nothing is parsed.
	 */
	public ResponseResult addFeedback(Integer objectId, Integer objectType, String content) {
		RequestParams params = new RequestParams();
		params.put("objectId", objectId);
		params.put("objectType", objectType);
		params.put("content", content);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addFeedback.do", params);
		return result;
	}

	/**
	 * password is sent unchanged, alongside the mobile number and rand.
	 */
	public ResponseResult findPassword(String mobile, String password, String rand) {
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		params.put("password", password);
		params.put("rand", rand);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/findPassword.do", params);
		return result;
	}

	/**
	 * deviceId comes from AppUtils.getIEMI and version from AppUtils.getClientVersionName, both
	 * against the MainApplication instance. platform and type are fixed strings.
	 */
	public ResponseResult addAppSystemError(String content) {
		RequestParams params = new RequestParams();
		params.put("deviceId", AppUtils.getIEMI(MainApplication.getInstance()));
		params.put("platform", "ANDROID");
		params.put("type", "idengni");
		params.put("content", content);
		params.put("version", AppUtils.getClientVersionName(MainApplication.getInstance()));

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addAppSystemError.do", params);
		return result;
	}

	/**
	 * Starts a new thread on every call and returns at once. The caller gets no result and cannot
	 * tell whether the report was sent.
	 */
	public void deviceInfoReport(final int type) {
		new Thread() {

			@Override
			public void run() {
				// Any Exception from gathering values or from the request is printed and dropped,
				// so a failing report never reaches the caller or the thread's uncaught handler.
				try {
					RequestParams params = new RequestParams();
					params.put("type", type); // 1设备登录 2:定位信息变化 3小米REGID变化
					params.put("platform", "ANDROID");
					params.put("deviceId", AppUtils.getIEMI(MainApplication.getInstance()));
					// These values are read from UserStateUtil when the thread runs, not when
					// deviceInfoReport is called. A null is replaced through formatNullValue with
					// an empty-string fallback.
					params.put("position", StringHelper.formatNullValue(UserStateUtil.getInstace().getLocationTemp(), ""));
					params.put("xmRegId", StringHelper.formatNullValue(UserStateUtil.getInstace().getXiaoRegId(), ""));
					params.put("address", StringHelper.formatNullValue(UserStateUtil.getInstace().getAreaTemp(), ""));

					HttpUtil.doHttpRequest("/interfaces/deviceInfoReport.do", params);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	/**
	 * Posts caller-built fields. Nothing is parsed.
	 */
	public ResponseResult addUserShare(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addUserShare.do", params);
		return result;

	}

	/**
	 * orderFlag and pageNo are sent. myUserShare uses a different endpoint and parses the same
	 * PageUtil<MyShare>.
	 */
	public ResponseResult queryUserShare(int pageNo, int orderFlag) {
		RequestParams params = new RequestParams();
		params.put("orderFlag", orderFlag);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserShare.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<MyShare>> typeRef = new TypeReference<PageUtil<MyShare>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Page of MyShare for one user.
	 */
	public ResponseResult myUserShare(int userId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/myUserShare.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<MyShare>> typeRef = new TypeReference<PageUtil<MyShare>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * A successful body becomes one MyShareDetail.
	 */
	public ResponseResult getUserShareDetail(int userShareId) {
		RequestParams params = new RequestParams();
		params.put("userShareId", userShareId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getUserShareDetail.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), MyShareDetail.class));
		}
		return result;
	}

	/**
	 * type is sent beside objectId and objectType. The reply parses into a generic map.
	 */
	public ResponseResult addUserLike(int objectId, int objectType, int type) {
		RequestParams params = new RequestParams();
		params.put("objectId", objectId);
		params.put("objectType", objectType);// 1:邀约 2: 本地好友 3:动态
		params.put("type", type);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addUserLike.do", params);
		if (result.issuccess()) {
			TypeReference<Map<String, Object>> typeRef = new TypeReference<Map<String, Object>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * A successful body becomes an AttentMessage.
	 */
	public ResponseResult addUserAttent(int attentUserId, int type) {
		RequestParams params = new RequestParams();
		params.put("attentUserId", attentUserId);
		params.put("type", type);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addUserAttent.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), AttentMessage.class));
		}
		return result;
	}

	/**
	 * name is added only when it is not empty. queryUserFansList sends the same fields to a
	 * different endpoint and parses the same type.
	 */
	public ResponseResult queryUserAttentList(Integer userId, String name, Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);
		if (!StringHelper.isEmpty(name)) {
			params.put("name", name);
		}
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserAttentList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Same request shape and NearByPeople page as queryUserAttentList, against
	 * queryUserFansList.do.
	 */
	public ResponseResult queryUserFansList(Integer userId, String name, Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);
		if (!StringHelper.isEmpty(name)) {
			params.put("name", name);
		}
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserFansList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<NearByPeople>> typeRef = new TypeReference<PageUtil<NearByPeople>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}

		return result;
	}

	/**
	 * Full form of bindUserAccount that the two overloads below delegate to. username, platform
	 * and type are always sent; the other three are sent only when not empty.
	 */
	public ResponseResult bindUserAccount(int userPlatform, int type, String username, String password, String rand, String nickName) {
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("userPlatform", userPlatform);
		params.put("type", type);

		if (!StringHelper.isEmpty(password)) {
			// Only a non-empty password is run through MD5.encode and sent. The overload that
			// takes a nickName passes null, so no password key goes out at all.
			params.put("password", MD5.encode(password));
		}
		if (!StringHelper.isEmpty(rand)) {
			params.put("rand", rand);
		}
		if (!StringHelper.isEmpty(nickName)) {
			params.put("nickName", nickName);
		}

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/bindUserAccount.do", params);
		return result;
	}

	/**
	 * Delegates with userPlatform 0 and a null nickName, so the nickName key is never sent from
	 * here.
	 */
	public ResponseResult bindUserAccount(String username, String password, String rand, int type) {
		return bindUserAccount(0, type, username, password, rand, null);
	}

	/**
	 * Delegates with null password and rand. Only username, platform, type and a non-empty
	 * nickName are sent.
	 */
	public ResponseResult bindUserAccount(int userPlatform, int type, String username, String nickName) {
		return bindUserAccount(userPlatform, type, username, null, null, nickName);
	}

	/** 删除动态 */
	public ResponseResult deleteUserShare(int userShareId) {
		// Sends only userShareId. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("userShareId", userShareId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteUserShare.do", params);
		return result;
	}

	/**
	 * code is sent as given, and a successful body becomes a WxUserInfo.
	 */
	public ResponseResult wxUserInfo(String code) {
		RequestParams params = new RequestParams();
		params.put("code", code);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/wxUserInfo.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), WxUserInfo.class));
		}
		return result;
	}

	/**
	 * No fields. A successful body is a single OtherPack object.
	 */
	public ResponseResult queryPackCategoryList() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryPackCategoryList.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), OtherPack.class));
		}
		return result;
	}

	public ResponseResult updateUserInfoExtra(RequestParams params) {
		// Posts caller-built fields and returns the reply unparsed. uploadUserAudio below does the
		// same.
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/updateUserInfoExtra.do", params);
		return result;
	}

	public ResponseResult uploadUserAudio(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/uploadUserAudio.do", params);
		return result;
	}

	/**
	 * Sends shortDesc as given. updateUserHobby and deleteUserAudio below also return their
	 * replies unparsed.
	 */
	public ResponseResult updateUserShortDesc(String shortDesc) {
		RequestParams params = new RequestParams();
		params.put("shortDesc", shortDesc);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/updateUserShortDesc.do", params);
		return result;
	}

	public ResponseResult deleteUserAudio() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteUserAudio.do", params);
		return result;
	}

	public ResponseResult updateUserHobby(String hobby) {
		RequestParams params = new RequestParams();
		params.put("hobby", hobby);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/updateUserHobby.do", params);
		return result;
	}

	/**
	 * The reply is a map from a string key to a list of Pair. Callers look up each list by key.
	 */
	public ResponseResult queryDictInfoList(String type) {
		RequestParams params = new RequestParams();
		params.put("type", type);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryDictInfoList.do", params);
		if (result.issuccess()) {
			TypeReference<Map<String, List<Pair>>> typeRef = new TypeReference<Map<String, List<Pair>>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * status is sent under the key infoStatus.
	 */
	public ResponseResult settingUserInfoStatus(int status) {
		RequestParams params = new RequestParams();
		params.put("infoStatus", status);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/settingUserInfoStatus.do", params);
		return result;
	}

	/**
	 * Page of Order. queryUserStgOrder uses another endpoint with the same parse.
	 */
	public ResponseResult queryUserOrder(Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserOrder.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<Order>> typeRef = new TypeReference<PageUtil<Order>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Same request and PageUtil<Order> parse as queryUserOrder, against queryUserStgOrder.do.
	 */
	public ResponseResult queryUserStgOrder(Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserStgOrder.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<Order>> typeRef = new TypeReference<PageUtil<Order>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Page of CustInvite for one user.
	 */
	public ResponseResult myCustomized(Integer pageNo, Integer userId) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("userId", userId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/myCustomized.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<CustInvite>> typeRef = new TypeReference<PageUtil<CustInvite>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Unlike the other map replies, obj becomes only the value under "status", not the whole map.
	 * A body with no status key leaves obj null even on success.
	 */
	public ResponseResult queryAppointemntPayStatus(Integer orderId) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryAppointemntPayStatus.do", params);
		if (result.issuccess()) {
			TypeReference<Map<String, Object>> typeRef = new TypeReference<Map<String, Object>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef).get("status"));
		}

		return result;
	}

	/**
	 * amount goes through Math.abs before NumbericHelper.getDefFormatNumber, so -12.5f and 12.5f
	 * are sent the same way.
	 */
	public ResponseResult confirmPayOrder(Integer orderId, float amount) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("amount", NumbericHelper.getDefFormatNumber(Math.abs(amount)));

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/confirmPayOrderNew.do", params);

		if (result.issuccess()) {
			TypeReference<Map<String, Object>> typeRef = new TypeReference<Map<String, Object>>() {
			};

			// As in queryAppointemntPayStatus, only the status entry of the parsed map is kept as
			// obj.
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef).get("status"));
		}
		return result;
	}

	public ResponseResult cancelPayOrder(Integer appointmentId) {
		RequestParams params = new RequestParams();
		params.put("orderId", appointmentId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/cancelPayOrderNew.do", params);

		return result;
	}

	/**
	 * Posts caller-built fields and returns the reply unparsed.
	 */
	public ResponseResult confirmCustomized(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/confirmCustomized.do", params);
		return result;
	}

	/** 退定制 */
	public ResponseResult removeCustPart(Integer customizedPartId) {
		// Sends only customizedPartId. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("customizedPartId", customizedPartId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/removeCustPart.do", params);
		return result;
	}

	/**
	 * type is sent as the enum's ordinal, so the number depends on the declaration order in
	 * AppShare.SHARE_TYPE. Reordering or inserting constants there changes what the server
	 * receives; shareToThird uses the same endpoint with a raw int instead.
	 */
	public ResponseResult getShareContent(Integer objectId, AppShare.SHARE_TYPE type) {
		RequestParams params = new RequestParams();
		params.put("objectId", objectId);
		params.put("type", type.ordinal());// 0:邀约 1: 活动 2:活动票, 3地图 4: 地图
											// 详情,5: 邀约购票,6: 定制

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getShareContent.do", params);
		// A successful body becomes an AppShare.
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), AppShare.class));
		}
		return result;
	}

	public ResponseResult queryEmUserByNames(String emUsers) {
		RequestParams params = new RequestParams();
		// emUsers must not be null. Like queryUserInfoByIds, one trailing comma is stripped:
		// "a,b," becomes "a,b".
		params.put("userNames", emUsers.endsWith(",") ? emUsers.substring(0, emUsers.length() - 1) : emUsers);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryEmUserByUsernames.do", params);

		if (result.issuccess()) {
			TypeReference<List<EmUser>> typeRef = new TypeReference<List<EmUser>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * The page type carries Score items plus a ScoreTotal as its second type argument.
	 */
	public ResponseResult queryUserPayScore(Integer pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserPayScore.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtilExt<Score, ScoreTotal>> typeRef = new TypeReference<PageUtilExt<Score, ScoreTotal>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * 创建预充值订单
	 * 
	 * @param payType
	 *            1.支付宝 2.快钱 3.微信
	 * @param payContent
	 *            各支付订单支付请求内容
	 * @return
	 */

	public ResponseResult createPayOrder(int payType, String payContent) {
		// A successful body becomes a PrePayResult. payByMemberCard posts to the same endpoint
		// with card fields added and leaves the reply unparsed.
		RequestParams params = new RequestParams();
		params.put("payType", payType);
		params.put("payContent", payContent);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/createPayOrderNew.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), PrePayResult.class));
		}
		return result;

	}

	/**
	 * 支付宝，快钱获取用于生成支付请求的内容(微信支付服务端确认回调)
	 * 
	 * @param orderId
	 * @return
	 */
	public ResponseResult preparePayOrder(int orderId) {
		// A successful body becomes a PreOrder.
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/preparePayOrder.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), PreOrder.class));
		}
		return result;
	}

	/**
	 * 获取充值订单信息
	 * 
	 * @param orderId
	 * @return
	 */
	public ResponseResult getPayOrderDetail(int orderId) {
		// A successful body becomes an OrderDetail.
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getPayOrderDetail.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), OrderDetail.class));
		}
		return result;
	}

	/**
	 * 删除充值订单
	 * 
	 * @param orderId
	 * @return
	 */
	public ResponseResult deletePayOrder(int orderId) {
		// Sends only orderId. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deletePayOrder.do", params);

		return result;
	}

	/**
	 * No fields. A successful body is one TextIndexCity object.
	 */
	public ResponseResult getCityList() {
		RequestParams params = new RequestParams();

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getCityList.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), TextIndexCity.class));
		}
		return result;

	}

	/** 悦单-地图活动 详情 */
	public ResponseResult getPlaceDetail(int placeId) {
		// A successful body becomes an InvitePlaceDetail.
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getPlaceDetail.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), InvitePlaceDetail.class));
		}
		return result;
	}

	/**
	 * Posts caller-built fields and returns the reply unparsed.
	 */
	public ResponseResult addPlaceDp(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addPlaceDp.do", params);
		return result;
	}

	/**
	 * Page of PlaceReview for one place.
	 */
	public ResponseResult queryPlaceDianping(int placeId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("placeId", placeId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryPlaceDianping.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<PlaceReview>> typeRef = new TypeReference<PageUtil<PlaceReview>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * source is always 1. code and objectType come from the caller, and the reply is not parsed.
	 */
	public ResponseResult scanClerk(String code, String objectType) {
		RequestParams params = new RequestParams();
		params.put("source", 1);
		params.put("code", code);
		params.put("objectType", objectType);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/scanClerk.do", params);
		return result;
	}

	/**
	 * 添加朋友圈内容
	 * 
	 * @param params
	 * @return
	 */
	public ResponseResult addLifeCircle(RequestParams params) {
		// Posts caller-built fields unparsed. addShareFile below does the same against a v3
		// endpoint.
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/addLifeCircle.do", params);
		return result;
	}

	/**
	 * 添加电影分享
	 * 
	 * @param params
	 * @return
	 */

	public ResponseResult addShareFile(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/addShareFile.do", params);
		return result;
	}

	/**
	 * 分享朋友圈
	 * 
	 * @param pageNo
	 * @return
	 */
	public ResponseResult friendsCircleList(int pageNo) {
		// Reads queryLifeCircle.do and parses a PageUtil<FriendsCircleData>. queryUserLifeCircle,
		// which filters by user, leaves its reply unparsed.
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryLifeCircle.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<FriendsCircleData>> typeRef = new TypeReference<PageUtil<FriendsCircleData>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * 获取动态详情
	 * 
	 * @param lifeCircleId
	 * @return
	 */
	public ResponseResult getLifeCircleDetail(int lifeCircleId) {
		// The reply is returned unparsed. getLifeCircleDetails is the paged v3 variant.
		RequestParams params = new RequestParams();
		params.put("lifeCircleId", lifeCircleId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getLifeCircleDetail.do", params);
		return result;
	}

	/** 删除动态 */
	public ResponseResult deleteLifeCircle(int lifeCircleId) {
		// Sends only lifeCircleId. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("lifeCircleId", lifeCircleId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteLifeCircle.do", params);
		return result;
	}

	/**
	 * 查询人朋友圈人像
	 * 
	 * @param userId
	 * @param pageNo
	 * @return
	 */
	public ResponseResult queryUserLifeCircle(int userId, int pageNo) {
		// Unlike friendsCircleList, this reply is not parsed, so callers decode getText
		// themselves.
		RequestParams params = new RequestParams();
		params.put("userId", userId);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserLifeCircle.do", params);
		return result;
	}

	/**
	 * 查询动态回复
	 * 
	 * @param params
	 * @return
	 */

	public ResponseResult queryUserLifeCircleReply(RequestParams params) {
		// Caller-built params. Replies parse as a PageUtil<CircleReply>.
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryLifeCircleReply.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<CircleReply>> typeRef = new TypeReference<PageUtil<CircleReply>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * 创建讨论组
	 * 
	 * @param s
	 * @return
	 */
	public ResponseResult createEmDiscuss(String s) {
		RequestParams params = new RequestParams();
		// All members travel in one string, formatted by the caller.
		params.put("members", s);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/createEmDiscuss.do ", params);
		return result;
	}

	/**
	 * 获取讨论组详情
	 * 
	 * @param id
	 * @return
	 */
	public ResponseResult getDiscussDetail(String id) {
		// The String overload sends emDiscussId to getDiscussDetail.do. The (int, String) overload
		// below posts to a different endpoint.
		RequestParams params = new RequestParams();
		params.put("emDiscussId", id);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getDiscussDetail.do", params);
		return result;
	}

	/**
	 * An int id with a String selects this overload. It sends discussId and userIds to
	 * inviteJoinDiscuss.do, not to getDiscussDetail.do.
	 */
	public ResponseResult getDiscussDetail(int id, String s) {
		RequestParams params = new RequestParams();
		params.put("discussId", id);
		params.put("userIds", s);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/inviteJoinDiscuss.do", params);
		return result;
	}

	/**
	 * 编辑
	 * 
	 * @param id
	 * @param name
	 * @return
	 */
	public ResponseResult editEmDiscussInfo(int id, String name) {
		// discussId and name are sent. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("discussId", id);
		params.put("name", name);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/editEmDiscussInfo.do", params);
		return result;
	}

	/**
	 * 获取讨论组列表
	 */
	public ResponseResult queryDiscussList(int pageNo) {
		// Page of DiscussListItemBean.
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryDiscussList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<DiscussListItemBean>> typeRef = new TypeReference<PageUtil<DiscussListItemBean>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * exitEmDiscuss, deleteDiscussMember and deleteDiscuss each send only their ids and return the
	 * reply unparsed.
	 */
	public ResponseResult exitEmDiscuss(int discussId) {
		RequestParams params = new RequestParams();
		params.put("discussId", discussId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/exitEmDiscuss.do", params);
		return result;
	}

	public ResponseResult deleteDiscussMember(int discussId, int id) {
		RequestParams params = new RequestParams();
		params.put("discussId", discussId);
		params.put("memberId", id);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteDiscussMember.do ", params);
		return result;
	}

	public ResponseResult deleteDiscuss(int discussId) {
		RequestParams params = new RequestParams();
		params.put("discussId", discussId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteEmDiscuss.do", params);
		return result;
	}

	public ResponseResult getGroupLable() {
		// No fields. The reply is returned without a typed object.
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getGroupLabel.do", params);
		if (result.issuccess()) {
		}
		return result;
	}

	public ResponseResult createEmGroup(String content, File imageFile) {
		// The File object itself is put into the params. How it is transmitted is left to
		// HttpUtil.
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("imageFile", imageFile);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/createEmGroup.do", params);
		return result;
	}

	/**
	 * queryGroupList and getGroupDetails return their replies unparsed.
	 */
	public ResponseResult queryGroupList(int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryGroupList.do", params);
		return result;
	}

	public ResponseResult getGroupDetails(String emGroupId) {
		RequestParams params = new RequestParams();
		params.put("emGroupId", emGroupId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getGroupDetail.do ", params);
		return result;
	}

	/**
	 * Sends groupId with the File. changeGroupHeader posts to the same endpoint with fields the
	 * caller builds.
	 */
	public ResponseResult editEmGroupInfo(int groupId, File imageFile) {
		RequestParams params = new RequestParams();
		params.put("groupId", groupId);
		params.put("imageFile", imageFile);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/editEmGroupInfo.do ", params);
		return result;
	}

	/**
	 * No fields. The reply is not parsed.
	 */
	public ResponseResult queryGroupRequestList() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryGroupRequestList.do", params);
		return result;
	}

	/**
	 * Posts no fields to queryUserRequestList.do and returns the reply unparsed.
	 */
	public ResponseResult disPoseUserRequest() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserRequestList.do", params);
		return result;
	}

	/**
	 * inviteUsers is one caller-formatted string, sent with groupId and remark.
	 */
	public ResponseResult addGroupMember(int groupId, String inviteUsers, String remark) {
		RequestParams params = new RequestParams();
		params.put("inviteUsers", inviteUsers);
		params.put("groupId", groupId);
		params.put("remark", remark);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/inviteJoinGroupRequest.do ", params);
		return result;
	}

	/**
	 * pageSize is fixed at 15 as an int. The reply is not parsed.
	 */
	public ResponseResult queryGroupMemberList(int groupId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("pageSize", 15);
		params.put("groupId", groupId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryGroupMemberList.do", params);
		return result;
	}

	/**
	 * requestId and type go to disposeUserRequest.do, and the reply is returned unparsed.
	 */
	public ResponseResult disposeGroupRequest(int requestId, int type) {
		RequestParams params = new RequestParams();
		params.put("requestId", requestId);
		params.put("type", type);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/disposeUserRequest.do", params);
		return result;
	}

	/**
	 * joinGroupRequest, exitEmGroup and deleteEmGroup return their replies unparsed.
	 */
	public ResponseResult joinGroupRequest(int groupId, String remark) {
		RequestParams params = new RequestParams();
		params.put("groupId", groupId);
		params.put("remark", remark);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/joinGroupRequest.do", params);
		return result;
	}

	public ResponseResult exitEmGroup(int groupId) {
		RequestParams params = new RequestParams();
		params.put("groupId", groupId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/exitEmGroup.do", params);
		return result;
	}

	public ResponseResult deleteEmGroup(int groupId) {
		RequestParams params = new RequestParams();
		params.put("groupId", groupId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteEmGroup.do", params);
		return result;
	}

	public ResponseResult changeGroupHeader(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/editEmGroupInfo.do ", params);
		return result;
	}

	/**
	 * Unlike most list calls here, pageSize comes from the caller.
	 */
	public ResponseResult loadGroupsBaseInfoListAtPage(int pageNo, int pageSize) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("pageSize", pageSize);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryGroupsBaseInfoList.do", params);
		return result;
	}

	/**
	 * groupIds is one caller-built string. The reply is a plain list of the nested
	 * GroupsBasicInfoBean type.
	 */
	public ResponseResult queryGroupByIdsList(String groupIds) {
		RequestParams params = new RequestParams();
		params.put("groupIds", groupIds);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryGroupByIdsList.do", params);

		if (result.issuccess()) {
			TypeReference<List<GroupsBasicInfoListBean.GroupsBasicInfoBean>> typeRef = new TypeReference<List<GroupsBasicInfoListBean.GroupsBasicInfoBean>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * name is sent as groupName even when null. Replies parse as a PageUtil<NearGroupBean>.
	 */
	public ResponseResult queryNearByGroup(int pageNo,String name) {
		RequestParams params = new RequestParams();
		params.put("groupName", name);
		params.put("pageNo", pageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryNearyGroupList.do ", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<NearGroupBean>> typeRef = new TypeReference<PageUtil<NearGroupBean>>() {
			};

			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Sends groupId and memberId, and the reply is not parsed.
	 */
	public ResponseResult deleteGroupMember(int groupId, int memberId) {
		RequestParams params = new RequestParams();
		params.put("groupId", groupId);
		params.put("memberId", memberId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteGroupMember.do", params);
		return result;
	}

	/** 待办 */
	public ResponseResult queryNotifyMsgList(RequestParams params) {
		// Caller-built params. Replies parse as a PageUtil<WaitingDo>.
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryNotifyMsgList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<WaitingDo>> typeRef = new TypeReference<PageUtil<WaitingDo>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	/**
	 * Posts caller-built fields unparsed.
	 */
	public ResponseResult deleteNotifyMsg(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/deleteNotifyMsg.do", params);
		return result;
	}

	// 购票
	public ResponseResult queryStgList(int pageNo, int type) {
		// pageSize is fixed at 15 as an int, with the caller's type.
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("type", type);
		params.put("pageSize", 15);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryStgList.do", params);
		return result;
	}

	/**
	 * queryStgDetail, queryStgAd, queryMovieDetail and queryMovieCondition all return their
	 * replies unparsed.
	 */
	public ResponseResult queryStgDetail(int placeId) {
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryStgDetail.do", params);
		return result;
	}

	public ResponseResult queryStgAd() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryStgAd.do ", params);
		return result;
	}

	public ResponseResult queryMovieDetail(int placeId, int movieId) {
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("movieId", movieId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryMovieDetail.do", params);
		return result;
	}

	public ResponseResult queryMovieCondition(int placeId) {
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryMovieCondition.do", params);
		return result;
	}

	/**
	 * Caller-built params. Replies parse as a PageUtil<Movie>.
	 */
	public ResponseResult queryMovieList(RequestParams params) {
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryMovieList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<Movie>> typeReference = new TypeReference<PageUtil<Movie>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeReference));
		}
		return result;
	}

	/** 查询电影排期 */
	public ResponseResult queryRoomCategoryMovie(int placeId, int movieId) {
		// Returns the schedule reply unparsed. Callers decode getText themselves.
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("movieId", movieId);// 0是全部
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryRoomCategoryMovie.do", params);
		return result;
	}

	/** 分时段查询影厅价格 */
	public ResponseResult queryRoomMoviePrice(RequestParams params) {
		// Posts caller-built price fields unparsed.
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryRoomMoviePrice.do", params);
		return result;
	}

	/** 查询用户现有的BOSS卡 */
	public ResponseResult queryUserStgCardList() {
		// queryUserStgCardList and queryStgUserCenter send no fields and return their replies
		// unparsed.
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserStgCardList.do", params);
		return result;
	}

	/** 查询影院用户中心 */
	public ResponseResult queryStgUserCenter() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/stgUserCenter.do", params);
		return result;
	}

	/** 绑定电影卡 */
	public ResponseResult userBindStgCard(String cardNo, String cardPassword, String bossUserId) {
		// cardNo, cardPassword and bossUserId are sent as given. The password is not encoded here.
		RequestParams params = new RequestParams();
		params.put("cardNo", cardNo);
		params.put("cardPassword", cardPassword);
		params.put("bossUserId", bossUserId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/userBindStgCard.do", params);
		return result;
	}

	/** 查询电影卡种 */
	public ResponseResult queryCardCategoryList(int placeId) {
		// queryCardCategoryList, queryCardCategoryDetail and queryStgCardDetail return their
		// replies unparsed.
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryCardCategoryList.do ", params);
		return result;
	}

	/** 电影卡详情 */
	public ResponseResult queryCardCategoryDetail(int placeId, int categoryId) {
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("categoryId", categoryId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryCardCategoryDetail.do  ", params);
		return result;
	}

	/** 查询BOSS卡详情 */
	public ResponseResult queryStgCardDetail(int cardId) {
		RequestParams params = new RequestParams();
		params.put("cardId", cardId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryStgCardDetail.do", params);
		return result;
	}

	/** 提交购买卡订单 */
	public ResponseResult submitCardBuyOrder(int placeId, int cardCategoryId, String memberName, String cardPassword, String bossUserId, String valiCode) {
		// All six fields are put as passed, including cardPassword unencoded. The reply is not
		// parsed.
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("cardCategoryId", cardCategoryId);
		params.put("memberName", memberName);
		params.put("cardPassword", cardPassword);
		params.put("bossUserId", bossUserId);
		params.put("valiCode", valiCode);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/submitCardBuyOrder.do ", params);
		return result;
	}

	/** 查询优惠券详情 */
	public ResponseResult queryCouponSchemeDetail(int placeId, int couponSchemeId) {
		// placeId and couponSchemeId are sent. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("couponSchemeId", couponSchemeId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryCouponSchemeDetail.do", params);
		return result;
	}

	/**
	 * 提交购买优惠券订单
	 * 
	 * @return
	 */
	public ResponseResult submitCouponBuyOrder(int placeId, int couponSchemeId, int quantity) {
		// quantity is sent as an int with the place and scheme ids. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("placeId", placeId);
		params.put("couponSchemeId", couponSchemeId);
		params.put("quantity", quantity);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/submitCouponBuyOrder.do", params);
		return result;
	}

	/**
	 * 查询用户优惠券列表
	 * 
	 * @param params
	 * @return
	 */
	public ResponseResult queryUserCouponList(RequestParams params) {
		// Caller-built params. Replies parse as a PageUtil<Coupon>.
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryUserCouponList.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtil<Coupon>> typeReference = new TypeReference<PageUtil<Coupon>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeReference));
		}
		return result;
	}

	/** 支付电影票订单前预处理数据 */
	public ResponseResult preMoviePayOrder(int orderId) {
		// preMoviePayOrder and preMoviePayOrder2 use the same endpoint. The second adds payCardId,
		// and neither reply is parsed.
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/preMoviePayOrder.do", params);
		return result;
	}

	/** 支付电影票订单前预处理数据 */
	public ResponseResult preMoviePayOrder2(int orderId, int payCardId) {
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("payCardId", payCardId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/preMoviePayOrder.do", params);
		return result;
	}

	/**
	 * Shares createPayOrderNew.do with createPayOrder but adds card number and password, and
	 * returns the reply unparsed instead of a PrePayResult.
	 */
	public ResponseResult payByMemberCard(int payType, String payContent, String cardNo, String cardPassword) {
		RequestParams params = new RequestParams();
		params.put("payType", payType);
		params.put("payContent", payContent);// 由第三方生成的订单json串
		params.put("cardNo", cardNo);
		params.put("cardPassword", cardPassword);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/createPayOrderNew.do", params);
		return result;
	}

	/**
	 * 用电影卡支付电影票座位订单
	 * 
	 * @param orderId
	 *            票务订单ID
	 * @param payBillId
	 *            卡支付账单ID
	 * @param cardId
	 *            支付卡ID
	 * @param cardPassword
	 *            会员卡密码
	 * @param realAmount
	 *            折扣之后金额
	 * @return
	 */

	public ResponseResult payOrderByCard(int orderId, int payBillId, int cardId, String cardPassword, double realAmount, double price) {
		// The two doubles are turned into text by string concatenation, which uses
		// Double.toString. 35 becomes "35.0", and 0.1 + 0.2 becomes "0.30000000000000004".
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		params.put("payBillId", payBillId);
		params.put("cardId", cardId);
		params.put("cardPassword", cardPassword);
		params.put("realAmount", realAmount + "");
		params.put("price", price + "");
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/payOrderByCard.do  ", params);
		return result;
	}

	/**
	 * 提交选座电影支付订单
	 * 
	 * @param params
	 * @return
	 */
	public ResponseResult submitMoviePayOrder(RequestParams params) {
		// Posts caller-built fields unparsed.
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/submitMoviePayOrder.do", params);
		return result;
	}

	/**
	 * 查询系统支付订单详情
	 * 
	 * @param orderId
	 * @return
	 */
	public ResponseResult queryStgPayOrderDetail(int orderId) {
		// A successful body becomes a MovieOrderDetail.
		RequestParams params = new RequestParams();
		params.put("orderId", orderId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryStgPayOrderDetail.do", params);
		if (result.issuccess()) {
			result.setObj(JsonUtil.parseObject(result.getText(), MovieOrderDetail.class));
		}
		return result;
	}

	// 充值
	/**
	 * @param cardId
	 * @param amount
	 *            单位分
	 * @return
	 */
	public ResponseResult chargeStgCard(int cardId, int amount) {
		// amount is sent as an int, so a value of 1000 goes out as 1000. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("cardId", cardId);
		params.put("amount", amount);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/chargeStgCard.do", params);
		return result;
	}

	/**
	 * queryCardAccountLog, queryTopUser and queryTopGroup return their replies unparsed.
	 */
	public ResponseResult queryCardAccountLog(int pageNo, int cardId) {
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("cardId", cardId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryCardAccountLog.do", params);
		return result;
	}

	public ResponseResult queryTopUser() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryTopUser.do", params);
		return result;
	}

	public ResponseResult queryTopGroup() {
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryTopGroup.do", params);
		return result;
	}

	/** 活动（玩吧） */
	public ResponseResult queryActivityList3_1_1(int pageNo, int orderType) {
		// Same v3 endpoint as queryActivityList, but without status and without parsing the reply.
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("orderType", orderType);// 0--默认，1--距离，2--时间
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryActivityList.do", params);
		return result;
	}

	/**
	 * 我的主页
	 */
	public ResponseResult queryMyUserCenter() {
		// No fields. The reply is not parsed; queryTaUserCenter adds userId for another user.
		RequestParams params = new RequestParams();
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryMyUserCenter.do", params);
		return result;
	}

	/** TA的主页 */
	public ResponseResult queryTaUserCenter(int userId) {
		RequestParams params = new RequestParams();
		params.put("userId", userId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryTaUserCenter.do", params);
		return result;
	}

	/** 用户积分明细 */
	public ResponseResult queryUserPayIntegral(int mPageNo) {
		// The page type carries WalletItem entries plus a WalletScore as its second type argument.
		RequestParams params = new RequestParams();
		params.put("pageNo", mPageNo);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryUserPayIntegral.do", params);
		if (result.issuccess()) {
			TypeReference<PageUtilExt<WalletItem, WalletScore>> typeReference = new TypeReference<PageUtilExt<WalletItem, WalletScore>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeReference));
		}
		return result;
	}

	/** 编辑用户基础信息 */
	public ResponseResult editUserBaseInfo(String birth, String nickName, String shortDesc) {
		// birth, nickName and shortDesc are sent as given, nulls included. The reply is not
		// parsed.
		RequestParams params = new RequestParams();
		params.put("birth", birth);
		params.put("nickName", nickName);
		params.put("shortDesc", shortDesc);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/editUserBaseInfo.do", params);
		return result;
	}

	/** 开卡记录 */
	public ResponseResult queryOpenCardRecord(String startTime, String endTime, String categoryId, String cardSrc, int pageNo) {
		// pageSize is sent as the string "15" here, while some other lists put the int 15. The
		// four record queries below return their replies unparsed.
		RequestParams params = new RequestParams();
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("categoryId", categoryId);
		params.put("cardSrc", cardSrc);
		params.put("pageNo", pageNo);
		params.put("pageSize", "15");
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryOpenCardRecord.do", params);
		return result;
	}

	/** 充值记录 */
	public ResponseResult queryRechargeRecord(String startTime, String endTime, String categoryId, String cardSrc, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("categoryId", categoryId);
		params.put("cardSrc", cardSrc);
		params.put("pageNo", pageNo);
		params.put("pageSize", "15");
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryRechargeRecord.do", params);
		return result;
	}

	/** 收入记录 */
	public ResponseResult queryEarnRecord(String startTime, String endTime, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("pageNo", pageNo);
		params.put("pageSize", "15");
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryEarnRecord.do", params);
		return result;
	}

	/** 绑定新卡记录 */
	public ResponseResult queryBindCardLog(String startTime, String endTime, String categoryId, int pageNo) {
		RequestParams params = new RequestParams();
		params.put("startTime", startTime);
		params.put("endTime", endTime);
		params.put("pageNo", pageNo);
		params.put("categoryId", categoryId);
		params.put("pageSize", "15");
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/queryBindCardLog.do", params);
		return result;
	}

	/** 朋友圈列表 */
	public ResponseResult lifeCircleList(Integer apiType, int pageNo) {
		// apiType is boxed and may be null. pageSize is the string "15".
		RequestParams params = new RequestParams();
		params.put("apiType", apiType);// （3全部; 2评论; 1点赞)
		params.put("pageSize", "15");
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/lifeCircleList_v3.do", params);
		return result;
	}

	/** 发布动态 */
	public ResponseResult addLifeCircle_v3(int tempFileId, int currentUserId, String content, String lifePosition, String lifeAddress, double longitude, double latitude, int showPosition,
			int privacy) {
		// currentUserId is taken from the caller here, while lifeCircleCommentsList reads it from
		// UserStateUtil. longitude and latitude go out through Double.toString, so 120.0 is sent
		// as "120.0".
		RequestParams params = new RequestParams();

		params.put("tempFileId", tempFileId);
		params.put("currentUserId", currentUserId);
		params.put("content", content);
		params.put("lifePosition", lifePosition);
		params.put("lifeAddress", lifeAddress);
		params.put("longitude", longitude + "");
		params.put("latitude", latitude + "");
		params.put("showPosition", showPosition);
		params.put("privacy", privacy);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/addLifeCircle_v3.do", params);
		return result;
	}

	/** 朋友圈详情 */
	public ResponseResult getLifeCircleDetails(int lifeCircleId, int pageNo) {
		// Paged detail with pageSize "15". The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("lifeCircleId", lifeCircleId);
		params.put("pageSize", "15");
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/lifeCircleDetail.do", params);
		return result;
	}

	public ResponseResult addRewardAsyncTask(int lifeCircleId, int amount, int rewardUserId) {
		// lifeCircleId, amount and rewardUserId are sent as ints. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("lifeCircleId", lifeCircleId);
		params.put("amount", amount);
		params.put("rewardUserId", rewardUserId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/addLifeCircleReward.do", params);
		return result;
	}

	public ResponseResult addShareUserComment(int lifeCircleId, String content, int type, int replyId) {
		// type and replyId are sent with the comment text, and the reply is returned unparsed.
		RequestParams params = new RequestParams();
		params.put("lifeCircleId", lifeCircleId);

		params.put("content", content);
		params.put("type", type);
		params.put("replyId", replyId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/addUserComment.do", params);
		return result;
	}

	/**
	 * 点赞
	 * 
	 * @param lifeCircleId
	 * @param type
	 *            0 赞 1取消
	 * @return
	 */
	public ResponseResult addShareUserLike(int lifeCircleId,int type) {

		// The reply parses into a generic map, as in the other like and unlike calls.
		RequestParams params = new RequestParams();
		params.put("lifeCircleId", lifeCircleId);
		params.put("type", type);
		
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/addUserShareLike.do", params);
		if (result.issuccess()) {
			TypeReference<Map<String, Object>> typeRef = new TypeReference<Map<String, Object>>() {
			};
			result.setObj(JsonUtil.parseObject(result.getText(), typeRef));
		}
		return result;
	}

	public ResponseResult lifeCircleCommentsList(int pageNo) {
		RequestParams params = new RequestParams();
		// The current user id is read from UserStateUtil at call time, so it reflects whichever
		// user state is set when this runs.
		params.put("currentUserId", UserStateUtil.getInstace().getUserId());
		params.put("pageSize", 15);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/lifeCircleCommentsList.do", params);
		return result;
	}

	/** 积分流水记 */
	public ResponseResult queryUserScoreLogDetail(int pageNo) {
		// pageSize is the int 15. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("pageSize", 15);
		params.put("pageNo", pageNo);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryUserScoreLogDetail.do", params);
		return result;
	}

	/** 签到日志 */
	public ResponseResult queryUserScoreLogToday() {
		// queryUserScoreLogToday and doClockIn send no fields and return their replies unparsed.
		RequestParams params = new RequestParams();

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryUserScoreLogToday.do", params);
		return result;
	}

	/** 签到 */
	public ResponseResult doClockIn() {
		RequestParams params = new RequestParams();

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/doClockIn.do", params);
		return result;
	}

	/**
	 * @param privacy
	 *            是否保密 0 公开; 1 保密
	 * @param showPosition
	 *            0: 不显示位置 1: 区县 ;2: 地址
	 * @param lifeAddress
	 *            地理位置地址
	 * @param lifePosition
	 *            地理位置描述
	 * @param sourceId
	 *            type=朋友圈，原生的生活圈ID, 其他类型， 相应的类型ID
	 * 
	 * @return ResponseResult
	 */
	public ResponseResult addForwardingLifeCircle(String content, String lifePosition, String lifeAddress, double longitude, double latitude, Integer showPosition, Integer privacy,
			Integer type, Integer sourceId, Integer currentLifeCircleId) {
		// Coordinates are sent as Double.toString text. The boxed Integer fields are put as given,
		// even when null.
		RequestParams params = new RequestParams();
		params.put("content", content);
		params.put("lifePosition", lifePosition);
		params.put("lifeAddress", lifeAddress);
		params.put("longitude", longitude + "");
		params.put("latitude", latitude + "");

		params.put("showPosition", showPosition);
		params.put("privacy", privacy);
		params.put("type", type);
		params.put("sourceId", sourceId);
		params.put("currentLifeCircleId", currentLifeCircleId);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/addForwardingLifeCircle.do", params);
		return result;
	}

	public ResponseResult shareToThird(int objectId, int type) {
		// Uses the getShareContent.do endpoint with a raw int type and no parse, unlike
		// getShareContent, which sends an enum ordinal and parses an AppShare.
		RequestParams params = new RequestParams();
		params.put("objectId", objectId);
		params.put("type", type);

		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/getShareContent.do", params);
		return result;
	}

	/** 个人主页 */
	public ResponseResult getSharePersonCenterData(int pageNo, int userId) {
		// Pages the user's life circle list with pageSize fixed at 15. The reply is not parsed.
		RequestParams params = new RequestParams();
		params.put("pageNo", pageNo);
		params.put("pageSize", 15);
		params.put("userId", userId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/queryMyLifeCircleList.do", params);
		return result;
	}

	public ResponseResult getGoldByType(Integer type, Integer objectId) {
		// type and objectId are sent as boxed values, and the reply is returned unparsed.
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("objectId", objectId);
		ResponseResult result = HttpUtil.doHttpRequest("/interfaces/v3/doGainScoreByType.do", params);
		return result;
	}

}
