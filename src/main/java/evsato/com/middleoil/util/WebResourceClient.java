/*
 * Crosswalk resource client attached to the XWalkView in WebViewController.init, keeping a
 * reference to that controller.
 */
package evsato.com.middleoil.util;

import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;

class WebResourceClient extends XWalkResourceClient {
    final WebViewController owner;

    WebResourceClient(WebViewController owner, XWalkView view) {
        super(view);
        this.owner = owner;
    }
}
