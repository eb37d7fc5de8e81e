/*
 * Prepares the dashboard by fetching customer products and pending product processes, and tells
 * the view once both are known. Each request has its own State field. The listener callbacks
 * update it and call resolveState, which builds the widgets when both states are EMPTY_RESULT or
 * NON_EMPTY_RESULT and requests again a source marked SERVICE_FAILED. A getDashboardState call
 * resets the inputs and component tag, starts both requests and loads the date, currency and
 * number patterns from ConfigData.
 */
package com.obledor.android.core.features.presenters.dashboard;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.dashboard.DashboardSetupView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

import app.presenter.tasks.ProductPendingProcessesModel;

import retrofit2.Response;

import app.products.CustomerProductsModel;

public class DashboardSetupPresenter<T extends DashboardSetupView> extends BasePresenter<T> implements CustomerProductsModel.ProductsListener, ProductPendingProcessesModel.ProductPendingProcessesListener {
    /**
     * Both models are created with the presenter as listener when it is constructed, and every
     * dashboard request reuses them.
     */
    private CustomerProductsModel productsModel = new CustomerProductsModel(this);
    private ProductPendingProcessesModel productPendingProcessModel = new ProductPendingProcessesModel(this);

    private ProductPendingProcessesInput productPendingProcessesInput;
    private ProductsInput productsInput;

    private State productsState;
    /**
     * The chained assignment starts both states at REQUESTING.
     */
    private State processesState = productsState = State.REQUESTING;
    private Integer componentTag;

    public void getDashboardState(ProductPendingProcessesInput productPendingProcessesInput) {
        if (productPendingProcessesInput == null) {
            getViewState().onDashboardSetupFailed();
            return;
        }
        this.productPendingProcessesInput = productPendingProcessesInput;
        // Clearing productsInput makes getProducts fall back to a default input covering all
        // product types.
        this.productsInput = null;
        this.componentTag = productPendingProcessesInput.getComponentTag();

        getProducts();
        getPendingProcesses();
        // Both states were just set to REQUESTING, so this call only acts if a callback has
        // already changed one of them.
        resolveState();

        //load configs
        ConfigData.getDatePatterns().loadPatterns();
        ConfigData.getCurrencyPatterns().loadPatterns();
        ConfigData.getNumberPatterns().loadPatterns();
    }

    public void getDashboardState(ProductPendingProcessesInput productPendingProcessesInput, ProductsInput productsInput) {
        if (productPendingProcessesInput == null || productsInput == null) {
            getViewState().onDashboardSetupFailed();
            return;
        }

        this.productPendingProcessesInput = productPendingProcessesInput;
        this.productsInput = productsInput;
        this.componentTag = productPendingProcessesInput.getComponentTag();

        getProducts();
        getPendingProcesses();
        resolveState();

        //load configs
        ConfigData.getDatePatterns().loadPatterns();
        ConfigData.getCurrencyPatterns().loadPatterns();
        ConfigData.getNumberPatterns().loadPatterns();
    }

    private void getProducts() {
        this.productsState = State.REQUESTING;
        ProductsInput input = this.productsInput;
        if (input == null) {
            // Without a caller-supplied input, products of all types are requested under the
            // dashboard's component tag.
            input = new ProductsInput(componentTag, null, RequestCustomerProducts.ALL_TYPES_OF_PRODUCTS, null, true, null);
        }
        productsModel.getProducts(false, null, input);
    }

    private void getPendingProcesses() {
        this.processesState = State.REQUESTING;
        // productPendingProcessesInput must have been set by getDashboardState before this runs.
        productPendingProcessModel.fetchPendingProcesses(productPendingProcessesInput, productPendingProcessesInput.getCustomExtraHeaders(), false);
    }

    private void resolveState() {
        // Example: products NON_EMPTY_RESULT with processes still REQUESTING does nothing; once
        // processes become EMPTY_RESULT, the next call builds the widgets. A SERVICE_FAILED
        // products state is requested again the next time any callback calls this method, because
        // the paths that set it do not call it themselves.
        switch (productsState) {
            case EMPTY_RESULT:
            case NON_EMPTY_RESULT:
                if (processesState == State.EMPTY_RESULT || processesState == State.NON_EMPTY_RESULT) {
                    buildWidgets();
                }
                break;
            case SERVICE_FAILED:
                getProducts();
                break;
            default:
                break;
        }
        if (processesState == State.SERVICE_FAILED) {
            getPendingProcesses();
        }
    }

    private ProductPendingProcessesListOutput pendingProcesses;

    private void buildWidgets() {
        // Repeats the check resolveState made, so the view is notified only when both sources have
        // finished, with data or with none.
        if ((State.EMPTY_RESULT.equals(productsState) || State.NON_EMPTY_RESULT.equals(productsState))
                && (State.EMPTY_RESULT.equals(processesState) || State.NON_EMPTY_RESULT.equals(processesState))) {
            boolean hasProducts = State.NON_EMPTY_RESULT.equals(productsState);
            boolean hasPendingProcesses = State.NON_EMPTY_RESULT.equals(processesState);

            if (!BaseModel.existPendingTasks(componentTag) && !BaseModel.existPendingTasks(componentTag)) {
                getViewState().hideLoading();
            }

            // Example: products NON_EMPTY_RESULT and processes EMPTY_RESULT give (true, false, a
            // new empty output), so a pendingProcesses left from an earlier request is not passed
            // on.
            getViewState().onDashboardSetupSuccess(hasProducts, hasPendingProcesses, hasPendingProcesses ? pendingProcesses : new ProductPendingProcessesListOutput());
        }
    }

    /*
     * CALLBACKS
     */


    //#region products interface
    @Override
    public void onGetProductsFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // Setting SERVICE_FAILED marks products for another request the next time resolveState
        // runs.
        productsState = State.SERVICE_FAILED;
        getViewState().onDashboardSetupFailed();
    }

    @Override
    public void onGetProductsSuccess(Response<ResponseCustomerProducts> result) {
        if (result.body() != null && result.body().getResult() != null) {
            ResponseCustomerProducts.ResponseCustomerProductsResult serviceResult = result.body().getResult();
            // The session flag records whether the customer has any products; the state is then
            // derived from the same list.
            SessionInformation.getSingleton().setUserHasProducts(!serviceResult.getListCustomerProducts().isEmpty());
            this.productsState = serviceResult.getListCustomerProducts().isEmpty() ? State.EMPTY_RESULT : State.NON_EMPTY_RESULT;
            resolveState();
        } else {
            productsState = State.SERVICE_FAILED;
            getViewState().onDashboardSetupFailed();
        }
    }
    //#endregion

    //#region pending processes
    @Override
    public void onProductPendingProcessFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        //set the state as EMPTY_RESULT serves the purpose of processing the
        //dashboard despite failed requests for a particular resource.
        this.processesState = State.EMPTY_RESULT;
        resolveState();
    }

    @Override
    public void onProductPendingProcessSuccess(ResponseProductPendingProcess result) {
        // Loading may be hidden here before the dashboard is built if no task for the tag remains
        // pending.
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        if (result.getPendingProcessesResult() != null) {
            if (result.getPendingProcessesResult().getProductPendingProcessList() != null && !result.getPendingProcessesResult().getProductPendingProcessList().isEmpty()) {
                this.processesState = State.NON_EMPTY_RESULT;
                // The output is stored for buildWidgets, which runs later from resolveState.
                this.pendingProcesses = new ProductPendingProcessesListOutput(result);
            } else {
                this.processesState = State.EMPTY_RESULT;
            }
            resolveState();
        } else {
            // A response without a pending-processes result is the one case that marks processes
            // SERVICE_FAILED, because a failed call is turned into EMPTY_RESULT; the request is
            // repeated on the next resolveState.
            this.processesState = State.SERVICE_FAILED;
            getViewState().onDashboardSetupFailed();
        }
    }


    //#endregion

    public enum State {
        /**
         * REQUESTING means a request is in flight; the two result states mean the source finished
         * with or without data; SERVICE_FAILED makes resolveState request that source again.
         */
        REQUESTING, EMPTY_RESULT, NON_EMPTY_RESULT,
        SERVICE_FAILED
    }
}
