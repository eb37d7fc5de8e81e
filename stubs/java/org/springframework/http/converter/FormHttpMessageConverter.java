// Stand-in for Spring for Android (org.springframework.http.converter): converter for a body as URL-encoded form fields.
package org.springframework.http.converter;

/**
 * Empty here, unlike Spring's converter, which reads and writes form bodies.
 */
public class FormHttpMessageConverter implements HttpMessageConverter<java.util.Map<String, String>> {
}
