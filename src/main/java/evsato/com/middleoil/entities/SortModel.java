/*
 * Serializable brand record with id, name and sort letters. BrandListAdapter groups rows by the
 * first char of sortLetters, so that field must be non-empty and the list sorted by it.
 */
package evsato.com.middleoil.entities;

import java.io.Serializable;

/**
 * 按拼音首字母排序的品牌实体类
 */
public class SortModel implements Serializable {
    private String id;
    private String name;
    private String sortLetters; // 拼音首字母

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
