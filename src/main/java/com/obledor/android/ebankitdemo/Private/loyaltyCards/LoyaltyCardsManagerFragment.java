/*
 * Hosts the loyalty cards feature and acts as the view of LoyaltyCardsPresenter. onCreate requests
 * the cards and the categories. The presenter's success and failure callbacks then write into
 * state kept by the base class: the card list, the categories, the card or category being edited,
 * and the navigation stack. The callbacks also swap child screens into a single frame layout. The
 * add, update and delete actions wrap the edited card or category in input objects tagged with
 * COMPONENT_TAG, and their results come back through the matching callbacks. Photos are chosen and
 * cropped in AddPhotoDialogFragment, whose listener callbacks land here. Saved cards can schedule
 * a local expiry notification.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards;

import android.Manifest;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoriesManagementInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardsManagementInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.ImageUtils;
import com.obledor.android.core.utils.localNotification.LocalNotificationUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList.LoyaltyCardDetailsFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList.LoyaltyCardsListFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList.LoyaltyCardCategoryDetailsFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList.LoyaltyCardsListWithCategoriesFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.AddPhotoDialogFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.LoadPhotoHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.Weeks;

public class LoyaltyCardsManagerFragment  extends BaseLoyaltyCardsManagerFragment implements LoyaltyCardsView, LoadPhotoHelper.LoadPhotoListener {

    private static final String TAG = "LoyaltyCardsManagerFragment";
    /**
     * Identity hash of the class object, so it stays the same for the whole process but can differ
     * from one app start to the next.
     */
    private static final Integer COMPONENT_TAG = LoyaltyCardsManagerFragment.class.hashCode();

    @InjectPresenter
    LoyaltyCardsPresenter loyaltyCardsPresenter;

    private SuperRelativeLayout rootView;
    private AddPhotoDialogFragment dialog;

    /**
     * Each choice for when an expiry reminder fires: a label string resource, a Calendar field id
     * and an amount to add to that field. TwoWeeksBefore uses the same field as OneWeekBefore but
     * moves back 2 instead of 1. SpecificDate and Unknown carry -1 as the field and 0 as the
     * amount.
     */
    public enum  NotificationDateValues {
        // calendarType holds java.util.Calendar field ids
        OneDayBefore(R.string.loyaltyCards_notificationOneDayLabel, 5, -1),
        OneWeekBefore(R.string.loyaltyCards_notificationOneWeekLabel, 3, -1),
        TwoWeeksBefore(R.string.loyaltyCards_notificationTwoWeeksLabel, 3, -2),
        OneMonthBefore(R.string.loyaltyCards_notificationOneMonthLabel, 2, -1),
        SpecificDate(R.string.loyaltyCards_notificationSpecificDateLabel, -1, 0),
        Unknown(-1, -1, 0);

        private NotificationDateValues(int resValue, int calendarType, int plusDate) {
            this.resValue = resValue;
            this.calendarType = calendarType;
            this.plusDate = plusDate;
        }

        private int resValue;
        private int calendarType;
        private int plusDate;

        /**
         * Resolves through the application context, so labels follow the app's current locale.
         */
        private static String getStringResValue(int resValue) {
            return MobileApplicationClass.getInstance().getContext().getString(resValue);
        }

        /**
         * Matches by the localized label text rather than by enum name; text that matches no
         * label, including a label from another locale, gives Unknown. Unknown's resValue of -1 is
         * never looked up.
         */
        public static NotificationDateValues getValueFromString(String value) {
            for (NotificationDateValues type: NotificationDateValues.values()) {
                if (type != Unknown && getStringResValue(type.resValue).equals(value)) {
                    return type;
                }
            }
            return Unknown;
        }

        /**
         * Works out which preset matches a card's stored reminder date by measuring back from its
         * expiry date with Joda full-unit counts. If there is no reminder date, the result is
         * SpecificDate. A gap of 0 weeks or less matches only when it is exactly 1 day; otherwise
         * it falls through to the month test, which then cannot be 1. For example, a reminder on
         * 15 Feb with expiry on 15 Mar is 4 weeks apart, so neither week case applies, but it is 1
         * month apart and gives OneMonthBefore.
         */
        public static NotificationDateValues getValueCurrentLoyalty(LoyaltyCard loyaltyCard) {
            if (loyaltyCard.getDateExpiryNotification() != null) {
                DateTime expiryDate = new DateTime(loyaltyCard.getExpiryDate());
                DateTime notificationDate = new DateTime(loyaltyCard.getDateExpiryNotification());
                int weeksDiff = Weeks.weeksBetween(notificationDate, expiryDate).getWeeks();
                if (weeksDiff <= 0) {
                    int daysDiff = Days.daysBetween(notificationDate, expiryDate).getDays();
                    if (daysDiff == 1) {
                        return OneDayBefore;
                    }
                }else if(weeksDiff == 1) {
                    return OneWeekBefore;
                }else if(weeksDiff == 2) {
                    return TwoWeeksBefore;
                }

                int monthsDiff = Months.monthsBetween(notificationDate, expiryDate).getMonths();
                if (monthsDiff == 1) {
                    return OneMonthBefore;
                }
            }
            return SpecificDate;
        }

        public int getResValue() {
            return resValue;
        }

        public int getCalendarType() {
            return calendarType;
        }

        public int getPlusDate() {
            return plusDate;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected presenter is handed to the base class before the two loads start.
        setLoyaltyCardsPresenter(loyaltyCardsPresenter);

        loyaltyCardsPresenter.getLoyaltyCards(new BaseInput());
        loyaltyCardsPresenter.getLoyaltyCardCategories(new BaseInput());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_manager, container, false);
        // The layout starts with its loading overlay hidden; only showLoading and hideLoading
        // toggle it afterwards.
        rootView.hideLoadingView();

        if(getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.menu);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onDestroy() {
        // Switches the activity back to the normal toolbar after the scrollable toolbar started in
        // onCreateView.
        if(getActivity() != null) {
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.menu);
        }

        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed while a non-initial screen has history to return to; otherwise the base
        // fragment decides.
        if(!isInitialScreen() && !getNavigationStack().empty()) {
            callPreviousScreen();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onGetLoyaltyCardsSuccess(ArrayList<LoyaltyCard> loyaltyCardsList, LoyaltyCardsPresenter.Filters filter, UUID categoryID) {
        // Filters other than these two are ignored.
        switch (filter){
            case LOYALTY_CARDS_NO_FILTER:
                startLoyaltyCardsInitialScreen(loyaltyCardsList);
                break;

            case LOYALTY_CARDS_BY_CATEGORY:
                LoyaltyCardCategory category = getLoyaltyCardCategoryByUUID(categoryID);
                LoyaltyCardsByCategory categoryToAdd = null;

                // A category joins the grouped list when it was found and either is not the
                // session's main category or has at least one card. As a result, the main category
                // with no cards is left out, while any other category, even an empty one, is kept.
                boolean addCardsByCategory = (category != null && (category.getDefaultId() != SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId() || (loyaltyCardsList != null && !loyaltyCardsList.isEmpty())));
                if (addCardsByCategory) {
                    categoryToAdd = new BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory(category, loyaltyCardsList);
                    getLoyaltyCardsByCategories().add(categoryToAdd);
                }

                // Refreshes whichever child screen is showing; the details screen also takes the
                // new group, but only when it is showing this same category.
                if(getActualFragment() instanceof  LoyaltyCardsListWithCategoriesFragment) {
                    ((LoyaltyCardsListWithCategoriesFragment) getActualFragment()).refreshList();
                }

                if(getActualFragment() instanceof LoyaltyCardCategoryDetailsFragment) {
                    if(category != null && getActualCategoryInfo() != null && category.getCategoryUUID().equals(getActualCategoryInfo().getCategory().getCategoryUUID())) {
                        // When the empty main category was skipped above, categoryToAdd is still
                        // null here and is stored as such.
                        setActualCategoryInfo(categoryToAdd);
                        ((LoyaltyCardCategoryDetailsFragment) getActualFragment()).refreshList();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetLoyaltyCardsFailed(String message, ErrorObj errorObj) {
        // A failed load falls back to the add-card start screen.
        callLoyaltyCardsInitialScreenAddFragment();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList) {
        // The notification reads the card being edited, so it has to be scheduled before that card
        // is cleared on the next line.
        scheduleNotification();
        setManagerLoyaltyCard(null);
        // ArrayList.clone copies the list but not the cards, so later changes to the presenter's
        // list do not change the stored one.
        setLoyaltyCardsList((ArrayList<LoyaltyCard>) loyaltyCardsList.clone());
        callLoyaltyCardsListWithCategories();
        showDialogTopSuccessMessage(getString(R.string.loyaltyCards_successAddingCard));
    }

    @Override
    public void onAddLoyaltyCardFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorSavingCard));
    }

    @Override
    public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList) {
        scheduleNotification();
        setLoyaltyCardsList((ArrayList<LoyaltyCard>) loyaltyCardsList.clone());
        // Updates made from a list screen redraw that screen without a message; updates from an
        // edit screen go back one step and confirm.
        if(actualFragmentIsList()) {
            callActualScreen();
        }else {
            callPreviousScreen();
            showDialogTopSuccessMessage(getString(R.string.loyaltyCards_successEditingCard));
        }
    }

    @Override
    public void onUpdateLoyaltyCardFailed(String message, ErrorObj errorObj) {
        //Update favorite failed and we updated the favorite field automatically
        //So we have to go back to previous state
        showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorEditingCard));
        // Only the list screen and the category details screen get the favourite flag reverted; on
        // any other screen, just the error is shown.
        if(actualFragmentIsList()) {
            getManagerLoyaltyCard().setFavourite(!getManagerLoyaltyCard().isFavourite());
            ((LoyaltyCardsListFragment) getActualFragment()).updateFavoriteFailed(getManagerLoyaltyCard());
        }else if(getActualFragment() instanceof LoyaltyCardCategoryDetailsFragment) {
            getManagerLoyaltyCard().setFavourite(!getManagerLoyaltyCard().isFavourite());
            ((LoyaltyCardCategoryDetailsFragment) getActualFragment()).updateFavoriteFailed(getManagerLoyaltyCard());
        }
    }

    @Override
    public void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCardsList) {
        setManagerLoyaltyCard(null);
        setLoyaltyCardsList((ArrayList<LoyaltyCard>) loyaltyCardsList.clone());

        // When the last card is gone, the add-card start screen is shown instead of a list; the
        // success message appears either way.
        if(loyaltyCardsList.size() > 0) {
           if(actualFragmentIsList()) {
                callActualScreen();
            }else {
                callPreviousScreen();
            }
        }else {
            callLoyaltyCardsInitialScreenAddFragment();
        }
        showDialogTopSuccessMessage(getString(R.string.loyaltyCards_successRemovingCard));
    }

    @Override
    public void onDeleteLoyaltyCardFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorRemovingCard));
    }

    @Override
    public void onGetLoyaltyCardCategoriesSuccess(ArrayList<LoyaltyCardCategory> loyaltyCategoryList, LoyaltyCardsPresenter.Filters filter) {
        // Only the unfiltered result replaces the stored categories.
        switch (filter) {
            case CATEGORIES_NO_FILTER:
                setAllCardCategories((ArrayList<LoyaltyCardCategory>) loyaltyCategoryList.clone());
                break;
        }
    }

    @Override
    public void onGetLoyaltyCardCategoriesFailed(String message, ErrorObj errorObj) {
        // An empty list is stored so that later category lookups find a list rather than stale
        // data.
        setAllCardCategories(new ArrayList<LoyaltyCardCategory>());
        callLoyaltyCardsInitialScreenAddFragment();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    /**
     * Assumes the child screen showing is a card manage screen; the cast fails otherwise.
     */
    @Override
    public void onGetLoyaltyCardCategoryByCategoryId(LoyaltyCardCategory category) {
        ((BaseCardsManageFragment)getActualFragment()).setCategoryName(category);
    }

    @Override
    public void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCategoryList) {
        // Links the card being edited to the new category before the category reference is
        // cleared, since its UUID would be lost afterwards.
        getTempLoyaltyCard().setCategoryId(getManagerLoyaltyCardCategory().getCategoryUUID());
        setManagerLoyaltyCardCategory(null);

        setAllCardCategories((ArrayList<LoyaltyCardCategory>) loyaltyCategoryList.clone());
        showDialogTopSuccessMessage(getString(R.string.loyaltyCards_successAddingCategory));
        // Pops one extra stack entry before going back, so the screen shown is the one before the
        // category form rather than the form itself.
        getNavigationStack().pop();
        callPreviousScreen();
    }

    @Override
    public void onAddLoyaltyCardCategoryFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorAddingCategory));
    }

    @Override
    public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCategoryList) {
        setAllCardCategories((ArrayList<LoyaltyCardCategory>) loyaltyCategoryList.clone());
        // Rebuilds the per-category groups from the new categories, then fetches the current
        // category's group again by UUID so the details screen shows the edited data; this needs a
        // current category to be set.
        setupLoyaltyCardsByCategoriesList();
        setActualCategoryInfo(getCategoryInfoById(getActualCategoryInfo().getCategory().getCategoryUUID()));
        callPreviousScreen();
        showDialogTopSuccessMessage(getString(R.string.loyaltyCards_successEditingCategory));
    }

    @Override
    public void onUpdateLoyaltyCardCategoryFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorEditingCategory));
    }

    @Override
    public void onDeleteLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCategoryList) {
        setManagerLoyaltyCardCategory(null);
        setAllCardCategories((ArrayList<LoyaltyCardCategory>) loyaltyCategoryList.clone());
        setupLoyaltyCardsByCategoriesList();
        callPreviousScreen();
        // The success text is formatted with the name of the session's main category.
        showDialogTopSuccessMessage(getString(R.string.loyaltyCards_successRemovingCategory, SessionInformation.getSingleton().getMainLoyaltyCardCategory().getCategoryName()));
    }

    @Override
    public void onDeleteLoyaltyCardCategoryFailed(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorRemovingCategory));
    }

    @Override
    public void onCameraPermissionMissing() {
        // The dialog is null if no picture dialog has been opened yet.
        if(dialog!= null) {
            dialog.dismiss();
        }
        setupMissingPermissionScreen(null, Manifest.permission.CAMERA, getTitleCurrentPage());
    }

    @Override
    public void onImageSelected(Uri imagePath) {
        // Selecting and capturing both go straight to cropping in the dialog; the result comes
        // back in onImageCropped.
        dialog.cropPicture();
    }

    @Override
    public void onImageCaptured(Uri photoPath) {
        dialog.cropPicture();
    }

    @Override
    public void onImageCropped(Bitmap cropped) {
        // The cropped bitmap is passed on only when the current child is a card manage screen;
        // otherwise it is dropped.
        dialog.dismiss();
        if(getActualFragment() != null) {
            if(getActualFragment() instanceof BaseCardsManageFragment) {
                ((BaseCardsManageFragment)getActualFragment()).refreshCardPhoto(cropped);
            }
        }
    }

    @Override
    public void callLoyaltyCardsListFragment() {
        LoyaltyCardsListFragment loyaltyCardsListFragment = LoyaltyCardsListFragment.newInstance(false);
        // Each screen call replaces the single child in the frame and pushes its screen id, so the
        // navigation stack grows by one entry per call.
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, loyaltyCardsListFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_SCREEN_LIST);

    }

    @Override
    public void callLoyaltyCardDetails() {
        LoyaltyCardDetailsFragment loyaltyCardsListFragment = LoyaltyCardDetailsFragment.newInstance(false);
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, loyaltyCardsListFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_DETAILS_SCREEN);
    }

    @Override
    public void callLoyaltyCardsListWithCategories() {
        LoyaltyCardsListWithCategoriesFragment loyaltyCardsListWithCategoriesFragment = LoyaltyCardsListWithCategoriesFragment.newInstance(false);
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, loyaltyCardsListWithCategoriesFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN);
    }

    @Override
    public void callLoyaltyCardCategoryDetails() {
        LoyaltyCardCategoryDetailsFragment loyaltyCardCategoryDetailsFragment = LoyaltyCardCategoryDetailsFragment.newInstance(false);
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, loyaltyCardCategoryDetailsFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN);
    }

    @Override
    public void startLoyaltyCardsInitialScreen(ArrayList<LoyaltyCard> loyaltyCardsList) {
        // A null or empty list leads to the add-card screen; otherwise a copy is stored and the
        // grouped list is shown.
        if(loyaltyCardsList == null || loyaltyCardsList.isEmpty()) {
            callLoyaltyCardsInitialScreenAddFragment();
        }else {
            setLoyaltyCardsList((ArrayList<LoyaltyCard>) loyaltyCardsList.clone());
            callLoyaltyCardsListWithCategories();
        }
    }

    //region addCard
    public void showSetCardPictureDialog(int width, int height) {
        // Nothing opens while the fragment is detached. The dialog is kept in a field because the
        // photo callbacks use it later.
        if(getActivity() != null) {
            dialog = AddPhotoDialogFragment.newInstance(width, height);
            dialog.addPhotoListener(this)
                    .show(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Writes the bitmap as a PNG named fileName in the app's private files directory, replacing
     * any file of that name. It returns the file, or null when detached or when writing throws;
     * PNG ignores the quality value of 100.
     */
    public File savePhoto(Bitmap bmp, String fileName)
    {
        try
        {
            if(getActivity() != null) {
                File filesDir = getActivity().getFilesDir();
                File imageFile = new File(filesDir, fileName);
                FileOutputStream fos = new FileOutputStream(imageFile);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                return imageFile;
            }
        }
        catch (Exception e)
        {
            return null;
        }

        return null;
    }

    public boolean deletePhoto(String fileName)
    {
        try
        {
            // Takes a path as given rather than a name inside the files directory. The result is
            // false when nothing was deleted or an exception was thrown.
            return new File(fileName).delete();
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public void addLoyaltyCard(){
        // Sends the card being edited; the outcome returns through onAddLoyaltyCardSuccess or
        // onAddLoyaltyCardFailed.
        LoyaltyCardsManagementInput loyaltyCardsInput = new LoyaltyCardsManagementInput(COMPONENT_TAG, null, getManagerLoyaltyCard());
        loyaltyCardsPresenter.addLoyaltyCard(loyaltyCardsInput);
    }

    public void updateLoyaltyCard(){
        LoyaltyCardsManagementInput loyaltyCardsInput = new LoyaltyCardsManagementInput(COMPONENT_TAG, null, getManagerLoyaltyCard());
        loyaltyCardsPresenter.updateLoyaltyCard(loyaltyCardsInput);
    }

    public void deleteLoyaltyCard(final LoyaltyCard loyaltyCard){
        // The delete request is sent only from the confirm button; cancel does nothing beyond
        // closing the alert.
        EbkAlertButtonClickInterface positiveButtonClick = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                LoyaltyCardsManagementInput input = new LoyaltyCardsManagementInput(COMPONENT_TAG, null, loyaltyCard);
                loyaltyCardsPresenter.deleteLoyaltyCard(input);
            }
        };

        EbkAlertButtonClickInterface negativeButtonClick = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
            }
        };

        EbkAlertView alertView = EbkAlertView.createAlert(EbkAlertView.AlertType.OTHER.id());
        EbkAlertTextObject textObject = new EbkAlertTextObject(getResources().getString(R.string.loyaltyCards_deleteMessage, loyaltyCard.getName()));
        textObject.setTextStyle(Typeface.BOLD);
        textObject.setTextColor(R.color.dark_gray);
        alertView.mMessageInfo = textObject;
        // The alert shows the card's front photo, decoded from its stored path with its corners
        // rounded by 30.
        alertView.mImageDrawable = new BitmapDrawable(getResources(), ImageUtils.getRoundedCornerBitmap(BitmapFactory.decodeFile(loyaltyCard.getFrontPhoto()), 30));
        alertView.mImageVisibility = true;
        alertView.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.loyaltyCards_deleteConfirmButton), positiveButtonClick);
        alertView.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), negativeButtonClick);
        alertView.mIsBlur = true;
        alertView.show(getChildFragmentManager(), TAG);
    }
    //endregion

    //region addCategory
    public void addLoyaltyCardCategory(){
        LoyaltyCardCategoriesManagementInput loyaltyCardsInput = new LoyaltyCardCategoriesManagementInput(COMPONENT_TAG, null, getManagerLoyaltyCardCategory());
        loyaltyCardsPresenter.addLoyaltyCardCategory(loyaltyCardsInput);
    }

    public void updateLoyaltyCardCategory(){
        LoyaltyCardCategoriesManagementInput loyaltyCardsInput = new LoyaltyCardCategoriesManagementInput(COMPONENT_TAG, null, getManagerLoyaltyCardCategory());
        loyaltyCardsPresenter.updateLoyaltyCardCategory(loyaltyCardsInput);
    }

    public void deleteLoyaltyCardCategory(final LoyaltyCardCategory loyaltyCardCategory){
        EbkAlertButtonClickInterface positiveButtonClick = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
                LoyaltyCardCategoriesManagementInput input = new LoyaltyCardCategoriesManagementInput(COMPONENT_TAG, null, loyaltyCardCategory);
                loyaltyCardsPresenter.deleteLoyaltyCardCategory(input);
            }
        };

        EbkAlertButtonClickInterface negativeButtonClick = new EbkAlertButtonClickInterface() {
            @Override
            public void buttonClicked() {
            }
        };


        // Without a main category the alert has a title but no description.
        String message = null;
        if(SessionInformation.getSingleton().getMainLoyaltyCardCategory() != null)
              message = getResources().getString(R.string.loyaltyCards_deleteCategoryMessageDescription, SessionInformation.getSingleton().getMainLoyaltyCardCategory().getCategoryName());
        showAlertWithTwoButtons(getResources().getString(R.string.loyaltyCards_deleteCategoryMessageTitle, loyaltyCardCategory.getCategoryName()), message,
                new EbkAlertButtonObject(getResources().getString(R.string.loyaltyCards_deleteConfirmButton), positiveButtonClick),
                new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), negativeButtonClick),
                EbkAlertView.AlertType.OTHER.id(), true);

    }
    //endregion

    public LoyaltyCard getLoyaltyCardNonNull() {
        // Starts from the card in progress and falls back to the card being managed. If neither
        // exists, or the copy comes back null, a new empty card is returned, so callers never get
        // null.
        LoyaltyCard loyaltyCard = new LoyaltyCard();
        if(getTempLoyaltyCard() != null) {
            loyaltyCard = getTempLoyaltyCard().copyOfLoyaltyCard();
        }else if(getManagerLoyaltyCard() != null) {
            loyaltyCard = getManagerLoyaltyCard().copyOfLoyaltyCard();
        }

        if(loyaltyCard == null) {
            loyaltyCard = new LoyaltyCard();
        }

        return loyaltyCard;
    }

    /**
     * Runs only for a card being edited whose expiry notification is switched on. The notification
     * fires at the card's reminder date and names the card and its expiry date.
     */
    private void scheduleNotification() {
        LoyaltyCard loyaltyCard = getManagerLoyaltyCard();

        if (loyaltyCard != null && getManagerLoyaltyCard().isExpiryNotification()) {
            LocalNotificationUtils.NotificationData notificationData = new LocalNotificationUtils.NotificationData(R.drawable.ic_statusbar_notification,
                    getString(R.string.loyaltyCards_pushNotificationTitle),
                    String.format(getString(R.string.loyaltyCards_pushNotificationMessage),
                            loyaltyCard.getName(),
                            DateUtils.getDateStringToDisplay(loyaltyCard.getExpiryDate())),
                    getManagerLoyaltyCard().getDateExpiryNotification()
            );

            LocalNotificationUtils.scheduleNotification(notificationData);
        }
    }
}
