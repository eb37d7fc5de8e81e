/*
 * Wraps an EbkEditText in a composite layout that adds a message line below the field, an outside
 * label, a currency label, a password visibility toggle, a tooltip button and a bottom line.
 * Construction inflates the layout and reads the XML attributes into fields, but only when an
 * AttributeSet was given. It then pushes those values into the inner field and registers a
 * callback through which the inner field asks this view to show or clear the message line.
 * mBottomMessageText is shared by the public setters, the show methods and that callback, so text
 * stored earlier is what a later argument-less show uses. Most other public methods forward
 * straight to the inner field, while getText reformats numeric input through the inner field's
 * DecimalFormat.
 */
package android.obledor.com.uicomponents.editTextView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertTextObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class EbkEditTextView extends RelativeLayout {

    /**
     * The inner input field that the delegating methods and the callback route through;
     * initializeView looks it up first.
     */
    private EbkEditText ebkEditText;
    /**
     * Null for the one-argument constructor, in which case no XML attribute is read and the type,
     * text and style fields keep their Java defaults (null, 0, false).
     */
    private AttributeSet mAttrs;
    private EbkEditText.EditTextTypes mEditTextType;
    private EbkEditText.GravityTypes mEditTextGravityType;
    private EbkEditText.GravityTypes mEditTextBoxGravityType;
    private EbkEditText.InputTypes mEditTextInputType;
    /**
     * Snapshot of the XML input type taken in initializeView; the password toggle restores it when
     * masking again, because the inner field's type is overwritten while the password is shown.
     */
    private EbkEditText.InputTypes mCustomViewInitialInputType;
    private String mEditTextLabelText;
    private String mEditTextOutsideLabelText;
    private boolean mEditTextIsMultiline;
    private boolean mEditTextValidatesWhileTyping;
    /**
     * Message shown under the field; the setters only store it, and it appears once one of the
     * show methods or the inner field's callback runs.
     */
    private String mBottomMessageText;
    private int mLabelTextStyle;
    private int mTextStyle;
    private int mInputBoxBackground;
    private Context context;
    private boolean mPasswordToggleActive = false;
    /**
     * Color read from XML, with -1 meaning the attribute was absent so the icon keeps its own
     * tint.
     */
    private int mPasswordToggleColor;
    private ImageButton mPasswordToggleView;
    private TextView customEditTextErrorTextView;
    private TextView customEditTextOutsideLabelTextView;
    private TextView mCurrencyLabel;
    private int errorMessageStyle;
    private int successMessageStyle;
    private String currencyLabelText;
    private int mBoxHeight;
    private boolean mIsMultiLine;
    private String mContentDescription;
    private View mBottomLineView;
    private int mBottomLineColor;
    private int mEditTextMarginStart;
    private ImageButton customToolTipIB;

    public EbkEditTextView(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public EbkEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.mAttrs = attrs;
        initializeView();
    }

    public EbkEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.mAttrs = attrs;
        initializeView();
    }

    public void setErrorMessage(String errorMessage) {
        this.mBottomMessageText = errorMessage;
    }

    public void setBottomMessageText(String bottomMessageText) {
        this.mBottomMessageText = bottomMessageText;
    }

    /**
     * The message line becomes visible only for a non-empty text, but the error style and the
     * inner field's error state are applied either way; a null or empty argument also replaces the
     * stored text while the view keeps its old text and visibility.
     */
    public void showErrorMessage(String errorMessage) {
        this.mBottomMessageText = errorMessage;
        boolean isErrorTextInView = setErrorTextInView();
        if (isErrorTextInView)
            customEditTextErrorTextView.setVisibility(View.VISIBLE);
        TextViewCompat.setTextAppearance(customEditTextErrorTextView, errorMessageStyle);
        ebkEditText.showError();
    }

    public String getBottomMessageText() {
        return mBottomMessageText;
    }

    public void disableView(){
        ebkEditText.disable();
    }

    /**
     * Same flow as showErrorMessage(String), but with the success style and the inner field's
     * success state.
     */
    public void showSuccessMessage(String message) {
        this.mBottomMessageText = message;
        boolean isErrorTextInView = setErrorTextInView();
        if (isErrorTextInView)
            customEditTextErrorTextView.setVisibility(View.VISIBLE);
        TextViewCompat.setTextAppearance(customEditTextErrorTextView, successMessageStyle);
        ebkEditText.showSuccess();
    }

    /**
     * Reuses the stored mBottomMessageText; unlike the one-argument version, the error style is
     * applied only when there is text to show, while the inner field enters its error state in
     * both cases.
     */
    public void showErrorMessage() {
        boolean isErrorTextInView = setErrorTextInView();
        if (isErrorTextInView) {
            customEditTextErrorTextView.setVisibility(View.VISIBLE);
            TextViewCompat.setTextAppearance(customEditTextErrorTextView, errorMessageStyle);
        }
        ebkEditText.showError();
    }

    /**
     * Hides the line and resets every state of the inner field, whereas the callback's cleanError
     * only hides the line.
     */
    public void hideErrorMessage() {
        customEditTextErrorTextView.setVisibility(View.GONE);
        ebkEditText.cleanAllStates();
    }

    /**
     * Returns the inner field's text, reformatted only when a DecimalFormat is set, the text is
     * not blank and EbkEditText.InputTypes.isNumberInputType accepts it for mEditTextInputType,
     * the type read from XML rather than any type set later. For example, with a format pinned to
     * two fraction digits and '.' as separator, "5" parses to BigDecimal 5 and comes back as
     * "5.00".
     */
    public String getText() {
        String unmaskedText = ebkEditText.getText();
        if (haveDecimalFormatAndTextIsNotBlank(unmaskedText)) {
            if (EbkEditText.InputTypes.isNumberInputType(unmaskedText, mEditTextInputType)) {
                // A failure in parsing or formatting is swallowed, so the raw text is returned
                // instead.
                try {
                    BigDecimal bigDecimal = new BigDecimal(unmaskedText);
                    DecimalFormat decimalFormat = getDecimalFormat();
                    unmaskedText = decimalFormat.format(bigDecimal);
                } catch (Exception e) {
                }
            }
        }
        return unmaskedText;
    }

    public void setText(String text) {
        ebkEditText.setText(text);
    }

    public void refreshUI() {
        ebkEditText.refreshUI();
    }

    public void setLabelText(String text) {
        ebkEditText.setLabelText(text);
    }

    /**
     * Changes only the inner field; mEditTextInputType and mCustomViewInitialInputType keep the
     * XML value, so getText and the password toggle still act on that value.
     */
    public void setInputType(EbkEditText.InputTypes inputType) {
        ebkEditText.setEditTextInputType(inputType);
    }

    public boolean validateText() {
        return ebkEditText.validateText();
    }

    public void setTextWatcherValidator(TextWatcher newTextWatcher) {
        ebkEditText.setTextWatcherValidator(newTextWatcher);
    }

    public void setCurrency(String currency) {
        ebkEditText.setCurrentAccountCurrency(currency);
    }

    public GenericValidator getGenericValidator() {
        return ebkEditText.getGenericValidator();
    }

    public void setGenericValidator(GenericValidator mGenericValidator) {
        ebkEditText.setGenericValidator(mGenericValidator);
    }

    public void setErrorTextAppearance(int textStyle) {
        TextViewCompat.setTextAppearance(customEditTextErrorTextView, textStyle);
    }

    public void setSelection(int index) {
        ebkEditText.setSelection(index);
    }

    public void setSelection(int start, int stop) {
        ebkEditText.setSelection(start, stop);
    }

    public void setKeyListener(KeyListener mKeyListener) {
        ebkEditText.setKeyListener(mKeyListener);
    }

    public void cleanAllStates() {
        ebkEditText.cleanAllStates();
    }

    public void setValidateWithNumber(boolean validateWithNumber) {
        ebkEditText.setValidateWithNumber(validateWithNumber);
    }

    /**
     * Stores the text and immediately shows or hides the currency label to match.
     */
    public void setCurrencyLabelText(String currencyLabelText) {
        this.currencyLabelText = currencyLabelText;
        changeCurrencyLabelVisibility();
    }

    /**
     * Order matters: views are looked up first, attributes are read and applied next, and only
     * then are the outside label, currency label and password toggle set up, since each reads
     * fields filled from XML.
     */
    private void initializeView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View mContentView = inflater.inflate(R.layout.ebk_edit_text_view, this, true);

        ebkEditText = (EbkEditText) mContentView.findViewById(R.id.custom_edit_text);
        customToolTipIB = (ImageButton) mContentView.findViewById(R.id.custom_edit_text_tooltip_ib);
        customEditTextErrorTextView = (TextView) mContentView.findViewById(R.id.custom_edit_text_label_error);
        customEditTextOutsideLabelTextView = (TextView) mContentView.findViewById(R.id.custom_edit_text_bellow_label);
        mPasswordToggleView = (ImageButton) mContentView.findViewById(R.id.password_visibility_toggle_ib);
        mBottomLineView = mContentView.findViewById(R.id.bottom_line);
        mCurrencyLabel = (TextView) mContentView.findViewById(R.id.label_currency);

        if (mAttrs != null) {
            getAttributesFromXmlAndStoreLocally();
            setCustomEditTextReceivedAttrs();
        }

        // Without attributes mEditTextType is null and this branch is skipped.
        if (mEditTextType == EbkEditText.EditTextTypes.outsideLabel) {
            customEditTextOutsideLabelTextView.setVisibility(VISIBLE);
            customEditTextOutsideLabelTextView.setText(mEditTextOutsideLabelText);
        }

        changeCurrencyLabelVisibility();

        mCustomViewInitialInputType = mEditTextInputType;

        // The toggle is wired only when the attribute enabled it and the input type is
        // passwordString or passwordNumber; the short-circuit on mPasswordToggleActive also keeps
        // the null type of an attribute-less view from being dereferenced.
        if (mPasswordToggleActive && ((mCustomViewInitialInputType.equals(EbkEditText.InputTypes.passwordString) || mEditTextInputType.equals(EbkEditText.InputTypes.passwordNumber)))) {
            // The accessibility text is the inner field's description followed by the toggle
            // description, each ending with a line separator.
            mPasswordToggleView.setContentDescription(ebkEditText.getmContentDescription() + System.lineSeparator() + getResources().getString(R.string.accessibilityGeneral_passwordToggle) + System.lineSeparator());
            // Selected means the initial password type is active, matching the listener's selected
            // branch.
            mPasswordToggleView.setSelected(true);
            mPasswordToggleView.setOnClickListener(toggleViewListener());
            mPasswordToggleView.setVisibility(View.VISIBLE);

            if (mPasswordToggleColor != -1) {
                ImageViewCompat.setImageTintList(mPasswordToggleView, ColorStateList.valueOf(mPasswordToggleColor));
            }
        }

        // Lets the inner field show, read and clear this view's message line through the interface
        // built below.
        ebkEditText.setCustomEditTextInterface(startCustomEditTextInterface());
    }

    /**
     * Both conditions must hold before getText tries to parse; the format is fetched from the
     * inner field on each call.
     */
    private boolean haveDecimalFormatAndTextIsNotBlank(String text) {
        return getDecimalFormat() != null && StringUtils.isNotBlank(text);
    }

    /**
     * Each attribute falls back when absent: 0 for enums and resource ids, true for validating
     * while typing, the generic message styles for the two message styles, and -1 for box height
     * and toggle color. The TypedArray is recycled at the end and must not be read after that.
     */
    private void getAttributesFromXmlAndStoreLocally() {
        final TypedArray editTextAttrs = context.obtainStyledAttributes(mAttrs, R.styleable.EbkEditTextView);

        mEditTextType = EbkEditText.EditTextTypes.fromId(editTextAttrs.getInt(R.styleable.EbkEditTextView_editTextType, 0));
        mEditTextGravityType = EbkEditText.GravityTypes.fromId(editTextAttrs.getInt(R.styleable.EbkEditTextView_editTextGravity, 0));
        mEditTextBoxGravityType = EbkEditText.GravityTypes.fromId(editTextAttrs.getInt(R.styleable.EbkEditTextView_editTextBoxGravity, 0));
        mEditTextInputType = EbkEditText.InputTypes.fromId(editTextAttrs.getInt(R.styleable.EbkEditTextView_editTextInputType, 0));
        mEditTextLabelText = editTextAttrs.getString(R.styleable.EbkEditTextView_editTextLabelText);
        mEditTextOutsideLabelText = editTextAttrs.getString(R.styleable.EbkEditTextView_editTextOutsideLabelText);
        mEditTextIsMultiline = editTextAttrs.getBoolean(R.styleable.EbkEditTextView_editTextIsMultiline, false);
        mEditTextValidatesWhileTyping = editTextAttrs.getBoolean(R.styleable.EbkEditTextView_editTextValidatesWhileTyping, true);
        mBottomMessageText = editTextAttrs.getString(R.styleable.EbkEditTextView_bottomMessageText);
        mPasswordToggleActive = editTextAttrs.getBoolean(R.styleable.EbkEditTextView_showPasswordVisibilityToggle, false);
        mPasswordToggleColor = editTextAttrs.getColor(R.styleable.EbkEditTextView_passwordVisibilityToggleColor, -1);
        mLabelTextStyle = editTextAttrs.getResourceId(R.styleable.EbkEditTextView_viewLabelTextStyle, 0);
        mTextStyle = editTextAttrs.getResourceId(R.styleable.EbkEditTextView_viewTextStyle, 0);
        mInputBoxBackground = editTextAttrs.getResourceId(R.styleable.EbkEditTextView_viewInputBoxBackground, 0);
        errorMessageStyle = editTextAttrs.getResourceId(R.styleable.EbkEditTextView_errorMessageStyle, R.style.GenericErrorMessageLabel);
        successMessageStyle = editTextAttrs.getResourceId(R.styleable.EbkEditTextView_successMessageStyle, R.style.GenericSuccessMessageLabel);
        currencyLabelText = editTextAttrs.getString(R.styleable.EbkEditTextView_currencyLabelText);
        // -1 stands for no custom height and is passed to the inner field unchanged.
        mBoxHeight = editTextAttrs.getDimensionPixelSize(R.styleable.EbkEditTextView_customBoxHeight, -1);
        mIsMultiLine = editTextAttrs.getBoolean(R.styleable.EbkEditTextView_customIsMultiline, false);
        mContentDescription = editTextAttrs.getString(R.styleable.EbkEditTextView_contentDescription);
        mBottomLineColor = editTextAttrs.getResourceId(R.styleable.EbkEditTextView_bottomLineColor, 0);
        // Read as a resource id, not a dimension, and handed to the inner field in that form.
        mEditTextMarginStart = editTextAttrs.getResourceId(R.styleable.EbkEditTextView_editTextMarginStart, 0);
        editTextAttrs.recycle();
    }

    /**
     * refreshUI runs after every setter, so it sees the full set of values.
     */
    private void setCustomEditTextReceivedAttrs() {
        ebkEditText.setCustomEditTextType(mEditTextType);
        ebkEditText.setEditTextInputType(mEditTextInputType);
        ebkEditText.setEditTextGravityType(mEditTextGravityType);
        ebkEditText.setBoxGravityType(mEditTextBoxGravityType);
        ebkEditText.setLabelText(mEditTextLabelText);
        ebkEditText.setOutsideLabelTextStyle(mEditTextOutsideLabelText);
        ebkEditText.setIsMultiline(mEditTextIsMultiline);
        ebkEditText.setValidatesWhileTyping(mEditTextValidatesWhileTyping);
        ebkEditText.setTextStyle(mTextStyle);
        ebkEditText.setLabelTextStyle(mLabelTextStyle);
        ebkEditText.setInputBoxBackground(mInputBoxBackground);
        ebkEditText.setBoxHeight(mBoxHeight);
        // Second setIsMultiline call, with the customIsMultiline value, made after the one with
        // editTextIsMultiline; reordering the two changes which attribute is applied last.
        ebkEditText.setIsMultiline(mIsMultiLine);
        ebkEditText.setContentDescription(mContentDescription);
        ebkEditText.setEdiTextStartMargin(mEditTextMarginStart);
        // Acts on this view's own bottom line, not on the inner field.
        setBottomLineColor(mBottomLineColor);
        ebkEditText.refreshUI();
    }

    /**
     * Writes the stored text only when it is non-empty and reports whether it did, so callers
     * decide on visibility; otherwise the view keeps whatever text it had.
     */
    private boolean setErrorTextInView() {
        if (mBottomMessageText != null && !mBottomMessageText.isEmpty()) {
            customEditTextErrorTextView.setText(mBottomMessageText);
            return true;
        }
        return false;
    }

    private EbkEditText.CustomEditTextInterface startCustomEditTextInterface() {
        return new EbkEditText.CustomEditTextInterface() {
            @Override
            public void showError(String error) {
                // An empty or null error falls back to the stored message, e.g. showError("") with
                // "Required" stored shows "Required".
                showErrorMessage(TextUtils.isEmpty(error) ? mBottomMessageText : error);
            }

            @Override
            public String getBottomMessage() {
                return mBottomMessageText;
            }

            @Override
            public void cleanError() {
                // Only hides the message line; the inner field's states stay as they are, unlike
                // in hideErrorMessage.
                hideError();
            }
        };
    }

    private void hideError() {
        customEditTextErrorTextView.setVisibility(View.GONE);
    }

    private void changeCurrencyLabelVisibility() {
        // Null or empty text hides the label, so setCurrencyLabelText("") hides a visible label.
        if (currencyLabelText == null || currencyLabelText.isEmpty()) {
            mCurrencyLabel.setVisibility(View.GONE);
        } else {
            mCurrencyLabel.setText(currencyLabelText);
            mCurrencyLabel.setVisibility(View.VISIBLE);
        }
    }

    private OnClickListener toggleViewListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the selection: selected restores the initial password type,
                // unselected switches to a plain type so the text is readable.
                v.setSelected(!v.isSelected());

                if (v.isSelected()) {
                    ebkEditText.setEditTextInputType(mCustomViewInitialInputType);
                    mPasswordToggleView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_other_field_show_pwd));
                } else {
                    // passwordString maps to anyString; the only other type the toggle is wired
                    // for, passwordNumber, maps to wholeNumber.
                    if (mCustomViewInitialInputType.equals(EbkEditText.InputTypes.passwordString)) {
                        ebkEditText.setEditTextInputType(EbkEditText.InputTypes.anyString);
                    } else {
                        ebkEditText.setEditTextInputType(EbkEditText.InputTypes.wholeNumber);
                    }

                    mPasswordToggleView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_other_field_hide_pwd));
                }

                ebkEditText.refreshUI();
            }
        };
    }

    private void setBottomLineColor(int mBottomLineColor) {
        // A resource id of 0, the default when the attribute is absent, hides the line; otherwise
        // the drawable with that id becomes its background.
        if (mBottomLineColor != 0) {
            mBottomLineView.setVisibility(View.VISIBLE);
            mBottomLineView.setBackground(context.getDrawable(mBottomLineColor));
        }else
            mBottomLineView.setVisibility(View.GONE);
    }

    public void setTooltipImage(Drawable customToolTipIconId) {
        customToolTipIB.setImageDrawable(customToolTipIconId);
    }

    /**
     * tooltip must not be null, since isEmpty is called on it; an empty tooltip leaves the button
     * untouched, so a button shown earlier stays visible with its old listener.
     */
    public void setTooltip(final String tooltip, final FragmentManager fm) {
        if (!tooltip.isEmpty() && customToolTipIB != null) {
            customToolTipIB.setVisibility(View.VISIBLE);
            customToolTipIB.setContentDescription(ebkEditText.getmContentDescription() + System.lineSeparator() + getResources().getString(R.string.accessibilityGeneral_tooltip) + System.lineSeparator());

            customToolTipIB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The OK button is given an action that does nothing.
                    EbkAlertButtonClickInterface emptyInterface = () -> {
                    };

                    // A new alert is built on each click, with the tooltip centered as its message
                    // and a single OK button, and shown through the given FragmentManager.
                    EbkAlertView ebAlertView = EbkAlertView.createAlert(EbkAlertView.AlertType.OTHER.id());
                    EbkAlertTextObject tooltipText = new EbkAlertTextObject(tooltip);
                    tooltipText.setTextGravity(Gravity.CENTER);

                    ebAlertView.mMessageInfo = tooltipText;
                    ebAlertView.mFirstButton = new EbkAlertButtonObject(getResources().getString(R.string.general_ok), emptyInterface);
                    ebAlertView.show(fm, EbkAlertView.TAG);
                }
            });
        }
    }

    public void setMaxAmountDecimalPlaces(Integer maxDecimalPlaces) {
        this.ebkEditText.setMaxAmountDecimalPlaces(maxDecimalPlaces);
    }

    public void addTextChangedListener(TextWatcher newTextWatcher){
        ebkEditText.addTextChangedListener(newTextWatcher);
    }

    public InputFilter[]getFilters(){
        return ebkEditText.getFilters();
    }

    public void setFilters(InputFilter[] filters){
        ebkEditText.setFilters(filters);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener mOnEditorActionListener) {
        this.ebkEditText.setOnEditorActionListener(mOnEditorActionListener);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener mOnFocusChangeListener) {
        this.ebkEditText.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * The format lives in the inner field; getText reads it from there on each call, so setting it
     * changes what getText returns next.
     */
    public DecimalFormat getDecimalFormat(){
        return ebkEditText.getDecimalFormat();
    }

    public void setDecimalFormat(DecimalFormat decimalFormat){
        ebkEditText.setDecimalFormat(decimalFormat);
    }
}
