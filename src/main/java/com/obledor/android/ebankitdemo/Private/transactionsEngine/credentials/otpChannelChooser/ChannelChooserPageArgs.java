/*
 * Carries the two inputs the OTP channel chooser needs when it opens: the listener to notify and
 * the list of OTP channels to offer. It is a plain mutable holder; OtpChannelsChooserFragment
 * casts its page arguments to this type and copies both values out while building its view.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine.credentials.otpChannelChooser;

import com.obledor.android.core.model.output.manageOtp.OtpType;

import java.util.ArrayList;

public class ChannelChooserPageArgs {
    private OtpChannelsChooserFragment.ChannelsChooserListener listener;
    private ArrayList<OtpType> channelList;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list are
     * what the fragment sees when it reads it.
     */
    public ChannelChooserPageArgs(OtpChannelsChooserFragment.ChannelsChooserListener listener, ArrayList<OtpType> channelList) {
        this.listener = listener;
        this.channelList = channelList;
    }

    public OtpChannelsChooserFragment.ChannelsChooserListener getListener() {
        return listener;
    }

    public void setListener(OtpChannelsChooserFragment.ChannelsChooserListener listener) {
        this.listener = listener;
    }

    public ArrayList<OtpType> getChannelList() {
        return channelList;
    }

    public void setChannelList(ArrayList<OtpType> channelList) {
        this.channelList = channelList;
    }

    @Override
    public String toString() {
        return "ChannelChooserPageArgs{" +
                "listener=" + listener +
                ", channelList=" + channelList +
                '}';
    }
}
