// Stand-in for Spring for Android (org.springframework.http.converter): the type of a converter between a message body and objects of type T.
package org.springframework.http.converter;

/**
 * No methods here; Spring's interface declares canRead, canWrite, read and write.
 */
public interface HttpMessageConverter<T> {
}
