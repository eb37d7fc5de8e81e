/*
 * Fetches the customer's related customers and reports the outcome to the Moxy view state. A
 * request checks its input and stores the input's component tag. It shows loading unless BaseModel
 * reports tasks pending for that tag, then hands the work to RelatedCustomersModel, which answers
 * through this presenter's listener methods. Both callbacks hide loading under the same
 * pending-task check and then forward the result or error to the view. Clearing the cache drops
 * the stored related-customers response, so the next fetch is not served from it.
 */
package com.obledor.android.core.features.presenters.relatedCustomers;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.relatedCustomers.RelatedCustomersView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

import moxy.InjectViewState;
import retrofit2.Response;

import cheques2.RelatedCustomersModel;

@InjectViewState
public class RelatedCustomersPresenter<T extends RelatedCustomersView> extends BasePresenter<T> implements RelatedCustomersModel.RelatedCustomersListener {

    private static final String TAG = RelatedCustomersPresenter.class.getSimpleName();

    /**
     * Tag of the most recent request; both callbacks run their pending-task check against it, and
     * each new call replaces it.
     */
    private Integer componentTag;


    public void cleanCacheRelatedCustomers(){
        NetworkService.cleanResponseFromCache("private/customer/relatedCustomers");
    }

    public void getRelatedCustomers(BaseInput input){

        // Null input fails at once with the invalid-input error code and a localized message,
        // before any tag is stored or loading is shown.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetRelatedCustomersFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        RelatedCustomersModel model = new RelatedCustomersModel(this);


        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        model.getRelatedCustomers(true, null, input);
    }


    @Override
    public void onGetRelatedCustomersFailed(String message, ErrorObj error) {

        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onGetRelatedCustomersFailed(message,error);

    }

    @Override
    public void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> data) {

        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // A null response reaches the view as null; otherwise the body is passed on, which
        // Retrofit also leaves null for unsuccessful responses.
        if(data!=null){
            getViewState().onGetRelatedCustomersSuccess(data.body());
        }else{
            getViewState().onGetRelatedCustomersSuccess(null);
        }

    }
}
