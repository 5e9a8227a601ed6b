/*
 * A simple id and name pair used as the element type of both lists in MySpreadExtra; setters
 * return this for chaining.
 */
package cn.com.peltetix.wejoy.vo;

public class MySpreadSource {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public MySpreadSource setId(int id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public MySpreadSource setName(String name) {
        this.name = name;
        return this;
    }
}
