package com.obledor.android.core.features.presenters.loanProducts;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loanProducts.LoanProductsView;
import com.obledor.android.core.model.input.contents.ContentGroupInput;
import com.obledor.android.core.model.input.loanProducts.LoanProductInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.request.loans.loanProducts.RequestLoanProducts;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.loanproducts.LoanProductsCallback;
import app.loanproducts.LoanProductsModel;
import app.loanproducts.LoanProductsModel.LoanProductsListener;
import contents.ContentModel;

/**
 * Loan Products Presenter
 * Presenter that handles loan products business layer.
 *
 * @param <T> extends {@link LoanProductsView}
 */
public class LoanProductsPresenter<T extends LoanProductsView> extends BasePresenter<T> implements LoanProductsListener, ContentModel.ContentGroupListener {

	private static final String TAG = LoanProductsPresenter.class.getSimpleName();
	private LoanProductsModel loanProductsModel;
	private Integer componentTag;
	private ContentModel contentModel;
	private List<LoanProduct> loanProductList;
	/**
	 * Filled from each product list response and keyed by product id; entries are never removed,
	 * so products from an earlier load stay in the map.
	 */
	private HashMap<String, LoanProduct> loanProductsHashMap = new HashMap<>();

	/**
	 * Get loan product list
	 * <p>
	 * Present loading state
	 * Create model if needed
	 * Creates {@link RequestLoanProducts} from {@link LoanProductInput} input
	 * Create call using {@link NetworkService}
	 * Execute call on the model
	 *
	 * @param loanProductInput extends {@link LoanProductInput}
	 *                         <p>
	 *                         extended properties, loan type id and currency for {@link RequestLoanProducts}
	 *                         <p>
	 *                         Presenter tag
	 *                         componentTag to identify which screen presenter belongs
	 */
	public void getLoanProductList(LoanProductInput loanProductInput) {
		// A null input is reported through the failure callback with error code "5" and no request
		// is sent.
		if (loanProductInput == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onGetLoanProductListFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}

		// Stored in a field because the callbacks use it to decide when loading can be hidden; a
		// later request replaces it.
		componentTag = loanProductInput.getComponentTag();

		if (loanProductsModel == null) {
			loanProductsModel = new LoanProductsModel(this);
		}
		//Set loading screen
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().showLoading();
		}

		LoanProductsModel model = this.loanProductsModel;
		model.loanProductsCallback = new LoanProductsCallback(model);
		RequestLoanProducts requestLoanProducts = new RequestLoanProducts(loanProductInput.getExtendedProperties(), loanProductInput.getLoanTypeId(), loanProductInput.getCurrency());
		HashMap headers = model.mergeMaps(null, loanProductInput.getCustomExtraHeaders());
		Call<ResponseLoanProducts> call = NetworkService.getInstance().create(headers, true).getLoanProductList(requestLoanProducts);
		// The tag is unboxed here, so a null component tag throws.
		model.executeTask(loanProductInput.getComponentTag().intValue(), call, model.loanProductsCallback);

	}

	/**
	 * Runs only after a product list arrives, so the content can be merged into the loaded
	 * products.
	 */
	private void getContentForLoanProducts() {
		if (contentModel == null) {
			contentModel = new ContentModel(this);
		}

		//Set loading screen
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().showLoading();
		}

		// Asks for the "LOANS" content group under the same componentTag as the product request,
		// so both calls count as pending tasks of one screen.
		ContentGroupInput contentInput = new ContentGroupInput(componentTag, null, null, "LOANS", "", null, "");

		contentModel.fetchContentGroup(true, null, contentInput);
	}


	public void cleanCacheContentGroup() {
		NetworkService.cleanResponseFromCache("public/contentByGroup");
	}

	/**
	 * Erase cached data for this call from getloansproductlist
	 */
	public void cleanCacheLoanProductList() {
		NetworkService.cleanResponseFromCache("private/loans/getloansproductlist");
	}

	/*Callback interface implementation*/

	@Override
	public void onGetContentGroupFailed(String errorMessage, ErrorObj errorObj) {
		//If no more tasks with same TAG are pending, hide loading
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		getViewState().onGetLoanProductListSuccess(loanProductList);

	}

	@Override
	public void onGetContentGroupSuccess(Response<ResponseContentGroup> response) {
		//If no more tasks with same TAG are pending, hide loading
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		// Content entries whose id matches a loaded product id copy their link, text, HTML, title,
		// description and image onto that product; other entries are ignored.
		for (ResponseContent.ResponseContentResult content : response.body().getResult().getContent()) {
			String contentId = content.getContentId();
			// The map holds the same objects as loanProductList, so the updates also show up in
			// the list passed to the view.
			if (loanProductsHashMap.containsKey(contentId)) {
				loanProductsHashMap.get(contentId).setLink(content.getLink());
				loanProductsHashMap.get(contentId).setValueAsHtml(content.getValueAsHtml());
				loanProductsHashMap.get(contentId).setValueAsText(content.getValueAsText());
				loanProductsHashMap.get(contentId).setTitle(content.getTitle());
				loanProductsHashMap.get(contentId).setDescription(content.getDescription());
				loanProductsHashMap.get(contentId).setContentImage(content.getContentImage());
			}
		}

		// The view gets the product list after the content merge; the content failure path
		// delivers the list without content.
		getViewState().onGetLoanProductListSuccess(loanProductList);
	}

	@Override
	public void onGetLoanProductListFailed(String errorMessage, ErrorObj errorObj) {
		//If no more tasks with same TAG are pending, hide loading
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		getViewState().onGetLoanProductListFailed(errorMessage, errorObj);
	}

	@Override
	public void onGetLoanProductListSuccess(Response<ResponseLoanProducts> response) {
		//If no more tasks with same TAG are pending, hide loading
		if (!BaseModel.existPendingTasks(componentTag)) {
			getViewState().hideLoading();
		}

		// A null response gives an empty success; a non-null response is assumed to have a body
		// and result.
		if (response != null && response.body().getResult().getLoanProductList() != null) {

			loanProductList = response.body().getResult().getLoanProductList();

			// With duplicate product ids, the later product replaces the earlier one in the map.
			for (LoanProduct loanProduct : response.body().getResult().getLoanProductList()) {
				loanProductsHashMap.put(loanProduct.getProductId(), loanProduct);
			}

			// The product list is not reported here; the content group fetch runs next and its
			// success callback delivers the list.
			getContentForLoanProducts();
		} else {
			getViewState().onGetLoanProductListSuccess(null);
		}

	}
}
