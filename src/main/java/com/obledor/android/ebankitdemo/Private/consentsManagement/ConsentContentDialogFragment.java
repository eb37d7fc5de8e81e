/*
 * Shows a list of consents in a full-screen dialog and passes every user action back to a
 * ConsentAction listener. newInstance stores the list in the arguments, and onCreateView reads it
 * back with initData. If the list is empty, the dialog finishes at once. Otherwise it hides the
 * host activity's loading indicator and puts a ConsentFragment inside the dialog, which steps
 * through the consents. Call setConsentAction before the dialog is shown, because the close button
 * and the embedded fragment both read the listener while the view is being built.
 */
package com.obledor.android.ebankitdemo.Private.consentsManagement;

import android.app.Dialog;
import android.content.Context;
import android.obledor.com.uicomponents.utils.DialogUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.PublicActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;

public class ConsentContentDialogFragment extends DialogFragment {
    private static final String USER_CONTENT_TAG = "userContent";
    private ArrayList<Consent> userConsents;
    private ConsentAction consentAction;

    /**
     * The list goes into the arguments Bundle as a parcelable list, so the fragment gets it back
     * when the system re-creates it.
     */
    public static ConsentContentDialogFragment newInstance(ArrayList<Consent> userContent) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(USER_CONTENT_TAG, userContent);
        ConsentContentDialogFragment fragment = new ConsentContentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the dialog starts, it asks DialogUtils to dismiss the other dialogs in the parent
        // fragment manager and passes itself as the one to skip.
        DialogUtils.dismissAllDialogs(getParentFragmentManager(), ConsentContentDialogFragment.this, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final RelativeLayout dialogContainer = (RelativeLayout) inflater.inflate(R.layout.dialog_consent_content, container, false);
        final TextView title = dialogContainer.findViewById(R.id.dialog_container_toolbar_title_tv);
        title.setText(getString(R.string.loginConsent_title));
        // Tells the listener about the close first and then dismisses the dialog, so the dialog
        // closes even when no listener is set.
        dialogContainer.findViewById(R.id.dialog_container_toolbar_close_ll).setOnClickListener(v -> {
            if (consentAction != null) {
                consentAction.closeConsent();
            }
            getDialog().dismiss();
        });
        // initData has to run before setupContentUI, because setupContentUI uses the list size to
        // choose between finishing and showing the consents.
        initData();
        setupContentUI();
        return dialogContainer;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Starts with an empty list so setupContentUI never sees null. Without arguments the list
        // stays empty, and the dialog takes the finish path.
        this.userConsents = new ArrayList<>();
        if (getContext() != null) {
            // Uses a theme with no title bar, so the dialog fills the screen and shows the
            // layout's own toolbar.
            return new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Returns this so calls can be chained with show(), as ConsentsManagerFragment does.
     */
    public ConsentContentDialogFragment setConsentAction(final ConsentAction consentAction) {
        this.consentAction = consentAction;
        return ConsentContentDialogFragment.this;
    }

    private void initData() {
        if (getArguments() != null) {
            userConsents = getArguments().getParcelableArrayList(USER_CONTENT_TAG);
        }
    }

    private void setupContentUI() {
        // With no consents, the dialog calls finishAllConsents and dismisses itself only when a
        // listener is set. Without a listener it stays open.
        if (userConsents.size() == 0) {
            if (consentAction != null) {
                this.consentAction.finishAllConsents();
                getDialog().dismiss();
            }
        } else {
            hideLoading();
            // Puts a new ConsentFragment in the content frame and passes on the same listener, so
            // accept and decline go to this dialog's owner.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.consentContentFrameLayout, ConsentFragment.newInstance(userConsents)
                            .setConsentAction(consentAction)).commit();
        }
    }

    private void hideLoading() {
        // Reads the context the application object holds, not this fragment's context, and only
        // does something for the two known activity types.
        final Context context = MobileApplicationClass.getInstance().getContext();
        if (context instanceof PublicActivity) {
            ((PublicActivity) context).hideLoading();
        } else if (context instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) context).hideLoading();
        }
    }

    /**
     * Callbacks the consent UI makes to its owner. insertConsent must later call resultCallback
     * once with the result, because ConsentFragment waits for it to move on.
     */
    public interface ConsentAction {
        void closeConsent();

        void finishAllConsents();

        void insertConsent(Consent consent, boolean accept, ResponseManagerResult<Boolean> resultCallback);
    }
}
