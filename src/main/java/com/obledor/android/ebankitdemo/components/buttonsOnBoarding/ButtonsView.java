/*
 * Compound LinearLayout that inflates a row of up to four action buttons and maps numeric action
 * ids to the ones that show. setButtons hides all four, reveals continue, cancel and save for the
 * matching ProductSubscriptionActionId values, and wires each to report a
 * ButtonsViewUtils.ButtonOption to one shared ButtonsViewClickInterface. It hides the whole row
 * when none matched. The other methods change visibility or labels afterwards, and setExtraButton
 * must come after setButtons, because setButtons hides the extra button again.
 */
package com.obledor.android.ebankitdemo.components.buttonsOnBoarding;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.obledor.android.ebankitdemo.R;

import java.util.List;

public class ButtonsView extends LinearLayout {

    private Context context;
    private LinearLayout mRootView;
    /**
     * Container of the four buttons; its visibility decides whether the row shows at all, apart
     * from each button's own.
     */
    public View buttonsView;
    public EbkButton confirmButton;
    public EbkButton saveLateButton;
    public EbkButton cancelButton;
    public EbkButton extraButton;

    private ButtonsViewClickInterface buttonsViewClickInterface;


    public void setButtonsViewClickInterface(ButtonsViewClickInterface buttonsViewClickInterface) {
        this.buttonsViewClickInterface = buttonsViewClickInterface;
    }

    public ButtonsView(Context context) {
        super(context);
        init(context);
    }

    public ButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so the button fields are set before any other method can
     * run.
     */
    private void init(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflater returns this view itself, so mRootView is this
        // layout, now holding the inflated buttons.
        mRootView = (LinearLayout) inflater.inflate(R.layout.on_boarding_buttons, this, true);

        buttonsView = mRootView.findViewById(R.id.buttons);
        confirmButton = buttonsView.findViewById(R.id.ok_btn);
        cancelButton = buttonsView.findViewById(R.id.cancel_btn);
        saveLateButton = buttonsView.findViewById(R.id.save_btn);
        extraButton = buttonsView.findViewById(R.id.extra_btn);
    }

    /**
     * The BACK id is not checked and shows no button. For example, actionIds [1, 4] show continue
     * and save, while [2] hides the row.
     */
    public void setButtons(List<Integer> actionIds, ButtonsViewClickInterface buttonsViewClickInterface) {
        setButtonsViewClickInterface(buttonsViewClickInterface);

        confirmButton.setVisibility(GONE);
        cancelButton.setVisibility(GONE);
        saveLateButton.setVisibility(GONE);
        extraButton.setVisibility(GONE);

        boolean buttonsVisibility = false;

        if (actionIds.contains(ProductSubscriptionActionId.CONTINUE.getValue())) {
            confirmButton.setVisibility(VISIBLE);
            buttonsVisibility = true;
            // The listener reads the field at tap time, so a later setButtonsViewClickInterface
            // call redirects taps already wired.
            confirmButton.setOnClickListener(v -> {
                hideKeyboardFrom(v);
                this.buttonsViewClickInterface.buttonClicked(ButtonsViewUtils.ButtonOption.CONTINUE);
            });
        }

        if (actionIds.contains(ProductSubscriptionActionId.CANCEL.getValue())) {
            cancelButton.setVisibility(VISIBLE);
            buttonsVisibility = true;
            cancelButton.setOnClickListener(v -> {
                hideKeyboardFrom(v);
                this.buttonsViewClickInterface.buttonClicked(ButtonsViewUtils.ButtonOption.CANCEL);
            });
        }

        if (actionIds.contains(ProductSubscriptionActionId.SAVE.getValue())) {
            saveLateButton.setVisibility(VISIBLE);
            buttonsVisibility = true;
            saveLateButton.setOnClickListener(v -> {
                hideKeyboardFrom(v);
                this.buttonsViewClickInterface.buttonClicked(ButtonsViewUtils.ButtonOption.SAVE);
            });
        }
        // When no id matched, the container is hidden so an empty row takes no space.
        if (buttonsVisibility)
            buttonsView.setVisibility(VISIBLE);
        else buttonsView.setVisibility(GONE);
    }

    public void hideContinue() {
        confirmButton.setVisibility(GONE);
    }

    /**
     * Also reveals the container, which setButtons or hideButtons may have hidden.
     */
    public void showContinue() {
        confirmButton.setVisibility(VISIBLE);
        buttonsView.setVisibility(VISIBLE);
    }

    public void hideButtons() {
        buttonsView.setVisibility(GONE);
    }

    public void showButtons() {
        buttonsView.setVisibility(VISIBLE);
    }

    public void setButtonString(String okText,String cancelText,String saveLaterText){
        confirmButton.setText(okText);
        cancelButton.setText(cancelText);
        saveLateButton.setText(saveLaterText);
    }

    public void setExtraButton(String extraButtonText){
        extraButton.setText(extraButtonText);
        extraButton.setVisibility(VISIBLE);

        // This listener reports EXTRA without hiding the keyboard, using whichever click interface
        // is set at tap time.
        extraButton.setOnClickListener(v -> {
            buttonsViewClickInterface.buttonClicked(ButtonsViewUtils.ButtonOption.EXTRA);
        });

        buttonsView.setVisibility(VISIBLE);
    }

    /**
     * Closes the soft keyboard tied to the tapped view's window before the click is reported.
     */
    private void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
