/*
 * Pairs a String id with a display name.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 一个 id 与名称(兴趣、标签)
 */
public class Pair {

	/**
	 * The id is a String, so ids are compared with equals, not ==.
	 */
	private String id;
	private String name;

	/**
	 * Leaves both id and name null until the setters are called.
	 */
	public Pair() {
	}

	public Pair(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
