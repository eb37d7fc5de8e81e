/*
 * Uploads and deletes product documents over the network and reports each outcome to a
 * ProductDocumentView through the Moxy view state. setDocument and deleteDocument validate their
 * input, record its component tag in a shared field, and show loading unless tasks for that tag
 * are pending. Each then hands a Retrofit call and a callback to a new ProductDocumentModel. The
 * model answers through the listener methods, which hide loading under the same pending-task check
 * and forward either the error or the confirmation's operation result. Invalid input never reaches
 * the network, because the view gets an InvalidInputErrorCode failure at once.
 */
package com.obledor.android.core.features.presenters.productSubscription;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.productSubscription.ProductDocumentView;
import com.obledor.android.core.model.input.productSubscription.DeleteProductDocumentInput;
import com.obledor.android.core.model.input.productSubscription.ProductDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.accountOpening.RequestDeleteProductDocument;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

import java.util.HashMap;

import app.presenter.tasks.ProductDeleteDocumentCallback;
import app.presenter.tasks.ProductDocumentCallback;
import app.presenter.tasks.ProductDocumentModel;

import retrofit2.Call;

/**
 * Document Presenter uses {@link ProductDocumentModel} to set an Document.
 * Uses {@link ProductDocumentView} to communicate with View.
 * <p>
 */

public class ProductDocumentPresenter<T extends ProductDocumentView> extends BasePresenter<T> implements ProductDocumentModel.ProductDocumentListener, ProductDocumentModel.ProductDeleteDocumentListener {

    /**
     * Holds the tag of the latest request from either public method, and all four listener methods
     * read it. With overlapping requests they check whichever tag came last. It is not validated,
     * so it holds whatever the input supplied.
     */
    private Integer componentTag;

    public void setDocument(ProductDocumentInput input) {
        // All five fields must be non-null. Extended properties, component tag and extra headers
        // are not checked and pass through as given.
        if (input == null ||
                input.getDocumentData() == null ||
                input.getFilename() == null ||
                input.getContentType() == null ||
                input.getId() == null ||
                input.getInstanceId() == null) {
            // The message is read from an app string resource through the application context, so
            // this path needs a CoreApplicationClass instance.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onProductDocumentFailed(errorObj.getMessage(), errorObj);
            // Returning here leaves componentTag and the loading state untouched, so a rejected
            // call keeps the previous request's tag.
            return;
        }

        this.componentTag = input.getComponentTag();
        // This presenter implements both listener interfaces, and the cast hands the model the
        // upload listener.
        ProductDocumentModel model = new ProductDocumentModel((ProductDocumentModel.ProductDocumentListener) this);
        // Loading is shown here when no other task with this tag is pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The constructor takes its arguments in a different order from the null checks above:
        // extended properties, data, instance id, id, content type, filename.
        RequestProductDocument requestProductDocument = new RequestProductDocument(input.getExtendedProperties(),
                input.getDocumentData(), input.getInstanceId(),
                input.getId(), input.getContentType(), input.getFilename());

        // No base map is given, so the headers come from the input's custom extra headers alone.
        HashMap<String, String> headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService networkService = NetworkService.getInstance();
        // Retrofit only creates the call here and does not send it; the call goes to executeTask
        // below together with the callback.
        Call<ResponseProductDocument> callback = networkService.create(headers, false).setProductDocument(requestProductDocument);
        // The callback wraps the model, which holds this presenter as its listener, so results
        // come back to the methods below.
        ProductDocumentCallback productDocumentCallback = new ProductDocumentCallback(model);
        model.executeTask(input.getComponentTag(), callback, productDocumentCallback);

    }

    @Override
    public void onProductDocumentFailed(String message, ErrorObj errorObj) {
        // Loading is hidden only when no task with the tag is still pending. Another in-flight
        // request on the same tag therefore keeps the indicator up.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onProductDocumentFailed(message, errorObj);
    }

    /**
     * The view receives only the operation result from the confirmation; loading is hidden as on
     * failure.
     */
    @Override
    public void onProductDocumentSuccess(ResponseProductDocument result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onProductDocumentSuccess(new ProductDocumentOutput(result.getConfirmation().getOperationResult()));
    }

    /**
     * Works like setDocument, but for removal. It needs only the document id and the instance id,
     * and it reports through the view's delete-specific methods.
     */
    public void deleteDocument(DeleteProductDocumentInput input) {
        //region validations
        if (input == null ||
                input.getDocumentId() == null ||
                input.getInstanceId() == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteProductDocumentFailed(errorObj.getMessage(), errorObj);
            // As with upload, rejected input leaves the stored tag and the loading state as they
            // were.
            return;
        }
        //endregion

        this.componentTag = input.getComponentTag();
        // The cast hands the model this presenter as its delete listener rather than its upload
        // listener.
        ProductDocumentModel model = new ProductDocumentModel((ProductDocumentModel.ProductDeleteDocumentListener) this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // The request takes extended properties, instance id and document id, in that order.
        RequestDeleteProductDocument requestDeleteProductDocument = new RequestDeleteProductDocument(input.getExtendedProperties(),
                input.getInstanceId(), input.getDocumentId());

        HashMap<String, String> headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        NetworkService networkService = NetworkService.getInstance();
        // The delete endpoint returns the same ResponseProductDocument type as upload, so its
        // success path also builds a ProductDocumentOutput.
        Call<ResponseProductDocument> callback = networkService.create(headers, false).deleteProductDocument(requestDeleteProductDocument);
        ProductDeleteDocumentCallback productDeleteDocumentCallback = new ProductDeleteDocumentCallback(model);
        model.executeTask(input.getComponentTag(), callback, productDeleteDocumentCallback);
    }

    @Override
    public void onProductDeleteDocumentFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The listener method is named onProductDeleteDocumentFailed, while the view method it
        // calls is onDeleteProductDocumentFailed.
        getViewState().onDeleteProductDocumentFailed(message, errorObj);
    }

    @Override
    public void onProductDeleteDocumentSuccess(ResponseProductDocument result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // The output has the same shape as on upload success: only the confirmation's operation
        // result reaches the view.
        getViewState().onDeleteProductDocumentSuccess(new ProductDocumentOutput(result.getConfirmation().getOperationResult()));
    }
}
