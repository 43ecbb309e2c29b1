/*
 * Pairs a string key with an int value; they hold null and 0 until their setters run.
 */
package evsato.com.middleoil.entities;

/**
 * 键值对
 */
public class KeyValueEntity {
    private int value;
    private String key;

    public String getKey() {
        return key;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }
}
