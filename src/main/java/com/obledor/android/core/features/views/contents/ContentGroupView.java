/*
 * Declares the two outcome callbacks a screen receives after a content group request, on top of
 * the loading methods it gets through BaseView.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;

public interface ContentGroupView extends BaseView {
    void onGetContentGroupSuccess(ResponseContentGroup response);

    void onGetContentGroupFailed(String errorTitle, ErrorObj error);
}
