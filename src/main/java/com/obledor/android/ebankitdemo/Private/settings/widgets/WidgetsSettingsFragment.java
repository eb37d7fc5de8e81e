/*
 * Settings screen where the user turns pre-login widgets for favourites and for products on or
 * off, and adds, edits, removes and drag-reorders the items each one shows. onCreateView binds the
 * views, picks a keystore key type and fetches both lists through PreLoginWidgetsPresenter. The
 * success callbacks rebuild each list with a new adapter. A drag stores the new ID order, and the
 * store result then either reorders the local list or fetches it again. onResume restores the
 * switches from ConfigData and wires them: turning one on registers a device-authentication access
 * code if none exists, and turning both off deletes it.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecorationCustomDrawable;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.DeleteBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.biometric.DeleteBiometricAccessCodeView;
import com.obledor.android.core.features.views.biometric.RegisterNewBiometricAccessCodeView;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput;
import com.obledor.android.core.model.input.widgets.WidgetsEnabledInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.ebankitdemo.Private.settings.customizeFavourites.CustomizeFavouritesDetailPageArgs;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.widgets.FavouritesWidgetListAdapter;
import com.obledor.android.ebankitdemo.adapters.widgets.ProductsWidgetListAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.OnStartDragListener;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.SimpleItemTouchHelperCallback;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetProvider;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class WidgetsSettingsFragment extends BaseFragment implements PreLoginWidgetsView, View.OnClickListener,
        OnStartDragListener, RegisterNewBiometricAccessCodeView, DeleteBiometricAccessCodeView, WidgetInterface {

    public static final String REMOVE_FAVOURITE_WIDGET_INTENT_FILTER = "removeFavouritesWidgetIntentFilter";

    /**
     * Set when a favourite row is tapped. onRemoveFavourite leaves the item with this ID out of
     * the stored list, and keeps every ID while this is null.
     */
    public Favourite selectedFavourite;

    private static final String TAG = "WidgetsSettingsFragment";
    /**
     * The identity hash of the class object. It is passed as the first argument of every presenter
     * input built here, and stays the same for the life of the process.
     */
    private static final Integer COMPONENT_TAG = WidgetsSettingsFragment.class.hashCode();

    public static WidgetsSettingsFragment newInstance() {
        return new WidgetsSettingsFragment();
    }
    private SuperRelativeLayout rootView;

    private EbkToggle widgetProductsSwitch, widgetFavouritesSwitch;

    private RelativeLayout widgetSettingsProductsFooter, newWidgetProductsRL, newWidgetFavouritesRL, widgetSettingsFavouritesFooter;
    private View newWidgetFavouritesDividerTop, newWidgetProductsDividerTop;

    /**
     * The product widgets. Each fetch result replaces the list rather than changing it. The
     * products "+" handler counts its entries that are visible in the system widget.
     */
    private List<PreLoginWidgets> preLoginWidgets = new ArrayList<>();
    private RecyclerView widgetsProductsListRV;
    private RecyclerView widgetsFavouritesListRV;

    private SuperRelativeLayout widgetSettingsProductsListRl, widgetSettingsFavouritesListRl;

    /**
     * Both adapters are static, so they outlive a single fragment instance.
     * requestFavouritesWidgets and requestProductsWidgets check them to decide whether to store
     * the current order before fetching.
     */
    public static ProductsWidgetListAdapter productsAdapter;
    private static FavouritesWidgetListAdapter favouritesAdapter;

    private ItemTouchHelper mItemTouchHelperFavourite;
    private ItemTouchHelper mItemTouchHelperProduct;

    /**
     * When true, the next requestFavouritesWidgets skips storing the adapter's order and fetches
     * at once. That call resets the flag to false.
     */
    private boolean favouritesWidgetsAddedRemoved = false;
    /**
     * Starts true so the first products request from onCreateView does not store the order of an
     * adapter left over from an earlier instance.
     */
    private boolean productsWidgetsAddedRemoved = true;
    /**
     * One flag for both lists. A drag sets it, and the first store-result callback to arrive
     * afterwards reorders its list locally instead of fetching again, then clears the flag.
     */
    private boolean itemMoved = false;

    private List<Favourite> favouritesWidgets = new ArrayList<>();

    @InjectPresenter
    PreLoginWidgetsPresenter preLoginWidgetsPresenter;
    @InjectPresenter
    RegisterNewBiometricAccessCodePresenter registerNewBiometricAccessCodePresenter;
    @InjectPresenter
    DeleteBiometricAccessCodePresenter deleteBiometricAccessCodePresenter;

    /**
     * Chooses which loading overlay to use: the products section, the favourites section, or the
     * whole screen.
     */
    enum RequestTypeIdentifier {
        GET_FAVOURITES,
        GET_PRODUCTS,
        GENERAL
    }

    /**
     * Favourites "+" is refused once the list holds 4 or more items. Products "+" is refused once
     * 3 or more products are visible in the system widget.
     */
    private int favouriteLimitPhone = 4;
    private int productLimit = 3;
    private boolean isFavouriteSwitchChecked = false;
    private boolean isProductSwitchChecked = false;
    /**
     * Flips on every registration failure, so only every other failure shows a message.
     */
    private boolean isFirstSwitch = true;
    /**
     * Set when a section's switch UI has been applied. A registration failure turns a switch back
     * off only while its flag is still false.
     */
    private boolean productsUpdated = false;
    private boolean favoritesUpdated = false;

    /**
     * Chosen once per view in checkAndSetKeyStoreType. The switch listeners use it to encrypt the
     * value for registration.
     */
    private KeyStoreType keyStoreTypeToUse;
    /**
     * The ID order captured at the last drag. The matching store-result callback reads it to
     * reorder the local list.
     */
    private ArrayList<String> productsIdWidgets;
    private ArrayList<String> favouritesIdWidgets;

    public WidgetsSettingsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The layout root must be a SuperRelativeLayout, because the whole-screen loading overlay
        // uses its showLoadingView and hideLoadingView.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_widgets_settings, container, false);

        // This runs before onResume installs the switch listeners, which read keyStoreTypeToUse.
        checkAndSetKeyStoreType();

        //Favourites
        widgetsFavouritesListRV = rootView.findViewById(R.id.widget_settings_favourites_account_list_rv);
        newWidgetFavouritesRL = rootView.findViewById(R.id.new_widget_favourites_ll);
        widgetFavouritesSwitch = rootView.findViewById(R.id.widget_settings_favourites_switch);
        widgetSettingsFavouritesFooter = rootView.findViewById(R.id.widget_settings_favourites_footer_rl);
        widgetSettingsFavouritesListRl = rootView.findViewById(R.id.widgets_settings_favourites_list_rl);
        newWidgetFavouritesDividerTop = rootView.findViewById(R.id.new_widget_favourites_divider_top);

        //Products
        widgetsProductsListRV = rootView.findViewById(R.id.widget_settings_products_account_list_rv);
        newWidgetProductsRL = rootView.findViewById(R.id.new_widget_products_ll);
        widgetProductsSwitch = rootView.findViewById(R.id.widget_settings_products_switch);
        widgetSettingsProductsFooter = rootView.findViewById(R.id.widget_settings_products_footer_rl);
        widgetSettingsProductsListRl = rootView.findViewById(R.id.widgets_settings_products_list_rl);
        newWidgetProductsDividerTop = rootView.findViewById(R.id.new_widget_products_divider_top);

        // Clears any overlay still showing on the screen before the section fetches start their
        // own spinners.
        hideLoading(RequestTypeIdentifier.GENERAL);

        // Example: with 4 favourites, 4 >= 4 shows the warning and no dialog opens. Passing this
        // fragment lets the dialog call back into onUpdateFavourite.
        newWidgetFavouritesRL.setOnClickListener(view -> {
            if (favouritesWidgets.size() >= favouriteLimitPhone) {
                showDialogTopWarningMessage(getResources().getString(R.string.settings_private_favourite_number_warning));
            } else {
                ManageFavouriteAddWidgetPageArgs args = new ManageFavouriteAddWidgetPageArgs(getString(R.string.settings_private_widget_add_favourite), this);
                showDialogFragment(ApplicationPageTag.WIDGETS_PRE_LOGIN_MANAGE_FAVOURITE_PAGE_TAG, args, ManageFavouriteAddWidgetPageArgs.class);
            }

        });

        newWidgetProductsRL.setOnClickListener(view -> {
            // Despite its name, this counts products whose getVisibleInSystemWidget() is true.
            // Example: three such products give 3 >= 3, so the warning shows.
            int disabledWidgets = 0;
            for (int i = 0; i < preLoginWidgets.size(); i++) {
                if (preLoginWidgets.get(i).getVisibleInSystemWidget()) {
                    disabledWidgets += 1;
                }
            }
            if (disabledWidgets >= productLimit) {
                showDialogTopWarningMessage(getResources().getString(R.string.settings_private_number_warning));
            } else {
                // The third argument is null here, where a row tap passes the tapped widget
                // instead.
                ManageProductWidgetPageArgs args = new ManageProductWidgetPageArgs(getResources().getString(R.string.settings_private_widget_add_product), this, null);
                showDialogFragment(ApplicationPageTag.WIDGETS_PRE_LOGIN_MANAGE_PRODUCT_PAGE_TAG, args, ManageProductWidgetPageArgs.class);
            }
        });

        // Both requests run independently, and each drives its own section spinner.
        requestFavouritesWidgets();
        requestProductsWidgets();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbarMenuForExistingFragment();
        //Check if credential is locked
        if (preLoginWidgetsPresenter.hasWidgetCredentialLocked()) {
            formatCredentialLockedFavouritesUI();
            formatCredentialLockedProductUI();
        } else {
            // The switch state is restored before this call installs its listeners. On the first
            // resume after the view is created no listener is attached yet, so restoring the state
            // does not run the switch logic.
            if (ConfigData.isFavouritesWidgetsEnabled()) {
                isFavouriteSwitchChecked = true;
                widgetFavouritesSwitch.setChecked(true);
                widgetsFavouritesListRV.setVisibility(View.VISIBLE);
                newWidgetFavouritesRL.setVisibility(View.VISIBLE);
                newWidgetFavouritesDividerTop.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams paramsfavourites = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The footer hangs below the list container while the list is shown, and below the
                // header while it is hidden, so it never points at a view that is gone.
                paramsfavourites.addRule(RelativeLayout.BELOW, R.id.widgets_settings_favourites_list_rl);
                widgetSettingsFavouritesFooter.setLayoutParams(paramsfavourites);
                widgetSettingsFavouritesListRl.setVisibility(View.VISIBLE);
            } else {
                isFavouriteSwitchChecked = false;
                widgetFavouritesSwitch.setChecked(false);
                widgetsFavouritesListRV.setVisibility(View.GONE);
                newWidgetFavouritesRL.setVisibility(View.GONE);
                newWidgetFavouritesDividerTop.setVisibility(View.GONE);
                RelativeLayout.LayoutParams paramsfavourites = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsfavourites.addRule(RelativeLayout.BELOW, R.id.widget_settings_header_favourites_rl);
                widgetSettingsFavouritesFooter.setLayoutParams(paramsfavourites);
                widgetSettingsFavouritesListRl.setVisibility(View.GONE);
            }

            if (ConfigData.isProductsWidgetsEnabled()) {
                isProductSwitchChecked = true;
                widgetProductsSwitch.setChecked(true);
                widgetsProductsListRV.setVisibility(View.VISIBLE);
                newWidgetProductsRL.setVisibility(View.VISIBLE);
                newWidgetProductsDividerTop.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams paramsproduct = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsproduct.addRule(RelativeLayout.BELOW, R.id.widgets_settings_products_list_rl);
                widgetSettingsProductsFooter.setLayoutParams(paramsproduct);
                widgetSettingsProductsListRl.setVisibility(View.VISIBLE);
            } else {
                isProductSwitchChecked = false;
                widgetProductsSwitch.setChecked(false);
                widgetsProductsListRV.setVisibility(View.GONE);
                newWidgetProductsRL.setVisibility(View.GONE);
                newWidgetProductsDividerTop.setVisibility(View.GONE);
                RelativeLayout.LayoutParams paramsproduct = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsproduct.addRule(RelativeLayout.BELOW, R.id.widget_settings_header_products_rl);
                widgetSettingsProductsFooter.setLayoutParams(paramsproduct);
                widgetSettingsProductsListRl.setVisibility(View.GONE);
            }

            // The order of steps is: refresh the home-screen widget, record the new state, persist
            // both flags (which may delete the credential), then either register a code or apply
            // the UI now.
            widgetFavouritesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ObledorWidgetProvider.getInstance().forceFavouritesWidgetsUpdate();
                isFavouriteSwitchChecked = isChecked;

                checkAndDeleteCredential();

                // With no code registered, the UI change waits for
                // onRegisterNewBiometricAccessSuccess, which formats both sections. On failure,
                // onRegisterNewBiometricAccessFailed may turn the switch back off.
                if (!ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
                    // The encrypted value is made with the key type picked in
                    // checkAndSetKeyStoreType, and is sent with the device ID and the
                    // DEVICE_AUTHENTICATION credential type.
                    RegisterNewBiometricAccessCodeInput registerNewBiometricAccessCodeInput = new RegisterNewBiometricAccessCodeInput(
                            COMPONENT_TAG,
                            null,
                            FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreTypeToUse),
                            ConfigData.getDeviceId(),
                            CredentialType.DEVICE_AUTHENTICATION);

                    registerNewBiometricAccessCodePresenter.registerNewBiometricAccessCode(registerNewBiometricAccessCodeInput);
                } else {
                    formatSwitchFavouritesUIBehaviour();
                }
            });

            // Works the same way as the favourites listener, but for the products flag and the
            // products widget.
            widgetProductsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ObledorWidgetProvider.getInstance().forceProductWidgetsUpdate();
                isProductSwitchChecked = isChecked;

                checkAndDeleteCredential();

                if (!ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
                    RegisterNewBiometricAccessCodeInput registerNewBiometricAccessCodeInput = new RegisterNewBiometricAccessCodeInput(
                            COMPONENT_TAG,
                            null,
                            FetchSecretTask.encryptPasswordInteractionIDPublicKey(keyStoreTypeToUse),
                            ConfigData.getDeviceId(),
                            CredentialType.DEVICE_AUTHENTICATION);

                    registerNewBiometricAccessCodePresenter.registerNewBiometricAccessCode(registerNewBiometricAccessCodeInput);
                } else {
                    formatSwitchProductsUIBehaviour();
                }
            });
        }
    }

    /**
     * AUTHENTICATION_KEY is used only when that key exists and an access code is already
     * registered. Otherwise the device key is used, and createKeys is called for it on each view
     * creation that takes this branch.
     */
    private void checkAndSetKeyStoreType() {
        if (NewKeyStoreHelper.getInstance().checkKeyExistance(KeyStoreType.AUTHENTICATION_KEY)
                && ConfigData.isDeviceAuthenticationAccessCodeRegistered()) {
            keyStoreTypeToUse = KeyStoreType.AUTHENTICATION_KEY;
        } else {
            keyStoreTypeToUse = KeyStoreType.DEVICE_AUTHENTICATION_KEY;

            NewKeyStoreHelper.getInstance().createKeys(KeyStoreType.DEVICE_AUTHENTICATION_KEY);
        }
    }

    /**
     * Runs on every switch change and persists both flags, not only the one that changed. Example:
     * favourites off, products off and no watch enabled deletes the DEVICE_AUTHENTICATION code for
     * this device, under a whole-screen spinner until the result arrives.
     */
    private void checkAndDeleteCredential() {
        preLoginWidgetsPresenter.setFavouritesWidgetsEnabled(new WidgetsEnabledInput(COMPONENT_TAG, null, isFavouriteSwitchChecked));
        preLoginWidgetsPresenter.setProductsWidgetsEnabled(new WidgetsEnabledInput(COMPONENT_TAG, null, isProductSwitchChecked));

        if (!isFavouriteSwitchChecked && !isProductSwitchChecked && !ConfigData.isWatchEnabled()) {
            showLoading(RequestTypeIdentifier.GENERAL);
            deleteBiometricAccessCodePresenter.deleteBiometricAccessCode(new DeleteBiometricAccessCodeInput(COMPONENT_TAG, null, ConfigData.getDeviceId(), CredentialType.DEVICE_AUTHENTICATION.getTypeId()));
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> listPreLoginWidgets) {
        hideLoading(RequestTypeIdentifier.GET_PRODUCTS);

        if (listPreLoginWidgets == null || listPreLoginWidgets.isEmpty()) {
            preLoginWidgets = new ArrayList<>();
        } else {
            preLoginWidgets = listPreLoginWidgets;
        }

        formatProductWidgetsList();
        if (productsUpdated) {
            productsUpdated = false;
        }
    }

    @Override
    public void onGetPreLoginWidgetsFailed(String cod, ErrorObj errorObj) {
        hideLoading(RequestTypeIdentifier.GET_PRODUCTS);
        showDialogTopErrorMessage(cod);
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> listPreLoginFavouritesWidgets) {
        hideLoading(RequestTypeIdentifier.GET_FAVOURITES);
        if (listPreLoginFavouritesWidgets != null) {
            favouritesWidgets = listPreLoginFavouritesWidgets;
        }
        formatFavouritesWidgetsList();
    }

    @Override
    public void onGetPreLoginFavouritesWidgetsFailed(String cod, ErrorObj errorObj) {
        hideLoading(RequestTypeIdentifier.GET_FAVOURITES);
        showDialogTopErrorMessage(cod);
    }

    @Override
    public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> storedFavouritesIdWidgetsList) {
        this.hideLoading(RequestTypeIdentifier.GET_FAVOURITES);
    }

    @Override
    public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean isStored) {
        hideLoading(RequestTypeIdentifier.GET_FAVOURITES);
        if (isStored) {
            if (itemMoved) {
                List<Favourite> favourites = new ArrayList<>();
                for (String id : favouritesIdWidgets) {
                    for (Favourite fav : favouritesWidgets) {
                        if (fav.getiD().equals(id)) {
                            favourites.add(fav);
                        }
                    }
                }

                favouritesWidgets = favourites;
                itemMoved = false;
            } else {
                favouritesWidgetsAddedRemoved = true;
                requestFavouritesWidgets();
            }
            ObledorWidgetProvider.getInstance().forceFavouritesWidgetsUpdate();
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean isStored) {
        hideLoading(RequestTypeIdentifier.GET_PRODUCTS);
        if (isStored) {
            if (itemMoved) {
                List<PreLoginWidgets> preLoginWidgetsOrganized = new ArrayList<>();
                for (String id : productsIdWidgets) {
                    for (PreLoginWidgets product : preLoginWidgets) {
                        if (product.getId().toString().equals(id)) {
                            preLoginWidgetsOrganized.add(product);
                        }
                    }
                }

                preLoginWidgets = preLoginWidgetsOrganized;
                itemMoved = false;
            } else {
                productsWidgetsAddedRemoved = true;
                requestProductsWidgets();
            }
            ObledorWidgetProvider.getInstance().forceProductWidgetsUpdate();
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissionList) {
        hideLoading(RequestTypeIdentifier.GENERAL);
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onDeleteBiometricAccessSuccess(ResponseGenericConfirmation responseGenericConfirmation) {
        hideLoading(RequestTypeIdentifier.GENERAL);
        // Keeps the local flag in step, so the next switch-on registers a new code, and a failure of
        // that registration rolls the favourites switch back.
        ConfigData.setDeviceAuthenticationAccessCodeRegistered(false);
        favoritesUpdated = false;
    }

    @Override
    public void onDeleteBiometricAccessFailed(String message, ErrorObj errorObj) {
        hideLoading(RequestTypeIdentifier.GENERAL);
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onUpdateFavourite() {
        favouritesWidgetsAddedRemoved = true;
        requestFavouritesWidgets();
        closeBaseDialog();
    }

    @Override
    public void onRemoveFavourite() {
        ArrayList<String> idfavourites = new ArrayList<>();
        for (Favourite favouritesWidget : favouritesWidgets) {
            if (selectedFavourite != null) {
                if (!favouritesWidget.getiD().equals(selectedFavourite.getiD())) {
                    idfavourites.add(favouritesWidget.getiD());
                }
            } else {
                idfavourites.add(favouritesWidget.getiD());
            }
        }

        StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, idfavourites);
        preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
        closeBaseDialog();
    }

    @Override
    public void onUpdateProduct() {
        productsUpdated = true;
        productsWidgetsAddedRemoved = true;
        requestProductsWidgets();
        closeBaseDialog();
    }

    /**
     * Marks favourites as applied, persists the flag again, then shows or collapses the section.
     * Turning it off drops the static adapter, so the next requestFavouritesWidgets fetches
     * instead of storing.
     */
    private void formatSwitchFavouritesUIBehaviour() {
        favoritesUpdated = true;
        WidgetsEnabledInput widgetsEnabledInput = new WidgetsEnabledInput(COMPONENT_TAG, null, isFavouriteSwitchChecked);
        preLoginWidgetsPresenter.setFavouritesWidgetsEnabled(widgetsEnabledInput);

        if (isFavouriteSwitchChecked) {
            widgetsFavouritesListRV.setVisibility(View.VISIBLE);
            newWidgetFavouritesRL.setVisibility(View.VISIBLE);
            newWidgetFavouritesDividerTop.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams paramsfavourites = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsfavourites.addRule(RelativeLayout.BELOW, R.id.widgets_settings_favourites_list_rl);
            widgetSettingsFavouritesFooter.setLayoutParams(paramsfavourites);
            widgetSettingsFavouritesListRl.setVisibility(View.VISIBLE);
        } else {
            widgetsFavouritesListRV.setVisibility(View.GONE);
            newWidgetFavouritesRL.setVisibility(View.GONE);
            newWidgetFavouritesDividerTop.setVisibility(View.GONE);
            favouritesAdapter = null;
            RelativeLayout.LayoutParams paramsfavourites = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsfavourites.addRule(RelativeLayout.BELOW, R.id.widget_settings_header_favourites_rl);
            widgetSettingsFavouritesFooter.setLayoutParams(paramsfavourites);
            widgetSettingsFavouritesListRl.setVisibility(View.GONE);
        }
    }

    /**
     * The products counterpart of the favourites method. Unlike that method, it keeps
     * productsAdapter when the switch is turned off.
     */
    private void formatSwitchProductsUIBehaviour() {
        productsUpdated = true;
        WidgetsEnabledInput widgetsEnabledInput = new WidgetsEnabledInput(COMPONENT_TAG, null, isProductSwitchChecked);
        preLoginWidgetsPresenter.setProductsWidgetsEnabled(widgetsEnabledInput);

        if (isProductSwitchChecked) {
            widgetsProductsListRV.setVisibility(View.VISIBLE);
            newWidgetProductsRL.setVisibility(View.VISIBLE);
            newWidgetProductsDividerTop.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams paramsproduct = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsproduct.addRule(RelativeLayout.BELOW, R.id.widgets_settings_products_list_rl);
            widgetSettingsProductsFooter.setLayoutParams(paramsproduct);
            widgetSettingsProductsListRl.setVisibility(View.VISIBLE);
        } else {
            widgetsProductsListRV.setVisibility(View.GONE);
            newWidgetProductsRL.setVisibility(View.GONE);
            newWidgetProductsDividerTop.setVisibility(View.GONE);
            RelativeLayout.LayoutParams paramsproduct = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsproduct.addRule(RelativeLayout.BELOW, R.id.widget_settings_header_products_rl);
            widgetSettingsProductsFooter.setLayoutParams(paramsproduct);
            widgetSettingsProductsListRl.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the switch with a "locked" secondary label and collapses the favourites section,
     * with the footer moved under the header.
     */
    private void formatCredentialLockedFavouritesUI() {
        widgetFavouritesSwitch.changeSwitchCompatToSecondaryLabelTextView(getResources().getString(R.string.settings_private_widget_locked));
        widgetsFavouritesListRV.setVisibility(View.GONE);
        newWidgetFavouritesRL.setVisibility(View.GONE);
        newWidgetFavouritesDividerTop.setVisibility(View.GONE);
        RelativeLayout.LayoutParams paramsfavourites = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsfavourites.addRule(RelativeLayout.BELOW, R.id.widget_settings_header_favourites_rl);
        widgetSettingsFavouritesFooter.setLayoutParams(paramsfavourites);
        widgetSettingsFavouritesListRl.setVisibility(View.GONE);
    }

    private void formatCredentialLockedProductUI() {
        widgetProductsSwitch.changeSwitchCompatToSecondaryLabelTextView(getResources().getString(R.string.settings_private_widget_locked));
        widgetsProductsListRV.setVisibility(View.GONE);
        newWidgetProductsRL.setVisibility(View.GONE);
        newWidgetProductsDividerTop.setVisibility(View.GONE);
        RelativeLayout.LayoutParams paramsproduct = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsproduct.addRule(RelativeLayout.BELOW, R.id.widget_settings_header_products_rl);
        widgetSettingsProductsFooter.setLayoutParams(paramsproduct);
        widgetSettingsProductsListRl.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter over favouritesWidgets each time it is called, and hides the end
     * divider when the list is empty. Rows are shown in edit mode and can be dragged.
     */
    private void formatFavouritesWidgetsList() {
        if (favouritesWidgets != null) {
            if (favouritesWidgets.isEmpty()) {
                rootView.findViewById(R.id.widget_settings_favourites_end_list_divider).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.widget_settings_favourites_end_list_divider).setVisibility(View.VISIBLE);
            }
            favouritesAdapter = new FavouritesWidgetListAdapter(getContext(), this, favouritesWidgets, new FavouritesWidgetListAdapter.OnItemActionPerformedInterface() {

                @Override
                public void onClick(View view, int position) {
                    // Recorded before the dialog opens, so onRemoveFavourite knows which item to
                    // drop.
                    selectedFavourite = favouritesWidgets.get(position);
                    String title = getResources().getString(R.string.edit_favourite_widget_title);
                    CustomizeFavouritesDetailPageArgs args = new CustomizeFavouritesDetailPageArgs(title, favouritesWidgets.get(position), null, WidgetsSettingsFragment.this);
                    showDialogFragment(ApplicationPageTag.CUSTOMISE_FAVOURITES_DETAIL_PAGE_TAG, args, CustomizeFavouritesDetailPageArgs.class);

                }

                @Override
                public void onItemMoved(int fromPosition, int toPosition) {
                    favouritesAdapter.setHasDataChanged(true);
                    favouritesIdWidgets = new ArrayList<>();

                    FavouritesWidgetListAdapter adapter = (FavouritesWidgetListAdapter) widgetsFavouritesListRV.getAdapter();
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        favouritesIdWidgets.add(adapter.getItems().get(i).getiD());
                    }

                    itemMoved = true;
                    StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, favouritesIdWidgets);
                    preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            widgetsFavouritesListRV.setLayoutManager(layoutManager);
            widgetsFavouritesListRV.addItemDecoration(new SimpleDividerItemDecorationCustomDrawable(getActivity(), R.drawable.shape_generic_list_divider));
            widgetsFavouritesListRV.setHasFixedSize(false);
            widgetsFavouritesListRV.setAdapter(favouritesAdapter);
            widgetsFavouritesListRV.setVisibility(View.VISIBLE);

            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(favouritesAdapter);
            mItemTouchHelperFavourite = new ItemTouchHelper(callback);
            mItemTouchHelperFavourite.attachToRecyclerView(widgetsFavouritesListRV);

            // The adapter was just assigned, so this check always passes here.
            if (favouritesAdapter != null) {
                favouritesAdapter.setIsInEditMode(true);
                favouritesAdapter.notifyDataSetChanged();
            }
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    private void formatProductWidgetsList() {
        if (preLoginWidgets != null) {
            if (preLoginWidgets.isEmpty()) {
                rootView.findViewById(R.id.widget_settings_products_end_list_divider).setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.widget_settings_products_end_list_divider).setVisibility(View.VISIBLE);
            }
            // Mirrors the favourites list, but works on product widgets and stores their IDs as
            // strings.
            productsAdapter = new ProductsWidgetListAdapter(getContext(), this, preLoginWidgets, new ProductsWidgetListAdapter.OnItemActionPerformedInterface() {

                @Override
                public void onClick(View view, int position) {
                    // Picks the widget whose getId() equals the reported position value. If none
                    // matches, an empty PreLoginWidgets is passed; if several match, the last one
                    // wins.
                    PreLoginWidgets widget = new PreLoginWidgets();
                    for (int i = 0; i < preLoginWidgets.size(); i++) {
                        if (preLoginWidgets.get(i).getId() == position) {
                            widget = preLoginWidgets.get(i);
                        }
                    }

                    ManageProductWidgetPageArgs args = new ManageProductWidgetPageArgs(getResources().getString(R.string.settings_private_widget_pre_login_edit), WidgetsSettingsFragment.this, widget);
                    showDialogFragment(ApplicationPageTag.WIDGETS_PRE_LOGIN_MANAGE_PRODUCT_PAGE_TAG, args, ManageProductWidgetPageArgs.class);
                }

                @Override
                public void onItemMoved(int fromPosition, int toPosition) {
                    productsAdapter.setHasDataChanged(true);
                    productsIdWidgets = new ArrayList<>();

                    ProductsWidgetListAdapter adapter = (ProductsWidgetListAdapter) widgetsProductsListRV.getAdapter();
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        productsIdWidgets.add(adapter.getItems().get(i).getId().toString());
                    }

                    itemMoved = true;
                    StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, productsIdWidgets);
                    preLoginWidgetsPresenter.storeProductsIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, false);
            widgetsProductsListRV.setLayoutManager(layoutManager);
            widgetsProductsListRV.addItemDecoration(new SimpleDividerItemDecorationCustomDrawable(getActivity(), R.drawable.shape_generic_list_divider));
            widgetsProductsListRV.setHasFixedSize(false);
            widgetsProductsListRV.setAdapter(productsAdapter);
            widgetsProductsListRV.setVisibility(View.VISIBLE);

            ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(productsAdapter);
            mItemTouchHelperProduct = new ItemTouchHelper(callback);
            mItemTouchHelperProduct.attachToRecyclerView(widgetsProductsListRV);

            if (productsAdapter != null) {
                productsAdapter.setIsInEditMode(true);
                productsAdapter.notifyDataSetChanged();
            }

        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FavouritesWidgetListAdapter.ItemViewHolder) {
            mItemTouchHelperFavourite.startDrag(viewHolder);
        } else if (viewHolder instanceof ProductsWidgetListAdapter.ItemViewHolder) {
            mItemTouchHelperProduct.startDrag(viewHolder);
        }
    }

    /**
     * There are two modes. If the adapter has items and no add or remove is pending, the current
     * order is stored instead of fetched. Example: 3 items with the flag false gives a store; a
     * successful result then sets the flag and calls this again, which now fetches.
     */
    private void requestFavouritesWidgets() {
        if (favouritesAdapter != null && favouritesAdapter.getItemCount() != 0 && !favouritesWidgetsAddedRemoved) {
            ArrayList<String> favouritesIds = new ArrayList<>();
            for (int i = 0; i < favouritesAdapter.getItemCount(); i++) {
                favouritesIds.add(favouritesAdapter.getItems().get(i).getiD());
            }

            StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, favouritesIds);
            preLoginWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
        } else {
            favouritesWidgetsAddedRemoved = false;
            BaseInput input = new BaseInput(COMPONENT_TAG, null);
            preLoginWidgetsPresenter.getFavouritesWithLogin(input);
            showLoading(RequestTypeIdentifier.GET_FAVOURITES);
        }
    }

    /**
     * Unlike the favourites version, this always fetches, and may store the order first. A
     * successful store then calls this again, so a second fetch follows.
     */
    private void requestProductsWidgets() {
        if (productsAdapter != null && productsAdapter.getItemCount() != 0 && !productsWidgetsAddedRemoved) {
            ArrayList<String> productsIds = new ArrayList<>();
            for (int i = 0; i < productsAdapter.getItemCount(); i++) {
                productsIds.add(productsAdapter.getItems().get(i).getId().toString());
            }

            StoreIdWidgetsInDatabaseInput storeIdWidgetsInDatabaseInput = new StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, productsIds);
            preLoginWidgetsPresenter.storeProductsIdWidgetsInDatabase(storeIdWidgetsInDatabaseInput);
        }
        productsWidgetsAddedRemoved = false;
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        preLoginWidgetsPresenter.getWidgetsWithLogin(input);
        showLoading(RequestTypeIdentifier.GET_PRODUCTS);
    }

    @Override
    public void onRegisterNewBiometricAccessSuccess(ResponseRegisterNewBiometricAccessCode response) {
        if (response.getResult().getIsSuccess()) {
            formatSwitchProductsUIBehaviour();
            formatSwitchFavouritesUIBehaviour();
            ConfigData.setDeviceAuthenticationAccessCodeRegistered(true);
        }
    }

    @Override
    public void onRegisterNewBiometricAccessFailed(String cod, ErrorObj errorObj) {
        if (isFirstSwitch) {
            showDialogTopErrorMessage(cod);
            isFirstSwitch = false;
        } else {
            isFirstSwitch = true;
        }
        if (!favoritesUpdated) {
            widgetFavouritesSwitch.setChecked(false);
        }
        favoritesUpdated = false;
        if (!productsUpdated) {
            widgetProductsSwitch.setChecked(false);
        }
    }

    /**
     * Shows the spinner for one section, or for the whole screen with GENERAL.
     */
    private void showLoading(RequestTypeIdentifier requestType) {
        switch (requestType) {
            case GET_PRODUCTS:
                widgetSettingsProductsListRl.showLoadingView();
                break;
            case GET_FAVOURITES:
                widgetSettingsFavouritesListRl.showLoadingView();
                break;
            case GENERAL:
                rootView.showLoadingView();
                break;
        }
    }

    /**
     * After the chosen overlay is hidden, the whole-screen overlay is hidden as well, so any
     * section result also clears a pending GENERAL spinner. The null check covers calls made
     * before the view exists.
     */
    private void hideLoading(RequestTypeIdentifier requestType) {
        switch (requestType) {
            case GET_PRODUCTS:
                widgetSettingsProductsListRl.hideLoadingView();
                break;
            case GET_FAVOURITES:
                widgetSettingsFavouritesListRl.hideLoadingView();
                break;
            case GENERAL:
                rootView.hideLoadingView();
                break;
        }

        if(rootView != null) {
            rootView.hideLoadingView();
        }
    }

    /**
     * Loading is handled by the typed overloads above; these no-argument versions do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
