// Stand-in for Spring for Android (org.springframework.web.client): holds the request factory and the message converters of a REST client.
package org.springframework.web.client;

import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;

import java.util.ArrayList;
import java.util.List;

public class RestTemplate {

    private final SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
    private List<HttpMessageConverter<?>> messageConverters = new ArrayList<>();

    public SimpleClientHttpRequestFactory getRequestFactory() {
        return requestFactory;
    }

    public List<HttpMessageConverter<?>> getMessageConverters() {
        return messageConverters;
    }

    public void setMessageConverters(List<HttpMessageConverter<?>> messageConverters) {
        this.messageConverters = messageConverters;
    }
}
