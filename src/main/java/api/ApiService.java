/*
 * Declares the bank's remote calls for Retrofit, which builds the implementation at run time from
 * these annotations. Each method names its HTTP verb, takes its path from a CommunicationCenter
 * constant, and maps its parameters to the request body, path placeholders or query parameters.
 * Most calls are POSTs with a typed request object as body; calls that need no input still post a
 * RequestEmpty body, and the GET methods take no body at all. A method only builds a Call: nothing
 * is sent until execute or enqueue, and one Call runs once, so a retry needs clone. Several paths
 * serve two methods that differ only in verb.
 */
package api;

import com.obledor.android.core.model.network.CommunicationCenter;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.request.accountOpening.RequestDeleteProductDocument;
import com.obledor.android.core.model.network.request.accountOpening.RequestProductDocument;
import com.obledor.android.core.model.network.request.alerts.RequestAlertSubscriptions;
import com.obledor.android.core.model.network.request.alerts.RequestSubscribeNotificationsAccount;
import com.obledor.android.core.model.network.request.belbeVex.RequestBelbeVex;
import com.obledor.android.core.model.network.request.biometrics.RequestDeleteBiometricAccessCode;
import com.obledor.android.core.model.network.request.biometrics.RequestRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignContent;
import com.obledor.android.core.model.network.request.campaigns.RequestCampaignResponse;
import com.obledor.android.core.model.network.request.cardTransactions.RequestCardTransactions;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.request.cart.RequestCartTransactionDetail;
import com.obledor.android.core.model.network.request.cart.RequestUserCart;
import com.obledor.android.core.model.network.request.changeAccessCode.RequestChangeAccessCode;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.request.changeJalrotraCode.RequestChangeJalrotraCode;
import com.obledor.android.core.model.network.request.changeObdaTo.RequestChangeObdaTo;
import com.obledor.android.core.model.network.request.cheques.RequestIssuedCheques;
import com.obledor.android.core.model.network.request.cheques.RequestMelleMex;
import com.obledor.android.core.model.network.request.consents.RequestConsents;
import com.obledor.android.core.model.network.request.consents.RequestManageConsents;
import com.obledor.android.core.model.network.request.contents.RequestContent;
import com.obledor.android.core.model.network.request.corporate.RequestCorporateGroupAccounts;
import com.obledor.android.core.model.network.request.creditCardPayment.RequestCreditCardPayment;
import com.obledor.android.core.model.network.request.currentAccounts.RequestCurrentAccountDetails;
import com.obledor.android.core.model.network.request.currentAccounts.RequestMiteDor;
import com.obledor.android.core.model.network.request.customerImage.RequestUpdateCustomerImage;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.request.devicesManagement.RequestGetDevices;
import com.obledor.android.core.model.network.request.devicesManagement.RequestManageDevices;
import com.obledor.android.core.model.network.request.email.RequestEmailWithAttachment;
import com.obledor.android.core.model.network.request.email.RequestSendEmailOperation;
import com.obledor.android.core.model.network.request.entities.RequestEntities;
import com.obledor.android.core.model.network.request.exchanges.RequestExchanges;
import com.obledor.android.core.model.network.request.exportData.RequestGetAuditDataFiles;
import com.obledor.android.core.model.network.request.exportData.RequestSendExportDataToWorkflow;
import com.obledor.android.core.model.network.request.favorites.RequestFavoriteDetail;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestDeleteCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestInsertCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestUpdateCustomerFavorite;
import com.obledor.android.core.model.network.request.forgetData.RequestSendToWorkflow;
import com.obledor.android.core.model.network.request.garlaNix.RequestGarlaNixCrossContactSubscriptions;
import com.obledor.android.core.model.network.request.garlaNix.RequestGarlaNixManageSubscription;
import com.obledor.android.core.model.network.request.generalSettings.RequestInsertCalveRen;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.generic.RequestWithAccountNumber;
import com.obledor.android.core.model.network.request.generic.RequestWithCustomerNumber;
import com.obledor.android.core.model.network.request.generic.RequestWithOperationId;
import com.obledor.android.core.model.network.request.kyc.RequestKycUpdateData;
import com.obledor.android.core.model.network.request.loans.RequestLoansAccountDetails;
import com.obledor.android.core.model.network.request.loans.RequestLoansPaymentsPlan;
import com.obledor.android.core.model.network.request.loans.draveRen.RequestDraveRen;
import com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies.RequestLoanPaymentFrequencies;
import com.obledor.android.core.model.network.request.loans.loanProducts.RequestLoanProducts;
import com.obledor.android.core.model.network.request.log.RequestLog;
import com.obledor.android.core.model.network.request.logger.RequestLogMultipleRequests;
import com.obledor.android.core.model.network.request.login.RequestAliasAvailableCredentials;
import com.obledor.android.core.model.network.request.login.RequestLogin;
import com.obledor.android.core.model.network.request.login.RequestSelectProfile;
import com.obledor.android.core.model.network.request.login.RequestTwoFactorAuthentication;
import com.obledor.android.core.model.network.request.login.RequestUserLoginQuestions;
import com.obledor.android.core.model.network.request.login.RequestUserSecurityQuestionStatus;
import com.obledor.android.core.model.network.request.login.RequestValidateSecurityQuestion;
import com.obledor.android.core.model.network.request.manageOtp.RequestGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.request.manageOtp.RequestSaveUserDefaultOtp;
import com.obledor.android.core.model.network.request.messages.RequestMessage;
import com.obledor.android.core.model.network.request.messages.RequestMessageSend;
import com.obledor.android.core.model.network.request.messages.RequestMessages;
import com.obledor.android.core.model.network.request.onBoarding.RequestAliasAvailable;
import com.obledor.android.core.model.network.request.onBoarding.RequestResendOtp;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetBank;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetConsentStatus;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetUrlOpenBanking;
import com.obledor.android.core.model.network.request.openBanking.connect.RequestInsertUserConsent;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.request.openBanking.details.RequestGetConsentAccountTransactions;
import com.obledor.android.core.model.network.request.openBankingConnect.RequestDeleteConsent;
import com.obledor.android.core.model.network.request.operations.RequestOperationDetail;
import com.obledor.android.core.model.network.request.operations.RequestOperationsList;
import com.obledor.android.core.model.network.request.operations.RequestRelatedOperations;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestGetOperations;
import com.obledor.android.core.model.network.request.operations.pendingOperations.RequestManageBulk;
import com.obledor.android.core.model.network.request.passwordRecovery.RequestPasswordRecovery;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverUser;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntities;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesOptions;
import com.obledor.android.core.model.network.request.payments.RequestPaymentEntitiesProducts;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.request.pdf.RequestDetailsPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentOperationPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentTransactionsPdf;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductCreate;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductExecute;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductGeneric;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductPendingProcesses;
import com.obledor.android.core.model.network.request.registration.RequestActivateAndCustomizeAlias;
import com.obledor.android.core.model.network.request.registration.RequestRegistration;
import com.obledor.android.core.model.network.request.savingProducts.RequestCustomerInterestRates;
import com.obledor.android.core.model.network.request.savingProducts.RequestNewTermDeposit;
import com.obledor.android.core.model.network.request.scheduled.RequestCancelScheduledOrders;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledOrdersDetail;
import com.obledor.android.core.model.network.request.scheduled.RequestScheduledTransactions;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendOtpToken;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.request.transactions.RequestTransactionAuthenticationService;
import com.obledor.android.core.model.network.request.transactions.RequestUserTransactionLimits;
import com.obledor.android.core.model.network.request.transfer.RequestGenericTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.model.network.request.updatePushToken.RequestUpdatePushToken;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestAvailableSurvey;
import com.obledor.android.core.model.network.request.userEngagementHub.RequestSetSurveyResponse;
import com.obledor.android.core.model.network.request.widgets.RequestPreLoginWidgetsModifyOrDelete;
import com.obledor.android.core.model.network.request.zalbeLix.RequestDocumentPrint;
import com.obledor.android.core.model.network.request.zalbeLix.RequestZalbeLix;
import com.obledor.android.core.model.network.response.accountOpening.ResponseCountriesList;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;
import com.obledor.android.core.model.network.response.belbeVex.ResponseBelbeVexReasons;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignContent;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignPositions;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponse;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseCodes;
import com.obledor.android.core.model.network.response.campaigns.ResponseCampaignResponseTypes;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.network.response.changeAccessCode.ResponseChangeAccessCode;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;
import com.obledor.android.core.model.network.response.changeJalrotraCode.ResponseAllUserAlias;
import com.obledor.android.core.model.network.response.changeObdaTo.ResponseChangeObdaTo;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;
import com.obledor.android.core.model.network.response.cheques.ResponseMelleMex;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;
import com.obledor.android.core.model.network.response.consents.ResponseConsents;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateCustomGroups;
import com.obledor.android.core.model.network.response.corporate.ResponseCorporateGroupAccounts;
import com.obledor.android.core.model.network.response.creditCardPayment.ResponseCreditCardPayment;
import com.obledor.android.core.model.network.response.cultures.ResponseCultures;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseMiteDor;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;
import com.obledor.android.core.model.network.response.executeAuthorization.ResponseExecuteAuthorization;
import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.network.response.garlaNix.ResponseGarlaNixCrossContactSubscriptions;
import com.obledor.android.core.model.network.response.generalSettings.ResponseCalveRen;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.globalization.ResponseCultureSettings;
import com.obledor.android.core.model.network.response.globalization.ResponseCurrencySettings;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.loanProducts.ResponseLoanProducts;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetAccessCodeTypeDeliveryChannels;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserAvailableOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.network.response.manageOtp.ResponseSaveUserDefaultOtp;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.network.response.obdaTo.ResponseObdaTo;
import com.obledor.android.core.model.network.response.onBoarding.ResponseSetCookies;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;
import com.obledor.android.core.model.network.response.operations.ResponseCorporateGroups;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;
import com.obledor.android.core.model.network.response.operations.ResponseTransactionTypes;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponsePasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;
import com.obledor.android.core.model.network.response.prideNix.ResponseGetPrideNix;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.network.response.releaseNotes.ResponseLatestUpdateNotes;
import com.obledor.android.core.model.network.response.savingProducts.ResponseCustomerInterestRates;
import com.obledor.android.core.model.network.response.savingProducts.ResponseNewTermDeposit;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;
import com.obledor.android.core.model.network.response.updatePushToken.ResponseUpdatePushToken;
import com.obledor.android.core.model.network.response.userEngagementHub.ResponseAvailableSurvey;
import com.obledor.android.core.model.network.response.valteTec.ResponseValteTec;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDocumentPrint;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseZalbeLix;
import java.util.UUID;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface of the bank's services: one method for each call the models make, each on its
 * path from CommunicationCenter, resolved against the project endpoint.
 */
public interface ApiService {

    /**
     * Posts only a RequestEmpty body. ResponseCultures is a different type from the culture
     * settings read later by getCultureSettings.
     */
    @POST(CommunicationCenter.ServiceGetCultures)
    Call<ResponseCultures> getCultures(@Body RequestEmpty request);

    /**
     * Entities are selected by whatever RequestEntities carries. getPaymentEntities is a separate
     * call with its own request, path and response types.
     */
    @POST(CommunicationCenter.ServiceGetEntities)
    Call<ResponseEntities> getEntities(@Body RequestEntities request);

    /**
     * Returns only ResponseGeneric, so the caller gets no typed registration data back.
     */
    @POST(CommunicationCenter.ServiceRegistration)
    Call<ResponseGeneric> registration(@Body RequestRegistration request);

    /**
     * The chosen profile travels in RequestSelectProfile. The reply type is separate from the
     * ResponseLogin returned by login.
     */
    @POST(CommunicationCenter.ServiceSelectProfile)
    Call<ResponseSelectProfile> selectProfile(@Body RequestSelectProfile request);

    /**
     * Both the request and the reply have types specific to this call.
     */
    @POST(CommunicationCenter.ServiceChangeAccessCode)
    Call<ResponseChangeAccessCode> changeAccessCode(@Body RequestChangeAccessCode request);

    /**
     * Posts a RequestEmpty body; the result type comes from the changeJalrotraCode response
     * package.
     */
    @POST(CommunicationCenter.ServiceGetAllUserAlias)
    Call<ResponseAllUserAlias> getAllUserAlias(@Body RequestEmpty request);

    /**
     * Posts a RequestChangeJalrotraCode body to ServiceNewLoginAlias, and only a ResponseGeneric
     * comes back.
     */
    @POST(CommunicationCenter.ServiceNewLoginAlias)
    Call<ResponseGeneric> newLoginAlias(@Body RequestChangeJalrotraCode request);

    /**
     * One call both activates and customizes; the reply is a ResponseGenericConfirmation rather
     * than ResponseGeneric.
     */
    @POST(CommunicationCenter.ServiceActivateAndCustomizeAlias)
    Call<ResponseGenericConfirmation> activateAndCustomizeAlias(@Body RequestActivateAndCustomizeAlias request);

    /**
     * ServiceKycData serves two methods: this POST sends RequestKycUpdateData, and getKycData
     * below reads with a GET on the same path.
     */
    @POST(CommunicationCenter.ServiceKycData)
    Call<ResponseGeneric> updateKycData(@Body RequestKycUpdateData request);

    /**
     * A GET on the same path as updateKycData. Retrofit allows no body on a GET, so the method
     * takes no parameters.
     */
    @GET(CommunicationCenter.ServiceKycData)
    Call<ResponseKycGetData> getKycData();

    /**
     * Posts RequestCustomerProducts to ServiceProducts.
     */
    @POST(CommunicationCenter.ServiceProducts)
    Call<ResponseCustomerProducts> getCustomerProducts(@Body RequestCustomerProducts request);

    /**
     * Currency list from a RequestEmpty body. fetchCurrencySettings at the end of the interface is
     * a separate call with its own reply type.
     */
    @POST(CommunicationCenter.ServiceCurrencies)
    Call<ResponseCurrencies> getCurrencies(@Body RequestEmpty request);

    /**
     * Exchange data for the criteria in RequestExchanges.
     */
    @POST(CommunicationCenter.ServiceExchanges)
    Call<ResponseExchanges> getExchanges(@Body RequestExchanges request);

    /**
     * Interest rates selected by RequestCustomerInterestRates.
     */
    @POST(CommunicationCenter.ServiceCustomerInterestRates)
    Call<ResponseCustomerInterestRates> getCustomerInterestRates(@Body RequestCustomerInterestRates request);

    /**
     * Posts RequestMiteDor to ServiceMiteDor; both types come from the currentAccounts packages.
     */
    @POST(CommunicationCenter.ServiceMiteDor)
    Call<ResponseMiteDor> makeMiteDor(@Body RequestMiteDor request);

    /**
     * Posts a RequestEmpty body; the reply type comes from the cheques response package.
     */
    @POST(CommunicationCenter.ServiceRelatedCustomers)
    Call<ResponseRelatedCustomers> getRelatedCustomers(@Body RequestEmpty request);

    /**
     * Posts a RequestEmpty body to ServiceOverallValteTec and reads ResponseValteTec.
     */
    @POST(CommunicationCenter.ServiceOverallValteTec)
    Call<ResponseValteTec> getValteTec(@Body RequestEmpty request);

    /**
     * Path ServiceUtilityTopup, with RequestUtilityTopup in and ResponseUtilityTopup out.
     */
    @POST(CommunicationCenter.ServiceUtilityTopup)
    Call<ResponseUtilityTopup> submitTopUp(@Body RequestUtilityTopup request);

    /**
     * Posts RequestUtilityPayment to ServiceEntityPayment and reads ResponseEntityPayment; the
     * path and reply are named for entity payment.
     */
    @POST(CommunicationCenter.ServiceEntityPayment)
    Call<ResponseEntityPayment> submitUtilityPayment(@Body RequestUtilityPayment request);

    /**
     * First of three payment-entity lookups: entities, options and products each have their own
     * path and their own request and reply types.
     */
    @POST(CommunicationCenter.ServicePaymentEntities)
    Call<ResponsePaymentEntities> getPaymentEntities(@Body RequestPaymentEntities request);

    /**
     * Options read with RequestPaymentEntitiesOptions.
     */
    @POST(CommunicationCenter.ServicePaymentEntitiesOptions)
    Call<ResponsePaymentEntitiesOptions> getPaymentEntitiesOptions(@Body RequestPaymentEntitiesOptions request);

    /**
     * Products read with RequestPaymentEntitiesProducts.
     */
    @POST(CommunicationCenter.ServicePaymentEntitiesProducts)
    Call<ResponsePaymentEntitiesProducts> getPaymentEntitiesProducts(@Body RequestPaymentEntitiesProducts request);

    /**
     * Posts to ServiceConfigurablePayment; unlike submitUtilityPayment it returns
     * ResponseConfigurablePayments.
     */
    @POST(CommunicationCenter.ServiceConfigurablePayment)
    Call<ResponseConfigurablePayments> configurablePayment(@Body RequestConfigurablePayments request);

    /**
     * Sends RequestSetSurveyResponse and gets only ResponseGeneric. getAvailableSurvey below reads
     * surveys from another path.
     */
    @POST(CommunicationCenter.ServiceSetSurveyResponse)
    Call<ResponseGeneric> setSurveyResponse(@Body RequestSetSurveyResponse request);

    /**
     * Survey lookup driven by RequestAvailableSurvey.
     */
    @POST(CommunicationCenter.ServiceGetAvailableSurvey)
    Call<ResponseAvailableSurvey> getAvailableSurvey(@Body RequestAvailableSurvey request);

    /**
     * The path constant has no Service prefix, but it is used the same way as the others; the
     * reply is a ResponseGenericConfirmation.
     */
    @POST(CommunicationCenter.DeleteBiometricAccessCode)
    Call<ResponseGenericConfirmation> deleteBiometricAccessCode(@Body RequestDeleteBiometricAccessCode request);

    /**
     * Registration has its own reply type, unlike the deletion above.
     */
    @POST(CommunicationCenter.RegisterNewBiometricAccessCode)
    Call<ResponseRegisterNewBiometricAccessCode> registerNewBiometricAccessCode(@Body RequestRegisterNewBiometricAccessCode request);

    /**
     * Periodicities come back as ResponseGenericParameter, the same type as getTransferCategories.
     */
    @POST(CommunicationCenter.ServicePeriodicityList)
    Call<ResponseGenericParameter> getTransferPeriodicities(@Body RequestEmpty request);

    /**
     * The method name starts with a capital letter as it stands. This call and the next two share
     * ResponseGenericTransfer, but each has its own request type and path.
     */
    @POST(CommunicationCenter.ServiceOwnAccountTransferTransaction)
    Call<ResponseGenericTransfer> TransferOwnAccount(@Body RequestOwnAccountTransfer request);

    /**
     * Same-bank transfer with RequestSameBankTransfer.
     */
    @POST(CommunicationCenter.ServiceSameBankTransferTransaction)
    Call<ResponseGenericTransfer> sameBankTransfer(@Body RequestSameBankTransfer request);

    /**
     * Other-bank transfer with RequestOtherBankTransfer.
     */
    @POST(CommunicationCenter.ServiceOtherBankTransferTransaction)
    Call<ResponseGenericTransfer> otherBankTransfer(@Body RequestOtherBankTransfer request);

    /**
     * Categories are parsed as ResponseGenericParameter, like the periodicities.
     */
    @POST(CommunicationCenter.ServiceTransferCategories)
    Call<ResponseGenericParameter> getTransferCategories(@Body RequestEmpty request);

    /**
     * Uses the shared RequestGenericTransfer body rather than a request type of its own.
     */
    @POST(CommunicationCenter.ServiceGarlaNixTransferTransaction)
    Call<ResponseGenericTransfer> garlaNixTransfer(@Body RequestGenericTransfer request);

    /**
     * Subscribes with a POST; garlaNixUnsubscribe below uses the same path with the DELETE verb.
     */
    @POST(CommunicationCenter.ServiceGarlaNixManageSubscription)
    Call<ResponseGeneric> garlaNixSubscribe(@Body RequestGarlaNixManageSubscription request);

    /**
     * Retrofit's DELETE annotation forbids a body, so the generic HTTP annotation with hasBody set
     * is needed to send RequestEmpty on a DELETE.
     */
    @HTTP(method = "DELETE", path = CommunicationCenter.ServiceGarlaNixManageSubscription, hasBody = true)
    Call<ResponseGeneric> garlaNixUnsubscribe(@Body RequestEmpty request);

    /**
     * This call and manageBulk send the same RequestManageBulk; only the path differs between
     * them.
     */
    @POST(CommunicationCenter.ServicePendingOperationsBulkApproval)
    Call<ResponseGeneric> approveBulk(@Body RequestManageBulk request);

    /**
     * Posts the same RequestManageBulk as approveBulk, but to ServicePendingOperationsBulkCancel.
     */
    @POST(CommunicationCenter.ServicePendingOperationsBulkCancel)
    Call<ResponseGeneric> manageBulk(@Body RequestManageBulk request);

    /**
     * Debit, credit and prepaid cards share ResponseGenericCards; each is read from its own path
     * with a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceDebitCards)
    Call<ResponseGenericCards> getDebitCards(@Body RequestEmpty request);

    /**
     * Credit cards, parsed into the same type as debit cards.
     */
    @POST(CommunicationCenter.ServiceCreditCards)
    Call<ResponseGenericCards> getCreditCards(@Body RequestEmpty request);

    /**
     * Prepaid cards, with the same reply type as the two calls above.
     */
    @POST(CommunicationCenter.ServicePrepaidCards)
    Call<ResponseGenericCards> getPrepaidCards(@Body RequestEmpty request);

    /**
     * Uses RequestCardTransactions and ResponseCardTransactions, unlike
     * getCardAccountTransactions, which uses the generic transaction types.
     */
    @POST(CommunicationCenter.ServiceCardsStatements)
    Call<ResponseCardTransactions> getCardTransactions(@Body RequestCardTransactions request);

    /**
     * Posts RequestBelbeVex and gets ResponseGeneric. getBelbeVexReasons reads
     * ResponseBelbeVexReasons from another path.
     */
    @POST(CommunicationCenter.ServiceBelbeVex)
    Call<ResponseGeneric> belbeVex(@Body RequestBelbeVex request);

    /**
     * The public and private consent reads take the same RequestConsents body and return
     * ResponseConsents; only the path differs.
     */
    @POST(CommunicationCenter.ServicePublicGetConsents)
    Call<ResponseConsents> getConsentsAnonymous(@Body RequestConsents request);

    /**
     * Same types as getConsentsAnonymous, posted to ServicePrivateGetConsents.
     */
    @POST(CommunicationCenter.ServicePrivateGetConsents)
    Call<ResponseConsents> getConsentsAuthenticated(@Body RequestConsents request);

    /**
     * insertConsents and updateConsents share RequestManageConsents and differ only by path.
     */
    @POST(CommunicationCenter.ServiceInsertConsents)
    Call<ResponseGeneric> insertConsents(@Body RequestManageConsents request);

    /**
     * Consents from a RequestEmpty body, parsed as ResponseConsents like the two reads above.
     */
    @POST(CommunicationCenter.ServiceGetUserConsents)
    Call<ResponseConsents> getUserConsents(@Body RequestEmpty request);

    /**
     * Same request type as insertConsents, posted to ServiceUpdateConsents.
     */
    @POST(CommunicationCenter.ServiceUpdateConsents)
    Call<ResponseGeneric> updateConsents(@Body RequestManageConsents request);

    /**
     * Card-account transactions use RequestGenericTransactions and ResponseGenericTransactions,
     * the same pair used for current, savings and loan accounts below.
     */
    @POST(CommunicationCenter.ServiceCardAccountTransactions)
    Call<ResponseGenericTransactions> getCardAccountTransactions(@Body RequestGenericTransactions request);

    /**
     * Reasons list from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceBelbeVexReasons)
    Call<ResponseBelbeVexReasons> getBelbeVexReasons(@Body RequestEmpty request);

    /**
     * Detail keyed by the generic RequestWithAccountNumber body.
     */
    @POST(CommunicationCenter.ServiceCardAccountDetail)
    Call<ResponseCardAccountDetail> getCardAccountDetail(@Body RequestWithAccountNumber request);

    /**
     * Credit card payment with request and reply types of its own.
     */
    @POST(CommunicationCenter.ServiceCreditCardPayment)
    Call<ResponseCreditCardPayment> creditCardPayment(@Body RequestCreditCardPayment request);

    /**
     * Reads ResponseObdaTo with a RequestEmpty body; changeObdaTo posts to a different path.
     */
    @POST(CommunicationCenter.ServiceObdaTo)
    Call<ResponseObdaTo> getObdaTo(@Body RequestEmpty request);

    /**
     * Sends RequestChangeObdaTo and reads ResponseChangeObdaTo.
     */
    @POST(CommunicationCenter.ServiceChangeObdaTo)
    Call<ResponseChangeObdaTo> changeObdaTo(@Body RequestChangeObdaTo request);

    /**
     * Credit limit change with typed request and reply.
     */
    @POST(CommunicationCenter.ServiceChangeCreditLimit)
    Call<ResponseChangeCreditLimit> changeCreditLimit(@Body RequestChangeCreditLimit request);

    /**
     * Current accounts come back as ResponseGenericAccounts, the type also used by
     * getSavingsAccounts and getAccounts.
     */
    @POST(CommunicationCenter.ServiceCurrentAccounts)
    Call<ResponseGenericAccounts> getCurrentAccounts(@Body RequestEmpty request);

    /**
     * Current-account transactions with the generic transaction pair.
     */
    @POST(CommunicationCenter.ServiceCurrentAccountTransactions)
    Call<ResponseGenericTransactions> getAccountTransactions(@Body RequestGenericTransactions request);

    /**
     * Keyed by RequestCurrentAccountDetails, not by the RequestWithAccountNumber used for card
     * accounts.
     */
    @POST(CommunicationCenter.ServiceCurrentAccountDetail)
    Call<ResponseCurrentAccountDetails> getCurrentAccountDetails(@Body RequestCurrentAccountDetails request);

    /**
     * Account notification subscription; the reply is ResponseSubscribeNotification.
     */
    @POST(CommunicationCenter.ServiceSubscribeAccountNotifications)
    Call<ResponseSubscribeNotification> subscribeNotificationsAccount(@Body RequestSubscribeNotificationsAccount request);

    /**
     * Subscriptions selected by RequestAlertSubscriptions.
     */
    @POST(CommunicationCenter.ServiceAlertSubscriptions)
    Call<ResponseAlertSubscriptions> getAlertSubscriptions(@Body RequestAlertSubscriptions request);

    /**
     * The ServiceAlertGroups path must contain a {sourceId} placeholder, which Retrofit fills from
     * the argument. A null sourceId makes Retrofit throw instead of sending.
     */
    @POST(CommunicationCenter.ServiceAlertGroups)
    Call<ResponseAlertGroups> getAlertGroups(@Path("sourceId") Integer sourceId, @Body RequestEmpty request);

    /**
     * Channels from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceAlertChannels)
    Call<ResponseAlertChannels> getAlertChannels(@Body RequestEmpty request);

    /**
     * Also fills {sourceId} in its path, with the same null rule as getAlertGroups.
     */
    @POST(CommunicationCenter.ServiceActiveNotifications)
    Call<ResponseActiveNotifications> getActiveNotifications(@Path("sourceId") Integer sourceId, @Body RequestEmpty request);

    /**
     * Reads ResponseCalveRen; insertCalveRen posts to its own path.
     */
    @POST(CommunicationCenter.ServiceGetCalveRen)
    Call<ResponseCalveRen> getCalveRen(@Body RequestEmpty request);

    /**
     * Sends RequestInsertCalveRen and gets only ResponseGeneric.
     */
    @POST(CommunicationCenter.ServiceInsertCalveRen)
    Call<ResponseGeneric> insertCalveRen(@Body RequestInsertCalveRen request);

    /**
     * Savings accounts, parsed as ResponseGenericAccounts.
     */
    @POST(CommunicationCenter.ServiceSavingAccounts)
    Call<ResponseGenericAccounts> getSavingsAccounts(@Body RequestEmpty request);

    /**
     * Term deposit with its own request and reply types.
     */
    @POST(CommunicationCenter.ServiceNewTermDeposit)
    Call<ResponseNewTermDeposit> newTermDeposit(@Body RequestNewTermDeposit request);

    /**
     * Savings statements through the generic transaction pair.
     */
    @POST(CommunicationCenter.ServiceSavingsStatements)
    Call<ResponseGenericTransactions> getSavingsAccountTransactions(@Body RequestGenericTransactions request);

    /**
     * Posts a RequestEmpty body to ServiceGardaTra and reads ResponseGenericAccounts under the
     * method name getAccounts.
     */
    @POST(CommunicationCenter.ServiceGardaTra)
    Call<ResponseGenericAccounts> getAccounts(@Body RequestEmpty request);

    /**
     * Posts to ServiceLoansAccountTransactions under the method name getTransactions.
     */
    @POST(CommunicationCenter.ServiceLoansAccountTransactions)
    Call<ResponseGenericTransactions> getTransactions(@Body RequestGenericTransactions request);

    /**
     * The method name is generic, but the path and both types are loan-specific.
     */
    @POST(CommunicationCenter.ServiceLoansAccountDetails)
    Call<ResponseLoansAccountDetails> getAccountDetails(@Body RequestLoansAccountDetails request);

    /**
     * Payment plan from RequestLoansPaymentsPlan, read as ResponsePaymentsPlan.
     */
    @POST(CommunicationCenter.ServiceLoanPaymentPlan)
    Call<ResponsePaymentsPlan> getPaymentsPlan(@Body RequestLoansPaymentsPlan request);

    /**
     * Loan products selected by RequestLoanProducts.
     */
    @POST(CommunicationCenter.ServiceLoanProductList)
    Call<ResponseLoanProducts> getLoanProductList(@Body RequestLoanProducts request);

    /**
     * Posts RequestDraveRen from the loans request package and reads ResponseDraveRen.
     */
    @POST(CommunicationCenter.ServiceDraveRen)
    Call<ResponseDraveRen> makeDraveRen(@Body RequestDraveRen request);

    /**
     * Loan payment frequencies selected by RequestLoanPaymentFrequencies.
     */
    @POST(CommunicationCenter.ServiceLoanPaymentFrequencies)
    Call<ResponseLoanPaymentFrequencies> getLoanPaymentFrequencies(@Body RequestLoanPaymentFrequencies request);

    /**
     * Posts RequestMelleMex from the cheques package and reads ResponseMelleMex.
     */
    @POST(CommunicationCenter.ServiceMelleMex)
    Call<ResponseMelleMex> melleMex(@Body RequestMelleMex request);

    /**
     * Cheque types from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceChequeTypes)
    Call<ResponseChequeTypes> getChequeTypes(@Body RequestEmpty request);

    /**
     * Sends RequestIssuedCheques and reads ResponseAccountCheques.
     */
    @POST(CommunicationCenter.ServiceAccountCheques)
    Call<ResponseAccountCheques> getAccountCheques(@Body RequestIssuedCheques request);

    /**
     * Sends RequestSendEmailOperation; only ResponseGeneric comes back.
     */
    @POST(CommunicationCenter.ServiceSendEmailOperation)
    Call<ResponseGeneric> sendEmailOperation(@Body RequestSendEmailOperation request);

    /**
     * Document types from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceGetDigitalDocumentTypes)
    Call<ResponseDigitalDocumentTypes> getDigitalDocumentTypes(@Body RequestEmpty request);

    /**
     * Request and reply types come from the zalbeLix packages.
     */
    @POST(CommunicationCenter.ServiceDocumentPrint)
    Call<ResponseDocumentPrint> printDocument(@Body RequestDocumentPrint request);

    /**
     * Posts RequestZalbeLix to ServiceDocumentList.
     */
    @POST(CommunicationCenter.ServiceDocumentList)
    Call<ResponseZalbeLix> getZalbeLix(@Body RequestZalbeLix request);

    /**
     * Sends RequestEmailWithAttachment and gets only ResponseGeneric.
     */
    @POST(CommunicationCenter.ServiceSendEmailWithAttachment)
    Call<ResponseGeneric> sendEmailWithAttachment(@Body RequestEmailWithAttachment request);

    /**
     * This PDF call and the next two all return ResponseBase64; only the request type and path
     * differ.
     */
    @POST(CommunicationCenter.ServiceOperationPdf)
    Call<ResponseBase64> generateOperationPdf(@Body RequestDocumentOperationPdf request);

    /**
     * Posts RequestDocumentTransactionsPdf to ServiceStatementsPdf.
     */
    @POST(CommunicationCenter.ServiceStatementsPdf)
    Call<ResponseBase64> generateTransactionsPdf(@Body RequestDocumentTransactionsPdf request);

    /**
     * Posts RequestDetailsPdf to ServiceGenerateDocument.
     */
    @POST(CommunicationCenter.ServiceGenerateDocument)
    Call<ResponseBase64> generateDetailsPdf(@Body RequestDetailsPdf request);

    /**
     * Transaction types from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceGetPendingTransactionTypes)
    Call<ResponseTransactionTypes> getPendingTransactionTypes(@Body RequestEmpty request);

    /**
     * getOperations and getOperationsCount send the same RequestGetOperations; this one reads
     * ResponseGetOperations.
     */
    @POST(CommunicationCenter.ServiceGetOperations)
    Call<ResponseGetOperations> getOperations(@Body RequestGetOperations request);

    /**
     * Same request type as getOperations, so one filter object can be sent to both calls, each
     * through its own Call.
     */
    @POST(CommunicationCenter.ServiceGetOperationsCount)
    Call<ResponseGetOperationsCount> getOperationsCount(@Body RequestGetOperations request);

    /**
     * Related operations are also parsed as ResponseGetOperations.
     */
    @POST(CommunicationCenter.ServiceGetRelatedOperations)
    Call<ResponseGetOperations> getRelatedOperations(@Body RequestRelatedOperations request);

    /**
     * Creators from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceOperationsCreators)
    Call<ResponseOperationsCreators> getOperationsCreators(@Body RequestEmpty request);

    /**
     * Filtered list from RequestOperationsList.
     */
    @POST(CommunicationCenter.ServiceOperationsFilter)
    Call<ResponseOperationsList> getOperationsFilter(@Body RequestOperationsList request);

    /**
     * Detail from RequestOperationDetail.
     */
    @POST(CommunicationCenter.ServiceOperationDetail)
    Call<ResponseOperationDetail> getOperationDetail(@Body RequestOperationDetail request);

    /**
     * Keyed by the generic RequestWithOperationId, which cancelOperation and executeAuthorization
     * also use.
     */
    @POST(CommunicationCenter.ServiceOperationAuthorizeDetail)
    Call<ResponseOperationAuthorizeDetail> getOperationAuthorizeDetail(@Body RequestWithOperationId request);

    /**
     * Scheduled orders selected by RequestScheduledTransactions.
     */
    @POST(CommunicationCenter.ServiceScheduledOrders)
    Call<ResponseScheduledTransactions> getScheduledTransactions(@Body RequestScheduledTransactions request);

    /**
     * Detail of scheduled orders from RequestScheduledOrdersDetail.
     */
    @POST(CommunicationCenter.ServiceScheduledOrdersDetail)
    Call<ResponseScheduledOrdersDetail> getScheduledOrdersDetail(@Body RequestScheduledOrdersDetail request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseLastOperations.
     */
    @POST(CommunicationCenter.ServiceLastOperations)
    Call<ResponseLastOperations> getLastOperations(@Body RequestEmpty request);

    /**
     * Cancellation with request and reply types of its own.
     */
    @POST(CommunicationCenter.ServiceCancelScheduledOrders)
    Call<ResponseCancelScheduledOrders> cancelScheduledOrders(@Body RequestCancelScheduledOrders request);

    /**
     * Posts a RequestEmpty body; the reply type comes from the operations package.
     */
    @POST(CommunicationCenter.ServiceCorporateGroups)
    Call<ResponseCorporateGroups> getCorporateGroups(@Body RequestEmpty request);

    /**
     * Keyed by operation id; only ResponseGeneric comes back.
     */
    @POST(CommunicationCenter.ServiceCancelOperation)
    Call<ResponseGeneric> cancelOperation(@Body RequestWithOperationId request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseOperationStatusIn.
     */
    @POST(CommunicationCenter.ServiceOperationsStatusIn)
    Call<ResponseOperationStatusIn> getOperationStatusIn(@Body RequestEmpty request);

    /**
     * Sends RequestMessageSend and reads ResponseMessageSend.
     */
    @POST(CommunicationCenter.ServiceMessageSend)
    Call<ResponseMessageSend> sendMessage(@Body RequestMessageSend request);

    /**
     * The deleted, inbox and outbox reads share RequestMessages and ResponseMessages; only the
     * path differs.
     */
    @POST(CommunicationCenter.ServiceMessagesDeleted)
    Call<ResponseMessages> getDeletedMessages(@Body RequestMessages request);

    /**
     * Inbox read on ServiceMessagesInbox.
     */
    @POST(CommunicationCenter.ServiceMessagesInbox)
    Call<ResponseMessages> getInboxMessages(@Body RequestMessages request);

    /**
     * Outbox read on ServiceMessagesOutbox.
     */
    @POST(CommunicationCenter.ServiceMessagesOutbox)
    Call<ResponseMessages> getOutboxMessages(@Body RequestMessages request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseMessageNewCount.
     */
    @POST(CommunicationCenter.ServiceMessageNewCount)
    Call<ResponseMessageNewCount> getMessagesNewCount(@Body RequestEmpty request);

    /**
     * Message types from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceMessagesTypes)
    Call<ResponseMessagesTypes> getMessagesTypes(@Body RequestEmpty request);

    /**
     * deleteMessage and getMessageDetails share RequestMessage; only the path and the reply type
     * differ.
     */
    @POST(CommunicationCenter.ServiceMessageDelete)
    Call<ResponseMessageDelete> deleteMessage(@Body RequestMessage request);

    /**
     * Detail read on ServiceMessageDetail.
     */
    @POST(CommunicationCenter.ServiceMessageDetail)
    Call<ResponseMessage> getMessageDetails(@Body RequestMessage request);

    /**
     * getContent and getContentGroup share RequestContent and differ in path and reply type.
     */
    @POST(CommunicationCenter.ServiceContent)
    Call<ResponseContent> getContent(@Body RequestContent request);

    /**
     * Reads ResponseContentGroup.
     */
    @POST(CommunicationCenter.ServiceContentGroup)
    Call<ResponseContentGroup> getContentGroup(@Body RequestContent request);

    /**
     * Contacts are parsed as ResponseContentGroup, the same type as getContentGroup.
     */
    @POST(CommunicationCenter.ServiceContacts)
    Call<ResponseContentGroup> getContacts(@Body RequestEmpty request);

    /**
     * Branches from a RequestEmpty body.
     */
    @POST(CommunicationCenter.ServiceBranches)
    Call<ResponseBranches> getBranches(@Body RequestEmpty request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseAllTransactionConfiguration.
     */
    @POST(CommunicationCenter.ServiceAllTransactionConfiguration)
    Call<ResponseAllTransactionConfiguration> getAllTransactionConfiguration(@Body RequestEmpty request);

    /**
     * Sends RequestUpdatePushToken and reads ResponseUpdatePushToken.
     */
    @POST(CommunicationCenter.ServiceUpdatePushToken)
    Call<ResponseUpdatePushToken> updatePushToken(@Body RequestUpdatePushToken request);

    /**
     * All four pre-login widget calls return ResponsePreLoginWidgets; this read sends a
     * RequestEmpty body.
     */
    @POST(CommunicationCenter.ServicePreLoginWidgets)
    Call<ResponsePreLoginWidgets> getPreLoginWidgets(@Body RequestEmpty request);

    /**
     * The body is InputPreLoginWidgets from the objects package, not a Request type.
     */
    @POST(CommunicationCenter.ServicePreLoginWidgetsInsert)
    Call<ResponsePreLoginWidgets> insertPreLoginWidgets(@Body InputPreLoginWidgets request);

    /**
     * modifyPreLoginWidgets and deletePreLoginWidgets share RequestPreLoginWidgetsModifyOrDelete
     * and differ only by path.
     */
    @POST(CommunicationCenter.ServicePreLoginWidgetsModify)
    Call<ResponsePreLoginWidgets> modifyPreLoginWidgets(@Body RequestPreLoginWidgetsModifyOrDelete request);

    /**
     * A POST on its own path, not an HTTP DELETE.
     */
    @POST(CommunicationCenter.ServicePreLoginWidgetsDelete)
    Call<ResponsePreLoginWidgets> deletePreLoginWidgets(@Body RequestPreLoginWidgetsModifyOrDelete request);

    /**
     * Sends RequestLogin and reads ResponseLogin.
     */
    @POST(CommunicationCenter.ServiceLogin)
    Call<ResponseLogin> login(@Body RequestLogin request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseLogout.
     */
    @POST(CommunicationCenter.ServiceLogout)
    Call<ResponseLogout> logout(@Body RequestEmpty request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseSecurityConfigurations.
     */
    @POST(CommunicationCenter.ServiceSecurityConfigurations)
    Call<ResponseSecurityConfigurations> getSecurityConfigurations(@Body RequestEmpty request);

    /**
     * Sends RequestTwoFactorAuthentication; only ResponseGeneric comes back.
     */
    @POST(CommunicationCenter.ServiceTwoFactorAuthentication)
    Call<ResponseGeneric> twoFactorAuthentication(@Body RequestTwoFactorAuthentication request);

    /**
     * Sends RequestAliasAvailableCredentials and reads ResponseListGroupCredential.
     */
    @POST(CommunicationCenter.ServiceAliasAvailableCredentials)
    Call<ResponseListGroupCredential> getAliasAvailableCredentials(@Body RequestAliasAvailableCredentials request);

    /**
     * Posts RequestPasswordRecovery to ServiceValidateRecoverToken and reads
     * ResponsePasswordRecovery.
     */
    @POST(CommunicationCenter.ServiceValidateRecoverToken)
    Call<ResponsePasswordRecovery> requestPasswordRecovery(@Body RequestPasswordRecovery request);

    /**
     * Sends RequestValidateRecoverUser and reads ResponseValidateRecoverUser.
     */
    @POST(CommunicationCenter.ServiceValidateRecoverUser)
    Call<ResponseValidateRecoverUser> validateRecoverUser(@Body RequestValidateRecoverUser request);

    /**
     * Sends RequestValidateRecoverQuestions; only ResponseGeneric comes back.
     */
    @POST(CommunicationCenter.ServiceValidateRecoverQuestions)
    Call<ResponseGeneric> validateRecoverQuestions(@Body RequestValidateRecoverQuestions request);

    /**
     * The body type comes from the openBankingConnect package, not from the openBanking packages
     * used further down.
     */
    @POST(CommunicationCenter.ServiceDeleteConsent)
    Call<ResponseGeneric> deleteConsent(@Body RequestDeleteConsent request);

    /**
     * A GET with no parameters, so the path constant alone decides what is read.
     */
    @GET(CommunicationCenter.ReleaseNotes)
    Call<ResponseLatestUpdateNotes> getLatestUpdateNotes();

    /**
     * getChallenge and requestChallenge are declared the same way: same verb, path, request type
     * and reply type.
     */
    @POST(CommunicationCenter.Challenge)
    Call<ResponseChallenge> getChallenge(@Body RequestChallenge request);

    /**
     * Builds the same request as getChallenge.
     */
    @POST(CommunicationCenter.Challenge)
    Call<ResponseChallenge> requestChallenge(@Body RequestChallenge request);

    /**
     * Uses the same RequestDefineRecoverQuestions type as DefineRecoverQuestions, but posts to
     * ServiceDefineSecurityQuestionsNoCredentials.
     */
    @POST(CommunicationCenter.ServiceDefineSecurityQuestionsNoCredentials)
    Call<ResponseGeneric> defineSecurityQuestionsNoCredentials(@Body RequestDefineRecoverQuestions request);

    /**
     * Posts a RequestEmpty body. The method name starts with a capital letter as it stands.
     */
    @POST(CommunicationCenter.ServiceRecoverQuestionGroup)
    Call<ResponseRecoverQuestionGroup> RecoverQuestionsGroup(@Body RequestEmpty request);

    /**
     * Posts RequestDefineRecoverQuestions to ServiceDefineRecoverQuestions.
     */
    @POST(CommunicationCenter.ServiceDefineRecoverQuestions)
    Call<ResponseGeneric> DefineRecoverQuestions(@Body RequestDefineRecoverQuestions request);

    /**
     * Sends RequestUserSecurityQuestionStatus; the reply is a ResponseGenericConfirmation.
     */
    @POST(CommunicationCenter.ServiceCheckUserSecurityQuestionStatus)
    Call<ResponseGenericConfirmation> checkUserSecurityQuestionStatus(@Body RequestUserSecurityQuestionStatus request);

    /**
     * Sends RequestValidateSecurityQuestion; the reply is a ResponseGenericConfirmation.
     */
    @POST(CommunicationCenter.ServiceValidateSecurityQuestion)
    Call<ResponseGenericConfirmation> checkValidateSecurityQuestion(@Body RequestValidateSecurityQuestion request);

    /**
     * Posts to ServiceGetAdaptiveAuthentication; the request and reply types are named for
     * transaction authentication.
     */
    @POST(CommunicationCenter.ServiceGetAdaptiveAuthentication)
    Call<ResponseTransactionAuthenticationService> getTransactionAuthenticationService(@Body RequestTransactionAuthenticationService request);

    /**
     * Keyed by the generic RequestWithOperationId and read as ResponseExecuteAuthorization.
     */
    @POST(CommunicationCenter.ServiceExecuteAuthorization)
    Call<ResponseExecuteAuthorization> executeAuthorization(@Body RequestWithOperationId request);

    /**
     * Sends RequestSendOtpToken and reads ResponseSendOtpToken.
     */
    @POST(CommunicationCenter.ServiceSendOtpToken)
    Call<ResponseSendOtpToken> sendOtpToken(@Body RequestSendOtpToken request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseIdentityKeys.
     */
    @POST(CommunicationCenter.ServiceIdentityKeys)
    Call<ResponseIdentityKeys> getIdentityKeys(@Body RequestEmpty request);

    /**
     * idExportDataFile is added to the query string next to the body. Retrofit leaves the
     * parameter out when it is null.
     */
    @POST(CommunicationCenter.ServiceGetAuditDataFiles)
    Call<ResponseGetAuditDataFiles> getAuditDataFiles(@Query("idExportDataFile") String idExportDataFile, @Body RequestGetAuditDataFiles request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseAuditDataTypes.
     */
    @POST(CommunicationCenter.ServiceGetAuditDataTypes)
    Call<ResponseAuditDataTypes> getAuditDataTypes(@Body RequestEmpty request);

    /**
     * The reply reuses ResponseGenericTransfer, as sendToWorkflow does.
     */
    @POST(CommunicationCenter.ServiceSendExportDataToWorkflow)
    Call<ResponseGenericTransfer> sendExportDataToWorkflow(@Body RequestSendExportDataToWorkflow request);

    /**
     * A GET with no body or parameters.
     */
    @GET(CommunicationCenter.ServiceGetUserAvailableOtp)
    Call<ResponseGetUserAvailableOtp> getUserAvailableOtp();

    /**
     * ServiceUserDefaultOtp is read with GET here and written with POST by saveUserDefaultOtp.
     */
    @GET(CommunicationCenter.ServiceUserDefaultOtp)
    Call<ResponseGetUserDefaultOtp> getUserDefaultOtp();

    /**
     * Writes RequestSaveUserDefaultOtp to the same path that getUserDefaultOtp reads.
     */
    @POST(CommunicationCenter.ServiceUserDefaultOtp)
    Call<ResponseSaveUserDefaultOtp> saveUserDefaultOtp(@Body RequestSaveUserDefaultOtp request);

    /**
     * The path must contain an {accessCodeTypeId} placeholder, which Retrofit fills from the
     * argument and rejects when null; the body is sent as well.
     */
    @POST(CommunicationCenter.ServiceGetAccessCodeTypeDeliveryChannels)
    Call<ResponseGetAccessCodeTypeDeliveryChannels> getAccessCodeTypeDeliveryChannels(@Path("accessCodeTypeId") Integer accessCodeTypeId, @Body RequestGetAccessCodeTypeDeliveryChannels request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseOtpTokenPasswordRecovery.
     */
    @POST(CommunicationCenter.SendRecoverToken)
    Call<ResponseOtpTokenPasswordRecovery> sendRecoverToken(@Body RequestEmpty request);

    /**
     * Sends RequestUserLoginQuestions and reads ResponseUserLoginQuestions.
     */
    @POST(CommunicationCenter.ServiceUserLoginQuestions)
    Call<ResponseUserLoginQuestions> getUserLoginQuestions(@Body RequestUserLoginQuestions request);

    /**
     * Sends RequestLogMultipleRequests and gets a confirmation. sendLog below posts one RequestLog
     * and reads ResponseObject.
     */
    @POST(CommunicationCenter.ServiceLogMultipleRequests)
    Call<ResponseGenericConfirmation> sendLogMultipleRequests(@Body RequestLogMultipleRequests request);

    /**
     * Posts RequestLog to ServiceRequestLog.
     */
    @POST(CommunicationCenter.ServiceRequestLog)
    Call<ResponseObject> sendLog(@Body RequestLog request);

    /**
     * A GET with no input; the reply type is ResponseSetCookies.
     */
    @GET(CommunicationCenter.SetCookies)
    Call<ResponseSetCookies> setCookies();

    /**
     * A GET with no input that returns ResponseCountriesList.
     */
    @GET(CommunicationCenter.CountriesList)
    Call<ResponseCountriesList> getCountriesList();

    /**
     * Sends RequestResendOtp; the reply is a ResponseGenericConfirmation.
     */
    @POST(CommunicationCenter.ResendOtp)
    Call<ResponseGenericConfirmation> resendOtp(@Body RequestResendOtp request);

    /**
     * Posts to CheckAliasAvailable and gets a confirmation; getAliasAvailableCredentials is a
     * separate call with another reply type.
     */
    @POST(CommunicationCenter.CheckAliasAvailable)
    Call<ResponseGenericConfirmation> aliasAvailable(@Body RequestAliasAvailable request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseCultureSettings.
     */
    @POST(CommunicationCenter.ServiceGetCultureSettings)
    Call<ResponseCultureSettings> getCultureSettings(@Body RequestEmpty request);

    /**
     * Sends RequestCampaignResponse and reads ResponseCampaignResponse.
     */
    @POST(CommunicationCenter.ServiceCampaignResponse)
    Call<ResponseCampaignResponse> setCampaignResponse(@Body RequestCampaignResponse request);

    /**
     * Campaign positions, response codes and response types are all GETs without parameters.
     */
    @GET(CommunicationCenter.ServiceGetCampaignPositions)
    Call<ResponseCampaignPositions> getCampaignPositions();

    /**
     * Sends RequestCampaignContent and reads ResponseCampaignContent.
     */
    @POST(CommunicationCenter.ServiceGetCampaignContent)
    Call<ResponseCampaignContent> getCampaignContent(@Body RequestCampaignContent request);

    /**
     * A parameterless GET that returns ResponseCampaignResponseCodes.
     */
    @GET(CommunicationCenter.ServiceCampaignResponseCodes)
    Call<ResponseCampaignResponseCodes> getCampaignResponseCodes();

    /**
     * A parameterless GET that returns ResponseCampaignResponseTypes.
     */
    @GET(CommunicationCenter.ServiceCampaignResponseTypes)
    Call<ResponseCampaignResponseTypes> getCampaignResponseTypes();

    /**
     * productTypeId goes into the query string; when it is null, Retrofit drops the parameter, so
     * no productTypeId is sent.
     */
    @GET(CommunicationCenter.ProductSubscriptionProducts)
    Call<ResponseProductListProducts> getProducts(@Query("productTypeId") Integer productTypeId);

    /**
     * Product subscription steps: create, execute, resume and abort each post their own request
     * type to their own path.
     */
    @POST(CommunicationCenter.ProductSubscriptionCreate)
    Call<ResponseProductCreate> productCreate(@Body RequestProductCreate request);

    /**
     * Sends RequestProductExecute and reads ResponseProductExecute.
     */
    @POST(CommunicationCenter.ProductSubscriptionExecute)
    Call<ResponseProductExecute> productExecute(@Body RequestProductExecute request);

    /**
     * Returns ResponseProductCreate, the same type as productCreate, and shares
     * RequestProductGeneric with productAbort.
     */
    @POST(CommunicationCenter.ProductSubscriptionResume)
    Call<ResponseProductCreate> productResume(@Body RequestProductGeneric request);

    /**
     * Sends RequestProductGeneric and reads ResponseProductAbort.
     */
    @POST(CommunicationCenter.ProductSubscriptionAbort)
    Call<ResponseProductAbort> productAbort(@Body RequestProductGeneric request);

    /**
     * Sends RequestProductPendingProcesses and reads ResponseProductPendingProcess.
     */
    @POST(CommunicationCenter.ProductSubscriptionPendingProcesses)
    Call<ResponseProductPendingProcess> getPendingProcesses(@Body RequestProductPendingProcesses request);

    /**
     * Fills an {productId} placeholder in the path; a null id makes Retrofit throw instead of
     * sending.
     */
    @GET(CommunicationCenter.ProductSubscriptionGetFlowDefinition)
    Call<ResponseProductFlowDefinition> getFlowDefinition(@Path("productId") Integer productId);

    /**
     * setProductDocument and deleteProductDocument share the ProductSubscriptionDocument path and
     * the ResponseProductDocument reply; the verb tells them apart.
     */
    @POST(CommunicationCenter.ProductSubscriptionDocument)
    Call<ResponseProductDocument> setProductDocument(@Body RequestProductDocument request);

    /**
     * A DELETE with a body, which needs the HTTP annotation with hasBody set.
     */
    @HTTP(method = "DELETE", path = CommunicationCenter.ProductSubscriptionDocument, hasBody = true)
    Call<ResponseProductDocument> deleteProductDocument(@Body RequestDeleteProductDocument request);

    /**
     * Two placeholders, {instanceId} and {documentId}, are filled from the arguments, and both
     * must be non-null.
     */
    @GET(CommunicationCenter.ProductSubscriptionGetDocument)
    Call<ResponseProductGetDocument> getProductDocument(@Path("instanceId") Integer instanceId, @Path("documentId") Integer documentId);

    /**
     * Posts a RequestEmpty body; the reply is ResponseCartCounter.
     */
    @POST(CommunicationCenter.ServiceCartCounter)
    Call<ResponseCartCounter> getCartCounter(@Body RequestEmpty request);

    /**
     * Sends RequestUserCart and reads ResponseCartTransactions.
     */
    @POST(CommunicationCenter.ServiceCartTransactions)
    Call<ResponseCartTransactions> getCartTransactions(@Body RequestUserCart request);

    /**
     * deleteCartTransaction and cartCheckout share RequestCartProcess and ResponseCartProcess;
     * only the path differs.
     */
    @POST(CommunicationCenter.ServiceDeleteCartTransaction)
    Call<ResponseCartProcess> deleteCartTransaction(@Body RequestCartProcess request);

    /**
     * The UUID goes into the query string as its toString text, alongside the body; a null id
     * leaves the parameter out.
     */
    @POST(CommunicationCenter.ServiceCartTransactionDetail)
    Call<ResponseCartTransactionDetail> getCartTransactionDetail(@Body RequestCartTransactionDetail request, @Query("cartTransactionId") UUID cartTransactionId);

    /**
     * Posts RequestCartProcess to ServiceCartCheckout.
     */
    @POST(CommunicationCenter.ServiceCartCheckout)
    Call<ResponseCartProcess> cartCheckout(@Body RequestCartProcess request);

    /**
     * Sends RequestGarlaNixCrossContactSubscriptions and reads the matching response type.
     */
    @POST(CommunicationCenter.ServiceGarlaNixCrossContactSubscriptions)
    Call<ResponseGarlaNixCrossContactSubscriptions> garlaNixCrossContactSubscriptions(@Body RequestGarlaNixCrossContactSubscriptions request);

    /**
     * Posts a RequestEmpty body. Delete, update and insert below each use their own request type
     * and all return ResponseGeneric.
     */
    @POST(CommunicationCenter.ServiceCustomerFavorites)
    Call<ResponseCustomerFavorites> getCustomerFavorites(@Body RequestEmpty request);

    /**
     * Sends RequestDeleteCustomerFavorite to ServiceDeleteCustomerFavorite.
     */
    @POST(CommunicationCenter.ServiceDeleteCustomerFavorite)
    Call<ResponseGeneric> deleteFavorite(@Body RequestDeleteCustomerFavorite request);

    /**
     * Sends RequestUpdateCustomerFavorite to ServiceUpdateCustomerFavorite.
     */
    @POST(CommunicationCenter.ServiceUpdateCustomerFavorite)
    Call<ResponseGeneric> updateFavorite(@Body RequestUpdateCustomerFavorite request);

    /**
     * Sends RequestInsertCustomerFavorite to ServiceInsertCustomerFavorite.
     */
    @POST(CommunicationCenter.ServiceInsertCustomerFavorite)
    Call<ResponseGeneric> insertFavorite(@Body RequestInsertCustomerFavorite request);

    /**
     * Sends RequestFavoriteDetail and reads ResponseFavoriteDetail.
     */
    @POST(CommunicationCenter.ServiceFavoriteDetail)
    Call<ResponseFavoriteDetail> getFavoriteDetail(@Body RequestFavoriteDetail request);

    /**
     * Keyed by RequestWithCustomerNumber and returned as ResponseBase64, the same reply type as
     * the PDF calls.
     */
    @POST(CommunicationCenter.ServiceCustomerImage)
    Call<ResponseBase64> getCustomerImage(@Body RequestWithCustomerNumber request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseSavingProductsImage.
     */
    @POST(CommunicationCenter.ServiceSavingProductsImage)
    Call<ResponseSavingProductsImage> getSavingProductsImage(@Body RequestEmpty request);

    /**
     * Sends RequestUpdateCustomerImage; only ResponseGeneric comes back.
     */
    @POST(CommunicationCenter.ServiceUpdateCustomerImage)
    Call<ResponseGeneric> updateCustomerImage(@Body RequestUpdateCustomerImage request);

    /**
     * A GET with no input that returns ResponseGetPrideNix.
     */
    @GET(CommunicationCenter.ServiceGetPrideNix)
    Call<ResponseGetPrideNix> getPrideNix();

    /**
     * Posts a RequestEmpty body to ServiceForgetDataGetReasons; the reply is ResponseReasons.
     */
    @POST(CommunicationCenter.ServiceForgetDataGetReasons)
    Call<ResponseReasons> getReasons(@Body RequestEmpty request);

    /**
     * Posts RequestSendToWorkflow to ServiceForgetDataSendToWorkflow; the reply is
     * ResponseGenericTransfer, as with sendExportDataToWorkflow.
     */
    @POST(CommunicationCenter.ServiceForgetDataSendToWorkflow)
    Call<ResponseGenericTransfer> sendToWorkflow(@Body RequestSendToWorkflow request);

    /**
     * The openBanking connect calls start here: URL, consent status, one bank and all banks, each
     * with its own types.
     */
    @POST(CommunicationCenter.ServiceGetUrlOpenBanking)
    Call<ResponseGetUrlOpenBanking> getUrlOpenBanking(@Body RequestGetUrlOpenBanking request);

    /**
     * Sends RequestGetConsentStatus and reads ResponseGetConsentStatus.
     */
    @POST(CommunicationCenter.ServiceGetConsentStatus)
    Call<ResponseGetConsentStatus> getConsentStatus(@Body RequestGetConsentStatus request);

    /**
     * A single bank selected by RequestGetBank.
     */
    @POST(CommunicationCenter.ServiceGetBank)
    Call<ResponseGetBank> getBank(@Body RequestGetBank request);

    /**
     * All banks from a RequestEmpty body, parsed as ResponseGetBanks.
     */
    @POST(CommunicationCenter.ServiceGetBanks)
    Call<ResponseGetBanks> getBanks(@Body RequestEmpty request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseUserConsentDetailList.
     */
    @POST(CommunicationCenter.ServiceGetUserConsentDetailList)
    Call<ResponseUserConsentDetailList> getUserConsentDetailList(@Body RequestEmpty request);

    /**
     * Posts RequestInsertUserConsent to ServiceInsertUserConsentOpenBanking. This is a different
     * call from insertConsents, and only ResponseGeneric comes back.
     */
    @POST(CommunicationCenter.ServiceInsertUserConsentOpenBanking)
    Call<ResponseGeneric> insertUserConsent(@Body RequestInsertUserConsent request);

    /**
     * Transactions selected by RequestGetConsentAccountTransactions, from the openBanking details
     * packages.
     */
    @POST(CommunicationCenter.ServiceGetConsentAccountTransactions)
    Call<ResponseGetConsentAccountTransactions> getConsentAccountTransactions(@Body RequestGetConsentAccountTransactions request);

    /**
     * Detail selected by RequestGetConsentAccountTransactionDetail.
     */
    @POST(CommunicationCenter.ServiceGetConsentAccountTransactionDetail)
    Call<ResponseGetConsentAccountTransactionDetail> getConsentAccountTransactionDetail(@Body RequestGetConsentAccountTransactionDetail request);

    /**
     * Posts RequestCorporateGroupAccounts to ServiceGetCorporateGroupAccountByIdGroup.
     */
    @POST(CommunicationCenter.ServiceGetCorporateGroupAccountByIdGroup)
    Call<ResponseCorporateGroupAccounts> getCorporateGroupAccounts(@Body RequestCorporateGroupAccounts request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseCorporateCustomGroups.
     */
    @POST(CommunicationCenter.ServiceGetCorporateCustomGroups)
    Call<ResponseCorporateCustomGroups> getCorporateCustomGroups(@Body RequestEmpty request);

    /**
     * Sends RequestUserTransactionLimits and reads ResponseUserTransactionLimits.
     */
    @POST(CommunicationCenter.ServiceGetUserTransactionLimits)
    Call<ResponseUserTransactionLimits> getUserTransactionLimits(@Body RequestUserTransactionLimits request);

    /**
     * getDevices reads with RequestGetDevices; manageDevices below posts RequestManageDevices to
     * another path.
     */
    @POST(CommunicationCenter.ServiceGetDevices)
    Call<ResponseGetDevices> getDevices(@Body RequestGetDevices request);

    /**
     * Only ResponseGeneric comes back.
     */
    @POST(CommunicationCenter.ServiceManageDevices)
    Call<ResponseGeneric> manageDevices(@Body RequestManageDevices request);

    /**
     * Posts a RequestEmpty body; the reply is ResponseCurrencySettings, a different type from the
     * ResponseCurrencies of getCurrencies.
     */
    @POST(CommunicationCenter.ServiceGetCurrenciesSettings)
    Call<ResponseCurrencySettings> fetchCurrencySettings(@Body RequestEmpty request);
}
