package evsato.com.middleoil.entities;

/**
 * 标签
 */
public class LabelEntity {
    /**
     * Only a getter is declared, and the field starts out null.
     */
    private String label;

    public String getLabel() {
        return label;
    }
}
