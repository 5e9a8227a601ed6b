/*
 * Defines a shared string constant that names an application event.
 */
package cn.com.peltetix.wejoy.event;

public class AppEvents {

    public final static String PUSH_LIFE_CIRCLE_OK = "push_life_circle_v3_2_ok";
}
