/*
 * Wraps an EditText, a floating label row and a surrounding box in one vertical layout, configured
 * from XML attributes or setters, with input formatting and typing-time checks handed to an
 * EbkEditTextFormatter helper. Each constructor stores the context and attributes, then runs
 * initializeView, which inflates the layout, reads attributes, applies the UI and builds the
 * helper. Every setter that writes into the helper depends on that order. The current ViewState is
 * merged into the drawable state, so backgrounds can reflect error, success or disabled. Losing
 * focus runs regex and GenericValidator checks and reports failures through a
 * CustomEditTextInterface.
 */
package android.obledor.com.uicomponents.editTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.utils.AccessibilityUtils;
import android.obledor.com.uicomponents.utils.BasicViewStates;
import android.obledor.com.uicomponents.utils.EbkStringUtils;
import android.obledor.com.uicomponents.utils.ViewState;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;

public class EbkEditText extends LinearLayout {

    /**
     * Default amount limits, copied into the formatter when the view is built; the maximum value
     * is 10^15, which matches the 15-digit cap.
     */
    public static final double MIN_AMOUNT_VALUE = 0d;
    public static final double MAX_AMOUNT_VALUE = 1000000000000000d;
    public static final int MAX_AMOUNT_DIGITS = 15;
    public static final int MAX_AMOUNT_DECIMAL_PLACES = 2;

    /**
     * These defaults stay in effect when the view is created without an AttributeSet.
     */
    private GravityTypes mEditTextGravityType = GravityTypes.left;
    private GravityTypes mBoxGravity = GravityTypes.left;
    private String mLabelText;
    private String mOutsideLabelText;
    private String mContentDescription;
    private int mLabelTextStyle;
    private int mTextStyle;
    private int mInputBoxBackground;
    private int mBoxHeight;
    private boolean mValidateWithNumber;
    private boolean mValidatesWhileTyping;
    private boolean mIsMultiline;
    /**
     * Mirrors the inner EditText's focus as set by the focus listener, and is the value passed on
     * to customFocusListener.
     */
    private boolean hasFocus = false;
    /**
     * Stays false until validateEditText completes without any failed check.
     */
    private boolean isEditTextValid = false;
    private TextWatcher textWatcherValidator;
    private Pattern regexValidator;
    private View.OnFocusChangeListener customFocusListener;
    private CustomEditTextInterface customEditTextInterface;
    private EbkEditTextFormatter helper;
    private int mEdiTextStartMargin;
    private GenericValidator genericValidator;

    /**
     * Per-instance limits; each setter writes the same value here and into the helper, so both
     * copies stay in step.
     */
    private int maxAmountDigits = MAX_AMOUNT_DIGITS;
    private double maxAmountValue = MAX_AMOUNT_VALUE;
    private double minAmountValue = MIN_AMOUNT_VALUE;
    private int maxAmountDecimalPlaces = MAX_AMOUNT_DECIMAL_PLACES;

    private EditText editTextView;
    private LinearLayout labelEditTextLinearLayout, labelLinearLayout;
    private RelativeLayout editTextBox;
    private Context context;
    private AttributeSet mAttrs;
    private EditTextTypes mCustomEditTextType;
    private InputTypes mInputType = InputTypes.anyString;

    private TextView floatingLabelTextView;
    /**
     * Null means no extra drawable states are merged; initializeView starts it at Default.
     */
    private ViewState actualState;

    /**
     * The context is stored before initializeView because inflation and style lookups read it.
     */
    public EbkEditText(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    /**
     * mAttrs must be set before initializeView, or the XML attributes are never read.
     */
    public EbkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mAttrs = attrs;
        initializeView();
    }

    public EbkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mAttrs = attrs;
        initializeView();
    }

    /**
     * Reserves extra slots for the custom state attributes before super builds the array, then
     * merges them in; if the state carries two attributes, super is asked for extraSpace + 2.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int extras = 0;
        if (actualState != null) {
            extras = actualState.getrStates().length;
        }
        final int[] stateSet = super.onCreateDrawableState(extraSpace + extras);
        if (actualState != null) {
            mergeDrawableStates(stateSet, actualState.getrStates());
        }

        return stateSet;
    }

    /**
     * refreshDrawableState makes the framework call onCreateDrawableState again, so the new state
     * reaches the drawables.
     */
    public void setActualState(ViewState actualState) {
        this.actualState = actualState;
        refreshDrawableState();
    }

    public boolean isEditTextValid() {
        return isEditTextValid;
    }

    /**
     * Runs the same checks as losing focus, so a failure also shows the error state and calls the
     * interface's showError.
     */
    public boolean validateText() {
        validateEditText();
        return isEditTextValid();
    }

    /**
     * Needed after changing the input type, because setEditTextInputType only updates fields and
     * does not reformat the EditText.
     */
    public void refreshUI() {
        helper.formatEditTextByInputType();
        setCustomEditTextUI();
        refreshDrawableState();
    }

    /**
     * Sets both the hint and the floating label; the label also becomes the content description
     * only while none is set, so an explicit description takes priority.
     */
    public void setLabelText(String labelText) {
        this.mLabelText = labelText;
        editTextView.setHint(labelText);
        floatingLabelTextView.setText(labelText);
        if (TextUtils.isEmpty(mContentDescription)) {
            mContentDescription = mLabelText;

        }
    }

    /**
     * Only stored; setContentDescription uses it as the first fallback.
     */
    public void setOutsideLabelTextStyle(String outsideLabelText) {
        this.mOutsideLabelText = outsideLabelText;
    }

    public void setEditTextText(String editTextText) {
        editTextView.setText(editTextText);
    }

    /**
     * Reapplies the UI so label-row visibility follows the new type at once.
     */
    public void setCustomEditTextType(EditTextTypes mCustomEditTextType) {
        this.mCustomEditTextType = mCustomEditTextType;
        setCustomEditTextUI();
    }

    /**
     * Does not reformat the field; call refreshUI afterward. The number check can switch numeric
     * validation on but never switches it off.
     */
    public void setEditTextInputType(InputTypes inputType) {
        this.mInputType = inputType;
        helper.inputType = inputType;
        checkValidateWithNumberAccordingInputType();
    }

    /**
     * Multi-line mode grows without a line limit and anchors text to the top; single-line mode
     * offers a Done action and keeps one line.
     */
    public void setIsMultiline(boolean isMultiline) {
        this.mIsMultiline = isMultiline;
        if (mIsMultiline) {
            editTextView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            // This replaces the whole input type with multi-line text.
            // It also overrides any type the formatter set earlier.
            editTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editTextView.setHorizontallyScrolling(false);
            editTextView.setMaxLines(Integer.MAX_VALUE);
            editTextView.setGravity(Gravity.TOP | Gravity.START);

            // While focused, the parent is asked not to intercept touches, so dragging scrolls the
            // text inside rather than an enclosing scroll view; a scroll action hands control back
            // and is consumed.
            editTextView.setOnTouchListener((v, event) -> {
                if (editTextView.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }

                }
                return false;
            });
        } else {
            editTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editTextView.setInputType(InputType.TYPE_CLASS_TEXT);
            editTextView.setHorizontallyScrolling(false);
            editTextView.setMaxLines(1);
            editTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
    }

    /**
     * Stored only; takes effect on the next setCustomEditTextUI run, for example through refreshUI
     * or setCustomEditTextType.
     */
    public void setEditTextGravityType(GravityTypes mEditTextGravityType) {
        this.mEditTextGravityType = mEditTextGravityType;
    }

    public void setBoxGravityType(GravityTypes mBoxGravity) {
        this.mBoxGravity = mBoxGravity;
    }

    /**
     * Numeric input types force this to true, whatever is passed here.
     */
    public void setValidateWithNumber(boolean validateWithNumber) {
        this.mValidateWithNumber = validateWithNumber;
    }

    /**
     * Also handed to the formatter, which applies it while the user types.
     */
    public void setTextWatcherValidator(TextWatcher stringTextWatcherValidator) {
        this.textWatcherValidator = stringTextWatcherValidator;
        helper.customValidator = stringTextWatcherValidator;
    }

    /**
     * Checked on validation with matches(), so the whole text must fit the pattern: "\\d+" rejects
     * "12a".
     */
    public void setRegexValidator(Pattern stringRegexValidator) {
        this.regexValidator = stringRegexValidator;
    }

    public GenericValidator getGenericValidator() {
        return genericValidator;
    }

    public void setGenericValidator(GenericValidator genericValidator) {
        this.genericValidator = genericValidator;
    }

    /**
     * Mirrored into the helper, which decides whether checks run on each keystroke.
     */
    public void setValidatesWhileTyping(boolean validatesWhileTyping) {
        this.mValidatesWhileTyping = validatesWhileTyping;
        helper.validatesWhileTyping = validatesWhileTyping;
    }

    /**
     * Limits the maximum number of digits accepted on an input of the amount type.
     *
     * @param maxAmountDigits The maximum number of digits accepted
     */
    public void setMaxAmountDigits(int maxAmountDigits) {
        this.maxAmountDigits = maxAmountDigits;
        helper.maxAmountDigits = maxAmountDigits;
    }

    /**
     * Limits the maximum value accepted on an input of the amount type.
     *
     * @param maxAmountValue The maximum value accepted
     */
    public void setMaxAmountValue(double maxAmountValue) {
        this.maxAmountValue = maxAmountValue;
        helper.maxAmountValue = maxAmountValue;
    }

    /**
     * Limits the minimum value accepted on an input of the amount type.
     *
     * @param minAmountValue The minimum value accepted
     */
    public void setMinAmountValue(double minAmountValue) {
        this.minAmountValue = minAmountValue;
        helper.minAmountValue = minAmountValue;
    }

    /**
     * Limits the maximum number of decimal places accepted on an input of the amount type.
     *
     * @param maxAmountDecimalPlaces The maximum number of decimal places accepted
     */
    public void setMaxAmountDecimalPlaces(int maxAmountDecimalPlaces) {
        this.maxAmountDecimalPlaces = maxAmountDecimalPlaces;
        helper.maxAmountDecimalPlaces = maxAmountDecimalPlaces;
    }

    public void setCustomEditTextInterface(CustomEditTextInterface customEditTextInterface) {
        this.customEditTextInterface = customEditTextInterface;
    }

    /**
     * Passed only to the helper; the widget itself does not read it.
     */
    public void setCurrentAccountCurrency(String currency) {
        helper.currentAccountCurrency = currency;
    }

    /**
     * Returns the normalized value from getETText rather than the raw displayed text.
     */
    public String getText() {
        return getETText();
    }

    public void setText(String text) {
        editTextView.setText(text);
    }

    /**
     * An empty or null value falls back to the outside label, then the label text; that fallback
     * is only stored for the accessibility delegate, while a non-empty value is also applied to
     * the EditText.
     */
    public void setContentDescription(String mContentDescription) {
        this.mContentDescription = mContentDescription;
        if (mContentDescription == null || mContentDescription.equals("")) {
            if (mOutsideLabelText != null)
                this.mContentDescription = mOutsideLabelText;
            else if (mLabelText != null)
                this.mContentDescription = mLabelText;
        } else editTextView.setContentDescription(this.mContentDescription);
    }

    public String getmContentDescription() {
        return mContentDescription;
    }

    /**
     * Steps run in a fixed order: find views, read XML, apply UI, then create the helper, so
     * setCustomEditTextUI runs before any formatter exists.
     */
    private void initializeView() {
        actualState = BasicViewStates.Default;

        View view = LayoutInflater.from(context).inflate(R.layout.ebk_edit_text, this, true);
        labelEditTextLinearLayout = view.findViewById(R.id.labelEditTextLl);
        editTextView = view.findViewById(R.id.floating_label_edit_text);
        floatingLabelTextView = view.findViewById(R.id.floating_label_tv);
        labelLinearLayout = view.findViewById(R.id.floating_label_ll);
        editTextBox = view.findViewById(R.id.editTextViewBox);

        // With no AttributeSet, the gravity, box gravity and input type fields keep their
        // declared defaults, which match the XML defaults.
        if (mAttrs != null)
            getAttributesFromXmlAndStoreLocally();

        setCustomEditTextUI();

        // The helper receives every current setting before editTextInputFormatterAndValidator
        // runs, so its formatting starts with the same limits and validator as the widget.
        helper = new EbkEditTextFormatter(startHelperInterface(), null);
        helper.formatterInterface = startHelperInterface();
        helper.editTextView = editTextView;
        helper.inputType = mInputType;
        helper.customValidator = textWatcherValidator;
        helper.maxAmountDecimalPlaces = maxAmountDecimalPlaces;
        helper.maxAmountDigits = maxAmountDigits;
        helper.maxAmountValue = maxAmountValue;
        helper.minAmountValue = minAmountValue;
        helper.validatesWhileTyping = mValidatesWhileTyping;
        helper.editTextInputFormatterAndValidator();

        // Any focus change clears the visual state; gaining focus also clears the external error,
        // and losing focus validates, which may set Error again.
        editTextView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                cleanAllStates();
                if (hasFocus) {
                    if (customEditTextInterface != null)
                        customEditTextInterface.cleanError();
                    EbkEditText.this.hasFocus = true;
                } else {
                    EbkEditText.this.hasFocus = false;
                    validateEditText();
                }
                // Receives the widget's own focus flag, which the overridden
                // setOnFocusChangeListener stores here instead of attaching to the layout.
                if (customFocusListener != null) {
                    customFocusListener.onFocusChange(v, EbkEditText.this.hasFocus);
                }
            }
        });

        // The delegate is installed only if accessibility is on when the view is built; turning it
        // on later adds nothing.
        if (AccessibilityUtils.isAccessibilityEnable(context)) {
            View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    // Builds the spoken text from the description, then the typed text when it
                    // differs, then the bottom message in error or success; "Amount", "12" and
                    // "Too low" are read as three lines.
                    String contentDescription = "";

                    if (mContentDescription != null)
                        contentDescription = mContentDescription + System.lineSeparator();

                    if (info.getText() != null && (mContentDescription != null && !mContentDescription.equals(info.getText())))
                        contentDescription += info.getText().toString() + System.lineSeparator();

                    if ((actualState == BasicViewStates.Error || actualState == BasicViewStates.Success)
                            && customEditTextInterface != null) {
                        // Without a customEditTextInterface there is no bottom message to add.
                        contentDescription += customEditTextInterface.getBottomMessage();
                    }

                    info.setText(contentDescription);
                }
            };

            editTextView.setAccessibilityDelegate(accessibilityDelegate);
        }

        checkAndSetLabelVisibility(editTextView.getText().toString());
    }

    /**
     * Missing enum attributes read as 0, which fromId maps to simple, left and anyString;
     * typing-time validation defaults to on and a box height of -1 means unset.
     */
    private void getAttributesFromXmlAndStoreLocally() {
        TypedArray a = context.obtainStyledAttributes(mAttrs, R.styleable.EbkEditText);

        mCustomEditTextType = EditTextTypes.fromId(a.getInt(R.styleable.EbkEditText_customEditTextType, 0));
        mEditTextGravityType = GravityTypes.fromId(a.getInt(R.styleable.EbkEditText_gravity, 0));
        mInputType = InputTypes.fromId(a.getInt(R.styleable.EbkEditText_customEditTextInputType, 0));
        mLabelText = a.getString(R.styleable.EbkEditText_labelText);
        mIsMultiline = a.getBoolean(R.styleable.EbkEditText_isMultiline, false);
        mValidatesWhileTyping = a.getBoolean(R.styleable.EbkEditText_validatesWhileTyping, true);
        mLabelTextStyle = a.getResourceId(R.styleable.EbkEditText_labelTextStyle, 0);
        mTextStyle = a.getResourceId(R.styleable.EbkEditText_textStyle, 0);
        mInputBoxBackground = a.getResourceId(R.styleable.EbkEditText_inputBoxStyle, 0);
        mBoxHeight = a.getDimensionPixelSize(R.styleable.EbkEditText_boxHeight, -1);
        mBoxGravity = GravityTypes.fromId(a.getDimensionPixelSize(R.styleable.EbkEditText_boxGravity, 0));

        // The TypedArray has to be recycled once reading is done.
        a.recycle();
    }

    /**
     * The label row is hidden for simple, clearSimple and outsideLabel and shown for the other
     * types; after that come gravity, label text, the numeric flag, label visibility and styles.
     */
    private void setCustomEditTextUI() {
        if (mCustomEditTextType == EditTextTypes.simple || mCustomEditTextType == EditTextTypes.clearSimple || mCustomEditTextType == EditTextTypes.outsideLabel)
            labelLinearLayout.setVisibility(GONE);
        else
            labelLinearLayout.setVisibility(VISIBLE);

        editTextView.setGravity(mEditTextGravityType.getGravity());
        editTextBox.setGravity(mBoxGravity.getGravity());

        if (mLabelText != null) {
            editTextView.setHint(mLabelText);
            floatingLabelTextView.setText(mLabelText);
        }

        if (mIsMultiline)
            editTextView.setMaxLines(Integer.MAX_VALUE);

        checkValidateWithNumberAccordingInputType();
        checkAndSetLabelVisibility(editTextView.getText().toString());
        applyNewStyles();
    }

    /**
     * Numeric validation applies to wholeNumber, decimalNumber, amount and passwordNumber; for
     * other types the flag keeps its previous value.
     */
    private void checkValidateWithNumberAccordingInputType() {
        if (mInputType.equals(InputTypes.wholeNumber) || mInputType.equals(InputTypes.decimalNumber) ||
                mInputType.equals(InputTypes.amount) || mInputType.equals(InputTypes.passwordNumber)) {
            this.mValidateWithNumber = true;
        }
    }

    /**
     * Callbacks the formatter uses: each text change rechecks label visibility, and clearError
     * resets the state and tells the external interface.
     */
    private EbkEditTextFormatter.FormatterInterface startHelperInterface() {
        return new EbkEditTextFormatter.FormatterInterface() {
            @Override
            public void checkLabelVisibility(Editable editable) {
                // Fed from the formatter's Editable, so the label follows every edit, not only
                // focus changes.
                checkAndSetLabelVisibility(editable.toString());
            }

            @Override
            public void clearError() {
                cleanAllStates();
                if (customEditTextInterface != null)
                    customEditTextInterface.cleanError();
            }
        };
    }

    /**
     * A value of 0 means the style was never set and -1 means no box height, so only values that
     * were set are applied; every call reapplies all of them.
     */
    private void applyNewStyles() {
        if (mInputBoxBackground != 0)
            labelEditTextLinearLayout.setBackground(context.getDrawable(mInputBoxBackground));
        if (mLabelTextStyle != 0)
            floatingLabelTextView.setTextAppearance(mLabelTextStyle);
        if (mTextStyle != 0)
            editTextView.setTextAppearance(mTextStyle);
        if (mBoxHeight != -1) {
            // The cast assumes the box sits in a LinearLayout; the height is applied only when
            // params exist.
            LayoutParams params = (LayoutParams) editTextBox.getLayoutParams();
            if (params != null) {
                params.height = mBoxHeight;
            }

            editTextBox.setLayoutParams(params);
            editTextBox.requestLayout();
        }
        if (mEdiTextStartMargin != 0) {
            RelativeLayout.LayoutParams textviewparam = (RelativeLayout.LayoutParams) editTextView.getLayoutParams();
            // The margin is resolved with getDimension, so the stored value is a dimension
            // resource id, not pixels.
            textviewparam.setMarginStart((int) context.getResources().getDimension(mEdiTextStartMargin));
            editTextView.setLayoutParams(textviewparam);
        }
    }

    /**
     * Starts valid and lets each check clear the flag; on failure the interface gets the first
     * validator message, or null when the regex fails. On success the flag is set but the visual
     * state is left unchanged.
     */
    private void validateEditText() {
        boolean isValid = true;

        if (regexValidator != null) {
            if (!isValid(editTextView.getText().toString())) {
                isValid = false;
                this.isEditTextValid = false;
            }
        }
        String errorMessage = null;

        if (genericValidator != null) {
            if (mValidateWithNumber) {
                // Empty numeric text is validated as 0. Text that fails to parse, such as "abc",
                // marks the field invalid and still sends 0 to the validator.
                double etValue = 0;
                if (!editTextView.getText().toString().isEmpty()) {
                    try {
                        etValue = EbkStringUtils.convertToDouble(editTextView.getText().toString(), getDecimalFormat());
                    } catch (NumberFormatException e) {
                        isValid = false;
                        this.isEditTextValid = false;
                    }
                }
                if (!genericValidator.validateObject(etValue)) {
                    isValid = false;
                    if (genericValidator.getErrorMessages().size() > 0) {
                        errorMessage = genericValidator.getErrorMessages().get(0);
                    }
                    this.isEditTextValid = false;
                }
            } else if (!genericValidator.validateObject(editTextView.getText().toString())) {
                isValid = false;
                if (genericValidator.getErrorMessages().size() > 0) {
                    errorMessage = genericValidator.getErrorMessages().get(0);
                }
                this.isEditTextValid = false;
            }
        }

        if (!isValid) {
            if (customEditTextInterface != null)
                customEditTextInterface.showError(errorMessage);
            showError();
        } else {
            this.isEditTextValid = true;
        }
    }

    /**
     * Uses the regex set through setRegexValidator and must only be called once it is non-null, as
     * validateEditText checks.
     */
    private boolean isValid(String s) {
        Matcher matcher = regexValidator.matcher(s);
        return (matcher.matches());
    }

    /**
     * Converts a pixel size to scale-independent units by dividing by the font scale density: 30
     * px at a scaledDensity of 1.5 gives 20.
     */
    private float getScaledFontSize(float size) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        float scaledDensity = metrics.scaledDensity;
        return size / scaledDensity;
    }

    /**
     * Acts only on a change: the label is shown when text appears while it is hidden, and hidden
     * when the text empties while it is visible, so repeated calls do nothing.
     */
    private void checkAndSetLabelVisibility(String value) {
        if (value.length() > 0 && floatingLabelTextView.getVisibility() == GONE) {
            showFloatingLabel();
        } else if (value.length() == 0 && floatingLabelTextView.getVisibility() == VISIBLE) {
            hideFloatingLabel();
        }
    }

    /**
     * Applies only to floatingLabel and clearFloatingLabel. With the label shown, typed text uses
     * the content style and drops the minimum height, because the label row adds height.
     */
    private void showFloatingLabel() {
        if (mCustomEditTextType == EditTextTypes.floatingLabel
                || mCustomEditTextType == EditTextTypes.clearFloatingLabel) {
            floatingLabelTextView.setVisibility(VISIBLE);
            if (!mIsMultiline)
                editTextView.setHorizontallyScrolling(true);
            floatingLabelTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            TextViewCompat.setTextAppearance(editTextView, mTextStyle == 0 ? R.style.EbkEditTextInputContent : mTextStyle);
            editTextView.setMinimumHeight(0);
        }
    }

    /**
     * Once the field is empty, the EditText takes the label style, since its hint then acts as the
     * label, and it gets the accessibility minimum height back.
     */
    private void hideFloatingLabel() {
        if (mCustomEditTextType == EditTextTypes.floatingLabel
                || mCustomEditTextType == EditTextTypes.clearFloatingLabel) {
            floatingLabelTextView.setVisibility(GONE);
            editTextView.setHorizontallyScrolling(false);
            TextViewCompat.setTextAppearance(editTextView, mLabelTextStyle == 0 ? R.style.EbkEditTextFloatLabel : mLabelTextStyle);
            editTextView.setMinimumHeight((int) this.getResources().getDimension(R.dimen.accessibilityMin));
        }
    }

    /**
     * Only changes the drawable state; no interface callback runs.
     */
    public void showSuccess() {
        actualState = BasicViewStates.Success;
        refreshDrawableState();
    }

    public void showError() {
        actualState = BasicViewStates.Error;
        refreshDrawableState();
    }

    /**
     * Disabling also blocks editing; a later cleanAllStates, which focus changes call, enables it
     * again.
     */
    public void disable() {
        actualState = BasicViewStates.Disabled;
        editTextView.setEnabled(false);
        refreshDrawableState();
    }

    /**
     * Null removes every custom drawable state, and the EditText is always enabled again.
     */
    public void cleanAllStates() {
        actualState = null;
        editTextView.setEnabled(true);
        refreshDrawableState();
    }

    /**
     * Amount text without a DecimalFormat just has commas swapped for dots ("12,50" becomes
     * "12.50"); with a format it is parsed and reformatted. Account text has strokes and spaces
     * removed. Empty text gives "".
     */
    private String getETText() {
        String etText = "";

        if (mInputType == InputTypes.amount && editTextView.getText() != null && editTextView.getText().length() > 0) {
            etText = editTextView.getText().toString();

            if (getDecimalFormat() == null) {
                if (etText.contains(","))
                    etText = etText.replace(',', '.');
            } else {
                etText = getDecimalFormat().format(EbkStringUtils.convertToDouble(etText, getDecimalFormat()));
            }
        } else if (mInputType == InputTypes.account && (editTextView.getText() != null && editTextView.getText().toString().length() > 0)) {
            etText = EbkEditTextFormatter.removeStrokes(EbkEditTextFormatter.removeSpaces(EbkEditTextFormatter.removeStrokes(editTextView.getText().toString())));
        } else if (editTextView.getText() != null && editTextView.getText().toString().length() > 0) {
            etText = editTextView.getText().toString();
        }
        return etText;
    }

    /**
     * Lets a host show and clear messages; getBottomMessage is read by the accessibility delegate
     * in error or success states.
     */
    public interface CustomEditTextInterface {
        void showError(String message);

        void cleanError();

        String getBottomMessage();
    }

    /**
     * Overrides the View method, so callers never replace the internal focus listener that drives
     * validation.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusListener) {
        this.customFocusListener = focusListener;
    }

    /**
     * These methods pass straight through to the inner EditText.
     */
    public InputFilter[] getFilters() {
        return editTextView.getFilters();
    }

    public void setFilters(InputFilter[] filters) {
        editTextView.setFilters(filters);
    }

    public void setSelection(int index) {
        editTextView.setSelection(index);
    }

    public void setSelection(int start, int stop) {
        editTextView.setSelection(start, stop);
    }

    public void setKeyListener(KeyListener keyListener) {
        editTextView.setKeyListener(keyListener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editTextView.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editTextView.setOnEditorActionListener(listener);
    }

    public void setTextStyle(int textStyle) {
        this.mTextStyle = textStyle;
        applyNewStyles();
    }

    public void setLabelTextStyle(int labelTextStyle) {
        this.mLabelTextStyle = labelTextStyle;
        applyNewStyles();
    }

    public void setInputBoxBackground(int inputBoxBackground) {
        this.mInputBoxBackground = inputBoxBackground;
        applyNewStyles();
    }

    public void setBoxHeight(int boxHeight) {
        this.mBoxHeight = boxHeight;
        applyNewStyles();
    }

    public void setEdiTextStartMargin(int marginStart) {
        this.mEdiTextStartMargin = marginStart;
        applyNewStyles();
    }

    /**
     * The DecimalFormat lives in the helper; getText and validation read it from there.
     */
    public DecimalFormat getDecimalFormat() {
        return helper.getDecimalFormat();
    }

    public void setDecimalFormat(DecimalFormat decimalFormat) {
        helper.setDecimalFormat(decimalFormat);
    }

    /**
     * The ids match the XML enum values; fromId returns simple for any unknown id.
     */
    public enum EditTextTypes {
        simple(0),
        floatingLabel(1),
        clearFloatingLabel(2),
        clearSimple(3),
        clearSucess(4),
        outsideLabel(5);


        private int mValue;

        EditTextTypes(int value) {
            mValue = value;
        }

        public static EditTextTypes fromId(int value) {
            for (EditTextTypes type : EditTextTypes.values()) {
                if (type.id() == value) {
                    return type;
                }
            }
            return simple;
        }

        public int id() {
            return mValue;
        }
    }

    /**
     * The ids match the XML input-type values; fromId returns anyString for any unknown id.
     */
    public enum InputTypes {
        anyString(0),
        decimalNumber(1),
        wholeNumber(2),
        amount(3),
        IBAN(4),
        email(5),
        account(6),
        custom(7),
        passwordString(8),
        passwordNumber(9),
        anyStringMultiLine(10);

        private int mValue;

        InputTypes(int value) {
            mValue = value;
        }

        public static InputTypes fromId(int value) {
            for (InputTypes inputType : InputTypes.values()) {
                if (inputType.id() == value) {
                    return inputType;
                }
            }
            return anyString;
        }

        public int id() {
            return mValue;
        }

        /**
         * True only when NumberUtils.isCreatable accepts the text and the type is decimalNumber,
         * amount or wholeNumber: ("1.5", amount) is true and ("1.5", passwordNumber) is false.
         */
        public static boolean isNumberInputType(String text, InputTypes inputType) {
            return NumberUtils.isCreatable(text) && getNumberInputTypes().contains(inputType);
        }

        private static List<InputTypes> getNumberInputTypes() {
            // A new list is built on each call, so callers cannot change a shared copy.
            List<InputTypes> numberInputTypes = new LinkedList<>();
            numberInputTypes.add(decimalNumber);
            numberInputTypes.add(amount);
            numberInputTypes.add(wholeNumber);

            return numberInputTypes;
        }
    }

    /**
     * The ids match the XML gravity values; fromId returns left for any unknown id.
     */
    public enum GravityTypes {
        left(0),
        right(1),
        center(2),
        top(3);

        private int mValue;

        GravityTypes(int value) {
            mValue = value;
        }

        public static GravityTypes fromId(int value) {
            for (GravityTypes type : GravityTypes.values()) {
                if (type.id() == value) {
                    return type;
                }
            }
            return left;
        }

        /**
         * left, right and center centre vertically; top keeps the initial TOP | START value.
         */
        public int getGravity() {
            int gravity = Gravity.TOP | Gravity.START;
            switch (this) {
                case left:
                    gravity = Gravity.CENTER_VERTICAL | Gravity.START;
                    break;
                case right:
                    gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                    break;
                case center:
                    gravity = Gravity.CENTER;
                    break;
                case top:
                    break;
                default:
                    break;
            }
            return gravity;
        }

        public int id() {
            return mValue;
        }
    }
}
