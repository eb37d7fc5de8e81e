/*
 * Callback for the all-user-alias request that passes both failure and success on to the alias
 * listener of a JalrotraCodeModel.
 */
package app.jalrotra;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.changeJalrotraCode.ResponseAllUserAlias;

import retrofit2.Call;
import retrofit2.Response;

public class AliasFetchListener implements BaseModel.BaseModelInterface<ResponseAllUserAlias> {

    /**
     * The model must be built with the AliasListener constructor; otherwise aliasListener is null
     * when a result arrives.
     */
    public final JalrotraCodeModel model;

    public AliasFetchListener(JalrotraCodeModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj err) {
        model.aliasListener.onGetAllUserAliasFailed(message, err);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAllUserAlias> call, Response<ResponseAllUserAlias> response) {
        model.aliasListener.onGetAllUserAliasSuccess(response);
    }
}
