// A plain stand-in for the Crosswalk web view, written for this app (called members only); it renders nothing.
package org.xwalk.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory cookie store, one cookie string per address.
 */
public class XWalkCookieManager {

    private static final Map<String, String> cookies = new HashMap<>();
    private static boolean acceptCookie = true;
    private static boolean acceptFileSchemeCookies;

    public XWalkCookieManager() {
    }

    public void setAcceptCookie(boolean accept) {
        acceptCookie = accept;
    }

    public void setAcceptFileSchemeCookies(boolean accept) {
        acceptFileSchemeCookies = accept;
    }

    public void removeAllCookie() {
        cookies.clear();
    }

    /** Stores the value for the address, only while cookies are accepted. */
    public void setCookie(String url, String value) {
        // Replaces the whole string for this exact address, whereas Crosswalk parses each cookie
        // and matches it by domain and path.
        if (acceptCookie) cookies.put(url, value);
    }

    /** Nothing to do: the store lives in memory. */
    public void flushCookieStore() {
    }

    /** What was set for the address, or null. */
    public String getCookie(String url) {
        return cookies.get(url);
    }
}
