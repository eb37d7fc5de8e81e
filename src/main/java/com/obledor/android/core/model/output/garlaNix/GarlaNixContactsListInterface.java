/*
 * Callback that receives the loaded list of phone contacts once fetching finishes.
 */
package com.obledor.android.core.model.output.garlaNix;

import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;

import java.util.List;

public interface GarlaNixContactsListInterface {
    void onGetContactsFinished(List<PhoneContact> phoneContacts);
}
