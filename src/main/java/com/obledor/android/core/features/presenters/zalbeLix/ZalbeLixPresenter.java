/*
 * Fetches digital document types, fetches a paged, date-ranged list of documents for the session
 * customer, and requests a print of one document, each as a Retrofit call run by ZalbeLixModel.
 * Each public request method checks its input, records the tag and builds a new model with this
 * presenter as every listener. It then may show loading and starts the call. The model's callback
 * later invokes the matching listener method, which may hide loading and passes the response body
 * to the view. Every request overwrites componentTag and zalbeLixModel, so the listeners test
 * pending tasks against the latest tag. Two further methods clear cached responses stored under
 * fixed paths.
 */
package com.obledor.android.core.features.presenters.zalbeLix;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.zalbeLix.ZalbeLixView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.zalbeLix.ZalbeLixInput;
import com.obledor.android.core.model.input.zalbeLix.PrintDigitalDocumentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.zalbeLix.RequestZalbeLix;
import com.obledor.android.core.model.network.request.zalbeLix.RequestDocumentPrint;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseZalbeLix;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDocumentPrint;

import zalbelix.DigitalDocumentTypesCallback;
import zalbelix.ZalbeLixCallback;
import zalbelix.ZalbeLixModel;
import zalbelix.DocumentPrintCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter for listing digital document types, listing documents and printing one. It implements
 * all three model listeners, so a single ZalbeLixModel reports every result back to this
 * instance.
 */
public class ZalbeLixPresenter<T extends ZalbeLixView> extends BasePresenter<T> implements ZalbeLixModel.ZalbeLixListener
        , ZalbeLixModel.DocumentTypesListener
        , ZalbeLixModel.DocumentPrintListener{


    private static final String TAG = "ZalbeLixPresenter";

    /**
     * Rebuilt on every request; each callback is constructed around the model made in that same
     * request.
     */
    private ZalbeLixModel zalbeLixModel;
    /**
     * Tag of the last request started, read by all six listener methods. A request on another tag
     * started in the meantime changes which tag they check.
     */
    private Integer componentTag;

    public ZalbeLixPresenter() {
        super();
    }

    public void getDigitalDocumentTypes(BaseInput input) {

        // A null input stops here. The view receives onDigitalDocumentTypesFailed with the
        // localized invalid-input text, also wrapped in an ErrorObj carrying
        // InvalidInputErrorCode. No loader is shown and no network call is made.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources()
                            .getString(R.string.error_invalid_presenter_input), null, false);

            this.getViewState().onDigitalDocumentTypesFailed(CoreApplicationClass
                    .getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);

            return;
        }

        componentTag = input.getComponentTag();
        zalbeLixModel = new ZalbeLixModel(this, this, this);

        // showLoading runs only when existPendingTasks is false for the tag, checked before
        // executeTask registers the new call. A request issued while existPendingTasks(tag) is
        // true leaves the loader state alone.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().showLoading();

        DigitalDocumentTypesCallback callback = new DigitalDocumentTypesCallback(zalbeLixModel);
        // The types list takes no parameters, so the request holds only the extended properties.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap<String, String> extraHeaders = zalbeLixModel.mergeMaps(null, input.getCustomExtraHeaders());
        // This client is created with true, as for printDocument, whereas getZalbeLix passes
        // false.
        Call<ResponseDigitalDocumentTypes> callService = NetworkService.getInstance().create(extraHeaders, true).getDigitalDocumentTypes(request);
        // Registered under the input's tag, which was just copied into componentTag.
        zalbeLixModel.executeTask(input.getComponentTag(), callService, callback);
    }

    public void getZalbeLix(ZalbeLixInput input){
        // Same null guard, reported through onGetZalbeLixFailed.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources()
                            .getString(R.string.error_invalid_presenter_input), null, false);

            this.getViewState().onGetZalbeLixFailed(CoreApplicationClass
                    .getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);

            return;
        }

        componentTag = input.getComponentTag();
        zalbeLixModel = new ZalbeLixModel(this, this, this);

        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().showLoading();

        ZalbeLixCallback callback = new ZalbeLixCallback(zalbeLixModel);
        // The customer id comes from the session singleton at call time, not from the input. The
        // type, date range, page index and page size come from the input unchanged.
        RequestZalbeLix request = new RequestZalbeLix(input.getExtendedProperties(), input.getType(), SessionInformation.getSingleton().getCustomerId(), input.getDateFrom(), input.getDateTo(), input.getPageIndex(), input.getPageSize());
        HashMap<String, String> extraHeaders = zalbeLixModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseZalbeLix> callService = NetworkService.getInstance().create(extraHeaders, false).getZalbeLix(request);
        // The call is tracked under the input's tag, the same value stored in componentTag above.
        zalbeLixModel.executeTask(input.getComponentTag(), callService, callback);
    }

    public void printDigitalDocument(PrintDigitalDocumentInput input){
        // Same null guard, reported through onPrintDigitalDocumentFailed.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources()
                            .getString(R.string.error_invalid_presenter_input), null, false);

            this.getViewState().onPrintDigitalDocumentFailed(CoreApplicationClass
                    .getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);

            return;
        }

        componentTag = input.getComponentTag();
        zalbeLixModel = new ZalbeLixModel(this, this, this);

        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().showLoading();

        DocumentPrintCallback callback = new DocumentPrintCallback(zalbeLixModel);
        // The document is identified by the input's name, date and type, plus the session customer
        // id.
        RequestDocumentPrint request = new RequestDocumentPrint(input.getExtendedProperties(), input.getDigitalDocumentName(), input.getDigitalDocumentDate(), input.getDigitalDocumentType(), SessionInformation.getSingleton().getCustomerId());
        HashMap<String, String> extraHeaders = zalbeLixModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseDocumentPrint> callService = NetworkService.getInstance().create(extraHeaders, true).printDocument(request);
        // Runs through the new model, so the result arrives in onPrintDigitalDocumentSuccess or
        // onPrintDigitalDocumentFailed below.
        zalbeLixModel.executeTask(input.getComponentTag(), callService, callback);
    }

    /**
     * Asks NetworkService to drop the cached response kept under the document-types path string.
     */
    public void cleanCacheDigitalDocumentTypes() {
        NetworkService.cleanResponseFromCache("private/documents/getDigitalDocumentTypes");
    }

    /**
     * Does the same for the response kept under the document-print path string.
     */
    public void cleanCacheDocumentPrint() {
        NetworkService.cleanResponseFromCache("private/documents/documentPrint");
    }


    @Override
    public void onDigitalDocumentTypesFailed(String message, ErrorObj errorObj) {
        // hideLoading runs only when existPendingTasks is false for the latest componentTag; the
        // failure reaches the view regardless.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        this.getViewState().onDigitalDocumentTypesFailed(message, errorObj);
    }

    @Override
    public void onDigitalDocumentTypesSuccess(Response<ResponseDigitalDocumentTypes> response) {
        // Same loading check as the failure path, so a success and a failure on the same tag treat
        // the loader alike.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        // A null Response becomes a null argument. Otherwise the view gets body(), which Retrofit
        // sets to null when the HTTP status is not successful.
        if (response != null)
            this.getViewState().onDigitalDocumentTypesSuccess(response.body());
        else
            this.getViewState().onDigitalDocumentTypesSuccess(null);
    }

    @Override
    public void onGetZalbeLixFailed(String message, ErrorObj errorObj) {
        // Same loading check, then the document-list failure is forwarded unchanged.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        this.getViewState().onGetZalbeLixFailed(message, errorObj);
    }

    @Override
    public void onGetZalbeLixSuccess(Response<ResponseZalbeLix> response) {
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        // As with the types result, the view may receive null either from a missing Response or
        // from an unsuccessful one.
        if (response != null)
            this.getViewState().onGetZalbeLixSuccess(response.body());
        else
            this.getViewState().onGetZalbeLixSuccess(null);
    }

    @Override
    public void onPrintDigitalDocumentFailed(String message, ErrorObj errorObj) {
        // Same loading check, then the print failure is forwarded unchanged.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        this.getViewState().onPrintDigitalDocumentFailed(message, errorObj);
    }

    @Override
    public void onPrintDigitalDocumentSuccess(Response<ResponseDocumentPrint> response) {
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        // Null handling matches the other two success listeners: a missing Response or an
        // unsuccessful body reaches the view as null.
        if (response != null)
            this.getViewState().onPrintDigitalDocumentSuccess(response.body());
        else
            this.getViewState().onPrintDigitalDocumentSuccess(null);
    }
}
