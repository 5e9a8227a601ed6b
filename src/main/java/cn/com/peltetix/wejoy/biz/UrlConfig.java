package cn.com.peltetix.wejoy.biz;

/**
 * Some paths carry a "/v3/" segment inside the string itself, as in QUERY_USER_LIST_3_1_1, which
 * holds "/interfaces/v3/queryNearbyUser.do". Several constants hold identical strings:
 * CREATE_PAY_ORDER and CREATE_PAY_ORDER_NEW, MY_OFTEN_PLACE and USER_PLACE_LIST, and
 * GET_SHARE_CONTENT and SHARE_TO_THIRD. Editing one of these pairs leaves its twin unchanged, so
 * code reading the twin keeps the old path. The strings are compared and sent exactly as written,
 * so any character inside the quotes, including a trailing space, is part of the value.
 */
public class UrlConfig {
    // host
    public static final String WEB_HOST = "http://server.example";
    // 登录
    public static final String LOGIN = "/interfaces/login.do";
    // 注册
    public static final String REGISTER = "/interfaces/register.do";
    // 发送验证码
    public static final String SEND_VALIDATE_CODE = "/interfaces/sendValidateCode.do";
    // 查询电影详情
    public static final String QUERY_MOVIE_DETAIL = "/interfaces/queryMovieDetail.do";
    // 前台影城列表
    public static final String QUERY_STG_LIST = "/interfaces/queryStgList.do";
    // 批量获取用户列表
    public static final String QUERY_USER_LIST = "/interfaces/queryUserList.do";
    // 查询座位价格
    public static final String QUERY_ROOM_MOVIE_PRICE = "/interfaces/queryRoomMoviePrice.do";
    // 前台获取影城信息
    public static final String QUERY_STG_DETAIL = "/interfaces/queryStgDetail.do";
    // 根据ID获取用户信息
    public static final String QUERY_USER_INFO_BY_IDS = "/interfaces/queryUserInfoByIds.do";
    // 用户访问列表
    public static final String QUERY_USER_ACCESS_LIST = "/interfaces/userAccessList.do";
    // 用户创建聊天群
    public static final String CREATE_EM_GROUP = "/interfaces/createEmGroup.do";
    // 根据用户名查询EM用户
    public static final String QUERY_EMUSER_USERNAMES = "/interfaces/queryEmUserByUsernames.do";
    // 获取群列表
    public static final String QUERY_GROUP_LIST = "/interfaces/queryGroupList.do";
    // 退出群组
    public static final String EXIT_EMGROUP = "/interfaces/exitEmGroup.do";
    // 删除并解散群
    public static final String DELETE_EMGROUP = "/interfaces/deleteEmGroup.do";
    // 根据ID查询群列表
    public static final String QUERY_GROUP_BY_IDS_LIST = "/interfaces/queryGroupByIdsList.do";
    // 批量邀请用户加入讨论组
    public static final String INVITE_JOIN_DISCUSS = "/interfaces/inviteJoinDiscuss.do";
    // 邀请加入群
    public static final String ADD_GROUP_MEMBER = "/interfaces/inviteJoinGroupRequest.do ";
    // 删除群成员
    public static final String DELETE_GROUP_MEMBER = "/interfaces/deleteGroupMember.do";
    // 通知消息列表
    public static final String QUERY_NOTIFY_MSG_LIST = "/interfaces/queryNotifyMsgList.do";
    // 获取讨论组详情
    public static final String GET_DISCUSS_DETAIL = "/interfaces/getDiscussDetail.do";
    // 移除讨论组成员
    public static final String DELETE_DISCUSS_MEMBER = "/interfaces/deleteDiscussMember.do ";
    // 查询影城包版列表
    public static final String QUERY_PLACE_PACK_LIST = "/interfaces/queryPlacePackList.do";
    // 根据影城ID查询影城
    public static final String GET_PLACE_DETAIL = "/interfaces/getPlaceDetail.do";
    // 查询影城包版分类
    public static final String QUERY_PACK_CATEGORY_LIST = "/interfaces/queryPackCategoryList.do";
    // 查询影城邀请列表
    public static final String QUERY_PLACE_INVITE_LIST = "/interfaces/queryPlaceInviteList.do";
    // 提交券购买订单
    public static final String SUBMIT_COUPON_BUY_ORDER = "/interfaces/submitCouponBuyOrder.do";
    // 预创建影票订单
    public static final String PRE_MOVIE_PAY_ORDER = "/interfaces/preMoviePayOrder.do";
    // 找回密码
    public static final String FIND_PASSWORD = "/interfaces/findPassword.do";
    // 响应请求
    public static final String DISPOSE_USER_REQUEST = "/interfaces/queryUserRequestList.do";
    // 获取附近的群组
    public static final String QUERY_NEARY_GROUP_LIST = "/interfaces/queryNearyGroupList.do ";
    // 修改基本资料
    public static final String UPDATE_USER_INFO = "/interfaces/updateUserInfo.do";
    // 上传照片
    public static final String UPLOAD_PHOTO = "/interfaces/uploadPhoto.do";
    // 城市列表
    public static final String GET_CITY_LIST = "/interfaces/getCityList.do";
    // 查询影业卡详情
    public static final String QUERY_STG_CARD_DETAIL = "/interfaces/queryStgCardDetail.do";
    // 用户绑定影业卡
    public static final String USER_BIND_STG_CARD = "/interfaces/userBindStgCard.do";
    // 用户下的影业卡
    public static final String QUERY_USER_STG_CARD_LIST = "/interfaces/queryUserStgCardList.do";
    // 提交购卡订单
    public static final String SUBMIT_CARD_BUY_ORDER = "/interfaces/submitCardBuyOrder.do ";
    // 取消支付订单
    public static final String CANCEL_PAY_ORDER = "/interfaces/cancelPayOrderNew.do";
    // 确认支付订单
    public static final String CONFIRM_PAY_ORDER = "/interfaces/confirmPayOrderNew.do";
    // 提交影票订单
    public static final String SUBMIT_MOVIE_PAY_ORDER = "/interfaces/submitMoviePayOrder.do";
    // 查询卡类别详情
    public static final String QUERY_CARD_CATEGORY_DETAIL = "/interfaces/queryCardCategoryDetail.do  ";
    // 查询卡类别列表
    public static final String QUERY_CARD_CATEGORY_LIST = "/interfaces/queryCardCategoryList.do ";
    // 查询影城广告
    public static final String QUERY_STG_AD = "/interfaces/queryStgAd.do ";
    // 查询影城支付订单详情
    public static final String QUERY_STG_PAY_ORDER_DETAIL = "/interfaces/queryStgPayOrderDetail.do";

    // 绑定用户账号
    public static final String BIND_USER_ACCOUNT = "/interfaces/bindUserAccount.do";
    // 检查更新
    public static final String APP_VERSION_CHECK = "/interfaces/appVersionCheck.do";
    // 查询影厅分类电影
    public static final String QUERY_ROOM_CATEGORY_MOVIE = "/interfaces/queryRoomCategoryMovie.do";
    // 查询用户券列表
    public static final String QUERY_USER_COUPON_LIST = "/interfaces/queryUserCouponList.do";
    // 影业卡充值
    public static final String CHARGE_STG_CARD = "/interfaces/chargeStgCard.do";
    // 确认定制
    public static final String CONFIRM_CUSTOMIZED = "/interfaces/confirmCustomized.do";
    // 查询电影列表
    public static final String QUERY_MOVIE_LIST = "/interfaces/queryMovieList.do";
    // 获取分享内容
    public static final String GET_SHARE_CONTENT = "/interfaces/getShareContent.do";
    // 查询附近用户
    public static final String QUERY_USER_LIST_3_1_1 = "/interfaces/v3/queryNearbyUser.do";
    // 查询券方案详情
    public static final String QUERY_COUPON_SCHEME_DETAIL = "/interfaces/queryCouponSchemeDetail.do";
    // 用户分享详情
    public static final String GET_USER_SHARE_DETAIL = "/interfaces/getUserShareDetail.do";
    // 查询电影筛选条件
    public static final String QUERY_MOVIE_CONDITION = "/interfaces/queryMovieCondition.do";
    // 添加关注
    public static final String ADD_USER_ATTENT = "/interfaces/addUserAttent.do";
    // 查询字典信息列表
    public static final String QUERY_DICT_INFO_LIST = "/interfaces/queryDictInfoList.do";
    // 查询用户订单
    public static final String QUERY_USER_ORDER = "/interfaces/queryUserOrder.do";
    // 用卡支付订单
    public static final String PAY_ORDER_BY_CARD = "/interfaces/payOrderByCard.do  ";
    // 查询绑定影业卡记录
    public static final String QUERY_BIND_CARD_LOG = "/interfaces/queryBindCardLog.do";
    // 查询用户影城订单
    public static final String QUERY_USER__STG_ORDER = "/interfaces/queryUserStgOrder.do";
    // 创建讨论组
    public static final String CREATE_EM_DISCUSS = "/interfaces/createEmDiscuss.do ";
    // 查询预约访问列表
    public static final String QUERY_APPOINTMENT_ACCESS_LIST = "/interfaces/queryAppointmentAccessList.do";
    // 获取群详情
    public static final String GET_GROUP_DETAILS = "/interfaces/getGroupDetail.do ";
    // 更改群设置
    public static final String EDIT_EM__GROUP_INFO = "/interfaces/editEmGroupInfo.do ";
    // 查询付款积分
    public static final String QUERY_USER_PAY_SCORE = "/interfaces/queryUserPayScore.do";
    // 卡账户记录
    public static final String QUERY_CARD_ACCOUNT_LOG = "/interfaces/queryCardAccountLog.do";
    // 充值记录
    public static final String QUERY_RECHARGE_RECORD = "/interfaces/queryRechargeRecord.do";
    // 开卡记录
    public static final String QUERY_OPEN_CARD_RECORD = "/interfaces/queryOpenCardRecord.do";
    // 讨论组列表
    public static final String QUERY_DISCUSS_LIST = "/interfaces/queryDiscussList.do";
    // 退出讨论组
    public static final String EDIT_EM_DISCUSS = "/interfaces/exitEmDiscuss.do";
    // 查询他人的用户中心
    public static final String QUERY_TA_USER_CENTER = "/interfaces/v3/queryTaUserCenter.do";
    // 删除讨论组
    public static final String DELETE_EM_DISCUSS = "/interfaces/deleteEmDiscuss.do";
    // 新好友列表
    public static final String QUERY_NEW_USER_FRIEND_LIST = "/interfaces/queryNewUserFriendList.do";
    // 我的生活圈列表
    public static final String QUERY_MY_LIFE_CIRCLE_LIST = "/interfaces/v3/queryMyLifeCircleList.do";
    // 关注用户列表
    public static final String QUERY_USER_ATTENT_LIST = "/interfaces/queryUserAttentList.do";
    // 编辑讨论组信息
    public static final String EditEM_DISCUSS_INFO = "/interfaces/editEmDiscussInfo.do";
    // 生活圈回复
    public static final String QUERY_LIFECIRCLE_DETAIL = "/interfaces/queryLifeCircleReply.do";
    // 好友列表
    public static final String QUERY_USER_FRIEND_LIST = "/interfaces/queryUserFriendList.do";
    // 我的用户中心
    public static final String QUERY_MY_USER_CENTER = "/interfaces/v3/queryMyUserCenter.do";
    // 用户的生活圈列表
    public static final String QUERY_USER_LIFECIRCLE = "/interfaces/queryUserLifeCircle.do";
    // 好友推荐
    public static final String QUERY_FRIEND_RECOMMEND = "/interfaces/queryFriendRecommend.do";
    // 获取生活圈相关数据
    public static final String QUERY_LIFECIRCLE = "/interfaces/queryLifeCircle.do";
    // 粉丝列表 
    public static final String QUERY_USER_FANS_LIST = "/interfaces/queryUserFansList.do";
    // 添加生活圈
    public static final String ADD_LIFECIRCLE = "/interfaces/addLifeCircle.do";
    // 生活圈列表
    public static final String LIFE_CIRCLE_LIST = "/interfaces/v3/lifeCircleList_v3.do";
    // 删除生活圈
    public static final String DELETE_LIFECIRCLE = "/interfaces/deleteLifeCircle.do";
    // 生活圈评论列表
    public static final String LIFE_CIRCLE_COMMENTS_LIST = "/interfaces/v3/lifeCircleCommentsList.do";
    // 热门电影列表
    public static final String QUERY_HOT_MOVIE_LIST = "/interfaces/queryHotMovieList.do";
    // 评论分页
    public static final String QUERY_COMMENT_PAGE = "/interfaces/queryCommentPage.do";
    // 立即报名
    public static final String ENROLL_APPOINTMENT = "/interfaces/enrollAppointment.do";
    // 生活圈单条信息
    public static final String LIFE_CIRCLE_DETAILS = "/interfaces/v3/lifeCircleDetail.do";
    // 添加生活圈
    public static final String ADD_LIFE_CIRCLE_V3 = "/interfaces/v3/addLifeCircle_v3.do";
    // 上传用户语音
    public static final String UPLOAD_USER_AUDIO = "/interfaces/uploadUserAudio.do";
    // 设置用户基本信息是否显示
    public static final String SETTING_USER_INFO_STATUS = "/interfaces/settingUserInfoStatus.do";
    // 选择封面
    public static final String SETTING_PHOTO = "/interfaces/settingPhoto.do";
    // 意见反馈
    public static final String ADD_FEED_BACK = "/interfaces/addFeedback.do";
    // 更新补充信息 
    public static final String UPDATE_USER_INFO_EXTRA = "/interfaces/updateUserInfoExtra.do";
    // 获取电影详情
    public static final String GET_MOVIE_DETAIL = "/interfaces/getMovieDetail.do";
    // 预约分类
    public static final String APPOINTMENT_CATEGORY_LIST = "/interfaces/appointmentCategoryList.do";
    // 删除用户照片
    public static final String DELETE_USER_PHOTO = "/interfaces/deleteUserPhoto.do";
    // 删除用户语音
    public static final String DELETE_USER_AUDIO = "/interfaces/deleteUserAudio.do";
    // 黑名单列表
    public static final String QUERY_USER_BLACK_LIST = "/interfaces/queryUserBlackList.do";
    // 获取群标签
    public static final String GET_GROUP_LABEL = "/interfaces/getGroupLabel.do";
    // 添加喜爱
    public static final String ADD_USER_LIKE = "/interfaces/addUserLike.do";
    // 保存评论
    public static final String ADD_COMMENTS = "/interfaces/addComments.do";
    // 预约列表
    public static final String QUERY_APPOINTMENT_LIST = "/interfaces/queryAppointmentList.do";
    // 我参加的预约
    public static final String MY_JOIN_APPOINTMENT = "/interfaces/myJoinAppointment.do";
    // 获取预约详情
    public static final String GET_APPOINTMENT_DETAIL = "/interfaces/getAppointmentDetail.do";
    // 我发起的预约
    public static final String MY_LAUNCH_APPOINTMENT = "/interfaces/myLaunchAppointment.do";
    // 移除定制参与者
    public static final String REMOVE_CUSTPART = "/interfaces/removeCustPart.do";
    // 我的分享
    public static final String MY_USER_SHARE = "/interfaces/myUserShare.do";
    // 我的定制
    public static final String MY_CUSTOMIZED = "/interfaces/myCustomized.do";
    // 用户最常去的影院
    public static final String MY_OFTEN_PLACE = "/interfaces/userPlaceList.do";
    // 用户中心
    public static final String USER_CENTER = "/interfaces/userCenter.do";
    // 删除用户分享
    public static final String DELETE_USER_SHARE = "/interfaces/deleteUserShare.do";
    // 收益记录
    public static final String QUERY_EARN_RECORD = "/interfaces/queryEarnRecord.do";
    // 看过电影
    public static final String QUERY_USER_ENJOY_MOVIE_LIST = "/interfaces/userEnjoyMovieList.do";
    // 用户信息搜索
    public static final String USER_INFO_SEARCH = "/interfaces/userInfoSearch.do";
    // 预约影城列表
    public static final String QUERY_APPOINTMENT_PLACE_LIST = "/interfaces/queryAppointmentPlaceList.do";
    // 添加用户地点选择列表
    public static final String ADD_USER_PLACE_SELECT_LIST = "/interfaces/addUserPlaceSelectList.do";
    // 预约地点选择器
    public static final String APPOINTMENT_PLACE_SELECT = "/interfaces/appointmentPlaceSelect.do";
    // 报名列表信息
    public static final String QUERY_APPOINTMENT_PART_LIST = "/interfaces/queryAppointmentPartList.do";
    // 定制详情
    public static final String GET_CUSTOMIZED_DETAIL = "/interfaces/getCustomizedDetail.do";
    // 编辑预约
    public static final String UPDATE_APPOINTMENT = "/interfaces/updateAppointment.do";
    // 更新定制
    public static final String UPDATE_CUSTOMIZED = "/interfaces/updateCustomized.do";
    // 确认预约
    public static final String CONFIRM_APPOINTMENT = "/interfaces/confirmAppointment.do";
    // 热门影评列表
    public static final String QUERY_HOT_MOVIE_COMMENT_LIST = "/interfaces/queryHotMovieCommentList.do";
    // 添加定制
    public static final String ADD_CUSTOMIZED = "/interfaces/addCustomized.do";
    // 查询我的电影评论
    public static final String MY_MOVIE_COMMENT = "/interfaces/myMovieComment.do";
    // 群申请列表
    public static final String QUERY_GROUP_REQUEST__LIST = "/interfaces/queryGroupRequestList.do";
    // 创建支付订单
    public static final String CREATE_PAY_ORDER_NEW = "/interfaces/createPayOrderNew.do";
    // 群成员列表
    public static final String QUERY_GROUP_MEMBER_LIST = "/interfaces/queryGroupMemberList.do";
    // 批量查询群基本信息
    public static final String QUERY_GROUPS_BASE_INFO_LIST = "/interfaces/queryGroupsBaseInfoList.do";

    // 加入黑名单
    public static final String ADD_USER_BLACK = "/interfaces/addUserBlack.do";
    // 电影首页
    public static final String MOVIE_INDEX = "/interfaces/movieIndex.do";
    // 设备信息上报
    public static final String DEVICE_INFO_REPORT = "/interfaces/deviceInfoReport.do";
    // 查询影城点评
    public static final String QUERY_PLACE_DIANPING = "/interfaces/queryPlaceDianping.do";
    // 活动列表
    public static final String QUERY_ACTIVITY_LIST = "/interfaces/queryActivityList.do";
    // 添加好友
    public static final String ADD_USER_FRIEND = "/interfaces/addUserFriend.do";
    // 客户端错误日志记录
    public static final String ADD_APP_SYSTEM_ERROR = "/interfaces/addAppSystemError.do";
    // 影评列表
    public static final String QUERY_MOVIE_COMMENT_LIST = "/interfaces/queryMovieCommentList.do";
    // 用户照片列表
    public static final String QUERY_USER_PHOTO_LIST = "/interfaces/queryUserPhotoList.do";
    // 创建支付订单
    public static final String CREATE_PAY_ORDER = "/interfaces/createPayOrderNew.do";
    // 修改个人简介
    public static final String UPDATE_USER_SHORT_DESC = "/interfaces/updateUserShortDesc.do";
    // 添加看过的电影
    public static final String ADD_USER_ENJOY_MOVIE = "/interfaces/addUserEnjoyMovie.do";

    // 支付订单详情
    public static final String GET_PAY_ORDER_DETAIL = "/interfaces/getPayOrderDetail.do";

    // 活动报名列表
    public static final String QUERY_ACTIVITY_PART_LIST = "/interfaces/queryActivityPartList.do";

    // 添加点赞
    public static final String ADD_SHARE_USER_LIKE = "/interfaces/v3/addUserShareLike.do";
    // 添加评论
    public static final String ADD_SHARE_COMMENT = "/interfaces/v3/addUserComment.do";
    // 转发生活圈
    public static final String ADD_FORWARDING_LIFE_CIRCLE = "/interfaces/v3/addForwardingLifeCircle.do";

    // 生活圈奖励
    public static final String SHARE_DETAILS_REWARD = "/interfaces/v3/addLifeCircleReward.do";

    // 扫码店员
    public static final String SCAN_CLERK = "/interfaces/v3/scanClerk.do";

    // 分享到第三方获取文案
    public static final String SHARE_TO_THIRD = "/interfaces/getShareContent.do";

    // 用户排行
    public static final String QUERY_TOP_USER = "/interfaces/v3/queryTopUser.do";

    // 群排行
    public static final String QUERY_TOP_GROUP = "/interfaces/v3/queryTopGroup.do";

    // 用户获取积分总量
    public static final String QUERY_USER_PAY_INTEGRAL = "/interfaces/v3/queryUserPayIntegral.do";
    // 用户今日积分记录
    public static final String QUERY_USER_SCORE_LOG_TODAY = "/interfaces/v3/queryUserScoreLogToday.do";
    // 用户积分记录详情
    public static final String QUERY_USER_SCORE_LOG_DETAIL = "/interfaces/v3/queryUserScoreLogDetail.do";

    // 活动列表
    public static final String QUERY_ACTIVITY_LIST_3_1_1 = "/interfaces/v3/queryActivityList.do";

    //系统内签到
    public static final String DO_CLOCK_IN = "/interfaces/v3/doClockIn.do";

    //系统内获取积分
    public static final String GET_GOLD_BY_TYPE = "/interfaces/v3/doGainScoreByType.do";

    //修改个人信息
    public static final String EDIT_USER_BASE_INFO = "/interfaces/v3/editUserBaseInfo.do";

    // 发起预约
    public static final String ADD_APPOINTMENT = "/interfaces/addAppointment.do";
    // 评论点赞
    public static final String ADD_COMMENT_LIKE_USER = "/interfaces/addCommentLikeUser.do";
    // 添加影城点评
    public static final String ADD_PLACE_DP = "/interfaces/addPlaceDp.do";
    // 添加分享文件
    public static final String ADD_SHAREFILE = "/interfaces/v3/addShareFile.do";
    // 添加用户分享
    public static final String ADD_USER_SHARE = "/interfaces/addUserShare.do";
    // 关闭预约
    public static final String CLOSE_APPOINTMENT = "/interfaces/closeAppointment.do";
    // 关闭定制
    public static final String CLOSE_CUSTOMIZED = "/interfaces/closeCustomized.do";
    // 删除通知消息
    public static final String DELETE_NOTIFY_MSG = "/interfaces/deleteNotifyMsg.do";
    // 删除支付订单
    public static final String DELETE_PAY_ORDER = "/interfaces/deletePayOrder.do";
    // 处理群申请
    public static final String DISPOSE_GROUP_REQUEST = "/interfaces/disposeUserRequest.do";
    // 活动详情
    public static final String GET_ACTIVITY_DETAIL = "/interfaces/v3/getActivityDetail.do";
    // 评论详情
    public static final String GET_COMMENT_DETAIL = "/interfaces/getCommentDetail.do";
    // 生活圈详情
    public static final String GET_LIFECIRCLE_DETAIL = "/interfaces/getLifeCircleDetail.do";
    // 参加活动
    public static final String JOIN_ACTIVITY = "/interfaces/joinActivity.do";
    // 申请加入群
    public static final String JOIN_GROUP_REQUEST = "/interfaces/joinGroupRequest.do";
    // 预备支付订单
    public static final String PREPARE_PAY_ORDER = "/interfaces/preparePayOrder.do";
    // 查询预约支付状态
    public static final String QUERY_APPOINTEMNT_PAY_STATUS = "/interfaces/queryAppointemntPayStatus.do";
    // 看过该电影的用户列表
    public static final String QUERY_MOVIE_ENJOY_USER_LIST = "/interfaces/queryMovieEnjoyUserList.do";
    // 影城用户中心
    public static final String QUERY_STG_USER_CENTER = "/interfaces/stgUserCenter.do";
    // 喜爱列表
    public static final String QUERY_USER_LIKE_LIST = "/interfaces/queryUserLikeList.do";
    // 查询用户分享
    public static final String QUERY_USER_SHARE = "/interfaces/queryUserShare.do";
    // 更新用户爱好
    public static final String UPDATE_USER_HOBBY = "/interfaces/updateUserHobby.do";
    // 用户地点列表
    public static final String USER_PLACE_LIST = "/interfaces/userPlaceList.do";
    // 用户地点管理
    public static final String USER_PLACE_MANAGER = "/interfaces/userPlaceManager.do";
    // 微信用户信息
    public static final String WX_USER_INFO = "/interfaces/wxUserInfo.do";

}
