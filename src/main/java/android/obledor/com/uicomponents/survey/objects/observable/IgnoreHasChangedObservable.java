package android.obledor.com.uicomponents.survey.objects.observable;

import java.util.Observable;

/**
 * Observable whose hasChanged always returns true, so every notifyDataChanged reaches observers.
 */
public class IgnoreHasChangedObservable<T> extends Observable {

    private T observableValue;

    @SuppressWarnings("unchecked")
    @Override
    public synchronized boolean hasChanged() {
        return true;
    }

    public void notifyDataChanged(T arg) {
        // The value is stored before notifying, so observers calling getValue see the new value.
        this.observableValue = arg;
        // The JDK's notifyObservers reads its own changed flag rather than hasChanged().
        setChanged();
        super.notifyObservers(arg);
    }

    public T getValue() {
        return this.observableValue;
    }

}
