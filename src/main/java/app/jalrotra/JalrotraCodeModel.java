/*
 * Sends the request that sets a new login alias and reports its outcome, and also holds the
 * listener for alias-list results. Each constructor fills one listener field. The
 * ChangeCodeListener constructor serves changeJalrotraCode, whose anonymous callback forwards to
 * changeCodeListener. The AliasListener constructor serves AliasFetchListener, which reads
 * aliasListener.
 */
package app.jalrotra;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.changeJalrotraCode.ChangeJalrotraCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeJalrotraCode.RequestChangeJalrotraCode;
import com.obledor.android.core.model.network.response.changeJalrotraCode.ResponseAllUserAlias;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class JalrotraCodeModel extends BaseModel {

    /**
     * Told the outcome of changeJalrotraCode; on failure it receives the message and error object
     * that the base model reports.
     */
    public interface ChangeCodeListener {

        void onChangeJalrotraCodeSuccess(Response<ResponseGeneric> response);

        void onChangeJalrotraCodeFailed(String message, ErrorObj error);
    }

    /**
     * Only the ChangeCodeListener constructor sets this; changeJalrotraCode calls it from both
     * callbacks, so it must be non-null before a request is sent.
     */
    public ChangeCodeListener changeCodeListener;
    /**
     * Set only by the AliasListener constructor and read by AliasFetchListener.
     */
    public AliasListener aliasListener;

    public JalrotraCodeModel(ChangeCodeListener changeCodeListener) {
        this.changeCodeListener = changeCodeListener;
    }

    /**
     * Receives alias-list results forwarded by AliasFetchListener.
     */
    public interface AliasListener {

        void onGetAllUserAliasSuccess(Response<ResponseAllUserAlias> response);

        void onGetAllUserAliasFailed(String message, ErrorObj error);
    }

    /**
     * Leaves changeCodeListener null; pair this instance with AliasFetchListener, not with
     * changeJalrotraCode.
     */
    public JalrotraCodeModel(AliasListener aliasListener) {
        this.aliasListener = aliasListener;
    }

    /**
     * Builds the body from the input's extended properties and new alias value, merges the cached
     * headers with the input's extra headers, and sends it through the service's newLoginAlias
     * call under the input's component tag.
     */
    public void changeJalrotraCode(boolean bypassCache, HashMap<String, String> cachedHeaders, ChangeJalrotraCodeInput changeJalrotraCodeInput) {

        BaseModelInterface<ResponseGeneric> baseInterface = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskFailed(String message, ErrorObj err) {
                changeCodeListener.onChangeJalrotraCodeFailed(message, err);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                changeCodeListener.onChangeJalrotraCodeSuccess(response);
            }
        };

        RequestChangeJalrotraCode reqChangeJalrotraCode = new RequestChangeJalrotraCode(changeJalrotraCodeInput.getExtendedProperties(),
                changeJalrotraCodeInput.getNewAliasValue());
        HashMap<String, String> headers = mergeMaps(cachedHeaders, changeJalrotraCodeInput.getCustomExtraHeaders());

        Call<ResponseGeneric> call;

        call = NetworkService.getInstance().create(headers, bypassCache).newLoginAlias(reqChangeJalrotraCode);

        executeTask(changeJalrotraCodeInput.getComponentTag(), call, baseInterface);
    }
}
