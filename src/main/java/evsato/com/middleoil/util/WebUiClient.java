/*
 * Crosswalk UI client installed on the same view by WebViewController.init, holding its
 * controller.
 */
package evsato.com.middleoil.util;

import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

class WebUiClient extends XWalkUIClient {
    final WebViewController owner;

    WebUiClient(WebViewController owner, XWalkView view) {
        super(view);
        this.owner = owner;
    }
}
