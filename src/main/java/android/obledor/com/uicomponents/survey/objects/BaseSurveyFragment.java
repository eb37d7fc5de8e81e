/*
 * Abstract base for survey input fragments that publishes a Boolean "has content" flag through a
 * shared observable. Subclasses call toggleContent to push a new value, observers added with
 * subscribe receive each pushed value, and hasContent reads the last one. A flag that was never
 * set (null) counts as false, and surveys are mandatory unless a subclass overrides isMandatory.
 */
package android.obledor.com.uicomponents.survey.objects;

import android.obledor.com.uicomponents.survey.objects.observable.IgnoreHasChangedObservable;

import androidx.fragment.app.Fragment;

import java.util.Observer;

public abstract class BaseSurveyFragment extends Fragment {

    private final IgnoreHasChangedObservable<Boolean> observable;

    public BaseSurveyFragment() {
        observable = new IgnoreHasChangedObservable<>();
    }

    public abstract String getSurveyData();

    public void subscribe(Observer observer) {
        observable.addObserver(observer);
    }

    public void toggleContent(Boolean hasContent) {
        observable.notifyDataChanged(hasContent);
    }

    public boolean hasContent() {
        return observable.getValue() != null && observable.getValue();
    }

    public boolean isMandatory() {
        return true;
    }
}
