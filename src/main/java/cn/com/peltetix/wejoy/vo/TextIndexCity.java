/*
 * Groups cities under index characters: charCity holds the characters, and allCityList holds one
 * inner IndexCity list for each, matched by position, so charCity.get(2) labels
 * allCityList.get(2). hotCity holds city ids rather than IndexCity objects.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

public class TextIndexCity {
    private List<List<IndexCity>> allCityList;// 索引对应的城市列表
    private List<String> charCity;// 索引字符列表
    private List<Integer> hotCity;// 热门城市id列表

    public List<List<IndexCity>> getAllCityList() {
        return allCityList;
    }

    public void setAllCityList(List<List<IndexCity>> allCityList) {
        this.allCityList = allCityList;
    }

    public List<String> getCharCity() {
        return charCity;
    }

    public void setCharCity(List<String> charCity) {
        this.charCity = charCity;
    }

    public List<Integer> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<Integer> hotCity) {
        this.hotCity = hotCity;
    }

}
