/*
 * Shows the KYC prompt screen, from which the user can start the data update, log out or, when
 * allowed, skip to the private area. onCreateView inflates the layout, wires the buttons and then
 * reads the page data from applicationPage to choose which button group, description and skip
 * button appear. It reads these flags from the page data, not from the arguments that newInstance
 * writes. Skipping marks the session as logged in and replaces the current activity with
 * PrivateActivityWithNavigation.
 */
package com.obledor.android.ebankitdemo.Public.kyc;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.coordinators.BaseCoordinator;
import com.obledor.android.ebankitdemo.navigation.coordinators.PrivateCoordinator;
import com.obledor.android.ebankitdemo.objects.PageData;

public class KycFragment extends BaseFragment {

    private SuperRelativeLayout rootView;

    /**
     * The hash of the Class object stays the same within one process run, but nothing here fixes
     * it across runs.
     */
    private static final Integer COMPONENT_TAG = KycFragment.class.hashCode();
    /**
     * Page-data keys whose presence, not value, counts: each is tested only for non-null, so a
     * stored Boolean false still switches the screen.
     */
    public static final String KYC_NOT_OWNER = "kycNotOwner";
    public static final String KYC_CAN_REMIND = "kycCanRemind";

    public KycFragment() {
        // Required empty public constructor
    }

    public static KycFragment newInstance(Boolean canRemind) {
        Bundle args = new Bundle();
        // putSerializable accepts a null Boolean, so newInstance(null) still writes the key.
        args.putSerializable(KYC_CAN_REMIND, canRemind);
        KycFragment fragment = new KycFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        if ((baseCoordinator instanceof PrivateCoordinator)) {
            ((PrivateCoordinator) baseCoordinator).hideBottomNavigationView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_kyc, container, false);

        // Clears the fullscreen and no-limits window flags so this screen is laid out inside the
        // normal system bars.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        LinearLayout kycOwnerButtonLayout = rootView.findViewById(R.id.kycOwnerButtonLayout);
        LinearLayout kycNotOwnerButtonLayout = rootView.findViewById(R.id.kycNotOwnerButtonLayout);
        TextView description = rootView.findViewById(R.id.kycDescriptionTv);
        EbkButton startDataUpdate = rootView.findViewById(R.id.startDataUpdateBtn);
        startDataUpdate.setOnClickListener(v -> {
            // The loading view covers the screen while navigation to the KYC manager page starts;
            // only a new onCreateView hides it again.
            rootView.showLoadingView();
            goToPage(ApplicationPageTag.KYC_MANAGER_PAGE_TAG);
        }
        );
        EbkButton logoutOwner = rootView.findViewById(R.id.logoutOwnerBtn);
        // Both logout buttons cast the activity without a check, so they require
        // PrivateActivityWithNavigation as host.
        logoutOwner.setOnClickListener(v -> {
            ((PrivateActivityWithNavigation) getActivity()).showLogoutDialog();
        });
        EbkButton logoutNotOwner = rootView.findViewById(R.id.logoutNotOwnerBtn);
        logoutNotOwner.setOnClickListener(v -> {
            ((PrivateActivityWithNavigation) getActivity()).showLogoutDialog();
        });
        EbkButton notNowBtn = rootView.findViewById(R.id.notNowBtn);
        notNowBtn.setOnClickListener(view -> {
            rootView.showLoadingView();
            startPrivateActivity();
        });

        // applicationPage must already be set before the view is created; a null pageData leaves
        // the owner buttons, the default description and the layout's own visibility for the skip
        // button.
        PageData pageData = applicationPage.getPageData();
        if (pageData != null) {
            // For the not-owner case the owner buttons are hidden, the not-owner buttons shown and
            // the trustee text used.
            if (pageData.getOtherData().get(KYC_NOT_OWNER) != null) {
                kycOwnerButtonLayout.setVisibility(View.GONE);
                kycNotOwnerButtonLayout.setVisibility(View.VISIBLE);
                description.setText(R.string.kyc_updateDataTrusteeMessage);
            }
            if (pageData.getOtherData().get(KYC_CAN_REMIND) != null) {
                notNowBtn.setVisibility(View.VISIBLE);
            }
        }
        // Same host setup as in KycDataManagerFragment: take the toolbar and coordinator and set
        // the bottom navigation state to COMPLETE.
        if (getActivity() instanceof PrivateActivityWithNavigation) {
            PrivateActivityWithNavigation activity = (PrivateActivityWithNavigation) getActivity();
            if (activity != null) {
                toolbar = activity.getToolbar();
                baseCoordinator = activity.getBaseCoordinator();
                baseCoordinator.setBottomNavigationState(BaseCoordinator.BottomNavigationState.COMPLETE);
            }
        }

        // Makes the freshly inflated layout start without the loading overlay.
        rootView.hideLoadingView();

        return rootView;
    }

    private void startPrivateActivity() {
        // Marks the session as logged in before launching the private activity, then finishes this
        // activity so Back does not return to this prompt.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent intent = new Intent(getActivity(), PrivateActivityWithNavigation.class);
        startActivity(intent);
        getActivity().finish();
    }
}
