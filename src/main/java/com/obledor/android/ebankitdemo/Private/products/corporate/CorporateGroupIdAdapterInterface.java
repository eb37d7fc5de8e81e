/*
 * Serializable callback reporting a tapped corporate group by its int id.
 */
package com.obledor.android.ebankitdemo.Private.products.corporate;

import java.io.Serializable;

public interface CorporateGroupIdAdapterInterface extends Serializable {
    void onCorporateGroupClick(int groupId);
}
