/*
 * Declares the view callbacks for a branches request: one receives the response, the other an
 * error message and error object.
 */
package com.obledor.android.core.features.views.branches;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

public interface BranchesView extends BaseView {

    void onBranchesSuccess(ResponseBranches response);

    void onBranchesFailed(String error, ErrorObj errorObj);

}
