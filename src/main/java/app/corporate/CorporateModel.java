/*
 * Holds the listeners for two corporate requests, which CorporateCustomGroupsCallback and
 * CorporateGroupAccountsCallback read when a task finishes. Each constructor sets only one of the
 * two fields and leaves the other null, so an instance serves just one kind of request.
 */
package app.corporate;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;

import retrofit2.Response;

public class CorporateModel extends BaseModel {

	/**
	 * Public and read directly by the callback classes. A listener can be replaced after
	 * construction, and callbacks see the value current at delivery time.
	 */
	public CorporateCustomGroupsListener customGroupsCallback;
	public CorporateGroupAccountsListener groupAccountsCallback;

	public interface CorporateCustomGroupsListener {
		void onGetCorporateCustomGroupsSuccess(Response<ResponseCorporateCustomGroups> response);

		void onGetCorporateCustomGroupsFailed(String message, ErrorObj error);
	}

	public interface CorporateGroupAccountsListener {
		void onGetCorporateGroupAccountsSuccess(Response<ResponseCorporateGroupAccounts> response);

		void onGetCorporateGroupAccountsFailed(String message, ErrorObj error);
	}

	/**
	 * The constructor chosen fixes which request this instance can report; groupAccountsCallback
	 * stays null here.
	 */
	public CorporateModel(CorporateCustomGroupsListener customGroupsCallback) {
		this.customGroupsCallback = customGroupsCallback;
	}

	public CorporateModel(CorporateGroupAccountsListener groupAccountsCallback) {
		this.groupAccountsCallback = groupAccountsCallback;
	}
}
