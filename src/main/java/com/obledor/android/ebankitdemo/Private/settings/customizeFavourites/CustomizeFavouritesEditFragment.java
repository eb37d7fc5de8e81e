/*
 * Edits one favourite: the user can replace or remove its photo, switch its visibility and rename
 * it, then save. Edits are applied directly to the Favourite held by the page args, and
 * changesToSave records photo and visibility changes. The save button sends an update through
 * FavoritesManagementPresenter only when a change is flagged or a valid new name was typed. Photos
 * pass through LoadPhotoHelper in the order permission check, pick or capture, crop, then scaling
 * and base64 encoding. A successful update refreshes the favourite from the thumbnail and name
 * field and hands it to the caller's callback.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.FavouriteOperationsHelper;
import com.obledor.android.ebankitdemo.utils.LoadPhotoHelper;
import com.obledor.android.ebankitdemo.utils.UnitConverterClass;
import com.obledor.android.ebankitdemo.utils.permissions.EnablePermissionOnDeviceSettingsFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class CustomizeFavouritesEditFragment extends BaseFragment implements FavoritesManagementView, LoadPhotoHelper.LoadPhotoListener, SettingsConfigurationView {
    private static final String TAG = "CustomizeFavouritesEditFragment";
    private static final int BENEFICIARY_DEFAULT_WIDTH_DP = 60;
    private static final int BENEFICIARY_DEFAULT_HEIGHT_DP = 60;

    /**
     * The hash of the Class object identifies this screen in UpdateCustomerFavoriteInput; it stays
     * the same only within one process run.
     */
    private static final Integer COMPONENT_TAG = CustomizeFavouritesEditFragment.class.hashCode();
    /**
     * Values for pendingOperation; executePendingOperation resets it to -1, which matches neither.
     */
    private static final int SELECT_PICTURE = 0;
    private static final int CAPTURE_PICTURE = 1;

    @InjectPresenter
    FavoritesManagementPresenter favoritesManagementPresenter;

    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;

    private LoadPhotoHelper loadPhotoHelper;

    private CircleImageView favouriteThumbnail;
    private EbkEditTextView nameValueCetv;
    private SuperRelativeLayout rootView;
    private CustomizeFavouritesEditPageArgs favouritesEditPageArgs;
    private LanguageRegionDefinition languageRegionDefinition;

    /**
     * Records which picture request a denied permission interrupted, so executePendingOperation
     * can repeat it.
     */
    private int pendingOperation;

    /**
     * Set by photo and visibility edits and cleared after a successful update; a name edit is
     * detected separately at save time by comparing text.
     */
    private boolean changesToSave = false;

    /**
     * These run during field initialisation, before onCreate, but the lambdas read fields only
     * when clicked, so they see favouritesEditPageArgs and favouriteThumbnail as assigned later.
     */
    private View.OnClickListener deletePhotoListener = getDeletePhotoListener();
    private View.OnClickListener loadPhotoListener = getLoadPhotoListener();
    private View.OnClickListener takePhotoListener = getTakePhotoListener();

    public static CustomizeFavouritesEditFragment newInstance() {
        return new CustomizeFavouritesEditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its staged edits and photo helper, across configuration
        // changes. The helper holds the application context, so no destroyed activity is kept.
        setRetainInstance(true);

        loadPhotoHelper = new LoadPhotoHelper(getActivity().getApplicationContext(), this, this);
        // The result arrives in onGetLanguageRegionDefinitionSuccess, which fills
        // languageRegionDefinition; onResume dereferences that field.
        settingsConfigurationsPresenter.getLocale(getActivity());

        // pageArgs comes from BaseFragment, so this page must be opened with
        // CustomizeFavouritesEditPageArgs or the cast throws ClassCastException.
        favouritesEditPageArgs = (CustomizeFavouritesEditPageArgs) pageArgs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_favourite_edit, container, false);
        // The overlay starts hidden; showLoading and hideLoading toggle it later.
        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        //Favourite Picture
        favouriteThumbnail = view.findViewById(R.id.favorite_thumbnail);
        FavouriteOperationsHelper.setFavouriteImage(favouriteThumbnail, getActivity(),
                favouritesEditPageArgs.getFavourite(),false,false);

        //Delete photo button
        View deletePhotoButton = view.findViewById(R.id.favorite_edit_delete_photo);
        deletePhotoButton.setOnClickListener(deletePhotoListener);

        //Load photo button
        View loadPhotoButton = view.findViewById(R.id.favorite_edit_load_photo);
        loadPhotoButton.setOnClickListener(loadPhotoListener);

        //Take photo button
        View takePhotoButton = view.findViewById(R.id.favorite_edit_take_photo);
        takePhotoButton.setOnClickListener(takePhotoListener);

        EbkToggle ebkToggleVisible = view.findViewById(R.id.visible_switch);
        // The initial state is set before the listener is attached, so it does not flag
        // changesToSave.
        if (favouritesEditPageArgs.getFavourite().getVisible()) {
            ebkToggleVisible.setChecked(true);
        } else {
            ebkToggleVisible.setChecked(false);
        }

        // The new visibility goes straight into the held Favourite and is only flagged here; it is
        // sent when the user saves.
        ebkToggleVisible.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            favouritesEditPageArgs.getFavourite().setVisible(isChecked);
            changesToSave = true;
        });

        //Save Button
        EbkButton saveChangesButton = view.findViewById(R.id.favorite_edit_save_changes);
        saveChangesButton.setOnClickListener(v -> {

            // nameValueCetv is assigned further down in onViewCreated, which is fine because this
            // runs only on click. equals is called on the stored name, so that name must not be
            // null.
            boolean nameChanged = !favouritesEditPageArgs.getFavourite().getName().equals(nameValueCetv.getText());
            // Example: with nothing flagged, a rename from Rent to Home is valid and changed, so
            // it saves; a cleared name fails validation and, being empty, shows the error; an
            // untouched name just closes the dialog. A flagged photo or visibility change saves
            // even with an empty name, because changesToSave short-circuits validation.
            if (changesToSave || (nameValueCetv.validateText() && nameChanged)) {
                setFavourite();
            } else if (TextUtils.isEmpty(nameValueCetv.getText())) {
                nameValueCetv.showErrorMessage();
                showDialogTopErrorMessage(getResources().getString(R.string.error_empty_field));
            }else{
                closeBaseDialog();
            }
        });

        //Favourite Name
        nameValueCetv = view.findViewById(R.id.name_value_cetv);
        // Only text longer than 0 characters passes validateText.
        StringLengthValidationConstraint nameValueConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> nameValueConstraints = new ArrayList<>();
        nameValueConstraints.add(nameValueConstraint);
        GenericValidator nameValueCetvGenericValidator = new GenericValidator(nameValueConstraints);
        nameValueCetv.setGenericValidator(nameValueCetvGenericValidator);
        // Filling the field with the stored name keeps nameChanged false until the user edits it.
        nameValueCetv.setText(favouritesEditPageArgs.getFavourite().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Configuration overrideConfiguration = new Configuration();
        // languageRegionDefinition must already have been delivered by the getLocale call in
        // onCreate, otherwise this throws NullPointerException.
        overrideConfiguration.setLocale(languageRegionDefinition.getLocale());
        getActivity().getApplicationContext().createConfigurationContext(overrideConfiguration);
        NetworkService.cleanCache();
    }

    private View.OnClickListener getDeletePhotoListener() {
        return v -> {

            // null first makes the helper draw the no-photo state; the image is then set to the
            // empty string, which setFavourite sends as the new image.
            favouritesEditPageArgs.getFavourite().setImage(null);
            FavouriteOperationsHelper.setFavouriteImage(favouriteThumbnail, getActivity(),
                    favouritesEditPageArgs.getFavourite(),false,false);
            favouritesEditPageArgs.getFavourite().setImage("");
            changesToSave = true;
        };
    }

    private View.OnClickListener getLoadPhotoListener() {
        return v -> {
            ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {

                // Left empty, so this outcome shows nothing to the user.
                @Override
                public void userInvalidateMandatoryPermission(String s, List<String> list) {

                }

                @Override
                public void onPermissionsValid() {
                    loadPhotoHelper.selectPicture();
                }

                @Override
                public void onMandatoryPermissionDenied(String permission, List<String> permisions) {
                    LogUtils.v(TAG, "onPermissionsDenied: WRITE_EXTERNAL_STORAGE");
                    // Records the pick so executePendingOperation can repeat it.
                    pendingOperation = SELECT_PICTURE;
                }
            };
            favoritesManagementPresenter.getValidatePermissions()
                    .setListener(validatePermissionsListener)
                    .checkPermissions();
        };
    }

    private View.OnClickListener getTakePhotoListener() {
        return v -> {
            ValidatePermissions.ValidatePermissionsListener cameraValidatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
                @Override
                public void onPermissionsValid() {
                    loadPhotoHelper.capturePicture();
                }

                @Override
                public void onMandatoryPermissionDenied(String permission, List<String> permisions) {
                    // Opens the page that leads the user to device settings to grant CAMERA,
                    // titled with the edit-favourite string.
                    showDialogFragment(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG, new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(Manifest.permission.CAMERA, getString(R.string.edit_favorite_title), null), EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class);
                    // Records the capture so executePendingOperation can repeat it.
                    pendingOperation = CAPTURE_PICTURE;
                }

                @Override
                public void userInvalidateMandatoryPermission(String permission, List<String> permisions) {
                    // Shows the same settings page as a plain denial but records no pending
                    // operation.
                    showDialogFragment(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG, new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(Manifest.permission.CAMERA, getString(R.string.edit_favorite_title), null), EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class);
                }
            };
            // Unlike the load-photo check, this one adds CAMERA as a mandatory permission before
            // checking.
            favoritesManagementPresenter.getValidatePermissions()
                    .setListener(cameraValidatePermissionsListener)
                    .addMandatoryPermissions(Manifest.permission.CAMERA)
                    .checkPermissions();
        };
    }

    /**
     * Repeats the picture request recorded by a denied permission, then sets pendingOperation to
     * -1 so the same request cannot run twice.
     */
    private void executePendingOperation() {
        if (pendingOperation == SELECT_PICTURE) {
            loadPhotoHelper.selectPicture();
        } else if (pendingOperation == CAPTURE_PICTURE) {
            loadPhotoHelper.capturePicture();
        }
        pendingOperation = -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pick, capture and crop results are passed to the helper, which calls back through
        // onImageSelected, onImageCaptured and onImageCropped; the null check covers a result
        // arriving while the helper does not exist.
        if (loadPhotoHelper != null) {
            loadPhotoHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setPicture(Bitmap bitmap) {
        favouriteThumbnail.setImageBitmap(bitmap);
        // The image is read back from the thumbnail's drawable, so the encoded value is exactly
        // what the view displays.
        String encodedAvatar = UnitConverterClass.drawableToBase64(favouriteThumbnail.getDrawable());
        favouritesEditPageArgs.getFavourite().setImage(encodedAvatar);
        changesToSave = true;
    }

    private void setFavourite() {
        // Image and visibility come from the staged Favourite, but the name is read live from the
        // text field, since the stored name changes only after success; the second argument is
        // passed as null.
        UpdateCustomerFavoriteInput updateCustomerFavoriteInput = new UpdateCustomerFavoriteInput(COMPONENT_TAG,
                null,
                favouritesEditPageArgs.getFavourite().getiD(),
                favouritesEditPageArgs.getFavourite().getImage(),
                nameValueCetv.getText(),
                favouritesEditPageArgs.getFavourite().getVisible());
        favoritesManagementPresenter.updateCustomerFavorite(updateCustomerFavoriteInput);
    }

    @Override
    public void onDeleteFavoriteSuccess(ResponseGeneric result) {

    }

    @Override
    public void onDeleteFavoriteFailed(String ErrorTitle, ErrorObj serviceError) {

    }

    @Override
    public void onUpdateFavoriteSuccess(ResponseGeneric result) {

        // A VectorDrawable is first drawn onto an ARGB_8888 bitmap at its intrinsic size and
        // encoded with bitmapToBase64; other drawables go straight to drawableToBase64.
        if (favouriteThumbnail.getDrawable() instanceof VectorDrawable) {
            Bitmap bitmap = null;
            try {
                Drawable drawable = favouriteThumbnail.getDrawable();
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (OutOfMemoryError e) {
            }

            String encodedAvatar = UnitConverterClass.bitmapToBase64(bitmap);
            favouritesEditPageArgs.getFavourite().setImage(encodedAvatar);
        } else {
            String encodedAvatar = UnitConverterClass.drawableToBase64(favouriteThumbnail.getDrawable());
            favouritesEditPageArgs.getFavourite().setImage(encodedAvatar);
        }

        // The stored name is updated only after the server accepted the update.
        favouritesEditPageArgs.getFavourite().setName(nameValueCetv.getText());

        // After this, tapping save again with nothing new takes the closeBaseDialog branch: no
        // flag, and the name equals the stored one.
        changesToSave = false;
        // The callback is optional; without it the refreshed favourite stays only in the page
        // args.
        if (favouritesEditPageArgs.getCustomizeFavouriteInterface() != null) {
            favouritesEditPageArgs.getCustomizeFavouriteInterface().onUpdateFavourite(favouritesEditPageArgs.getFavourite());
        }
        // Drops the cached response for the favourites path so the next request for it is not
        // answered from the cache.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }

    @Override
    public void onUpdateFavoriteFailed(String ErrorTitle, ErrorObj serviceError) {
        showDialogTopErrorMessage(ErrorTitle);
    }

    @Override
    public void onCameraPermissionMissing() {
        showDialogFragment(ApplicationPageTag.ENABLE_PERMISSION_ON_DEVICE_PAGE_TAG,
                new EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs(Manifest.permission.CAMERA, getString(R.string.edit_favorite_title), null),
                EnablePermissionOnDeviceSettingsFragment.EnablePermissionOnDeviceSettingsFragmentPageArgs.class);
    }

    @Override
    public void onImageSelected(Uri uri) {
        // The uri is not used here; the crop is requested with the 60 by 60 dp constants.
        loadPhotoHelper.cropPicture(BENEFICIARY_DEFAULT_WIDTH_DP, BENEFICIARY_DEFAULT_HEIGHT_DP, true);
    }

    @Override
    public void onImageCaptured(Uri uri) {
        loadPhotoHelper.cropPicture(BENEFICIARY_DEFAULT_WIDTH_DP, BENEFICIARY_DEFAULT_HEIGHT_DP, true);
    }

    @Override
    public void onImageCropped(Bitmap bitmap) {
        // Every crop is resized to a fixed 300 by 300 pixels without filtering before it is shown
        // and encoded, so a 600 by 400 crop would be stretched to square.
        Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap, 300, 300, false);
        setPicture(bitmapScaled);
    }

    /**
     * Of the settings callbacks, only the language region result is used; the others are left
     * empty.
     */
    @Override
    public void onSetOfflineModeSuccess(Boolean result) {

    }

    @Override
    public void onGetOfflineModeSuccess(boolean result) {

    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {

    }

    @Override
    public void onGetEncryptedBodySuccess(boolean result) {

    }

    @Override
    public void onSetOAuthSuccess(Boolean result) {

    }

    @Override
    public void onGetOAuthSuccess(boolean result) {

    }

    @Override
    public void onSetEndpointSuccess(Boolean result) {

    }

    @Override
    public void onGetEndpointSuccess(String result) {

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
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {

    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition result) {
        // Stored for onResume, which builds the locale configuration from it.
        this.languageRegionDefinition = result;
    }
}
