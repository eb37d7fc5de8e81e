/*
 * Collects an amount, a description and a receiving account as step 1 of a QR payment request. It
 * then opens step 2 with a RequestQrCodeGenerator built from them. onCreate reads an optional
 * preset amount from the page data, and onCreateView wires the two validated fields and embeds a
 * product chooser filtered by product type and subtype. The chooser reports back through
 * onProductSelected, which records the account and shows its currency. Confirming validates both
 * fields and the selected product, then execute replaces the page frame with step 2.
 */
package com.obledor.android.ebankitdemo.Private.transfers.requestQrTransfer;

import android.content.Context;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.editTextView.validator.GenericValidator;
import android.obledor.com.uicomponents.editTextView.validator.ValidatorConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.NumberValidationConstraint;
import android.obledor.com.uicomponents.editTextView.validator.validationConstraints.StringLengthValidationConstraint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.request.qrCode.RequestQrCodeGenerator;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserFragment;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class RequestQrCodeTransferStep1Fragment extends BaseFragment implements ProductChooserInterface, Serializable {

    private static final String TAG = RequestQrCodeTransferStep1Fragment.class.getSimpleName();
    /**
     * Passed into the workflow object that step 2 receives.
     */
    private static final int TRANSACTION_ID = 256;

    private View rootView;
    private EbkEditTextView amountCetv;
    private EbkEditTextView descriptionCetv;
    private TextView currencyTv;
    /**
     * Preset amount from the page data's "amountToTransfer" entry. It is read in onCreate, before
     * the view exists, so formatAmountCETView can prefill the field.
     */
    private String amountToTransfer;

    /**
     * Null until the chooser reports a pick. validateCommonFields fails while it is null, so
     * execute never runs without it.
     */
    private CustomerProduct selectedProduct;

    public static RequestQrCodeTransferStep1Fragment newInstance() {
        return new RequestQrCodeTransferStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PageData pageData = getPageData();
        if (pageData != null) {
            HashMap<String, Object> otherData = pageData.getOtherData();
            if (otherData != null) {
                // The entry must be a String, or the cast throws ClassCastException. A missing
                // entry leaves the amount unset.
                amountToTransfer = (String) otherData.get("amountToTransfer");
            }
        }

        formatToolbarIcons();
        // Keeps this instance across configuration changes, so selectedProduct and
        // amountToTransfer survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qr_code_request_transfer, container, false);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // Type and subtype filters handed to the product chooser, each holding one value.
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(18);

        ArrayList<Integer> subTypes = new ArrayList<>();
        subTypes.add(1);

        // The fields and currencyTv are looked up before the chooser is attached, since
        // onProductSelected writes into amountCetv and currencyTv.
        formatAmountCETView();
        formatDescriptionCETView();

        currencyTv = (TextView) rootView.findViewById(R.id.request_qr_currency_tv);

        // Uses the first transaction id of the current page. An empty array would throw
        // ArrayIndexOutOfBoundsException here.
        fragmentTransaction.replace(R.id.chooser_frame, ProductChooserFragment.newInstance(
                productTypes, subTypes, getResources().
                        getString(R.string.request_qr_payment_recipient_account), getTransactionIdsCurrentPage()[0])).commit();

        View confirmBt = rootView.findViewById(R.id.request_qr_confirm_bt);

        confirmBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both fields are always checked so that each shows its own error; a product must
                // also have been chosen.
                if (validateCommonFields()) {
                    execute();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onProductSelected(Object object) {
        CustomerProduct product = (CustomerProduct) object;
        this.selectedProduct = product;
        // The account currency is shown next to the amount and also set on the amount field.
        // currencyTv's text later goes into the QR generator.
        currencyTv.setText(product.getCurrency());
        amountCetv.setCurrency(product.getCurrency());
    }

    private void formatAmountCETView() {

        amountCetv = (EbkEditTextView) rootView.findViewById(R.id.request_qr_amount_cetv);

        // Prefilled only when the page data supplied an amount.
        if (amountToTransfer != null) {
            amountCetv.setText(amountToTransfer);
        }

        // The amount must be greater than 0, so 0 or a negative amount fails validateText.
        NumberValidationConstraint numberValidationConstraint = new NumberValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0d, null);
        ArrayList<ValidatorConstraint> constraintList = new ArrayList<>();
        constraintList.add(numberValidationConstraint);

        amountCetv.setGenericValidator(new GenericValidator(constraintList));
        amountCetv.refreshUI();
    }

    private void formatDescriptionCETView() {

        descriptionCetv = (EbkEditTextView) rootView.findViewById(R.id.request_qr_description_cetv);

        // The description must be longer than 0 characters, so an empty description fails.
        StringLengthValidationConstraint stringLengthValidationConstraint = new StringLengthValidationConstraint(ValidatorConstraint.ValidationConstraintRelation.GreaterThan, 0, null);
        ArrayList<ValidatorConstraint> constraintList = new ArrayList<>();
        constraintList.add(stringLengthValidationConstraint);

        descriptionCetv.setGenericValidator(new GenericValidator(constraintList));
        descriptionCetv.refreshUI();
    }

    private void execute() {

        // selectedProduct is set here, because validateCommonFields requires a picked product.
        RequestQrCodeGenerator requestQrCodeGenerator = new RequestQrCodeGenerator(selectedProduct.getNumber(),
                amountCetv.getText(), currencyTv.getText().toString(), descriptionCetv.getText());

        // The workflow object carries the generator, the detail rows built from it and
        // TRANSACTION_ID, and step 2 also gets the generator itself.
        RequestQrCodeTransferStep2Fragment step2Fragment = RequestQrCodeTransferStep2Fragment.newInstance(
                TransactionWorkflowObject.buildRequestQrCodeTransferObject(requestQrCodeGenerator, generateDetailsList(getActivity(), requestQrCodeGenerator), TRANSACTION_ID), requestQrCodeGenerator);

        // Replaces the whole page frame, so step 2 takes the place of this step in the
        // activity.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_container, step2Fragment).commit();
    }

    private boolean validateCommonFields() {

        boolean isValid = true;

        if (!amountCetv.validateText()) {
            isValid = false;
        }

        if (!descriptionCetv.validateText()) {
            isValid = false;
        }

        // The product check shows no field error. It only stops the confirm.
        if (selectedProduct == null) {
            isValid = false;
        }
        return isValid;
    }

    private static ArrayList<Object> generateDetailsList(Context context, RequestObject requestObject) {

        ArrayList<Object> detailObjectList = new ArrayList<>();

        RequestQrCodeGenerator requestQrCodeGenerator = (RequestQrCodeGenerator) requestObject;

        // The description row is added only when the text is non-empty. For example, "Dinner"
        // gives one row labelled with general_description, and an empty text gives an empty list.
        if (!TextUtils.isEmpty(requestQrCodeGenerator.getDescription()))
            detailObjectList.add(new ObjectDetailValue(context.getString(R.string.general_description), requestQrCodeGenerator.getDescription()));

        return detailObjectList;
    }
}
