/*
 * Declares a serializable contract with two methods: one fetches a list of PrideNix entries
 * through an asynchronous result callback, and the other passes on a phone, a name and an
 * add-to-contacts flag.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer.interfaces;

import com.obledor.android.core.model.network.objects.prideNix.PrideNix;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.io.Serializable;
import java.util.List;

public interface AddContactInterface extends Serializable {

    void getPrideNix(ResponseManagerResult<List<PrideNix>> callback);

    void continueToTransfer(String phone, String name, boolean addToContacts);
}
