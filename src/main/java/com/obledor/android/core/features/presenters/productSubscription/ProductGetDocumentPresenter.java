/*
 * Downloads one product document and hands it to a ProductGetDocumentView. getDocument requires a
 * document id and an instance id, stores the component tag, shows loading unless tasks for that
 * tag are pending, and gives a Retrofit call plus callback to a ProductGetDocumentModel. The model
 * answers through the two listener methods, which hide loading under the same check. On success
 * the Retrofit response body is wrapped in a ProductGetDocumentOutput for the view.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductGetDocumentView;
import com.obledor.android.core.model.input.onBoarding.GetDocumentsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;

import java.util.HashMap;

import app.presenter.tasks.ProductGetDocumentCallback;
import app.presenter.tasks.ProductGetDocumentModel;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Product Get Document Presenter uses {@link ProductGetDocumentModel} to get a Document.
 * Uses {@link ProductGetDocumentView} to communicate with the View.
 *
 */

public class ProductGetDocumentPresenter<T extends ProductGetDocumentView> extends BasePresenter<T> implements ProductGetDocumentModel.ProductGetDocumentListener {

    /**
     * Holds the tag of the latest getDocument call. Both listener methods check pending tasks
     * against it.
     */
    private Integer componentTag;

    /**
     * Both ids are required because together they form the request. Headers, extended properties
     * and the tag are not checked.
     */
    public void getDocument(GetDocumentsInput input) {
        //region validations
        if (input == null ||
                input.getDocumentId() == null ||
                input.getInstanceId() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductGetDocumentFailed(errorObj.getMessage(), errorObj);
            // Returning here leaves componentTag and the loading state as they were.
            return;
        }
        //endregion

        this.componentTag = input.getComponentTag();
        ProductGetDocumentModel model = new ProductGetDocumentModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // No base map is given, so the headers come from the input's custom extra headers alone.
        HashMap<String, String> headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService networkService = NetworkService.getInstance();
        // The instance id goes first and the document id second in the request call.
        Call<ResponseProductGetDocument> callback = networkService.create(headers, false).getProductDocument(input.getInstanceId(), input.getDocumentId());
        ProductGetDocumentCallback productGetDocumentCallback = new ProductGetDocumentCallback(model);
        // The callback wraps the model, which holds this presenter as its listener, so results
        // come back to the methods below.
        model.executeTask(input.getComponentTag(), callback, productGetDocumentCallback);
    }


    /**
     * Failure hides loading when no task with this tag is pending, then forwards the error.
     */
    @Override
    public void onProductGetDocumentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onProductGetDocumentFailed(message, errorObj);
    }

    /**
     * Unlike the other presenters in this package, this listener receives the whole Retrofit
     * Response rather than a parsed body.
     */
    @Override
    public void onProductGetDocumentSuccess(Response<ResponseProductGetDocument> result) {
        // On success this hides loading, under the same pending-task check.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // Retrofit's body() holds the deserialized body only for a successful HTTP status, and
        // that body is what gets wrapped.
        getViewState().onProductGetDocumentSuccess(new ProductGetDocumentOutput(result.body()));
    }
}
