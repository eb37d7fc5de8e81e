/*
 * Resolves and applies the app's language and regional formatting. The active
 * LanguageRegionDefinition is cached in SessionInformation and persisted field by field in
 * ConfigData. When the session has none, it is rebuilt from ConfigData; if no language or country
 * was stored, it is taken from the session's default definition and written back to ConfigData.
 * applyLocaleDefinitionsContext turns the result into a Configuration for attachBaseContext, and
 * getCurrentLocale only resolves it. The two setLocale overloads switch the JVM default locale,
 * and the first also persists a new definition.
 */
package com.obledor.android.core.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Returns a Configuration that holds only the resolved locale, for use with
     * createConfigurationContext. As a side effect it sets Locale.getDefault, so formatting that
     * uses the JVM default follows the app setting. When neither the session nor ConfigData holds
     * a definition, the session's default definition must be non-null here.
     */
    public static Configuration applyLocaleDefinitionsContext() {
        Configuration res = new Configuration();
        LanguageRegionDefinition defaultLangRegionDef = SessionInformation.getSingleton().getDefaultLanguageRegionDefinition();
        LanguageRegionDefinition langRegionDef = SessionInformation.getSingleton().getLanguageRegionDefinition();
        if (langRegionDef == null) {
            String language = ConfigData.getLanguage();
            String country = ConfigData.getCountry();
            // Either a stored language or a stored country is enough to rebuild the definition
            // from ConfigData; both empty means nothing was saved yet.
            if (!TextUtils.isEmpty(language) || !TextUtils.isEmpty(country)) {
                langRegionDef = new LanguageRegionDefinition("", ConfigData.getLanguage(), ConfigData.getCountry(),
                        ConfigData.getVariant(), ConfigData.getDateFormat(), ConfigData.getUseDefaultCurrency(),
                        ConfigData.getCurrencyDecimalSeparator(), ConfigData.getCurrencyDecimalPlaces(),
                        ConfigData.getCurrencyThousandSeparator(), ConfigData.getCurrencySymbol(),
                        ConfigData.getCurrencySymbolPosition(), ConfigData.getNegativeSignPosition());

            } else {
                langRegionDef = defaultLangRegionDef;
                // Writes the defaults back so the next resolution takes the ConfigData branch with
                // the same values.
                ConfigData.setLanguage(defaultLangRegionDef.getLanguage());
                ConfigData.setCountry(defaultLangRegionDef.getCountry());
                ConfigData.setVariant(defaultLangRegionDef.getVariant());
                ConfigData.setDateFormat(defaultLangRegionDef.getDateFormat());
                ConfigData.setUseDefaultCurrency(defaultLangRegionDef.isUseDefaultCurrency());
                ConfigData.setCurrencyDecimalSeparator(defaultLangRegionDef.getCurrencyDecimalSeparator());
                ConfigData.setCurrencyDecimalPlaces(defaultLangRegionDef.getCurrencyDecimalPlaces());
                ConfigData.setCurrencyThousandSeparator(defaultLangRegionDef.getCurrencyThousandSeparator());
                ConfigData.setCurrencySymbol(defaultLangRegionDef.getCurrencySymbol());
                ConfigData.setCurrencySymbolPosition(defaultLangRegionDef.getCurrencySymbolPosition());
                ConfigData.setNegativeSignPosition(defaultLangRegionDef.getNegativeSignPosition());
            }
            // Because the definition is cached in the session, later calls skip both ConfigData
            // and the defaults until setLocale replaces it.
            SessionInformation.getSingleton().setLanguageRegionDefinition(langRegionDef);
        }

        res.setLocale(langRegionDef.getLocale());
        Locale.setDefault(langRegionDef.getLocale());
        return res;
    }

    /**
     * Same resolution as applyLocaleDefinitionsContext, but Locale.getDefault is left alone. This
     * one returns null when nothing is stored and the default is missing or has an empty language.
     * In that case nothing is cached, so the next call tries again.
     */
    public static LanguageRegionDefinition getCurrentLocale() {

        LanguageRegionDefinition defaultLangRegionDef = SessionInformation.getSingleton()
                .getDefaultLanguageRegionDefinition();

        LanguageRegionDefinition langRegionDef = SessionInformation.getSingleton().getLanguageRegionDefinition();

        if (langRegionDef == null) {
            String language = ConfigData.getLanguage();
            String country = ConfigData.getCountry();
            if (!TextUtils.isEmpty(language) || !TextUtils.isEmpty(country)) {
                langRegionDef = new LanguageRegionDefinition("", ConfigData.getLanguage(), ConfigData.getCountry(),
                        ConfigData.getVariant(), ConfigData.getDateFormat(), ConfigData.getUseDefaultCurrency(),
                        ConfigData.getCurrencyDecimalSeparator(), ConfigData.getCurrencyDecimalPlaces(),
                        ConfigData.getCurrencyThousandSeparator(), ConfigData.getCurrencySymbol(),
                        ConfigData.getCurrencySymbolPosition(), ConfigData.getNegativeSignPosition());
                SessionInformation.getSingleton().setLanguageRegionDefinition(langRegionDef);
            } else {
                if (defaultLangRegionDef != null && defaultLangRegionDef.getLanguage() != null && !defaultLangRegionDef.getLanguage().isEmpty()) {
                    ConfigData.setLanguage(defaultLangRegionDef.getLanguage());
                    ConfigData.setCountry(defaultLangRegionDef.getCountry());
                    ConfigData.setVariant(defaultLangRegionDef.getVariant());
                    ConfigData.setDateFormat(defaultLangRegionDef.getDateFormat());
                    ConfigData.setUseDefaultCurrency(defaultLangRegionDef.isUseDefaultCurrency());
                    ConfigData.setCurrencyDecimalSeparator(defaultLangRegionDef.getCurrencyDecimalSeparator());
                    ConfigData.setCurrencyDecimalPlaces(defaultLangRegionDef.getCurrencyDecimalPlaces());
                    ConfigData.setCurrencyThousandSeparator(defaultLangRegionDef.getCurrencyThousandSeparator());
                    ConfigData.setCurrencySymbol(defaultLangRegionDef.getCurrencySymbol());
                    ConfigData.setCurrencySymbolPosition(defaultLangRegionDef.getCurrencySymbolPosition());
                    ConfigData.setNegativeSignPosition(defaultLangRegionDef.getNegativeSignPosition());
                    langRegionDef = defaultLangRegionDef;
                    SessionInformation.getSingleton().setLanguageRegionDefinition(langRegionDef);
                }
            }
        }

        return langRegionDef;
    }

    public static Locale getSystemLocale(Activity activity) {
        if (activity != null) {
            Configuration config = activity.getResources().getConfiguration();
            // Index 0 is the most preferred locale of the activity's current resources; a null
            // activity yields null.
            return config.getLocales().get(0);
        }

        return null;
    }

    /**
     * Persists every field of the new definition to ConfigData and to the session, then sets the
     * JVM default locale. Any exception, including one from a null definition, is caught and
     * handed to LogUtils.e.
     */
    public static void setLocale(Activity activity, LanguageRegionDefinition newLangRegDef) {
        try {
            ConfigData.setLanguage(newLangRegDef.getLanguage());
            ConfigData.setCountry(newLangRegDef.getCountry());
            ConfigData.setVariant(newLangRegDef.getVariant());
            ConfigData.setDateFormat(newLangRegDef.getDateFormat());
            ConfigData.setUseDefaultCurrency(newLangRegDef.isUseDefaultCurrency());
            ConfigData.setCurrencyDecimalSeparator(newLangRegDef.getCurrencyDecimalSeparator());
            ConfigData.setCurrencyDecimalPlaces(newLangRegDef.getCurrencyDecimalPlaces());
            ConfigData.setCurrencyThousandSeparator(newLangRegDef.getCurrencyThousandSeparator());
            ConfigData.setCurrencySymbol(newLangRegDef.getCurrencySymbol());
            ConfigData.setCurrencySymbolPosition(newLangRegDef.getCurrencySymbolPosition());
            ConfigData.setNegativeSignPosition(newLangRegDef.getNegativeSignPosition());
            SessionInformation.getSingleton().setLanguageRegionDefinition(newLangRegDef);

            Locale.setDefault(newLangRegDef.getLocale());
            Configuration config = new Configuration();
            config.setLocale(newLangRegDef.getLocale());
            // createConfigurationContext returns a separate context and does not change the
            // application context itself; activities pick up the new locale through
            // attachBaseContext when they are created.
            if (activity != null)
                activity.getApplicationContext().createConfigurationContext(config);
        } catch (Exception ex) {
            LogUtils.e("LocaleUtils", ex.getMessage());
        }
    }

    /**
     * Changes only the JVM default locale. ConfigData and the session definition stay as they
     * were, so the next applyLocaleDefinitionsContext call resets the default to the session's
     * locale.
     */
    public static void setLocale(Activity activity, Locale newLocale) {
        try {
            Locale.setDefault(newLocale);
            Configuration config = new Configuration();
            config.setLocale(newLocale);
            if (activity != null)
                activity.getApplicationContext().createConfigurationContext(config);
        } catch (Exception ex) {
            LogUtils.e("LocaleUtils", ex.getMessage());
        }
    }
}
