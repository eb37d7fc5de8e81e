/*
 * Shows one radio option per OTP channel and reports the chosen channel's id when the send button
 * is pressed. The inputs come from the page arguments in onCreateView, which must run before
 * onViewCreated builds the options from channelList. selectChannel then reads the checked option's
 * tag, passes it to the listener and closes the dialog.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.otpChannelChooser;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.obledor.android.core.model.output.manageOtp.OtpType;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.utils.security.otp.OtpUtils;

import java.util.ArrayList;

public class OtpChannelsChooserFragment extends BaseFragment {

    private View rootView;

    private RadioGroup otpOptionRG;
    private EbkButton sendTokenBtn;

    private ChannelsChooserListener listener;
    private ArrayList<OtpType> channelList;

    public OtpChannelsChooserFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_otp_channels_chooser, container, false);
        otpOptionRG = rootView.findViewById(R.id.otpOptionsRadio);
        sendTokenBtn = rootView.findViewById(R.id.sendCodeBtn);
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getContext();
        // With no context, no options are added, so the group stays empty; pressing send then does
        // nothing while a listener is set.
        if(context != null) {
            for (OtpType channel : channelList){
                otpOptionRG.addView(OtpUtils.createOtpRadioButtonOptions(context, channel, new OtpUtils.OtpRadioButtonStyleValues(context)));
            }
        }

        sendTokenBtn.setOnClickListener((v)-> selectChannel());
    }

    private void selectChannel() {
        // Without a listener nothing is reported and the dialog closes at once, even when no
        // option is checked.
        if(listener != null){
            // Returns -1 when nothing is checked, in which case the dialog stays open until an
            // option is chosen.
            int selectedOptionViewId = otpOptionRG.getCheckedRadioButtonId();
            if (selectedOptionViewId == View.NO_ID) {
                return;
            }
            View button = rootView.findViewById(selectedOptionViewId);
            // Each option's tag holds the channel id
            listener.onChannelSelected((Integer) button.getTag());
        }
        closeBaseDialog();
    }

    private void initData(){
        // pageArgs must be a ChannelChooserPageArgs, or this cast throws ClassCastException; if it
        // is null, the next line throws NullPointerException.
        ChannelChooserPageArgs args = (ChannelChooserPageArgs) pageArgs;
        listener = args.getListener();
        channelList = args.getChannelList();
    }

    public interface ChannelsChooserListener{
        void onChannelSelected(Integer otpId);
    }
}
