/*
 * Declares the two outcomes of loading contacts, a ResponseContentGroup or a message with an
 * ErrorObj, alongside the loading calls inherited through BaseView.
 */
package com.obledor.android.core.features.views.contacts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

public interface ContactsView extends BaseView {

    void onGetContactsSuccess(ResponseContentGroup responseContentGroup);

    void onGetContactsFailed(String errorMessage, ErrorObj errorObj);
}
