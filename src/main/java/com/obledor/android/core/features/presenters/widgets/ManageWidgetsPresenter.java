/*
 * Handles the widget management screen's requests and relays their results to the view. Each
 * request method rejects a null input with an invalid-input error, records the input's component
 * tag and builds a fresh WidgetsModel with this presenter in all four listener roles. It then
 * shows loading unless a task is already pending for that tag and starts the operation. The
 * callbacks hide loading under the same pending-task check and forward the outcome to the view.
 * Server and database widget lists arrive separately into static fields, and organizeWidgets runs
 * only once both have come in; these static fields are shared by every instance.
 */
package com.obledor.android.core.features.presenters.widgets;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.constants.ProductChooserConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import app.widgets.WidgetsModel;
import app.widgets.InsertWidgetCallback;

import retrofit2.Call;
import retrofit2.Response;

public class ManageWidgetsPresenter<T extends ManageWidgetsView> extends BasePresenter<T> implements WidgetsModel.WidgetsListener, WidgetsModel.InsertWidgetListener
        , WidgetsModel.DeleteWidgetListener, WidgetsModel.ModifyWidgetListener {

    private static final String TAG = "ManageWidgetsPresenter";
    /**
     * Static and shared by all instances. modifySingleWidget edits this list in place and sends
     * all of it, so it must be non-null before that call.
     */
    private static ArrayList<InputPreLoginWidgets> widgets;
    private WidgetsModel widgetsModel;
    /**
     * Latest server widgets response, stored by onGetWidgetsSuccess and read by organizeWidgets.
     */
    private static Response<ResponsePreLoginWidgets> response;
    /**
     * Set when the server list arrives. Together with the database flag below, it lets whichever
     * result comes second trigger organizeWidgets.
     */
    private static boolean getWidgetsSuccess;
    private static boolean getWidgetsFromDbSuccess;
    /**
     * Widgets read from the database; their order values override the server's for matching ids.
     */
    private static ArrayList<PreLoginWidgets> inputPreLoginWidgetsArrayList;
    /**
     * Tag of the most recent request, checked by every callback before hiding loading. A newer
     * request replaces it, so a callback from an older request checks the newer tag.
     */
    private Integer componentTag;

    /**
     * Passes the current favourites flag from ConfigData to the model's widgetsListener instead of
     * taking it from a response. A null input only yields an error to the view, with no loading
     * shown.
     */
    public void areFavouritesWidgetsEnabled(BaseInput p) {
        if (p == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = p.getComponentTag();

        widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.widgetsListener.areFavouritesWidgetsEnabled(ConfigData.isFavouritesWidgetsEnabled());
    }

    /**
     * Same flow as the favourites check, using the products flag from ConfigData.
     */
    public void areProductsWidgetsEnabled(BaseInput p) {
        if (p == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetWidgetsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = p.getComponentTag();

        widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.widgetsListener.areProductsWidgetsEnabled(ConfigData.isProductsWidgetsEnabled());
    }

    /**
     * Builds the insert call here rather than through a model method. The model gets a new
     * InsertWidgetCallback, the input's extra headers are merged into the header map, and the call
     * runs under the input's tag.
     */
    public void insertWidgets(InsertModifyDeleteSingleWidgetInput p) {
        if (p == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), null, false);
            getViewState().onInsertWidgetFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = p.getComponentTag();

        this.widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        WidgetsModel widgetsModel = this.widgetsModel;
        widgetsModel.insertWidgetCallback = new InsertWidgetCallback(widgetsModel);
        HashMap map = widgetsModel.mergeMaps(null, p.getCustomExtraHeaders());
        Call<ResponsePreLoginWidgets> call = NetworkService.getInstance().create(map, false)
                .insertPreLoginWidgets(p.getInputPreLoginWidget());
        // The tag is unboxed here, so a null component tag throws a NullPointerException.
        widgetsModel.executeTask(p.getComponentTag().intValue(), call, widgetsModel.insertWidgetCallback);
    }

    public void deleteWidgets(ModifyDeleteWidgetsInput p) {
        if (p == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteWidgetFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = p.getComponentTag();

        widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.deleteWidgets(false, null, p);
    }

    public void modifyWidgets(ModifyDeleteWidgetsInput p) {
        if (p == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), null, false);
            getViewState().onModifyWidgetFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = p.getComponentTag();

        widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        widgetsModel.modifyWidgets(false, null, p);
    }

    /**
     * Sends the whole shared widget list as a modify request after swapping in the edited widget,
     * not just the one widget.
     */
    public void modifySingleWidget(InsertModifyDeleteSingleWidgetInput p) {
        if (p == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), null, false);
            getViewState().onModifyWidgetFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = p.getComponentTag();

        widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The matching element is replaced in the list, so the list sent below holds the new
        // widget.
        for (int j = 0; j < widgets.size(); j++) {
            // Every entry with an equal id is replaced. If none matches, the list is sent
            // unchanged and the edited widget is not added.
            if (p.getInputPreLoginWidget().getId().equals(widgets.get(j).getId())) {
                widgets.set(j, p.getInputPreLoginWidget());
            }
        }

        ModifyDeleteWidgetsInput modifyDeleteWidgetsInput = new ModifyDeleteWidgetsInput(p.getComponentTag(), p.getExtendedProperties(), widgets);

        widgetsModel.modifyWidgets(false, null, modifyDeleteWidgetsInput);
    }

    /**
     * Wraps the single widget in a one-element list, so the same model delete call used by
     * deleteWidgets handles it.
     */
    public void deleteSingleWidget(InsertModifyDeleteSingleWidgetInput p) {
        if (p == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), null, false);
            getViewState().onDeleteWidgetFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(com.obledor.android.core.R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = p.getComponentTag();

        widgetsModel = new WidgetsModel(this, this, this, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ArrayList<InputPreLoginWidgets> listToDelete = new ArrayList<>();
        listToDelete.add(p.getInputPreLoginWidget());

        ModifyDeleteWidgetsInput deleteWidgetsInput = new ModifyDeleteWidgetsInput(p.getComponentTag(), p.getExtendedProperties(), listToDelete);

        widgetsModel.deleteWidgets(false, null, deleteWidgetsInput);
    }

    /**
     * Maps a product chooser tag to a type number: current account gives 1, credit card gives 2,
     * and any other id gives 0.
     */
    public int getProductType(int id) {
        if (id == ProductChooserConstants.CURRENT_ACCOUNT_TAG) {
            return 1;
        } else if (id == ProductChooserConstants.CREDIT_CARD_TAG) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Copies the server widgets, applies stored order values and sorts by order, then hides
     * loading when no task is pending for the tag.
     */
    private void organizeWidgets() {
        ArrayList<PreLoginWidgets> widgetsResponse = new ArrayList<>();
        ArrayList<PreLoginWidgets> organizedWidgets = new ArrayList<>();

        // A null at any level of the response leaves the list empty, so the merge and sort do
        // nothing and only the loading step runs.
        if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().getWidgets() != null) {
            // The cast needs the body's list to be an ArrayList at runtime, otherwise a
            // ClassCastException is thrown.
            widgetsResponse = (ArrayList<PreLoginWidgets>) response.body().getResult().getWidgets();
        }

        if (widgetsResponse.size() > 0) {
            for (PreLoginWidgets pw : widgetsResponse) {
                organizedWidgets.add(pw);
            }
        }

        // For each stored widget, every server widget with the same id takes its order. For
        // example, server A with order 1 and B with order 2, plus stored B with order 0, gives B
        // then A after the sort.
        if (inputPreLoginWidgetsArrayList != null && inputPreLoginWidgetsArrayList.size() > 0 && organizedWidgets.size() > 0) {
            for (PreLoginWidgets preLoginWidgetsHome : inputPreLoginWidgetsArrayList) {
                for (PreLoginWidgets pw : organizedWidgets) {
                    if (preLoginWidgetsHome.getId() == pw.getId()) {
                        pw.setOrder(preLoginWidgetsHome.getOrder());
                    }
                }
            }
        }

        Collections.sort(organizedWidgets, new Comparator<PreLoginWidgets>() {
            @Override
            public int compare(PreLoginWidgets o1, PreLoginWidgets o2) {
                // Sorts ascending by order; a null order on either side throws a
                // NullPointerException.
                return o1.getOrder().compareTo(o2.getOrder());
            }
        });

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
    }

    @Override
    public void areFavouritesWidgetsEnabled(boolean favouritesWidgetsEnabled) {
        // Listener side of the favourites check: hides loading unless more work is pending for the
        // tag, then passes the flag to the view.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().areFavouritesWidgetsEnabled(favouritesWidgetsEnabled);
    }

    @Override
    public void areProductsWidgetsEnabled(boolean productsWidgetsEnabled) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().areProductsWidgetsEnabled(productsWidgetsEnabled);
    }

    /**
     * Not an override: forwards a products-widgets setting result to the view after the same
     * loading check.
     */
    public void setProductsWidgetsEnabledResult(boolean setWidgetsProducts) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().setWidgetsEnabledResult(setWidgetsProducts);
    }

    public void onGetWidgetsSuccess(Response<ResponsePreLoginWidgets> response) {
        // The parameter shadows the static field, hence the class-qualified assignment.
        ManageWidgetsPresenter.response = response;
        getWidgetsSuccess = true;

        // If the database list came first, this call triggers organizing; otherwise it waits for
        // onGetWidgetsFromDatabaseResult.
        if (getWidgetsFromDbSuccess) {
            organizeWidgets();
        }
    }

    /**
     * A failure only hides loading and reports to the view; neither arrival flag changes.
     */
    public void onGetWidgetsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetWidgetsFailed(message, errorObj);
    }

    /**
     * Mirror of onGetWidgetsSuccess: stores the database list and organizes only if the server
     * response is already in.
     */
    public void onGetWidgetsFromDatabaseResult(ArrayList<PreLoginWidgets> list) {
        inputPreLoginWidgetsArrayList = list;
        getWidgetsFromDbSuccess = true;

        if (getWidgetsSuccess) {
            organizeWidgets();
        }
    }

    @Override
    public void onStoredProductsIdWidgetsFromDatabaseResult(Boolean value) {
        getViewState().onStoredProductsIdWidgetsInDatabaseResult(value);
    }

    @Override
    public void onGetProductsIdWidgetsFromDatabaseResult(ArrayList<String> list) {
    }

    @Override
    public void onStoredFavouritesIdWidgetsFromDatabaseResult(Boolean value) {
    }

    @Override
    public void onGetFavouritesIdWidgetsFromDatabaseResult(ArrayList<String> list) {
    }

    public void onStoredWidgetsInDatabaseResult(Boolean value) {
        getViewState().onStoredWidgetsInDatabaseResult(value);
    }

    // region Insert Widget

    @Override
    public void onInsertWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        // A null response is reported as a null body; otherwise the body is forwarded, and it may
        // itself be null.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onInsertWidgetSuccess(response.body());
        } else {
            getViewState().onInsertWidgetSuccess(null);
        }
    }

    /**
     * Failure callbacks hide loading under the same check and pass the message and error object
     * through unchanged.
     */
    @Override
    public void onInsertWidgetFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onInsertWidgetFailed(message, errorObj);
    }

    // endregion

    // region Modify Widget

    @Override
    public void onModifyWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        // Same null handling as the insert success callback.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onModifyWidgetSuccess(response.body());
        } else {
            getViewState().onModifyWidgetSuccess(null);
        }
    }

    @Override
    public void onModifyWidgetFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onModifyWidgetFailed(message, errorObj);
    }

    // endregion

    // region Delete Widget

    @Override
    public void onDeleteWidgetSuccess(Response<ResponsePreLoginWidgets> response) {
        // Same null handling as the insert success callback.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null) {
            getViewState().onDeleteWidgetSuccess(response.body());
        } else {
            getViewState().onDeleteWidgetSuccess(null);
        }
    }

    @Override
    public void onDeleteWidgetFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onDeleteWidgetFailed(message, errorObj);
    }

    // endregion
}
