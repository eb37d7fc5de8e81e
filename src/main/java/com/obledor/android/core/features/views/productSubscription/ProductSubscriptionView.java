/*
 * Declares the callbacks a presenter uses to report the result of four product subscription
 * operations (create, execute, abort and resume). Each operation reports either a success carrying
 * its output object or a failure carrying a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductAbortOutput;
import com.obledor.android.core.model.output.productSubscription.ProductCreateOutput;
import com.obledor.android.core.model.output.productSubscription.ProductExecuteOutput;

public interface ProductSubscriptionView extends BaseView {

    void onProductCreateSuccess(ProductCreateOutput response);
    void onProductCreateFailed(String errorMessage, ErrorObj errorObj);

    void onProductExecuteSuccess(ProductExecuteOutput response);
    void onProductExecuteFailed(String errorMessage, ErrorObj errorObj);

    void onProductAbortSuccess(ProductAbortOutput response);
    void onProductAbortFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Resume success carries ProductCreateOutput rather than a resume-specific type.
     */
    void onProductResumeSuccess(ProductCreateOutput response);
    void onProductResumeFailed(String errorMessage, ErrorObj errorObj);
}
