/*
 * Requests the branch list through BranchesModel and relays the result to the view. getBranches
 * records the input's component tag, shows loading only when BaseModel reports no pending tasks
 * for that tag, and starts the fetch. The model then calls back onBranchesSuccess or
 * onBranchesFailed, and each of these hides loading under the same check before forwarding.
 */
package com.obledor.android.core.features.presenters.branches;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.branches.BranchesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;

import app.branches.BranchesModel;

import retrofit2.Response;

public class BranchesPresenter<T extends BranchesView> extends BasePresenter<T> implements BranchesModel.BranchesListener{

	private static final String TAG = BranchesPresenter.class.getSimpleName();

	/**
	 * Holds the tag of the latest request. The callbacks pass it to the pending-task check that
	 * decides whether to hide loading.
	 */
	private Integer componentTag;

	public BranchesPresenter() {
	}

	/**
	 * Method to request branches data
	 *
	 */
	public void getBranches(BaseInput input){
		// A null input fails straight to the view, with an invalid-input error, without touching
		// the loading state or creating a model.
		if(input == null) {
			ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
					CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
			getViewState().onBranchesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
			return;
		}

		componentTag = input.getComponentTag();

		BranchesModel branchesModel = new BranchesModel(this);
		if(!BaseModel.existPendingTasks(componentTag)) getViewState().showLoading();
		branchesModel.fetchBranches(true, null, input);
	}

	@Override
	public void onBranchesFailed(String message, ErrorObj errorObj) {
		if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
		getViewState().onBranchesFailed(message, errorObj);
	}

	@Override
	public void onBranchesSuccess(Response<ResponseBranches> response) {
		if(!BaseModel.existPendingTasks(componentTag)) getViewState().hideLoading();
		// A null response still reaches the view, as a null body.
		if(response != null) {
			getViewState().onBranchesSuccess(response.body());
		}else{
			getViewState().onBranchesSuccess(null);
		}
	}

	public void cleanCacheBranches() {
		// Removes the cached response stored under the public branches path.
		NetworkService.cleanResponseFromCache("public/branches");
	}
}
