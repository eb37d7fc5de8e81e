/*
 * Shows one loyalty card's details, using the card object that the parent manager fragment holds:
 * front and back photos that swap on each swipe, a barcode image or a plain number, and the name,
 * category, expiry, pre-login flag and expiry-notification settings. onCreate takes the card from
 * the parent and registers itself as the parent's current fragment, and onCreateView binds and
 * fills every view, so the parent must be a BaseLoyaltyCardsManagerFragment that already holds a
 * card. Back, edit, delete, full-screen barcode and notification-date choice are all passed on to
 * the parent. Barcode drawing and the bottom tabs wait for the first global layout pass, when
 * sizes are known.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList;

import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseCardsManageFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.utils.AddSwipeAndClickTouchListener;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.utils.LoyaltyCardUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;

/**
 * The two BaseCardsManageFragment methods at the end are the hooks through which the category text
 * can be set after the view exists; refreshCardPhoto is among them.
 */
public class LoyaltyCardDetailsFragment extends BaseFragment implements BaseCardsManageFragment {


    /**
     * The parent fragment, or null when this fragment is not nested. The click listeners and the
     * category lookup use it without a null check, so the fragment only works when it is hosted by
     * a manager fragment.
     */
    BaseLoyaltyCardsManagerFragment managerFragment;
    /**
     * Read from the parent in onCreate; setupCardPhoto and setupCardInfo dereference it, so a null
     * card makes onCreateView throw.
     */
    private LoyaltyCard loyaltyCard;
    private SuperRelativeLayout rootView;
    private TextView swipeToShowTv;
    private CardView cardPhotoCV;
    private ImageView frontPhotoIV;
    private ImageView backPhotoIV;
    private ImageView isFavoriteIV;
    private LinearLayout cardBarCodeLl;
    private ImageView cardBarCodeIv;
    private TextView cardBarcodeTv;
    private LinearLayout cardNumberLl;
    private TextView cardNumberTv;
    private TextView cardCategoryTv;
    private TextView cardNameTv;
    private TextView cardShowPreLoginTv;
    private LinearLayout cardExpiryDateLl;
    private TextView cardExpiryDateTv;
    private TextView cardNotifyMeTv;
    private LinearLayout cardNotificationDateLl;
    private TextView cardNotificationDateTv;
    /**
     * Written only by the barcode layout listener, so it stays false until the first layout pass
     * ends; until then a tap on the barcode row does nothing.
     */
    private boolean isBarcodeGenerated = false;

    private boolean isFromPreLogin;
    /**
     * Arguments key for the pre-login flag; if no arguments are set, isFromPreLogin keeps its
     * default of false.
     */
    public static final String PRELOGIN_MODE = "isPrelogin";

    /**
     * Use this factory rather than the constructor, so the flag is kept in the arguments Bundle
     * that Android restores when it recreates the fragment.
     */
    public static LoyaltyCardDetailsFragment newInstance(boolean isFromPreLogin) {
        LoyaltyCardDetailsFragment fragment = new LoyaltyCardDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(PRELOGIN_MODE, isFromPreLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the parent is some other fragment type;
        // getParentFragment gives null when the fragment sits directly in an activity.
        managerFragment = ((BaseLoyaltyCardsManagerFragment) getParentFragment());
        if (managerFragment != null) {
            loyaltyCard = managerFragment.getManagerLoyaltyCard();
            // Registers itself with the parent as the current child screen.
            managerFragment.setActualFragment(this);
        }
        if(getArguments() != null)
            isFromPreLogin = getArguments().getBoolean(PRELOGIN_MODE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast to SuperRelativeLayout is what lets onActivityCreated call hideLoadingView on
        // the root.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_card_details, container, false);
        swipeToShowTv = rootView.findViewById(R.id.swipe_to_show_tv);
        cardPhotoCV = rootView.findViewById(R.id.card_photo_cv);
        frontPhotoIV = rootView.findViewById(R.id.card_front_iv);
        backPhotoIV = rootView.findViewById(R.id.card_back_iv);
        isFavoriteIV = rootView.findViewById(R.id.card_favourite_iv);
        cardBarCodeLl = rootView.findViewById(R.id.card_barcode_ll);
        cardBarCodeIv = rootView.findViewById(R.id.card_barcode_iv);
        cardBarcodeTv = rootView.findViewById(R.id.card_barcode_tv);
        cardNumberLl = rootView.findViewById(R.id.card_number_ll);
        cardNumberTv = rootView.findViewById(R.id.card_number_tv);
        cardCategoryTv = rootView.findViewById(R.id.card_category_tv);
        cardNameTv = rootView.findViewById(R.id.card_name_tv);
        cardShowPreLoginTv = rootView.findViewById(R.id.card_show_pre_login_tv);
        cardExpiryDateLl = rootView.findViewById(R.id.card_expiry_date_ll);
        cardExpiryDateTv = rootView.findViewById(R.id.card_expiry_date_tv);
        cardNotifyMeTv = rootView.findViewById(R.id.card_notification_tv);
        cardNotificationDateLl = rootView.findViewById(R.id.card_notification_date_ll);
        cardNotificationDateTv = rootView.findViewById(R.id.card_notification_date_tv);

        // Both setup calls read the view fields assigned above, so they must run after every
        // findViewById.
        setupCardPhoto();
        setupCardInfo();
        // Pre-login mode shows the card read-only, with no edit or delete tabs and no notification
        // date choice.
        if(!isFromPreLogin) {
            setupBottomTabs();
            cardNotifyMeTv.setOnClickListener(v -> managerFragment.callSelectNotificationDate());
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Removes the root layout's loading overlay once the host activity exists.
        rootView.hideLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so coming back to this fragment restores the white back icon
        // and the details title.
        formatToolbarIcons();
        setActionBarTitle(getString(R.string.loyaltyCards_details));
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // The instanceof test is false for null, so it also covers a detached fragment.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            managerFragment.callPreviousScreen();
                        }
                    });
        }
        hideCart();
    }

    private void setupCardPhoto() {
        Bitmap bitmap;
        // BitmapFactory.decodeFile returns null when the path cannot be decoded, and
        // setImageBitmap(null) then leaves the front view with no image.
        bitmap = BitmapFactory.decodeFile(loyaltyCard.getFrontPhoto());
        frontPhotoIV.setImageBitmap(bitmap);

        if (loyaltyCard.getBackPhoto() != null) {
            bitmap = BitmapFactory.decodeFile(loyaltyCard.getBackPhoto());
            backPhotoIV.setImageBitmap(bitmap);
        } else {
            // With no back photo, the back face shows the default background colour instead of a
            // picture.
            backPhotoIV.setBackgroundColor(getResources().getColor(R.color.background_default_color));
        }
        AddSwipeAndClickTouchListener.EventsListener events = new AddSwipeAndClickTouchListener.EventsListener() {
            @Override
            public void onSwipeStart() {
            }


            @Override
            public void onSwipeEnd() {
                // Each finished swipe flips which face is visible, and the label then names the
                // face the next swipe will bring up.
                if (frontPhotoIV.getVisibility() == View.VISIBLE) {
                    frontPhotoIV.setVisibility(View.GONE);
                    backPhotoIV.setVisibility(View.VISIBLE);
                    swipeToShowTv.setText(getString(R.string.loyaltyCards_swipeToShowFront));
                } else {
                    frontPhotoIV.setVisibility(View.VISIBLE);
                    backPhotoIV.setVisibility(View.GONE);
                    swipeToShowTv.setText(getString(R.string.loyaltyCards_swipeToShowBack));
                }
            }

            @Override
            public void onClickEvent() {
            }
        };
        cardPhotoCV.setClickable(true);
        AddSwipeAndClickTouchListener commonTouchListener = new AddSwipeAndClickTouchListener(events, cardPhotoCV);
        commonTouchListener.attachTouchListener(cardPhotoCV);
        // This starting label goes with the front face being the one on show: the first swipe
        // hides the front and changes the label to "show front".
        swipeToShowTv.setText(getString(R.string.loyaltyCards_swipeToShowBack));
    }

    private void setupCardInfo() {
        if(loyaltyCard.isFavourite()){
            isFavoriteIV.setVisibility(View.VISIBLE);
        }else {
            isFavoriteIV.setVisibility(View.GONE);
        }
        // A card shows either its barcode row or its number row, never both; a barcode takes
        // priority over the number.
        if (loyaltyCard.getBarcode() != null) {
            cardNumberLl.setVisibility(View.GONE);
            cardBarCodeLl.setVisibility(View.VISIBLE);
            setupEnlargeBarcode();
            // The barcode is generated once the layout is measured, so it can fit the view's width
            rootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The barcode width is the root width minus a fixed margin. For
                            // example, with a 1080 px root and a margin that resolves to 195 px,
                            // the image is 885 px wide and as tall as the second dimension.
                            int desiredWidth = rootView.getWidth() - getResources().getDimensionPixelSize(R.dimen.general_margin_65);
                            int desiredHeight = getResources().getDimensionPixelSize(R.dimen.general_margin_128);
                            // The call's boolean result is kept so that the barcode row's click
                            // listener can open the full-screen view only after a successful draw.
                            isBarcodeGenerated = LoyaltyCardUtils.startBarCodeGenerator(cardBarCodeIv, desiredWidth, desiredHeight,
                                    loyaltyCard.getBarcode(), loyaltyCard.getBarcodeFormat(), 0);
                            // When drawing fails, the barcode link is hidden and a top error alert
                            // is shown; the raw barcode text set below is still displayed.
                            if(!isBarcodeGenerated) {
                                TextView generateBarcodeLinkTv = ((TextView) rootView.findViewById(R.id.card_barcode_link_tv));
                                generateBarcodeLinkTv.setVisibility(View.GONE);
                                showDialogTopErrorMessage(getResources().getString(R.string.loyaltyCards_errorGeneratingBarcode));
                            }
                            // Removing the listener makes the barcode draw once; otherwise it
                            // would be drawn again on every later layout pass.
                            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
            cardBarcodeTv.setText(loyaltyCard.getBarcode());
        } else {
            cardNumberLl.setVisibility(View.VISIBLE);
            cardBarCodeLl.setVisibility(View.GONE);
            cardNumberTv.setText(loyaltyCard.getNumber());
        }
        cardNameTv.setText(loyaltyCard.getName());
        if (loyaltyCard.getExpiryDate() != null) {
            cardExpiryDateLl.setVisibility(View.VISIBLE);
            cardExpiryDateTv.setText(DateUtils.getDateStringToDisplay(loyaltyCard.getExpiryDate()));
        } else {
            cardExpiryDateLl.setVisibility(View.GONE);
        }
        // A card with no category id shows the name of the session's main loyalty category.
        if(loyaltyCard.getCategoryId() == null){
            cardCategoryTv.setText(SessionInformation.getSingleton().getMainLoyaltyCardCategory().getCategoryName());
        }else {
            // The return value is not read here; the category text changes only when
            // setCategoryName is called.
            managerFragment.getCategoryById(loyaltyCard.getCategoryId());
        }
        // Boolean.TRUE.equals treats a null flag as "no" without unboxing it, which would throw.
        if(Boolean.TRUE.equals(loyaltyCard.isShowPreLogin())){
            cardShowPreLoginTv.setText(getResources().getText(R.string.general_yes));
        }else{
            cardShowPreLoginTv.setText(getResources().getText(R.string.general_no));
        }
        if (loyaltyCard.isExpiryNotification()) {
            cardNotifyMeTv.setText(getResources().getText(R.string.general_yes));
            cardNotificationDateLl.setVisibility(View.VISIBLE);
            // The card's notification setting maps to an enum value: SpecificDate shows the card's
            // own notification date, and any other value shows that value's string resource.
            LoyaltyCardsManagerFragment.NotificationDateValues dateValue = LoyaltyCardsManagerFragment.NotificationDateValues.getValueCurrentLoyalty(loyaltyCard);
            if (dateValue == LoyaltyCardsManagerFragment.NotificationDateValues.SpecificDate) {
                cardNotificationDateTv.setText(DateUtils.getDateStringToDisplay(loyaltyCard.getDateExpiryNotification()));
            } else {
                cardNotificationDateTv.setText(getText(dateValue.getResValue()));
            }
        } else {
            cardNotificationDateLl.setVisibility(View.GONE);
            cardNotifyMeTv.setText(getResources().getText(R.string.general_no));
        }
    }

    private void setupEnlargeBarcode() {
        cardBarCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the barcode is drawn, or after drawing failed, is ignored.
                if (isBarcodeGenerated){
                    // Any top alert still showing, such as the barcode error, is cleared before
                    // the parent opens the full-screen barcode.
                    hideActualTopAlert();
                    managerFragment.callLoyaltyCardBarcodeFullScreen();
                }

            }
        });
    }

    private void setupBottomTabs() {
        // The tabs are built on the first layout pass, and the listener then removes itself, so
        // the tab fragment is added only once.
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ArrayList<SelectionTabsIconButtonObject> buttons = new ArrayList<>();
                        SelectionTabsButtonClickInterface editClick = new SelectionTabsButtonClickInterface() {
                            @Override
                            public void buttonClicked() {
                                managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.EDIT_CARD_STATE, null);
                            }
                        };
                        buttons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.general_edit), editClick, R.drawable.bb_edit));

                        SelectionTabsButtonClickInterface deleteClick = new SelectionTabsButtonClickInterface() {
                            @Override
                            public void buttonClicked() {
                                // This repeats the pre-login guard in onCreateView, which is the
                                // only caller of setupBottomTabs. The cast requires the parent to
                                // be a LoyaltyCardsManagerFragment, or the tap throws
                                // ClassCastException.
                                if(!isFromPreLogin)
                                ((LoyaltyCardsManagerFragment) managerFragment).deleteLoyaltyCard(loyaltyCard);
                            }
                        };
                        buttons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.general_delete), deleteClick, R.drawable.bb_delete));

                        SelectionTabView f = SelectionTabView.newInstance(buttons);
                        // replace, rather than add, keeps a single tab view in the container even
                        // if this code runs again.
                        getChildFragmentManager().beginTransaction().replace(R.id.bottom_menu_cards_details_fl, f).commit();
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public void refreshCardPhoto(Bitmap bitmap) {

    }

    @Override
    public void setCategoryName(LoyaltyCardCategory category){
        // A null category clears the text instead of throwing.
        String categoryName = category != null ? category.getCategoryName() : "";
        cardCategoryTv.setText(categoryName);
    }
}
