/*
 * A camera screen that scans a loyalty card's barcode and lives inside a loyalty-cards manager
 * parent fragment. On view creation it checks the camera permission; once granted, it starts
 * single-shot decoding. On resume, if the permission is valid, it resumes the camera and starts a
 * 10-second timer. If the timer finishes while not paused, an alert offers manual entry or a
 * retry. A decoded barcode stops the timer, beeps, stores text and format in the parent's
 * temporary card and returns to the add/edit screen. isPaused and permissionIsValid are static, so
 * every instance shares them.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.utils;

import android.Manifest;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.ebankitdemo.Private.PrivateActivity;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;
import java.util.Objects;

public class BarCodeScannerFragment extends BaseFragment {

    protected static final String TAG = "BarCodeScannerFragment";
    private static final Integer COMPONENT_TAG = BarCodeScannerFragment.class.hashCode();
    private BeepManager beepManager;
    private DecoratedBarcodeView decoratedBarcodeView;
    /**
     * Static, so this state is shared by every instance and outlives a single fragment.
     */
    private static boolean isPaused = false;
    private static boolean permissionIsValid = false;
    BaseLoyaltyCardsManagerFragment managerFragment;

    /**
     * Alert button that leaves scanning for manual code entry.
     */
    private EbkAlertButtonClickInterface firstButtonInterface = new EbkAlertButtonClickInterface() {
        @Override
        public void buttonClicked() {
            goToLoyaltyCardsAddCardFragment();
        }
    };
    /**
     * Retry restarts only the 10-second timer; it does not re-create the camera or the decoder.
     */
    private EbkAlertButtonClickInterface secondButtonInterface = new EbkAlertButtonClickInterface() {
        @Override
        public void buttonClicked() {
            scanCountDownTimer.start();
        }
    };
    /**
     * 10-second timeout; the one-second ticks do nothing.
     */
    private CountDownTimer scanCountDownTimer = new CountDownTimer(10000, 1000) {

        @Override
        public void onTick(long millis) {
        }

        @Override
        public void onFinish() {
            // isPaused suppresses the alert after a pause or a successful read. The context check
            // avoids reading resources once the fragment is detached.
            if (!isPaused) {
                if (getContext() != null) {
                    showAlertWithTwoButtons(getResources().getString(R.string.general_alert),
                            getResources().getString(R.string.loyaltyCards_errorReadingCard),
                            new EbkAlertButtonObject(getResources().getString(R.string.loyaltyCards_enterCodeManually), firstButtonInterface),
                            new EbkAlertButtonObject(getResources().getString(R.string.loyaltyCards_tryAgain), secondButtonInterface),
                            EbkAlertView.AlertType.ERROR.id(),
                            true);
                }
            }
        }
    };

    // Create a callback to be notified when a barcode has been scanned
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Marking the scanner paused and cancelling the timer keeps the timeout alert from
            // appearing after a successful read.
            isPaused = true;
            scanCountDownTimer.cancel();
            if (beepManager != null) {
                beepManager.playBeepSound();
            }
            // The parent is cast to LoyaltyCardsManagerFragment, so this callback relies on being
            // hosted by that type.
            if (getParentFragment() != null) {
                ((LoyaltyCardsManagerFragment) getParentFragment()).getTempLoyaltyCard().setBarcode(result.getText());
                ((LoyaltyCardsManagerFragment) getParentFragment()).getTempLoyaltyCard().setBarcodeFormat(result.getBarcodeFormat().toString());
                // Goes back the same way as manual entry, setting INSERT_BARCODE_MANUALLY_STATE,
                // but with the scanned barcode already stored on the temporary card.
                goToLoyaltyCardsAddCardFragment();
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    public static BarCodeScannerFragment newInstance() {
        return new BarCodeScannerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so its fields and timers survive
        // a rotation.
        setRetainInstance(true);
        // Registers this fragment as the parent's current screen; the toolbar back action later
        // uses managerFragment.
        managerFragment = (BaseLoyaltyCardsManagerFragment) getParentFragment();
        if (managerFragment != null) {
            managerFragment.setActualFragment(this);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        SuperRelativeLayout view = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_bar_code_scanner, container, false);

        decoratedBarcodeView = view.findViewById(R.id.barcode_scanner);

        // Runs the camera permission check each time the view is created.
        initDecoratedBarcodeView();

        Button insertCodeManuallyButton = view.findViewById(R.id.insert_manually_bt);

        insertCodeManuallyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToLoyaltyCardsAddCardFragment();
            }
        });

        if (getActivity() != null) {
            // Created only when an activity is attached; the barcode callback checks for null
            // before beeping.
            beepManager = new BeepManager(getActivity());
        }

        view.hideLoadingView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        formatToolbarIcons();
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.loyaltyCards_scanBarcode));
        // Starts the camera and timer only if the permission check has already succeeded. On the
        // first grant, onPermissionsValid resumes the view itself.
        if (permissionIsValid) {
            startScanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera and the timer so the timeout alert cannot appear while the screen is in
        // the background.
        pauseScanner();
    }

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // Back icon delegates navigation to the manager fragment.
        if (getActivity() != null && getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            managerFragment.callPreviousScreen();
                        }
                    });
        }
        hideCart();
    }

    private void initDecoratedBarcodeView() {
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String permission, List<String> missingMandatoryPermissions) {
                permissionIsValid = false;
                pauseScanner();
                // Shows the missing-permission screen for the first missing permission, so the
                // list is expected to be non-empty.
                setupMissingPermissionScreen(R.id.no_permission_fragment, missingMandatoryPermissions.get(0), getString(R.string.loyaltyCards_scanBarcode));
            }

            @Override
            public void onPermissionsValid() {
                permissionIsValid = true;
                // Configures the scanner from the host activity's intent; requireNonNull throws if
                // the fragment has no activity at this point.
                decoratedBarcodeView.initializeFromIntent(Objects.requireNonNull(getActivity()).getIntent());
                // decodeSingle delivers at most one result to barcodeCallback.
                decoratedBarcodeView.decodeSingle(barcodeCallback);
                decoratedBarcodeView.resume();
            }

            @Override
            public void userInvalidateMandatoryPermission(String permission, List<String> missingMandatoryPermissions) {
                permissionIsValid = false;
                pauseScanner();
                setupMissingPermissionScreen(R.id.no_permission_fragment, missingMandatoryPermissions.get(0), getString(R.string.loyaltyCards_scanBarcode));
            }
        };

        // Only the camera permission is checked; the listener above handles each outcome.
        new ValidatePermissions.Builder(Manifest.permission.CAMERA).setListener(validatePermissionsListener).checkPermissions();
    }

    private void goToLoyaltyCardsAddCardFragment() {
        if (getParentFragment() != null) {
            ((LoyaltyCardsManagerFragment) getParentFragment()).setAddEditCardScreenBarcodeState(LoyaltyCardsAddEditCardFragment.CardCodeState.INSERT_BARCODE_MANUALLY_STATE);
            ((LoyaltyCardsManagerFragment) getParentFragment()).callPreviousScreen();
        }
    }

    private void pauseScanner() {
        isPaused = true;
        decoratedBarcodeView.pause();
        scanCountDownTimer.cancel();
    }

    /**
     * Clears isPaused before starting the timer so onFinish can show the alert.
     */
    private void startScanner() {
        isPaused = false;
        decoratedBarcodeView.resume();
        scanCountDownTimer.start();
    }
}
