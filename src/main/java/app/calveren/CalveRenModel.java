/*
 * Holds the listener that receives the outcome of a get or insert request on CalveRen data. The
 * model extends BaseModel and is handed to GetCalveRenCallback or InsertCalveRenCallback, which
 * each read the matching public field. Each constructor fills one listener field, so the other
 * stays null.
 */
package app.calveren;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generalSettings.ResponseCalveRen;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class CalveRenModel extends BaseModel {

    public GetCalveRenListener getCalveRenListener;
    public InsertCalveRenListener insertCalveRenListener;

    /**
     * Use with GetCalveRenCallback; insertCalveRenListener stays null here.
     */
    public CalveRenModel(GetCalveRenListener getCalveRenListener) {
        this.getCalveRenListener = getCalveRenListener;
    }

    public CalveRenModel(InsertCalveRenListener insertCalveRenListener) {
        this.insertCalveRenListener = insertCalveRenListener;
    }

    public interface GetCalveRenListener {
        void onGetCalveRenSuccess(Response<ResponseCalveRen> response);

        void onGetCalveRenFailed(String responseMessage, ErrorObj error);
    }

    public interface InsertCalveRenListener {
        void onInsertCalveRenSuccess(Response<ResponseGeneric> response);

        void onInsertCalveRenFailed(String responseMessage, ErrorObj error);
    }
}
