/*
 * Holds the listener for alias activation results, set by the constructor, and a callback field
 * that stays null until assigned from outside. ActivateAliasCallback reads the listener from an
 * instance of this model.
 */
package app.registration;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Response;

public class ActivateAliasModel extends BaseModel {

    /**
     * Public and unset in this class; it accepts any BaseModelInterface for
     * ResponseGenericConfirmation.
     */
    public BaseModelInterface<ResponseGenericConfirmation> activateAliasCallback;
    public ActivateAliasListener activateAliasListener;

    public ActivateAliasModel(ActivateAliasListener activateAliasListener) {
        this.activateAliasListener = activateAliasListener;
    }

    public interface ActivateAliasListener {

        void onActivateAndCustomizeAliasSuccess(Response<ResponseGenericConfirmation> response);

        void onActivateAndCustomizeAliasFailed(String error, ErrorObj errorObj);

    }
}
