/*
 * Holds the listeners to which the corporate groups and operations creators callbacks deliver
 * results; it declares no request method of its own. Each constructor fills exactly one of the two
 * listener fields and leaves the other null, so one instance serves a single result type.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;

import retrofit2.Response;

public class CorporateGroupsModel extends BaseModel {

    /**
     * Read by CorporateGroupsCallback; null when the model is built with an
     * OperationsCreatorsListener.
     */
    public CorporateGroupsListener corporateGroupsListener;
    /**
     * Read by OperationsCreatorsCallback; null when the model is built with a
     * CorporateGroupsListener.
     */
    public OperationsCreatorsListener operationsCreatorsListener;

    public CorporateGroupsModel(CorporateGroupsListener corporateGroupsListener) {
        this.corporateGroupsListener = corporateGroupsListener;
    }

    public CorporateGroupsModel(OperationsCreatorsListener operationsCreatorsListener) {
        this.operationsCreatorsListener = operationsCreatorsListener;
    }

    public interface CorporateGroupsListener {
        void onGetCorporateGroupsListenerFailed(String tag, ErrorObj error);

        void onGetCorporateGroupsListenerSuccess(Response<ResponseCorporateGroups> response);

    }

    public interface OperationsCreatorsListener {
        void onGetOperationsCreatorsFailed(String tag, ErrorObj error);

        void onGetOperationsCreatorsSuccess(Response<ResponseOperationsCreators> response);

    }

}
