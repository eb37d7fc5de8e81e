/*
 * A dialog fragment that shows a title, an optional message and one validated text field with
 * confirm and cancel buttons, and reports the outcome through a serializable callback.
 * createCustomEditTextPopUp packs the texts, the input type id and the callback into the
 * arguments. onCreate unpacks them, then onCreateView inflates the layout and setDialogUI applies
 * whichever fields are set. The validator and input filters come only through setters, so they
 * must be set before the view is created. onStart makes the window background transparent and the
 * dialog non-cancelable.
 */
package android.obledor.com.uicomponents.editTextPopUpView;

import android.app.Dialog;
import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

public class EbkEditTextPopUpView extends DialogFragment {
    public static final String TAG = EbkEditTextPopUpView.class.getSimpleName();

    /**
     * Keys for the argument bundle. Each value written in createCustomEditTextPopUp is read back
     * under the same key in getBundleArguments.
     */
    private static String TITLE_TEXT_TAG = "TITLE_TEXT_TAG", MESSAGE_TEXT_TAG = "MESSAGE_TEXT_TAG", CUSTOM_EDIT_TEXT_TYPE_TAG = "CUSTOM_EDIT_TEXT_TYPE_TAG",
            FLOATING_LABEL_TEXT_TAG = "FLOATING_LABEL_TEXT_TAG", ERROR_LABEL_TEXT_TAG = "ERROR_LABEL_TEXT_TAG",
            CONFIRM_BUTTON_TEXT_TAG = "CONFIRM_BUTTON_TEXT_TAG", CANCEL_BUTTON_TEXT_TAG = "CANCEL_BUTTON_TEXT_TAG",
            CONFIRM_INTERFACE_TAG = "CONFIRM_INTERFACE_TAG";

    /**
     * These view fields are filled in onCreateView and stay null until then.
     */
    public TextView titleTv, messageTv;
    public EbkEditTextView inputCetv;
    public EbkButton confirmButton, cancelButton;
    /**
     * A null text leaves the layout's own text in place. The exception is messageText, where null
     * hides the message view.
     */
    private String titleText, messageText, floatingLabelText, errorText, confirmButtonText, cancelButtonText;
    private EbkEditText.InputTypes customEditTextType;
    private GenericValidator genericValidator;
    private InputFilter[] inputFilters;
    private CustomEditTextPopUpConfirmInterface confirmInterface;

    /**
     * The filters are not stored in the arguments. This must be called before onCreateView for
     * them to reach the input view.
     */
    public void setFilters(InputFilter[] inputFilters) {
        this.inputFilters = inputFilters;
    }


    /**
     * The factory stores every value except the validator and filters as arguments.
     * customEditTextType must not be null because its id() is called. The callback goes into the
     * bundle as a Serializable.
     */
    public static EbkEditTextPopUpView createCustomEditTextPopUp(EbkEditText.InputTypes customEditTextType, String titleText, String messageText,
                                                                 String floatingLabelText, String errorText,
                                                                 String confirmButtonText, String cancelButtonText,
                                                                 CustomEditTextPopUpConfirmInterface confirmInterface) {
        EbkEditTextPopUpView fragment = new EbkEditTextPopUpView();
        Bundle args = new Bundle();
        args.putString(TITLE_TEXT_TAG, titleText);
        args.putString(MESSAGE_TEXT_TAG, messageText);
        // Only the type's int id is stored, and getBundleArguments maps it back with fromId.
        args.putInt(CUSTOM_EDIT_TEXT_TYPE_TAG, customEditTextType.id());
        args.putString(FLOATING_LABEL_TEXT_TAG, floatingLabelText);
        args.putString(ERROR_LABEL_TEXT_TAG, errorText);
        args.putString(CONFIRM_BUTTON_TEXT_TAG, confirmButtonText);
        args.putString(CANCEL_BUTTON_TEXT_TAG, cancelButtonText);
        args.putSerializable(CONFIRM_INTERFACE_TAG, confirmInterface);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments there is no input type to configure, so the dialog closes itself at
        // once.
        if (getArguments() != null) {
            getBundleArguments(getArguments());
        } else {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_custom_edit_text_pop_up, container, false);

        this.titleTv = (TextView) v.findViewById(R.id.title_tv);
        this.messageTv = (TextView) v.findViewById(R.id.message_tv);
        this.inputCetv = (EbkEditTextView) v.findViewById(R.id.input_cetv);
        this.confirmButton = (EbkButton) v.findViewById(R.id.confirm_btn);
        this.cancelButton = (EbkButton) v.findViewById(R.id.cancel_btn);

        // The views must be looked up first because setDialogUI writes into them.
        setDialogUI();

        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A window feature has to be requested before content is set, so the title is removed
            // here, while the dialog is being created.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it, and only the buttons or code calling dismiss do.
            dialog.setCancelable(false);
        }
    }

    /**
     * These setters write the same fields that the arguments fill. onCreate overwrites the title,
     * message, label and button texts only when the bundle holds a non-null value, but it always
     * replaces the input type and the callback.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setCustomEditTextType(EbkEditText.InputTypes customEditTextType) {
        this.customEditTextType = customEditTextType;
    }

    public void setFloatingLabelText(String floatingLabelText) {
        this.floatingLabelText = floatingLabelText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setConfirmInterface(CustomEditTextPopUpConfirmInterface confirmInterface) {
        this.confirmInterface = confirmInterface;
    }

    public void setGenericValidator(GenericValidator genericValidator) {
        this.genericValidator = genericValidator;
    }

    private void setDialogUI() {
        // A missing input type closes the dialog and leaves every view unconfigured.
        if (customEditTextType == null) {
            dismiss();
        } else {
            inputCetv.setInputType(customEditTextType);

            if (titleText != null) {
                titleTv.setText(titleText);
            }

            if (messageText == null) {
                messageTv.setVisibility(View.GONE);
            } else {
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText(messageText);
            }

            if (floatingLabelText != null) {
                inputCetv.setLabelText(floatingLabelText);
            }

            if (errorText != null) {
                inputCetv.setErrorMessage(errorText);
            }

            if (confirmButtonText != null) {
                confirmButton.setText(confirmButtonText);
            }

            if (cancelButtonText != null) {
                cancelButton.setText(cancelButtonText);
            }

            // The validator and filters are applied only if they were set before the view was
            // created.
            if (genericValidator != null) {
                inputCetv.setGenericValidator(genericValidator);
            }

            if (inputFilters != null) {
                inputCetv.setFilters(inputFilters);
            }

            // Confirm acts only when validateText returns true; otherwise the dialog stays open so
            // the input can be corrected. Any callback receives the text before the dialog is
            // dismissed.
            confirmButton.setOnClickListener(v -> {
                if (inputCetv.validateText()) {
                    if (confirmInterface != null) {
                        confirmInterface.onConfirm(inputCetv.getText());
                    }
                    dismiss();
                }
            });

            // Cancel skips validation, calls onCancel if a callback exists, and always dismisses.
            cancelButton.setOnClickListener(v -> {
                if (confirmInterface != null) {
                    confirmInterface.onCancel();
                }
                dismiss();
            });
        }
    }

    private void getBundleArguments(Bundle bundle) {
        if (bundle.getString(TITLE_TEXT_TAG) != null) {
            titleText = bundle.getString(TITLE_TEXT_TAG);
        }

        if (bundle.getString(MESSAGE_TEXT_TAG) != null) {
            messageText = bundle.getString(MESSAGE_TEXT_TAG);
        }

        // getInt yields 0 when the key is absent. If fromId then returns null, setDialogUI
        // dismisses the dialog.
        customEditTextType = EbkEditText.InputTypes.fromId(bundle.getInt(CUSTOM_EDIT_TEXT_TYPE_TAG));

        if (bundle.getString(FLOATING_LABEL_TEXT_TAG) != null) {
            floatingLabelText = bundle.getString(FLOATING_LABEL_TEXT_TAG);
        }

        if (bundle.getString(ERROR_LABEL_TEXT_TAG) != null) {
            errorText = bundle.getString(ERROR_LABEL_TEXT_TAG);
        }

        if (bundle.getString(CONFIRM_BUTTON_TEXT_TAG) != null) {
            confirmButtonText = bundle.getString(CONFIRM_BUTTON_TEXT_TAG);
        }

        if (bundle.getString(CANCEL_BUTTON_TEXT_TAG) != null) {
            cancelButtonText = bundle.getString(CANCEL_BUTTON_TEXT_TAG);
        }

        // The value is cast back to the callback type and is null when no callback was passed to
        // the factory.
        confirmInterface = (CustomEditTextPopUpConfirmInterface) bundle.getSerializable(CONFIRM_INTERFACE_TAG);
    }

    /**
     * Extends Serializable so an implementation can be put into the argument bundle. onConfirm
     * receives the text only after it passed validation.
     */
    public interface CustomEditTextPopUpConfirmInterface extends Serializable {
        void onConfirm(String text);

        void onCancel();
    }

}
