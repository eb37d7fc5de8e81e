/*
 * Lets the user choose a default one-time password method. On view creation it asks the presenter
 * for the user's OTP options, and the success callback builds one radio button per option. It also
 * sets up a save button that is enabled only while the checked option differs from the last loaded
 * or saved choice. Saving sends the chosen button's tag through the presenter; every callback
 * hides the loading view, and failures show a generic error message.
 */
package com.obledor.android.ebankitdemo.Private.oneTimePassword;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obledor.android.core.features.presenters.manageOtp.ManageDefaultOtpPresenter;
import com.obledor.android.core.features.views.manageOtp.ManageDefaultOtpView;
import com.obledor.android.core.model.input.manageOtp.SaveUserDefaultOtpInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.manageOtp.GetOtpInfoOutput;
import com.obledor.android.core.model.output.manageOtp.OtpType;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.security.otp.OtpUtils;

import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * XML MAP: @layout/fragment_security_otp
 */
public class SecurityOtpFragment extends BaseFragment implements ManageDefaultOtpView {
    /**
     * Identifies this screen in the save request; as the class's hash code, it is the same for all
     * instances in a run.
     */
    private static final Integer COMPONENT_TAG = SecurityOtpFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private List<OtpType> otpTypeList;
    private RadioGroup otpOptionsRadioGroup;
    /**
     * Id of the radio button checked at the last load or successful save, or -1 if none; the
     * change listener compares against it.
     */
    private int initialSelectedValue;
    private LinearLayout infoMessageAreaLl;
    private EbkButton saveBtn;

    @InjectPresenter
    ManageDefaultOtpPresenter manageDefaultOtpPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_security_otp, container, false);
        otpOptionsRadioGroup = rootView.findViewById(R.id.otpOptionsRadio);
        infoMessageAreaLl = rootView.findViewById(R.id.infoMessageAreaLl);
        saveBtn = rootView.findViewById(R.id.saveBtn);

        // The answer comes back through onGetOtpInfoSuccess or onGetUserOtpInfoFailed.
        manageDefaultOtpPresenter.getUserOtpInfo();

        return rootView;
    }

    @Override
    public void onGetOtpInfoSuccess(GetOtpInfoOutput getOtpInfoOutput) {
        rootView.hideLoadingView();
        otpTypeList = getOtpInfoOutput.getOtpInfoList();
        initView();
    }

    @Override
    public void onGetUserOtpInfoFailed(String message, ErrorObj error) {
        rootView.hideLoadingView();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onSaveUserDefaultOtpSuccess(GenericOutput genericOutput) {
        rootView.hideLoadingView();
        // A response with a false result is shown as the same error as a failed call.
        if (genericOutput.isResult()) {
            // The saved choice becomes the new baseline, so save stays disabled until the user
            // picks something else.
            initialSelectedValue = otpOptionsRadioGroup.getCheckedRadioButtonId();
            saveBtn.disable();
            showDialogTopSuccessMessage(getString(R.string.general_savedChangesSuccessMessage));
        } else
            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onSaveUserDefaultOtpFailed(String message, ErrorObj error) {
        rootView.hideLoadingView();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }


    private void initView() {
        // Save is offered only when there is more than one option; with one option or none, the
        // button is hidden.
        boolean showSave = otpTypeList.size() > 1;
        boolean existsInativeOptions = false;
        Context context = getContext();
        // Without a context, no buttons are added and the info area stays hidden.
        if (context != null) {
            for (OtpType otpType : otpTypeList) {
                // Any inactive option makes the info message area visible.
                if (!otpType.getActive())
                    existsInativeOptions = true;
                // The save handler reads each button's tag as an Integer, so these buttons must
                // carry an Integer tag.
                RadioButton radioButton = OtpUtils.createOtpRadioButtonOptions(context, otpType, new OtpUtils.OtpRadioButtonStyleValues(context));
                otpOptionsRadioGroup.addView(radioButton);
            }
        }

        infoMessageAreaLl.setVisibility(existsInativeOptions ? View.VISIBLE : View.GONE);

        if (showSave) {
            saveBtn.setVisibility(View.VISIBLE);
            saveBtn.setOnClickListener(view -> {
                // Runs only while save is enabled, which requires a checked id different from the
                // baseline.
                int selectedRadioButtonId = otpOptionsRadioGroup.getCheckedRadioButtonId();
                rootView.showLoadingView();
                manageDefaultOtpPresenter.saveUserDefaultOtp(new SaveUserDefaultOtpInput(COMPONENT_TAG, null, null, (Integer) ((RadioButton) rootView.findViewById(selectedRadioButtonId)).getTag()));
            });
        } else {
            saveBtn.setVisibility(View.GONE);
        }

        // Whatever button is checked after building becomes the baseline, or -1 when none is; for
        // example, with baseline 5, picking 7 enables save and picking 5 again disables it.
        initialSelectedValue = otpOptionsRadioGroup.getCheckedRadioButtonId();
        saveBtn.disable();
        otpOptionsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (group.getCheckedRadioButtonId() != initialSelectedValue)
                saveBtn.enabled();
            else
                saveBtn.disable();
        });
    }
}
