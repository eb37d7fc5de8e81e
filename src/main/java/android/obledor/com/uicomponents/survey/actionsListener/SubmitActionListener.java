/*
 * Base class for submit handlers. Subclasses receive the answers in onSubmitData and report
 * progress through changeState, which pushes the state to every registered observer.
 * getActualState returns the last state held by the observable.
 */
package android.obledor.com.uicomponents.survey.actionsListener;

import android.obledor.com.uicomponents.survey.objects.SurveyResult;
import android.obledor.com.uicomponents.survey.objects.observable.EbkObserver;
import android.obledor.com.uicomponents.survey.objects.observable.IgnoreHasChangedObservable;

import java.io.Serializable;

public abstract class SubmitActionListener implements Serializable {

    private final IgnoreHasChangedObservable<SubmitState> observable = new IgnoreHasChangedObservable<>();


    public void changeState(SubmitState state) {
        observable.notifyDataChanged(state);
    }

    public SubmitState getActualState() {
        return observable.getValue();
    }

    public void registerObserver(EbkObserver<SubmitState> observer) {
        this.observable.addObserver(observer);
    }

    public abstract void onSubmitData(SurveyResult data);

    public enum SubmitState {
        /**
         * The survey view's handler has no case for FORM_ONLY.
         */
        LOADING, SUCCESS, ERROR, FORM_ONLY, DISMISS
    }
}
