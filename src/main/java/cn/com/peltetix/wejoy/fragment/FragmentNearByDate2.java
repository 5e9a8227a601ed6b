package cn.com.peltetix.wejoy.fragment;

/**
 * 附近的邀约(MainActivity 的附近页), 同 FragmentNearByDate
 */
public class FragmentNearByDate2 extends FragmentNearByDate {
}
