/*
 * Fetches the customer's products from the network and reports the result to a ProductsListener.
 * getProducts builds a request from the input's extended properties and product types, merges
 * headers, and creates a service with or without the token header. It then runs the call under the
 * input's component tag.
 */
package app.products;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerProductsModel extends BaseModel {

	public ProductsListener listener;
	/**
	 * Reassigned on each getProducts call, so it holds the callback of the latest request. Earlier
	 * calls keep the instance that was passed to executeTask.
	 */
	public BaseModel.BaseModelInterface<ResponseCustomerProducts> callbackGetProducts;

	public interface ProductsListener {
		void onGetProductsSuccess(Response<ResponseCustomerProducts> response);

		void onGetProductsFailed(String message,
								 ErrorObj error);
	}

	public CustomerProductsModel(ProductsListener listener) {
		this.listener = listener;
	}

	public void getProducts(boolean addTokenHeader, HashMap<String, String> staticExtraHeaders, ProductsInput input) {
		callbackGetProducts = new BaseModel.BaseModelInterface<ResponseCustomerProducts>() {
			@Override
			public void onTaskSuccess(Call<ResponseCustomerProducts> callInterface, Response<ResponseCustomerProducts> result) {
				// There is no null check here, unlike PrideNixModel. A null listener throws
				// NullPointerException when the result arrives.
				listener.onGetProductsSuccess(result);
			}

			@Override
			public void onTaskFailed(String message, ErrorObj errorObj) {
				listener.onGetProductsFailed(message, errorObj);
			}
		};

		// Only extended properties and product types are sent. Any other field of ProductsInput
		// affects only headers or the component tag.
		RequestCustomerProducts request = new RequestCustomerProducts(input.getExtendedProperties(), input.getProductsTypes());
		// The static extra headers are merged with the input's custom headers
		HashMap<String, String> newExtraHeaders = mergeMaps(staticExtraHeaders, input.getCustomExtraHeaders());
		// A service is created per call, so each request gets the merged headers and token choice
		// of that call.
		Call<ResponseCustomerProducts> call = NetworkService.getInstance().create(newExtraHeaders, addTokenHeader).getCustomerProducts(request);
		executeTask(input.getComponentTag(), call, callbackGetProducts);
	}
}
