/*
 * Shows exchange rates for one base currency on one date. Opening the view asks for currencies,
 * and success or failure of that call picks the base (the server default, or "EUR") and asks for
 * today's rates. A rates success turns each Exchange into a ForeignExchange row, sorts the rows by
 * country and installs the adapter. A rates failure hides the list and offers retry or the
 * dashboard. The toolbar search icon opens a filter dialog once rates have loaded, and its result
 * sets lastBaseCurrency and lastDate before fetching again. Swipe refresh reuses the same two
 * fields, so they are the state shared by every request path.
 */
package com.obledor.android.ebankitdemo.Private.exchange;

import android.app.Activity;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obledor.android.core.features.presenters.currencies.CurrenciesPresenter;
import com.obledor.android.core.features.presenters.exchanges.ExchangesPresenter;
import com.obledor.android.core.features.views.currencies.CurrenciesView;
import com.obledor.android.core.features.views.exchanges.ExchangesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.exchanges.ExchangesInput;
import com.obledor.android.core.model.network.objects.exchanges.Exchange;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.exchange.ExchangeRatesAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.GenericFilterDialog;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class ExchangeRatesFragment extends BaseFragment implements CurrenciesView, ExchangesView, GenericFilterDialog.GenericFilterDialogInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the tag of every request input this screen builds, so all requests carry the same
     * value within one process.
     */
    private static final Integer COMPONENT_TAG = ExchangeRatesFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private SuperRecyclerView exchangeListView;
    private TextView filterAppliedTv;
    /**
     * Stays null until the first rates response with a list, which openFilter relies on to stay
     * closed before then.
     */
    private List<Exchange> exchangesList;
    private ArrayList<ForeignExchange> foreignExchangeList;
    /**
     * Replaced by the server's default currency or by the filter choice, and reset to "EUR"
     * whenever it would be empty.
     */
    private String lastBaseCurrency = "EUR";
    /**
     * Held in display format and converted only when a request is built; empty until the first
     * getExchanges call.
     */
    private String lastDate = "";
    private View emptyView;

    public static ExchangeRatesFragment newInstance() {
        return new ExchangeRatesFragment();
    }

    /**
     * Filled in by the presenter binder through bind, so it must stay non-private.
     */
    @InjectPresenter
    CurrenciesPresenter currenciesPresenter;
    @InjectPresenter
    ExchangesPresenter exchangesPresenter;

    public ExchangeRatesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, so the toolbar search icon is set up before the view exists; it does
        // nothing while no activity is attached.
        formatToolbarIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_exchange_rates_consult, container, false);
        // Starts hidden; afterwards the presenters toggle it through showLoading and hideLoading.
        rootView.hideLoadingView();
        exchangeListView = rootView.findViewById(R.id.exchange_consult_lv);
        exchangeListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh calls onRefresh, which repeats the last base and date.
        exchangeListView.setRefreshListener(this);
        exchangeListView.setRefreshingColorResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        exchangeListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        emptyView = rootView.findViewById(R.id.empty_view);
        filterAppliedTv = rootView.findViewById(R.id.filters_message_tv);
        filterAppliedTv.setVisibility(View.VISIBLE);

        // Starts the request chain: currencies first, then rates from either currency callback.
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
        if (getActivity() == null)
            return;

        // Show the search icon in the toolbar
        View searchContainer = getActivity().findViewById(R.id.toolbar_container_search);
        // Assumes the host activity's layout contains this container, otherwise findViewById
        // returns null and this line throws.
        searchContainer.setVisibility(View.VISIBLE);

        ImageView searchIcon = searchContainer.findViewById(R.id.toolbar_search);

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilter();
            }
        });
    }

    private void getCurrencies() {
        BaseInput getCurrenciesInput = new BaseInput(COMPONENT_TAG, null);
        currenciesPresenter.getCurrencies(getCurrenciesInput);
    }

    @Override
    public void onGetCurrenciesSuccess(ResponseCurrencies responseCurrencies) {
        // With no currency list, no rates request is made and the screen stays empty.
        if (responseCurrencies == null || responseCurrencies.getResult() == null || responseCurrencies.getResult().getCurrencies() == null) {
            return;
        }
        // For example, a server default of "USD" makes the first rates request use USD, and an
        // empty default is replaced with "EUR" just below.
        if (responseCurrencies.getResult().getDefaultCurrency() != null) {
            lastBaseCurrency = responseCurrencies.getResult().getDefaultCurrency();
        }
        if (TextUtils.isEmpty(lastBaseCurrency)) {
            lastBaseCurrency = "EUR";
        }
        getExchanges(lastBaseCurrency, null);
    }

    @Override
    public void onGetCurrenciesFailed(String errorMessage, ErrorObj errorObj) {
        if (TextUtils.isEmpty(lastBaseCurrency)) {
            lastBaseCurrency = "EUR";
        }
        getExchanges(lastBaseCurrency, null);
    }

    private void getExchanges(String baseCurrency, String date) {
        // A null date means today; retry, refresh and the filter all pass the stored date instead.
        if (date == null) {
            lastDate = getTodayDate();
        } else {
            lastDate = date;
        }
        // Sends the display-format date through DateUtils to get the server format; the last two
        // arguments are left null.
        ExchangesInput getExchangesInput = new ExchangesInput(COMPONENT_TAG, null, baseCurrency, DateUtils.convertDisplayStartDateToServer(lastDate), null, null);
        exchangesPresenter.getExchanges(getExchangesInput);
    }

    @Override
    public void onGetExchangesSuccess(ResponseExchanges responseExchanges) {
        // A missing result or list hides the list and its headers and shows a warning instead of
        // clearing old rows.
        if (responseExchanges == null || responseExchanges.getResult() == null || responseExchanges.getResult().getExchanges() == null) {
            exchangeListView.setVisibility(View.GONE);
            rootView.findViewById(R.id.exchange_rates_titles).setVisibility(View.GONE);
            rootView.findViewById(R.id.exchange_rates_divider).setVisibility(View.GONE);
            showWarningMessage(rootView, getResources().getString(R.string.digital_documentation_empty_list_text));
            return;
        }
        exchangesList = responseExchanges.getResult().getExchanges();
        exchangeListView.setVisibility(View.VISIBLE);
        // The label reflects the base and date this response was requested with, since both are
        // set before the request.
        filterAppliedTv.setText(getFilterMessage());
        rootView.findViewById(R.id.exchange_rates_titles).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.exchange_rates_divider).setVisibility(View.VISIBLE);
        // The sorted rows must exist before formatExchangeListView builds the adapter from them.
        matchingCurrencyExchangeList();
        formatExchangeListView();
    }

    @Override
    public void onGetExchangesFailed(String errorMessage, ErrorObj errorObj) {
        exchangeListView.setVisibility(View.GONE);
        rootView.findViewById(R.id.exchange_rates_titles).setVisibility(View.GONE);
        rootView.findViewById(R.id.exchange_rates_divider).setVisibility(View.GONE);
        EbkAlertButtonClickInterface retryMethodInterface = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Retry repeats the exact failed request, because lastDate already holds the date
                // that was sent.
                getExchanges(lastBaseCurrency, lastDate);
            }
        };

        EbkAlertButtonClickInterface dashboardMethodInterface = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
            }
        };

        // The dialog offers two actions, retry and go to the dashboard.
        showAlertWithTwoButtons(null, errorMessage,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryMethodInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardMethodInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    /**
     * Rebuilds the row list from scratch on each response, so rows never carry over from an
     * earlier base or date.
     */
    private void matchingCurrencyExchangeList() {
        foreignExchangeList = new ArrayList<>();

        for (Exchange exchange : exchangesList) {
            Drawable currencyIcon = matchIconToCurrency(exchange.getCurrency(), getActivity());
            foreignExchangeList.add(new ForeignExchange(currencyIcon, exchange.getCountry(), exchange.getCurrency(), exchange.getCurrencyDescription(), exchange.getExchangeBuy(), exchange.getExchangeSell(), exchange.getDate()));
        }

        Collections.sort(foreignExchangeList, new Comparator<ForeignExchange>() {
            @Override
            public int compare(ForeignExchange foreignExchange, ForeignExchange t1) {
                // A pair where either country name is null compares as equal, so those rows keep
                // no defined place in the order.
                if (foreignExchange.getCountryName() != null && t1.getCountryName() != null) {
                    return (foreignExchange.getCountryName().compareTo(t1.getCountryName()));
                } else {
                    return 0;
                }
            }
        });
    }

    private void formatExchangeListView() {
        // A tap on any row opens the currency converter page; the PageData passed in is not used.
        ExchangeRatesAdapter exchangeRatesAdapter = new ExchangeRatesAdapter(getActivity(), R.layout.adapter_exchange_rates_consult, foreignExchangeList, lastBaseCurrency, new ExchangeRatesFragment.OnExchangeRateClickListener() {
            @Override
            public void onClick(PageData pageData) {
                goToPage(ApplicationPageTag.EXCHANGE_CURRENCY_CONVERTER_PAGE_TAG);
            }
        });
        exchangeRatesAdapter.notifyDataSetChanged();
        exchangeListView.setAdapter(exchangeRatesAdapter);
    }

    /**
     * Maps a currency code to its icon, with any code not listed (for example "JPY") falling back
     * to the EUR icon; a null code throws NullPointerException in the switch.
     */
    public static Drawable matchIconToCurrency(String currency, Activity activity) {
        Drawable currencyIcon;
        switch (currency) {
            case "EUR":
                currencyIcon = ContextCompat.getDrawable(activity, R.drawable.currency_eur);
                break;
            case "USD":
                currencyIcon = ContextCompat.getDrawable(activity, R.drawable.currency_usd);
                break;
            case "GBP":
                currencyIcon = ContextCompat.getDrawable(activity, R.drawable.currency_gbp);
                break;
            case "CAD":
                currencyIcon = ContextCompat.getDrawable(activity, R.drawable.currency_cad);
                break;
            case "CHF":
                currencyIcon = ContextCompat.getDrawable(activity, R.drawable.currency_chf);
                break;
            case "AKZ":
                currencyIcon = ContextCompat.getDrawable(activity, R.drawable.currency_akz);
                break;
            default: //Exchange to EUR
                currencyIcon = ContextCompat.getDrawable(activity, R.drawable.currency_eur);
                break;
        }

        return currencyIcon;
    }

    private String getTodayDate() {
        // Today's date as a display string, the same format the filter dialog's date field uses.
        return DateUtils.getDateStringToDisplay(new DateTime());
    }

    private String getFilterMessage() {
        // Produces "<base currency label>: USD, <date label>: " followed by the stored date when
        // both fields are set, and "No filter applied" otherwise.
        return (!TextUtils.isEmpty(lastBaseCurrency) && !TextUtils.isEmpty(lastDate)) ?
                getResources().getString(R.string.exchanges_consult_base_currency) + ": " + lastBaseCurrency + ", " +
                        getResources().getString(R.string.exchanges_consult_date) + ": " + lastDate
                : "No filter applied";
    }

    @Override
    public void onRefresh() {
        // Covers a refresh made before any request has stored a date.
        if (TextUtils.isEmpty(lastDate)) {
            lastDate = getTodayDate();
        }
        getExchanges(lastBaseCurrency, lastDate);
    }

    private void openFilter() {
        if (exchangesList == null) {
            return;
        }
        // Filter parameters initialization
        ArrayList<GenericFilterDialog.GenericFilterObject> filterObjects = new ArrayList<>();

        // The spinner shows descriptions, not codes, so onSearchClicked has to map the chosen
        // description back to a code.
        ArrayList<String> currenciesNames = new ArrayList<>();
        int currenciesSelected = 0;
        int currencyIndex = 0;
        // Needs exchangesList to be loaded, so the filter does not open before the first rates
        // response. The preselected entry is the one whose code matches the current base, and 0
        // when none does.
        for (Exchange exchange : exchangesList) {
            if (exchange.getCurrency().equals(lastBaseCurrency)) {
                currenciesSelected = currencyIndex;
            }
            currenciesNames.add(exchange.getCurrencyDescription());
            currencyIndex++;
        }
        GenericFilterDialog.GenericFilterObject filterObjectCurrencies =
                new GenericFilterDialog.GenericFilterObject(
                        GenericFilterDialog.INPUT_TYPE_SPINNER,
                        getResources().getString(R.string.exchanges_consult_filter_origin_currency),
                        currenciesNames,
                        currenciesNames,
                        currenciesSelected
                );
        filterObjects.add(filterObjectCurrencies);

        // Makes sure the date field opens with a value, using today if nothing was requested yet.
        if (TextUtils.isEmpty(lastDate)){
            lastDate = getTodayDate();
        }
        GenericFilterDialog.GenericFilterObject filterObjectDate =
                new GenericFilterDialog.GenericFilterObject(
                        GenericFilterDialog.INPUT_TYPE_DATE,
                        getResources().getString(R.string.general_date),
                        getResources().getString(R.string.general_date),
                        lastDate);
        filterObjects.add(filterObjectDate);

        // The dialog reports its results back to onSearchClicked through this fragment's
        // GenericFilterDialogInterface.
        GenericFilterDialog filter = GenericFilterDialog.showGenericFilter(this, filterObjects);
        filter.show(getFragmentManager(), GenericFilterDialog.TAG);
    }

    @Override
    public void onSearchClicked(ArrayList<GenericFilterDialog.GenericFilterResult> genericFilterResults) {
        // Hides the list and the empty view until the new response arrives.
        emptyView.setVisibility(View.GONE);
        exchangeListView.setVisibility(View.GONE);

        // Index 0 is the currency and index 1 is the date, matching the order the entries were
        // added in openFilter.
        if (genericFilterResults.get(0).getResult() != null) {
            String baseCurrency = (String) (genericFilterResults.get(0)).getResult();
            for (Exchange exchange : exchangesList) {
                // Compares against descriptions; if several rows share a description the last one
                // wins, and if none match the previous base stays.
                if (exchange.getCurrencyDescription().equals(baseCurrency)) {
                    lastBaseCurrency = exchange.getCurrency();
                }
            }
        } else {
            lastBaseCurrency = "EUR";
        }
        if (genericFilterResults.get(1).getResult() != null) {
            // The date result comes back as a list, and only its first element is used.
            ArrayList<String> dateList = (ArrayList<String>) genericFilterResults.get(1).getResult();
            lastDate = dateList.get(0);
        } else {
            lastDate = getTodayDate();
        }

        getExchanges(lastBaseCurrency, lastDate);
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    /**
     * Row click callback handed to ExchangeRatesAdapter; this fragment's implementation ignores
     * the PageData argument.
     */
    public interface OnExchangeRateClickListener {
        void onClick(PageData pageData);
    }

}
