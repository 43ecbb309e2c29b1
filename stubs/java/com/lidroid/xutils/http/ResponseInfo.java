// A small replacement for the xUtils library, written for this app (called members only).
package com.lidroid.xutils.http;

/**
 * Successful answer of a request; result is the body as text.
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
