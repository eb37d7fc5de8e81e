/*
 * Shows biometric settings as rows of a type label and a state text, and passes the item of a
 * clicked row to the fragment's callback. The state shows the locked text when the item is locked,
 * and otherwise yes or no from its active flag.
 */
package com.obledor.android.ebankitdemo.adapters.biometrics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.ebankitdemo.Private.settings.biometrics.BiometricSettingsManagerFragment;
import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class BiometricSettingsAuthenticationTypeListViewAdapter extends RecyclerView.Adapter<BiometricSettingsAuthenticationTypeListViewAdapter.ViewHolder> {
	private List<BiometricSettingsItem> biometricsList;
	private BiometricSettingsManagerFragment.BiometricSettingsItemAdapterInterface biometricInterface;
	/**
	 * Used to resolve the label and state strings while binding.
	 */
	private Context context;

	public BiometricSettingsAuthenticationTypeListViewAdapter(Context context, List<BiometricSettingsItem> biometricsList, BiometricSettingsManagerFragment.BiometricSettingsItemAdapterInterface biometricInterface) {
		this.context = context;
		this.biometricsList = biometricsList;
		this.biometricInterface = biometricInterface;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_biometric_settings_authentication_type_item, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BiometricSettingsAuthenticationTypeListViewAdapter.ViewHolder viewHolder, int i) {
		// Reads the item at the holder's current adapter position rather than at the bound index
		// i.
		BiometricSettingsItem biometricSettingsItem = biometricsList.get(viewHolder.getAdapterPosition());
		// Only the fingerprint type sets a label, so for other types biometricTV keeps whatever
		// text it already has.
		if(biometricSettingsItem.getBiometricType() == CredentialType.FINGERPRINT){
			viewHolder.biometricTV.setText(context.getText(R.string.biometricSettings_fingerprint));
		}
		// Locked takes precedence, so a locked item shows the locked text whether or not it is
		// active.
		if(biometricSettingsItem.isLocked()){
			viewHolder.biometricStateTV.setText(context.getText(R.string.biometric_locked));
		}else{
			if (biometricSettingsItem.isActive()) {
				viewHolder.biometricStateTV.setText(context.getText(R.string.general_yes));
			} else {
				viewHolder.biometricStateTV.setText(context.getText(R.string.general_no));
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return biometricsList  == null ? 0 : biometricsList.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they stay the same for an item only while the list order does not
		// change.
		return position;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private TextView biometricTV, biometricStateTV;

		public ViewHolder(View view) {
			super(view);
			biometricTV = view.findViewById(R.id.biometric_name);
			biometricStateTV = view.findViewById(R.id.biometric_check_tv);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Clicks are ignored while the holder has no resolved adapter position, for example
			// during a layout pass.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) {
				return;
			}
			biometricInterface.onClick(biometricsList.get(getAdapterPosition()));
		}
	}
}
