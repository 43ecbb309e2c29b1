/*
 * Registered as the JavaScript interface named "click"; it keeps a reference to its
 * WebViewController.
 */
package evsato.com.middleoil.util;

public class ClickBridge{
    final WebViewController owner;

    public ClickBridge(WebViewController owner) {
        this.owner = owner;
    }
}
