/*
 * Reuses CinemaMainAdapter unchanged for the member card's cinema list and adds no behaviour of
 * its own.
 */
package cn.com.peltetix.wejoy.adapter;

import android.content.Context;

/**
 * 会员卡可用的影院列表: 行与影院列表 (CinemaMainAdapter) 相同
 */
public class MemberCinemaAdapter extends CinemaMainAdapter {

    public MemberCinemaAdapter(Context context) {
        super(context);
    }
}
