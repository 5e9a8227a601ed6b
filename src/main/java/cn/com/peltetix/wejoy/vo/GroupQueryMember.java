package cn.com.peltetix.wejoy.vo;

import cn.com.peltetix.wejoy.utils.PageUtil;

/**
 * 群成员的一页
 */
public class GroupQueryMember extends PageUtil<GroupDetailsBean.GroupDetailsMember> {
}
