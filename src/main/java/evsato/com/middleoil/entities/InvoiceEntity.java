/*
 * Carries one invoicing record (id, sort order, default flag, address and head name) as strings
 * behind getters and setters, and is Serializable so it can go through Java serialization.
 */
package evsato.com.middleoil.entities;

import java.io.Serializable;

/**
 * 开票档案实体类
 */
public class InvoiceEntity implements Serializable {
    private String id;
    /**
     * Sequence and the default flag are held as strings, so callers must parse or compare them as
     * text.
     */
    private String sequence;
    private String isDefault;
    private String address;
    private String head_name;

    public String getAddress() {
        return address;
    }

    public String getHead_name() {
        return head_name;
    }

    public String getId() {
        return id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getSequence() {
        return sequence;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
}
