/*
 * Turns the result of a list-products request into calls on the listener of a
 * ProductListProductsModel. A success with a body is passed on as the whole Retrofit response. An
 * empty body, or a failure without an error object, is reported with a generic error whose text
 * comes from the app's string resources. When an error object is present, its own message is sent
 * in place of the tag.
 */
package app.presenter.tasks;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;

import retrofit2.Call;
import retrofit2.Response;

public class ProductListProductsCallback implements BaseModel.BaseModelInterface<ResponseProductListProducts> {
    public final ProductListProductsModel model;

    public ProductListProductsCallback(ProductListProductsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductListProducts> call, Response<ResponseProductListProducts> response) {

        // The body is checked but not unwrapped; the listener gets the Response, whose body() is
        // non-null on this path.
        if (response.body() != null) {
            model.listener.onProductListProductsSuccess(response);
        } else {
            // Generic error: code ERROR_CODE_GENERIC, server-error string as message, other fields
            // null and flag false.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.listener.onProductListProductsFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {

        if (errorObj != null) {
            model.listener.onProductListProductsFailed(errorObj.getMessage(), errorObj);
        } else {
            // Same generic error as for an empty body, so the listener never receives a null error
            // object.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.listener.onProductListProductsFailed(error.getMessage(), error);
        }
    }
}
