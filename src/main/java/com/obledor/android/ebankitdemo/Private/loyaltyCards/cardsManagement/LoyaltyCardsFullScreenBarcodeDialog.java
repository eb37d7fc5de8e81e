/*
 * Shows a loyalty card's barcode full screen, built from the barcode value and format passed as
 * fragment arguments. onCreateDialog creates a fullscreen-themed dialog, which onCreateView then
 * uses to change the window's screen brightness. Barcode generation waits for the first layout
 * pass, because the image size is derived from the measured root view. After the barcode is drawn,
 * the loading view is hidden.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obledor.android.ebankitdemo.Private.loyaltyCards.utils.LoyaltyCardUtils;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

public class LoyaltyCardsFullScreenBarcodeDialog extends DialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public final static String BARCODE = "barcode";
    public final static String BARCODE_FORMAT = "barcode_format";

    /**
     * Created in onCreateDialog. onCreateView dereferences it, so it relies on the dialog having
     * been created first.
     */
    private Dialog dialog;

    private SuperRelativeLayout rootView;
    private ImageView cardBarCodeIv;
    private TextView cardBarCodeTv;

    private String barcode, barcodeFormat;

    public static LoyaltyCardsFullScreenBarcodeDialog newInstance(String barcode, String barcodeFormat) {
        LoyaltyCardsFullScreenBarcodeDialog fragment = new LoyaltyCardsFullScreenBarcodeDialog();
        Bundle args = new Bundle();
        args.putString(BARCODE, barcode);
        args.putString(BARCODE_FORMAT, barcodeFormat);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.dialog_fragment_loyalty_cards_fullscreen_barcode, container, false);
        cardBarCodeIv = rootView.findViewById(R.id.card_barcode_iv);
        cardBarCodeTv = rootView.findViewById(R.id.card_barcode_tv);
        LoyaltyCardUtils.changeDeviceScreenBrightness(dialog.getWindow());
        rootView.findViewById(R.id.close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without arguments both fields stay null, and the generator and the text view receive
        // null.
        if (getArguments() != null) {
            barcode = getArguments().getString(BARCODE);
            barcodeFormat = getArguments().getString(BARCODE_FORMAT);
        }

        setupBarcode();

        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getContext() != null) {
            // A fullscreen, no-action-bar light theme, so the barcode can use the whole screen.
            // Without a context, the default dialog is used instead.
            dialog = new Dialog(getContext(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    private void setupBarcode() {
        // Before layout the root reports zero width and height, so sizing is deferred until it has
        // been measured.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The image size is the root size minus fixed margins. For example, a 1920 px tall
                // root with a 300 px dimension gives a 1620 px barcode height.
                int newBarcodeHeight = rootView.getHeight() - getResources().getDimensionPixelSize(R.dimen.general_margin_120);
                int newBarcodeWidth = rootView.getWidth() - getResources().getDimensionPixelSize(R.dimen.general_margin_160);
                LoyaltyCardUtils.startBarCodeGenerator(cardBarCodeIv, newBarcodeHeight, newBarcodeWidth, barcode, barcodeFormat, -90);
                rootView.hideLoadingView();
                // Removing the listener makes the generation run only once, not on every later
                // layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The readable barcode text is set right away and does not wait for layout.
        cardBarCodeTv.setText(barcode);
    }
}
