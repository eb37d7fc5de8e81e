/*
 * Builds an expandable floating action menu: a main FloatingActionButton toggles a LinearLayout of
 * item rows, each pairing a small FloatingActionButton with a text label. Appearance comes from
 * XML attributes or setters holding resource ids, read in initializeView. setMenuItems inflates
 * one row per FloatingMenuObject, records each row's button and label in actionsViews and installs
 * the main button's click handler. openMenu and closeMenu then flip isFabOpen, show or hide the
 * options area and play shared animations over the recorded views, and when accessibility is on at
 * construction the main button's click action is labelled expand or collapse from isFabOpen.
 */
package android.obledor.com.uicomponents.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.ViewState;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class EbkMenuFloatingActionButton extends RelativeLayout {

    /**
     * Item buttons and labels, two entries per menu item, that opening and closing animate; null
     * until setMenuItems runs.
     */
    private List<View> actionsViews;
    private LinearLayout mMenuOptionsArea;
    private FloatingActionButton mFloatingActionButton;

    private View mRootView;

    private Context context;

    private AttributeSet mAttributeSet;
    /**
     * Loaded once in initializeView and shared by every item view and by the main button.
     */
    private Animation mainFabRotateClock;
    private Animation mainFabRotateAntiClock;
    private Animation itemFabOpen;
    private Animation itemFabClose;

    /**
     * Color and drawable resource ids, not resolved values; 0 means unset.
     */
    private int mMainButtonColor;
    private int mMainButtonIcon;
    private int mMenuItemBackgroundColor;
    private String mMainButtonContentDescription;
    private ViewState actualState;

    /**
     * False at construction, so the first click on the main button opens the menu.
     */
    private boolean isFabOpen;


    public EbkMenuFloatingActionButton(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public EbkMenuFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    public EbkMenuFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    public EbkMenuFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves room for the custom state ids before merging them, because mergeDrawableStates
        // writes into the spare slots at the end of the array super returns.
        final int[] drawableState;
        if (actualState != null) {
            int buttonStatesLength = actualState.getrStates().length;
            drawableState = super.onCreateDrawableState(extraSpace + buttonStatesLength);
            mergeDrawableStates(drawableState, actualState.getrStates());
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    /**
     * Must run before the main button does anything: the toggle listener is attached only here,
     * and openMenu and closeMenu iterate actionsViews, which this call creates. Each call starts a
     * fresh list, so only items from the latest call are animated.
     */
    public void setMenuItems(List<FloatingMenuObject> floatingMenuObjectList) {
        actionsViews = new ArrayList<>();
        for (FloatingMenuObject floatingMenuObject : floatingMenuObjectList) {
            addMenuAction(floatingMenuObject);
        }

        // Rows were added to the options area in the loop; requesting layout makes the root
        // measure them.
        mRootView.requestLayout();

        mFloatingActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFabOpen) {
                    closeMenu();
                } else {
                    openMenu();
                }
            }
        });
    }

    /**
     * Takes a color resource id, resolved through the context's resources, not an ARGB value.
     */
    public void setMainButtonColor(int mainButtonColor) {
        this.mMainButtonColor = mainButtonColor;
        mFloatingActionButton.setBackgroundTintList(
                ColorStateList.valueOf(context.getResources().getColor(mMainButtonColor)));
    }

    public void setMainButtonIcon(int mainButtonIcon) {
        this.mMainButtonIcon = mainButtonIcon;
        mFloatingActionButton.setImageDrawable(context.getDrawable(mainButtonIcon));
    }

    /**
     * Only stored; addMenuAction reads it, so it colours items added by later setMenuItems calls
     * and leaves existing rows unchanged.
     */
    public void setMenuItemBackgroundColor(int itemButtonBackgroundColor) {
        this.mMenuItemBackgroundColor = itemButtonBackgroundColor;
    }

    public void setMainButtonContentDescription(String mainButtonContentDescription) {
        this.mMainButtonContentDescription = mainButtonContentDescription;
        mFloatingActionButton.setContentDescription(mainButtonContentDescription);
    }

    private void initializeView() {
        actualState = null;
        mRootView = LayoutInflater.from(this.context).inflate(R.layout.ebk_menu_floating_action_button, this, true);
        mFloatingActionButton = mRootView.findViewById(R.id.mainFloatingAction);
        mMenuOptionsArea = mRootView.findViewById(R.id.menuOptionsArea);

        // Attributes are read before the checks below so XML values apply; zero ids and an empty
        // description leave the layout defaults.
        if (mAttributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
        }

        if (mMainButtonColor != 0) {
            mFloatingActionButton.setBackgroundTintList(
                    ColorStateList.valueOf(context.getResources().getColor(mMainButtonColor)));
        }

        if (mMainButtonIcon != 0) {
            mFloatingActionButton.setImageDrawable(context.getDrawable(mMainButtonIcon));
        }

        if (!TextUtils.isEmpty(mMainButtonContentDescription)) {
            mFloatingActionButton.setContentDescription(mMainButtonContentDescription);
        }

        itemFabOpen = AnimationUtils.loadAnimation(context, R.anim.fab_open);
        itemFabClose = AnimationUtils.loadAnimation(context, R.anim.fab_close);
        mainFabRotateClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_clock);
        mainFabRotateAntiClock = AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock);

        // Checked once at construction; if accessibility turns on later, no delegate is installed
        // for this view.
        if (AccessibilityUtils.isAccessibilityEnable(context)) {
            ViewCompat.setAccessibilityDelegate(mRootView.findViewById(R.id.mainFloatingAction), new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Rebuilt each time node info is requested, so the label follows isFabOpen: a
                    // closed menu announces the expand string, an open one the collapse string.
                    CharSequence text = (!isFabOpen) ?
                            host.getResources().getText(R.string.accessibilityGeneral_expand) :
                            host.getResources().getText(R.string.accessibilityGeneral_collapse);
                    // Reusing the ACTION_CLICK id with a label gives the existing click action
                    // that spoken label rather than adding a new kind of action.
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat expandAction =
                            new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                                    text);
                    info.addAction(expandAction);
                }
            });
        }
    }

    private void getAttributesFromXmlAndStoreLocally() {
        TypedArray a = context.obtainStyledAttributes(mAttributeSet, R.styleable.EbkMenuFloatingActionButton);
        mMainButtonColor = a.getResourceId(R.styleable.EbkMenuFloatingActionButton_mainButtonBackgroundColor, 0);
        mMainButtonIcon = a.getResourceId(R.styleable.EbkMenuFloatingActionButton_mainButtonIcon, 0);
        mMenuItemBackgroundColor = a.getResourceId(R.styleable.EbkMenuFloatingActionButton_itemButtonBackgroundColor, 0);
        mMainButtonContentDescription = a.getString(R.styleable.EbkMenuFloatingActionButton_mainButtonContentDescription);
        a.recycle();
    }

    private void addMenuAction(final FloatingMenuObject menuObject) {

        if (mMenuOptionsArea != null) {

            // Inflated with this view as parent only for layout params, since attachToRoot is
            // false; the row is attached to the options area below.
            RelativeLayout include = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ebk_float_action_menu_item, this, false);
            FloatingActionButton floatingActionButton = include.findViewById(R.id.itemFloatingAction);
            TextView textView = include.findViewById(R.id.itemDescription);


            if (mMenuItemBackgroundColor != 0) {
                floatingActionButton.setBackgroundTintList(
                        ColorStateList.valueOf(context.getResources().getColor(mMenuItemBackgroundColor)));
            }

            // The description id serves as both the button's content description and the label
            // text, so one string resource names the action twice.
            floatingActionButton.setImageDrawable(context.getDrawable(menuObject.getActionIconId()));
            floatingActionButton.setContentDescription(context.getString(menuObject.getActionDescriptionId()));
            textView.setText(menuObject.getActionDescriptionId());

            floatingActionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Item clicks go straight to the object's listener and do not close the menu.
                    menuObject.getActionsListener().onClick();
                }
            });

            // Only the button and label are recorded, not the row container, so animations run on
            // these two children.
            actionsViews.add(floatingActionButton);
            actionsViews.add(textView);
            mMenuOptionsArea.addView(include);
        }
    }

    private void closeMenu() {
        // Cleared first so the accessibility label reads expand on the next query.
        isFabOpen = false;
        for (View view : actionsViews) {
            view.startAnimation(itemFabClose);
        }
        mMenuOptionsArea.setVisibility(View.INVISIBLE);
        mFloatingActionButton.startAnimation(mainFabRotateAntiClock);
    }

    private void openMenu() {
        isFabOpen = true;
        // The area is made visible before the item animations start so the animated views are
        // drawn.
        mMenuOptionsArea.setVisibility(View.VISIBLE);
        for (View view : actionsViews) {
            view.startAnimation(itemFabOpen);
        }
        mFloatingActionButton.startAnimation(mainFabRotateClock);
    }
}
