/*
 * Carries what the transaction steps show and pass along. It is built by static factories that all
 * go through the private build helper. Each factory chooses which header and image data to fill:
 * amount with currency, headerText, or neither; and a drawable id or, for payments only, an image
 * URL. The fields a factory does not take stay null or 0. No factory sets operationId,
 * progressStatusCode or messages, so they stay unset until their setters run. The details list is
 * stored as given, not copied.
 */
package com.obledor.android.core.features.presenters.transactionWorkflow.objects;

import com.obledor.android.core.model.input.creditCards.belbeVex.BelbeVexInput;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.request.qrCode.RequestQrCodeGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the transaction steps show and carry between them: the header (amount and currency, or a
 * text), the detail rows, the image and description, and after execution the operation id,
 * progress status and server messages. Serializable so it can travel in a Bundle.
 */
public class TransactionWorkflowObject implements Serializable {

    /**
     * The three buildTransactionWorkflowObject overloads, the payment factory and the QR code
     * factory take an id; every other factory passes 0.
     */
    private int transactionId;
    private String headerAmount;
    private String headerCurrency;
    /**
     * Shown in place of the amount when there is none; "-" means no header.
     */
    private String headerText;
    private ArrayList<Object> detailsList;
    /**
     * Set only by the factories that take a favorite id or read one from their input; null
     * otherwise.
     */
    private String favoriteId;
    private String transactionDescription;
    /**
     * Local drawable id; 0 means none, and then detailImage (a URL) is loaded instead.
     */
    private int imageResource;
    private String detailImage;
    private String operationId;
    /**
     * Stays 0 until setProgressStatusCode runs; ProgressStatusCode.valueOf(0) returns null, since
     * that enum's codes run from 1 to 9.
     */
    private int progressStatusCode;
    /**
     * Null, not empty, until setMessages runs.
     */
    private List<String> messages;

    public TransactionWorkflowObject() {
    }

    /**
     * The one place where fields are assigned. Its parameter order (headerText before detailsList,
     * favoriteId before the description) differs from the public overloads, so check argument
     * positions when adding a factory.
     */
    private static TransactionWorkflowObject build(int transactionId, String headerAmount, String headerCurrency, String headerText,
                                                   ArrayList<Object> detailsList, String favoriteId, String transactionDescription,
                                                   int imageResource, String detailImage) {
        TransactionWorkflowObject object = new TransactionWorkflowObject();
        object.transactionId = transactionId;
        object.headerAmount = headerAmount;
        object.headerCurrency = headerCurrency;
        object.headerText = headerText;
        object.detailsList = detailsList;
        object.favoriteId = favoriteId;
        object.transactionDescription = transactionDescription;
        object.imageResource = imageResource;
        object.detailImage = detailImage;
        return object;
    }

    /**
     * For transactions without an amount: the header shows headerText.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String transactionDescription, ArrayList<Object> detailsList, String headerText, int imageResource) {
        // Takes the description before the details list, unlike the amount overloads; e.g. (5,
        // desc, rows, "Card", img) sets header text "Card" and leaves amount and currency null.
        return build(transactionId, null, null, headerText, detailsList, null, transactionDescription, imageResource, null);
    }

    /**
     * Gives the same result as the seven-argument overload called with a null favoriteId.
     */
    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String headerAmount, String headerCurrency, ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        return build(transactionId, headerAmount, headerCurrency, null, detailsList, null, transactionDescription, imageResource, null);
    }

    public static TransactionWorkflowObject buildTransactionWorkflowObject(int transactionId, String headerAmount, String headerCurrency, ArrayList<Object> detailsList, String favoriteId, String transactionDescription, int imageResource) {
        return build(transactionId, headerAmount, headerCurrency, null, detailsList, favoriteId, transactionDescription, imageResource, null);
    }

    /**
     * Payments show the entity's image, loaded from its URL.
     */
    public static TransactionWorkflowObject buildPaymentTransactionWorkflowObject(int transactionId, String headerAmount, String headerCurrency, ArrayList<Object> detailsList, String favoriteId, String transactionDescription, String detailImage) {
        // The only factory that fills detailImage; it passes 0 as imageResource.
        return build(transactionId, headerAmount, headerCurrency, null, detailsList, favoriteId, transactionDescription, 0, detailImage);
    }

    /**
     * transactionId 0 and no header fields; buildChangePasswordObject and
     * buildChangeSecurityQuestionsObject below build the same shape from the same arguments.
     */
    public static TransactionWorkflowObject buildKyc(ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        return build(0, null, null, null, detailsList, null, transactionDescription, imageResource, null);
    }

    public static TransactionWorkflowObject buildChangePasswordObject(ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        return build(0, null, null, null, detailsList, null, transactionDescription, imageResource, null);
    }

    public static TransactionWorkflowObject buildChangeSecurityQuestionsObject(ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        return build(0, null, null, null, detailsList, null, transactionDescription, imageResource, null);
    }

    /**
     * The header shows the new limit in the card's currency.
     */
    public static TransactionWorkflowObject buildChangeCreditLimitObject(ChangeCreditCardLimitInput input, ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        // Amount, currency and favorite id all come from the input, so an input with a null limit
        // leaves the header without an amount; transactionId stays 0.
        return build(0, input.getLimit(), input.getCurrency(), null, detailsList, input.getFavoriteId(), transactionDescription, imageResource, null);
    }

    public static TransactionWorkflowObject buildBelbeVexObject(BelbeVexInput input, ArrayList<Object> detailsList, String transactionDescription, int imageResource) {
        // Only the favorite id is read from the input; no header fields are set.
        return build(0, null, null, null, detailsList, input.getFavoriteId(), transactionDescription, imageResource, null);
    }

    /**
     * The header shows the chosen payment option's percentage.
     */
    public static TransactionWorkflowObject buildChangeObdaToObject(ArrayList<Object> detailsList, String transactionDescription, int imageResource, String headerText) {
        // Unlike the first buildTransactionWorkflowObject overload, headerText comes last here.
        return build(0, null, null, headerText, detailsList, null, transactionDescription, imageResource, null);
    }

    public static TransactionWorkflowObject buildRequestQrCodeTransferObject(RequestQrCodeGenerator requestQrCodeGenerator, ArrayList<Object> detailsList, int transactionId) {
        // The amount, currency and description come from the request. Neither image field is set:
        // imageResource is 0 and detailImage is null.
        return build(transactionId, requestQrCodeGenerator.getAmount(), requestQrCodeGenerator.getCurrency(), null, detailsList, null, requestQrCodeGenerator.getDescription(), 0, null);
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getHeaderAmount() {
        return headerAmount;
    }

    public void setHeaderAmount(String headerAmount) {
        this.headerAmount = headerAmount;
    }

    public String getHeaderCurrency() {
        return headerCurrency;
    }

    public String getHeaderText() {
        return headerText;
    }

    public ArrayList<Object> getDetailsList() {
        return detailsList;
    }

    public void setDetailsList(ArrayList<Object> detailsList) {
        // Stores the given list itself, replacing the one the factory set.
        this.detailsList = detailsList;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public int getProgressStatusCode() {
        return progressStatusCode;
    }

    public void setProgressStatusCode(int progressStatusCode) {
        this.progressStatusCode = progressStatusCode;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }
}
