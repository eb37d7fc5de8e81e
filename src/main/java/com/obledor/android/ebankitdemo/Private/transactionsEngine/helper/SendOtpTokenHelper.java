/*
 * Builds RequestSendOtpToken objects whose metadata map describes the operation that an OTP will
 * confirm. Two entry points choose a key layout per operation id. One reads label values out of an
 * OperationDetail's contact detail values by id; the other casts a typed RequestObject and reads
 * its getters. Both pass the values to private builders that put each value under a fixed string
 * key, and both wrap the result with the operation id as text. A third entry point wraps a map the
 * caller already built, and every method is static with no shared state.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine.helper;

import android.text.TextUtils;

import com.obledor.android.core.features.constants.ContactTransactionIdConstants;
import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.request.belbeVex.RequestBelbeVex;
import com.obledor.android.core.model.network.request.changeObdaTo.RequestChangeObdaTo;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.request.cheques.RequestMelleMex;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.request.payments.RequestMisaRex;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendOtpToken;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.utils.FormatterClass;

import java.util.HashMap;
import java.util.List;

public class SendOtpTokenHelper {

    private static final String TAG = "SendOtpTokenHelper";

    /**
     * Linear search that returns the first entry whose id equals the requested one, or null when
     * none matches. Integer.equals compares by value, so the autoboxed literal ids that callers
     * pass still match. Every caller chains getLabelValue() onto the result, so a missing id ends
     * in NullPointerException.
     */
    private static ContactDetailValue getInfoFromContactDetailValues(List<ContactDetailValue> list, Integer contactDetailValueId) {
        for (ContactDetailValue cdv : list) {
            if (cdv.getContactDetailValueId().equals(contactDetailValueId)) {
                return cdv;
            }
        }

        return null;
    }

    // -------------------------------  Get "sendSmsToken"  request from OperationDetail----------------------------------------------------
    public static RequestSendOtpToken getSendSmsTokenOperation(int operationId, OperationDetail operationDetail) {
        // Rebuilds the metadata from an operation that was already recorded: each case reads label
        // values by contact detail id and hands them, in the listed order, to a layout builder.
        // The ids read and the keys written need not match. In the utility custom payment case,
        // for example, detail 4 lands under key "12", detail 12 under "7", detail 7 under "9" and
        // detail 9 under "10". Operation ids with no case keep this empty map.
        HashMap<String, String> map = new HashMap<>();
        switch (operationId) {
            // The three transfer ids copy detail values 2, 5 and 6 into the transfer keys "2", "5"
            // and "6" unchanged.
            case ContactTransactionIdConstants.OwnAccountsContactID:
                map = getTransfersHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 5).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue());
                break;
            case ContactTransactionIdConstants.SameBankTransferContactID:
                map = getTransfersHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 5).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue());
                break;
            case ContactTransactionIdConstants.InterBankTransferContactID:
                map = getTransfersHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 5).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue());
                break;
            case ContactTransactionIdConstants.ChangeCardAcountLimitContactID:
                // Card details 1, 2 and 3 go into the transfer layout, so they end up under keys
                // "2", "5" and "6". The request-based path instead masks the card number and uses
                // keys "1", "2" and "3".
                map = getTransfersHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue());
                break;
            // Like ChangeCardAcountLimitContactID, this uses the transfer layout here, while the
            // request-based path uses the card payment option keys.
            case ContactTransactionIdConstants.ChangeCardOptionContactID:
                map = getTransfersHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue());
                break;
            case ContactTransactionIdConstants.SavingCreateContactID:
                // Detail ids and keys coincide here: values 2, 3, 4, 6 and 9 go to keys "2", "3",
                // "4", "6" and "9", in the order type, amount, currency, period, rate.
                map = getSavingConstitutionHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 4).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 9).getLabelValue());
                break;
            case ContactTransactionIdConstants.UtilityCustomPaymentContactID:
                map = getSpecialServiceHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 4).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 12).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 7).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 9).getLabelValue());
                break;
            case ContactTransactionIdConstants.RechargesContactID:
                // Details 6, 12, 7 and 16 become keys "12", "16", "9" and "10", so detail 6 is
                // stored as the entity and detail 16 as the currency.
                map = getRechargePaymentHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 12).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 7).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 16).getLabelValue());
                break;
            case ContactTransactionIdConstants.CardCancelContactID:
                // Fills the full transfer layout with details 1 to 3, whereas the request-based
                // path stores only the masked card number under key "1".
                map = getTransfersHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue());
                break;
            case ContactTransactionIdConstants.ChequeRequestContactID:
                // The argument order is reversed against the ids: detail 3 becomes key "3" and
                // detail 2 becomes key "5".
                map = getChequeRequisitionHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue());
                break;
            case ContactTransactionIdConstants.CardPaymentTransactionContactID:
                // Details 1, 2 and 3 are stored under the transfer keys "2", "5" and "6"; the
                // request-based path keeps these values under "1", "2" and "3".
                map = getTransfersHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue());
                break;
            case ContactTransactionIdConstants.PaymentPhoneBillContactID:
                // Details 4, 14, 7 and 9 become keys "14", "7", "10" and "11".
                map = getPhonePaymentHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 4).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 14).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 7).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 9).getLabelValue());
                break;
            case ContactTransactionIdConstants.UtilityPaymentContactID:
                // Details 1, 2, 3 and 6 become keys "16", "2", "3" and "6". As the last case, it
                // needs no break.
                map = getServicePaymentsHashMap(getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 1).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 2).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 3).getLabelValue(),
                        getInfoFromContactDetailValues(operationDetail.getContactDetailValues(), 6).getLabelValue());
        }

        // The operation id travels as its decimal text, so 12 becomes "12". The first and last
        // constructor arguments are passed as null.
        return new RequestSendOtpToken(null, String.valueOf(operationId), map, null);
    }

    // -------------------------------  Get "sendSmsToken"  request from RequestObject----------------------------------------------------
    public static RequestSendOtpToken getSendSmsTokenRequest(int operationId, RequestObject requestObject) {
        // Covers the same operation ids as the OperationDetail path, but takes values from the
        // typed request. requestObject must be the class each case casts to, or the cast throws
        // ClassCastException. Unmatched ids return this empty map.
        HashMap<String, String> map = new HashMap<>();
        // Shared by the three payment cases that send the custom amount.
        String amount;
        switch (operationId) {
            case ContactTransactionIdConstants.OwnAccountsContactID:
                RequestOwnAccountTransfer ownAccountTransfer = (RequestOwnAccountTransfer) requestObject;
                map = getTransfersHashMap(ownAccountTransfer.getDestinationAccountNumber(),
                        ownAccountTransfer.getAmount(),
                        ownAccountTransfer.getCurrency());
                break;
            case ContactTransactionIdConstants.SameBankTransferContactID:
                RequestSameBankTransfer sameBankTransfer = (RequestSameBankTransfer) requestObject;
                map = getTransfersHashMap(sameBankTransfer.getDestinationAccountNumber(),
                        sameBankTransfer.getAmount(),
                        sameBankTransfer.getCurrency());
                break;
            case ContactTransactionIdConstants.InterBankTransferContactID:
                RequestOtherBankTransfer sibsTransfer = (RequestOtherBankTransfer) requestObject;
                // TextUtils.isEmpty is true for both null and "", so the IBAN goes under key "2"
                // only when it has text; otherwise the account number takes its place.
                if (TextUtils.isEmpty(sibsTransfer.getDestinationIban()))
                    map = getTransfersHashMap(sibsTransfer.getDestinationAccountNumber(),
                            sibsTransfer.getAmount(),
                            sibsTransfer.getCurrency());
                else
                    map = getTransfersHashMap(sibsTransfer.getDestinationIban(),
                            sibsTransfer.getAmount(),
                            sibsTransfer.getCurrency());
                break;
            case ContactTransactionIdConstants.ChangeCardAcountLimitContactID:
                RequestChangeCreditLimit changeCreditLimit = (RequestChangeCreditLimit) requestObject;
                // The card number is masked inside getChangeCardLimitHashMap. The limit is turned
                // into text with toString(), which throws NullPointerException if getLimit()
                // returns null.
                map = getChangeCardLimitHashMap(changeCreditLimit.getCardNumber(),
                        changeCreditLimit.getLimit().toString(),
                        changeCreditLimit.getCurrency());
                break;
            case ContactTransactionIdConstants.ChangeCardOptionContactID:
                RequestChangeObdaTo changeObdaTo = (RequestChangeObdaTo) requestObject;
                // The option is converted with String.valueOf and stored under key "2", next to
                // the unmasked card number under "1".
                map = getChangeCardPaymentOptionHashMap(changeObdaTo.getCardNumber(),
                        String.valueOf(changeObdaTo.getOption()));
                break;
            case ContactTransactionIdConstants.SavingCreateContactID:
                RequestNewTermDeposit newTermDeposit = (RequestNewTermDeposit) requestObject;
                // getLenght() is converted with toString(); product id, amount, currency and rate
                // pass through unchanged into keys "2", "3", "4" and "9".
                map = getSavingConstitutionHashMap(newTermDeposit.getTermDepositProductId(),
                        newTermDeposit.getAmount(),
                        newTermDeposit.getCurrency(),
                        newTermDeposit.getLenght().toString(),
                        newTermDeposit.getInterestRate());
                break;
            case ContactTransactionIdConstants.UtilityCustomPaymentContactID:
                RequestConfigurablePayments configurablePayments = (RequestConfigurablePayments) requestObject;
                amount = configurablePayments.getCustomAmount();
                // The entity is sent as code and name joined by " - ", so code "E1" and name
                // "Water" give "E1 - Water".
                map = getSpecialServiceHashMap(configurablePayments.getEntity().getCode() + " - " + configurablePayments.getEntity().getName(),
                        configurablePayments.getReference(),
                        amount,
                        configurablePayments.getCurrency());
                break;
            case ContactTransactionIdConstants.RechargesContactID:
                RequestUtilityTopup utilityTopup = (RequestUtilityTopup) requestObject;
                // The reference comes from the selected payment option, while the amount is the
                // custom amount and the currency is the account currency.
                PaymentOption paymentOption = utilityTopup.getAmount();
                amount = utilityTopup.getCustomAmount();
                map = getRechargePaymentHashMap(utilityTopup.getEntity().getCode() + " - " + utilityTopup.getEntity().getName(),
                        String.valueOf(paymentOption.getReference()),
                        amount,
                        utilityTopup.getAccountCurrency());
                break;
            case ContactTransactionIdConstants.CardCancelContactID:
                RequestBelbeVex requestBelbeVex = (RequestBelbeVex) requestObject;
                map = getCardCancelOptionHashMap(requestBelbeVex.getCardNumber());
                break;
            case ContactTransactionIdConstants.ChequeRequestContactID:
                RequestMelleMex requestMelleMex = (RequestMelleMex) requestObject;
                map = getChequeRequisitionHashMap(requestMelleMex.getCheckbookTypeId(),
                        requestMelleMex.getDeliveryBranch());
                break;
            case ContactTransactionIdConstants.CardPaymentTransactionContactID:
                RequestCreditCardPayment creditCardPayment = (RequestCreditCardPayment) requestObject;
                map = getCardPaymentHashMap(creditCardPayment.getCardNumber(),
                        creditCardPayment.getAmount(),
                        creditCardPayment.getCurrency());
                break;
            case ContactTransactionIdConstants.PaymentPhoneBillContactID:
                RequestMisaRex requestMisaRex = (RequestMisaRex) requestObject;
                amount = requestMisaRex.getCustomAmount();
                // Uses the same entity text format as the configurable payment, but the phone
                // layout stores it under key "14" instead of "12".
                map = getPhonePaymentHashMap(requestMisaRex.getEntity().getCode() + " - " + requestMisaRex.getEntity().getName(),
                        requestMisaRex.getReference(),
                        amount,
                        requestMisaRex.getCurrency());
                break;
            case ContactTransactionIdConstants.UtilityPaymentContactID:
                RequestUtilityPayment serviceRequest = (RequestUtilityPayment) requestObject;
                // Unlike the other payment cases, the entity is turned into text with
                // String.valueOf rather than built from code and name.
                map = getServicePaymentsHashMap(String.valueOf(serviceRequest.getEntity()),
                        serviceRequest.getReference(),
                        serviceRequest.getAmount(),
                        serviceRequest.getAmountCurrency());
        }

        return new RequestSendOtpToken(null, String.valueOf(operationId), map, null);
    }

    /**
     * Wraps the caller's map as given, with the same constructor arguments as the two switch-based
     * methods, so whatever keys the caller chose are sent unchanged.
     */
    public static RequestSendOtpToken getCustomSendSmsTokenRequest(int operationId, HashMap<String, String> map) {
        return new RequestSendOtpToken(null, String.valueOf(operationId), map, null);
    }

    // ------------------------------------------------------------Meta-data Generation----------------------------------------------------------------------
    private static HashMap<String, String> getTransfersHashMap(String destinationAccount, String amount, String currency) {
        // Transfer layout: destination under "2", amount under "5", currency under "6". For
        // example, ("ACC1", "100.00", "EUR") gives {"2"="ACC1", "5"="100.00", "6"="EUR"}. Several
        // card operations on the OperationDetail path reuse it as well.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("2", destinationAccount);
        map.put("5", amount);
        map.put("6", currency);
        return map;
    }

    private static HashMap<String, String> getChequeRequisitionHashMap(String checkbookType, String branchName) {
        // HashMap accepts null values, so a null checkbook type or branch is stored as null rather
        // than left out of the map.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("3", checkbookType);
        map.put("5", branchName);
        return map;
    }


    private static HashMap<String, String> getSavingConstitutionHashMap(String constitutionType,
                                                                        String amount, String amountCurrency, String constitutionPeriod, String rate) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("2", constitutionType);
        map.put("3", amount);
        map.put("4", amountCurrency);
        map.put("6", constitutionPeriod);
        map.put("9", rate);
        return map;
    }

    private static HashMap<String, String> getServicePaymentsHashMap(String entity, String contract, String amount,
                                                                     String amountCurrency) {
        // The entity goes under "16" here, the same key the recharge layout uses for its contract.
        // What a key means therefore depends on the operation id sent with the map.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("16", entity);
        map.put("2", contract);
        map.put("3", amount);
        map.put("6", amountCurrency);
        return map;
    }

    private static HashMap<String, String> getPhonePaymentHashMap(String entity, String contract, String amount,
                                                                  String amountCurrency) {
        // This layout shares keys "7" and "10" with the special service layout but gives "10" a
        // different meaning: here it is the amount, there it is the currency.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("14", entity);
        map.put("7", contract);
        map.put("10", amount);
        map.put("11", amountCurrency);
        return map;
    }

    private static HashMap<String, String> getRechargePaymentHashMap(String entity, String contract, String amount,
                                                                     String amountCurrency) {
        // The recharge and special service layouts both use "12", "9" and "10" for entity, amount
        // and currency. They differ only in where the contract goes: "16" here, "7" in the special
        // service layout.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("12", entity);
        map.put("16", contract);
        map.put("9", amount);
        map.put("10", amountCurrency);
        return map;
    }

    private static HashMap<String, String> getSpecialServiceHashMap(String entity, String contract, String amount,
                                                                    String amountCurrency) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("12", entity);
        map.put("7", contract);
        map.put("9", amount);
        map.put("10", amountCurrency);
        return map;
    }

    private static HashMap<String, String> getChangeCardPaymentOptionHashMap(String cardNumber, String option) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Stores the card number unmasked, unlike the cancel and limit layouts.
        map.put("1", cardNumber);
        map.put("2", option);
        return map;
    }

    private static HashMap<String, String> getCardCancelOptionHashMap(String cardNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The card number is masked through FormatterClass before it is stored; it is the only
        // entry in this layout.
        map.put("1", FormatterClass.formatStringToMaskedCardNumber(cardNumber));
        return map;
    }

    private static HashMap<String, String> getCardPaymentHashMap(String cardNumber, String amount,
                                                                 String amountCurrency) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The card number is stored as received, without the masking that the cancel and limit
        // layouts apply.
        map.put("1", cardNumber);
        map.put("2", amount);
        map.put("3", amountCurrency);
        return map;
    }

    private static HashMap<String, String> getChangeCardLimitHashMap(String cardNumber, String limit, String currency) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Masked the same way as in the cancel layout, with limit and currency following under "2"
        // and "3".
        map.put("1", FormatterClass.formatStringToMaskedCardNumber(cardNumber));
        map.put("2", limit);
        map.put("3", currency);
        return map;
    }
}
