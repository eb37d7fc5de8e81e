/*
 * Lists bank branches and ATMs, each row showing a type icon, the name, the working hours and the
 * street plus city. Text fields are rendered as HTML and hidden when empty, and a click passes the
 * row's position to the click interface.
 */
package com.obledor.android.ebankitdemo.adapters.branches;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.interfaces.BranchClickInterface;

import java.util.List;

public class BranchesListViewAdapter extends RecyclerView.Adapter<BranchesListViewAdapter.ViewHolder> {

	private List<Branch> branchList;
	private BranchClickInterface clickInterface;

	public BranchesListViewAdapter(List<Branch> branchList, BranchClickInterface clickInterface) {
		this.branchList = branchList;
		this.clickInterface = clickInterface;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_branches_list, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BranchesListViewAdapter.ViewHolder viewHolder, int i) {
		Branch branch = branchList.get(i);
		// Only the ATM type gets the ATM icon, and every other branch type uses the branch icon.
		// getBranchType() must not be null, since equals is called on it.
		if (branch.getBranchType().equals(Branch.BranchType.ATM)) {
			viewHolder.categoryIconIv.setImageResource(R.drawable.ic_map_atm);
		} else {
			viewHolder.categoryIconIv.setImageResource(R.drawable.ic_map_branch);
		}

		String address = branch.getAddress().getStreet();
		String city = branch.getAddress().getCity();

		populateTextView(viewHolder.listBranchNameTv, branch.getName());
		populateTextView(viewHolder.listBranchWorkingHourTv, branch.getWorkingPeriod());
		// Street and city are joined with one space, so "Main St 12" and "Springfield" give "Main
		// St 12 Springfield".
		populateTextView(viewHolder.listBranchAddressTv, address + " " + city);
	}

	/**
	 * A null or empty string hides the view with GONE, so it takes no space. Otherwise the text is
	 * parsed as HTML and the view is made visible again, which matters when a recycled row was
	 * hidden before.
	 */
	private void populateTextView(TextView textView, String string) {
		if ((string != null) && !string.isEmpty()) {
			textView.setText(Html.fromHtml(string));
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		// A null list is treated as empty.
		return branchList == null ? 0 : branchList.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView listBranchNameTv, listBranchWorkingHourTv, listBranchAddressTv;
		ImageView categoryIconIv;

		public ViewHolder(View view) {
			super(view);
			listBranchNameTv = view.findViewById(R.id.list_branch_name_tv);
			listBranchWorkingHourTv = view.findViewById(R.id.list_branch_working_hour_tv);
			listBranchAddressTv = view.findViewById(R.id.list_branch_address_tv);
			categoryIconIv = view.findViewById(R.id.category_icon_iv);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Clicks are ignored while the adapter position is unresolved.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) {
				return;
			}
			// Only the position is passed, not the Branch itself.
			clickInterface.onBranchListItemClick(getAdapterPosition());
		}
	}
}
