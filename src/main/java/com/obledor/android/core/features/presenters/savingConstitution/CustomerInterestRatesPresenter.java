/*
 * Fetches the customer's interest rates and reports the outcome to the Moxy view state. A request
 * checks its input and stores the input's component tag. It shows loading unless BaseModel reports
 * tasks pending for that tag, then hands the work to InterestRatesModel, which answers through
 * this presenter's listener methods. Both callbacks hide loading under the same pending-task check
 * and then forward the result or error to the view. Clearing the cache drops the stored
 * interest-rates response, so the next fetch goes past it.
 */
package com.obledor.android.core.features.presenters.savingConstitution;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.savingConstitution.CustomerInterestRatesView;
import com.obledor.android.core.model.input.savingConstitution.InterestRatesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;

import moxy.InjectViewState;
import retrofit2.Response;

import savings.InterestRatesModel;

@InjectViewState
public class CustomerInterestRatesPresenter<T extends CustomerInterestRatesView> extends BasePresenter<T> implements InterestRatesModel.InterestRatesListener {

    private static final String TAG = CustomerInterestRatesPresenter.class.getSimpleName();

    /**
     * Tag of the most recent request; both callbacks run their pending-task check against it, and
     * each new call replaces it.
     */
    private Integer componentTag;


    public void cleanCacheCustomerInterestRates(){
        NetworkService.cleanResponseFromCache("private/customer/interestRates");
    }

    public void getInterestRates(InterestRatesInput input){
        // Null input fails at once with the invalid-input error code and a localized message,
        // before any tag is stored or loading is shown.
        if(input == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInterestRatesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        InterestRatesModel model = new InterestRatesModel(this);


        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().showLoading();
        }

        model.getInterestRates(true, null, input);

    }


    @Override
    public void onGetInterestRatesFailed(String message, ErrorObj error) {

        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        getViewState().onGetInterestRatesFailed(message,error);

    }

    @Override
    public void onGetInterestRatesSuccess(Response<ResponseCustomerInterestRates> data) {

        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // A null response reaches the view as null; otherwise the raw body is passed on, which
        // Retrofit leaves null for unsuccessful responses.
        if(data!=null){
            getViewState().onGetInterestRatesSuccess(data.body());
        }else{
            getViewState().onGetInterestRatesSuccess(null);
        }

    }

}
