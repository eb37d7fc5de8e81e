/*
 * Reads and updates loyalty cards and their categories in the local data cache and reports results
 * through per-operation listener interfaces. Each constructor sets exactly one of the eight
 * listeners and leaves the rest null, so an instance serves only the operation whose listener it
 * was built with. Reads pass the cached list straight to the listener. Updates load the cached
 * list, replace the entry with the matching UUID, and write the list back. They then report either
 * the stored list or a generic error built from a string resource.
 */
package app.loyalty.cards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.ArrayList;

public class LoyaltyCardModel extends BaseModel {

    /**
     * For any instance, only the listener set by the constructor is non-null. The fields are
     * public, so another listener can be assigned afterwards before calling a method that needs
     * it.
     */
    public AddCardListener addCardListener;
    public DeleteCardListener deleteCardListener;
    public GetCardsListener getCardsListener;
    public UpdateCardListener updateCardListener;
    public AddCategoryListener addCategoryListener;
    public DeleteCategoryListener deleteCategoryListener;
    public GetCategoriesListener getCategoriesListener;
    public UpdateCategoryListener updateCategoryListener;


    /**
     * The overloads each take a single interface, so passing null is ambiguous and needs a cast. A
     * lambda that fits both GetCardsListener and GetCategoriesListener also needs a cast.
     */
    public LoyaltyCardModel(AddCardListener addCardListener) {
        this.addCardListener = addCardListener;
    }

    public LoyaltyCardModel(DeleteCardListener deleteCardListener) {
        this.deleteCardListener = deleteCardListener;
    }

    public LoyaltyCardModel(GetCardsListener getCardsListener) {
        this.getCardsListener = getCardsListener;
    }

    public LoyaltyCardModel(UpdateCardListener updateCardListener) {
        this.updateCardListener = updateCardListener;
    }

    public LoyaltyCardModel(AddCategoryListener addCategoryListener) {
        this.addCategoryListener = addCategoryListener;
    }

    public LoyaltyCardModel(DeleteCategoryListener deleteCategoryListener) {
        this.deleteCategoryListener = deleteCategoryListener;
    }

    public LoyaltyCardModel(GetCategoriesListener getCategoriesListener) {
        this.getCategoriesListener = getCategoriesListener;
    }

    public LoyaltyCardModel(UpdateCategoryListener updateCategoryListener) {
        this.updateCategoryListener = updateCategoryListener;
    }

    /**
     * Needs getCardsListener. Whatever DataCacheData returns, including null, reaches the listener
     * unchanged because no check is made.
     */
    public void getLoyaltyCards() {
        getCardsListener.onGetLoyaltyCards(DataCacheData.getLoyaltyCards());
    }

    /**
     * Needs updateCardListener set; both the success and failure paths call it.
     */
    public void updateLoyaltyCard(LoyaltyCard submitCard) {
        ArrayList<LoyaltyCard> loyaltyCards = DataCacheData.getLoyaltyCards();
        if (loyaltyCards != null) {
            // The scan replaces the first card whose UUID equals the submitted one, in place, so
            // list order is kept. Example: cache [A, B, C] and a submitted B' with B's UUID gives
            // [A, B', C]. If no card matches, the list is written back unchanged and success is
            // still reported.
            for (int i = 0; i < loyaltyCards.size(); ++i) {
                if (loyaltyCards.get(i).getLoyaltyCardUUID().equals(submitCard.getLoyaltyCardUUID())) {
                    loyaltyCards.set(i, submitCard);
                    break;
                }
            }
        } else {
            // With nothing cached, the submitted card becomes a one-element list.
            loyaltyCards = new ArrayList<>();
            loyaltyCards.add(submitCard);
        }

        // The store call returns a boolean. On true the listener receives the same list object
        // that was written.
        if (DataCacheData.storeLoyaltyCards(loyaltyCards)) {
            updateCardListener.onUpdateLoyaltyCardSuccess(loyaltyCards);
        } else {
            // On a failed write, the generic server error string is used both inside the ErrorObj
            // and as the separate message argument, with GenericErrorCode as the code.
            ErrorObj error = new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            updateCardListener.onUpdateLoyaltyCardFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), error);
        }

    }

    /**
     * Follows the same flow as updateLoyaltyCard for categories. It matches on category UUID,
     * stores through storeLoyaltyCardCategories, and reports to updateCategoryListener, which must
     * be set.
     */
    public void updateLoyaltyCardCategory(LoyaltyCardCategory category) {
        ArrayList<LoyaltyCardCategory> loyaltyCardCategories = DataCacheData.getLoyaltyCardCategories();
        if (loyaltyCardCategories != null) {
            for (int i = 0; i < loyaltyCardCategories.size(); ++i) {
                if (loyaltyCardCategories.get(i).getCategoryUUID().equals(category.getCategoryUUID())) {
                    loyaltyCardCategories.set(i, category);
                    break;
                }
            }
        } else {
            loyaltyCardCategories = new ArrayList<>();
            loyaltyCardCategories.add(category);
        }

        if (DataCacheData.storeLoyaltyCardCategories(loyaltyCardCategories)) {
            updateCategoryListener.onUpdateLoyaltyCardCategorySuccess(loyaltyCardCategories);
        } else {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            updateCategoryListener.onUpdateLoyaltyCardCategoryFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), error);
        }
    }


    /**
     * The add, delete and update listeners return the full resulting list on success, not just the
     * changed item.
     */
    public interface AddCategoryListener {

        void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> categories);

        void onAddLoyaltyCardCategoryFailed(String errorMessage, ErrorObj error);
    }

    public interface AddCardListener {

        void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onAddLoyaltyCardFailed(String errorMessage, ErrorObj error);
    }

    public interface DeleteCategoryListener {

        void onDeleteLoyaltyCategoryCardSuccess(ArrayList<LoyaltyCardCategory> categories);

        void onDeleteLoyaltyCardCategoryFailed(String errorMessage, ErrorObj error);
    }

    public interface DeleteCardListener {

        void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onDeleteLoyaltyCardFailed(String errorMessage, ErrorObj error);
    }

    /**
     * The get listeners have no failure method, because reads come from the cache and report
     * whatever is found.
     */
    public interface GetCategoriesListener {

        void onGetLoyaltyCardCategories(ArrayList<LoyaltyCardCategory> categories);
    }

    public interface GetCardsListener {

        void onGetLoyaltyCards(ArrayList<LoyaltyCard> loyaltyCards);

    }

    public interface UpdateCategoryListener {

        void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> categories);

        void onUpdateLoyaltyCardCategoryFailed(String errorMessage, ErrorObj error);
    }

    public interface UpdateCardListener {

        void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards);

        void onUpdateLoyaltyCardFailed(String errorMessage, ErrorObj error);

    }
}
