/*
 * Drives the add-or-edit form for a loyalty card. The values live on the parent
 * LoyaltyCardsManagerFragment's temporary card: onCreate seeds it, setValuesOnScreen fills the
 * form from it once the activity exists, and each handler that leaves the screen first copies the
 * typed values back with getValuesFromScreen. The two photos stay in this fragment as bitmaps, and
 * cardPhotoState picks which one is shown as the toolbar background. Saving validates the name,
 * writes the photos to files, gives the card to the manager, clears the temporary card and asks
 * the manager to add or update it.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseCardsManageFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Screen for adding a loyalty card or editing one. It works on the manager's temporary card, which
 * survives the trips to the scanner and the category list, and hands the card to the manager only
 * when saving.
 */
public class LoyaltyCardsAddEditCardFragment extends BaseFragment implements BaseCardsManageFragment {
    protected static final String TAG = LoyaltyCardsAddEditCardFragment.class.getSimpleName();
    /**
     * Argument key for the optional suggested card passed through newInstance.
     */
    private static final String SUGGESTED_CARD = "suggestedCard";

    private SuperRelativeLayout rootView;
    private EbkEditTextView cardNameCetv;
    private EbkEditTextView barcodeCetv;
    private EbkEditTextView cardNumberCetv;
    private Button scanBarcodeBt;
    private TextView categoryTv;
    private View flipCardBt;

    private LoyaltyCardsManagerFragment managerFragment;
    /**
     * Which side is displayed and whether it has a photo; refreshCardPhoto puts a new photo on the
     * side displayed.
     */
    private CardPhotoState cardPhotoState = CardPhotoState.CARD_EMPTY_FRONT;
    /**
     * Held here until save; setValuesOnScreen loads them from the card's file paths only while
     * still null, so a photo just taken is not replaced by the stored one.
     */
    private Bitmap frontPhoto;
    private Bitmap backPhoto;

    public static LoyaltyCardsAddEditCardFragment newInstance(BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard suggestedLoyaltyCard) {
        LoyaltyCardsAddEditCardFragment fragment = new LoyaltyCardsAddEditCardFragment();
        Bundle args = new Bundle();
        args.putSerializable(SUGGESTED_CARD, suggestedLoyaltyCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a LoyaltyCardsManagerFragment, or the cast throws ClassCastException.
        managerFragment = (LoyaltyCardsManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setActualFragment(this);
            // The temporary card keeps the values typed here while the scanner or the category
            // list is shown; it starts as a copy of the card being edited.
            if (managerFragment.getTempLoyaltyCard() == null) {
                managerFragment.setTempLoyaltyCard(managerFragment.getLoyaltyCardNonNull());
            }
            BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard suggestedLoyaltyCard = getArguments() != null
                    ? (BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard) getArguments().getSerializable(SUGGESTED_CARD) : null;
            // The suggested name is applied only while the card has no name, so a name typed
            // earlier or an edited card's own name is kept.
            if (suggestedLoyaltyCard != null && managerFragment.getTempLoyaltyCard().getName() == null) {
                managerFragment.getTempLoyaltyCard().setName(suggestedLoyaltyCard.getName());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_add_card, container, false);

        cardNameCetv = rootView.findViewById(R.id.card_name_cetv);
        barcodeCetv = rootView.findViewById(R.id.barcode_cetv);
        cardNumberCetv = rootView.findViewById(R.id.card_number_cetv);
        scanBarcodeBt = rootView.findViewById(R.id.scan_barcode_bt);
        categoryTv = rootView.findViewById(R.id.card_category_tv);
        flipCardBt = rootView.findViewById(R.id.flip_card_bt);

        cardNameCetv.setGenericValidator(getStringLengthValidationConstraintValidator());
        cardNameCetv.refreshUI();

        scanBarcodeBt.setOnClickListener(v -> {
            // The form is refilled from the temporary card when it is shown again, so typed values
            // are stored before leaving.
            getValuesFromScreen();
            managerFragment.callBarCodeScannerFragment();
        });
        rootView.findViewById(R.id.insert_card_number_tv).setOnClickListener(v -> {
            // getValuesFromScreen reads only visible fields, so a manually typed barcode is stored
            // before this switch hides its field.
            getValuesFromScreen();
            managerFragment.setAddEditCardScreenBarcodeState(CardCodeState.INSERT_CARD_NUMBER_STATE);
            setupCodeState();
        });
        categoryTv.setOnClickListener(v -> {
            getValuesFromScreen();
            managerFragment.callSelectCategoriesList();
        });
        flipCardBt.setOnClickListener(v -> flipCardSide());

        buildAddEditCardButton();

        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is started before setValuesOnScreen, whose call to showCardPhoto sets the
        // toolbar background.
        formatToolbarIcons();
        setValuesOnScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager's state decides the title: edit for EDIT_CARD_STATE, add in any other case.
        if (managerFragment.getAddEditCardState() == AddEditCardState.EDIT_CARD_STATE) {
            setActionBarTitle(getString(R.string.loyaltyCards_editCard));
        } else {
            setActionBarTitle(getString(R.string.loyaltyCards_addCard));
        }
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite,
                    v -> {
                        getValuesFromScreen();
                        managerFragment.showSetCardPictureDialog(getResources().getDimensionPixelSize(R.dimen.loyalty_card_photo_width),
                                getResources().getDimensionPixelSize(R.dimen.loyalty_card_photo_height));
                    },
                    v -> managerFragment.callPreviousScreen());
        }
        hideCart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the form is off the navigation stack (back, not a trip to the scanner or the
        // category list), what was typed on it is dropped.
        if (managerFragment != null && !managerFragment.getNavigationStack().contains(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARDS_ADD_CARD_SCREEN)) {
            managerFragment.setTempLoyaltyCard(null);
        }
    }

    @Override
    public void refreshCardPhoto(Bitmap photo) {
        // Example: after flipping to an empty back, the new photo becomes backPhoto and the state
        // CARD_BACK; from either front state it becomes frontPhoto and CARD_FRONT.
        if (cardPhotoState == CardPhotoState.CARD_EMPTY_BACK || cardPhotoState == CardPhotoState.CARD_BACK) {
            backPhoto = photo;
            cardPhotoState = CardPhotoState.CARD_BACK;
        } else {
            frontPhoto = photo;
            cardPhotoState = CardPhotoState.CARD_FRONT;
        }
        showCardPhoto();
    }

    @Override
    public void setCategoryName(LoyaltyCardCategory category) {
        // A null category or category name leaves the label's current text.
        if (category != null && category.getCategoryName() != null) {
            categoryTv.setText(category.getCategoryName());
        }
    }

    private void setValuesOnScreen() {
        LoyaltyCard loyaltyCard = managerFragment.getTempLoyaltyCard();
        // Only non-null values are written, so the other fields keep the layout's text.
        if (loyaltyCard.getName() != null) {
            cardNameCetv.setText(loyaltyCard.getName());
        }
        if (loyaltyCard.getBarcode() != null) {
            barcodeCetv.setText(loyaltyCard.getBarcode());
        }
        if (loyaltyCard.getNumber() != null) {
            cardNumberCetv.setText(loyaltyCard.getNumber());
        }
        if (loyaltyCard.getCategoryId() != null) {
            // The name comes back through setCategoryName.
            managerFragment.getCategoryById(loyaltyCard.getCategoryId());
        }
        if (frontPhoto == null && loyaltyCard.getFrontPhoto() != null) {
            frontPhoto = BitmapFactory.decodeFile(loyaltyCard.getFrontPhoto());
        }
        if (backPhoto == null && loyaltyCard.getBackPhoto() != null) {
            backPhoto = BitmapFactory.decodeFile(loyaltyCard.getBackPhoto());
        }
        // After a restore the front side is shown, as CARD_EMPTY_FRONT when there is no front
        // photo, whichever side was showing before.
        cardPhotoState = frontPhoto != null ? CardPhotoState.CARD_FRONT : CardPhotoState.CARD_EMPTY_FRONT;
        showCardPhoto();
        setupCodeState();
    }

    /**
     * Shows the scan button, the barcode field or the card number field, as the manager's state
     * says.
     */
    private void setupCodeState() {
        CardCodeState state = managerFragment.getAddEditCardScreenBarcodeState();
        // For each of the three states exactly one input is visible; a null state hides all three.
        scanBarcodeBt.setVisibility(state == CardCodeState.SCAN_BARCODE_BUTTON_STATE ? View.VISIBLE : View.GONE);
        barcodeCetv.setVisibility(state == CardCodeState.INSERT_BARCODE_MANUALLY_STATE ? View.VISIBLE : View.GONE);
        cardNumberCetv.setVisibility(state == CardCodeState.INSERT_CARD_NUMBER_STATE ? View.VISIBLE : View.GONE);
    }

    private void flipCardSide() {
        // Example: from CARD_FRONT with no back photo the state becomes CARD_EMPTY_BACK, and
        // flipping again returns to CARD_FRONT.
        if (cardPhotoState == CardPhotoState.CARD_FRONT || cardPhotoState == CardPhotoState.CARD_EMPTY_FRONT) {
            cardPhotoState = backPhoto != null ? CardPhotoState.CARD_BACK : CardPhotoState.CARD_EMPTY_BACK;
        } else {
            cardPhotoState = frontPhoto != null ? CardPhotoState.CARD_FRONT : CardPhotoState.CARD_EMPTY_FRONT;
        }
        showCardPhoto();
    }

    private void showCardPhoto() {
        // Both empty states give null, which is passed on as the toolbar background.
        Bitmap photo = (cardPhotoState == CardPhotoState.CARD_FRONT) ? frontPhoto
                : (cardPhotoState == CardPhotoState.CARD_BACK) ? backPhoto : null;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarBackground(photo);
        }
    }

    private void buildAddEditCardButton() {
        Button saveButton = rootView.findViewById(R.id.add_edit_card_bt);
        saveButton.setOnClickListener(view -> {
            // Clears an earlier error before the name is validated again.
            cardNameCetv.hideErrorMessage();
            if (cardNameCetv.validateText()) {
                // Values are copied first so the card being saved holds what is on screen.
                getValuesFromScreen();
                LoyaltyCard loyaltyCardToSave = managerFragment.getTempLoyaltyCard();
                // On a write failure the handler returns before the card reaches the manager, so
                // the temporary card and the form stay as they are.
                if (!savePhotos(loyaltyCardToSave)) {
                    showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorTakePhoto));
                    return;
                }
                managerFragment.setManagerLoyaltyCard(loyaltyCardToSave);
                // Cleared before add or update, so a form created later seeds it again from
                // getLoyaltyCardNonNull.
                managerFragment.setTempLoyaltyCard(null);
                if (managerFragment.getAddEditCardState() == AddEditCardState.EDIT_CARD_STATE) {
                    managerFragment.updateLoyaltyCard();
                } else {
                    managerFragment.addLoyaltyCard();
                }
            } else {
                showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
            }
        });
    }

    /**
     * Writes the typed values into the manager's temporary card.
     */
    private void getValuesFromScreen() {
        LoyaltyCard loyaltyCard = managerFragment.getTempLoyaltyCard();
        // The name is written whenever the field returns text, even empty; barcode and number only
        // when visible and non-empty, so a hidden or cleared field keeps the card's stored value.
        if (cardNameCetv.getText() != null) {
            loyaltyCard.setName(cardNameCetv.getText());
        }
        if (barcodeCetv.getVisibility() == View.VISIBLE && barcodeCetv.getText() != null && !barcodeCetv.getText().isEmpty()) {
            loyaltyCard.setBarcode(barcodeCetv.getText());
        }
        if (cardNumberCetv.getVisibility() == View.VISIBLE && cardNumberCetv.getText() != null && !cardNumberCetv.getText().isEmpty()) {
            loyaltyCard.setNumber(cardNumberCetv.getText());
        }
    }

    /**
     * Saves each side that has a photo; false when a file could not be written.
     */
    private boolean savePhotos(LoyaltyCard loyaltyCard) {
        // Both sides are attempted even when the front fails; a side with no photo counts as saved
        // and keeps its old path.
        SavePhotoStatus front = savePhoto(frontPhoto, loyaltyCard.getLoyaltyCardUUID(), CardPhotoState.CARD_FRONT);
        SavePhotoStatus back = savePhoto(backPhoto, loyaltyCard.getLoyaltyCardUUID(), CardPhotoState.CARD_BACK);
        if (front.wasSaved() && front.getFileName() != null) {
            loyaltyCard.setFrontPhoto(front.getFileName());
        }
        if (back.wasSaved() && back.getFileName() != null) {
            loyaltyCard.setBackPhoto(back.getFileName());
        }
        return front.wasSaved() && back.wasSaved();
    }

    private SavePhotoStatus savePhoto(Bitmap photo, UUID loyaltyCardUUID, CardPhotoState side) {
        SavePhotoStatus status = new SavePhotoStatus();
        // Starts as saved so a side without a photo is not treated as a failure.
        status.setWasSaved(true);
        if (photo != null) {
            // The manager returns the written file, or null when writing failed.
            File destination = managerFragment.savePhoto(photo, buildCardPhotoName(loyaltyCardUUID, side));
            status.setWasSaved(destination != null);
            status.setFileName(destination != null ? destination.getAbsolutePath() : null);
        }
        return status;
    }

    /**
     * Example: user "anna", card UUID u and the front side give "anna_u_front".
     */
    private String buildCardPhotoName(UUID loyaltyCardUUID, CardPhotoState side) {
        // The name depends only on user, card UUID and side, so saving the same side of the same
        // card again gives the same name.
        return String.format("%s_%s_%s", CustomLogin.getUsername(), String.valueOf(loyaltyCardUUID), side.getStateName());
    }

    /**
     * The only rule is a name length greater than zero.
     */
    private GenericValidator getStringLengthValidationConstraintValidator() {
        StringLengthValidationConstraint lengthConstraint = new StringLengthValidationConstraint(
                ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validatorConstraintList = new ArrayList<>();
        validatorConstraintList.add(lengthConstraint);
        return new GenericValidator(validatorConstraintList);
    }

    public enum AddEditCardState {
        /**
         * Read from the manager; picks the toolbar title and whether save calls updateLoyaltyCard
         * or addLoyaltyCard.
         */
        ADD_CARD_STATE,
        EDIT_CARD_STATE
    }

    public enum CardCodeState {
        /**
         * Selects which code input setupCodeState shows.
         */
        SCAN_BARCODE_BUTTON_STATE,
        INSERT_BARCODE_MANUALLY_STATE,
        INSERT_CARD_NUMBER_STATE
    }
}
