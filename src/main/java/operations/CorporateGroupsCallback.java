/*
 * Forwards the outcome of a corporate groups task to the corporateGroupsListener of the given
 * CorporateGroupsModel, passing the tag and error or the whole Response unchanged. The field is
 * read on every callback, so the model must come from the constructor taking a
 * CorporateGroupsListener; the other constructor leaves it null.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;

import retrofit2.Call;
import retrofit2.Response;

public class CorporateGroupsCallback implements
        BaseModel.BaseModelInterface<ResponseCorporateGroups> {

    public final CorporateGroupsModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.corporateGroupsListener.onGetCorporateGroupsListenerFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCorporateGroups> call,
                              Response<ResponseCorporateGroups> response) {
        model.corporateGroupsListener.onGetCorporateGroupsListenerSuccess(response);
    }

    public CorporateGroupsCallback(CorporateGroupsModel model) {
        this.model = model;
    }

}
