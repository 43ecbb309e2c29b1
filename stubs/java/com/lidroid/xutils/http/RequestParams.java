// A small replacement for the xUtils library, written for this app (called members only).
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Name/value parameters of a request, form-url-encoded in the given charset.
 */
public class RequestParams {

    private final String charset;
    private final List<String[]> bodyParams = new ArrayList<>();

    public RequestParams(String charset) {
        this.charset = charset;
    }

    /** Adds a parameter; a null value is sent as empty. */
    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value == null ? "" : value});
    }

    public String getCharset() {
        return charset;
    }

    /** The parameters as name=value pairs joined by '&', url-encoded in the charset. */
    public String getFormBody() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (String[] p : bodyParams) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(p[0], charset)).append('=').append(URLEncoder.encode(p[1], charset));
        }
        return sb.toString();
    }
}
