/*
 * Adapts java.util.Observer callbacks into a typed updateData call, passing the notified argument
 * through as T or as null.
 */
package android.obledor.com.uicomponents.survey.objects.observable;

import java.util.Observable;
import java.util.Observer;

public abstract class EbkObserver<T> implements Observer {

    @SuppressWarnings("unchecked")
    @Override
    public void update(Observable observable, Object o) {
        if(o != null){
            // The cast is unchecked because of erasure, so a wrong-typed argument only fails when
            // the subclass uses it as T.
            updateData(observable, (T) o);
        } else {
            updateData(observable, null);
        }
    }

    public abstract void updateData(Observable observable, T data);
}
