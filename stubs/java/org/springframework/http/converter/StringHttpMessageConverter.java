// Stand-in for Spring for Android (org.springframework.http.converter): converter for a body as text.
package org.springframework.http.converter;

/**
 * Empty here, unlike Spring's converter, which reads and writes text bodies.
 */
public class StringHttpMessageConverter implements HttpMessageConverter<String> {
}
