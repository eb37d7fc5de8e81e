/*
 * Lists the customer's consents and hands every toggle change to the parent
 * ConsentsManagementPersonalManagerFragment, which both loads the list and sends updates. onCreate
 * must store the parent before onCreateView asks it for the list, which then either shows an empty
 * state or fills an adapter. A toggle change goes through updateConsent: a confirmed true result
 * stores the new value in the Consent, and anything else sets the toggle back without firing its
 * listener and shows an error.
 */
package com.obledor.android.ebankitdemo.Private.personalData.consentsManagement;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's consents, each with a toggle that accepts or withdraws it. Mandatory consents
 * cannot be withdrawn, so their toggle is disabled.
 */
public class ConsentsManagementListFragment extends BaseFragment {

    private ConsentsManagementPersonalManagerFragment managerFragment;
    private SuperRelativeLayout rootView;
    private RecyclerView consentsRv;

    public static ConsentsManagementListFragment newInstance() {
        return new ConsentsManagementListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be nested in a ConsentsManagementPersonalManagerFragment: another
        // parent fails this cast, and with no parent the field stays null and onCreateView fails
        // on first use.
        managerFragment = (ConsentsManagementPersonalManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_consents_management_list, container, false);
        // Nothing in this class shows the loading view again, so the list loads with it hidden.
        rootView.hideLoadingView();
        consentsRv = rootView.findViewById(R.id.consents_rv);
        consentsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        consentsRv.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // The callback fills or hides the list; a null list would throw at isEmpty.
        managerFragment.getConsentsList(new ResponseManagerResult<List<Consent>>() {
            @Override
            public void onInterfaceResultSuccess(List<Consent> consents) {
                if (consents.isEmpty()) {
                    consentsRv.setVisibility(View.GONE);
                    showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_data_to_display));
                } else {
                    cleanStateView();
                    consentsRv.setVisibility(View.VISIBLE);
                    consentsRv.setAdapter(new ConsentsAdapter(consents));
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                // On failure only the message shows; on a first load the list keeps no adapter and
                // no empty state.
                showDialogTopErrorMessage(message);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, so the parent's navigation click handling is reset
        // each time.
        managerFragment.setDefaultBaseNavigationClickListener();
    }

    /**
     * Called from the toggle's listener, so the toggle already shows isAccepted. Only Boolean.TRUE
     * counts as success; false or null is a refusal. Example: the customer switches a consent on,
     * the server answers false, the toggle goes back to off and the Consent keeps its old value.
     */
    private void updateConsent(Consent consent, EbkToggle toggle, CompoundButton.OnCheckedChangeListener listener, boolean isAccepted) {
        managerFragment.updateConsent(consent, isAccepted, new ResponseManagerResult<Boolean>() {
            @Override
            public void onInterfaceResultSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result)) {
                    consent.setAccepted(isAccepted);
                } else {
                    revertToggle(toggle, listener, !isAccepted);
                    showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj errorObj) {
                revertToggle(toggle, listener, !isAccepted);
                showDialogTopErrorMessage(message);
            }
        });
    }

    /**
     * The listener is detached while the value is set, or setChecked would call updateConsent
     * again and send the opposite change to the server; it is put back so later taps still work.
     */
    private void revertToggle(EbkToggle toggle, CompoundButton.OnCheckedChangeListener listener, boolean value) {
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(value);
        toggle.setOnCheckedChangeListener(listener);
    }

    private class ConsentsAdapter extends RecyclerView.Adapter<ConsentsAdapter.ViewHolder> {
        private final List<Consent> consents;

        ConsentsAdapter(List<Consent> consents) {
            // The list is copied but the Consent objects are shared, so setAccepted in
            // updateConsent is what later binds read when rows are recycled.
            this.consents = new ArrayList<>(consents);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_consents_management_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Consent consent = consents.get(position);
            holder.descriptionTv.setText(consent.getDescription());
            // A recycled holder still carries the previous row's listener; clearing it first keeps
            // setChecked from sending an update for that other consent.
            holder.consentToggle.setOnCheckedChangeListener(null);
            holder.consentToggle.setChecked(Boolean.TRUE.equals(consent.getAccepted()));
            // A null mandatory flag counts as optional and a null accepted flag shows as off.
            // Mandatory rows get no listener at all.
            if (Boolean.TRUE.equals(consent.getMandatory())) {
                holder.consentToggle.disable();
            } else {
                holder.consentToggle.cleanAllStates();
                // The one-element array lets the lambda pass itself to updateConsent, which needs
                // it to reattach after a revert.
                CompoundButton.OnCheckedChangeListener[] listener = new CompoundButton.OnCheckedChangeListener[1];
                listener[0] = (buttonView, isChecked) -> updateConsent(consent, holder.consentToggle, listener[0], isChecked);
                holder.consentToggle.setOnCheckedChangeListener(listener[0]);
            }
        }

        @Override
        public int getItemCount() {
            return consents.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView descriptionTv;
            private final EbkToggle consentToggle;

            ViewHolder(View itemView) {
                super(itemView);
                descriptionTv = itemView.findViewById(R.id.consent_description_tv);
                consentToggle = itemView.findViewById(R.id.consent_toggle);
            }
        }
    }
}
