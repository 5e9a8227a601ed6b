package cn.com.peltetix.wejoy.fragment;

/**
 * 附近(MainActivity 的附近页): 附近的人, 同 FragmentNearByPeople
 */
public class FragmentNearBy extends FragmentNearByPeople {
}
