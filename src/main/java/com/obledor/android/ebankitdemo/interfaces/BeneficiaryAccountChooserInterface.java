/*
 * Serializable callback that delivers the chosen beneficiary account as an untyped Object.
 */
package com.obledor.android.ebankitdemo.interfaces;

import java.io.Serializable;

public interface BeneficiaryAccountChooserInterface extends Serializable {

    void onBeneficiaryAccountSelected(Object beneficiary);

}
