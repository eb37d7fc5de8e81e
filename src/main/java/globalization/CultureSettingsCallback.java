/*
 * Handles the culture-settings response and then starts the currency-settings request. On a usable
 * response it builds the app locale list from each culture's two-part ISO code and picks a locale
 * for the current language and country. It applies that locale to the top activity, caches the
 * culture list, then reloads the date, number and currency patterns into ConfigData. On failure or
 * an empty body the locale work is skipped, but the patterns are still reloaded and the currency
 * request is still made, so both paths reach CurrencySettingsModel.loadCurrencySettings.
 */
package globalization;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CurrencyPatterns;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.DateAndTimePatterns;
import com.obledor.android.core.model.database.NumberPatterns;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.globalization.CultureSettings;
import com.obledor.android.core.model.network.response.globalization.ResponseCultureSettings;
import com.obledor.android.core.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.text.Regex;

import retrofit2.Call;
import retrofit2.Response;

public class CultureSettingsCallback implements BaseModel.BaseModelInterface<ResponseCultureSettings> {
    /**
     * These four fields are stored only so that both paths can forward them unchanged to
     * CurrencySettingsModel.loadCurrencySettings.
     */
    public final CurrencySettingsModel model;
    public final boolean forceRefresh;
    public final HashMap headers;
    public final BaseInput input;

    public CultureSettingsCallback(CurrencySettingsModel model, boolean forceRefresh, HashMap headers, BaseInput input) {
        this.model = model;
        this.forceRefresh = forceRefresh;
        this.headers = headers;
        this.input = input;
    }

    @Override
    public void onTaskFailed(String s, ErrorObj errorObj) {
        // Each pattern set is reloaded and then written back into ConfigData as its singleton;
        // nothing is written to the culture cache on this path.
        ConfigData.getDatePatterns().loadPatterns();
        ConfigData.setDatePatterns(DateAndTimePatterns.getSingleton());
        ConfigData.getNumberPatterns().loadPatterns();
        ConfigData.setNumberPatterns(NumberPatterns.getSingleton());
        ConfigData.getCurrencyPatterns().loadPatterns();
        ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());
        CurrencySettingsModel.loadCurrencySettings(model, forceRefresh, headers, input);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCultureSettings> call, Response<ResponseCultureSettings> response) {
        // With no body or no result the failure path runs, so patterns are still reloaded from
        // the cache and the currency request is still made.
        if (response.body() != null && response.body().getResult() != null) {

            if (response.body().getResult().getCultureSettingsList() != null) {
                ArrayList<CultureSettings> cultureSettingsList = response.body().getResult().getCultureSettingsList();
                ArrayList<LanguageRegionDefinition> appLocales = new ArrayList<>();
                String language;
                String country;
                // Once this callback has applied a locale the flag is set, so later runs compare
                // against the locale LocaleUtils applied instead of the system default.
                if (ConfigData.isLocaleChangedByGlobalization()) {
                    language = LocaleUtils.getCurrentLocale().getLanguage();
                    country = LocaleUtils.getCurrentLocale().getCountry();
                } else {
                    language = Locale.getDefault().getLanguage();
                    country = Locale.getDefault().getCountry();
                }
                // Prefer an exact language and country match, then a language match, then the default culture
                LanguageRegionDefinition selectedDefinition = null;
                LanguageRegionDefinition defaultDefinition = null;
                for (CultureSettings settings : cultureSettingsList) {
                    // Codes are split on a literal hyphen, and only codes with exactly two parts
                    // such as en-GB are kept. A code like en or zh-Hant-TW is left out of the app
                    // locales and can be neither selected nor the default.
                    String[] isoCodeParts = settings.getiSOCode().split(Regex.Companion.escape("-"));
                    if (isoCodeParts.length == 2) {
                        LanguageRegionDefinition regionDefinition = new LanguageRegionDefinition(isoCodeParts[0], isoCodeParts[1]);
                        appLocales.add(regionDefinition);
                        // Example: the current locale is en-GB and the list is en-US, en-GB,
                        // fr-FR. en-US matches on language only and is taken because nothing is
                        // selected yet. en-GB then matches exactly and replaces it. fr-FR matches
                        // neither, so the result is en-GB.
                        if (language.equalsIgnoreCase(regionDefinition.getLanguage())
                                && country.equalsIgnoreCase(regionDefinition.getCountry())) {
                            selectedDefinition = regionDefinition;
                        }
                        // A language-only match is taken only while nothing is selected, so it
                        // never displaces an earlier exact match, while a later exact match always
                        // displaces it.
                        if (language.equalsIgnoreCase(regionDefinition.getLanguage()) && selectedDefinition == null) {
                            selectedDefinition = regionDefinition;
                        }
                        // If several cultures are flagged default, the last one in the list wins.
                        if (settings.get_default()) {
                            defaultDefinition = regionDefinition;
                        }
                    }
                }
                SessionInformation.getSingleton().setAppLocales(appLocales);
                // With no language match the flagged default is used; if there is none either, the
                // locale and the flag stay unchanged.
                if (selectedDefinition == null) {
                    selectedDefinition = defaultDefinition;
                }
                if (selectedDefinition != null) {
                    LocaleUtils.setLocale(CoreApplicationClass.getInstance().getTopActivity(), selectedDefinition);
                    ConfigData.setLocaleChangedByGlobalization(true);
                }
            }

            // This runs even when the response has no culture list, and it stores an empty list
            // rather than null in that case.
            DataCacheData.storeObject("CultureSettings", response.body().getResult().getCultureSettingsList() == null ? new ArrayList<>() : response.body().getResult().getCultureSettingsList());
            ConfigData.getDatePatterns().loadPatterns();
            ConfigData.setDatePatterns(DateAndTimePatterns.getSingleton());
            ConfigData.getNumberPatterns().loadPatterns();
            ConfigData.setNumberPatterns(NumberPatterns.getSingleton());
            ConfigData.getCurrencyPatterns().loadPatterns();
            ConfigData.setCurrencyPatterns(CurrencyPatterns.getSingleton());
            CurrencySettingsModel.loadCurrencySettings(model, forceRefresh, headers, input);
        } else {
            // Null message and error are passed because onTaskFailed uses neither.
            onTaskFailed(null, null);
        }
    }
}
