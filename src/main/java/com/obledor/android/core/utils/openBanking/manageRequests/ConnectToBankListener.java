package com.obledor.android.core.utils.openBanking.manageRequests;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

/**
 * Told how the connection of a bank account through open banking went, and when to show the
 * loading view meanwhile.
 */
public interface ConnectToBankListener {

    /**
     * Called once the consent is checked and stored for the user.
     */
    void onConnectToBankSuccess();

    void onConnectToBankFailed(String message, ErrorObj errorObj);

    void showLoading();

    void hideLoading();
}
