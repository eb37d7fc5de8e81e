/*
 * Declares the callbacks the operations filter screen receives: success and failure for loading
 * corporate groups and for loading operation creators, each failure carrying a message and an
 * ErrorObj; loading display comes from BaseView.
 */
package com.obledor.android.core.features.views.operation;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.operations.GetCorporateGroupsOutput;
import com.obledor.android.core.model.output.operations.GetOperationsCreatorsOutput;

public interface OperationsFilterView extends BaseView {
    void onGetCorporateGroupsSuccess(GetCorporateGroupsOutput getCorporateGroups);

    void onGetCorporateGroupsFailed(String message, ErrorObj errorObj);

    void onGetOperationsCreatorsSuccess(GetOperationsCreatorsOutput res);

    void onGetOperationsCreatorsFailed(String message, ErrorObj errorObj);
}
