/*
 * Chooses and sets the icons shown for operations and favourites, maps operation type ids to
 * drawable and string resources, and opens the page that replays a saved favourite. The image
 * setters first look for a custom image: either a string decoded in place by
 * UnitConverterClass.base64toBitmap, or a value loaded asynchronously through
 * EbkGlideHelper.loadBitmapFromResource. Without one, they fall back to
 * getOperationDefaultIconResId, the one type-to-icon table behind all fallback paths. The blurred
 * variants pass the same bitmaps through Blurry at radius 5. useFavourite builds a PageData
 * carrying the favourite and an optional amount, and goToPage hands it to the activity on top,
 * which must be a BaseActivity.
 */
package com.obledor.android.ebankitdemo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.model.input.favorites.FavouriteInput;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertyList;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.PageData;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideCustomTargetBitmapListener;
import com.obledor.android.ebankitdemo.utils.glide.EbkGlideHelper;

import java.util.HashMap;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

/**
 * Holds no state: every member is static, and the methods that need a Context but take none read
 * it from MobileApplicationClass's top activity at call time.
 */
public class FavouriteOperationsHelper {


    /**
     * Set Operation image
     *
     * @param typeIntValue Operation
     * @param imageView    ImageView object
     */
    public static void setOperationImage(ImageView imageView, Operation typeIntValue) {
        // The Context is whichever activity is on top when the call is made; if there is none, the
        // method returns without touching the view.
        Context context = MobileApplicationClass.getInstance().getTopActivity();
        if (imageView != null && context != null && typeIntValue != null) {
            List<ExtendedPropertyList> extendedPropertyLists = typeIntValue.getExtendedPropertyList();
            if (extendedPropertyLists != null && !extendedPropertyLists.isEmpty()) {
                // Entries are scanned in order, and the first with id 1 or 2 and a non-null image
                // value ends the method. Any other entry sets the default icon and the loop goes
                // on, so for the list [id 3, id 1] the default icon is set first and then replaced
                // by the decoded image.
                for (int i = 0; i < extendedPropertyLists.size(); i++) {
                    // Id 1 means the image value is decoded inline rather than loaded.
                    if (extendedPropertyLists.get(i)!= null && extendedPropertyLists.get(i).getExtendedPropertyId() == 1 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {
                        // Wrapping the bitmap in a BitmapDrawable built with the context's
                        // resources gives it the display density of those resources.
                        imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                                UnitConverterClass.base64toBitmap(extendedPropertyLists.get(i).getExtendedPropertyImageUrl())));
                        // Returning here stops later entries from overwriting the decoded image.
                        return;
                    } else if (extendedPropertyLists.get(i) != null && extendedPropertyLists.get(i).getExtendedPropertyId() == 2 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {
                        // Id 2 passes the value to EbkGlideHelper to load asynchronously, so the
                        // method returns at once and the view is changed later from these
                        // callbacks.
                        EbkGlideHelper.loadBitmapFromResource(extendedPropertyLists.get(i).getExtendedPropertyImageUrl(), new EbkGlideCustomTargetBitmapListener() {
                            @Override
                            public void onLoadingStarted() {
                                // While loading, and again on failure, the view shows the type's
                                // default icon rather than whatever it held before.
                                imageView.setImageResource(getOperationDefaultIconResId(
                                        null,
                                        typeIntValue.getTransactionId(),
                                        false,
                                        false
                                ));
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                imageView.setImageResource(getOperationDefaultIconResId(
                                        null,
                                        typeIntValue.getTransactionId(),
                                        false,
                                        false
                                ));
                            }

                            @Override
                            public void onLoadingCancelled(Drawable placeholder) {

                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap) {

                            }
                        });
                        // Returning here stops later entries from replacing the icon that the
                        // callbacks set.
                        return;
                    } else {
                        // This runs once per non-matching entry, so the default icon may be set
                        // several times before the loop ends.
                        imageView.setImageResource(getOperationDefaultIconResId(
                                null,
                                typeIntValue.getTransactionId(),
                                false,
                                false
                        ));
                    }
                }
            } else {
                // With no extended properties at all, the icon depends only on the operation's
                // transaction id.
                imageView.setImageResource(getOperationDefaultIconResId(
                        null,
                        typeIntValue.getTransactionId(),
                        false,
                        false
                ));
            }
        }
    }

    /**
     * Set Favourite Operation image
     *
     * @param typeIntValue Favourite operation Type ID
     * @param imageView    ImageView object
     */
    public static void setOperationImage(ImageView imageView, int typeIntValue) {
        // The top activity is only checked for presence here; choosing the icon needs nothing from
        // it.
        FragmentActivity context = MobileApplicationClass.getInstance().getTopActivity();
        if (imageView != null && context != null) {
            // The int is used directly as the type id, and values with no case fall to the generic
            // icon in getOperationDefaultIconResId.
            imageView.setImageResource(getOperationDefaultIconResId(
                    null,
                    typeIntValue,
                    false,
                    false
            ));
        }
    }

    /**
     * Uses the same selection rules as setOperationImage(ImageView, Operation), but blurs each
     * chosen bitmap with Blurry before it reaches the view. The caller supplies the Context here
     * instead of the top activity being used.
     */
    public static void setBluredOperationImage(ImageView imageView, Context context, Operation typeIntValue) {
        if (imageView != null && context != null && typeIntValue != null) {
            List<ExtendedPropertyList> extendedPropertyLists = typeIntValue.getExtendedPropertyList();
            if (extendedPropertyLists != null && !extendedPropertyLists.isEmpty()) {
                for (int i = 0; i < extendedPropertyLists.size(); i++) {
                    if (extendedPropertyLists.get(i) != null && extendedPropertyLists.get(i).getExtendedPropertyId() == 1 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {
                        // The BitmapDrawable only carries the decoded bitmap back out through
                        // getBitmap, because Blurry takes a Bitmap here.
                        Bitmap image = new BitmapDrawable(context.getResources(),
                                UnitConverterClass.base64toBitmap(extendedPropertyLists.get(i).getExtendedPropertyImageUrl()))
                                .getBitmap();
                        // Blurry puts a blurred copy of the bitmap into the view; every blur call
                        // in this class uses radius 5.
                        Blurry.with(context)
                                .radius(5)
                                .from(image)
                                .into(imageView);
                        // Stops the scan so later entries cannot overwrite the blurred image.
                        return;
                    } else if (extendedPropertyLists.get(i) != null && extendedPropertyLists.get(i).getExtendedPropertyId() == 2 && extendedPropertyLists.get(i).getExtendedPropertyImageUrl() != null) {
                        // The callback blurs the loaded bitmap when it arrives, which is after
                        // this method has already returned.
                        EbkGlideHelper.loadBitmapFromResource(extendedPropertyLists.get(i).getExtendedPropertyImageUrl(),
                                bitmap -> Blurry.with(context)
                                        .radius(5)
                                        .from(bitmap)
                                        .into(imageView));
                        return;
                    } else {
                        // Non-matching entries blur the default icon, turned into a bitmap by
                        // BitmapUtils; a later matching entry still replaces it.
                        Bitmap resultBitmap = BitmapUtils.getBitmapFromDrawable(context, getOperationDefaultIconResId(null,
                                typeIntValue.getTransactionId(),
                                false,
                                false));
                        Blurry.with(context).radius(5).from(resultBitmap).into(imageView);
                    }
                }
            } else {
                // Without extended properties, the default icon is first fetched as a Drawable so
                // its kind can be checked before it becomes a bitmap.
                Drawable drawable = ContextCompat.getDrawable(context, getOperationDefaultIconResId(null,
                        typeIntValue.getTransactionId(),
                        false,
                        false));
                // A null drawable leaves the view unchanged.
                if (drawable != null) {
                    Bitmap resultBitmap;
                    // Bitmap-backed icons go through BitmapUtils, while other drawables, such as
                    // vectors, are rasterised by hand below.
                    if (drawable instanceof BitmapDrawable) {
                        resultBitmap = BitmapUtils.getBitmapFromDrawable(context, getOperationDefaultIconResId(null,
                                typeIntValue.getTransactionId(),
                                false,
                                false));
                    } else {
                        // The bitmap takes the drawable's intrinsic pixel size. For example, a 24
                        // by 24 dp vector on a density-3 screen yields a 72 by 72 ARGB_8888
                        // bitmap.
                        resultBitmap = Bitmap.createBitmap(
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(resultBitmap);
                        // Bounds must be set before draw because a drawable paints only inside its
                        // bounds; left at their empty default, nothing would be drawn on the
                        // canvas.
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                    // The rasterised or converted icon is blurred the same way as the custom
                    // images above.
                    Blurry.with(context).radius(5).from(resultBitmap).into(imageView);
                }
            }
        }
    }

    /**
     * Set pending Operation image
     *
     * @param imageView ImageView object
     * @param favourite Operation
     */
    public static void setPendingOperationImage(ImageView imageView, Operation favourite, boolean canApprove, boolean canCancel) {
        // When the operation is present but its transaction id is null, the view is left
        // unchanged; when the operation itself is missing, type id 0 is used.
        if (favourite != null) {
            if (favourite.getTransactionId() != null) {
                imageView.setImageResource(getOperationDefaultIconResId(null, favourite.getTransactionId(), canApprove, canCancel));
            }
        } else {
            // Type id 0 goes through the same switch as any other id.
            imageView.setImageResource(getOperationDefaultIconResId(null, 0, canApprove, canCancel));
        }
    }

    /**
     * Set Favourite image, falling back to the default icon of its type
     *
     * @param imageView ImageView object
     * @param favourite Favourite Operation
     */
    public static void setFavouriteImage(ImageView imageView, Context context, Favourite favourite, boolean canApprove, boolean canCancel) {
        // A non-empty image string takes precedence over the type; TextUtils.isEmpty treats null
        // and a zero-length string alike, so both fall through to the type icon.
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                        UnitConverterClass.base64toBitmap(favourite.getImage())));
            } else if (favourite.getType() != null) {
                // When there is neither an image nor a type, nothing is set and the view keeps its
                // previous drawable.
                imageView.setImageResource(getOperationDefaultIconResId(null, favourite.getType(), canApprove, canCancel));
            }
        } else {
            // A null favourite is shown with the icon for type id 0.
            imageView.setImageResource(getOperationDefaultIconResId(null, 0, canApprove, canCancel));
        }
    }

    /**
     * Applies the same rules as the Favourite overload to FavouriteInput, which exposes the same
     * image and type getters.
     */
    public static void setFavouriteImage(ImageView imageView, Context context, FavouriteInput favourite, boolean canApprove, boolean canCancel) {
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(),
                        UnitConverterClass.base64toBitmap(favourite.getImage())));
            } else if (favourite.getType() != null) {
                imageView.setImageResource(getOperationDefaultIconResId(null, favourite.getType(), canApprove, canCancel));
            }
        } else {
            imageView.setImageResource(getOperationDefaultIconResId(null, 0, canApprove, canCancel));
        }
    }


    /**
     * Blurred counterpart of setFavouriteImage: the decoded image, or else the type's default
     * icon, is blurred at radius 5, and a favourite with neither leaves the view unchanged.
     */
    public static void setFavouriteBluredImage(ImageView imageView, Context context, Favourite favourite, boolean canApprove, boolean canCancel) {
        if (favourite != null) {
            if (!TextUtils.isEmpty(favourite.getImage())) {
                // The decoded bitmap goes straight to Blurry, with no BitmapDrawable wrapper as in
                // the unblurred path.
                Bitmap image = UnitConverterClass.base64toBitmap(favourite.getImage());
                Blurry.with(context)
                        .radius(5)
                        .from(image)
                        .into(imageView);
            } else if (favourite.getType() != null) {
                // The icon is fetched as a Drawable so that bitmap-backed and other drawables can
                // be converted differently, as in setBluredOperationImage.
                Drawable drawable = ContextCompat.getDrawable(context, getOperationDefaultIconResId(null, favourite.getType(), canApprove, canCancel));
                if (drawable != null) {
                    Bitmap resultBitmap;
                    if (drawable instanceof BitmapDrawable) {
                        resultBitmap = BitmapUtils.getBitmapFromDrawable(context, getOperationDefaultIconResId(null, favourite.getType(), canApprove, canCancel));
                    } else {
                        // The hand-made bitmap matches the drawable's intrinsic size, and its
                        // bounds are then set to fill the canvas before drawing.
                        resultBitmap = Bitmap.createBitmap(
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(resultBitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);
                    }
                    Blurry.with(context).radius(5).from(resultBitmap).into(imageView);
                }
            }
        } else {
            // A null favourite blurs the icon for type id 0, converted by BitmapUtils without the
            // drawable-kind check used above.
            Bitmap resultBitmap = BitmapUtils.getBitmapFromDrawable(context, getOperationDefaultIconResId(null, 0, canApprove, canCancel));
            Blurry.with(context).radius(5).from(resultBitmap).into(imageView);
        }
    }


    /**
     * Return Favourite Operation thumbnail resource
     *
     * @param favourite Favourite Operation; when present its type is used instead of typeId
     * @param typeId    Operation Type ID
     * @return Favourite Operation thumbnail resource
     */
    public static int getOperationDefaultIconResId(Favourite favourite, int typeId, boolean canApprove, boolean canCancel) {
        int resId;
        // A non-null favourite replaces typeId with its own type. Every caller in this class
        // passes null, so there typeId alone decides.
        int tempTypeId = (favourite != null ? favourite.getType() : typeId);
        // Switch labels must be distinct compile-time constants, so adding a type whose value
        // matches one already listed will not compile. Several types share an icon; for example,
        // the four alert subscription types all map to the notifications icon.
        switch (tempTypeId) {
            // UnknownContactID gets the same icon as the default branch, so unknown ids and ids
            // with no case look identical.
            case ContactTransactionIdConstants.UnknownContactID:
                resId = R.drawable.ic_tr_other;
                break;
            case ContactTransactionIdConstants.UtilityPaymentContactID:
            case ContactTransactionIdConstants.UtilityCustomPaymentContactID:
                resId = R.drawable.ic_tr_payment_configurable;
                break;
            case ContactTransactionIdConstants.OwnAccountsContactID:
                resId = R.drawable.ic_tr_transfer_own_accounts;
                break;
            case ContactTransactionIdConstants.SameBankTransferContactID:
                resId = R.drawable.ic_tr_transfer_same_bank;
                break;
            case ContactTransactionIdConstants.InterBankTransferContactID:
                resId = R.drawable.ic_tr_transfer_other_bank;
                break;
            case ContactTransactionIdConstants.ChangeCardAcountLimitContactID:
                resId = R.drawable.ic_tr_card_limit;
                break;
            case ContactTransactionIdConstants.CardCashAdvancedContactID:
                resId = R.drawable.ic_tr_card_cash_advance;
                break;
            case ContactTransactionIdConstants.GarlaNixManageSubscriptionContactID:
            case ContactTransactionIdConstants.GarlaNixTransferContactID:
                resId = R.drawable.ic_tr_social_banking;
                break;
            case ContactTransactionIdConstants.CartExecuteContactID:
                resId = R.drawable.ic_tr_cart;
                break;
            case ContactTransactionIdConstants.CreateAdherentContactID:
                resId = R.drawable.ic_tr_user_create;
                break;
            case ContactTransactionIdConstants.ChangeCardOptionContactID:
                resId = R.drawable.ic_tr_card_payment_option;
                break;
            // Changing contact details and paying a phone bill share the phone top-up icon,
            // although getTransactionIdTypeName gives them different names.
            case ContactTransactionIdConstants.ChangeContactContactID:
            case ContactTransactionIdConstants.PaymentPhoneBillContactID:
                resId = R.drawable.ic_tr_payment_phone_topup;
                break;
            case ContactTransactionIdConstants.CancelChequeContactID:
                resId = R.drawable.ic_tr_cheques_cancel;
                break;
            case ContactTransactionIdConstants.CreditSimulatorContactID:
                resId = R.drawable.ic_tr_loan_calculation;
                break;
            case ContactTransactionIdConstants.InternationalTransferContactID:
                resId = R.drawable.ic_tr_transfer_international;
                break;
            case ContactTransactionIdConstants.StatePaymentContactID:
                resId = R.drawable.ic_tr_payment_state;
                break;
            case ContactTransactionIdConstants.EndTermDepositContactID:
                resId = R.drawable.ic_tr_term_deposit_withdrawal;
                break;
            case ContactTransactionIdConstants.RechargesContactID:
                resId = R.drawable.ic_tr_payment_utility_topup;
                break;
            case ContactTransactionIdConstants.CardCancelContactID:
                resId = R.drawable.ic_tr_card_cancel;
                break;
            case ContactTransactionIdConstants.ReinforceTermDepositContactID:
                resId = R.drawable.ic_tr_term_deposit_increase;
                break;
            case ContactTransactionIdConstants.SavingCreateContactID:
                resId = R.drawable.ic_tr_term_deposit_apply;
                break;
            case ContactTransactionIdConstants.ChequeRequestContactID:
                resId = R.drawable.ic_tr_cheques_request;
                break;
            case ContactTransactionIdConstants.CardPaymentTransactionContactID:
                resId = R.drawable.ic_tr_card_pay;
                break;
            case ContactTransactionIdConstants.CancelTransferContactID:
                resId = R.drawable.ic_tr_transfer_scheduled_cancel;
                break;
            case ContactTransactionIdConstants.AccountAlertsSubscriptionContactID:
            case ContactTransactionIdConstants.BusinessAlertsSubscriptionContactID:
            case ContactTransactionIdConstants.TransactionAlertsSubscriptionContactID:
            case ContactTransactionIdConstants.SecurityAlertsSubscriptionContactID:
                resId = R.drawable.ic_tr_settings_notifications;
                break;
            case ContactTransactionIdConstants.AuthenticateAliasContactID:
                resId = R.drawable.ic_tr_other_login;
                break;
            case ContactTransactionIdConstants.MultipleTransferContactID:
                // The multiple and PS2 transfer types use corp_ drawables rather than the ic_tr_
                // set.
                resId = R.drawable.corp_tr_transfer_multiple;
                break;
            case ContactTransactionIdConstants.PS2TransferContactID:
                resId = R.drawable.corp_tr_transfer_ps2;
                break;
            case ContactTransactionIdConstants.ChangePasswordWithCredentialsContactID:
            case ContactTransactionIdConstants.PasswordRecoveryTransactionContactID:
                resId = R.drawable.ic_tr_settings_access_code;
                break;
            case ContactTransactionIdConstants.EditTrusteeContactID:
                resId = R.drawable.ic_tr_user_edit;
                break;
            case ContactTransactionIdConstants.ExportDataTransactionContactId:
                resId = R.drawable.ic_tr_other_export_data;
                break;
            case ContactTransactionIdConstants.ForgetUserContactID:
                resId = R.drawable.ic_tr_other_delete_data;
                break;
            case ContactTransactionIdConstants.AccountOpeningContactID:
            case ContactTransactionIdConstants.AssociateAccountTransactionContactID:
                resId = R.drawable.ic_tr_account_opening;
                break;
            case ContactTransactionIdConstants.RemoveAccountTransactionContactID:
                resId = R.drawable.ic_tr_account_removing;
                break;
            case ContactTransactionIdConstants.KycTransactionContactID:
                resId = R.drawable.ic_kyc_data_confirmation;
                break;
            case ContactTransactionIdConstants.RestartCredentialContactID:
                resId = R.drawable.ic_tr_credentials_refresh;
                break;
            case ContactTransactionIdConstants.LockUnlockCredentialContactID:
                resId = R.drawable.ic_tr_credentials_unlock;
                break;
            case ContactTransactionIdConstants.ResetCredentialContactID:
                resId = R.drawable.ic_tr_credentials_reset;
                break;
            case ContactTransactionIdConstants.BulkApprovalTransactionContactID:
            case ContactTransactionIdConstants.BulkCancelTransactionContactID:
                resId = R.drawable.ic_tr_other_pending;
                break;
            case ContactTransactionIdConstants.ChangeJalrotraCodeTransactionContactID:
                resId = R.drawable.ic_tr_settings_jalrotra_code;
                break;
            case ContactTransactionIdConstants.SendMucToValidationTransactionContactID:
            case ContactTransactionIdConstants.ApproveMucTransactionContactID:
            case ContactTransactionIdConstants.RejectedMucTransactionContactID:
                resId = R.drawable.ic_tr_other_contract_create;
                break;
            case ContactTransactionIdConstants.SendMucToValidationUpdateTransactionContactID:
            case ContactTransactionIdConstants.ApproveMucUpdateTransactionContactID:
            case ContactTransactionIdConstants.RejectedMucUpdateTransactionContactID:
            case ContactTransactionIdConstants.SendStepEditMucToValidationTransactionContactID:
                resId = R.drawable.ic_tr_other_contract_edit;
                break;
            case ContactTransactionIdConstants.ChangeStatusMultiUserContractTransactionContactID:
                resId = R.drawable.ic_tr_other_contract_cancel;
                break;
            case ContactTransactionIdConstants.ApproveMucOnboardingTransactionContactID:
                resId = R.drawable.ic_tr_other_onboarding;
                break;
            case ContactTransactionIdConstants.LockDeviceContactID:
                resId = R.drawable.ic_tr_device_lock;
                break;
            case ContactTransactionIdConstants.UnlockDeviceContactID:
                resId = R.drawable.ic_tr_device_unlock;
                break;
            case ContactTransactionIdConstants.LockUserContactID:
                resId = R.drawable.ic_tr_user_lock;
                break;
            case ContactTransactionIdConstants.UnlockUserContactID:
                resId = R.drawable.ic_tr_user_unlock;
                break;
            // Every branch assigns resId, so the method always returns a drawable id. Types with
            // no case here, including RequestExchangeContactID, which does have a name in
            // getTransactionIdTypeName, get the generic icon.
            default:
                resId = R.drawable.ic_tr_other;
                break;
        }
        return resId;
    }

    /**
     * Used To use a favourite
     *
     * @param favourite Favourite Operation
     */
    public static void useFavourite(Favourite favourite) {
        // Delegates with no amount, so the page still receives an amountToTransfer entry, whose
        // value is null.
        useFavourite(favourite, null);
    }

    /**
     * Use a favourite with an another amount
     *
     * @param favourite Favourite Operation
     * @param value     a Value to transfer
     */
    public static void useFavourite(Favourite favourite, String value) {
        // HashMap accepts a null value, so the amountToTransfer key is present even when no amount
        // was given.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("amountToTransfer", value);
        // The favourite goes in PageData's second slot and the properties map in its last; the
        // other slots are null.
        PageData pageData = new PageData(null, favourite, null, null, properties);
        // favourite must be non-null and have a non-null type, since the type is read and switched
        // on directly. Only five types open a page; for any other, such as a phone bill payment,
        // the call does nothing and reports nothing.
        switch (favourite.getType()) {
            case ContactTransactionIdConstants.UtilityPaymentContactID:
                // The fragment instance and class are passed as null, so the page tag and the data
                // carry everything the navigation gets.
                goToPage(ApplicationPageTag.PAYMENTS_UTILITY_PAYMENT_PAGE_TAG, null, null, pageData);
                break;
            case ContactTransactionIdConstants.OwnAccountsContactID:
                goToPage(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG, null, null, pageData);
                break;
            case ContactTransactionIdConstants.SameBankTransferContactID:
                goToPage(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG, null, null, pageData);
                break;
            case ContactTransactionIdConstants.InterBankTransferContactID:
                goToPage(ApplicationPageTag.TRANSFERS_OTHER_BANK_PAGE_TAG, null, null, pageData);
                break;
            case ContactTransactionIdConstants.RechargesContactID:
                goToPage(ApplicationPageTag.PAYMENTS_MOBILE_TOP_UP_PAGE_TAG, null, null, pageData);
                break;
            default:
                break;
        }
    }

    /**
     * The top activity is cast to BaseActivity, so this must run while such an activity is in
     * front. Otherwise the cast throws ClassCastException, or a NullPointerException occurs if
     * there is no top activity.
     */
    protected static void goToPage(ApplicationPageTag pageTag, Object fragment, Class fragmentClass, PageData data) {
        ((BaseActivity) MobileApplicationClass.getInstance().getTopActivity()).goToFragment(
                pageTag,
                fragment,
                fragmentClass,
                data);
    }

    /**
     * to get transaction id saved
     *
     * @param transactionId : int transaction id
     * @return string type name.
     */
    public static String getTransactionIdTypeName(Context context, int transactionId) {
        // Maps a narrower set of types than the icon table, and every branch returns, so a String
        // is always produced. Bulk approval and cancel reuse the bulk operation titles rather than
        // favourite type names.
        switch (transactionId) {
            case ContactTransactionIdConstants.UtilityPaymentContactID:
                return context.getResources().getString(R.string.favorite_type_utility_payment);
            case ContactTransactionIdConstants.OwnAccountsContactID:
                return context.getResources().getString(R.string.favorite_type_own_account_transfer);
            case ContactTransactionIdConstants.SameBankTransferContactID:
                return context.getResources().getString(R.string.favorite_type_same_bank_account_transfer);
            case ContactTransactionIdConstants.InterBankTransferContactID:
                return context.getResources().getString(R.string.favorite_type_other_bank_transfer);
            case ContactTransactionIdConstants.PaymentPhoneBillContactID:
                return context.getResources().getString(R.string.favorite_type_phone_bill_payment);
            case ContactTransactionIdConstants.ChangeContactContactID:
                return context.getResources().getString(R.string.favorite_type_change_contact);
            case ContactTransactionIdConstants.RechargesContactID:
                return context.getResources().getString(R.string.favorite_type_recharges);
            case ContactTransactionIdConstants.CancelTransferContactID:
                return context.getResources().getString(R.string.favorite_type_transfer_cancelation);
            // Request exchange has a name here but no case in the icon table, so its icon is the
            // generic one.
            case ContactTransactionIdConstants.RequestExchangeContactID:
                return context.getResources().getString(R.string.favorite_type_request_exchange);
            case ContactTransactionIdConstants.UtilityCustomPaymentContactID:
                return context.getResources().getString(R.string.favorite_type_parameterized_payments);
            case ContactTransactionIdConstants.StatePaymentContactID:
                return context.getResources().getString(R.string.favorite_type_dli_payment);
            case ContactTransactionIdConstants.ChangeCardAcountLimitContactID:
                return context.getResources().getString(R.string.favorite_type_change_card_acount_limit);
            case ContactTransactionIdConstants.CardPaymentTransactionContactID:
                return context.getResources().getString(R.string.favorite_type_card_account_payment);
            case ContactTransactionIdConstants.SavingCreateContactID:
                return context.getResources().getString(R.string.favorite_type_saving_create);
            case ContactTransactionIdConstants.EndTermDepositContactID:
                return context.getResources().getString(R.string.favorite_type_end_term_deposit);
            case ContactTransactionIdConstants.ChequeRequestContactID:
                return context.getResources().getString(R.string.favorite_type_cheques_request);
            case ContactTransactionIdConstants.CancelChequeContactID:
                return context.getResources().getString(R.string.favorite_type_cheque_cancelation);
            case ContactTransactionIdConstants.ChangeCardOptionContactID:
                return context.getResources().getString(R.string.favorite_type_change_card_option);
            case ContactTransactionIdConstants.ChangePasswordWithCredentialsContactID:
                return context.getResources().getString(R.string.favorite_type_change_access_code);
            case ContactTransactionIdConstants.MultipleTransferContactID:
                return context.getResources().getString(R.string.favorite_type_multiple_transfer);
            case ContactTransactionIdConstants.PS2TransferContactID:
                return context.getResources().getString(R.string.favorite_type_ps2_transfer);
            case ContactTransactionIdConstants.BulkApprovalTransactionContactID:
                return context.getResources().getString(R.string.bulkOperation_approveTitle);
            case ContactTransactionIdConstants.BulkCancelTransactionContactID:
                return context.getResources().getString(R.string.bulkOperation_cancelTitle);
            // UnknownContactID and the default branch read different string resources, unlike the
            // icon table, where both share one drawable.
            case ContactTransactionIdConstants.UnknownContactID:
                return context.getResources().getString(R.string.integrated_position_unknown);
            default:
                return context.getResources().getString(R.string.edit_favorite_operation_type_unknown);
        }
    }
}
