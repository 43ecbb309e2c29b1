// A plain stand-in for the Crosswalk web view, written for this app (called members only); it renders nothing.
package org.xwalk.core;

/**
 * Resource callbacks of an XWalkView; the stand-in never calls any.
 */
public class XWalkResourceClient {

    public XWalkResourceClient(XWalkView view) {
    }
}
