/*
 * Plain id and name pair for the add-car options. toString prints both in quotes, e.g. id 3 and
 * name X give CarAddEntity{id='3', name='X'}.
 */
package evsato.com.middleoil.entities;

/**
 * 添加爱车选项实体类（油号、车型、颜色、品牌）
 */
public class CarAddEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "CarAddEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
