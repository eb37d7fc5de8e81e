/*
 * Holds the listener for either the bank-list query or the single-bank query. GetBanksCallback and
 * GetBankCallback forward results to these public fields. Each constructor sets one field and
 * leaves the other null, so a model must be paired with the callback that matches the constructor
 * used.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;

import retrofit2.Response;

public class BanksModel extends BaseModel {
    public GetBanksListener getBanksListener;

    public GetBankListener getBankListener;

    /**
     * Java picks the constructor by the argument's static type, so an object that implements both
     * listener interfaces needs a cast to choose one.
     */
    public BanksModel(GetBankListener getBankListener) {
        this.getBankListener = getBankListener;
    }
    public BanksModel(GetBanksListener getBanksListener) {
        this.getBanksListener = getBanksListener;
    }

    public interface GetBanksListener {
        void onGetBanksFailed(String message, ErrorObj errorObj);

        void onGetBanksSuccess(Response<ResponseGetBanks> response);
    }

    public interface GetBankListener {
        void onGetBankFailed(String message, ErrorObj errorObj);

        void onGetBankSuccess(Response<ResponseGetBank> response);
    }



}
