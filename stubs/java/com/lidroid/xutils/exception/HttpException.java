// A small replacement for the xUtils library, written for this app (called members only).
package com.lidroid.xutils.exception;

/**
 * Failure of an HTTP request made by HttpUtils.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
