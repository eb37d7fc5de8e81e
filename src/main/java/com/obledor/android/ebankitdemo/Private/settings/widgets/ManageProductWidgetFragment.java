/*
 * A dialog fragment that creates, edits or deletes one product widget: the user names it, picks a
 * customer product, a visibility and a type, and for the percentage type enters a value above
 * zero. Whether the page args carry an original widget decides the mode. With one, the fields are
 * prefilled and Save and Remove are shown; without one, a new InputPreLoginWidgets is started and
 * only Add is shown. Products are loaded through ProductsPresenter after setup, and writes go
 * through ManageWidgetsPresenter. Its success callbacks notify the caller and close the dialog,
 * while its failures show a top error message.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetProvider;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManageProductWidgetFragment extends BaseFragment implements ManageWidgetsView,
        ProductsView {

    private final static String TAG = ManageProductWidgetFragment.class.getSimpleName();
    /**
     * The class hash, boxed once, is passed as the first argument of every presenter input this
     * screen builds.
     */
    private static final Integer COMPONENT_TAG = ManageProductWidgetFragment.class.hashCode();

    private SuperRelativeLayout rootView;

    private EbkEditTextView nameCetv;
    private EbkPickerView productChooserPicker;
    private EbkPickerView widgetVisibilityPicker;
    private EbkPickerView widgetTypesPicker;
    private EbkEditTextView percentageValueCetv;

    /**
     * The picker items follow the order of the string-array resources; the save code switches on
     * these positions (visibility 0, 1 or 2; type position 1 means percentage).
     */
    private ArrayList<PickerAdapterItem> widgetVisibilityList;
    private ArrayList<PickerAdapterItem> widgetTypesList;


    /**
     * Products from the last successful load, kept in the same order as the product picker's
     * items, so a picker position indexes straight into this list.
     */
    private List<CustomerProduct> customerProductList;

    /**
     * Cached result of getSelectedProduct. The product picker's label listener and the end of
     * formatProductSpinner refresh it, and insertWidget and modifyWidget read it.
     */
    private CustomerProduct selectedProduct;
    private ManageProductWidgetPageArgs manageProductWidgetPageArgs;

    @InjectPresenter
    ManageWidgetsPresenter manageWidgetsPresenter;

    /**
     * Non-null only in add mode, because only the else branch of onCreateView creates it;
     * validateFields checks for null to decide whether to write into it or into the original
     * widget.
     */
    private InputPreLoginWidgets changedWidget;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    public static ManageProductWidgetFragment newInstance() {
        return new ManageProductWidgetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.widget_manage_fragment, container, false);

        // pageArgs must be a ManageProductWidgetPageArgs; its title, original widget and widget
        // interface drive the rest of this screen.
        manageProductWidgetPageArgs = (ManageProductWidgetPageArgs) pageArgs;
        applicationPage.getToolbarPageConfigs().setCustomTitle(manageProductWidgetPageArgs.getTitle());
        updateToolbarMenuForExistingFragment();

        nameCetv = rootView.findViewById(R.id.widget_manage_name_cetv);
        // The name rule requires a length greater than 0, so an empty name fails validation.
        StringLengthValidationConstraint nameValidationContraint = new StringLengthValidationConstraint(
                ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> nameConstraints = new ArrayList<>();
        nameConstraints.add(nameValidationContraint);
        GenericValidator nameGenericValidator = new GenericValidator(nameConstraints);
        nameCetv.setGenericValidator(nameGenericValidator);

        percentageValueCetv = rootView.findViewById(R.id.widget_manage_percentage_value_cetv);
        // The percentage rule requires a number strictly greater than 0, so 0 itself fails.
        NumberValidationConstraint percentageValueValidationConstraint = new NumberValidationConstraint(
                ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0d, null);
        ArrayList<ValidatorConstraint> percentageValueConstraints = new ArrayList<>();
        percentageValueConstraints.add(percentageValueValidationConstraint);
        GenericValidator percentageValueGenericValidator = new GenericValidator(percentageValueConstraints);
        percentageValueCetv.setGenericValidator(percentageValueGenericValidator);

        productChooserPicker = rootView.findViewById(R.id.product_chooser_picker);
        productChooserPicker.setPickerLabelChangeListener(() -> {
            // The references are compared: a different product replaces the cache and clears the
            // removed-product warning that formatProductSpinner may have shown.
            if (selectedProduct != getSelectedProduct()) {
                selectedProduct = getSelectedProduct();
                productChooserPicker.hideWarningIcon();
            }
        });


        widgetVisibilityPicker = rootView.findViewById(R.id.widget_manage_visibility_picker);
        String[] visibilityArray = getResources().getStringArray(R.array.widget_manage_visibility);
        widgetVisibilityList = new ArrayList<>();
        for (String item : visibilityArray) {
            widgetVisibilityList.add(new PickerAdapterItem(item));
        }
        widgetVisibilityPicker.setListItems(widgetVisibilityList);
        widgetVisibilityPicker.refreshUI();


        widgetTypesPicker = rootView.findViewById(R.id.widget_manage_type_picker);
        String[] typesArray = getResources().getStringArray(R.array.widget_manage_types);
        widgetTypesList = new ArrayList<>();
        for (String item : typesArray) {
            widgetTypesList.add(new PickerAdapterItem(item));
        }
        widgetTypesPicker.setListItems(widgetTypesList);
        widgetTypesPicker.refreshUI();
        // Type position 1 is the percentage type, which shows the value field; any other position
        // hides it. An empty selection leaves the field as it was.
        widgetTypesPicker.setPickerLabelChangeListener(() -> {
            if (!widgetTypesPicker.getSelectedPositions().isEmpty()) {
                if (widgetTypesPicker.getSelectedPositions().get(0) == 1) {
                    percentageValueCetv.setVisibility(View.VISIBLE);
                } else {
                    percentageValueCetv.setVisibility(View.GONE);
                }
            }

        });


        EbkButton deleteButton = rootView.findViewById(R.id.removeButton);
        deleteButton.setOnClickListener((v) -> {
            clearFocus();
            deleteWidget();
        });


        EbkButton saveButton = rootView.findViewById(R.id.saveButton);
        saveButton.setOnClickListener((v) -> {
            clearFocus();
            modifyWidget();
        });

        EbkButton addButton = rootView.findViewById(R.id.addButton);
        addButton.setOnClickListener((v) -> {
            clearFocus();
            // Add first needs a product, because insertWidget reads selectedProduct before it
            // validates anything.
            if (selectedProduct != null) {
                insertWidget();
            } else {
                showDialogTopErrorMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        });

        if (manageProductWidgetPageArgs.getOriginalWidget() != null) {
            // A widget whose account is flagged removed shows an error on open; type 1 picks the
            // removed-account text and type 2 the removed-card text.
            if (manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().getRemoved()) {
                String msg = null;
                switch (manageProductWidgetPageArgs.getOriginalWidget().getType()) {
                    case 1:
                        msg = getString(R.string.widgets_accountRemoved);
                        break;
                    case 2:
                        msg = getString(R.string.widgets_cardRemoved);
                        break;
                }
                showDialogTopErrorMessage(msg);
            }

            nameCetv.setText(manageProductWidgetPageArgs.getOriginalWidget().getName());

            // Percentage widgets prefill the value and select type position 1; all others select
            // position 0.
            if (manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().getPercentage()) {
                percentageValueCetv.setText(manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().getValueForPercentage().toString());
                formatPickerTypeSelectedIndex(1);
            } else {
                formatPickerTypeSelectedIndex(0);

            }

            // The stored flags map to visibility positions. A null or true pre-login flag with the
            // system widget shown gives 0, a true pre-login flag otherwise gives 1, and anything
            // else gives 2. For example, pre-login false with the system widget true gives 2.
            if (manageProductWidgetPageArgs.getOriginalWidget().getVisibleInPreLogin() == null && manageProductWidgetPageArgs.getOriginalWidget().getVisibleInSystemWidget()) {//Null deveria dar ambas visibilidades
                formatPickerVisibilitySelectedIndex(0);
            } else if (Boolean.TRUE.equals(manageProductWidgetPageArgs.getOriginalWidget().getVisibleInPreLogin()) && manageProductWidgetPageArgs.getOriginalWidget().getVisibleInSystemWidget()) {
                formatPickerVisibilitySelectedIndex(0);
            } else if (Boolean.TRUE.equals(manageProductWidgetPageArgs.getOriginalWidget().getVisibleInPreLogin())) {
                formatPickerVisibilitySelectedIndex(1);
            } else {
                formatPickerVisibilitySelectedIndex(2);
            }

            deleteButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);

            // Add mode starts from an empty input object that validateFields and insertWidget fill
            // in.
            changedWidget = new InputPreLoginWidgets();
        }

        // Products are requested only after the mode is set up, because formatProductSpinner reads
        // the original widget to preselect its product.
        getCurrentAccountsCreditCards();

        return rootView;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetWidgetsFailed(String errorMessage, ErrorObj error) {
    }

    @Override
    public void onInsertWidgetSuccess(ResponsePreLoginWidgets response) {
        goBack();
    }

    @Override
    public void onInsertWidgetFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void onModifyWidgetSuccess(ResponsePreLoginWidgets response) {
        // Only a modify refreshes the product widgets through the provider before leaving; insert
        // and delete just go back.
        ObledorWidgetProvider.getInstance().forceProductWidgetsUpdate();

        goBack();
    }

    @Override
    public void onModifyWidgetFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(errorMessage);
    }

    @Override
    public void onDeleteWidgetSuccess(ResponsePreLoginWidgets response) {
        goBack();
    }

    @Override
    public void onDeleteWidgetFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(errorMessage);
    }

    /**
     * This screen has no reaction to the database and enablement callbacks of ManageWidgetsView.
     */
    @Override
    public void onStoredWidgetsInDatabaseResult(Boolean isSuccess) {

    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean isSuccess) {

    }

    @Override
    public void setWidgetsEnabledResult(boolean success) {

    }

    @Override
    public void areFavouritesWidgetsEnabled(boolean success) {

    }

    @Override
    public void areProductsWidgetsEnabled(boolean success) {

    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts baseResponseCustomerProducts) {
        // A null response, a null result or an empty product list leaves the picker unfilled, so
        // selectedProduct stays null and Add shows the incorrect-fields warning.
        if (baseResponseCustomerProducts != null && baseResponseCustomerProducts.getResult() != null) {
            customerProductList = baseResponseCustomerProducts.getResult().getListCustomerProducts();

            if (customerProductList != null && !customerProductList.isEmpty()) {
                formatProductSpinner();
            }
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error) {
        showDialogTopErrorMessage(errorMessage);
    }

    /*method to clear the focus.*/
    private void clearFocus() {
        // Hides the soft keyboard of whichever view has focus; when no view has focus nothing
        // happens.
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void insertWidget() {



        // The widget type comes from the presenter's mapping of the product's type, and the
        // account number comes straight from the product.
        changedWidget.setType(manageWidgetsPresenter.getProductType(selectedProduct.getType()));
        changedWidget.setAccountNumber(selectedProduct.getNumber());
        // Position 0 shows the widget both before login and as a system widget, 1 shows it before
        // login only, and 2 or no choice shows it as a system widget only.
        if (widgetVisibilityPicker.getSelectedPositions().isEmpty()) {
            changedWidget.setVisibleInPreLogin(false);
            changedWidget.setVisibleInSystemWidget(true);
        } else if (widgetVisibilityPicker.getSelectedPositions().get(0) == 0) {
            changedWidget.setVisibleInPreLogin(true);
            changedWidget.setVisibleInSystemWidget(true);
        } else if (widgetVisibilityPicker.getSelectedPositions().get(0) == 1) {
            changedWidget.setVisibleInPreLogin(true);
            changedWidget.setVisibleInSystemWidget(false);
        } else {
            changedWidget.setVisibleInPreLogin(false);
            changedWidget.setVisibleInSystemWidget(true);
        }

        // validateFields also writes the name and the percentage flag into changedWidget, so it
        // must run before the insert input is built.
        if (validateFields()) {
            // The value is parsed only when the field passes its own rule, so a non-percentage
            // widget with an empty field gets no value.
            if (percentageValueCetv.validateText()) {
                changedWidget.setValueForPercentage(Double.parseDouble(percentageValueCetv.getText()));
            }

            InsertModifyDeleteSingleWidgetInput insertWidgetInput = new InsertModifyDeleteSingleWidgetInput(COMPONENT_TAG, null,
                    changedWidget);

            manageWidgetsPresenter.insertWidgets(insertWidgetInput);
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.warning_incorrect_fields));
        }
    }

    /**
     * Checks every field and, as a side effect, writes the name and the percentage flag into the
     * add-mode input or, in edit mode, into the original widget. For example, with a name set, a
     * product chosen and type position 1 with value 0, the flag is already set true but the method
     * returns false.
     */
    private boolean validateFields() {
        boolean allValidated = true;
        // Earlier error messages are cleared before any field is checked again.
        nameCetv.hideErrorMessage();
        percentageValueCetv.hideErrorMessage();

        if (nameCetv.validateText()) {
            if (changedWidget == null) {
                manageProductWidgetPageArgs.getOriginalWidget().setName(nameCetv.getText());
            } else {
                changedWidget.setName(nameCetv.getText());
            }

        } else {
            allValidated = false;
        }

        // This reads the picker directly rather than the cached selectedProduct.
        if (getSelectedProduct() == null) {
            allValidated = false;
        }

        if (widgetTypesPicker.getSelectedPositions().isEmpty()) {
            if (changedWidget != null) {
                changedWidget.setPercentage(false);
            } else {
                manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setPercentage(false);
            }
        } else if (widgetTypesPicker.getSelectedPositions().get(0) == 1) {
            if (changedWidget != null) {
                changedWidget.setPercentage(true);
            } else {
                manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setPercentage(true);
            }

            // The value field only has to pass its rule when the percentage type is chosen.
            if (!percentageValueCetv.validateText()) {
                allValidated = false;
            }
        } else {
            if (changedWidget != null) {
                changedWidget.setPercentage(false);
            } else {
                manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setPercentage(false);
            }
        }
        // Both pickers need a choice even though the branches above fall back to non-percentage
        // for an empty type picker.
        if (widgetVisibilityPicker.getSelectedPositions().isEmpty() || widgetTypesPicker.getSelectedPositions().isEmpty()) {
            allValidated = false;
        }

        return allValidated;
    }

    private void modifyWidget() {


        if (validateFields()) {

            // Edit mode changes the original widget object from the page args in place, so the
            // caller's copy changes even if the request later fails.
            manageProductWidgetPageArgs.getOriginalWidget().setName(nameCetv.getText());

            // This sets a default only; the visibility branches below set both flags again.
            manageProductWidgetPageArgs.getOriginalWidget().setVisibleInSystemWidget(true);

            manageProductWidgetPageArgs.getOriginalWidget().setType(manageWidgetsPresenter.getProductType(selectedProduct.getType()));
            manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setAccountNumber(selectedProduct.getNumber());
            if (widgetVisibilityPicker.getSelectedPositions().isEmpty()) {
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInPreLogin(false);
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInSystemWidget(true);
            } else if (widgetVisibilityPicker.getSelectedPositions().get(0) == 0) {
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInPreLogin(true);
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInSystemWidget(true);
            } else if (widgetVisibilityPicker.getSelectedPositions().get(0) == 1) {
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInPreLogin(true);
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInSystemWidget(false);
            } else {
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInPreLogin(false);
                manageProductWidgetPageArgs.getOriginalWidget().setVisibleInSystemWidget(true);
            }

            if (widgetTypesPicker.getSelectedPositions().isEmpty()) {
                manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setPercentage(false);

            } else if (widgetTypesPicker.getSelectedPositions().get(0) == 1) {
                manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setPercentage(true);
                // validateFields has already required this text to pass the greater-than-zero rule
                // for position 1 before this line runs.
                manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setValueForPercentage(Double.parseDouble(percentageValueCetv.getText()));
            } else {
                manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().setPercentage(false);

            }

            // The modify request sends the whole list from WidgetsSettingsFragment's static
            // products adapter as input objects, with the edited widget swapped in by id; all
            // other widgets are sent unchanged.
            List<PreLoginWidgets> widgetsDBList = WidgetsSettingsFragment.productsAdapter.getItems();
            List<InputPreLoginWidgets> listWidgets = new ArrayList<>();

            for (PreLoginWidgets currWidget : widgetsDBList) {
                listWidgets.add(new InputPreLoginWidgets(currWidget));
            }

            for (int i = 0; i < listWidgets.size(); i++) {
                // Every entry whose id matches is replaced, not only the first.
                if (manageProductWidgetPageArgs.getOriginalWidget().getId().equals(listWidgets.get(i).getId())) {
                    listWidgets.set(i,new InputPreLoginWidgets(manageProductWidgetPageArgs.getOriginalWidget()));
                }
            }


            ModifyDeleteWidgetsInput modifyWidgetInput = new ModifyDeleteWidgetsInput(COMPONENT_TAG, null,
                    listWidgets);
            manageWidgetsPresenter.modifyWidgets(modifyWidgetInput);

        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.warning_incorrect_fields));
        }
    }

    private void deleteWidget() {


        // Deletion runs only from the Continue button of the warning alert, and the request
        // carries just the original widget.
        EbkAlertButtonClickInterface continueClickListener = () -> {
            List<InputPreLoginWidgets> widgetDeleteList = new ArrayList<>();

            widgetDeleteList.add(new InputPreLoginWidgets(manageProductWidgetPageArgs.getOriginalWidget()));

            ModifyDeleteWidgetsInput deleteWidgetInput = new ModifyDeleteWidgetsInput(COMPONENT_TAG, null,
                    widgetDeleteList);
            manageWidgetsPresenter.deleteWidgets(deleteWidgetInput);
        };

        // Cancel has no action of its own.
        EbkAlertButtonClickInterface cancelClickListener = () -> {
        };
        showAlertWithTwoButtons(null,
                getResources().getString(R.string.dialog_widget_confirm_delete),
                new EbkAlertButtonObject(getResources().getString(R.string.general_continue), continueClickListener),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), cancelClickListener),
                EbkAlertView.AlertType.WARNING.id(), false);

    }

    private void goBack() {
        // The caller's widget interface is notified before the dialog closes.
        manageProductWidgetPageArgs.getWidgetInterface().onUpdateProduct();
        closeBaseDialog();
    }

    private void getCurrentAccountsCreditCards() {
        // Requests the products filtered by these type and category codes; the answer arrives in
        // onGetProductsSuccess or onGetProductsFailed.
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(18);
        productTypes.add(2);
        ArrayList<Integer> productCategories = new ArrayList<>();
        productCategories.add(1);
        ProductsInput productsInput = new ProductsInput(COMPONENT_TAG, null, productTypes, productCategories,
                true, 0);
        productsPresenter.getProducts(productsInput);
    }


    /**
     * Marks the item at selectedIndex as checked and sends the list back to the picker, skipping
     * this when the picker's first selected position is already that index. The checked flags of
     * the other items are left as they are.
     */
    private void formatPickerTypeSelectedIndex(int selectedIndex) {
        ArrayList<PickerAdapterItem> localList = widgetTypesList;
        if (!widgetTypesPicker.getSelectedPositions().isEmpty()) {
            if (widgetTypesPicker.getSelectedPositions().get(0) != selectedIndex) {
                localList.get(selectedIndex).isChecked = true;
                widgetTypesPicker.setListItems(localList);
                widgetTypesPicker.refreshUI();
            }
        } else {
            localList.get(selectedIndex).isChecked = true;
            widgetTypesPicker.setListItems(localList);
            widgetTypesPicker.refreshUI();
        }
    }

    /**
     * Works like formatPickerTypeSelectedIndex, but for the visibility picker and its list.
     */
    private void formatPickerVisibilitySelectedIndex(int selectedIndex) {
        ArrayList<PickerAdapterItem> localList = widgetVisibilityList;
        if (!widgetVisibilityPicker.getSelectedPositions().isEmpty()) {
            if (widgetVisibilityPicker.getSelectedPositions().get(0) != selectedIndex) {
                localList.get(selectedIndex).isChecked = true;
                widgetVisibilityPicker.setListItems(localList);
                widgetVisibilityPicker.refreshUI();
            }
        } else {
            localList.get(selectedIndex).isChecked = true;
            widgetVisibilityPicker.setListItems(localList);
            widgetVisibilityPicker.refreshUI();
        }
    }

    /**
     * Rebuilds the product picker from customerProductList in the same order. In edit mode it then
     * checks the product whose number equals the original widget's account number, unless that
     * account is flagged removed; in that case a warning icon shows and nothing is checked.
     */
    private void formatProductSpinner() {
        ArrayList<PickerAdapterItem> localList = new ArrayList<>();
        for (CustomerProduct customerProduct : customerProductList) {
            localList.add(new PickerAdapterItem(customerProduct.getName()));
        }

        productChooserPicker.setListItems(localList);
        productChooserPicker.refreshUI();

        if (manageProductWidgetPageArgs.getOriginalWidget() != null) {
            if (manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().getRemoved()) {
                //O producto original ja nao se encontra na lista de produtos do utilizador.
                productChooserPicker.showWarningIcon(R.drawable.warning_alert_fill);
            }
            for (int i = 0; i < customerProductList.size(); i++) {
                if (customerProductList.get(i).getNumber().equals(manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().getAccountNumber())) {
                    localList.get(i).isChecked = !manageProductWidgetPageArgs.getOriginalWidget().getWidgetAccount().getRemoved();
                    productChooserPicker.setListItems(localList);
                    productChooserPicker.refreshUI();
                }
            }
        }


        // In add mode nothing is preselected here, so the cache becomes the user's current choice
        // or null.
        selectedProduct = getSelectedProduct();
    }

    /**
     * Returns the product at the first selected picker position, or null when nothing is selected;
     * this relies on the picker items matching the order of customerProductList.
     */
    private CustomerProduct getSelectedProduct() {
        if (productChooserPicker.getSelectedPositions().isEmpty()) {
            return null;
        } else {
            return customerProductList.get(productChooserPicker.getSelectedPositions().get(0));
        }
    }




}
