/*
 * Holds one advert's id, name, description, link and sort number through plain getters and
 * setters. It also acts as a Comparator that orders adverts by ascending sequence, so an instance
 * can be handed to a sort call.
 */
package evsato.com.middleoil.entities;

import java.util.Comparator;

/**
 * 广告实体类
 */
public class AdvertEntity implements Comparator {
    private int id; // 广告ID
    private String name; // 名称
    private String description; // 简单描述
    private String url; // 链接地址
    private int sequence; // 排序号

    public int getId() {
        return id;
    }
    /**
     * Returns 1, -1 or 0 as a1's sequence is greater than, less than or equal to a2's. For
     * example, sequences 3 and 5 give -1. If either argument is null it returns -2 instead.
     */
    public int compareBySequence(AdvertEntity a1, AdvertEntity a2){
        if(a1 != null && a2 != null){
            if(a1.getSequence() > a2.getSequence()){
                return 1;
            }else if(a1.getSequence() < a2.getSequence()){
                return -1;
            }else{
                return 0;
            }
        }else{
            return -2;
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to AdvertEntity, so any other type throws ClassCastException
        // before the comparison runs.
        return compareBySequence((AdvertEntity)o1, (AdvertEntity)o2);
    }

    public String getUrl() {
        return url;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "AdvertEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", sequence=" + sequence +
                '}';
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
