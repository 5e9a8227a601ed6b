package cn.com.peltetix.wejoy.vo;

/**
 * 好友推荐(queryFriendRecommend). No screen reads its members yet.
 */
public class FriendsRecommend {
}
