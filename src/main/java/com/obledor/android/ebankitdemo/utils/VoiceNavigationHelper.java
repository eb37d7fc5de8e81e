/*
 * Loads the voice command vocabulary from a language-specific JSON asset and acts on recognized
 * voice results. getVoiceCommandsList reads the asset chosen by loadJSONFromAssetForVoiceCommands,
 * parses it with Gson and lowercases every phrase. voiceResult uses the numeric type of a
 * VoiceNavigationResult to open a page, start a same-bank transfer or use a favourite, going
 * through BaseActivity navigation and FavouriteOperationsHelper. Asset loading needs a current top
 * activity, and navigation needs the given activity.
 */
package com.obledor.android.ebankitdemo.utils;

import android.app.Activity;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommand;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceCommandModel;
import com.obledor.android.core.model.network.objects.voiceNavigation.VoiceNavigationResult;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class VoiceNavigationHelper {
    private static final String TAG = VoiceNavigationHelper.class.getSimpleName();

    /**
     * Key under which a spoken amount travels in the PageData map handed to the same-bank transfer
     * page.
     */
    public static final String AMOUNT_TO_TRANSFER = "amountToTransfer";
    private static final String VOICE_COMMANDS_PATH_PT = "voice_commands_pt.json";
    private static final String VOICE_COMMANDS_PATH_EN = "voice_commands_en.json";

    /**
     * Reads and parses the asset again on every call.
     */
    public static ArrayList<VoiceCommand> getVoiceCommandsList() {
        String commands = loadJSONFromAssetForVoiceCommands();
        VoiceCommandModel voiceCommandModel = new Gson().fromJson(commands, VoiceCommandModel.class);
        ArrayList<VoiceCommand> voiceCommandsObjects = new ArrayList<>();
        for (VoiceCommand vc : voiceCommandModel.getVoiceCommandsObjects()) {
            for (int i = 0; i < vc.getVoiceCommands().size(); i++) {
                // Phrases are lowercased in place inside the parsed objects, so the returned
                // commands hold only lowercase text.
                vc.getVoiceCommands().set(i, vc.getVoiceCommands().get(i).toLowerCase());
            }
            voiceCommandsObjects.add(vc);
        }
        return voiceCommandsObjects;

    }

    /**
     * A null activity, or any type other than 1, 2 or 4, does nothing. The activity must be a
     * BaseActivity, because navigation casts to it.
     */
    public static void voiceResult(VoiceNavigationResult voiceResultObject, Activity activity) {
        Boolean flag = false;
        if (activity != null) {
            switch (voiceResultObject.getType()) {
                // Navigate to a page
                case 4:
                    // A result without a page id leaves the screen unchanged.
                    if (voiceResultObject.getPageId() != null) {
                        try {
                            ((BaseActivity) activity).goToFragment(ApplicationPageTag.fromString(voiceResultObject.getPageId()));
                        } catch (NumberFormatException ex) {
                            // A NumberFormatException while resolving the page id is logged, and
                            // no navigation happens.
                            LogUtils.e(TAG, "NumberFormatException: " + ex);
                        }
                    }
                    break;
                // Transfer
                case 1:
                    // Picks the first favourite whose type is the same-bank transfer contact; flag
                    // keeps later matches from replacing it. Favourites of other types are ignored
                    // here.
                    Favourite favouriteToUse = null;
                    if (voiceResultObject.getFavourites() != null && !voiceResultObject.getFavourites().isEmpty()) {
                        for (Favourite fav : voiceResultObject.getFavourites()) {
                            if (fav.getType() == ContactTransactionIdConstants.SameBankTransferContactID && !flag) {
                                favouriteToUse = fav;
                                flag = true;
                            }
                        }
                    }

                    // There are four outcomes. A favourite and an amount are used together, and a
                    // favourite alone is used as it is. An amount alone opens the same-bank
                    // transfer page with the amount in its PageData, and with neither that page
                    // opens empty.
                    if (favouriteToUse != null && voiceResultObject.getAmount() != null) {
                        FavouriteOperationsHelper.useFavourite(favouriteToUse, voiceResultObject.getAmount());
                    } else if (favouriteToUse != null) {
                        FavouriteOperationsHelper.useFavourite(favouriteToUse);
                    } else if (voiceResultObject.getAmount() != null) {
                        HashMap hashMap = new HashMap();
                        hashMap.put(VoiceNavigationHelper.AMOUNT_TO_TRANSFER, voiceResultObject.getAmount());
                        PageData pageData = new PageData(null, null, null, null, hashMap);
                        ((BaseActivity) activity).goToFragment(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG, null, null, pageData);
                    } else {
                        ((BaseActivity) activity).goToFragment(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG);
                    }
                    break;
                // Use the first favourite
                case 2:
                    Favourite favouriteToAction = null;
                    if (voiceResultObject.getFavourites() != null && !voiceResultObject.getFavourites().isEmpty()) {
                        // Type 2 takes the first favourite whatever its type; a null or empty list
                        // does nothing.
                        favouriteToAction = voiceResultObject.getFavourites().get(0);
                    }
                    if (favouriteToAction != null)
                        FavouriteOperationsHelper.useFavourite(favouriteToAction);
                    break;
            }
        }
    }

    /**
     * Returns the asset's contents as UTF-8 text, or null when opening or reading throws
     * IOException.
     */
    private static String loadJSONFromAssetForVoiceCommands() {
        String json;
        try {
            InputStream is = null;
            // Uses the app locale's language first, then the language of its inner Locale, and
            // English when both are missing or the language has no command file.
            if (LocaleUtils.getCurrentLocale() == null || LocaleUtils.getCurrentLocale().getLanguage() == null) {
                if (LocaleUtils.getCurrentLocale() == null || LocaleUtils.getCurrentLocale().getLocale() == null || LocaleUtils.getCurrentLocale().getLocale().getLanguage() == null) {
                    is = MobileApplicationClass.getInstance().getTopActivity().getAssets().open(VOICE_COMMANDS_PATH_EN);
                } else {
                    if (LocaleUtils.getCurrentLocale().getLocale().getLanguage().equals("en")) {
                        is = MobileApplicationClass.getInstance().getTopActivity().getAssets().open(VOICE_COMMANDS_PATH_EN);
                    } else if (LocaleUtils.getCurrentLocale().getLocale().getLanguage().equals("pt")) {
                        is = MobileApplicationClass.getInstance().getTopActivity().getAssets().open(VOICE_COMMANDS_PATH_PT);
                    }
                }
            } else {
                // A language other than "en" or "pt" leaves the stream null here; English is
                // opened below in that case.
                if (LocaleUtils.getCurrentLocale().getLanguage().equals("en")) {
                    is = MobileApplicationClass.getInstance().getTopActivity().getAssets().open(VOICE_COMMANDS_PATH_EN);
                } else if (LocaleUtils.getCurrentLocale().getLanguage().equals("pt")) {
                    is = MobileApplicationClass.getInstance().getTopActivity().getAssets().open(VOICE_COMMANDS_PATH_PT);
                }
            }

            if (is == null) {
                is = MobileApplicationClass.getInstance().getTopActivity().getAssets().open(VOICE_COMMANDS_PATH_EN);
            }

            // The buffer is sized from available() and filled by a single read, so this expects
            // available() to report the whole asset and one read to deliver every byte.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public interface OnGetVoiceDataInterface {
        void onGetData(PageData pageData, String message);
    }

}
