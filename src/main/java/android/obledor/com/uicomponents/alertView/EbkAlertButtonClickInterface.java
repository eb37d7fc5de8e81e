/*
 * Callback an alert button runs when clicked, just before EbkAlertView dismisses itself.
 */
package android.obledor.com.uicomponents.alertView;

public interface EbkAlertButtonClickInterface {

    void buttonClicked();
}
