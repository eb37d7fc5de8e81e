/*
 * Declares the loyalty-card screen calls a presenter uses to report results. Fetching, adding,
 * updating and deleting cards and categories each have a success method and a failure method,
 * while a fetched single category has only a result method. showLoading and hideLoading are
 * inherited through BaseView.
 */
package com.obledor.android.core.features.views.loyaltyCards;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Implemented by LoyaltyCardsView$$State, which queues these calls while no view is attached.
 */
public interface LoyaltyCardsView extends BaseView {

    void onGetLoyaltyCardCategoriesSuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList, LoyaltyCardsPresenter.Filters filters);

    /**
     * Every failure method takes a tag string and an ErrorObj, in that order.
     */
    void onGetLoyaltyCardCategoriesFailed(String tag, ErrorObj errorObj);

    void onGetLoyaltyCardCategoryByCategoryId(LoyaltyCardCategory loyaltyCardCategory);

    /**
     * Only this method and the category-list success method pass filters, and only this one also
     * passes a UUID category id.
     */
    void onGetLoyaltyCardsSuccess(ArrayList<LoyaltyCard> loyaltyCardsList, LoyaltyCardsPresenter.Filters filters, UUID categoryId);

    void onGetLoyaltyCardsFailed(String tag, ErrorObj errorObj);

    void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList);

    void onAddLoyaltyCardCategoryFailed(String tag, ErrorObj errorObj);

    void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList);

    void onAddLoyaltyCardFailed(String tag, ErrorObj errorObj);

    void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList);

    void onUpdateLoyaltyCardCategoryFailed(String tag, ErrorObj errorObj);

    void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList);

    void onUpdateLoyaltyCardFailed(String tag, ErrorObj errorObj);

    void onDeleteLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategoriesList);

    void onDeleteLoyaltyCardCategoryFailed(String tag, ErrorObj errorObj);

    void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList);

    void onDeleteLoyaltyCardFailed(String tag, ErrorObj errorObj);
}
