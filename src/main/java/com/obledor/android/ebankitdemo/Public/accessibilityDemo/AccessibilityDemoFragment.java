/*
 * Builds a demonstration screen of custom UI components that runs as a child of a
 * PreLoginManagerFragment. onCreate stores the parent. onCreateView inflates the layout, hides the
 * parent's loading view and then calls one setup method per component group. Each setup method
 * looks up views under rootView, wires a button that shows or hides its section, and puts the
 * components into sample states such as error, success, tooltip or checked. Tab bars and carousels
 * are attached as child fragments, while alerts appear only on button clicks, and the newest top
 * alert is kept in a static field so the next click can dismiss it. The status bar is switched to
 * a light style on creation and the light flag is removed again on destroy, while loading and back
 * navigation go through the parent fragment and LoginActivity.
 */
package com.obledor.android.ebankitdemo.Public.accessibilityDemo;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.button.EbkMenuFloatingActionButton;
import android.obledor.com.uicomponents.button.FloatingMenuObject;
import android.obledor.com.uicomponents.carousel.CarouselFragment;
import android.obledor.com.uicomponents.carousel.CarouselItem;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.PickerAdapterItem;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertTextObject;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityDemoFragment extends BaseFragment
{

    /**
     * Passed to setIconPosition for every button in the second tab bar built by
     * setupTabStartImage.
     */
    private static final int ICON_POSITION_LEFT = 2;
    /**
     * Used both as the log tag for carousel clicks and as the fragment tag for the dialog opened
     * by showAlert.
     */
    private static final String TAG = "AccessibilityDemoFragment";

    /**
     * Assigned in onCreateView before any setup method runs, and every setup method reads views
     * from it.
     */
    private View rootView;
    /**
     * Kept as a field because formatTestPicker fills it with items after setPickerViewExamples has
     * looked it up.
     */
    private EbkPickerView testPicker;
    private PreLoginManagerFragment managerFragment;
    private static final Integer COMPONENT_TAG = AccessibilityDemoFragment.class.hashCode();
    protected BaseView baseView;
    /**
     * Assigned in setPickerViewExamples before formatTestPicker is called, because
     * formatTestPicker gives this picker the same item list as testPicker.
     */
    private EbkPickerView messagePickerError;
    /**
     * Source strings for the picker items; formatTestPicker appends three entries to it each time
     * it runs.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Static, so one reference is shared by every instance of this fragment; it holds the most
     * recently shown top alert so that clearPreviousDialog can dismiss it before a new one is
     * shown.
     */
    private static EbkTopAlertView ebkTopAlertView;

    public static AccessibilityDemoFragment newInstance()
    {
        return new AccessibilityDemoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The parent fragment must be a PreLoginManagerFragment or this cast throws; with no
        // parent the field stays null and the call in onCreateView fails.
        managerFragment = (PreLoginManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without attaching to the container, which is the usual form when the view is
        // returned from onCreateView.
        rootView = inflater.inflate(R.layout.fragment_accessibility_demo, container, false);
        // Any loading view left open by the parent is hidden as soon as this screen builds its
        // view.
        managerFragment.hideLoadingView();
        // rootView has to be assigned before these calls, since every setup method runs
        // findViewById on it; setPickerViewExamples must also run before anything that reads
        // testPicker or messagePickerError.
        setEditTextViewExamples();
        setPickerViewExamples();
        setToggleExamples();
        setFabMenuViewExample();
        setButtonViewExample();
        setRadioButtonExample();
        setCheckBoxExample();
        setTabViewExamples();
        setTopAlertExample();
        setAlertExample();
        setCarouselViewExample();
        if (getActivity() != null)
        {
            Window window = getActivity().getWindow();
            // The status bar takes the screen background colour while this fragment is shown;
            // onDestroy restores it through BaseActivity.setStatusBarColor.
            window.setStatusBarColor(getActivity().getColor(R.color.appBackgroundColor));

            View decorView = window.getDecorView();
            // This assignment replaces every existing system UI flag with only the light status
            // bar flag, which requests dark status bar icons on the light background; onDestroy
            // removes just this one bit.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Leaves full-screen mode so that the coloured status bar can be seen.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        return rootView;
    }

    private void setEditTextViewExamples()
    {
        LinearLayout editTextLl = rootView.findViewById(R.id.demo_edit_text_ll);
        ImageButton editTextToggle = rootView.findViewById(R.id.demo_edit_text_ib);
        // Each section header works the same way: a VISIBLE section becomes GONE, and any other
        // state, INVISIBLE included, becomes VISIBLE.
        editTextToggle.setOnClickListener(view ->
        {
            if (editTextLl.getVisibility() == View.VISIBLE)
            {
                editTextLl.setVisibility(View.GONE);
            }
            else
            {
                editTextLl.setVisibility(View.VISIBLE);
            }
        });

        EbkEditTextView ebkEditTextView = rootView.findViewById(R.id.test_erro_cetv);
        // Each of the three edit texts shows one state: an error message, a success message, and a
        // tooltip that is hosted by this fragment's child fragment manager.
        ebkEditTextView.showErrorMessage("test error");

        ebkEditTextView = rootView.findViewById(R.id.test_sucesso_cetv);
        ebkEditTextView.showSuccessMessage("test success");

        ebkEditTextView = rootView.findViewById(R.id.edit_text_outside_cetv);
        ebkEditTextView.setTooltip("Tooltip Example", getChildFragmentManager());
    }

    private void setRadioButtonExample()
    {
        LinearLayout radioLl = rootView.findViewById(R.id.demo_radio_group_ll);
        RadioGroup radioRG = rootView.findViewById(R.id.demo_radio_rg);
        ImageButton radioButtonToggle = rootView.findViewById(R.id.demo_radio_button_ib);
        radioButtonToggle.setOnClickListener(view ->
        {
            if (radioLl.getVisibility() == View.VISIBLE)
            {
                radioLl.setVisibility(View.GONE);
            }
            else
            {
                radioLl.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setPickerViewExamples()
    {
        LinearLayout pickerLl = rootView.findViewById(R.id.demo_picker_view_ll);
        ImageButton pickerToggle = rootView.findViewById(R.id.demo_picker_view_toggle_ib);
        pickerToggle.setOnClickListener(view ->
        {
            if (pickerLl.getVisibility() == View.VISIBLE)
            {
                pickerLl.setVisibility(View.GONE);
            }
            else
            {
                pickerLl.setVisibility(View.VISIBLE);
            }
        });
        // Shows a picker that uses the date type with a spoken description taken from resources
        // and no error state.
        EbkPickerView messagePicker = (EbkPickerView) rootView.findViewById(R.id.message_type_picker_test);
        messagePicker.setContentDescription(getResources().getString(R.string.messages_message_type));
        messagePicker.setPickerType(EbkPickerView.PickerTypes.date);

        messagePickerError = (EbkPickerView) rootView.findViewById(R.id.message_type_picker_test_error);
        messagePickerError.setPickerErrorMessageText(getResources().getString(R.string.error_empty_field));
        // Unlike the edit text tooltip, picker tooltips use the activity's fragment manager, so
        // the activity must be attached here.
        messagePickerError.setToolTip("Tooltip", getActivity().getSupportFragmentManager());
        messagePickerError.showError();

        testPicker = (EbkPickerView) rootView.findViewById(R.id.test_picker);
        testPicker.setPickerErrorMessageText(getResources().getString(R.string.error_empty_field));
        testPicker.showError();
        // Must come after messagePickerError is assigned above, because formatTestPicker also sets
        // the items on that picker.
        formatTestPicker();
        testPicker.setToolTip("Tooltip", getActivity().getSupportFragmentManager());

        // This date picker gets an error text and a tooltip but no showError call, so it starts
        // without the error shown, unlike the picker below it.
        EbkPickerView floatingPikerDate = rootView.findViewById(R.id.test_picker_floating_date);
        floatingPikerDate.setPickerErrorMessageText(getResources().getString(R.string.error_empty_field));
        floatingPikerDate.setToolTip("Tooltip", getActivity().getSupportFragmentManager());

        EbkPickerView ebkPicker = rootView.findViewById(R.id.test_picker_date);
        ebkPicker.setPickerErrorMessageText(getResources().getString(R.string.error_empty_field));
        ebkPicker.showError();
        ebkPicker.setToolTip("Tooltip", getActivity().getSupportFragmentManager());
    }

    private void setCheckBoxExample()
    {
        LinearLayout checkBoxLl = rootView.findViewById(R.id.demo_checkbox_ll);
        ImageButton checkBoxToggle = rootView.findViewById(R.id.checkbox_ib);
        checkBoxToggle.setOnClickListener(view ->
        {
            if (checkBoxLl.getVisibility() == View.VISIBLE)
            {
                checkBoxLl.setVisibility(View.GONE);
            }
            else
            {
                checkBoxLl.setVisibility(View.VISIBLE);
            }
        });
        EbkCheckBox currCheckBox = rootView.findViewById(R.id.checkBox_yes_cb);
        // Shows the three checkbox states side by side: checked, unchecked, and unchecked with an
        // error.
        currCheckBox.setChecked(true);
        currCheckBox = rootView.findViewById(R.id.checkBox_no_cb);
        currCheckBox.setChecked(false);
        currCheckBox = rootView.findViewById(R.id.checkBox_error_cb);
        currCheckBox.setChecked(false);
        currCheckBox.showError();
    }

    private void setToggleExamples()
    {
        LinearLayout toggleLl = rootView.findViewById(R.id.demo_toggle_ll);
        ImageButton toggleToggle = rootView.findViewById(R.id.demo_toggle_ib);
        toggleToggle.setOnClickListener(view ->
        {
            if (toggleLl.getVisibility() == View.VISIBLE)
            {
                toggleLl.setVisibility(View.GONE);
            }
            else
            {
                toggleLl.setVisibility(View.VISIBLE);
            }
        });
        EbkToggle activeSwitch = rootView.findViewById(R.id.demo_active_sw);
        // Only the active switch is set explicitly, and any other toggles in the section keep
        // their layout defaults.
        activeSwitch.setChecked(true);
    }

    private void setButtonViewExample()
    {
        EbkButton loadingBtn = rootView.findViewById(R.id.loading_btn);
        // Demonstrates the loading state: the parent's loading view is shown at once and hidden
        // again after 5000 ms.
        loadingBtn.setOnClickListener(view ->
        {
            showLoading();
            // A Handler made with no arguments posts to the looper of the calling thread, which
            // here is the UI thread that runs click listeners, so hideLoading runs on that thread.
            new Handler().postDelayed(this::hideLoading, 5000);
        });
    }

    private void setFabMenuViewExample()
    {
        List<FloatingMenuObject> menuItems = new ArrayList<>();
        // Both menu entries have empty actions and exist only to show the icons, labels and the
        // main button's content description.
        menuItems.add(new FloatingMenuObject(R.drawable.ic_sc_float_favourite, R.string.general_add, () ->
        {
        }));
        menuItems.add(new FloatingMenuObject(R.drawable.ic_sc_edit, R.string.general_edit, () ->
        {
        }));

        EbkMenuFloatingActionButton ebkMenuFloatingActionButton = rootView.findViewById(R.id.menu_fab);
        ebkMenuFloatingActionButton.setMenuItems(menuItems);
        ebkMenuFloatingActionButton.setMainButtonContentDescription("FabMenu");
    }

    private void setTabViewExamples()
    {
        LinearLayout tabsLl = rootView.findViewById(R.id.demo_tab_view_ll);
        ImageButton tabsToggle = rootView.findViewById(R.id.demo_tab_view_ib);
        tabsToggle.setOnClickListener(view ->
        {
            if (tabsLl.getVisibility() == View.VISIBLE)
            {
                tabsLl.setVisibility(View.GONE);
            }
            else
            {
                tabsLl.setVisibility(View.VISIBLE);
            }
        });
        // Both tab bars are added as child fragments into containers that live inside this
        // section.
        setupTabTopImage();
        setupTabStartImage();
    }

    /**
     * Dismisses the previously shown top alert, if there is one, so that only one top alert is
     * visible at a time; the field keeps its old reference after dismissal.
     */
    private void clearPreviousDialog()
    {
        if (ebkTopAlertView != null)
        {
            ebkTopAlertView.dismiss();
        }
    }

    private void setTopAlertExample()
    {
        LinearLayout topLl = rootView.findViewById(R.id.demo_topAlert_ll);
        ImageButton topToggle = rootView.findViewById(R.id.top_alert_ib);
        topToggle.setOnClickListener(view ->
        {
            if (topLl.getVisibility() == View.VISIBLE)
            {
                topLl.setVisibility(View.GONE);
            }
            else
            {
                topLl.setVisibility(View.VISIBLE);
            }
        });
        EbkButton errorAlertBigBtn = rootView.findViewById(R.id.error_alert_big_btn);
        // All five top alert buttons follow the same order: dismiss the previous alert, build the
        // text, create the alert of the chosen type, store it in the static field, and show it
        // under EbkTopAlertView.TAG. The long text here demonstrates how a large message looks.
        errorAlertBigBtn.setOnClickListener(view ->
        {
            clearPreviousDialog();
            EbkTopAlertTextObject alertText = new EbkTopAlertTextObject("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip");
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), alertText);
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        EbkButton successAlertBtn = rootView.findViewById(R.id.success_alert_btn);
        successAlertBtn.setOnClickListener(view ->
        {
            clearPreviousDialog();
            EbkTopAlertTextObject alertText = new EbkTopAlertTextObject("The operation was successfully concluded!");
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.SUCCESS.id(), alertText);
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        EbkButton errorAlertBtn = rootView.findViewById(R.id.error_alert_btn);
        errorAlertBtn.setOnClickListener(view ->
        {
            clearPreviousDialog();
            EbkTopAlertTextObject alertText = new EbkTopAlertTextObject("We are sorry for the inconvenience.");
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.ERROR.id(), alertText);
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });

        EbkButton warningAlertBtn = rootView.findViewById(R.id.warning_alert_btn);
        warningAlertBtn.setOnClickListener(view ->
        {
            clearPreviousDialog();
            EbkTopAlertTextObject alertText = new EbkTopAlertTextObject("Warning");
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.WARNING.id(), alertText);
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });
        EbkButton informationAlertBtn = rootView.findViewById(R.id.information_alert_btn);
        informationAlertBtn.setOnClickListener(view ->
        {
            clearPreviousDialog();
            EbkTopAlertTextObject alertText = new EbkTopAlertTextObject("Please read carefully the information below.");
            ebkTopAlertView = EbkTopAlertView.createTopAlert(EbkTopAlertView.TopAlertType.INFORMATION.id(), alertText);
            ebkTopAlertView.show(getChildFragmentManager(), EbkTopAlertView.TAG);
        });
    }

    private void setAlertExample()
    {
        EbkButton showAlertBtn = rootView.findViewById(R.id.alert_btn);
        showAlertBtn.setOnClickListener(view ->
        {
            showAlert();
        });
    }

    /**
     * Both button handlers are empty, so each button only closes or leaves the dialog as
     * EbkAlertView handles it.
     */
    private void showAlert()
    {

        EbkAlertButtonClickInterface rightButtonClickInterface = new EbkAlertButtonClickInterface()
        {
            @Override
            public void buttonClicked()
            {

            }
        };

        EbkAlertButtonClickInterface leftButtonClickInterface = new EbkAlertButtonClickInterface()
        {
            @Override
            public void buttonClicked()
            {

            }
        };

        // Title, message, buttons and blur are set on public fields after createAlert and before
        // show, so they are in place when the dialog is displayed.
        EbkAlertView alertView = EbkAlertView.createAlert(EbkAlertView.AlertType.ERROR.id());
        alertView.mTitleInfo = new EbkAlertTextObject("Lorem ipsum dolor sit amet, consectetur adipiscing elit");
        alertView.mMessageInfo = new EbkAlertTextObject("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation.");
        // The OK button is the first button and uses rightButtonClickInterface; Cancel is the
        // second and uses leftButtonClickInterface.
        alertView.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.general_ok), rightButtonClickInterface);
        alertView.mSecondButton = new EbkAlertButtonObject(getResources().getString(R.string.general_cancel), leftButtonClickInterface);
        alertView.mIsBlur = true;
        alertView.show(getChildFragmentManager(), TAG);
    }

    private void setupTabTopImage()
    {

        ArrayList<SelectionTabsIconButtonObject> listButtons = new ArrayList<>();
        listButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.general_share), () ->
        {
        }, R.drawable.bb_share));
        listButtons.add(new SelectionTabsIconButtonObject(getResources().getString(R.string.credit_simulation_button_calculate_rates), () ->
        {
        }, R.drawable.bb_calculate));

        // The third button has an empty label, so only this entry (index 2) is given a content
        // description from resources below.
        listButtons.add(new SelectionTabsIconButtonObject("", () ->
        {
        }, R.drawable.bb_add));
        listButtons.get(2).setContentDescription(getResources().getString(R.string.dialog_add_to_favorites));

        SelectionTabView fragment = SelectionTabView.newInstance(listButtons);
        // replace swaps out any tab fragment already in the container, so running this again does
        // not stack another tab bar.
        getChildFragmentManager().beginTransaction().replace(R.id.tab_img_top_fl, fragment).commit();
    }

    private void setupTabStartImage()
    {

        ArrayList<SelectionTabsIconButtonObject> listButtons = new ArrayList<>();
        listButtons.add(new SelectionTabsIconButtonObject("test 1", () ->
        {
        }, R.drawable.bb_share));
        listButtons.add(new SelectionTabsIconButtonObject("test 2", () ->
        {
        }, R.drawable.bb_calculate));


        SelectionTabView fragment = SelectionTabView.newInstance(listButtons);
        // The icon position is applied to the same button objects after they have been passed to
        // newInstance, and before the transaction is committed.
        for (SelectionTabsIconButtonObject selectionTabsIconButtonObject : listButtons)
        {
            selectionTabsIconButtonObject.setIconPosition(ICON_POSITION_LEFT);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.tab_img_left_fl, fragment).commit();
    }

    private void setCarouselViewExample()
    {
        LinearLayout carouselLl = rootView.findViewById(R.id.demo_carousel_ll);
        ImageButton carouselToggle = rootView.findViewById(R.id.demo_carousel_ib);
        carouselToggle.setOnClickListener(view ->
        {
            if (carouselLl.getVisibility() == View.VISIBLE)
            {
                carouselLl.setVisibility(View.GONE);
            }
            else
            {
                carouselLl.setVisibility(View.VISIBLE);
            }
        });

        // Every carousel shares this listener, which only logs the index of the clicked item.
        ListItemPositionInterface listener = position ->
        {
            Log.d(TAG, "onItemClicked: " + position);
        };

        // The three carousels differ only in item count, item type and layout flag: 5 items with
        // type 2 and linear layout, 10 items with type 1 and no linear layout, and 10 items with
        // type 0 and linear layout.
        setCarouselThreeImageText(listener);
        setCarouselThreeText(listener);
        setCarouselThreeImage(listener);
    }

    private void setCarouselThreeImageText(ListItemPositionInterface listener)
    {
        final int maxItems = 5;
        int carouselType = 3;
        int carouselItemType = 2;
        boolean linearLayout = true;
        // carouselType 3 and the third argument 0 are passed unchanged to
        // CarouselFragment.newInstance.
        CarouselFragment fragment = CarouselFragment.newInstance(setupCarouselItems(maxItems, carouselItemType), carouselType, 0, linearLayout, listener);
        fragmentReplacer(fragment, R.id.carousel_three_image_text_fl);
    }

    private void setCarouselThreeText(ListItemPositionInterface listener)
    {
        final int maxItems = 10;
        int carouselType = 3;
        int carouselItemType = 1;
        boolean linearLayout = false;
        CarouselFragment fragment = CarouselFragment.newInstance(setupCarouselItems(maxItems, carouselItemType), carouselType, 0, linearLayout, listener);
        fragmentReplacer(fragment, R.id.carousel_three_text_fl);
    }

    private void setCarouselThreeImage(ListItemPositionInterface listener)
    {
        final int maxItems = 10;
        int carouselType = 3;
        int carouselItemType = 0;
        boolean linearLayout = true;
        CarouselFragment fragment = CarouselFragment.newInstance(setupCarouselItems(maxItems, carouselItemType), carouselType, 0, linearLayout, listener);
        fragmentReplacer(fragment, R.id.carousel_three_image_fl);
    }

    /**
     * Builds maxItems items with indexes 0 to maxItems - 1; for example, maxItems 5 gives labels
     * "Test 0" to "Test 4". Each item uses a 16.0F size, the given item type, the popup colour and
     * a null final argument. A maxItems of zero or less gives an empty list.
     */
    private ArrayList<CarouselItem> setupCarouselItems(int maxItems, int carouselItemType)
    {
        ArrayList<CarouselItem> items = new ArrayList<>();
        for (int index = 0; index < maxItems; index++)
        {
            items.add(new CarouselItem(index, 0, "Test " + index, 16.0F, carouselItemType, getResources().getColor(R.color.popupColor), null));
        }
        return items;
    }

    /**
     * containerId is an Integer that is unboxed for replace, so passing null would throw a
     * NullPointerException.
     */
    private void fragmentReplacer(Fragment fragment, Integer containerId)
    {
        // This uses the child fragment manager, like the tab views. The container id must
        // therefore be resolvable by this fragment's view hierarchy.
        // The tag is the class simple name, so all three carousels share the same tag.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, fragment.getClass().getSimpleName()).commit();
    }

    /**
     * Turns each string in list into a PickerAdapterItem. The same pickerItems list object is
     * given to both pickers, and objectItems is filled but not passed on.
     */
    private void formatTestPicker()
    {
        ArrayList<PickerAdapterItem> pickerItems = new ArrayList<>();
        ArrayList<String> objectItems = new ArrayList<>();

        list.add("one");
        list.add("two");
        list.add("three");
        for (String string : list)
        {
            PickerAdapterItem ad = new PickerAdapterItem(string);
            pickerItems.add(ad);

        }
        for (String string : list)
        {
            objectItems.add(string);
        }
        testPicker.setListItems(pickerItems);
        messagePickerError.setListItems(pickerItems);
    }

    @Override
    public void onResume()
    {
        // The action bar title is set on every resume, so it is restored each time this screen
        // returns to the foreground.
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.accessibilityDemo_title));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (getActivity() != null)
        {
            // Returns the status bar colour to the activity's own value once this screen is
            // destroyed.
            BaseActivity.setStatusBarColor(getActivity());

            View decorView = getActivity().getWindow().getDecorView();
            // Masks out only the light status bar bit and keeps every other system UI flag. For
            // example, flags holding that bit and one other keep just the other one.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Loading is delegated to the parent fragment, which owns the loading view; managerFragment
     * must therefore have been set in onCreate.
     */
    @Override
    public void showLoading()
    {
        managerFragment.showLoadingView();
    }

    @Override
    public void hideLoading()
    {
        managerFragment.hideLoadingView();
    }

    /**
     * Stores the given view in the protected baseView field and does nothing else with it.
     */
    public void setBaseView(BaseView baseView)
    {
        this.baseView = baseView;
    }

    /**
     * Requires the host activity to be a LoginActivity, otherwise the cast throws.
     */
    private void goBack()
    {
        ((LoginActivity) getActivity()).goToPreLoginFragment();
    }

    /**
     * Every back press goes to the pre-login screen and returns true.
     */
    @Override
    public boolean onBackPressed()
    {
        goBack();
        return true;
    }
}
