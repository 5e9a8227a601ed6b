/*
 * Carries a single object id; its setter returns this for chaining.
 */
package cn.com.peltetix.wejoy.vo;

public class EventShareToThird {
    private int objectId;

    public int getObjectId() {
        return objectId;
    }

    public EventShareToThird setObjectId(int objectId) {
        this.objectId = objectId;
        return this;
    }
}
