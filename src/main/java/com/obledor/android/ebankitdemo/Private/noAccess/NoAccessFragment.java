/*
 * Shows a page telling the user that an element can't be accessed or created, with its content
 * chosen by an AccessDeniedType. onCreateView takes the type, title and optional custom content
 * from NoAccessPageArgs, or builds those args from the page data map when none were passed. It
 * then either fills the layout's icon, texts and buttons or hands a prebuilt state view to the
 * base class. The resolved title is kept in a field so onResume can reapply it to the toolbar, and
 * several actions end by navigating to the root page.
 */
package com.obledor.android.ebankitdemo.Private.noAccess;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

/**
 * This page is used to warn the user that access to an element or creating new element is not completed. Must be redirected to top menu or enrollment pages
 */
public class NoAccessFragment extends BaseFragment {

    /**
     * Keys into the page data's other-data map: the value under this key must be an
     * AccessDeniedType and the one under TITLE_TAG a String, since both are cast without a check.
     */
    public static String ACCESS_DENIED_STATE_TAG = "ACCESS_DENIED_STATE_TAG";
    public static String TITLE_TAG = "TITLE_TAG";
    private String originalTag = "";
    /**
     * Null until onCreateView resolves it, and stays null when neither the args nor the page data
     * hold a title.
     */
    private String title = null;

    public NoAccessFragment() {
        //we need empty constructor for fragment
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_no_access, container, false);

        NoAccessPageArgs pageArgs = null;
        // Args of any other type are treated as absent, so the page data path below is taken.
        if (this.pageArgs instanceof NoAccessPageArgs)
            pageArgs = (NoAccessPageArgs) this.pageArgs;

        if (pageArgs != null) {
            // Both branches assign the title field, so onResume reapplies the resolved title.
            title = pageArgs.getPageTitle();
            applicationPage.getToolbarPageConfigs().setCustomTitle(title);
        } else {
            //no page args: read type and title from page data
            NoAccessFragment.AccessDeniedType accessDeniedType = AccessDeniedType.NO_AUTHORIZATION;
            // Without page data or its map, the type stays NO_AUTHORIZATION and the title stays
            // null.
            if (applicationPage.getPageData() != null && applicationPage.getPageData().getOtherData() != null) {
                Object othersData = applicationPage.getPageData().getOtherData().get(NoAccessFragment.ACCESS_DENIED_STATE_TAG);
                title = (String) applicationPage.getPageData().getOtherData().get(NoAccessFragment.TITLE_TAG);
                if (othersData != null)
                    accessDeniedType = (NoAccessFragment.AccessDeniedType) othersData;
            }
            applicationPage.getToolbarPageConfigs().setCustomTitle(title);

            // The rebuilt args carry no custom content, so a CUSTOM_TYPE read from page data
            // leaves the layout's default views untouched; setPageArgs stores them on the
            // fragment.
            pageArgs = new NoAccessPageArgs(title, accessDeniedType, null);
            setPageArgs(pageArgs);
        }

        ImageView iconIv = rootView.findViewById(R.id.icon_iv);
        TextView descriptionTitleTv = rootView.findViewById(R.id.description_title_tv);
        TextView descriptionTv = rootView.findViewById(R.id.description_tv);
        LinearLayout twoButtonsLl = rootView.findViewById(R.id.two_buttons_ll);
        EbkButton button1Bt = rootView.findViewById(R.id.button_1);
        EbkButton button2Bt = rootView.findViewById(R.id.button_2);
        LinearLayout oneButtonLl = rootView.findViewById(R.id.one_button_ll);
        EbkButton okBt = rootView.findViewById(R.id.ok_bt);

        // Shared by the OK button and by the second custom button when that button has no listener
        // of its own.
        View.OnClickListener goToRootOnClickListener = v -> navigateToRoot();
        cleanStateView();
        // A null type in passed args makes this switch throw a NullPointerException, so callers
        // must always set one.
        switch (pageArgs.getAccessDeniedType()) {
            case SOCIAL_BANKING_CANT_ACTIVATE_WITHOUT_NUMBER:
                // This case and CUSTOM_TYPE fill the layout views; the other cases show a state
                // view instead.
                iconIv.setImageDrawable(getResources().getDrawable(R.drawable.ic_tr_social_banking_no_access));
                descriptionTitleTv.setText(getString(R.string.garlaNix_needPhoneRegisteredTitle));
                descriptionTv.setText(getString(R.string.general_updateContactsMessage));
                oneButtonLl.setVisibility(View.VISIBLE);
                okBt.setOnClickListener(goToRootOnClickListener);
                break;
            case NEED_ACCOUNT:
                // The state's action opens the account opening page instead of going to the root.
                showStateView(ApplicationStatesUtils.getNoAccountState(() -> goToPage(ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG, null, null)));
                break;
            case IS_ADHERENT:
            case IS_CORPORATE:
                showStateView(ApplicationStatesUtils.getNotAllowedState(this::navigateToRoot));
                break;
            case CUSTOM_TYPE: {
                // With no custom content nothing is filled, leaving the layout's defaults in
                // place.
                if (pageArgs.getNoAccessCustom() != null) {
                    NoAccessCustom noAccessCustom = pageArgs.getNoAccessCustom();
                    iconIv.setImageDrawable(noAccessCustom.getIcon());
                    descriptionTitleTv.setText(noAccessCustom.getDescriptionTitle());
                    descriptionTv.setText(noAccessCustom.getDescription());

                    // The first button is set up only when it has text, and its listener is
                    // attached as given, null included.
                    if (noAccessCustom.getButton1Text() != null) {
                        button1Bt.setText(noAccessCustom.getButton1Text());
                        button1Bt.setOnClickListener(noAccessCustom.getButton1ClickListener());
                    }
                    if (noAccessCustom.getButton2Text() != null) {
                        button2Bt.setText(noAccessCustom.getButton2Text());
                        if (noAccessCustom.getButton2ClickListener() != null)
                            button2Bt.setOnClickListener(noAccessCustom.getButton2ClickListener());
                        else {
                            button2Bt.setOnClickListener(goToRootOnClickListener);
                        }
                    }
                }
                break;
            }
            case NO_AUTHORIZATION:
            // Covers NO_AUTHORIZATION and any type with no case above.
            default:
                showStateView(ApplicationStatesUtils.getDefaultNoAccessState(this::navigateToRoot));
                break;
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the title resolved in onCreateView each time the page comes back to the front.
        applicationPage.getToolbarPageConfigs().setCustomTitle(title);
    }

    public enum AccessDeniedType {SOCIAL_BANKING_CANT_ACTIVATE_WITHOUT_NUMBER, NO_AUTHORIZATION, NEED_ACCOUNT, IS_ADHERENT, IS_CORPORATE, CUSTOM_TYPE}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setDefaultNavigationClickListener();
    }

}
