// Stand-in for Spring for Android (org.springframework.http.converter): converter for a body kept as a byte array.
package org.springframework.http.converter;

/**
 * Empty here, unlike Spring's converter, which reads and writes byte-array bodies.
 */
public class ByteArrayHttpMessageConverter implements HttpMessageConverter<byte[]> {
}
