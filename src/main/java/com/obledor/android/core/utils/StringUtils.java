/*
 * String helpers for masking sensitive values, capitalising words, reading the app's version,
 * extracting a word after a marker and comparing dotted version strings. Masking always hides a
 * fixed-length prefix and keeps at most a few trailing characters readable. MaskStringRules holds
 * these lengths, with the prefix length read from configuration when a rules object is created.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;

public class StringUtils {

    /**
     * minChars is the count of leading characters always hidden; visibleChars is the most trailing
     * characters left readable.
     */
    public static class MaskStringRules {

        public final int minChars;
        public final int visibleChars;
        public final char maskChar;

        public MaskStringRules() {
            this.minChars = resolveMinChars();
            this.visibleChars = 4;
            this.maskChar = '*';
        }

        @SuppressWarnings("unused")
        public MaskStringRules(int visibleChars) {
            this.minChars = resolveMinChars();
            this.visibleChars = visibleChars;
            this.maskChar = '*';
        }

        public MaskStringRules(int visibleChars, char maskChar) {
            this.minChars = resolveMinChars();
            this.visibleChars = visibleChars;
            this.maskChar = maskChar;
        }

        /**
         * Falls back to 4 when configuration has no value.
         */
        public final int resolveMinChars() {
            return ConfigData.getMinCharsToMask() != null ? ConfigData.getMinCharsToMask() : 4;
        }

    }

    public static String maskValue(String value) {
        return maskString(value, new MaskStringRules());
    }

    @SuppressWarnings("unused")
    public static String maskValue(String value, MaskStringRules rules) {
        return maskString(value, rules);
    }

    public static String maskEmailValue(String email) {
        return maskEmailValue(email, new MaskStringRules());
    }

    public static String maskEmailValue(String email, MaskStringRules rules) {
        String[] emailParts = email.split("@");
        Pair<String, String> fullEmail = emailParts.length > 1 ? Pair.create(emailParts[0], emailParts[1]) : null;
        if (fullEmail != null) {
            return maskString(fullEmail.first, rules) + "@" + fullEmail.second;
        } else
            return null;
    }

    /**
     * A string of at most minChars characters becomes exactly minChars mask characters, so its
     * real length is hidden, for example "abc" becomes "****". Longer strings lose their first
     * minChars characters to masks. The rest is shown whole if it has at most visibleChars
     * characters; otherwise all but its last visibleChars characters are masked. With 4 and 4,
     * "1234567890" gives "****" plus "**" plus "7890", which is "******7890".
     */
    public static String maskString(String str, MaskStringRules rules) {
        if (str.length() <= rules.minChars) {
            StringBuilder preMask = new StringBuilder();
            for (int i = 0; i < rules.minChars; i++) {
                preMask.append(rules.maskChar);
            }
            return preMask.toString();
        }
        String startValue = str.substring(0, rules.minChars);
        String[] endValueSplit = {"", str.substring(startValue.length())};
        char maskChar = rules.maskChar;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < startValue.length(); i++) {
            builder.append(maskChar);
        }

        startValue = builder.toString();
        StringBuilder result = new StringBuilder(startValue);

        if (endValueSplit.length > 1) {
            String remainingValue = endValueSplit[1];
            if (remainingValue.length() <= rules.visibleChars) {
                result.append(remainingValue);
            } else {
                maskChar = rules.maskChar;
                StringBuilder maskBuilder = new StringBuilder();
                // Here remainingValue is always longer than visibleChars, so this keeps all but
                // the last visibleChars characters for masking.
                String remainingMask = remainingValue.substring(0, remainingValue.length() >= rules.visibleChars ? remainingValue.length() - rules.visibleChars : remainingValue.length());
                for (int i = 0; i < remainingMask.length(); i++) {
                    maskBuilder.append(maskChar);
                }

                result.append(maskBuilder.toString());
                if (remainingValue.length() > 1) {
                    result.append(remainingValue.substring(remainingMask.length()));
                }
            }
        }

        return result.toString();
    }

    /**
     * Uppercases the first letter at the start and after each whitespace. The flag stays set
     * across non-letters, so "(abc def" becomes "(Abc Def". Empty or null input is returned
     * unchanged.
     */
    public static String capitalize(String service) {
        if (TextUtils.isEmpty(service)) {
            return service;
        }
        char[] arr = service.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    public static String getAppVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = CoreApplicationClass.getInstance().getContext().getPackageManager().getPackageInfo(CoreApplicationClass.getInstance().getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        if(packageInfo != null) {
            return packageInfo.versionName;
        } else {
            return "";
        }
    }

    /**
     * From API 28 the long version code is read; older releases only offer the int field.
     */
    public static String getAppVersionCode() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = CoreApplicationClass.getInstance().getContext().getPackageManager().getPackageInfo(CoreApplicationClass.getInstance().getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        if(packageInfo != null) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? String.valueOf(packageInfo.getLongVersionCode()) : String.valueOf(packageInfo.versionCode);
        } else {
            return "";
        }
    }

    /**
     * Reads the running app package's version name, the same source as getAppVersion, and returns
     * "" if the package is not found.
     */
    @SuppressWarnings("unused")
    public static String getCoreVersion() {

        PackageInfo pInfo = null;
        Context context = CoreApplicationClass.getInstance().getContext();
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return pInfo.versionName;
    }

    /**
     * Skips the first occurrence of subString plus one separator character, then reads up to the
     * next space or the end. "version 1.2 beta" with "version" gives "1.2". It returns "" when the
     * marker is absent or nothing follows it.
     */
    public static String getNextWordAfterSubstring(String str, String subString) {
        int startIndex = str.indexOf(subString);
        if (startIndex == -1) {
            return "";
        }
        startIndex += subString.length() + 1;
        if (startIndex > str.length()) {
            return "";
        }
        int endIndex = str.indexOf(" ", startIndex);
        if (endIndex == -1) {
            endIndex = str.length();
        }
        return str.substring(startIndex, endIndex);
    }

    /**
     * Returns -1, 0 or 1. Equal leading segments are skipped, and the first differing pair is
     * compared as integers, so "1.10" against "1.9" gives 1. Non-numeric segments fall back to
     * string order. When one version is a prefix of the other the longer one is greater ("1.2"
     * against "1.2.0" gives -1). An empty or null argument always gives -1.
     */
    public static int versionCompare(String str1, String str2) {
        if(TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)){
            return -1;
        }

        String[] firstVersionParts = str1.split("\\.");
        String[] secondVersionParts = str2.split("\\.");
        int i = 0;
        while (i < firstVersionParts.length && i < secondVersionParts.length && firstVersionParts[i].equals(secondVersionParts[i])) {
            i++;
        }

        if (i < firstVersionParts.length && i < secondVersionParts.length) {
            int diff;
            try {
                diff = Integer.valueOf(firstVersionParts[i]).compareTo(Integer.valueOf(secondVersionParts[i]));
            } catch (NumberFormatException e) {
                diff = firstVersionParts[i].compareTo(secondVersionParts[i]);
            }
            return Integer.signum(diff);
        }
        return Integer.signum(firstVersionParts.length - secondVersionParts.length);
    }
}
