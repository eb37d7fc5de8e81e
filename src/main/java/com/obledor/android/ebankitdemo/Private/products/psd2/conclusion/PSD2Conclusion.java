/*
 * Shows the last step of the PSD2 flow: a state view that names the bank chosen in the parent
 * PSD2ManagerFragment, and a finish button that goes back to the root. The parent is captured in
 * onCreate and used in onResume, so this fragment must be hosted by that manager for onResume to
 * work.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.conclusion;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obledor.android.ebankitdemo.Private.products.psd2.PSD2ManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;

public class PSD2Conclusion extends BaseFragment {

    private PSD2ManagerFragment managerFragment;

    public PSD2Conclusion() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens only when the parent really is a PSD2ManagerFragment; otherwise
        // managerFragment stays null.
        if (getParentFragment() instanceof PSD2ManagerFragment) {
            managerFragment = (PSD2ManagerFragment) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_psd2_conclusion, container, false);
        EbkButton finishBtn = view.findViewById(R.id.finish_btn);
        finishBtn.setOnClickListener(v -> {
            navigateToRoot();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These run on every resume, so the state view, navigation listener and toolbar are set
        // for this step again after returning from another screen.
        showStateView(ApplicationStatesUtils.getPSD2ConclusionState(managerFragment.getSelectedBank().getName()));
        this.managerFragment.setDefaultBaseNavigationClickListener();
        this.managerFragment.updateToolbarMenuForExistingFragment();
    }

}
