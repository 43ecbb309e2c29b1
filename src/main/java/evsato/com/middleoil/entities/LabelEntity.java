package evsato.com.middleoil.entities;

/**
 * 标签
 */
public class LabelEntity {
    /**
     * The field starts out null until the setter fills it.
     */
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
