/*
 * Shows a survey inside a dialog fragment. It reads a SurveyType and a no-response flag from its
 * arguments, then fills the title, description, button labels and comment field from the survey
 * info, and embeds the survey's own fragment as a child. The submit button starts disabled. It is
 * switched on or off by Boolean notifications from the embedded fragment and by edits to the
 * comment text, whichever happens last. Pressing submit hands a SurveyResult to the
 * SubmitActionListener. The listener's later state changes swap the form for a spinner or a
 * success or error panel, or close the dialog.
 */
package android.obledor.com.uicomponents.survey;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.obledor.com.uicomponents.survey.actionsListener.DismissActionListener;
import android.obledor.com.uicomponents.survey.actionsListener.SubmitActionListener;
import android.obledor.com.uicomponents.survey.objects.BaseSurveyFragment;
import android.obledor.com.uicomponents.survey.objects.SurveyResult;
import android.obledor.com.uicomponents.survey.objects.interfaces.SurveyType;
import android.obledor.com.uicomponents.survey.objects.observable.EbkObserver;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyBuilder;
import android.obledor.com.uicomponents.survey.objects.surveyInfo.SurveyInfo;
import android.obledor.com.uicomponents.survey.surveyTypes.fiveStars.FiveStarsSurvey;
import android.obledor.com.uicomponents.survey.surveyTypes.thumbsUpThumbsDown.ThumbsUpThumbsDownSurvey;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

/**
 * All setup methods write into the view fields below, so they can only run after onCreateView has
 * looked those views up.
 */
public class EbkSurveyView extends DialogFragment {

    private LinearLayout resultStateArea, formArea;
    private LoadingView loadingView;
    private TextView titleTView;
    private TextView descriptionTView;
    private EbkButton dismissButtonView, submitButtonView;
    private EbkEditTextView commentEt;

    private SurveyType surveyType;
    private SubmitActionListener submitActionListener;
    private DismissActionListener dismissActionListener;

    private String successMessage;
    private Integer successIcon;
    private String errorMessage;
    private Integer errorIcon;

    /**
     * This value is unboxed when the dismiss label is chosen, so it must be non-null by the time
     * the content is set up.
     */
    private Boolean isNoResponseActive;
    /**
     * Argument keys shared by newInstance, which writes the values, and onCreateView, which reads
     * them back.
     */
    private static final String SURVEY_TYPE = "SurveyTypeInfo";
    private static final String NO_RESPONSE = "NoResponse";

    public EbkSurveyView() {
    }

    /**
     * Storing both values in the fragment arguments lets onCreateView pick them up again when the
     * fragment is created.
     */
    public static EbkSurveyView newInstance(SurveyType thumbsUpThumbsDownSurvey, Boolean isNoResponseEnable) {

        Bundle args = new Bundle();
        args.putSerializable(SURVEY_TYPE, thumbsUpThumbsDownSurvey);
        args.putSerializable(NO_RESPONSE, isNoResponseEnable);

        EbkSurveyView fragment = new EbkSurveyView();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ebk_survey_view, container, false);

        titleTView = view.findViewById(R.id.surveyTitle);
        descriptionTView = view.findViewById(R.id.surveyDescription);
        submitButtonView = view.findViewById(R.id.submitButton);
        dismissButtonView = view.findViewById(R.id.dismissButton);
        commentEt = view.findViewById(R.id.surveyCommentEt);
        resultStateArea = view.findViewById(R.id.resultStateArea);
        formArea = view.findViewById(R.id.formArea);
        loadingView = view.findViewById(R.id.loadingView);


        // Without arguments, surveyType stays unset. The setup calls below dereference it, so the
        // fragment needs to be built with arguments, as newInstance does.
        if (getArguments() != null) {
            surveyType = (SurveyType) getArguments().getSerializable(SURVEY_TYPE);
            isNoResponseActive = (Boolean) getArguments().getSerializable(NO_RESPONSE);
        }

        // The content is set up first, so the submit button is disabled before the observer and
        // the click handlers can enable it or use it.
        setupContentView();
        setupObserver();
        setupButtonActions();

        return view;
    }

    /**
     * Adds one observer to the listener on every call. SUCCESS and ERROR show the result panel
     * with the configured message and icon, or the defaults. LOADING shows the spinner and DISMISS
     * closes the dialog. FORM_ONLY has no case, so it changes nothing.
     */
    public EbkSurveyView setSubmitActionListener(SubmitActionListener submitActionListener) {
        this.submitActionListener = submitActionListener;
        submitActionListener.registerObserver(new EbkObserver<SubmitActionListener.SubmitState>() {
            @Override
            public void updateData(Observable observable, SubmitActionListener.SubmitState data) {
                switch (data) {
                    case SUCCESS:
                        showResultState(getSuccessMessage(), getSuccessIcon());
                        break;
                    case ERROR:
                        showResultState(getErrorMessage(), getErrorIcon());
                        break;
                    case LOADING:
                        showLoading();
                        break;
                    case DISMISS:
                        dismiss();
                }
            }
        });
        return this;
    }

    public EbkSurveyView setDismissActionListener(DismissActionListener dismissActionListener) {
        this.dismissActionListener = dismissActionListener;
        return this;
    }

    public EbkSurveyView setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
        return this;
    }

    public EbkSurveyView setSuccessIcon(Integer successIcon) {
        this.successIcon = successIcon;
        return this;
    }

    public EbkSurveyView setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public EbkSurveyView setErrorIcon(Integer errorIcon) {
        this.errorIcon = errorIcon;
        return this;
    }

    /**
     * Reruns the same setup on the existing views, and so needs onCreateView to have run. It then
     * stops any spinner left over from an earlier submit.
     */
    public void updateSurvey(SurveyType surveyType, Boolean isNoResponseEnable) {
        this.surveyType = surveyType;
        this.isNoResponseActive = isNoResponseEnable;

        setupContentView();
        setupObserver();
        setupButtonActions();

        hideLoading();
    }

    private void setupButtonActions() {

        // Both listeners are optional, so a click with no listener set does nothing.
        submitButtonView.setOnClickListener(view -> {
            if (submitActionListener != null) {
                submitActionListener.onSubmitData(getUserEngagementData());
            }
        });

        dismissButtonView.setOnClickListener(view -> {
            if (dismissActionListener != null) {
                dismissActionListener.onDismiss();
            }
        });

    }

    private void setupContentView() {
        SurveyInfo surveyInfo = surveyType.getSurveyInfo();
        setTextValueOnView(titleTView, surveyInfo.getTitle());
        setTextValueOnView(descriptionTView, surveyInfo.getDescription());

        setButtonLabel(true, surveyInfo.getSubmitButtonLabel());
        // The button is disabled again on every setup, so a newly shown survey cannot be submitted
        // until the fragment or the comment enables it.
        submitButtonView.disable();

        setButtonLabel(false, surveyInfo.getDismissButtonLabel());

        setupSurveyTypeComponent();
        setupUserCommentEditText(surveyInfo);
    }

    private void setupUserCommentEditText(SurveyInfo surveyInfo) {

        int visibility = (surveyInfo.getShowComment()) ? View.VISIBLE : View.GONE;
        commentEt.setVisibility(visibility);

        // A null or empty custom label falls back to the library's tell-more string.
        String commentLabel = StringUtils.isEmpty(surveyInfo.getCommentLabel()) ? getString(R.string.survey_tellMoreLabel) : surveyInfo.getCommentLabel();
        commentEt.setLabelText(commentLabel);

        // The length filter drops input past the survey's limit. With a limit of 200, for example,
        // a 201st character is not accepted.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(surveyInfo.getCommentCharsLimit())};
        commentEt.setFilters(Arrays.asList(filters).toArray(new InputFilter[0]));

        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text asks for a re-check against the survey fragment. Clearing the
                // text always disables submit.
                textAreaToggleSubmitAction(!StringUtils.isEmpty(editable.toString()));
            }
        });

    }

    private void setupSurveyTypeComponent() {
        if (surveyType != null) {
            // Using replace swaps out whatever survey fragment was in the container before, which
            // is what lets updateSurvey show a different survey.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.surveyTypeComponent, surveyType.getSurveyFragment())
                    .commit();
        }
    }

    /**
     * The same text is used as the content description, and the view is hidden when the value is
     * null or empty.
     */
    private void setTextValueOnView(TextView textView, String value) {
        textView.setText(value);
        textView.setContentDescription(value);
        changeViewVisibility(textView, value);
    }

    /**
     * A custom label wins unless it is null or empty. Submit falls back to the submit string.
     * Dismiss falls back to the "no" string when no-response is active, and to the "later" string
     * otherwise. For example, with isSubmit false, label "" and the flag true, the dismiss button
     * shows the "no" string.
     */
    private void setButtonLabel(boolean isSubmit, String label) {
        EbkButton view = isSubmit ? submitButtonView : dismissButtonView;

        String dismissButtonLabel;
        if (isNoResponseActive) {
            dismissButtonLabel = getString(R.string.survey_noButton);
        } else {
            dismissButtonLabel = getString(R.string.survey_laterButton);
        }

        String defaultLabel;
        if (isSubmit) {
            defaultLabel = getString(R.string.survey_submitButton);
        } else {
            defaultLabel = dismissButtonLabel;
        }


        String getLabel = StringUtils.isEmpty(label) ? defaultLabel : label;
        view.setText(getLabel);
        view.setContentDescription(getLabel);
    }

    private void changeViewVisibility(View view, String data) {
        view.setVisibility(StringUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
    }

    private SurveyResult getUserEngagementData() {
        if (this.surveyType != null) {
            // The fragment's answer and the raw comment text are combined into the result. With no
            // survey type, an empty string stands in as the answer.
            return new SurveyResult(surveyType.getSurveyFragment().getSurveyData(), commentEt.getText());
        }
        return new SurveyResult("", commentEt.getText());
    }

    private void textAreaToggleSubmitAction(Boolean isTextOnComElement) {
        if (isTextOnComElement) {
            BaseSurveyFragment fragment = surveyType.getSurveyFragment();
            // This reduces to "not mandatory, or has content". A mandatory fragment with no answer
            // gives false and keeps submit disabled. A non-mandatory fragment gives true whatever
            // its state.
            boolean canSubmit = (fragment.isMandatory() && fragment.hasContent()) || !fragment.isMandatory();
            enableSubmitButton(canSubmit);
        } else {
            enableSubmitButton(false);
        }
    }

    private void setupObserver() {
        // The embedded fragment publishes its readiness as a Boolean, which is applied to the
        // submit button directly. Other data types are ignored.
        this.surveyType.getSurveyFragment().subscribe((observable, data) -> {
            if (data instanceof Boolean) {
                enableSubmitButton((Boolean) data);
            }
        });
    }

    private void enableSubmitButton(boolean enable) {
        if (enable) {
            this.submitButtonView.enabled();
        } else {
            this.submitButtonView.disable();
        }
    }

    /**
     * Hides the form and the spinner and shows the result panel. The panel's button is relabelled
     * as close and dismisses the dialog.
     */
    private void showResultState(String message, int icon) {
        formArea.setVisibility(View.GONE);
        hideLoading();
        resultStateArea.setVisibility(View.VISIBLE);

        ImageView imageView = resultStateArea.findViewById(R.id.stateIcon);
        imageView.setImageResource(icon);

        TextView messageView = resultStateArea.findViewById(R.id.stateMessage);
        messageView.setText(message);

        EbkButton button = resultStateArea.findViewById(R.id.stateButton);
        button.setText(getString(R.string.general_close));
        button.setOnClickListener(view -> dismiss());
    }

    /**
     * The spinner is made visible before it is started. hideLoading does the reverse, stopping it
     * before hiding it.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    private void hideLoading() {
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Null or empty custom messages fall back to the library's default success string. The error
     * getter below works the same way.
     */
    private String getSuccessMessage() {
        return StringUtils.isEmpty(successMessage) ? getString(R.string.survey_successMessage) : successMessage;
    }

    private String getErrorMessage() {
        return StringUtils.isEmpty(errorMessage) ? getString(R.string.survey_errorMessage) : errorMessage;
    }

    /**
     * A null icon falls back to the default drawable. The return value is an int, because
     * showResultState takes an int.
     */
    private int getSuccessIcon() {
        return this.successIcon == null ? R.drawable.ic_warning_success : this.successIcon;
    }

    private int getErrorIcon() {
        return this.errorIcon == null ? R.drawable.ic_warning_error : this.errorIcon;
    }

    /**
     * Maps numeric survey ids to builders. Each constant holds a single builder instance, so every
     * lookup for an id returns that same object.
     */
    public enum AvailableSurveyBuilders {

        THUMBS_UP_THUMBS_DOWN(1, new ThumbsUpThumbsDownSurvey.Builder()),
        FIVE_STARS(2, new FiveStarsSurvey.Builder());

        private final int id;
        private final SurveyBuilder surveyBuilder;

        AvailableSurveyBuilders(int id, SurveyBuilder surveyBuilder) {
            this.id = id;
            this.surveyBuilder = surveyBuilder;
        }

        /**
         * A linear scan over the constants. An id with no match, such as 3, returns null, so
         * callers must check for it.
         */
        public static SurveyBuilder getBuilderFromSurveyId(int id) {
            for (AvailableSurveyBuilders builderEnum : AvailableSurveyBuilders.values()) {
                if (builderEnum.id == id) {
                    return builderEnum.surveyBuilder;
                }
            }

            return null;
        }

    }
}
