/*
 * Loads and saves the user's selected quick actions in DataCacheData under one key. Both
 * operations run asynchronously, and their results are observed on the Android main thread before
 * reaching the listener.
 */
package app.quickactions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import app.cache.QuickActionListTypeToken;

public class QuickActionsModel extends BaseModel {

	public QuickActionsListener listener;

	public interface QuickActionsListener {
		void onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> items);
		void onSetSelectedQuickActionsResult(boolean saveResult);
	}

	public QuickActionsModel(QuickActionsListener listener) {
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	public void loadSelectedQuickActions() {
		// Turned on before the read, as the widgets' reads do, so nothing saved reads as an empty
		// selection; this is a static flag, so it affects every later DataCacheData use.
		DataCacheData.instantiationEnabled = true;
		// Must equal the key used in saveSelectedQuickActions, or a load will not find what was
		// saved.
		String key = "dataCacheQuickActionsList";
		// The type token supplies the generic list type the cache uses to rebuild the stored
		// object.
		DataCacheData.getObjectFromKeyAsync(key, new QuickActionListTypeToken().getType())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						object -> {
							// Unchecked cast; it relies on the type token above having produced an
							// ArrayList of QuickAction.
							@SuppressWarnings("unchecked") ArrayList<QuickAction> quickActionList = (ArrayList<QuickAction>) object;
							listener.onGetSelectedQuickActionsSuccess(quickActionList);
						});
	}

	public void saveSelectedQuickActions(ArrayList<QuickAction> quickActions) {
		// A null argument is replaced by an empty list, so an empty selection is stored rather
		// than null.
		if(quickActions == null)
			quickActions = new ArrayList<>();

		String key = "dataCacheQuickActionsList";
		DataCacheData.storeObjectAsync(key, quickActions).observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						aBoolean -> {
							// The stored-result value is unboxed and passed on as the save
							// outcome.
							listener.onSetSelectedQuickActionsResult((boolean)aBoolean);
						});
	}
}
