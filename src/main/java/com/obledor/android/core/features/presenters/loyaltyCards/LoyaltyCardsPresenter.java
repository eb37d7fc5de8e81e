/*
 * Manages loyalty cards and their categories for a LoyaltyCardsView and reports results through
 * getViewState() callbacks. Most public operations first null-check their input and report an
 * invalid-input error through the matching failure callback. Each operation then builds a
 * LoyaltyCardModel around an anonymous listener and keeps it in loyaltyCardsModel. Card listing
 * and all updates go through the model. Category listing, adding cards or categories, and deleting
 * cards or user-created categories edit the lists held by DataCacheData directly and then call the
 * model's listener field themselves. The main category kept in SessionInformation decides where
 * uncategorised cards belong and which category cannot be deleted, and
 * initMainAndDefaultCategories sets it.
 */
package com.obledor.android.core.features.presenters.loyaltyCards;

import app.loyalty.cards.LoyaltyCardModel;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoriesManagementInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoryByCategoryIdInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardsManagementInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Loyalty Cards presenter
 *
 * {@link BasePresenter}
 * {@link LoyaltyCardsView}
 */

public class LoyaltyCardsPresenter<T extends LoyaltyCardsView> extends BasePresenter<T> {
    private static final String TAG = "LoyaltyCardsPresenter";
    /**
     * Holds the model for the latest operation. Each public operation replaces it with a new
     * LoyaltyCardModel built around that operation's listener, so only the latest call's listeners
     * can be reached through this field.
     */
    private LoyaltyCardModel loyaltyCardsModel;
    /**
     * The defaultId carried by user-created categories. deleteLoyaltyCardCategory removes a
     * category from the cache only when its defaultId equals this value; any other defaultId marks
     * a built-in default category.
     */
    public static final int NON_DEFAULT_CATEGORY = -1;

    /**
     * Sent with the listing callbacks so the view can tell whether it received all categories, all
     * cards, or the cards of one category.
     */
    public enum Filters {
        CATEGORIES_NO_FILTER,
        LOYALTY_CARDS_NO_FILTER,
        LOYALTY_CARDS_BY_CATEGORY
    }

    /**
     * Records the main category in the session first, because the later main-category lookups read
     * it from there. It then merges the main and default categories into the cached category list.
     */
    public static void initMainAndDefaultCategories(LoyaltyCardCategory mainCategory, ArrayList<LoyaltyCardCategory> defaultCategories){
        SessionInformation.getSingleton().setMainLoyaltyCardCategory(mainCategory);
        setLoyaltyCardsDefaultCategories(mainCategory, defaultCategories);
    }

    /**
     * The input is not used. The view receives the cached categories synchronously, because the
     * listener is called directly with DataCacheData's list instead of asking the model to fetch.
     */
    public void getLoyaltyCardCategories(BaseInput input){
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetCategoriesListener() {
            @Override
            public void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> loyaltyCardsCategories) {
                getViewState().onGetLoyaltyCardCategoriesSuccess(loyaltyCardsCategories, Filters.CATEGORIES_NO_FILTER);
            }
        });
        loyaltyCardsModel.getCategoriesListener.onGetLoyaltyCardCategories(DataCacheData.getLoyaltyCardCategories());
    }

    /**
     * Looks the category up in the cached list by UUID. A null input, a missing cache or no match
     * each end in onGetLoyaltyCardCategoryByCategoryId(null).
     */
    public void getLoyaltyCardCategoryByCategoryId(LoyaltyCardCategoryByCategoryIdInput input){
        if (input== null){
            getViewState().onGetLoyaltyCardCategoryByCategoryId(null);
            return;
        }
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetCategoriesListener() {
            @Override
            public void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> loyaltyCardsCategories) {
                LoyaltyCardCategory loyaltyCardCategoryToDelete= null;
                // The loop does not stop at a match, so when several categories share the UUID the
                // last one is reported.
                if (loyaltyCardsCategories != null) for(LoyaltyCardCategory loyaltyCardCategory: loyaltyCardsCategories){
                    if(loyaltyCardCategory.getCategoryUUID().equals(input.getCategoryId())) {
                        loyaltyCardCategoryToDelete = loyaltyCardCategory;
                    }
                }
                getViewState().onGetLoyaltyCardCategoryByCategoryId(loyaltyCardCategoryToDelete);

            }
        });
        loyaltyCardsModel.getCategoriesListener.onGetLoyaltyCardCategories(DataCacheData.getLoyaltyCardCategories());

    }

    /**
     * Lists every card without filtering. The input is not used, and the category UUID argument is
     * null because no category filter applies.
     */
    public void getLoyaltyCards(BaseInput input){
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetCardsListener() {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCards) {
                getViewState().onGetLoyaltyCardsSuccess(loyaltyCards, Filters.LOYALTY_CARDS_NO_FILTER, null);
            }
        });
        // Unlike the category listing, cards come from the model's getLoyaltyCards, which reports
        // through the GetCardsListener above.
        loyaltyCardsModel.getLoyaltyCards();
    }

    /**
     * To list loyalty cards that belong to a specific category of cards
     * @param input holding the category whose cards are listed
     */
    public void getLoyaltyCardsByCategory(LoyaltyCardCategoriesManagementInput input){
        // Both the input and its category are required. Otherwise onGetLoyaltyCardsFailed is sent
        // with an invalid-input error and no cards are requested.
        if(input == null){
            invalidPresenterInputErrorOnGetLoyaltyCards();
            return;
        }
        if(input.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnGetLoyaltyCards();
            return;
        }

        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.GetCardsListener() {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCards) {
                // Builds a new list instead of filtering the received one in place.
                ArrayList<LoyaltyCard> loyaltyCardsByCategory = new ArrayList<>();
                for (LoyaltyCard loyaltyCard: loyaltyCards) {
                    //cards without a category belong to the main category
                    if (loyaltyCard.getCategoryId() == null) {
                        // Cards without a category count as belonging to the main category, so
                        // they are listed only when the requested category has the main category's
                        // defaultId. For example, with a main defaultId of 0, a request for
                        // defaultId 0 includes uncategorised cards and a request for defaultId -1
                        // does not. When no main category is found, uncategorised cards are left
                        // out.
                        LoyaltyCardCategory mainLoyaltyCardCategory = getMainCategoryUUIDSavedOnDB();
                        if (mainLoyaltyCardCategory !=null){
                            if (input.getLoyaltyCardCategory().getDefaultId() == mainLoyaltyCardCategory.getDefaultId()) {
                                loyaltyCardsByCategory.add(loyaltyCard);
                            }
                        }
                    }else{
                        // Categorised cards are matched on category UUID, not on defaultId.
                        if (loyaltyCard.getCategoryId().equals(input.getLoyaltyCardCategory().getCategoryUUID())) {
                            loyaltyCardsByCategory.add(loyaltyCard);
                        }
                    }
                }
                // Passes the requested category's UUID so the view knows which category the
                // filtered list belongs to.
                getViewState().onGetLoyaltyCardsSuccess(loyaltyCardsByCategory, Filters.LOYALTY_CARDS_BY_CATEGORY,
                        input.getLoyaltyCardCategory().getCategoryUUID());
            }
        });
        loyaltyCardsModel.getLoyaltyCards();
    }

    /**
     * Returns the cached category whose defaultId equals the session main category's defaultId. It
     * returns null when the cache is missing, the session main category is missing, or nothing
     * matches. Callers read the UUID from the returned category with getCategoryUUID().
     */
    private static LoyaltyCardCategory getMainCategoryUUIDSavedOnDB(){
        if (DataCacheData.getLoyaltyCardCategories() == null) return null;
        if (SessionInformation.getSingleton().getMainLoyaltyCardCategory() == null) return null;
        for (LoyaltyCardCategory loyaltyCardCategory: DataCacheData.getLoyaltyCardCategories()){
            // The first cached category with that defaultId wins.
            if(loyaltyCardCategory.getDefaultId() == SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId())
                return loyaltyCardCategory;
        }
        return null;
    }

    /**
     * To update a single card
     * @param updateLoyaltyCardManagementInput with loyalty card to update.
     */
    public void updateLoyaltyCard(LoyaltyCardsManagementInput updateLoyaltyCardManagementInput) {
        // A null input or a null card ends in onUpdateLoyaltyCardFailed with an invalid-input
        // error.
        if(updateLoyaltyCardManagementInput == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCard();
            return;
        }
        if(updateLoyaltyCardManagementInput.getLoyaltyCard() == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCard();
            return;
        }
        // A card without a category is given the main category's UUID before saving, matching how
        // getLoyaltyCardsByCategory treats uncategorised cards. When no main category is found,
        // the card is saved with a null category. The card object in the input is itself modified.
        if ((updateLoyaltyCardManagementInput.getLoyaltyCard().getCategoryId() == null) &&
                (getMainCategoryUUIDSavedOnDB()) != null) {
            updateLoyaltyCardManagementInput.getLoyaltyCard().setCategoryId(getMainCategoryUUIDSavedOnDB().getCategoryUUID());
        }
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.UpdateCardListener() {
            @Override
            public void onUpdateLoyaltyCardFailed(String message, ErrorObj error) {
                getViewState().onUpdateLoyaltyCardFailed(message, error);
            }

            @Override
            public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards) {
                getViewState().onUpdateLoyaltyCardSuccess(loyaltyCards);
            }
        });
        // Saving goes through the model, which reports back through the UpdateCardListener above.
        loyaltyCardsModel.updateLoyaltyCard(updateLoyaltyCardManagementInput.getLoyaltyCard());
    }

    /**
     * To update a single loyalty card category
     * @param input holding the category to update
     */
    public void updateLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput input) {
        // Uses the same null checks as the other operations and fails through
        // onUpdateLoyaltyCardCategoryFailed.
        if(input == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCardCategory();
            return;
        }
        if(input.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnUpdateLoyaltyCardCategory();
            return;
        }
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.UpdateCategoryListener() {
            @Override
            public void onUpdateLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                getViewState().onUpdateLoyaltyCardCategoryFailed(message, error);
            }

            @Override
            public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardsCategories) {
                getViewState().onUpdateLoyaltyCardCategorySuccess(loyaltyCardsCategories);
            }
        });
        // Unlike adding or deleting a category, this update goes through the model instead of
        // editing the cache here.
        loyaltyCardsModel.updateLoyaltyCardCategory(input.getLoyaltyCardCategory());
    }

    /**
     * To Delete a single category
     * @param deleteLoyaltyCategoryInput holding the category to delete
     */
    public void deleteLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput deleteLoyaltyCategoryInput){
        // A null input or a null category fails with an invalid-input error through
        // onDeleteLoyaltyCardCategoryFailed.
        if(deleteLoyaltyCategoryInput == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
            return;
        }
        if(deleteLoyaltyCategoryInput.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
            return;
        }

        // Becomes true only for a category whose defaultId equals NON_DEFAULT_CATEGORY, and only
        // then is the category removed from the cache below.
        boolean categoryToDeleteIsSystemDefaultOrUserMain = false;
        // A built-in default category is not removed. It is marked deleted through
        // setDefaultLoyaltyCardAsDeleted, which notifies the view itself when the update succeeds.
        // The main category, compared by defaultId, is refused with an invalid-input error,
        // because the cards of deleted categories are moved into it.
        if (deleteLoyaltyCategoryInput.getLoyaltyCardCategory().getDefaultId() != NON_DEFAULT_CATEGORY) {
            //Checking if the default category to delete is the main one: if so, show error and return, else just update it to the deleted state.
            if (SessionInformation.getSingleton().getMainLoyaltyCardCategory() != null && deleteLoyaltyCategoryInput.getLoyaltyCardCategory().getDefaultId() == SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId()) {
                invalidPresenterInputErrorOnDeleteLoyaltyCardCategory();
                return;
            }
            setDefaultLoyaltyCardAsDeleted(deleteLoyaltyCategoryInput.getLoyaltyCardCategory());
        }else{
            categoryToDeleteIsSystemDefaultOrUserMain = true;
        }
        // For a user-created category: remove it from the cached list by UUID, store the list,
        // then call the success or failure listener directly.
        if (categoryToDeleteIsSystemDefaultOrUserMain) {
            //to users custom categories
            loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.DeleteCategoryListener() {

                @Override
                public void onDeleteLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                    getViewState().onDeleteLoyaltyCardCategoryFailed(message, error);
                }

                @Override
                public void onDeleteLoyaltyCategoryCardSuccess(ArrayList<LoyaltyCardCategory> loyaltyCardsCategories) {
                    //After deleting the category, move its cards to the main category and notify the view
                    changeLoyaltyCardCategoryAfterDeletingCategory(deleteLoyaltyCategoryInput.getLoyaltyCardCategory());
                    getViewState().onDeleteLoyaltyCardCategorySuccess(loyaltyCardsCategories);
                }
            });
            LoyaltyCardCategory loyaltyCardCategoryToDelete = deleteLoyaltyCategoryInput.getLoyaltyCardCategory();
            ArrayList<LoyaltyCardCategory> loyaltyCardCategories = DataCacheData.getLoyaltyCardCategories();
            // Built ahead of time for the failure call at the end of this branch. The same generic
            // server-error text serves both as the message and inside the error object.
            ErrorObj errorObj = new ErrorObj(
                    ErrorCodeConstants.GenericErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    null,
                    false);
            if (loyaltyCardCategories != null) {
                boolean categoryRemoved = false;
                // Only the first category with a matching UUID is removed. Stopping right after
                // the removal avoids iterating over a list whose indexes have shifted.
                for (int i = 0; i < loyaltyCardCategories.size(); i++) {
                    if (loyaltyCardCategories.get(i).getCategoryUUID().equals(loyaltyCardCategoryToDelete.getCategoryUUID())) {
                        loyaltyCardCategories.remove(i);
                        categoryRemoved = true;
                        break;
                    }
                }
                // Success needs both a match and a successful store. A missing category, a null
                // cache or a failed store all fall through to the failure callback.
                if (categoryRemoved && DataCacheData.storeLoyaltyCardCategories(loyaltyCardCategories)) {
                    // The success listener first moves the deleted category's cards to the main
                    // category and then tells the view.
                    loyaltyCardsModel.deleteCategoryListener.onDeleteLoyaltyCategoryCardSuccess(loyaltyCardCategories);
                    return;
                }
            }
            loyaltyCardsModel.deleteCategoryListener.onDeleteLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
        }
    }

    /**
     * To add a new card category and to callback on success or fail
     * @param addLoyaltyCardCategoryManagementInput holding the category to add
     */
    public void addLoyaltyCardCategory(LoyaltyCardCategoriesManagementInput addLoyaltyCardCategoryManagementInput){
        // A null input or a null category fails through onAddLoyaltyCardCategoryFailed.
        if(addLoyaltyCardCategoryManagementInput == null){
            invalidPresenterInputErrorOnAddLoyaltyCardCategory();
            return;
        }
        if(addLoyaltyCardCategoryManagementInput.getLoyaltyCardCategory() == null){
            invalidPresenterInputErrorOnAddLoyaltyCardCategory();
            return;
        }
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.AddCategoryListener() {
            @Override
            public void onAddLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                getViewState().onAddLoyaltyCardCategoryFailed(message, error);
            }

            @Override
            public void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
                getViewState().onAddLoyaltyCardCategorySuccess(loyaltyCardCategories);

            }
        });
        LoyaltyCardCategory loyaltyCardCategory = addLoyaltyCardCategoryManagementInput.getLoyaltyCardCategory();
        ArrayList<LoyaltyCardCategory> loyaltyCardCategories = DataCacheData.getLoyaltyCardCategories();
        // A null cache is treated as empty, so the first category added creates the list.
        if (loyaltyCardCategories == null) {
            loyaltyCardCategories = new ArrayList<>();
        }
        // The category is appended without checking for an existing one with the same UUID or
        // defaultId.
        loyaltyCardCategories.add(loyaltyCardCategory);
        // After a successful store the view receives the full category list. If storing fails, it
        // receives the generic server-error message.
        if (DataCacheData.storeLoyaltyCardCategories(loyaltyCardCategories)) {
            loyaltyCardsModel.addCategoryListener.onAddLoyaltyCardCategorySuccess(loyaltyCardCategories);
        } else {
            ErrorObj errorObj = new ErrorObj(
                    ErrorCodeConstants.GenericErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    null,
                    false);
            loyaltyCardsModel.addCategoryListener.onAddLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
        }
    }

    /**
     * To add a new card object and to callback on success or fail
     * @param addLoyaltyCardManagementInput holding the card to add
     */
    public void addLoyaltyCard(LoyaltyCardsManagementInput addLoyaltyCardManagementInput){
        // A null input or a null card fails through onAddLoyaltyCardFailed.
        if(addLoyaltyCardManagementInput == null){
            invalidPresenterInputErrorOnAddLoyaltyCard();
            return;
        }
        if(addLoyaltyCardManagementInput.getLoyaltyCard() == null){
            invalidPresenterInputErrorOnAddLoyaltyCard();
            return;
        }
        // As in updateLoyaltyCard, a card without a category gets the main category's UUID when
        // one is found.
        if ((addLoyaltyCardManagementInput.getLoyaltyCard().getCategoryId() == null) &&
                (getMainCategoryUUIDSavedOnDB()) != null) {
            addLoyaltyCardManagementInput.getLoyaltyCard().setCategoryId(getMainCategoryUUIDSavedOnDB().getCategoryUUID());
        }
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.AddCardListener() {
            @Override
            public void onAddLoyaltyCardFailed(String message, ErrorObj error) {
                getViewState().onAddLoyaltyCardFailed(message, error);
            }

            @Override
            public void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards) {
                getViewState().onAddLoyaltyCardSuccess(loyaltyCards);
            }
        });
        LoyaltyCard loyaltyCard = addLoyaltyCardManagementInput.getLoyaltyCard();
        ArrayList<LoyaltyCard> loyaltyCards = DataCacheData.getLoyaltyCards();
        // A null cache is treated as an empty list.
        if (loyaltyCards == null) {
            loyaltyCards = new ArrayList<>();
        }
        // There is no duplicate check, so adding the same card twice stores it twice.
        loyaltyCards.add(loyaltyCard);
        // On success the view receives the whole stored card list, not just the new card.
        if (DataCacheData.storeLoyaltyCards(loyaltyCards)) {
            loyaltyCardsModel.addCardListener.onAddLoyaltyCardSuccess(loyaltyCards);
        } else {
            ErrorObj errorObj = new ErrorObj(
                    ErrorCodeConstants.GenericErrorCode,
                    null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    null,
                    false);
            loyaltyCardsModel.addCardListener.onAddLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                    errorObj);
        }
    }

    /**
     * To delete one single card from the stored cards
     * @param deleteLoyaltyCardManagementInput holding the card to delete
     */
    public void deleteLoyaltyCard(LoyaltyCardsManagementInput deleteLoyaltyCardManagementInput){
        // A null input or a null card fails through onDeleteLoyaltyCardFailed.
        if(deleteLoyaltyCardManagementInput == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCard();
            return;
        }
        if(deleteLoyaltyCardManagementInput.getLoyaltyCard() == null){
            invalidPresenterInputErrorOnDeleteLoyaltyCard();
            return;
        }
        loyaltyCardsModel = new LoyaltyCardModel(new LoyaltyCardModel.DeleteCardListener() {
            @Override
            public void onDeleteLoyaltyCardFailed(String message, ErrorObj error) {
                getViewState().onDeleteLoyaltyCardFailed(message, error);
            }

            @Override
            public void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> updatedLoyaltyCards) {
                getViewState().onDeleteLoyaltyCardSuccess(updatedLoyaltyCards);
            }
        });
        LoyaltyCard loyaltyCardToDelete = deleteLoyaltyCardManagementInput.getLoyaltyCard();
        // Works on the cached card list directly instead of through the model.
        ArrayList<LoyaltyCard> loyaltyCards = DataCacheData.getLoyaltyCards();
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.GenericErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                null,
                false);
        if (loyaltyCards != null) {
            // Removes the first card whose UUID matches.
            for (int i = 0; i < loyaltyCards.size(); i++) {
                if (loyaltyCards.get(i).getLoyaltyCardUUID().equals(loyaltyCardToDelete.getLoyaltyCardUUID())) {
                    loyaltyCards.remove(i);
                    break;
                }
            }
            // The list is stored even when no card matched, so deleting an unknown card still
            // reports success with the unchanged list. Only a null cache or a failed store reaches
            // the failure callback.
            if (DataCacheData.storeLoyaltyCards(loyaltyCards)) {
                loyaltyCardsModel.deleteCardListener.onDeleteLoyaltyCardSuccess(loyaltyCards);
                return;
            }
        }
        loyaltyCardsModel.deleteCardListener.onDeleteLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * Appends to the cached categories every given category whose defaultId is not already cached,
     * and returns the cached list. With no cache, the given list is returned as it is. For
     * example, cached defaultIds [-1, 2] and given [1, 2, 3] give [-1, 2, 1, 3]. Cached entries
     * win, so an existing category keeps its cached fields, such as a deleted mark.
     */
    private static ArrayList<LoyaltyCardCategory> mergeLoyaltyCardsCategories(ArrayList<LoyaltyCardCategory> defaultLoyaltyCardsCategories){
        if (DataCacheData.getLoyaltyCardCategories() != null){
            ArrayList<LoyaltyCardCategory> tempAllLoyaltyCardsCategories = DataCacheData.getLoyaltyCardCategories();
            ArrayList<LoyaltyCardCategory> tempMissingLoyaltyCardsCategories = new ArrayList<>();
            boolean isDefaultCardExistent;
            for (LoyaltyCardCategory defaultLoyaltyCardCategory: defaultLoyaltyCardsCategories){
                isDefaultCardExistent = false;
                for (LoyaltyCardCategory loyaltyCardsCategory: tempAllLoyaltyCardsCategories){
                    // Matches on defaultId only; UUIDs are not compared.
                    if ((defaultLoyaltyCardCategory.getDefaultId() == loyaltyCardsCategory.getDefaultId()) ){
                        isDefaultCardExistent = true;
                        break;
                    }
                }
                if (!isDefaultCardExistent) tempMissingLoyaltyCardsCategories.add(defaultLoyaltyCardCategory);
            }
            // The missing categories are collected first and appended after the scan, so the list
            // walked by the inner loop is not changed while it is being iterated.
            tempAllLoyaltyCardsCategories.addAll(tempMissingLoyaltyCardsCategories);
            return tempAllLoyaltyCardsCategories;
        }else return defaultLoyaltyCardsCategories;
    }

    /**
     * Soft-deletes a built-in default category: it sets the deleted flag on the passed object,
     * then saves it through a separate model that is not kept in loyaltyCardsModel. On success the
     * category's cards move to the main category and the view gets
     * onDeleteLoyaltyCardCategorySuccess. On failure only a log line is written and the view is
     * not told.
     */
    private void setDefaultLoyaltyCardAsDeleted(LoyaltyCardCategory defaultLoyaltyCardCategory){
        defaultLoyaltyCardCategory.setDeleted(true);
        new LoyaltyCardModel(new LoyaltyCardModel.UpdateCategoryListener() {
            @Override
            public void onUpdateLoyaltyCardCategoryFailed(String message, ErrorObj error) {
                LogUtils.d("Failed", "onUpdateLoyaltyCardCategoryFailed");
            }

            @Override
            public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {
                changeLoyaltyCardCategoryAfterDeletingCategory(defaultLoyaltyCardCategory);
                getViewState().onDeleteLoyaltyCardCategorySuccess(loyaltyCardCategories);
            }
        }).updateLoyaltyCardCategory(defaultLoyaltyCardCategory);
    }

    /**
     * Fetches all cards and gives each card whose category UUID equals the deleted category's the
     * main category's UUID, or null when no main category is found. Each changed card is then
     * saved on its own, and each save's outcome is only logged.
     */
    private void changeLoyaltyCardCategoryAfterDeletingCategory (final LoyaltyCardCategory loyaltyCardCategory){
        new LoyaltyCardModel(new LoyaltyCardModel.GetCardsListener() {
            @Override
            public void onGetLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCards) {
                UUID mainLoyaltyCardCategoryUUID = null;
                if (getMainCategoryUUIDSavedOnDB() != null) mainLoyaltyCardCategoryUUID = getMainCategoryUUIDSavedOnDB().getCategoryUUID();
                if (loyaltyCards != null) {
                    for (LoyaltyCard loyaltyCard : loyaltyCards) {
                        // Cards with a null category are skipped, since they already count as the
                        // main category.
                        if (loyaltyCard.getCategoryId() != null && loyaltyCard.getCategoryId().equals(loyaltyCardCategory.getCategoryUUID())){
                            loyaltyCard.setCategoryId(mainLoyaltyCardCategoryUUID);
                            updateLoyaltyCardAfterChangingCategoryId(loyaltyCard);
                        }
                    }
                }
            }
        }).getLoyaltyCards();
    }

    /**
     * Saves one card through a fresh model whose callbacks only log, so the view is not notified
     * about these reassignments.
     */
    private void updateLoyaltyCardAfterChangingCategoryId(LoyaltyCard updateLoyaltyCard){
        new LoyaltyCardModel(new LoyaltyCardModel.UpdateCardListener() {
            @Override
            public void onUpdateLoyaltyCardFailed(String message, ErrorObj error) {
                LogUtils.d("Failed", "onUpdateLoyaltyCardFailed");
            }

            @Override
            public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards) {
                LogUtils.d("Success", "onUpdateLoyaltyCardSuccess");
            }
        }).updateLoyaltyCard(updateLoyaltyCard);
    }

    /**
     * Builds the list to merge into the cache. With defaults, it holds copies of each default
     * category plus a copy of the main one; with no defaults, it holds just the main category.
     * When both are null, nothing is stored.
     */
    private static void setLoyaltyCardsDefaultCategories(LoyaltyCardCategory mainCategory, ArrayList<LoyaltyCardCategory> defaultCategories) {
        ArrayList<LoyaltyCardCategory> loyaltyCardCategories = null;
        if (defaultCategories != null){
            loyaltyCardCategories  = new ArrayList<>();
            for (LoyaltyCardCategory defaultCategory: defaultCategories) loyaltyCardCategories.add(defaultCategory.copyOfLoyaltyCardCategory());
            // The main category is appended after the defaults, so with an empty cache it ends up
            // last in the stored list.
            if(mainCategory!=null) loyaltyCardCategories.add(mainCategory.copyOfLoyaltyCardCategory());
            loyaltyCardCategories = mergeLoyaltyCardsCategories(loyaltyCardCategories);
        } else if (mainCategory!= null) {
            loyaltyCardCategories = new ArrayList<>();
            // Here the main category object itself is added, not a copy.
            loyaltyCardCategories.add(mainCategory);
            loyaltyCardCategories = mergeLoyaltyCardsCategories(loyaltyCardCategories);
        }else return;
        // Runs after the merge, so the stored list holds the cached categories plus any that were
        // missing.
        DataCacheData.storeLoyaltyCardCategories(loyaltyCardCategories);
    }

    /**
     * Each invalid-input helper builds an ErrorObj with InvalidInputErrorCode and the
     * invalid-input text, passes the generic server-error text as the message, and differs only in
     * which failure callback it calls. This one fails a filtered card listing.
     */
    private void invalidPresenterInputErrorOnGetLoyaltyCards(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onGetLoyaltyCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * Fails an add-card request.
     */
    private void invalidPresenterInputErrorOnAddLoyaltyCard(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onAddLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * Fails an add-category request.
     */
    private void invalidPresenterInputErrorOnAddLoyaltyCardCategory(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onAddLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    private void invalidPresenterInputErrorOnGetLoyaltyCardCategoryByCategoryId(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onDeleteLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * Fails a delete-card request.
     */
    private void invalidPresenterInputErrorOnDeleteLoyaltyCard(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onDeleteLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * Fails a delete-category request, including the refusal to delete the main category.
     */
    private void invalidPresenterInputErrorOnDeleteLoyaltyCardCategory(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onDeleteLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * Fails an update-card request.
     */
    private void invalidPresenterInputErrorOnUpdateLoyaltyCard(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onUpdateLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

    /**
     * Fails an update-category request.
     */
    private void invalidPresenterInputErrorOnUpdateLoyaltyCardCategory(){
        ErrorObj errorObj = new ErrorObj(
                ErrorCodeConstants.InvalidInputErrorCode,
                null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                null,
                false);
        getViewState().onUpdateLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message),
                errorObj);
    }

}
