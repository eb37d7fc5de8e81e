// Stand-in for Spring for Android (org.springframework.http.client): keeps the connect and read timeouts of the connections it makes.
package org.springframework.http.client;

public class SimpleClientHttpRequestFactory {

    private int connectTimeout = -1;
    private int readTimeout = -1;

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
