// A plain stand-in for the Crosswalk web view, written for this app (called members only); it renders nothing.
package org.xwalk.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Addresses loaded into an XWalkView and the index of the current one.
 */
public class XWalkNavigationHistory {

    /** Direction of a navigate call. */
    public enum Direction { BACKWARD, FORWARD }

    private final XWalkView view;
    private final List<String> urls = new ArrayList<>();
    private int current = -1;

    XWalkNavigationHistory(XWalkView view) {
        this.view = view;
    }

    public boolean canGoBack() {
        return current > 0;
    }

    /** Moves the current entry by steps within bounds and shows that address. */
    public void navigate(Direction direction, int steps) {
        if (urls.isEmpty()) return;
        int target = current + (direction == Direction.BACKWARD ? -steps : steps);
        current = Math.max(0, Math.min(urls.size() - 1, target));
        view.setText(urls.get(current));
    }

    /** Makes url the current entry, dropping any forward entries. */
    void push(String url) {
        urls.subList(current + 1, urls.size()).clear();
        urls.add(url);
        current++;
    }

    String getCurrentUrl() {
        return current < 0 ? null : urls.get(current);
    }

    void clear() {
        urls.clear();
        current = -1;
    }
}
