/*
 * Declares the success and failure callbacks a screen receives after requesting a single content
 * item, on top of what it gets through BaseView.
 */
package com.obledor.android.core.features.views.contents;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;

public interface ContentView extends BaseView {
    void onGetContentSuccess(ResponseContent response);

    void onGetContentFailed(String errorTitle, ErrorObj error);
}
