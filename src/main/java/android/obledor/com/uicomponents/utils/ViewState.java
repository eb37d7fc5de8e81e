/*
 * Contract for a view state that supplies state attributes; extending Serializable lets any
 * implementing state be written with Java serialization.
 */
package android.obledor.com.uicomponents.utils;

import java.io.Serializable;

public interface ViewState extends Serializable {
    int[] getrStates();
}
