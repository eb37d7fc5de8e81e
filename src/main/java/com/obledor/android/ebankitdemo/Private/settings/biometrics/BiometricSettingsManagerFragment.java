/*
 * Shows the biometric login settings screen: a sorted list of credential types and a picker for
 * the default login credential. onCreateView asks the presenter for the settings item map and for
 * the default credential; the success callbacks store the map and rebuild the list and the picker
 * from it. Tapping a list item puts a details child fragment into the frame layout, and that
 * fragment reports enrolment, activation, deactivation, cancel and declined terms back through a
 * callback interface, most of which re-fetch the map. Two flags record whether the list, the
 * details or the enrolment step is on screen, and the toolbar back arrow uses them to decide where
 * to go. Choosing a picker entry sends the new default to the presenter, and success re-fetches
 * the map.
 */
package com.obledor.android.ebankitdemo.Private.settings.biometrics;

import android.content.Intent;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.BiometricSettingsManagerPresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.biometric.BiometricSettingsManagerView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.NewDefaultBiometricInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.biometrics.BiometricSettingsAuthenticationTypeListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import moxy.presenter.InjectPresenter;

public class BiometricSettingsManagerFragment extends BaseFragment implements BiometricSettingsManagerView, Serializable {

    private static final String TAG = "BiometricSettingsManagerFragment";
    /**
     * Hash of the class object, sent in every BaseInput this screen builds so the presenter
     * requests carry the same component tag.
     */
    private static final Integer COMPONENT_TAG = (BiometricSettingsManagerFragment.class.hashCode());
    @InjectPresenter
    BiometricSettingsManagerPresenter biometricSettingsManagerPresenter;
    /**
     * View fields marked transient are left out when the fragment is serialized.
     */
    private transient RecyclerView authenticationTypesRv;
    private SuperRelativeLayout rootView;
    private transient LinearLayout biometricSettingsMainLayout;
    private transient FrameLayout biometricFrameLayout;
    private EbkPickerView defaultLoginEbkPickerView;
    /**
     * Credential last chosen in the default-login picker.
     */
    private CredentialType selectedDefaultCredential;
    /**
     * Credential whose details were last opened from the list; it is the map key used to reopen
     * those details after enrolment, cancel or activation.
     */
    private CredentialType selectedCredential;
    /**
     * Together with isEnrolFragment this encodes the screen state: list is (true, false), details
     * is (false, false), enrolment is (false, true).
     */
    private boolean isSettingsFragment = true;
    private boolean isEnrolFragment = false;

    //region Listener
    public interface BiometricSettingsItemAdapterInterface extends Serializable {
        /**
         * Called by the list adapter with the tapped item.
         */
        void onClick(BiometricSettingsItem item);
    }
    //endregion

    //region DataList
    private HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemHashMap;
    /**
     * Entries currently in the picker; updateSettingsUI compares its size with
     * getNumberOfActiveBiometrics to decide whether the picker must be rebuilt.
     */
    private ArrayList<PickerAdapterItem> pickerActiveBiometricsItemList = new ArrayList<>();
    //endregion

    //region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_biometric_settings_manager, container, false);
        rootView.hideLoadingView();

        biometricSettingsMainLayout = rootView.findViewById(R.id.biometric_settings_manager_layout);
        authenticationTypesRv = rootView.findViewById(R.id.authentication_types_rv);
        defaultLoginEbkPickerView = rootView.findViewById(R.id.default_login_option_picker);
        biometricFrameLayout = rootView.findViewById(R.id.biometric_frame_layout);

        authenticationTypesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The two requests are sent without waiting for each other, so their replies can arrive in
        // either order; the picker is built by whichever path finds the map present.
        getBiometricSettingsItemMap();

        getDefaultLoginCredential();

        // Back arrow: from the list it leaves the screen and restores the default handler, from
        // enrolment it reopens the details of selectedCredential, and from details it returns to
        // the list and rebuilds the picker.
        setCustomNavigationIconClickListener(new SafeClickListener(view -> {
                if (isSettingsFragment) {
                    navigationGoBack();
                    setDefaultNavigationClickListener();
                } else if (isEnrolFragment) {
                    goToDetailsFragment(biometricSettingsItemHashMap.get(selectedCredential));
                } else {
                    updateSettingsUI();
                    setDefaultLoginPickerUI();
                }
        }));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null title keeps whatever custom title the details screen set, because
        // formatToolbarIcons only applies a non-null title outside list mode.
        formatToolbarIcons(null);
    }
    //endregion

    //region View
    public void formatToolbarIcons(String title) {
        // Only runs when hosted by PrivateActivityWithNavigation; an empty menu id list is passed
        // in every case.
        if (getActivity() != null && getActivity() instanceof PrivateActivityWithNavigation) {
            ArrayList<Integer> listMenuIds = new ArrayList<>();
            if (isSettingsFragment) {
                // In list mode the custom title is cleared; otherwise it is replaced only when a
                // title is given.
                applicationPage.getToolbarPageConfigs().setCustomTitle(null);
            }else {
                if (title != null) {
                    applicationPage.getToolbarPageConfigs().setCustomTitle(title);
                }
            }
            applicationPage.getToolbarPageConfigs().setListMenuIds(listMenuIds);
            updateToolbarMenuForExistingFragment();
        }
    }

    @Override
    public void onGetBiometricSettingsItemMapSuccess(BiometricSettingsItemMapOutput output) {
        hideLoading();
        biometricSettingsItemHashMap = output.getBiometricSettingsItemMap();
        // Loading the settings clears the session's first-login flag.
        if (SessionInformation.getSingleton().isFirstLogin()) {
            SessionInformation.getSingleton().setFirstLogin(false);
        }
        updateSettingsUI();
    }

    @Override
    public void onGetBiometricSettingsItemMapFailed(String message, ErrorObj errorObj) {
        hideLoading();
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onGetDefaultBiometricSuccess(DefaultBiometricLoginOutput output) {
        hideLoading();
        // The output itself is not read; the picker is built from the map, so it waits until the
        // map has arrived, and onGetBiometricSettingsItemMapSuccess covers the other order.
        if(biometricSettingsItemHashMap != null) {
            setDefaultLoginPickerUI();
        }
    }

    @Override
    public void onGetDefaultBiometricFailed(String message, ErrorObj errorObj) {
        hideLoading();
        showDialogTopErrorMessage(message);
    }

    @Override
    public void onSetNewDefaultBiometricSuccess() {
        hideLoading();
        // Re-fetching refreshes the isDefault flags; the success callback then runs
        // updateSettingsUI.
        getBiometricSettingsItemMap();
    }

    @Override
    public void onSetNewDefaultBiometricFailed(String message, ErrorObj errorObj) {
        hideLoading();
        showDialogTopErrorMessage(message);
    }
    //endregion

    //region Common
    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    public void changeFragment() {
        biometricSettingsMainLayout.setVisibility(View.GONE);
        biometricFrameLayout.setVisibility(View.VISIBLE);
    }
    //endregion

    //region Presenter
    private void getBiometricSettingsItemMap() {
        biometricSettingsManagerPresenter.getBiometricSettingsItemMap(new BaseInput(COMPONENT_TAG, null));
    }

    private void getDefaultLoginCredential() {
        biometricSettingsManagerPresenter.getDefaultBiometric(new BaseInput(COMPONENT_TAG, null));
    }

    private void setNewDefaultLoginCredential(CredentialType newDefaultCredentialType) {
        biometricSettingsManagerPresenter.setNewDefaultBiometric(new NewDefaultBiometricInput(COMPONENT_TAG, null, newDefaultCredentialType));
    }
    //endregion

    //region UI

    private void updateSettingsUI() {
        // With no map yet, the map is requested instead, and its success callback comes back here.
        if (biometricSettingsItemHashMap != null) {
            isSettingsFragment = true;
            isEnrolFragment = false;
            formatToolbarIcons(null);
            ArrayList<BiometricSettingsItem> biometricSettingsArrayList = new ArrayList<>(biometricSettingsItemHashMap.values());
            // Sorted by display name, ignoring case; a type with no name mapping gets an empty
            // string and sorts first.
            Collections.sort(biometricSettingsArrayList, (biometricSettingsItem, biometricSettingsItem2) -> getNameByCredentialType(biometricSettingsItem.getBiometricType())
                    .compareToIgnoreCase(getNameByCredentialType(biometricSettingsItem2.getBiometricType())));
            BiometricSettingsAuthenticationTypeListViewAdapter adapter = new BiometricSettingsAuthenticationTypeListViewAdapter(getContext(), biometricSettingsArrayList, getAdapterInterface());
            authenticationTypesRv.setAdapter(adapter);
            // The picker is rebuilt only when the number of choosable credentials changed. On the
            // first load the picker list is empty (size 0) while the count is at least 1, so the
            // picker is always built then; activating fingerprint makes the count 2 against a
            // picker of 1, which rebuilds it.
            if (getNumberOfActiveBiometrics() != pickerActiveBiometricsItemList.size()) {
                setDefaultLoginPickerUI();
            }
            biometricSettingsMainLayout.setVisibility(View.VISIBLE);
            biometricFrameLayout.setVisibility(View.GONE);
            // The detail fragment's views are removed so the frame is empty when the list shows
            // again.
            biometricFrameLayout.removeAllViews();
            biometricFrameLayout.invalidate();
            // Touches are accepted again after any earlier FLAG_NOT_TOUCHABLE on the window;
            // getActivity() must be non-null here.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }else {
            getBiometricSettingsItemMap();
        }
    }

    private BiometricSettingsItemAdapterInterface getAdapterInterface() {
        return biometricSettingsItem -> {
            // Stored so that back navigation and the details callbacks can reopen the same item.
            selectedCredential = biometricSettingsItem.getBiometricType();
            goToDetailsFragment(biometricSettingsItem);

        };
    }

    private void setDefaultLoginPickerUI() {
        // A new list is built each time; the label listener below reads the field, so it always
        // indexes the latest list.
        pickerActiveBiometricsItemList = new ArrayList<>();
        boolean isAnyBiometricTypeActive = false;
        for (Map.Entry<CredentialType, BiometricSettingsItem> entry : biometricSettingsItemHashMap.entrySet()) {
            String item = null;

            // Active items are added, and default ones are flagged with true. An inactive
            // fingerprint is still listed and flagged when it is the default and ConfigData
            // reports biometrics as locked.
            if (entry.getValue().isActive()) {
                if (!entry.getValue().isDefault()) {
                    item = getNameByCredentialType(entry.getValue().getBiometricType());
                    pickerActiveBiometricsItemList.add(new PickerAdapterItem(item));
                } else {
                    item = getNameByCredentialType(entry.getValue().getBiometricType());
                    pickerActiveBiometricsItemList.add(new PickerAdapterItem(item, true));
                }
                isAnyBiometricTypeActive = true;
            }else if (entry.getKey() == CredentialType.FINGERPRINT && ConfigData.getBiometricIsLocked() && entry.getValue().isDefault()) {
                item = getNameByCredentialType(entry.getValue().getBiometricType());
                pickerActiveBiometricsItemList.add(new PickerAdapterItem(item, true));
                isAnyBiometricTypeActive = true;
            }
        }
        // Password is always added, flagged true only when no biometric entry was added. For
        // example, fingerprint active and default gives Fingerprint(true) and Password(false); no
        // active biometric gives Password(true) alone.
        pickerActiveBiometricsItemList.add(new PickerAdapterItem(getNameByCredentialType(CredentialType.PASSWORD), !isAnyBiometricTypeActive));
        // Sorting by description matters because picker positions index into this sorted list.
        Collections.sort(pickerActiveBiometricsItemList, (o1, o2) -> {
            return o1.description.compareToIgnoreCase(o2.description);
        });

        defaultLoginEbkPickerView.setListItems(pickerActiveBiometricsItemList);
        defaultLoginEbkPickerView.refreshUI();
        // With a single entry only Password can be chosen, so a do-nothing listener absorbs taps;
        // passing null otherwise leaves the picker's own tap handling in place.
        if (pickerActiveBiometricsItemList.size() == 1) { //Deactivate the picker options if there is only one possible choice
           defaultLoginEbkPickerView.setPickerLayoutClickListener(v -> {

            });
        }else {
            defaultLoginEbkPickerView.setPickerLayoutClickListener(null);
        }
        defaultLoginEbkPickerView.setPickerLabelChangeListener(() -> {
            // The first selected position is mapped to its description and then back to a
            // credential type, and that type is saved as the new default.
            selectedDefaultCredential = getCredentialTypeByPickerName(pickerActiveBiometricsItemList.get(defaultLoginEbkPickerView.getSelectedPositions().get(0)).description);
            setNewDefaultLoginCredential(selectedDefaultCredential);
        });
    }

    private String getNameByCredentialType(CredentialType credentialType) {
        String biometricName = "";
        // Only FINGERPRINT and PASSWORD have names; any other type yields an empty string.
        switch (credentialType) {
            case FINGERPRINT:
                biometricName = getResources().getString(R.string.biometric_settings_fingerprint);
                break;
            case PASSWORD:
                biometricName = getResources().getString(R.string.fingerprint_password);
                break;
        }

        return biometricName;
    }

    private CredentialType getCredentialTypeByPickerName(String description) {
        CredentialType selectedCredential = CredentialType.PASSWORD;

        // Matching compares against the fingerprint label, and any other text maps to PASSWORD.
        if(description.equals(getResources().getString(R.string.biometric_settings_fingerprint))) {
            selectedCredential = CredentialType.FINGERPRINT;
        }

        return selectedCredential;
    }
    //endregion

    //region Fragment transactions
    private void goToDetailsFragment(BiometricSettingsItem item) {
        // Enters details mode (false, false), sets the toolbar title to the credential name, swaps
        // the details fragment into the frame and hides the list.
        isSettingsFragment = false;
        isEnrolFragment = false;
        formatToolbarIcons(getNameByCredentialType(item.getBiometricType()));
        BiometricSettingsDetailsFragment sd = BiometricSettingsDetailsFragment.newInstance(item);
        sd.setBiometricSettingsDetailsInterface(getDetailsInterface());
        getChildFragmentManager().beginTransaction().replace(R.id.biometric_frame_layout, sd).commit();
        biometricSettingsMainLayout.setVisibility(View.GONE);
        biometricFrameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does the same swap but keeps the list visible and the frame hidden, so the list shows while
     * the map refresh that follows it is in progress.
     */
    private void replaceDetailsFragment(BiometricSettingsItem item) {
        isSettingsFragment = false;
        isEnrolFragment = false;
        formatToolbarIcons(getNameByCredentialType(item.getBiometricType()));
        BiometricSettingsDetailsFragment sd = BiometricSettingsDetailsFragment.newInstance(item);
        sd.setBiometricSettingsDetailsInterface(getDetailsInterface());
        getChildFragmentManager().beginTransaction().replace(R.id.biometric_frame_layout, sd).commit();
        biometricSettingsMainLayout.setVisibility(View.VISIBLE);
        biometricFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the details interface.
     *
     * @return The details interface.
     */
    private BiometricSettingsDetailsFragment.BiometricSettingsDetailsInterface getDetailsInterface() {
        BiometricSettingsDetailsFragment.BiometricSettingsDetailsInterface detailsFragment = new BiometricSettingsDetailsFragment.BiometricSettingsDetailsInterface() {

            /**
             * Enrolment process started.
             */
            @Override
            public void onEnrolmentProcessStarted() {
                // Enrolment mode makes the back arrow reopen the details of selectedCredential.
                isEnrolFragment = true;
                isSettingsFragment = false;
            }

            /**
             * on activate with success
             */
            @Override
            public void onActivateWithSuccess() {
                showActivateSuccessMessage();
                // Uses the map entry from before the refresh; getBiometricSettingsItemMap then
                // replaces the map, and its callback returns to the list through updateSettingsUI.
                replaceDetailsFragment(biometricSettingsItemHashMap.get(selectedCredential));
                getBiometricSettingsItemMap();
            }

            /**
             * on deactivate with success
             */
            @Override
            public void onDeactivateWithSuccess() {
                showDeactivateSuccessMessage();
                // The refreshed map's callback returns the screen to the list through
                // updateSettingsUI.
                getBiometricSettingsItemMap();
            }

            /**
             * on decline to read terms
             */
            @Override
            public void onDeclineTerms() {
                // updateSettingsUI may already rebuild the picker when the count changed; the
                // second call rebuilds it regardless.
                updateSettingsUI();
                setDefaultLoginPickerUI();
            }

            /**
             * on cancel enrolment process
             */
            @Override
            public void onCancel() {
                // Clears the frame before the details fragment is added again.
                biometricFrameLayout.removeAllViews();//removes detail fragment
                goToDetailsFragment(biometricSettingsItemHashMap.get(selectedCredential));
            }

            /**
             * On not fingerprint registered on device.
             */
            @Override
            public void onFingerprintNotRegistered() {
                showFingerprintAlertView();
            }

        };
        return detailsFragment;
    }

    private void showActivateSuccessMessage() {
        if (selectedCredential == CredentialType.FINGERPRINT) {
            showDialogTopSuccessMessage(getResources().getString(R.string.biometricFingerprintEnrolment_activateSuccessMessage));
        }
    }

    private void showDeactivateSuccessMessage() {
        if (selectedCredential == CredentialType.FINGERPRINT) {
            showDialogTopSuccessMessage(getResources().getString(R.string.biometricFingerprintEnrolment_deactivateSuccessMessage));
        }
    }

    /**
     * Show fingerprint alert view.
     */
    private void showFingerprintAlertView() {
        // The first button opens the system security settings; the second only closes the alert.
        EbkAlertButtonClickInterface goToSettingsListener = () -> startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS));

        EbkAlertButtonClickInterface laterListener = () -> { };

        EbkAlertView alertView = EbkAlertView.createAlert(EbkAlertView.AlertType.OTHER.id());
        alertView.mTitleInfo = new EbkAlertTextObject(getResources().getString(R.string.biometricFingerprintEnrolment_beforeStartTitle));
        EbkAlertTextObject textObj = new EbkAlertTextObject(getResources().getString(R.string.biometricFingerprintEnrolment_beforeStartDescription));
        textObj.setTextGravity(Gravity.CENTER);
        alertView.mMessageInfo = textObj;
        alertView.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.biometricFingerprintEnrolment_beforeStartGoToButton), goToSettingsListener);
        alertView.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.biometricFingerprintEnrolment_beforeStartLaterButton), laterListener);
        alertView.show(getChildFragmentManager(), EbkAlertView.TAG);
    }

    /**
     * Gets number of active biometrics + 1 including password.
     *
     * @return number of active biometric 1 including password
     */
    private int getNumberOfActiveBiometrics() {
        // Starts at 1 for Password and counts entries under the same conditions the picker uses,
        // so the result equals the picker size while nothing has changed; one active fingerprint
        // gives 2.
        int count = 1;
        for (Map.Entry<CredentialType, BiometricSettingsItem> entry : biometricSettingsItemHashMap.entrySet()) {
            if(entry.getValue().isActive() || (entry.getKey() == CredentialType.FINGERPRINT && ConfigData.getBiometricIsLocked() && entry.getValue().isDefault())) {
                count++;
            }
        }

        return count;
    }


    //endregion
}
