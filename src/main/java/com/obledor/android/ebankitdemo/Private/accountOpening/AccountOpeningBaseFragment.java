/*
 * Base class for the account-opening step fragments. It resolves the parent
 * AccountOpeningManagerFragment into managerFragment and forwards scrolling and full-page error
 * display to it. It also provides a default button handler that either continues with no body or
 * cancels.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewClickInterface;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ButtonsViewUtils;
import com.obledor.android.ebankitdemo.components.buttonsOnBoarding.ProductSubscriptionActionId;
import com.obledor.android.ebankitdemo.components.stateView.StateClickListener;

public class AccountOpeningBaseFragment extends PdfEmailUtils implements ButtonsViewClickInterface {

    /**
     * The field stays null until one of the methods below reads the parent; the cast throws
     * ClassCastException if the parent is another fragment type.
     */
    AccountOpeningManagerFragment managerFragment;

    protected void scrollTop() {
        this.managerFragment = (AccountOpeningManagerFragment) getParentFragment();
        if (this.managerFragment != null) {
            this.managerFragment.scrollTop();
        }
    }

    @Override
    public void buttonClicked(ButtonsViewUtils.ButtonOption buttonOption) {
        switch (buttonOption) {
            case CONTINUE:
                // CONTINUE sends a null body, and subclasses that carry form data override this
                // method.
                this.managerFragment.productExecute(null, null, ProductSubscriptionActionId.CONTINUE);
                break;
            case CANCEL:
            default:
                this.managerFragment.cancelAccountOpening();
                break;
        }
    }

    protected void showFullPageError(String message, StateClickListener stateClickListener) {
        this.managerFragment = (AccountOpeningManagerFragment) getParentFragment();
        if (this.managerFragment != null) {
            this.managerFragment.showFullPageError(message, stateClickListener);
        }
    }

    protected void hideFullPageError(){
        this.managerFragment = (AccountOpeningManagerFragment) getParentFragment();
        if (this.managerFragment != null) {
            this.managerFragment.hideFullPageError();
        }
    }
}
