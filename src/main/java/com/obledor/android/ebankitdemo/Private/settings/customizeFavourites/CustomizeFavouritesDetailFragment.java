/*
 * Shows one saved favourite operation: a header with its image, name and formatted amount, and a
 * list of the operation's customer-visible detail fields loaded through OperationDetailPresenter.
 * When the page args carry no widget interface, a floating menu offers delete, edit and use; when
 * they carry one, the menu offers only delete. Deleting asks for confirmation and then calls
 * FavoritesManagementPresenter; on success it evicts the cached favourites response, notifies the
 * caller's interface and navigates back. The edit dialog reports back through
 * CustomizeFavouriteInterface, and onUpdateFavourite refreshes the header and the page args with
 * the new favourite. The serviceError flag, set when loading the details fails, keeps the floating
 * menu hidden until a retry succeeds.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.FloatingMenuObject;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.features.views.operation.OperationDetailView;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.operation.OperationDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.RelatedOperationsOutput;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.DetailsGenericAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.TextUtils;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetProvider;

import java.util.ArrayList;
import java.util.Iterator;

import moxy.presenter.InjectPresenter;

/**
 * Detail content for a Generic favourite/operation
 */
public class CustomizeFavouritesDetailFragment extends BaseFragment
        implements OperationDetailView, FavoritesManagementView, CustomizeFavouriteInterface {

    private static final String TAG = CustomizeFavouritesDetailFragment.class.getSimpleName();
    /**
     * Identity hash of the class object, passed as the first argument of every request input built
     * here (both the detail request and the delete request).
     */
    private final static Integer COMPONENT_TAG = CustomizeFavouritesDetailFragment.class.hashCode();
    /**
     * Package-private so the presenter binder in this package can assign them; both are set before
     * the view callbacks run.
     */
    @InjectPresenter
    OperationDetailPresenter operationDetailPresenter;
    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;
    private SuperRelativeLayout rootView;
    /**
     * Null until a detail response arrives; hidden entries are removed from it in place, so it
     * holds only customer-visible details.
     */
    private ArrayList<ContactDetailValue> favouriteDetailsList;
    private View emptyView;
    private ImageView imageDescriptionOperationTransaction;
    private TextView descriptionOperationTransaction;
    /**
     * True from a failed detail load until the next successful one; while true, neither floating
     * menu is built.
     */
    private boolean serviceError = false;
    private CustomizeFavouritesDetailPageArgs favouritesDetailPageArgs;
    /**
     * Kept in a field so the delete confirmation reads the favourite when the button is pressed.
     */
    private Favourite selectedFavourite;

    public static CustomizeFavouritesDetailFragment newInstance() {
        return new CustomizeFavouritesDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a SuperRelativeLayout, because the loading view and view
        // lookups go through it.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourites_detail_container,
                container, false);

        rootView.hideLoadingView();

        // The base page args must be CustomizeFavouritesDetailPageArgs; any other type makes this
        // cast throw ClassCastException.
        favouritesDetailPageArgs = (CustomizeFavouritesDetailPageArgs) pageArgs;
        applicationPage.getToolbarPageConfigs().setCustomTitle(favouritesDetailPageArgs.getTitle());
        updateToolbarMenuForExistingFragment();

        emptyView = rootView.findViewById(R.id.empty_view);
        imageDescriptionOperationTransaction = (ImageView) rootView.findViewById(R.id.transaction_detail_description_image);
        descriptionOperationTransaction = (TextView) rootView.findViewById(R.id.transaction_detail_description);
        TextView textAmountOperationTransaction = (TextView) rootView.findViewById(R.id.transaction_detail_amount);
        SuperRecyclerView listOperationDetails = (SuperRecyclerView) rootView.findViewById(R.id.favourite_details_list);
        listOperationDetails.setLayoutManager(new LinearLayoutManager(getActivity()));

        FavouriteOperationsHelper.setFavouriteImage(imageDescriptionOperationTransaction, getActivity(), favouritesDetailPageArgs.getFavourite(), false, false);

        // A non-null list means the details were already loaded for this instance, so the rows are
        // rebuilt from it without a new request.
        if (favouriteDetailsList != null) {

            listOperationDetails.setAdapter(new DetailsGenericAdapter(getActivity(),
                    generateFavouriteDetailsList()));

        } else {
            // Requests the details, or leaves the page at once if there is no favourite.
            getOperationDetail();
        }
        // With no favourite, the header text and amount stay unset.
        if (favouritesDetailPageArgs.getFavourite() == null) {
            return rootView;
        }
        String description = favouritesDetailPageArgs.getFavourite().getName();
        String amount = favouritesDetailPageArgs.getFavourite().getAmount();
        String currency = favouritesDetailPageArgs.getFavourite().getCurrency();

        LinearLayout detailLL = rootView.findViewById(R.id.detail_ll);
        // Name, a line break, then amount and currency joined with no space, e.g. "Rent", newline,
        // "120.00EUR".
        detailLL.setContentDescription(description + System.lineSeparator() + amount + currency);


        // A null amount makes parseDouble throw NullPointerException and text such as "abc" throws
        // NumberFormatException; both fall back to showing the raw amount string.
        try {
            amount = CurrencyUtils.formatCurrencyWithPattern(currency, Double.parseDouble(amount));
            // The two text sizes come from resources, so without a context the formatted amount is
            // shown in plain form.
            if(getContext()!=null)
                textAmountOperationTransaction.setText(TextUtils.convertAmountInTwoSizesString(amount,
                        currency, getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountStartSize), getContext().getResources().getDimensionPixelSize(R.dimen.defaultAmountEndSize)));
            else textAmountOperationTransaction.setText(amount);
        } catch (NullPointerException | NumberFormatException e) {
            textAmountOperationTransaction.setText(amount);
        }
        descriptionOperationTransaction.setText(description);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so the menu reflects the current serviceError and page args.
        setupFloatingMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanFloatingActionButton();
    }

    /**
     * A widget interface in the args selects the delete-only widget menu; otherwise the full
     * favourite menu is used.
     */
    private void setupFloatingMenu() {
        if (favouritesDetailPageArgs.getWidgetInterface() == null) {
            setupMenu();
        } else {
            setupWidgetMenu();
        }
    }

    private void setupWidgetMenu() {
        if (!serviceError) {
            ArrayList<FloatingMenuObject> floatingMenuObjectList = new ArrayList<>();
            // The delete action points to removeFavouriteWidget, which only confirms and hands the
            // removal to the widget interface.
            floatingMenuObjectList.add(new FloatingMenuObject(R.drawable.ic_sc_message_delete, R.string.general_delete, this::removeFavouriteWidget));
            FloatingActionShortcutsManager.ListedShortcutsPageArgs shortcutsPageArgs = new FloatingActionShortcutsManager.ListedShortcutsPageArgs(floatingMenuObjectList);
            FloatingActionShortcutsManager floatingActionShortcutsManager = FloatingActionShortcutsManager.newInstance(shortcutsPageArgs);

            floatingActionShortcutsManager.setContentDescription(getContext().getResources().getString(R.string.accessibilityWidget_delete));

            showFloatingActionButton(floatingActionShortcutsManager);
        }
    }

    /**
     * Asks for confirmation; on continue, the widget interface performs the removal and the dialog
     * is closed, with no request made from this fragment.
     */
    private void removeFavouriteWidget() {

        EbkAlertButtonClickInterface yesDelete = () -> {
            if (favouritesDetailPageArgs.getWidgetInterface() != null) {
                favouritesDetailPageArgs.getWidgetInterface().onRemoveFavourite();
                closeBaseDialog();
            }
        };
        // Cancel takes no action.
        EbkAlertButtonClickInterface cancelDelete = () -> {
        };


        showAlertWithTwoButtons(null,
                getResources().getString(R.string.dialog_widget_confirm_delete), new EbkAlertButtonObject(getResources().getString(R.string.general_continue), yesDelete),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelDelete), EbkAlertView.AlertType.WARNING.id(), false);
    }


    private void setupMenu() {
        // Without a favourite there is nothing to delete, edit or use, so no menu is shown.
        if (favouritesDetailPageArgs.getFavourite() == null)
            return;
        if (!serviceError) {
            ArrayList<FloatingMenuObject> floatingMenuObjectList = new ArrayList<>();
            // Each action reads the favourite from the page args when pressed, so an edit applied
            // through setFavourite reaches later actions.
            floatingMenuObjectList.add(new FloatingMenuObject(R.drawable.ic_sc_message_delete, R.string.general_delete, () -> {
                deleteFavourite(favouritesDetailPageArgs.getFavourite());
            }));
            floatingMenuObjectList.add(new FloatingMenuObject(R.drawable.ic_sc_edit, R.string.general_edit, () -> {

                // Passes this fragment as the callback, so the edit page reports through
                // onUpdateFavourite and onUseFavourite.
                CustomizeFavouritesEditPageArgs pageArgs = new CustomizeFavouritesEditPageArgs(getString(R.string.edit_favorite_title),
                        favouritesDetailPageArgs.getFavourite(), CustomizeFavouritesDetailFragment.this);
                showDialogFragment(ApplicationPageTag.CUSTOMISE_FAVOURITES_EDIT_PAGE_TAG, pageArgs, CustomizeFavouritesEditPageArgs.class);


            }));
            floatingMenuObjectList.add(new FloatingMenuObject(R.drawable.ic_sc_float_favourite, R.string.general_use, () -> {
                goToFavourite(favouritesDetailPageArgs.getFavourite());
            }));
            FloatingActionShortcutsManager.ListedShortcutsPageArgs shortcutsPageArgs = new FloatingActionShortcutsManager.ListedShortcutsPageArgs(floatingMenuObjectList);
            FloatingActionShortcutsManager floatingActionShortcutsManager = FloatingActionShortcutsManager.newInstance();
            floatingActionShortcutsManager.setListedShortcutsPageArgs(shortcutsPageArgs);
            floatingActionShortcutsManager.setContentDescription(getResources().getString(R.string.accessibilityCustomizeFavourite_fabMenuOptions));

            showFloatingActionButton(floatingActionShortcutsManager);
        }
    }

    private void getOperationDetail() {
        if (favouritesDetailPageArgs.getFavourite() == null) {
            // A missing favourite has no operation id to query, so the page is closed instead.
            onBackPressed();
        } else {
            OperationDetailsInput operationDetailsInput = new OperationDetailsInput(COMPONENT_TAG,
                    null, favouritesDetailPageArgs.getFavourite().getOperationId());
            operationDetailPresenter.getOperationDetails(operationDetailsInput);
        }
    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail response) {
        // After a failure, the menu was removed; clearing the flag and rebuilding restores it.
        if (serviceError) {
            serviceError = false;
            setupFloatingMenu();
        }
        if (response != null) {
            ResponseOperationDetail.ResponseOperationsDetailResult responseOperationsDetailResult = response.getResult();
            if (responseOperationsDetailResult != null) {
                // The cast requires the result's list to be an ArrayList; the same list is kept
                // and filtered in place.
                favouriteDetailsList = (ArrayList<ContactDetailValue>) responseOperationsDetailResult.getContactDetailValues();

                if (favouriteDetailsList != null && !favouriteDetailsList.isEmpty()) {

                    // removes hidden details
                    for (Iterator<ContactDetailValue> iterator = favouriteDetailsList.iterator(); iterator.hasNext(); ) {
                        ContactDetailValue favouriteDetail = iterator.next();
                        if (!favouriteDetail.getCustomerVisible()) {
                            iterator.remove();
                        }
                    }

                    SuperRecyclerView listOperationDetails = (SuperRecyclerView) rootView.findViewById(R.id.favourite_details_list);

                    // Set again because this callback can run on a list created in an earlier
                    // onCreateView.
                    listOperationDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
                    listOperationDetails.setVisibility(View.VISIBLE);
                    listOperationDetails.setAdapter(new DetailsGenericAdapter(getActivity(),
                            generateFavouriteDetailsList()));

                } else {
                    // An empty or missing result evicts the cached detail response so the next
                    // request fetches it anew, and the list is left unchanged.
                    NetworkService.cleanResponseFromCache("private/operations/operationDetail");
                }
            } else {
                NetworkService.cleanResponseFromCache("private/operations/operationDetail");
            }
        }
    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj error) {
        // Marks the error, removes the menu and shows the error state with a retry action.
        serviceError = true;
        cleanFloatingActionButton();
        showErrorState(errorMessage, () -> {

            // Retries only while the error is still set; the flag is cleared only by a successful
            // response.
            if (serviceError) {

                getOperationDetail();
                cleanStateView();
            }
        });
    }

    @Override
    public void onDeleteFavourite() {

    }

    @Override
    public void onGetRelatedOperationsSuccess(RelatedOperationsOutput relatedOperationsOutput) {

    }

    @Override
    public void onGetRelatedOperationsFailed(String message, ErrorObj error) {

    }

    /**
     * Builds the adapter rows: one leading empty-string entry, then an ObjectDetailValue for each
     * detail whose value is non-empty. A description that does not start with a digit gets its
     * first letter upper-cased, so "iban" becomes "Iban" while "2nd holder" is kept. A null or
     * empty description is kept as it is.
     */
    private ArrayList<Object> generateFavouriteDetailsList() {
        ArrayList<Object> favouriteDetailsGenericList = new ArrayList<>();
        favouriteDetailsGenericList.add("");
        for (ContactDetailValue currentContactDetails : favouriteDetailsList) {

            String description = currentContactDetails.getTransactionLabelDescription();

            String value = currentContactDetails.getLabelValue();
            if (description != null && !description.isEmpty() && !(description.charAt(0) >= '0' && description.charAt(0) <= '9')) {
                String newDescription = description.substring(0, 1).toUpperCase();
                newDescription += description.substring(1);
                description = newDescription;
            }
            if (value != null && !value.isEmpty()) {
                ObjectDetailValue currentObjectDetailValue = new ObjectDetailValue(description, value);
                favouriteDetailsGenericList.add(currentObjectDetailValue);
            }
        }
        return favouriteDetailsGenericList;
    }

    @Override
    public void showLoading() {
        // Loading is shown and hidden on the root layout, which also covers the presenters'
        // requests.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    private void deleteFavourite(Favourite favourite) {
        this.selectedFavourite = favourite;
        // Builds the delete input from the stored favourite's id when the user confirms.
        EbkAlertButtonClickInterface yesDelete = () -> {
            DeleteCustomerFavoriteInput deleteCustomerFavoriteInput = new DeleteCustomerFavoriteInput(COMPONENT_TAG,
                    null, selectedFavourite.getiD());
            favoritesManagementPresenter.deleteCustomerFavorite(deleteCustomerFavoriteInput);
        };
        EbkAlertButtonClickInterface cancelDelete = () -> {
        };
        showAlertWithTwoButtons(getResources().getString(R.string.edit_favorite_delete), getResources().getString(R.string.edit_favorite_delete_question), new EbkAlertButtonObject(getResources().getString(R.string.general_yesDelete), yesDelete),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelDelete), EbkAlertView.AlertType.OTHER.id(), false);
    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric response) {

    }

    @Override
    public void onUpdateFavoriteFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric responseGeneric) {
        // Evicts the cached favourites list so the screen it returns to fetches the list without
        // the deleted entry.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
        if (favouritesDetailPageArgs.getCustomizeFavouriteInterface() != null) {
            favouritesDetailPageArgs.getCustomizeFavouriteInterface().onDeleteFavourite();
        }
        // Returns to the previous page; the caller's interface was notified first.
        navigationGoBack();
    }

    @Override
    public void onDeleteFavoriteFailed(String message, ErrorObj error) {
        // On failure the page stays open and only an error message is shown.
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onUseFavourite(Favourite favourite) {
        goToFavourite(favourite);
    }

    /**
     * A null favourite is ignored. Otherwise the edit dialog closes and the page args take the new
     * favourite, so later menu actions use it. The header image and name are refreshed, but the
     * amount text is not, and the favourites widgets are told to update.
     */
    @Override
    public void onUpdateFavourite(Favourite favourite) {
        if (favourite != null) {
            closeBaseDialog();
            showDialogTopSuccessMessage(getResources().getString(R.string.edit_favorite_edit_success));
            favouritesDetailPageArgs.setFavourite(favourite);
            FavouriteOperationsHelper.setFavouriteImage(imageDescriptionOperationTransaction, getActivity(), favourite, false, false);
            descriptionOperationTransaction.setText(favourite.getName());
            ObledorWidgetProvider.getInstance().forceFavouritesWidgetsUpdate();
        }
    }

    /**
     * Maps the favourite's type code to a transfer page and passes the favourite as the second
     * value of PageData. For example, type 5 opens the same-bank transfer page, while an unlisted
     * code such as 6 shows a not-supported warning.
     */
    private void goToFavourite(Favourite favourite) {
        PageData data = new PageData(null, favourite, null, null, null);
        switch (favourite.getType()) {
            case 4:
                //go to my accounts component
                goToPage(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG, null, null, data);
                break;
            case 5:
                //go to same account bank
                goToPage(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG, null, null, data);
                break;
            case 3001:
                //go to social banking
                goToPage(ApplicationPageTag.TRANSFERS_SOCIAL_BANKING_PAGE_TAG, null, null, data);
                break;

            default:
                showDialogTopWarningMessage(getResources().getString(R.string.transaction_notSupported));
        }
    }
}
