// A plain stand-in for the Crosswalk web view, written for this app (called members only); it renders nothing.
package org.xwalk.core;

/**
 * UI callbacks of an XWalkView; the stand-in never calls any.
 */
public class XWalkUIClient {

    public XWalkUIClient(XWalkView view) {
    }
}
