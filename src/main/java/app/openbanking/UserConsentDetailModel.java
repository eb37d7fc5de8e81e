/*
 * Holds the single listener that receives the result of fetching a user's consent detail list.
 * GetUserConsentDetailListCallback reads this field and forwards failures and successes to it. The
 * only constructor sets the field, so it is non-null whenever a non-null argument was passed.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;

import retrofit2.Response;

public class UserConsentDetailModel extends BaseModel {

    public GetUserConsentDetailListListener userConsentDetailListListener;


    public UserConsentDetailModel(GetUserConsentDetailListListener userConsentDetailListListener) {
        this.userConsentDetailListListener = userConsentDetailListListener;
    }

    public interface GetUserConsentDetailListListener {
        void onGetUserConsentDetailListFailed(String message, ErrorObj errorObj);

        void onGetUserConsentDetailListSuccess(Response<ResponseUserConsentDetailList> response);
    }


}
