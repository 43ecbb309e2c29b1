// A small replacement for the xUtils library, written for this app (called members only).
package com.lidroid.xutils.http.client;

/**
 * Holds the request methods HttpUtils.send accepts.
 */
public class HttpRequest {

    /** HTTP method of a request. */
    public enum HttpMethod { GET, POST }
}
