/*
 * Fieldless class; an instance carries meaning only by its type.
 */
package cn.com.peltetix.wejoy.vo;

public class EventWindowFoucsChanged {
}
