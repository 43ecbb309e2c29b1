package evsato.com.middleoil.util;

import java.util.Comparator;

import evsato.com.middleoil.entities.SortModel;

/**
 * 联系人排序器
 */
public class SortModelComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel m1, SortModel m2) {
        // "@" entries sort first and "#" entries last, and other letters compare
        // lexicographically. Equal letters compare equal, so sorting stays consistent.
        if (m1.getSortLetters().equals(m2.getSortLetters())) {
            return 0;
        } else if (m1.getSortLetters().equals("@")
                || m2.getSortLetters().equals("#")) {
            return -1;
        } else if (m1.getSortLetters().equals("#")
                || m2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return m1.getSortLetters().compareTo(
                    m2.getSortLetters());
        }
    }
}
