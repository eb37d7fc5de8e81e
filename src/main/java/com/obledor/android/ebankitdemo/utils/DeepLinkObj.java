/*
 * Holds the host, scheme and query string of a deep link in an unmodifiable value. Because the
 * class is Serializable, instances can be stored in a Bundle or Intent extra.
 */
package com.obledor.android.ebankitdemo.utils;

import java.io.Serializable;

public class DeepLinkObj implements Serializable {
    private String host, scheme, queryString;

    public DeepLinkObj(String host, String scheme, String queryString) {
        this.host = host;
        this.scheme = scheme;
        this.queryString = queryString;
    }

    public String getHost() {
        return host;
    }

    public String getScheme() {
        return scheme;
    }

    public String getQueryString() {
        return queryString;
    }


}
