/*
 * Mutable car record made of id, plate number, brand, type and color strings, all null until set.
 * CarListAdapter shows the plate on one line and joins brand, type and color with single spaces on
 * the second, through these underscore-named getters.
 */
package evsato.com.middleoil.entities;

/**
 * 爱车实体类
 */
public class CarEntity {
    private String id;
    private String plate_number; // 车牌号
    private String car_brand; // 品牌
    private String car_type; // 车型
    private String car_color; // 颜色

    public String getId() {
        return id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCar_color() {
        return car_color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCar_color(String car_color) {
        this.car_color = car_color;
    }
}
