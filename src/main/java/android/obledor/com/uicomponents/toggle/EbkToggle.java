/*
 * A toggle row that inflates a switch, a main label, a secondary label and a background box into
 * this layout, with an optional XML attribute set supplying the label text and two style
 * resources. Both constructors run initializeView, which reads the attributes before it applies
 * styles and text, so values from XML are in place for the first layout. A nullable ViewState is
 * merged into the drawable state in onCreateDrawableState; setActualState, disable and
 * cleanAllStates each change it and then call refreshDrawableState so the box and text drawables
 * pick it up.
 */
package android.obledor.com.uicomponents.toggle;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.utils.BasicViewStates;
import android.obledor.com.uicomponents.utils.ViewState;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class EbkToggle extends LinearLayout {

    private SwitchCompat mSwitchCompat;
    private TextView mLabelTextView;
    private TextView mSecondaryLabelTextView;
    private RelativeLayout mToggleBox;
    private String labelText;
    /**
     * Kept for inflation, attribute reads and getDrawable calls after construction.
     */
    private Context context;

    /**
     * Drawable and text appearance resource ids; 0 means none and makes applyNewStyles leave that
     * view unchanged.
     */
    private int toggleBoxStyle;
    private int toggleLabelStyle;
    /**
     * Only the two-argument constructor sets this, so a toggle built in code never reads XML
     * attributes.
     */
    private AttributeSet mAttributeSet;

    /**
     * Null means no extra drawable states.
     */
    private ViewState actualState;

    public EbkToggle(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public EbkToggle(Context context, AttributeSet mAttributeSet) {
        super(context, mAttributeSet);
        this.context = context;
        this.mAttributeSet = mAttributeSet;
        initializeView();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The state ids are counted into extraSpace so the returned array has free slots for them,
        // e.g. two ids reserve two more entries; without that room the merge below would not fit.
        int[] drawableState = super.onCreateDrawableState(extraSpace + (actualState == null ? 0 : actualState.getrStates().length));
        if (actualState != null)
            mergeDrawableStates(drawableState, actualState.getrStates());
        return drawableState;
    }

    public void setActualState(ViewState actualState) {
        this.actualState = actualState;
        refreshDrawableState();
    }

    /**
     * Replaces any state set through setActualState, and also turns off the switch itself so it
     * ignores touches.
     */
    public void disable() {
        this.actualState = BasicViewStates.Disabled;
        mSwitchCompat.setEnabled(false);
        refreshDrawableState();
    }

    /**
     * Undoes disable and drops any custom state as well, leaving only the base drawable states.
     */
    public void cleanAllStates() {
        this.actualState = null;
        mSwitchCompat.setEnabled(true);
        refreshDrawableState();
    }

    /**
     * Hides the switch and shows the secondary text in its place; the checked value is kept and
     * can still be read through isChecked.
     */
    public void changeSwitchCompatToSecondaryLabelTextView(String text){
        mSwitchCompat.setVisibility(View.GONE);
        mSecondaryLabelTextView.setVisibility(View.VISIBLE);
        mSecondaryLabelTextView.setText(text);
    }

    public void changeSecondaryLabelTextViewToSwitchCompat(){
        mSwitchCompat.setVisibility(View.VISIBLE);
        mSecondaryLabelTextView.setVisibility(View.GONE);
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
        mLabelTextView.setText(labelText);
        // The switch is described with a line separator followed by the label, so accessibility
        // services read the label with the switch.
        mSwitchCompat.setContentDescription(System.lineSeparator() + labelText);
    }

    public void setChecked(boolean isChecked) {
        mSwitchCompat.setChecked(isChecked);
    }

    public void setToggleBoxStyle(int toggleBoxStyle) {
        this.toggleBoxStyle = toggleBoxStyle;
        // Reapplies both styles, so any non-zero value set earlier is applied again too.
        applyNewStyles();
    }

    public void setToggleLabelStyle(int toggleLabelStyle) {
        this.toggleLabelStyle = toggleLabelStyle;
        applyNewStyles();
    }

    private void initializeView() {
        actualState = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.ebk_toggle_view, this, true);
        mSwitchCompat = contentView.findViewById(R.id.switchCompatView);
        mLabelTextView = contentView.findViewById(R.id.labelTextView);
        mToggleBox = contentView.findViewById(R.id.toggleBox);
        mSecondaryLabelTextView = contentView.findViewById(R.id.secondaryLabelTextView);

        // Must run before the lines below, which use the label and styles it fills in.
        if (mAttributeSet != null)
            getAttributesFromXmlAndStoreLocally();

        mSwitchCompat.setContentDescription(System.lineSeparator() + labelText);

        applyNewStyles();

        // With no label attribute and no setter call, labelText is still null here and the
        // TextView shows no text.
        mLabelTextView.setText(labelText);

        refreshDrawableState();
    }

    private void getAttributesFromXmlAndStoreLocally() {
        TypedArray typedArray = context.obtainStyledAttributes(mAttributeSet, R.styleable.EbkToggle);

        labelText = typedArray.getString(R.styleable.EbkToggle_toggleLabelText);
        // getResourceId returns the 0 default when an attribute is missing, which applyNewStyles
        // treats as nothing set.
        toggleBoxStyle = typedArray.getResourceId(R.styleable.EbkToggle_toggleBoxDrawable, 0);
        toggleLabelStyle = typedArray.getResourceId(R.styleable.EbkToggle_toggleLabelStyle, 0);

        // The TypedArray is handed back to the system and must not be read after this line.
        typedArray.recycle();
    }

    private void applyNewStyles() {
        if (toggleBoxStyle != 0) {
            mToggleBox.setBackground(context.getDrawable(toggleBoxStyle));
        }
        if (toggleLabelStyle != 0) {
            mLabelTextView.setTextAppearance(toggleLabelStyle);
        }
    }

    public boolean isChecked() {
        return mSwitchCompat.isChecked();
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mSwitchCompat.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
