/*
 * Builds the review step of a transaction flow: it inflates a summary screen from a
 * TransactionWorkflowObject and lets the user confirm the transaction, add it to a cart or save
 * changes to an existing cart. In onCreate it finds a BaseTransactionManagerFragment among the
 * activity's fragments, registers itself as that manager's view and takes the manager's workflow
 * object; the button handlers and toolbar setup all delegate to that manager. onCreateView wires
 * the buttons first, then fills the header amount, detail list, image and description. An
 * asynchronous image load reports back through the Glide listener callbacks, which also drive the
 * loading overlay when the root view supports one.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.GlobalizationAmountUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.transactions.GenericTransactionKeyValueAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideCustomTargetBitmapListener;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Serves both as the BaseView the manager fragment is given and as the bitmap target for Glide
 * loads started in setImageTransactionField.
 */
public class BaseTransactionStep2Fragment extends BaseFragment implements
        BaseView, EbkGlideCustomTargetBitmapListener {

    /**
     * Sent with every manager request from this screen; it comes from the class object's hash code
     * rather than a fixed constant, and it is static but not final.
     */
    protected static Integer COMPONENT_TAG = BaseTransactionStep2Fragment.class.hashCode();
    private ImageView imageDescriptionOperationTransaction;
    private View rootView;

    /**
     * Found in onCreate; the code after the null check in onCreate uses it without checks, so this
     * screen expects a manager fragment in the same activity.
     */
    private BaseTransactionManagerFragment baseTransactionManagerFragment;

    /**
     * Taken from the manager in onCreate or replaced through the setter; the format methods read
     * it and the cart and execute requests send it back to the manager.
     */
    private TransactionWorkflowObject transactionWorkflowObject;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        if (getActivity() != null) {
            // The loop does not break, so if several manager fragments are present the last one in
            // the list is kept.
            for (Fragment fragment : getActivity().getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BaseTransactionManagerFragment) {
                    baseTransactionManagerFragment = (BaseTransactionManagerFragment) fragment;
                }
            }
        }

        if (baseTransactionManagerFragment != null) {
            // Registers this fragment so the manager can call its BaseView methods such as
            // showLoading and hideLoading.
            baseTransactionManagerFragment.setBaseView(this);
            transactionWorkflowObject = baseTransactionManagerFragment.getTransactionWorkflowObject();
        }

        // Clears the toolbar menu ids so this step shows no menu items; onResume repeats this each
        // time the fragment returns.
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initializeElementsFromUI and the format methods run, because
        // they all look up views through it.
        rootView = inflater.inflate(R.layout.fragment_base_transaction_step2, container, false);

        // Must run before setImageTransactionField, since it assigns
        // imageDescriptionOperationTransaction, which that method and the Glide callbacks use.
        initializeElementsFromUI();

        formatHeader();
        formatDetailsList();
        setImageTransactionField();
        setDescriptionField();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation is hidden only when the coordinator is a PrivateCoordinator; other
        // coordinators leave it as it is.
        if (baseCoordinator instanceof PrivateCoordinator) {
            PrivateCoordinator privateCoordinator = (PrivateCoordinator) baseCoordinator;
            privateCoordinator.hideBottomNavigationView();
        }

        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        // The toolbar back icon steps the manager back one page instead of using the default
        // navigation.
        baseTransactionManagerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener(view -> {
            baseTransactionManagerFragment.previousPage();
        }));
        baseTransactionManagerFragment.getApplicationPage().getToolbarPageConfigs().setHideNavigationIcon(false);
        // Applies the cleared menu and visible navigation icon set just above to the toolbar
        // already on screen.
        baseTransactionManagerFragment.updateToolbarMenuForExistingFragment();

        // Points this fragment's applicationPage at the manager's page configuration, so both
        // refer to the same toolbar settings.
        this.applicationPage = baseTransactionManagerFragment.getApplicationPage();
    }


    @Override
    public void showLoading() {
        // The overlay exists only when the root view is a SuperRelativeLayout; for any other root
        // view both loading methods do nothing.
        if (rootView instanceof SuperRelativeLayout) {
            ((SuperRelativeLayout) rootView).showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView instanceof SuperRelativeLayout) {
            ((SuperRelativeLayout) rootView).hideLoadingView();
        }
    }

    @Override
    public void onLoadingStarted() {
        showLoading();
    }

    @Override
    public void onResourceReady(Bitmap resource) {
        imageDescriptionOperationTransaction.setImageBitmap(resource);
        hideLoading();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        hideLoading();
        // Falls back to the same default icon that setImageTransactionField uses when no image is
        // given.
        imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
    }

    @Override
    public void onLoadingCancelled(Drawable placeholder) {
        hideLoading();
    }

    /**
     * Replaces the view used for lookups and the loading overlay; a value set before onCreateView
     * is overwritten when the layout is inflated.
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    protected void initializeElementsFromUI() {
        imageDescriptionOperationTransaction = rootView.findViewById(R.id.transaction_detail_description_image);

        EbkButton buttonConfirmTransaction = this.rootView.findViewById(R.id.confirm_btn);

        buttonConfirmTransaction.setOnClickListener(new SafeClickListener(view -> {

            // Confirm first asks the manager for the authentication requirements. Not allowed: an
            // error alert whose single button navigates to the root. Allowed with an empty
            // credential list: the transaction executes at once, its output is stored on the
            // manager and the flow jumps to the last page. Allowed with one or more credentials:
            // the manager moves to the next page. Allowed with a null list: nothing further
            // happens.
            baseTransactionManagerFragment.getTransactionAuthenticationService(COMPONENT_TAG, new ResponseManagerResult<TransactionAuthenticationServiceOutput>() {
                @Override
                public void onInterfaceResultSuccess(TransactionAuthenticationServiceOutput result) {
                    if (result.isAllowExecution()) {
                        if (result.getRequestedCredentials() != null) {
                            if (result.getRequestedCredentials().isEmpty()) {
                                baseTransactionManagerFragment.executeTransactionWithoutCredentials(COMPONENT_TAG, transactionWorkflowObject, new ResponseManagerResult<BaseTransactionOutput>() {
                                    @Override
                                    public void onInterfaceResultSuccess(BaseTransactionOutput transactionOutput) {
                                        baseTransactionManagerFragment.setTransactionOutput(transactionOutput);
                                        baseTransactionManagerFragment.goToLastPage();
                                    }

                                    @Override
                                    public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                                        showDialogTopErrorMessage(errorMessage);
                                    }
                                });
                            } else {
                                baseTransactionManagerFragment.nextPage();
                            }
                        }
                    } else {
                        // The alert uses a generic server error text whatever the service
                        // returned, and its only action goes back to the root.
                        EbkAlertButtonClickInterface positiveClick = () -> navigateToRoot();
                        showAlertWithOneButton(null, getResources().getString(R.string.error_generic_server_error_message),
                                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), positiveClick),
                                EbkAlertView.AlertType.ERROR.id(), true);
                    }
                }

                @Override
                public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                    showDialogTopErrorMessage(errorMessage);
                }
            });
        }));

        EbkButton addToCartButton = rootView.findViewById(R.id.add_to_cart_btn);
        // The add button is made visible only when the manager allows carts; otherwise it keeps
        // the visibility set in the layout.
        if (baseTransactionManagerFragment.allowToCart()) {
            addToCartButton.setVisibility(View.VISIBLE);
        }
        addToCartButton.setOnClickListener(view -> baseTransactionManagerFragment.addToCart(COMPONENT_TAG, transactionWorkflowObject, new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                // Drops the cached cart counter response so the next request for it fetches a
                // count that includes this change.
                NetworkService.cleanResponseFromCache("private/cart/counter");
                baseTransactionManagerFragment.setTransactionOutput(result);
                baseTransactionManagerFragment.goToLastPage();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                showDialogTopErrorMessage(errorMessage);
            }
        }));

        EbkButton saveToCartButton = rootView.findViewById(R.id.save_to_cart_btn);
        // With a non-empty cart id the user is editing a cart entry: only the save button is
        // shown, and this overrides the add button visibility chosen above, so the order of these
        // blocks matters.
        if (baseTransactionManagerFragment.getCartId() != null && !baseTransactionManagerFragment.getCartId().isEmpty()) {
            saveToCartButton.setVisibility(View.VISIBLE);
            addToCartButton.setVisibility(View.GONE);
            buttonConfirmTransaction.setVisibility(View.GONE);
        }
        saveToCartButton.setOnClickListener(view -> baseTransactionManagerFragment.editCart(COMPONENT_TAG, transactionWorkflowObject, new ResponseManagerResult<BaseTransactionOutput>() {
            @Override
            public void onInterfaceResultSuccess(BaseTransactionOutput result) {
                NetworkService.cleanResponseFromCache("private/cart/counter");
                baseTransactionManagerFragment.setTransactionOutput(result);
                baseTransactionManagerFragment.goToLastPage();
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorObj) {
                showDialogTopErrorMessage(errorMessage);
            }
        }));
        // Clears any loading overlay left showing when the view is rebuilt.
        hideLoading();
    }

    public TransactionWorkflowObject getTransactionWorkflowObject() {
        return transactionWorkflowObject;
    }

    public void setTransactionWorkflowObject(TransactionWorkflowObject transactionWorkflowObject) {
        this.transactionWorkflowObject = transactionWorkflowObject;
    }

    protected void formatHeader() {
        TextView transactionHeaderAmount = rootView.findViewById(R.id.transaction_detail_amount);

        // A header amount takes priority over header text. The amount is parsed with the decimal
        // format for the header currency, formatted with the currency pattern and drawn in two
        // text sizes. If parsing or formatting throws, the raw amount is shown; if the two-size
        // step throws, the already formatted string is shown, because amount was reassigned first.
        if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderAmount())) {
            String amount = transactionWorkflowObject.getHeaderAmount();
            DecimalFormat df = GlobalizationAmountUtils.getDecimalFormat(transactionWorkflowObject.getHeaderCurrency(), true);
            try {
                amount = CurrencyUtils.formatCurrencyWithPattern(
                        transactionWorkflowObject.getHeaderCurrency(),
                        EbkStringUtils.convertToDouble(transactionWorkflowObject.getHeaderAmount(), df));
                transactionHeaderAmount.setText(com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(amount,
                        transactionWorkflowObject.getHeaderCurrency(),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                        getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            } catch (NullPointerException | NumberFormatException ignored) {
                transactionHeaderAmount.setText(amount);
            }
        } else if (!TextUtils.isEmpty(transactionWorkflowObject.getHeaderText()) &&
                !transactionWorkflowObject.getHeaderText().equals("-")) {
            // Header text is shown in two sizes unless it is empty or exactly "-"; the sizes come
            // from the top activity's resources rather than this fragment's.
            transactionHeaderAmount.setText(com.obledor.android.ebankitdemo.utils.TextUtils.convertAmountInTwoSizesString(transactionWorkflowObject.getHeaderText(),
                    transactionWorkflowObject.getHeaderCurrency(),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize),
                    MobileApplicationClass.getInstance().getTopActivity().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
        } else {
            // With neither a usable amount nor text the header is removed from the layout.
            transactionHeaderAmount.setVisibility(View.GONE);
        }
    }

    protected void formatDetailsList() {
        RecyclerView detailsList = rootView.findViewById(R.id.details_key_value_lv);
        // The layout manager and divider are added only while attached to an activity, but the
        // adapter is set in both cases; without a layout manager the RecyclerView lays out no
        // rows.
        if (getActivity() != null) {
            detailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
            detailsList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        }
        detailsList.setAdapter(new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, transactionWorkflowObject.getDetailsList(), false, 0));
    }

    protected void setImageTransactionField() {
        // Order of precedence: a non-zero drawable id, then a detail image loaded through Glide,
        // whose result arrives later in the listener callbacks, then the default icon.
        if (transactionWorkflowObject.getImageResource() != 0) {
            imageDescriptionOperationTransaction.setImageResource(transactionWorkflowObject.getImageResource());
        } else if (transactionWorkflowObject.getDetailImage() != null) {
            EbkGlideHelper.loadBitmapFromResource(transactionWorkflowObject.getDetailImage(), this);
        } else {
            imageDescriptionOperationTransaction.setImageResource(R.drawable.ic_tr_other);
        }
    }

    protected void setDescriptionField() {
        TextView transactionDescription = rootView.findViewById(R.id.transaction_detail_description);
        // The only format method that checks the workflow object for null; a null or empty
        // description leaves the text set by the layout.
        if (transactionWorkflowObject != null && transactionWorkflowObject.getTransactionDescription() != null && !transactionWorkflowObject.getTransactionDescription().isEmpty()) {
            transactionDescription.setText(transactionWorkflowObject.getTransactionDescription());
        }
    }
}
