// A plain stand-in for the Crosswalk web view, written for this app (called members only); it renders nothing.
package org.xwalk.core;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the current address as plain text and keeps the navigation history, clients and script interfaces.
 */
public class XWalkView extends TextView {

    private final XWalkNavigationHistory history = new XWalkNavigationHistory(this);
    private final Map<String, Object> javascriptInterfaces = new HashMap<>();
    private XWalkResourceClient resourceClient;
    private XWalkUIClient uiClient;
    private boolean timersPaused;

    public XWalkView(Context context) {
        super(context);
    }

    public XWalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes url the current history entry and shows it; content is ignored. */
    public void load(String url, String content) {
        history.push(url);
        setText(url);
    }

    public XWalkNavigationHistory getNavigationHistory() {
        return history;
    }

    /** The current address, or null before the first load. */
    public String getUrl() {
        return history.getCurrentUrl();
    }

    public void setResourceClient(XWalkResourceClient client) {
        resourceClient = client;
    }

    public void setUIClient(XWalkUIClient client) {
        uiClient = client;
    }

    public void addJavascriptInterface(Object object, String name) {
        // Only records the object, whereas Crosswalk exposes its annotated methods to page scripts
        // under this name.
        javascriptInterfaces.put(name, object);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void pauseTimers() {
        // Only sets a flag, whereas Crosswalk pauses the JavaScript timers of all its views.
        timersPaused = true;
    }

    public void resumeTimers() {
        timersPaused = false;
    }

    public void onHide() {
        setVisibility(INVISIBLE);
    }

    public void onShow() {
        setVisibility(VISIBLE);
    }

    /** Clears the history and the shown address. */
    public void onDestroy() {
        history.clear();
        setText("");
    }
}
