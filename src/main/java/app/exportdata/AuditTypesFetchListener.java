/*
 * Callback for an audit-types request that forwards both failure and success straight to the
 * listener held by an ExportDataModel.
 */
package app.exportdata;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;

import retrofit2.Call;
import retrofit2.Response;

public class AuditTypesFetchListener implements BaseModel.BaseModelInterface<ResponseAuditDataTypes> {

    /**
     * The model must come from the AuditTypesListener constructor; the other constructors leave
     * auditTypesListener null, and both callbacks read it.
     */
    public final ExportDataModel model;

    public AuditTypesFetchListener(ExportDataModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj err) {
        model.auditTypesListener.onGetAuditTypesFailed(message, err);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAuditDataTypes> call, Response<ResponseAuditDataTypes> response) {
        model.auditTypesListener.onGetAuditTypesSuccess(response);
    }
}
