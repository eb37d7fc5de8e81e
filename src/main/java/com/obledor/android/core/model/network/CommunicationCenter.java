/*
 * Defines the relative paths of backend services as public static String constants and resolves
 * any one of them against an override map read from DataCacheData. A caller passes one of these
 * constants to getNewServiceEndpoint. If the cached map holds a non-empty value under that exact
 * string, the method returns that value; otherwise it returns the constant unchanged. The
 * constants hold no state. The only shared state is the override map, so a lookup's result depends
 * on what the cache holds at the moment of the call.
 */
package com.obledor.android.core.model.network;

import android.text.TextUtils;

import com.obledor.android.core.model.database.DataCacheData;

public class CommunicationCenter {

    /**
     * None of the values has a leading slash or a host. When a value is passed to
     * getNewServiceEndpoint, its literal text is also the key used to find an override. Renaming a
     * constant therefore changes nothing at runtime, but editing its text changes which override
     * entry applies. ServiceGetCultures sits under the notifications segment, while the entities
     * path below it does not.
     */
    public static final String ServiceGetCultures = "private/notifications/GetCultures";

    public static final String ServiceGetEntities = "private/entities";

    /**
     * The registration and alias paths mix prefixes: ServiceSelectProfile starts with "public/"
     * while its neighbours start with "private/". An override for it must be keyed on
     * "public/selectProfile", not on a private form.
     */
    public static final String ServiceRegistration = "private/customer/register";
    public static final String ServiceSelectProfile = "public/selectProfile";
    public static final String ServiceChangeAccessCode = "private/customer/changeAccessCode";
    public static final String ServiceGetAllUserAlias = "private/security/allUserAlias";
    public static final String ServiceNewLoginAlias = "private/security/newLoginAlias";
    public static final String ServiceActivateAndCustomizeAlias = "private/security/activateAndCustomizeAlias";
    public static final String ServiceKycData = "private/kyc/data";

    /**
     * ServiceMisaRex, ServiceUtilityTopup and the other payment constants share the
     * "private/payments/" segment. An override value replaces the whole string, prefix included,
     * not just the final segment.
     */
    public static final String ServiceProducts = "private/customer/getCustomerProducts";
    public static final String ServiceCurrencies = "private/customer/currencies";
    public static final String ServiceExchanges = "private/customer/exchanges";
    public static final String ServiceCustomerInterestRates = "private/customer/interestRates";
    public static final String ServiceMiteDor = "private/customer/miteDor";
    public static final String ServiceRelatedCustomers = "private/customer/relatedCustomers";
    public static final String ServiceOverallValteTec = "private/customer/overallValteTec";
    public static final String ServiceMisaRex = "private/payments/phoneBillPayment";
    public static final String ServiceUtilityTopup = "private/payments/rechargePayment";
    public static final String ServiceEntityPayment = "private/payments/entityPayment";
    public static final String ServicePaymentEntities = "private/payments/paymentEntities";
    public static final String ServicePaymentEntitiesOptions = "private/payments/paymentEntitiesOptions";
    public static final String ServicePaymentEntitiesProducts = "private/payments/paymentEntitiesProducts";
    public static final String ServiceConfigurablePayment = "private/payments/parameterizedPayment";

    /**
     * Both survey paths share one segment, so an override must name each full path separately.
     */
    public static final String ServiceSetSurveyResponse = "private/userengagementhub/setSurveyResponse";
    public static final String ServiceGetAvailableSurvey = "private/userengagementhub/getAvailableSurvey";

    /**
     * These three names lack the Service prefix that most names here carry. They still hold
     * ordinary "private/security/" paths and can be passed to getNewServiceEndpoint like the rest.
     */
    public static final String DeleteBiometricAccessCode = "private/security/deleteUserDeviceAccessCode";
    public static final String RegisterNewBiometricAccessCode = "private/security/manageAccessCode";
    public static final String ChallengeForNewBiometricAccessCode = "private/security/challenge";

    /**
     * ServiceOwnAccountTransferTransaction and ServiceSameBankTransferTransaction hold the
     * identical string "private/transfers/internalBankTransferTransaction". One override entry
     * under that key redirects both at once, and the two cannot be overridden separately.
     */
    public static final String ServicePeriodicityList = "private/transfers/periodicities";
    public static final String ServiceOwnAccountTransferTransaction = "private/transfers/internalBankTransferTransaction";
    public static final String ServiceSameBankTransferTransaction = "private/transfers/internalBankTransferTransaction";
    public static final String ServiceOtherBankTransferTransaction = "private/transfers/interBankTransferTransaction";
    public static final String ServiceTransferCategories = "private/transfers/categories";
    public static final String ServiceGarlaNixTransferTransaction = "private/garlaNix/GarlaNixInternalBankTransfer";
    public static final String ServiceGarlaNixManageSubscription = "private/garlaNix/subscribe";
    public static final String ServicePendingOperationsBulkApproval = "private/operations/bulk/approval";
    public static final String ServicePendingOperationsBulkCancel = "private/operations/bulk/cancel";

    /**
     * ServiceBelbeVex and ServiceBelbeVexReasons sit among the card paths under "private/cards/".
     * ServicePublicGetConsents and ServicePrivateGetConsents differ only in their first segment,
     * so each needs its own override key.
     */
    public static final String ServiceDebitCards = "private/cards/debitCards";
    public static final String ServiceCreditCards = "private/cards/creditCards";
    public static final String ServicePrepaidCards = "private/cards/prepaidCards";
    public static final String ServiceCardsStatements = "private/cards/cardTransactions";
    public static final String ServiceBelbeVex = "private/cards/cardcancel";
    public static final String ServicePublicGetConsents = "public/Consent/getConsents";
    public static final String ServicePrivateGetConsents = "private/Consent/getConsents";
    public static final String ServiceInsertConsents = "private/Consent/Insert";
    public static final String ServiceGetUserConsents = "private/Consent/getUserConsents";
    public static final String ServiceUpdateConsents = "private/Consent/Update";
    public static final String ServiceCardAccountTransactions = "private/cards/accountTransactions";
    public static final String ServiceBelbeVexReasons = "private/cards/reasons";
    public static final String ServiceCardAccountDetail = "private/cards/cardAccountDetail";
    public static final String ServiceCreditCardPayment = "private/cards/payment";
    /**
     * ServiceObdaTo and ServiceChangeObdaTo are separate keys even though both sit under
     * "private/cards/".
     */
    public static final String ServiceObdaTo = "private/cards/paymentOptions";
    public static final String ServiceChangeObdaTo = "private/cards/changePaymentOption";
    public static final String ServiceChangeCreditLimit = "private/cards/changeLimit";


    /**
     * ServiceUnsubscribeAccountNotifications ends in the all-lowercase "unsubscribeaccount", while
     * the subscribe path uses "subscribeAccount". Each string is passed to the map lookup exactly
     * as written.
     */
    public static final String ServiceCurrentAccounts = "private/currentAccount/currentAccounts";
    public static final String ServiceCurrentAccountTransactions = "private/currentAccount/transactions";
    public static final String ServiceCurrentAccountDetail = "private/currentAccount/accountDetail";
    public static final String ServiceAccountNotificationSubscription = "private/notifications/getAccountSubscription";
    public static final String ServiceSubscribeAccountNotifications = "private/notifications/subscribeAccount";
    public static final String ServiceUnsubscribeAccountNotifications = "private/notifications/unsubscribeaccount";
    public static final String ServiceAlertSubscriptions = "private/notifications/getsubscriptions";
    public static final String ServiceAlertSubscribe = "private/notifications/subscribe";
    /**
     * ServiceAlertGroups contains the literal placeholder {sourceId}. This class never substitutes
     * it, and with no override getNewServiceEndpoint returns it with the braces intact. Any lookup
     * for this path therefore uses the placeholder form as its key.
     */
    public static final String ServiceAlertGroups = "private/notifications/getgroups/{sourceId}";
    public static final String ServiceAlertGroupsList = "private/notifications/getAlertGroups";
    public static final String ServiceAlertChannels = "private/notifications/getchannels";
    public static final String ServiceAlertChannelsList = "private/notifications/getalertchannels";
    /**
     * ServiceActiveNotifications carries the same {sourceId} placeholder, so its override key also
     * includes the braces.
     */
    public static final String ServiceActiveNotifications = "private/notifications/getactivenotifications/{sourceId}";

    /**
     * ServiceGetCalveRen and ServiceInsertCalveRen also live under "private/notifications/" and
     * form a Get/Insert pair with distinct final segments.
     */
    public static final String ServiceGetCalveRen = "private/notifications/GetCustomerData";
    public static final String ServiceInsertCalveRen = "private/notifications/InsertCustomerData";


    /**
     * The savings paths use capitalized final segments such as "NewTermDeposit". These are kept
     * verbatim because the same text is the override key.
     */
    public static final String ServiceSavingAccounts = "private/savings/savingAccounts";
    public static final String ServiceNewTermDeposit = "private/savings/NewTermDeposit";
    public static final String ServiceSavingsStatements = "private/savings/AccountTransactions";

    /**
     * ServiceGardaTra and ServiceDraveRen share the "private/loans/" segment with the other loan
     * constants. Each is a separate override key.
     */
    public static final String ServiceGardaTra = "private/loans/accounts";
    public static final String ServiceLoansAccountTransactions = "private/loans/accountTransactions";
    public static final String ServiceLoansAccountDetails = "private/loans/accountDetail";
    public static final String ServiceLoanPaymentPlan = "private/loans/paymentPlan";
    public static final String ServiceLoanProductList = "private/loans/getloansproductlist";
    public static final String ServiceDraveRen = "private/loans/getloansimulation";
    public static final String ServiceLoanPaymentFrequencies = "private/loans/getloanpaymentfrequencies";

    /**
     * ServiceMelleMex sits with the other cheque paths under "private/cheques/".
     */
    public static final String ServiceMelleMex = "private/cheques/requestChequeBook";
    public static final String ServiceChequeTypes = "private/cheques/chequeTypes";
    public static final String ServiceAccountCheques = "private/cheques/accountCheques";

    public static final String ServiceSendEmailOperation = "private/documents/sendEmailOperation";
    public static final String ServiceGetDigitalDocumentTypes = "private/documents/getDigitalDocumentTypes";
    public static final String ServiceDocumentPrint = "private/documents/documentPrint";
    public static final String ServiceDocumentList = "private/documents/documentsList";
    public static final String ServiceSendEmailWithAttachment = "private/documents/sendEmailWithAttachment";
    public static final String ServiceOperationPdf = "private/documents/generateOperationPDF";
    public static final String ServiceStatementsPdf = "private/documents/generateStatementsDocumentPDF";
    public static final String ServiceGenerateDocument = "private/documents/generateDocument";

    /**
     * ServiceScheduledOrders ends in "ScheduledTransactions" while ServiceScheduledOrdersDetail
     * ends in "Schedule". They are unrelated keys, so overriding one leaves the other untouched.
     */
    public static final String ServiceGetPendingTransactionTypes = "private/operations/pendingTransactionTypes";
    public static final String ServiceGetOperations = "private/operations/GetOperations";
    public static final String ServiceGetOperationsCount = "private/operations/GetNotExecutedNewOperationsCount";
    public static final String ServiceGetRelatedOperations = "private/operations/GetRelatedOperations";
    public static final String ServiceOperationsCreators = "private/operations/operationCreators";
    public static final String ServiceOperationsFilter = "private/operations/operationsFilter";
    public static final String ServiceOperationDetail = "private/operations/operationDetail";
    public static final String ServiceOperationAuthorizeDetail = "private/operations/getOperationAuthorizeDetail";
    public static final String ServiceScheduledOrders = "private/operations/ScheduledTransactions";
    public static final String ServiceScheduledOrdersDetail = "private/operations/Schedule";
    public static final String ServiceLastOperations = "private/operations/lastOperations";
    public static final String ServiceCancelScheduledOrders = "private/operations/cancelScheduled";
    public static final String ServiceCorporateGroups = "private/operations/corporateGroups";
    public static final String ServiceCancelOperation = "private/operations/cancelOperation";
    public static final String ServiceOperationsStatusIn = "private/operations/operationStatusIn";


    /**
     * Every messaging path shares the "private/messaging/" prefix and differs only in its final
     * segment.
     */
    public static final String ServiceMessageSend = "private/messaging/messageSend";
    public static final String ServiceMessagesDeleted = "private/messaging/messagesDeleted";
    public static final String ServiceMessagesInbox = "private/messaging/messagesInbox";
    public static final String ServiceMessagesOutbox = "private/messaging/messagesOutbox";
    public static final String ServiceMessageNewCount = "private/messaging/messageNewCount";
    public static final String ServiceMessagesTypes = "private/messaging/messageTypes";
    public static final String ServiceMessageDelete = "private/messaging/messageDelete";
    public static final String ServiceMessageDetail = "private/messaging/messageDetail";

    /**
     * ServiceAllTransactionConfiguration begins with "private/" although it is grouped with the
     * "public/" content paths above it.
     */
    public static final String ServiceContent = "public/content";
    public static final String ServiceContentGroup = "public/contentByGroup";
    public static final String ServiceContacts = "public/contacts";
    public static final String ServiceBeacons = "public/beacons";
    public static final String ServiceBranches = "public/branches";
    public static final String ServiceAllTransactionConfiguration = "private/allTransactionConfiguration";

    public static final String ServiceUpdatePushToken = "public/notifications/updatepushtoken";

    /**
     * ServicePreLoginWidgets is a public path, while the insert, modify and delete widget paths
     * are private. Likewise ServiceLogin is public and ServiceLogout is private.
     * ServiceDeleteConsent, near the end of this block, points into the OpenBankingConnect segment
     * rather than into security.
     */
    public static final String ServicePreLoginWidgets = "public/widgets/getWidgets";
    public static final String ServicePreLoginWidgetsInsert = "private/widgets/insertWidget";
    public static final String ServicePreLoginWidgetsModify = "private/widgets/modifyWidget";
    public static final String ServicePreLoginWidgetsDelete = "private/widgets/deleteWidget";
    public static final String ServiceLoginToken = "public/loginToken";
    public static final String ServiceLogin = "public/login";
    public static final String ServiceLogout = "private/customer/logout";
    public static final String ServiceSecurityConfigurations = "public/getSecurityConfigurations";
    public static final String ServiceTwoFactorAuthentication = "public/TwoFactorAuthentication";
    public static final String ServiceAliasAvailableCredentials = "public/GetAliasAvailableCredentials";
    public static final String ServiceValidateRecoverToken = "public/security/validateRecoverToken";
    public static final String ServiceValidateRecoverUser = "public/security/ValidateRecoverUser";
    public static final String ServiceValidateRecoverQuestions = "public/security/validateRecoverQuestions";
    public static final String ServiceDeleteConsent = "private/OpenBankingConnect/DeleteConsent";

    /**
     * ReleaseNotes and Challenge drop the Service prefix. Challenge uses
     * "private/Credentials/Challenge", which is a different key from
     * ChallengeForNewBiometricAccessCode's "private/security/challenge".
     */
    public static final String ReleaseNotes = "public/latestUpdateNotes";
    public static final String Challenge = "private/Credentials/Challenge";

    public static final String ServiceDefineSecurityQuestionsNoCredentials = "private/security/defineSecurityQuestionsNoCredentials";
    public static final String ServiceRecoverQuestionGroup = "private/security/recoverQuestionGroup";
    public static final String ServiceDefineRecoverQuestions = "private/security/defineRecoverQuestions";
    public static final String ServiceCheckUserSecurityQuestionStatus = "public/CheckUserSecurityQuestionStatus";
    public static final String ServiceValidateSecurityQuestion = "public/ValidateSecurityQuestion";
    public static final String ServiceGetAdaptiveAuthentication = "private/adaptiveAuthentication";
    public static final String ServiceExecuteAuthorization = "private/transaction/executeAuthorization";
    public static final String ServiceSendOtpToken = "private/transaction/sendOtp";
    public static final String ServiceSecurityTokenRequiredPositions = "private/securityTokenRequiredPositions";
    public static final String ServiceIdentityKeys = "public/security/identityKeys";
    public static final String ServiceGetAuditDataFiles = "private/ExportData/AuditDataFiles";
    public static final String ServiceGetAuditDataTypes = "private/ExportData/AuditDataTypes";
    public static final String ServiceSendExportDataToWorkflow = "private/ExportData/SendDataToWorkFlow";
    /**
     * ServiceGetUserAvailableOtp contains the segment "otp" while ServiceUserDefaultOtp contains
     * "Otp" in the same position. Both are handed to the lookup verbatim.
     */
    public static final String ServiceGetUserAvailableOtp = "private/security/customer/otp/availables";
    public static final String ServiceUserDefaultOtp = "private/security/customer/Otp/deliveryType";
    /**
     * The {accessCodeTypeId} placeholder stays literal here, as with the other braced paths.
     */
    public static final String ServiceGetAccessCodeTypeDeliveryChannels = "private/security/getAccessCodeTypeDeliveryChannels/{accessCodeTypeId}";


    /**
     * SendRecoverToken differs from ServiceSendOtpToken only in its second segment ("security"
     * versus "transaction"), so each must be overridden on its own.
     */
    public static final String SendRecoverToken = "private/security/sendOtp";

    public static final String ServiceUserLoginQuestions = "public/GetUserLoginQuestions";

    /**
     * The request logging and onboarding paths are all "public/" paths.
     */
    public static final String ServiceLogMultipleRequests = "public/LogMultipleRequests";
    public static final String ServiceRequestLog = "public/LogRequest";
    public static final String SetCookies = "public/onboarding/SetCookies";
    public static final String CountriesList = "public/countries";
    public static final String ResendOtp = "public/onboarding/register/resendOTP";
    public static final String CheckAliasAvailable = "public/onboarding/register/checkAliasAvailable";

    /**
     * The culture and campaign paths are all public. ServiceGetCultureSettings is a different key
     * from ServiceGetCultures, which lives under the private notifications segment.
     */
    public static final String ServiceGetCultureSettings = "public/cultureSettings";
    public static final String ServiceCampaignResponse = "public/CampaignResponse";
    public static final String ServiceGetCampaignPositions = "public/CampaignPositions";
    public static final String ServiceGetCampaignContent = "public/CampaignContent";
    public static final String ServiceCampaignResponseCodes = "public/CampaignResponseCodes";
    public static final String ServiceCampaignResponseTypes = "public/CampaignResponseTypes";

    /**
     * The product subscription paths split by prefix: the product list, create, execute, flow
     * definition and document paths are public, while resume, abort and pending processes are
     * private.
     */
    public static final String ProductSubscriptionProducts = "public/ProductSubscription/products";
    public static final String ProductSubscriptionCreate = "public/ProductSubscription/create";
    public static final String ProductSubscriptionExecute = "public/ProductSubscription/execute";
    public static final String ProductSubscriptionResume = "private/ProductSubscription/resume";
    public static final String ProductSubscriptionAbort = "private/ProductSubscription/abort";
    public static final String ProductSubscriptionPendingProcesses = "private/ProductSubscription/pendingProcesses";
    /**
     * {productId} is left as a literal segment, like the other braced placeholders.
     */
    public static final String ProductSubscriptionGetFlowDefinition = "public/ProductSubscription/FlowDefinition/{productId}";
    public static final String ProductSubscriptionDocument = "public/ProductSubscription/document";
    /**
     * This path carries two placeholders, {instanceId} and {documentId}, both left for the caller.
     */
    public static final String ProductSubscriptionGetDocument = "public/ProductSubscription/document/{instanceId}/{documentId}";

    /**
     * All cart paths sit under "private/cart/". ServiceCartTransactionDetail adds one more segment
     * than the others.
     */
    public static final String ServiceCartCounter = "private/cart/counter";
    public static final String ServiceCartTransactions = "private/cart/detail";
    public static final String ServiceDeleteCartTransaction = "private/cart/deleteCartTransaction";
    public static final String ServiceCartTransactionDetail = "private/cart/transacton/detail";
    public static final String ServiceCartCheckout = "private/cart/checkout";

    /**
     * ServiceGarlaNixCrossContactSubscriptions shares the "private/garlaNix/" segment with the
     * transfer and subscribe paths defined earlier, but it is a separate key.
     */
    public static final String ServiceGarlaNixCrossContactSubscriptions = "private/garlaNix/crossContactSubscriptions";

    /**
     * ServiceSavingProductsImage is grouped with the customer image paths but lives under
     * "private/savings/". An override for it is keyed on that savings path.
     */
    public static final String ServiceCustomerFavorites = "private/favorits/customerFavorits";
    public static final String ServiceDeleteCustomerFavorite = "private/favorits/deleteCustomerFavorit";
    public static final String ServiceUpdateCustomerFavorite = "private/favorits/updateCustomerFavorit";
    public static final String ServiceInsertCustomerFavorite = "private/favorits/insertCustomerFavorit";
    public static final String ServiceFavoriteDetail = "private/favorits/favoritDetail" ;
    public static final String ServiceCustomerImage = "private/favorits/customerImage";
    public static final String ServiceSavingProductsImage = "private/savings/savingProductsImage";
    public static final String ServiceUpdateCustomerImage = "private/favorits/insertCustomerImage";

    /**
     * ServiceGetPrideNix is a public path with a single segment after the prefix.
     */
    public static final String ServiceGetPrideNix = "public/PrideNix";

    /**
     * Both ForgetData paths are private and share one segment.
     */
    public static final String ServiceForgetDataGetReasons = "private/ForgetData/getReasons";
    public static final String ServiceForgetDataSendToWorkflow = "private/ForgetData/SendToWorkflow";

    /**
     * All open banking paths share "private/OpenBankingConnect/". ServiceGetBank and
     * ServiceGetBanks differ only in their final segment.
     */
    public static final String ServiceGetUrlOpenBanking = "private/OpenBankingConnect/GetUrlOpenBanking";
    public static final String ServiceGetConsentStatus = "private/OpenBankingConnect/GetConsentStatus";
    public static final String ServiceGetBank = "private/OpenBankingConnect/GetBankImplementation";
    public static final String ServiceGetBanks = "private/OpenBankingConnect/GetBanksImplementations";
    public static final String ServiceGetUserConsentDetailList = "private/OpenBankingConnect/GetUserConsentDetailList";
    public static final String ServiceInsertUserConsentOpenBanking = "private/OpenBankingConnect/InsertUserConsent";
    public static final String ServiceGetConsentAccountTransactions = "private/OpenBankingConnect/GetConsentAcountTransactions";
    public static final String ServiceGetConsentAccountTransactionDetail = "private/OpenBankingConnect/GetConsentAccountTransactionDetail";

    /**
     * ServiceGetCurrenciesSettings is a public path, unlike ServiceCurrencies, which sits under
     * "private/customer/".
     */
    public static final String ServiceGetCorporateGroupAccountByIdGroup = "private/customer/GetCorporateGroupAccountByIdGroup";
    public static final String ServiceGetCorporateCustomGroups = "private/customer/GetCorporateCustomGroups";
    public static final String ServiceGetUserTransactionLimits = "private/transaction/UserTransactionLimits";
    public static final String ServiceGetDevices = "private/DevicesManagement/GetDevices";
    public static final String ServiceManageDevices = "private/DevicesManagement/ManageDevices";
    public static final String ServiceGetCurrenciesSettings = "public/currenciesSettings";

    // Returns the custom endpoint configured for this service, if any, otherwise the default one
    static public String getNewServiceEndpoint(String endpoint) {
        // A null or empty override map skips the lookup entirely, so with no overrides loaded
        // every call returns its argument. The map getter is called again for each check and for
        // the final get instead of being held in a local.
        if (DataCacheData.getServiceCustomEndpoints() != null && !DataCacheData.getServiceCustomEndpoints().isEmpty()) {
            // TextUtils.isEmpty is true for null and for "", so a missing key and a key mapped to
            // an empty string both count as no override. An empty value therefore cannot blank out
            // a path.
            if (!TextUtils.isEmpty(DataCacheData.getServiceCustomEndpoints().get(endpoint))) {
                // Example: with the map {"public/login" -> "public/auth/login"},
                // getNewServiceEndpoint(ServiceLogin) passes both checks and returns
                // "public/auth/login".
                return DataCacheData.getServiceCustomEndpoints().get(endpoint);
            } else {
                // With the same map, getNewServiceEndpoint(ServiceLogout) finds no entry for
                // "private/customer/logout" and returns that path unchanged.
                return endpoint;
            }
        } else {
            // Reached when the cache has no override map or the map holds no entries. Every path
            // then resolves to itself.
            return endpoint;
        }
    }

}
