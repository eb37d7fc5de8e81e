package android.obledor.com.uicomponents.checkBox;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.BasicViewStates;
import android.obledor.com.uicomponents.utils.ViewState;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Compound view wrapping a CheckBox with an error row below it; the extra ViewState is merged into
 * this layout's drawable state so XML selectors can react to it.
 */
public class EbkCheckBox extends LinearLayout {

    private CheckBox mCheckBox;
    private LinearLayout mCheckBoxErrorLayout;
    private TextView mErrorTextView;
    private Context context;
    private AttributeSet mAttributeSet;

    //Custom view attributes
    private String checkBoxText;
    private int checkBoxTextStyle;
    private String errorText;
    private int errorTextStyle;
    private String mContentDescription;

    //actual state showed
    private ViewState actualState = null;


    public EbkCheckBox(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public EbkCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttributeSet = attrs;
        initializeView();
    }

    public void setContentDescription(String contentDescription) {
        mContentDescription = contentDescription;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserve room for the extra states, otherwise mergeDrawableStates would overflow the
        // array returned by the superclass.
        int aditionalLenth = actualState != null ? actualState.getrStates().length : 0;
        final int[] drawableState = super.onCreateDrawableState(extraSpace + aditionalLenth);
        if (actualState != null) {
            mergeDrawableStates(drawableState, actualState.getrStates());
        }
        return drawableState;
    }

    /**
     * Sets the state of the custom view
     *
     * @param newState the new state that the checkbox will acquire
     * */
    public void setActualState(ViewState newState) {
        // Only the drawable state changes here; the inner checkbox's enabled flag and the error
        // row's visibility are left as they are.
        actualState = newState;
        refreshDrawableState();
    }

    /**
     * Disables the checkbox
     * */
    public void disable() {
        // Replaces any current state, so an error shown earlier stops being reported by the
        // accessibility text even though its row stays visible.
        actualState = BasicViewStates.Disabled;
        mCheckBox.setEnabled(false);
        refreshDrawableState();
    }

    /**
     * Displays an error below the checkbox
     * */
    public void showError() {
        // The checkbox stays enabled; only the visual state and the error row change.
        actualState = BasicViewStates.Error;
        mCheckBoxErrorLayout.setVisibility(VISIBLE);
        refreshDrawableState();
    }

    /**
     * Sets the {@link android.widget.CompoundButton.OnCheckedChangeListener} on the checkbox
     *
     * @param listener the listener that will listen for changes in the checkbox
     * */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Reverts the checkbox and error states to default
     * */
    public void cleanAllStates() {
        // Null means no extra drawable states are merged, which is the default look.
        actualState = null;
        mCheckBox.setEnabled(true);
        mCheckBoxErrorLayout.setVisibility(GONE);
        refreshDrawableState();
    }

    /**
     * Sets the checkbox text
     *
     * @param text the text that will be display in the checkbox
     * */
    public void setCheckBoxText(String text) {
        checkBoxText = text;
        mCheckBox.setText(checkBoxText);
    }

    /**
     * Sets the error text
     *
     * @param text the text that will be display in the error section
     * */
    public void setErrorText(String text) {
        errorText = text;
        mErrorTextView.setText(errorText);
    }

    /**
     * Sets if the checkbox need to be checked or not
     *
     * @param checked if true will be checked
     * */
    public void setChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    /**
     * Used to determine if the checkbox is checked
     *
     * @return true if the checkbox is checked
     * */
    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    /**
     * Sets a custom text style for the checkbox
     *
     * @param id the resource style id
     * */
    public void setCheckBoxTextStyle(int id) {
        // Takes effect immediately; a zero id is ignored by applyNewStyles and leaves the current
        // appearance.
        checkBoxTextStyle=id;
        applyNewStyles();
    }
    /**
     * Sets a custom text style for the error
     *
     * @param id the resource style id
     * */
    public void setErrorTextStyle(int id) {
        errorTextStyle=id;
        applyNewStyles();
    }

    /**
     * Used to get the error text
     *
     * @return the error text
     * */
    public String getErrorText(){
        return errorText;
    }

    private void initializeView() {
        actualState = null;
        // Attaches the layout to this view, so root is this view itself and the lookups below
        // search its children.
        View root = LayoutInflater.from(context).inflate(R.layout.ebk_check_box_view, this, true);
        mCheckBox = root.findViewById(R.id.checkBox);
        mCheckBoxErrorLayout = root.findViewById(R.id.errorLayout);
        mErrorTextView = root.findViewById(R.id.error_tv);

        // XML values are read only when inflated from a layout; the code-only constructor keeps
        // null texts and zero styles.
        if (mAttributeSet != null) {
            getAttributesFromXmlAndStoreLocally();
            // Must run after the attributes are read, because it falls back to the checkbox text.
            setContentDescription();
        }

        applyNewStyles();
        mCheckBox.setText(checkBoxText);
        mErrorTextView.setText(errorText);
        // The delegate is installed only if accessibility is on at construction time; enabling it
        // later has no effect on this instance.
        if (AccessibilityUtils.isAccessibilityEnable(context)) {
            AccessibilityDelegate accessibilityDelegate = new AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Read at event time, so changes made through setContentDescription(String)
                    // after construction are picked up.
                    String contentDescription = mContentDescription;
                    // In the error state the error message is appended on a new line so it is
                    // announced with the label.
                    if (actualState == (BasicViewStates.Error)) {
                        // If no description was set, string concatenation turns the null into the
                        // text "null" before the error.
                        contentDescription+= System.lineSeparator() + mErrorTextView.getText();
                    }
                    info.setText(contentDescription);
                }
            };
            mCheckBox.setAccessibilityDelegate(accessibilityDelegate);
        }

        // Applies the initial null state so drawable state matches the cleared actualState.
        refreshDrawableState();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        // Send in your AttributeSet along with our custom styles
        TypedArray a = context.obtainStyledAttributes(mAttributeSet, R.styleable.EbkCheckBox);
        checkBoxText = a.getString(R.styleable.EbkCheckBox_checkBoxText);
        checkBoxTextStyle = a.getResourceId(R.styleable.EbkCheckBox_checkBoxTextStyle, 0);
        errorText = a.getString(R.styleable.EbkCheckBox_errorText);
        errorTextStyle = a.getResourceId(R.styleable.EbkCheckBox_errorTextStyle, 0);
        mContentDescription = a.getString(R.styleable.EbkCheckBox_checkBoxContentDescription);
        a.recycle(); // Don't forget to do this
    }

    /**
     * Falls back to the checkbox text when no explicit description was given in XML.
     */
    private void setContentDescription() {
        if (this.mContentDescription == null && checkBoxText != null) {
            this.mContentDescription = checkBoxText;
        }
    }

    private void applyNewStyles() {
        // Zero is the default from getResourceId and means no style was supplied.
        if (checkBoxTextStyle != 0) {
            mCheckBox.setTextAppearance(checkBoxTextStyle);
        }

        if (errorTextStyle != 0) {
            mErrorTextView.setTextAppearance(errorTextStyle);
        }
    }
}
