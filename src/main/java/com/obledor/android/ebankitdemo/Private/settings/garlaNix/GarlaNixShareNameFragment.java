/*
 * Shows a toggle for sharing the user's name within the GarlaNix settings flow and passes the
 * choice to the parent GarlaNixSettingsManagerFragment. The toggle starts checked. Continue stores
 * its state through setCanShareName and advances the parent's pages, and each resume sets the
 * parent's back action, title and toolbar menu for this page.
 */
package com.obledor.android.ebankitdemo.Private.settings.garlaNix;

import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.obledor.com.uicomponents.utils.SafeClickListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.ArrayList;

@SuppressWarnings({"ALL", "unused"})
public class GarlaNixShareNameFragment extends BaseFragment {

    private EbkButton continueButton;
    private GarlaNixSettingsManagerFragment managerFragment;
    private RelativeLayout rootView;

    public static GarlaNixShareNameFragment newInstance() {
        return new GarlaNixShareNameFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be GarlaNixSettingsManagerFragment; any other parent throws
        // ClassCastException on this cast.
        managerFragment = (GarlaNixSettingsManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root view to be a RelativeLayout.
        rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_social_banking_share_name, container, false);
        continueButton = rootView.findViewById(R.id.shareName_continue_bt);
        // Runs after continueButton is found, since setupActions attaches its listener.
        setupActions();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back goes to the parent's previous page instead of the default navigation; this is set
        // again on each resume because the parent's listener is shared by its pages.
        managerFragment.setCustomBaseNavigationIconClickListener(new SafeClickListener((v -> managerFragment.previousPage())));
        managerFragment.getApplicationPage().getToolbarPageConfigs().setCustomTitle(getString(R.string.garlaNix_shareNameTitle));
        managerFragment.getApplicationPage().getToolbarPageConfigs().setListMenuIds(new ArrayList<>());
        // Called after the title and empty menu are set, so the toolbar shows this page's
        // configuration.
        managerFragment.updateToolbarMenuForExistingFragment();
    }

    private void setupActions() {
        EbkToggle shareNameToggle = rootView.findViewById(R.id.shareName_toggle_csb);
        // The toggle starts checked on every view creation, so a recreated view does not keep the
        // user's last choice.
        shareNameToggle.setChecked(true);
        continueButton.setOnClickListener(v -> {
            // The toggle is read at click time; setCanShareName also marks the share option as the
            // field being updated before the page advances.
            boolean canShareName = ((EbkToggle) rootView.findViewById(R.id.shareName_toggle_csb)).isChecked();
            managerFragment.setCanShareName(canShareName);
            managerFragment.nextPage();
        });
    }
}
