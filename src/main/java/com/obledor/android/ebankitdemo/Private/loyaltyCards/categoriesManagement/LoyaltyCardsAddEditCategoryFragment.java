/*
 * Shows a form for adding or editing a loyalty card category inside a parent
 * LoyaltyCardsManagerFragment, which holds the category being edited, the add-or-edit mode and
 * photo storage. On creation it registers with the parent and takes a copy of the parent's
 * category. The screen then shows that category's name in the edit view and its photo as the
 * toolbar background. Saving validates the name and builds a new copy holding the typed name and
 * the current toolbar bitmap written to a file. It hands that copy to the parent, then asks the
 * parent to add or update it according to the parent's mode.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesManagement;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseCardsManageFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Implements BaseCardsManageFragment so the parent can push a new picture to this screen through
 * refreshCardPhoto.
 */
public class LoyaltyCardsAddEditCategoryFragment extends BaseFragment implements BaseCardsManageFragment {
    protected static final String TAG = LoyaltyCardsAddEditCategoryFragment.class.getSimpleName();
    private static final Integer COMPONENT_TAG = LoyaltyCardsAddEditCategoryFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private EbkEditTextView categoryNameCetv;

    /**
     * Working copy taken in onCreate, either built through copyOfLoyaltyCardCategory or a new
     * empty category when the parent has none; it is replaced by the copy built at save time.
     */
    private LoyaltyCardCategory currentLoyaltyCardCategory;
    private LoyaltyCardsManagerFragment managerFragment;

    public static LoyaltyCardsAddEditCategoryFragment newInstance() {
        return new LoyaltyCardsAddEditCategoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so onCreate and the copy taken in it
        // are not redone when the activity is recreated, while the views are still rebuilt in
        // onCreateView.
        setRetainInstance(true);

        // The parent must be read before the copy below, because getLoyaltyCardCategoryNonNull
        // takes its category from managerFragment.
        managerFragment = ((LoyaltyCardsManagerFragment) getParentFragment());
        if (managerFragment != null) {
            managerFragment.setActualFragment(this);
        }

        currentLoyaltyCardCategory = getLoyaltyCardCategoryNonNull();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_add_category, container, false);
        // The edit view is found and given its validator before the save listener is attached,
        // because that listener validates through categoryNameCetv.
        formatCategoryNameCetv();

        buildAddEditCategoryButton();

        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so categoryNameCetv already exists when setValuesOnScreen fills
        // it.
        formatToolbarIcons();
        setValuesOnScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title follows the parent's mode on each resume; any other value leaves the current
        // title as it is.
        switch (managerFragment.getAddEditCategoryState()) {
            case ADD_CATEGORY_STATE:
                setActionBarTitle(getString(R.string.loyaltyCards_addCategory));
                break;
            case EDIT_CATEGORY_STATE:
                setActionBarTitle(getString(R.string.loyaltyCards_editCategory));
                break;
            default:
                break;
        }
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();

        if (getActivity() != null) {
            // The first listener opens the parent's picture dialog with width and height both set
            // to the general_margin_90 dimension in pixels; the second returns to the previous
            // screen through the parent.
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int size = getResources().getDimensionPixelSize(R.dimen.general_margin_90);
                                managerFragment.showSetCardPictureDialog(size, size);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                managerFragment.callPreviousScreen();
                            }
                        }
                );
            }
        }

        hideCart();
    }

    @Override
    public void setCategoryName(LoyaltyCardCategory loyaltyCardCategory) {

    }

    /**
     * A new picture is kept only as the toolbar background, and saveCategoryPhoto later reads that
     * background back as the photo to store.
     */
    @Override
    public void refreshCardPhoto(Bitmap bitmap) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarBackground(bitmap);
        }
    }

    /**
     * Returns a copy of the parent's category, or a new category when the parent has none or the
     * copy is null, so callers never receive null. Each call makes a new object from the parent's
     * category as it is at call time, not from the edits held in currentLoyaltyCardCategory.
     */
    private LoyaltyCardCategory getLoyaltyCardCategoryNonNull(){
        LoyaltyCardCategory auxLoyaltyCardCategory = new LoyaltyCardCategory();
        if (managerFragment.getManagerLoyaltyCardCategory() != null) {
            auxLoyaltyCardCategory = managerFragment.getManagerLoyaltyCardCategory().copyOfLoyaltyCardCategory();
        }

        return auxLoyaltyCardCategory != null ? auxLoyaltyCardCategory : new LoyaltyCardCategory();
    }

    private void buildAddEditCategoryButton() {
        Button saveButton = (Button) rootView.findViewById(R.id.add_edit_category_bt);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read and pushed to the parent before add or update, because those
                // parent calls take no argument and work on the category set by saveOnManager.
                if (validateAllFields()) {
                    getValuesFromScreen();
                    saveOnManager();
                    switch (managerFragment.getAddEditCategoryState()) {
                        case ADD_CATEGORY_STATE:
                            managerFragment.addLoyaltyCardCategory();
                            break;
                        case EDIT_CATEGORY_STATE:
                            managerFragment.updateLoyaltyCardCategory();
                            break;
                        default:
                            break;
                    }
                } else {
                    showDialogTopWarningMessage(getResources().getString(R.string.warning_incorrect_fields));
                }
            }
        });
    }



    private void setValuesOnScreen() {
        // The photo comes from a fresh copy of the parent's category, while the name comes from
        // the working copy; both match right after onCreate.
        if (getActivity() != null && getActivity() instanceof BaseActivity && getLoyaltyCardCategoryNonNull().getCategoryPhoto() != null) {
            ((BaseActivity) getActivity()).setToolbarBackground(getLoyaltyCardCategoryNonNull().getCategoryPhoto());
        }

        if (currentLoyaltyCardCategory.getCategoryName() != null) {
            categoryNameCetv.setText(currentLoyaltyCardCategory.getCategoryName());
        }
    }

    private void getValuesFromScreen() {
        // Starts from a fresh copy of the parent's category, so every field other than name and
        // photo path comes from the parent; a null text keeps the copy's name.
        LoyaltyCardCategory loyaltyCardCategoryToSave = getLoyaltyCardCategoryNonNull();

        if (categoryNameCetv.getText() != null) {
            loyaltyCardCategoryToSave.setName(categoryNameCetv.getText());
        }

        saveCategoryPhoto(loyaltyCardCategoryToSave);

        currentLoyaltyCardCategory = loyaltyCardCategoryToSave;
    }

    private void saveOnManager() {
        managerFragment.setManagerLoyaltyCardCategory(currentLoyaltyCardCategory);
    }

    private void formatCategoryNameCetv() {
        categoryNameCetv = (EbkEditTextView) rootView.findViewById(R.id.category_name_cetv);
        categoryNameCetv.setGenericValidator(getStringLengthValidationConstraintValidator());

        categoryNameCetv.refreshUI();
    }

    /**
     * A single constraint, text length greater than 0, so an empty name fails validateText and the
     * save shows a warning instead.
     */
    private GenericValidator getStringLengthValidationConstraintValidator() {
        StringLengthValidationConstraint lengthConstraint = new StringLengthValidationConstraint(
                ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> validatorConstraintList = new ArrayList<>();
        validatorConstraintList.add(lengthConstraint);

        return new GenericValidator(validatorConstraintList);
    }

    private boolean validateAllFields() {
        // Clears any earlier error first, so a field that now passes no longer shows the old
        // message.
        cleanAllErrors();

        return categoryNameCetv.validateText();
    }

    private void cleanAllErrors() {
        categoryNameCetv.hideErrorMessage();
    }

    /**
     * The bitmap shown in the toolbar becomes the stored photo, and the uncategorised drawable is
     * used when there is none. The file name depends only on the username and the category UUID,
     * so saving the same category again targets the same name. When the parent returns no file,
     * the photo path stays as copied and an error is shown, while the caller still goes on to save
     * and add or update.
     */
    private void saveCategoryPhoto(LoyaltyCardCategory loyaltyCard) {
        Bitmap cardBitmap = null;

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            cardBitmap = ((BaseActivity) getActivity()).getToolbarBackground();
        }

        String categoryPhotoName = buildCategoryPhotoName(loyaltyCard.getCategoryUUID());
        if (cardBitmap == null) {
            cardBitmap = BitmapUtils.getBitmapFromDrawable(MobileApplicationClass.getInstance().getTopActivity(),
                    R.drawable.lc_uncategorised);
        }
        File destination = managerFragment.savePhoto(cardBitmap, categoryPhotoName);
        if (destination != null) {
            loyaltyCard.setPhotoPath(destination.getAbsolutePath());
        } else {
            showDialogTopErrorMessage(getString(R.string.loyaltyCards_errorTakePhoto));
        }
    }

    private String buildCategoryPhotoName(UUID loyaltyCardUUID) {
        // Gives "<username>_<uuid>_category", e.g. user1 with UUID
        // 123e4567-e89b-12d3-a456-426614174000 yields
        // user1_123e4567-e89b-12d3-a456-426614174000_category.
        String fileFormat = "%s_%s_category";
        return String.format(fileFormat, CustomLogin.getUsername(), loyaltyCardUUID.toString());
    }

    /**
     * Mode read from the parent in onResume and on save: add calls addLoyaltyCardCategory, edit
     * calls updateLoyaltyCardCategory.
     */
    public enum AddEditCategoryState {
        ADD_CATEGORY_STATE,
        EDIT_CATEGORY_STATE
    }

}
