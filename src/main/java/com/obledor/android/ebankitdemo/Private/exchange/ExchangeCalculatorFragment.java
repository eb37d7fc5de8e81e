/*
 * A two-way currency converter screen. onCreateView builds the pickers and amount fields and then
 * requests the currency list. onGetCurrenciesSuccess fills both pickers and requests rates for the
 * chosen pair, and onGetExchangesSuccess stores the Exchange that matches the quotation currency
 * and converts the base amount. Changing either picker re-requests rates for the new pair. Each
 * amount field's text watcher converts into the other field, and two shared ignore flags keep the
 * code's own writes from triggering the opposite watcher. The presenter callbacks use the views
 * and adapters, so they depend on onCreateView having run first.
 */
package com.obledor.android.ebankitdemo.Private.exchange;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerSelectionDialog;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.BasePickerSelectionAdapter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.features.presenters.currencies.CurrenciesPresenter;
import com.obledor.android.core.features.presenters.exchanges.ExchangesPresenter;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.features.views.exchanges.ExchangesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exchanges.ExchangesInput;
import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.exchanges.Exchange;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.exchange.CurrencyPickerAdapterItem;
import com.obledor.android.ebankitdemo.adapters.exchange.CurrencySelectionPickerAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class ExchangeCalculatorFragment extends BaseFragment implements CurrenciesView, ExchangesView {

    /**
     * Keys read from the page's other data in onCreate to preset the two currency codes; the
     * stored values must be Strings or the cast there throws.
     */
    public static final String BASE_CURRENCY = "BASE_CURRENCY";
    public static final String QUOTATION_CURRENCY = "QUOTATION_CURRENCY";

    /**
     * The class object's hash is passed as the tag in every BaseInput and ExchangesInput built
     * here, so all instances share one tag.
     */
    private static final Integer COMPONENT_TAG = ExchangeCalculatorFragment.class.hashCode();

    private SuperRelativeLayout rootView;

    /**
     * Package-private, so the presenter binder in this package can assign it.
     */
    @InjectPresenter
    CurrenciesPresenter currenciesPresenter;

    @InjectPresenter
    ExchangesPresenter exchangesPresenter;

    private EbkPickerView baseCurrencyPicker;
    private EbkPickerSelectionDialog.PickerDialogInterface baseCurrencyPickerDialogInterface;
    private CurrencySelectionPickerAdapter baseCurrencySelectionPickerAdapter;
    /**
     * Holds a currency code that is compared with Currency.getName() and sent to the rates
     * request; a picker selection overwrites it with the selected item's description.
     */
    private String baseCurrency;
    private ImageView baseCurrencyPickerImage;
    private EbkEditTextView baseCurrencyValueCetv;
    private TextView baseCurrencyTv;

    private EbkPickerView quotationCurrencyPicker;
    private EbkPickerSelectionDialog.PickerDialogInterface quotationCurrencyPickerDialogInterface;
    private CurrencySelectionPickerAdapter quotationCurrencySelectionPickerAdapter;
    private String quotationCurrency;
    private ImageView quotationCurrencyPickerImage;
    private EbkEditTextView quotationCurrencyValueCetv;
    private TextView quotationCurrencyTv;

    /**
     * The Exchange from the latest rates response whose currency equals quotationCurrency. It
     * stays null until the first match, and currencyConverter does nothing while it is null.
     */
    private Exchange selectedQuotationCurrency;


    private TextWatcher baseCurrencyTextWatcher;
    private TextWatcher quotationCurrencyTextWatcher;

    /**
     * A watcher acts only while its own flag is false. During a conversion both flags are raised,
     * so writing into the other field does not start a conversion back the other way.
     */
    private boolean ignoreBaseTextWatcher = false;
    private boolean ignoreQuotationTextWatcher = false;

    public static ExchangeCalculatorFragment newInstance() {
        return new ExchangeCalculatorFragment();
    }

    public ExchangeCalculatorFragment() {
    }

    /**
     * Cuts the text at the character before the first "(". Example: "Euro (EUR)" has "(" at index
     * 5, so substring(0, 4) gives "Euro". The text must contain "(" at index 1 or later; otherwise
     * the end index is negative and substring throws StringIndexOutOfBoundsException.
     */
    public static String formatDescriptionRemoveName(String description) {
        return description.substring(0, description.indexOf("(") - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps its fields, including the selected currencies and the
        // presenters, across configuration changes.
        setRetainInstance(true);

        PageData mPage = getPageData();

        // Page data and its other-data map are both optional; when either is absent, the
        // currencies stay null and are chosen later in onGetCurrenciesSuccess.
        if (mPage != null) {
            HashMap<String, Object> mOtherData = mPage.getOtherData();

            if (mOtherData != null) {
                baseCurrency = (String) mOtherData.get(BASE_CURRENCY);
                quotationCurrency = (String) mOtherData.get(QUOTATION_CURRENCY);
            }
        }

        formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rootView must exist before the two format calls, which look up their pickers inside it.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_exchange_calculator, container, false);

        // Pickers and adapters are created here, before getCurrencies at the end of this method,
        // because the currencies callback fills them.
        formatBaseCurrencyPicker();
        formatQuotationCurrencyPicker();

        baseCurrencyTv = rootView.findViewById(R.id.base_currency_tv);
        quotationCurrencyTv = rootView.findViewById(R.id.quotation_currency_tv);

        baseCurrencyValueCetv = rootView.findViewById(R.id.base_currency_cetv);
        // The base field starts at "1.000" and the quotation field at "0.000", so the first
        // conversion after rates arrive shows the value of one base unit.
        baseCurrencyValueCetv.setText("1.000");
        baseCurrencyValueCetv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the base field gains focus, a non-empty quotation value is rewritten
                // through CurrencyUtils.formatCurrencyWithoutSymbol.
                if (hasFocus)
                    if (!quotationCurrencyValueCetv.getText().isEmpty())
                        quotationCurrencyValueCetv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(quotationCurrencyValueCetv.getText(), 4, true, false));
            }
        });

        quotationCurrencyValueCetv = rootView.findViewById(R.id.quotation_cetv);
        quotationCurrencyValueCetv.setText("0.000");
        quotationCurrencyValueCetv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same as the base field's focus handling: a non-empty base value is reformatted
                // when the quotation field gains focus.
                if (hasFocus)
                    if (!baseCurrencyValueCetv.getText().isEmpty())
                        baseCurrencyValueCetv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(baseCurrencyValueCetv.getText(), 4, true, false));
            }
        });

        // Clicking either amount field clears both, so the user types a new amount from scratch.
        baseCurrencyValueCetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseCurrencyValueCetv.setText("");
                quotationCurrencyValueCetv.setText("");
            }
        });

        quotationCurrencyValueCetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseCurrencyValueCetv.setText("");
                quotationCurrencyValueCetv.setText("");
            }
        });

        // Watchers are attached only after the initial "1.000" and "0.000" are written, so those
        // writes happen before any watcher is registered.
        applyTextWatchers();

        // Starts the chain: currencies, then rates, then the first conversion.
        getCurrencies();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
    }

    @Override
    public void onGetCurrenciesSuccess(ResponseCurrencies response) {
        // A null response, result or currency list ends here, leaving the pickers empty and
        // requesting no rates.
        if (response == null || response.getResult() == null || response.getResult().getCurrencies() == null) {
            return;
        }

        List<Currency> currenciesResponse = response.getResult().getCurrencies();

        // Removes only the first "CLF" entry, which keeps it out of both pickers; the response's
        // list itself is modified.
        for (int i = 0; i < currenciesResponse.size(); i++) {
            if (currenciesResponse.get(i).getName().equals("CLF")) {
                currenciesResponse.remove(i);
                break;
            }
        }

        // Base currency priority is page data, then the server default, then "EUR". The server
        // default is used only when the value is null, while "EUR" also replaces an empty string.
        // For example, page data "" skips the default and becomes "EUR".
        if (baseCurrency == null && response.getResult().getDefaultCurrency() != null)
            baseCurrency = response.getResult().getDefaultCurrency();

        if (TextUtils.isEmpty(baseCurrency))
            baseCurrency = "EUR";

        // Defaults to the first listed currency. The list must not be empty here, or get(0) throws
        // IndexOutOfBoundsException.
        if (TextUtils.isEmpty(quotationCurrency))
            quotationCurrency = currenciesResponse.get(0).getName();

        ArrayList<CurrencyPickerAdapterItem> baseList = new ArrayList<>();
        ArrayList<CurrencyPickerAdapterItem> quotationList = new ArrayList<>();

        // Each currency appears in both lists; the entry matching the current selection is built
        // with true so that it starts checked.
        for (Currency currency : currenciesResponse) {
            if (currency.getName().equals(baseCurrency))
                baseList.add(new CurrencyPickerAdapterItem(formatDescriptionRemoveName(currency.getCurrencyDescription()), currency.getName(), true));
            else
                baseList.add(new CurrencyPickerAdapterItem(formatDescriptionRemoveName(currency.getCurrencyDescription()), currency.getName()));

            if (currency.getName().equals(quotationCurrency))
                quotationList.add(new CurrencyPickerAdapterItem(formatDescriptionRemoveName(currency.getCurrencyDescription()), currency.getName(), true));
            else
                quotationList.add(new CurrencyPickerAdapterItem(formatDescriptionRemoveName(currency.getCurrencyDescription()), currency.getName()));
        }

        // Each picker gets its list and adapter and is redrawn, and its icon is updated, before
        // rates are requested for the pair.
        baseCurrencySelectionPickerAdapter.setList(baseList);
        baseCurrencyPicker.setCustomAdapter(baseCurrencySelectionPickerAdapter);
        baseCurrencyPicker.refreshUI();
        updateBaseCurrencyPickerImage();

        quotationCurrencySelectionPickerAdapter.setList(quotationList);
        quotationCurrencyPicker.setCustomAdapter(quotationCurrencySelectionPickerAdapter);
        quotationCurrencyPicker.refreshUI();
        updateQuotationCurrencyPickerImage();

        // This call fires on every successful currency load, so a retry also refreshes the rates.
        getExchanges(baseCurrency, quotationCurrency);
    }

    @Override
    public void onGetCurrenciesFailed(String message, ErrorObj errorObj) {
        // Retry reloads the currency list; the second button goes to the dashboard page.
        EbkAlertButtonClickInterface clickRetry = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                getCurrencies();
            }
        };

        EbkAlertButtonClickInterface clickBack = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            }
        };

        showAlertWithTwoButtons(null, message,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), clickRetry),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), clickBack),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void onGetExchangesSuccess(ResponseExchanges response) {
        // A missing result is ignored silently. When a result is present, getExchanges() must not
        // be null.
        if (response != null && response.getResult() != null) {
            List<Exchange> exchanges = response.getResult().getExchanges();

            // The loop does not break, so if several exchanges match, the last one wins. If none
            // match, the previous selection stays.
            for (int i = 0; i < exchanges.size(); i++) {
                if (exchanges.get(i).getCurrency().equals(quotationCurrency))
                    selectedQuotationCurrency = exchanges.get(i);
            }

            // Only the quotation flag is raised: converting from the base amount writes into the
            // quotation field, and that write must not start a conversion back into the base
            // field.
            ignoreQuotationTextWatcher = true;
            currencyConverter(0);
            ignoreQuotationTextWatcher = false;
        }

    }

    @Override
    public void onGetExchangesFailed(String message, ErrorObj errorObj) {
        EbkAlertButtonClickInterface clickRetry = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Retries with the pair selected at the time of the click, not the pair that
                // failed.
                getExchanges(baseCurrency, quotationCurrency);
            }
        };

        EbkAlertButtonClickInterface clickBack = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            }
        };

        showAlertWithTwoButtons(null, message,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), clickRetry),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), clickBack),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }


    private void getCurrencies() {
        // The currency request carries only the component tag.
        BaseInput currenciesInput = new BaseInput(COMPONENT_TAG, null);
        currenciesPresenter.getCurrencies(currenciesInput);
    }

    private void getExchanges(String base, String quotation) {
        // The rate date is taken when the request is built and formatted by DateUtils for the
        // server.
        ExchangesInput exchangesInput = new ExchangesInput(COMPONENT_TAG, null, base, DateUtils.getDateStringToServer(DateTime.now()), quotation, null);
        exchangesPresenter.getExchanges(exchangesInput);
    }

    private void formatBaseCurrencyPicker() {
        baseCurrencyPicker = rootView.findViewById(R.id.base_quotation_picker);
        baseCurrencyPickerImage = baseCurrencyPicker.findViewById(R.id.picker_currency_image_iv);

        baseCurrencyPickerDialogInterface = new EbkPickerSelectionDialog.PickerDialogInterface() {
            @Override
            public void applySelectedItems(ArrayList<?> arrayList) {
                // Only the first selected item is used; a null or empty selection changes nothing.
                if (arrayList != null && !arrayList.isEmpty()) {
                    CurrencyPickerAdapterItem item = (CurrencyPickerAdapterItem) arrayList.get(0);
                    baseCurrency = item.description;

                    updateBaseCurrencyPickerImage();

                    // New rates are requested at once, but selectedQuotationCurrency keeps the old
                    // pair's Exchange until the response arrives.
                    getExchanges(baseCurrency, quotationCurrency);
                }
            }
        };

        baseCurrencyPicker.setPickerDialogInterface(baseCurrencyPickerDialogInterface);

        baseCurrencySelectionPickerAdapter = new CurrencySelectionPickerAdapter(getContext(), new BasePickerSelectionAdapter.OnViewHolderClick<CurrencyPickerAdapterItem>() {
            @Override
            public void onClick(View view, int pos, CurrencyPickerAdapterItem item) {

                // Single selection: the list entry equal to the clicked item is checked and every
                // other entry is unchecked. item is switched to the list's own instance.
                for (CurrencyPickerAdapterItem mItem : baseCurrencySelectionPickerAdapter.getList()) {

                    if (mItem.equals(item)) {
                        item = mItem;
                        item.isChecked = true;
                    } else {
                        mItem.isChecked = false;
                    }
                }

                // The adapter's checked items are passed to the dialog interface above, which
                // updates the currency and requests rates, before the picker is redrawn and
                // closed.
                baseCurrencyPickerDialogInterface.applySelectedItems(baseCurrencySelectionPickerAdapter.getSelectedItems());

                baseCurrencyPicker.refreshUI();
                baseCurrencyPicker.closeDialog();
            }
        }, getActivity());
    }

    private void formatQuotationCurrencyPicker() {
        quotationCurrencyPicker = rootView.findViewById(R.id.quotation_currency_picker);
        quotationCurrencyPickerImage = quotationCurrencyPicker.findViewById(R.id.picker_currency_image_iv);

        quotationCurrencyPickerDialogInterface = new EbkPickerSelectionDialog.PickerDialogInterface() {
            @Override
            public void applySelectedItems(ArrayList<?> arrayList) {
                if (arrayList != null && !arrayList.isEmpty()) {
                    CurrencyPickerAdapterItem item = (CurrencyPickerAdapterItem) arrayList.get(0);
                    quotationCurrency = item.description;

                    updateQuotationCurrencyPickerImage();

                    getExchanges(baseCurrency, quotationCurrency);
                }
            }
        };

        quotationCurrencyPicker.setPickerDialogInterface(quotationCurrencyPickerDialogInterface);

        quotationCurrencySelectionPickerAdapter = new CurrencySelectionPickerAdapter(getContext(), new BasePickerSelectionAdapter.OnViewHolderClick<CurrencyPickerAdapterItem>() {
            @Override
            public void onClick(View view, int pos, CurrencyPickerAdapterItem item) {

                // The same single-selection pass as the base picker, applied to the quotation
                // adapter's list.
                for (CurrencyPickerAdapterItem mItem : quotationCurrencySelectionPickerAdapter.getList()) {

                    if (mItem.equals(item)) {
                        item = mItem;
                        item.isChecked = true;
                    } else {
                        mItem.isChecked = false;
                    }
                }

                // The quotation adapter's checked items are applied through the quotation dialog
                // interface, then the picker is redrawn and closed.
                quotationCurrencyPickerDialogInterface.applySelectedItems(quotationCurrencySelectionPickerAdapter.getSelectedItems());

                quotationCurrencyPicker.refreshUI();
                quotationCurrencyPicker.closeDialog();
            }
        }, getActivity());
    }

    private void updateBaseCurrencyPickerImage() {
        // The icon comes from ExchangeRatesFragment for the current code, so it must be called
        // after baseCurrency changes.
        baseCurrencyPickerImage.setImageDrawable(ExchangeRatesFragment.matchIconToCurrency(baseCurrency, getActivity()));
    }

    private void updateQuotationCurrencyPickerImage() {
        // Same icon lookup for the quotation code.
        quotationCurrencyPickerImage.setImageDrawable(ExchangeRatesFragment.matchIconToCurrency(quotationCurrency, getActivity()));
    }

    private void applyTextWatchers() {

        baseCurrencyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Raising both flags before acting makes the setText calls below, and those inside
                // currencyConverter, pass through both watchers without effect.
                if (!ignoreBaseTextWatcher) {
                    ignoreBaseTextWatcher = true;
                    ignoreQuotationTextWatcher = true;

                    // Non-empty text converts base to quotation; empty text clears both fields.
                    if (s != null && !TextUtils.isEmpty(s)) {
                        currencyConverter(0);
                    } else {
                        baseCurrencyValueCetv.setText("");
                        quotationCurrencyValueCetv.setText("");
                    }

                    // Both flags are cleared afterwards so that later user typing is handled
                    // again.
                    ignoreBaseTextWatcher = false;
                    ignoreQuotationTextWatcher = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        baseCurrencyValueCetv.setTextWatcherValidator(baseCurrencyTextWatcher);

        quotationCurrencyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the base watcher, but converts from the quotation amount (type 1) into
                // the base field.
                if (!ignoreQuotationTextWatcher) {
                    ignoreBaseTextWatcher = true;
                    ignoreQuotationTextWatcher = true;

                    if (s != null && !TextUtils.isEmpty(s)) {
                        currencyConverter(1);
                    } else {
                        baseCurrencyValueCetv.setText("");
                        quotationCurrencyValueCetv.setText("");
                    }

                    ignoreBaseTextWatcher = false;
                    ignoreQuotationTextWatcher = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        quotationCurrencyValueCetv.setTextWatcherValidator(quotationCurrencyTextWatcher);
    }

    /**
     * Updates both rate labels, then writes the converted amount. Type 0 sets quotation = base ×
     * rate, type 1 sets base = quotation ÷ rate, and any other value changes only the labels.
     * Example: with a rate of 1.1, a base of 2 gives 2.2, and a quotation of 2.2 gives 2.
     */
    private void currencyConverter(int type) {
        // Does nothing until a rates response has matched the quotation currency.
        if (selectedQuotationCurrency == null)
            return;

        baseCurrencyTv.setText("1 " +
                baseCurrency +
                " = " +
                CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(selectedQuotationCurrency.getExchangeBuy()), 4, true, true) +
                " " +
                quotationCurrency);

        // Shows the inverse rate, 1 ÷ rate. For example, a rate of 0.5 is shown as 2; a rate of
        // zero gives Infinity under double division.
        quotationCurrencyTv.setText("1 " +
                quotationCurrency +
                " = " +
                CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(1 / selectedQuotationCurrency.getExchangeBuy().doubleValue()), 4, true, true) +
                " " +
                baseCurrency);

        Double baseCurrencyValue;
        Double quotationCurrencyValue;

        // Empty text counts as 0. Text that Double.parseDouble rejects is parsed again after
        // CurrencyUtils reformatting, and if that also fails the exception propagates.
        try {
            baseCurrencyValue = baseCurrencyValueCetv.getText().equals("") ? 0d : Double.parseDouble(baseCurrencyValueCetv.getText());
        } catch (NumberFormatException ex) {
            baseCurrencyValue = Double.parseDouble(CurrencyUtils.formatCurrencyWithoutSymbol(baseCurrencyValueCetv.getText(), 4, false, false));
        }

        // Both fields are parsed whatever the type is, although each type uses only one of the two
        // values.
        try {
            quotationCurrencyValue = quotationCurrencyValueCetv.getText().equals("") ? 0d : Double.parseDouble(quotationCurrencyValueCetv.getText());
        } catch (NumberFormatException ex) {
            quotationCurrencyValue = Double.parseDouble(CurrencyUtils.formatCurrencyWithoutSymbol(quotationCurrencyValueCetv.getText(), 4, false, false));
        }


        // Only the opposite field is written, so the amount the user is typing is left untouched.
        if (type == 0)
            quotationCurrencyValueCetv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(baseCurrencyValue * selectedQuotationCurrency.getExchangeBuy().doubleValue()), 4, false, false));

        if (type == 1)
            baseCurrencyValueCetv.setText(CurrencyUtils.formatCurrencyWithoutSymbol(String.valueOf(quotationCurrencyValue / selectedQuotationCurrency.getExchangeBuy().doubleValue()), 4, false, false));
    }
}
