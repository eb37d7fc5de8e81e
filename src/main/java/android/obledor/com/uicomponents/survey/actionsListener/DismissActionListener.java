/*
 * Callback that the survey view runs when its dismiss button is pressed.
 */
package android.obledor.com.uicomponents.survey.actionsListener;

public interface DismissActionListener {
    void onDismiss();
}
