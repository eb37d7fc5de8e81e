/*
 * Shows the details of one branch or ATM, read from intent extras stored under the BRANCH_* keys.
 * onCreate first styles the window and toolbar. It then copies the extras into a BranchInfo, picks
 * the header icon from the type and fills the detail rows, hiding any row whose value is missing.
 * Last, it adds a floating shortcuts fragment whose buttons (email, call, directions) depend on
 * which values are present. The extras are parsed twice, once for the screen and once for the
 * shortcuts. attachBaseContext applies the app's locale settings to the resources.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.branches;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.branches.BranchAddress;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.components.shortcuts.FloatingActionShortcutsManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BranchesDetailsActivity extends BaseActivity {
    public static final String TAG = BranchesDetailsActivity.class.getName();

    /**
     * Callers must store BRANCH_TYPE as a Serializable Branch.BranchType and every other key as a
     * String.
     */
    public static final String BRANCH_TYPE = "branchType";
    public static final String BRANCH_TYPE_DESCRIPTION = "branchTypeDescription";
    public static final String BRANCH_TITLE = "branchTitle";
    public static final String BRANCH_HOURS = "branchHours";
    public static final String BRANCH_PHONE = "branchPhone";
    public static final String BRANCH_EMAIL = "branchEmail";
    public static final String BRANCH_ADDRESS = "branchAddress";
    public static final String BRANCH_CITY = "branchCity";
    public static final String BRANCH_ZIPCODE = "branchZipCode";

    /**
     * Holds the parsed extras for one screen. addressInfo is always built from the address, city
     * and zip code extras, even when those are null.
     */
    private class BranchInfo {
        Branch.BranchType type;
        String branchTypeDescription;
        String title;
        String hours;
        String phone;
        String email;
        BranchAddress addressInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches_details);

        Window window = getWindow();
        window.setStatusBarColor(getColor(R.color.appBackgroundColor));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startToolbar(ToolbarIcon.backBlack);
        setActionBarTitle(getResources().getString(R.string.branches_details_title));

        formatToolbarIcons();

        BranchInfo branchInfo = getBranchInfo();
        // branchInfo is null only when the intent carries no extras. In that case the views keep
        // their layout defaults, and no shortcuts are added.
        if (branchInfo != null) {
            populateHeaders(branchInfo);

            ((TextView)findViewById(R.id.branch_type)).setText(branchInfo.branchTypeDescription);
            ((TextView)findViewById(R.id.branch_title)).setText(branchInfo.title);

            // addressInfo is never null at this point, because getBranchInfo always creates it.
            populateTextView(R.id.branch_address, R.id.branch_address_text, branchInfo.addressInfo.getStreet());
            populateTextView(R.id.branch_zip_code, R.id.branch_zip_code_text, branchInfo.addressInfo.getZipCode());
            populateTextView(R.id.branch_city, R.id.branch_city_text, branchInfo.addressInfo.getCity());
            populateTextView(R.id.branch_hours, R.id.branch_hours_text, branchInfo.hours);
            populateTextView(R.id.branch_phone, R.id.branch_phone_text, branchInfo.phone);
            populateTextView(R.id.branch_email, R.id.branch_email_text, branchInfo.email);
        }

        createFloatingActionShortcutsMenu();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the app's locale configuration, so the strings and
        // layout direction loaded later follow it.
        Context context = newBase.createConfigurationContext(LocaleUtils.applyLocaleDefinitionsContext());
        super.attachBaseContext(context);
    }

    @Override
    public void formatToolbarIcons() {
        // Any failure while adjusting the toolbar is logged and swallowed, so the rest of onCreate
        // still runs.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // RTL layouts use a separate gradient drawable for the toolbar background.
            if (MobileApplicationClass.isRtl())
                toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_rtl_obledor_gradient));

            // Of the toolbar sections, only toolbar_container stays visible. The rest are hidden
            // for this screen.
            findViewById(R.id.toolbar_voice_ll).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_container_operations_historic).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_search).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_send_message).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_close).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_transactions).setVisibility(View.GONE);
            findViewById(R.id.toolbar_container_favourites).setVisibility(View.GONE);
            findViewById(R.id.toolbar_close).setVisibility(View.GONE);
        } catch (Exception e) {
            LogUtils.e(TAG, "Error handling toolbar: " + e.toString());
        }
    }

    private BranchInfo getBranchInfo() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return null;
        BranchInfo branchInfo = new BranchInfo();
        branchInfo.type = (Branch.BranchType) bundle.getSerializable(BRANCH_TYPE);
        // A missing string extra comes back as null, and populateTextView treats null as empty.
        branchInfo.branchTypeDescription = bundle.getString(BRANCH_TYPE_DESCRIPTION);
        branchInfo.title = bundle.getString(BRANCH_TITLE);
        branchInfo.hours = bundle.getString(BRANCH_HOURS);
        branchInfo.phone = bundle.getString(BRANCH_PHONE);
        branchInfo.email = bundle.getString(BRANCH_EMAIL);
        branchInfo.addressInfo = new BranchAddress(bundle.getString(BRANCH_ADDRESS), bundle.getString(BRANCH_CITY), null, bundle.getString(BRANCH_ZIPCODE));
        return branchInfo;
    }

    /**
     * A detail row is hidden when its value is null or empty. For example, a phone value of ""
     * makes the branch_phone row GONE and leaves its text unset.
     */
    private void populateTextView(int rootViewId, int textViewId, String value) {
        LinearLayout rootView = findViewById(rootViewId);
        if (value == null || value.isEmpty()) {
            rootView.setVisibility(View.GONE);
        } else {
            rootView.setVisibility(View.VISIBLE);
            TextView textView = findViewById(textViewId);
            textView.setText(value);
        }
    }

    private void populateHeaders(BranchInfo branchInfo) {
        // Only the ATM type gets the ATM icon. Every other type gets the branch icon.
        Drawable iconDrawable = branchInfo.type.equals(Branch.BranchType.ATM) ? getResources().getDrawable(R.drawable.ic_map_atm) : getResources().getDrawable(R.drawable.ic_map_branch);
        ((CircleImageView) findViewById(R.id.branch_icon_image)).setImageDrawable(iconDrawable);
    }

    private void createFloatingActionShortcutsMenu() {
        // The extras are read again here rather than reusing the BranchInfo built in onCreate.
        BranchInfo branchInfo = getBranchInfo();
        if (branchInfo == null) return;
        ArrayList<FloatingActionShortcutsManager.BottomBarButtonType> buttonsAvailable = new ArrayList<>();
        String emailToSendDetails = null;
        if (branchInfo.email != null && !branchInfo.email.isEmpty()) {
            buttonsAvailable.add(FloatingActionShortcutsManager.BottomBarButtonType.SendEmailTo);
            emailToSendDetails = branchInfo.email;
        }
        String phoneToCall = null;
        if (branchInfo.phone != null && !branchInfo.phone.isEmpty()) {
            buttonsAvailable.add(FloatingActionShortcutsManager.BottomBarButtonType.Call);
            phoneToCall = branchInfo.phone;
        }
        BranchAddress locationToShow = null;
        // This is always true, so directions are offered whenever extras exist. For example, an
        // empty email and phone "123" give the buttons [Call, GetDirections] with
        // emailToSendDetails null.
        if (branchInfo.addressInfo != null) {
            buttonsAvailable.add(FloatingActionShortcutsManager.BottomBarButtonType.GetDirections);
            locationToShow = branchInfo.addressInfo;
        }
        FloatingActionShortcutsManager bottomBarManager = FloatingActionShortcutsManager.newInstance(new FloatingActionShortcutsManager.BranchesShortcutPageArgs(buttonsAvailable, emailToSendDetails, phoneToCall, locationToShow));
        // The shortcuts fragment replaces whatever the container holds, and commit schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.floating_action_shortcuts_fl, bottomBarManager).commit();
    }
}
