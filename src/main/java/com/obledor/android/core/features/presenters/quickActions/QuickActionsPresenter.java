/*
 * Builds the list of quick actions a customer can choose from and keeps their chosen set in step
 * with it. getQuickActions starts two independent loads: the saved selection through
 * QuickActionsModel and the customer favourites through FavoritesModel. Their callbacks can arrive
 * in either order. Each callback sets its own ready flag and calls validateQuickActions, which
 * does its work only once both flags are set. That method marks chosen entries, drops chosen
 * entries that no longer exist, and pushes both lists to the view. Adds, removes and bulk sets are
 * checked with Gson and saved through QuickActionsModel, with at most four entries allowed by
 * addQuickAction.
 */
package com.obledor.android.core.features.presenters.quickActions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.quickActions.QuickActionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Response;

import app.quickactions.QuickActionsModel;
import favourites.FavoritesModel;

public class QuickActionsPresenter<T extends QuickActionsView> extends BasePresenter<T> implements QuickActionsModel.QuickActionsListener, FavoritesModel.FavoritesCallback {

    private final String TAG = "QuickActionsPresenter";
    private QuickActionsModel quickActionsModel;
    private FavoritesModel favoritesModel;

    /**
     * Upper bound enforced only in addQuickAction; setSelectedQuickActions does not check it.
     */
    private static final int quickActionsMax = 4;
    private ArrayList<QuickAction> allQuickActions;
    /**
     * Static, so every presenter instance reads and changes the same selection list.
     */
    private static ArrayList<QuickAction> selectedQuickActions;
    /**
     * This flag and the next one gate validateQuickActions so that it runs only after both the
     * saved selection and the full list exist, whichever arrives last.
     */
    private boolean selectedQuickActionsReceived = false;
    private boolean allQuickActionsGenerated = false;
    /**
     * Set to true by each loading entry point; onGetSelectedQuickActionsSuccess validates only
     * while it is true.
     */
    private boolean makeValidateQuickActions = true;

    /**
     * Appended after the favourites in generateAllQuickActions; null means there are no extras.
     */
    private ArrayList<QuickAction> extraQuickActions = null;

    //region Button quick actions operations
    private void addQuickAction(QuickAction quickAction) {
        // Each operation uses a fresh model with this presenter as listener, so the save result
        // comes back through onSetSelectedQuickActionsResult.
        quickActionsModel = new QuickActionsModel(this);
        try {
            // The JSON is discarded; the call only rejects an object that Gson cannot serialize
            // before the list is touched.
            new Gson().toJson(quickAction);
        } catch (Exception e) {
            getViewState().onUpdateQuickActionResult(false, "The QuickAction object must be serializable.");
            return;
        }

        // With no list yet, the first item is only kept in memory in this branch.
        if (selectedQuickActions == null) {
            selectedQuickActions = new ArrayList<>();
            selectedQuickActions.add(quickAction);
        } else {
            // Example: with 3 entries the fourth is added and saved; with 4 entries the add is
            // rejected and the message reports the limit of 4.
            if (selectedQuickActions.size() < quickActionsMax) {

                selectedQuickActions.add(quickAction);
                quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
                getViewState().onUpdateQuickActionResult(true, "Quick action add.");
            } else {
                getViewState().onUpdateQuickActionResult(false, "The maximum number of quick actions is: " + quickActionsMax);
            }
        }
    }

    /**
     * Rebuilds the full list from scratch, placing favourites first and extras after them.
     */
    private void generateAllQuickActions(ArrayList<Favourite> favoritesData) {
        this.allQuickActions = new ArrayList<>();
        if (favoritesData != null) {
            for (Favourite favourite : favoritesData) {
                // Each favourite starts unselected, and its string id is parsed to an int (for
                // example "12" becomes 12); a non-numeric id throws NumberFormatException.
                QuickAction quickAction = new QuickAction(Integer.parseInt(favourite.getiD()), favourite.getName(), false, favourite);
                allQuickActions.add(quickAction);
            }
        }

        //Extra quickActions must be added here to display in the list of all quick actions
        if (extraQuickActions != null) {
            for (QuickAction extraQuickAction : extraQuickActions) {
                allQuickActions.add(extraQuickAction);
            }
        }

        // If the selection has not arrived yet, validation does nothing here and the later
        // selection callback finishes the job.
        allQuickActionsGenerated = true;
        validateQuickActions();
    }

    /**
     * Matches entries by quick action id rather than by object identity, and only the first match
     * is removed.
     */
    private void removeQuickAction(QuickAction quickActionRemove) {
        this.quickActionsModel = new QuickActionsModel(this);
        try {
            new Gson().toJson(quickActionRemove);
        } catch (Exception e) {
            getViewState().onUpdateQuickActionResult(false, "The QuickAction object must be serializable.");
            return;
        }

        if (selectedQuickActions != null && selectedQuickActions.size() != 0) {
            boolean flag = false;
            QuickAction quickActionRemoved = null;
            for (QuickAction quickAction : selectedQuickActions) {
                if (quickAction.getQuickActionId().equals(quickActionRemove.getQuickActionId())) {
                    quickActionRemoved = quickAction;
                    flag = true;
                    break;
                }
            }

            if (flag) {
                // Removal happens after the loop has ended, which avoids a
                // ConcurrentModificationException from changing the list while iterating over it.
                selectedQuickActions.remove(quickActionRemoved);
                quickActionsModel.saveSelectedQuickActions(selectedQuickActions);
                getViewState().onUpdateQuickActionResult(true, "Quick action removed.");
            } else {
                getViewState().onUpdateQuickActionResult(false, "Quick action not found. Nothing was removed.");
            }
        } else {
            getViewState().onUpdateQuickActionResult(false, "The are no quick actions stored or initialized to be removed. You must use getQuickActions(Context context, String customerNumber) before you can remove Quick Actions.");
        }
    }

    /**
     * Example: selected ids {1,7} and full list ids {1,2,3} mark entry 1 as selected and remove 7;
     * the view then receives all three entries and the selection {1}. The inner loop has no break,
     * so duplicate ids in the full list are all marked.
     */
    private void validateQuickActions() {
        ArrayList<QuickAction> favoritesNotFound = new ArrayList<>();
        if (allQuickActionsGenerated && selectedQuickActionsReceived) {

            // If either list is null, nothing is marked, but the view calls below still run with
            // whatever values are present.
            if (allQuickActions != null && selectedQuickActions != null) {
                for (QuickAction selectedQuickAction : selectedQuickActions) {
                    boolean found = false;
                    for (QuickAction fav : allQuickActions) {
                        if (selectedQuickAction.getQuickActionId().equals(fav.getQuickActionId())) {
                            found = true;
                            fav.setQuickActionState(true);
                        }
                    }
                    if (!found) {
                        favoritesNotFound.add(selectedQuickAction);
                    }
                }
            }

            if (favoritesNotFound.size() > 0) {
                for (QuickAction quickActionNotFound : favoritesNotFound) {
                    // Stale entries are removed only in memory; this method does not save the
                    // trimmed list.
                    selectedQuickActions.remove(quickActionNotFound);
                }
            }

            // The view is sent three calls in this order: hide loading, then the full list, then
            // the selection.
            getViewState().hideLoading();
            getViewState().onGetAllQuickActions(allQuickActions);
            getViewState().onGetSelectedQuickActions(selectedQuickActions);
        }
    }
    //endregion

    //region Actions with Favorites

    public void getQuickActions(Integer componentTag, ArrayList<QuickAction> extraQuickActions) {
        // Stores the extras before the favourites load, so generateAllQuickActions can include
        // them.
        makeValidateQuickActions = true;
        this.extraQuickActions = extraQuickActions;
        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);

        // The loading indicator is shown only when BaseModel reports no pending tasks for this
        // component tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        quickActionsModel.loadSelectedQuickActions();

        BaseInput baseInput = new BaseInput(componentTag, null);
        favoritesModel.fetchFavorites(true, null, baseInput);
    }

    /**
     * Unlike the other overload, this one leaves extraQuickActions unchanged, so extras from an
     * earlier call still apply.
     */
    public void getQuickActions(Integer componentTag) {
        makeValidateQuickActions = true;
        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        quickActionsModel.loadSelectedQuickActions();

        BaseInput baseInput = new BaseInput(componentTag, null);
        favoritesModel.fetchFavorites(true, null, baseInput);
    }

    public void setSelectedQuickActions(ArrayList<QuickAction> quickActionsList) {
        quickActionsModel = new QuickActionsModel(this);
        try {
            new Gson().toJson(quickActionsList);
            // Saving and replacing the shared list happen only if Gson accepted the list; the list
            // reference itself is stored, not a copy.
            quickActionsModel.saveSelectedQuickActions(quickActionsList);
            selectedQuickActions = quickActionsList;
        } catch (Exception e) {
            getViewState().onSetQuickActionsListResult(false, "The QuickAction object must be serializable.");
        }

    }

    public void updateQuickAction(QuickAction quickAction) {
        // A true state means add and a false state means remove, so the caller sets the desired
        // state before calling.
        if (quickAction.getQuickActionState()) {
            addQuickAction(quickAction);
        } else {
            removeQuickAction(quickAction);
        }
    }

    /**
     * Loads only the saved selection and fetches no favourites. Its result reaches the view only
     * if an earlier call already generated the full list.
     */
    public void getEnabledQuickActions(Integer componentTag) {
        makeValidateQuickActions = true;
        quickActionsModel = new QuickActionsModel(this);
        favoritesModel = new FavoritesModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        quickActionsModel.loadSelectedQuickActions();
    }

    public void cleanCacheCustomerFavorites() {
        // Clears the cached network response stored under the customer favourites endpoint path.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }

    //endregion

    //region Local models callbacks
    @Override
    public void onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> quickActions) {
        selectedQuickActions = quickActions;
        selectedQuickActionsReceived = true;
        if (makeValidateQuickActions) {
            validateQuickActions();
        }
    }

    /**
     * The ready flag stays unset here, so validation cannot run; the view gets a null selection
     * instead.
     */
    public void onGetSelectedQuickActionsFailed() {
        getViewState().hideLoading();
        getViewState().onGetSelectedQuickActions(null);
    }

    @Override
    public void onSetSelectedQuickActionsResult(boolean success) {
        // Both outcomes are reported with an empty message.
        getViewState().onSetQuickActionsListResult(success, "");
    }
    //endregion

    //region Favorites model callbacks
    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> responseFavoritesEntry) {
        // If the response, its body or its result is null, the full list is not generated and this
        // path sends nothing to the view.
        if (responseFavoritesEntry != null && responseFavoritesEntry.body() != null && responseFavoritesEntry.body().getResult() != null) {
            generateAllQuickActions(responseFavoritesEntry.body().getResult().getItems());
        }
    }

    @Override
    public void onFavoritesFailed(String errorMessage, ErrorObj error) {
        // A failed fetch is treated as having no favourites, so the full list holds only the
        // extras and validation still goes ahead.
        generateAllQuickActions(null);
    }
    //endregion

}
