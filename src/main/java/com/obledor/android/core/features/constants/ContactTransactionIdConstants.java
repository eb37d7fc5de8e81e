/*
 * Integer transaction ids collected as compile-time constants, declared in no numeric order.
 * Checked one by one, no two constants share a value, so any set of them can serve together as
 * case labels in one switch. A new id must keep that true.
 */
package com.obledor.android.core.features.constants;

public class ContactTransactionIdConstants {
    /**
     * The only zero-valued id, which is also the default value of an unset int field.
     */
    public static final int UnknownContactID = 0;
    public static final int UtilityPaymentContactID = 3;
    public static final int ReinforceTermDepositContactID = 209;
    public static final int PaymentsPlanContactID = 391;
    public static final int CreateAdherentContactID = 15;
    public static final int CreditSimulatorContactID = 50;
    public static final int ChequeRequestContactID = 279;
    public static final int OwnAccountsContactID = 4;
    public static final int PendingOperationTransactionContactID = 377;
    public static final int RechargesContactID = 168;
    public static final int InterBankTransferContactID = 6;
    public static final int StatePaymentContactID = 137;
    public static final int ChequeBookChequesContactID = 44;
    public static final int ChangePasswordContactID = 186;
    /**
     * A separate id from ChangePasswordContactID (186), despite the similar name.
     */
    public static final int ChangePasswordWithCredentialsContactID = 2064;
    public static final int EndTermDepositContactID = 144;
    public static final int PasswordRecoveryTransactionContactID = 3027;
    public static final int PaymentPhoneBillContactID = 974;
    public static final int ChangeContactContactID = 32;
    public static final int CardRequestContactID = 57;
    public static final int ChangeCardAcountLimitContactID = 21;
    public static final int ChangeCardOptionContactID = 29;
    public static final int CardCancelContactID = 172;
    public static final int DebitCardRequestContactID = 663;
    public static final int ChangeCardAccountPaymentDateContactID = 72;
    public static final int CardCashAdvancedContactID = 22;
    public static final int CardPaymentTransactionContactID = 354;
    public static final int ChangeAccessCodeContactID = 951;
    public static final int CancelContractContactID = 877;
    public static final int AproveContractContactID = 2038;
    /**
     * Ids from 3021 to 3037 are spread across this class (for example 3027 above, and 3025 and
     * 3021 below), so scan the whole class before taking a value in this range.
     */
    public static final int SendMucToValidationTransactionContactID = 3026;
    public static final int SendMucToValidationUpdateTransactionContactID = 3031;
    public static final int ApproveMucUpdateTransactionContactID = 3032;
    public static final int ApproveMucTransactionContactID = 3028;
    public static final int RejectedMucUpdateTransactionContactID = 3033;
    public static final int RejectedMucTransactionContactID = 3030;
    public static final int SendStepEditMucToValidationTransactionContactID = 3034;
    public static final int AssociateAccountTransactionContactID = 3037;
    public static final int RemoveAccountTransactionContactID = 3042;
    public static final int ApproveMucOnboardingTransactionContactID = 3036;
    public static final int ChangeStatusMultiUserContractTransactionContactID = 3035;
    public static final int InternationalTransferContactID = 56;
    /**
     * ChangeOmnichanelCode (210) and ChangeJalrotraCodeTransactionContactID (3025) are distinct
     * ids with similar names.
     */
    public static final int ChangeOmnichanelCode = 210;
    public static final int ChangeJalrotraCodeTransactionContactID = 3025;
    public static final int CustomerAccessCodeResetContactID = 878;
    public static final int CancelTransferContactID = 378;
    public static final int MultipleTransferContactID = 1108;
    public static final int AccountIBANTransactionContactID = 1418;
    /**
     * Password recovery questions (8) and security questions (2066) are distinct ids despite
     * similar names.
     */
    public static final int DefinePasswordRecoveryQuestionsContactID = 8;
    public static final int DefineSecurityQuestionsContactID = 2066;
    public static final int CartExecuteContactID = 10;
    /**
     * Ids 2036 to 2038 (security image, multichannel registration, contract approval) are
     * consecutive but declared apart.
     */
    public static final int SetUserSecurityImageContactID = 2036;
    public static final int RegisterMultichannelContactID = 2037;
    public static final int ForgetUserContactID = 3004;
    /**
     * The two GarlaNix ids, 3001 and 3002, are adjacent; ProductSubscriptionsIdentifier uses the
     * same GarlaNix text for SOCIAL_BANKING.
     */
    public static final int GarlaNixManageSubscriptionContactID = 3001;
    public static final int GarlaNixTransferContactID = 3002;
    public static final int CancelChequeContactID = 39;
    public static final int RegistrationContactID = 1479;
    /**
     * Value 5 sits between OwnAccountsContactID (4) and InterBankTransferContactID (6), though the
     * three are declared far apart.
     */
    public static final int SameBankTransferContactID = 5;
    public static final int PS2TransferContactID = 1621;
    /**
     * Bulk approval and bulk cancel are the adjacent ids 3023 and 3024.
     */
    public static final int BulkApprovalTransactionContactID = 3023;
    public static final int BulkCancelTransactionContactID = 3024;

    /**
     * The name ends in Id, unlike the ID suffix used elsewhere, so references must match this
     * exact spelling.
     */
    public static final int ExportDataTransactionContactId = 2096;

    public static final int SavingCreateContactID = 248;
    public static final int AuthenticateAliasContactID = 639;
    public static final int UtilityCustomPaymentContactID = 163;
    /**
     * Together with RestartCredentialContactID (1328) below, these form the consecutive ids 1328
     * to 1330.
     */
    public static final int LockUnlockCredentialContactID = 1329;
    public static final int ResetCredentialContactID = 1330;
    public static final int ManageLimitsContactID = 2044;

    public static final int MyPendingOperationsTransactionContactID = 2070;


    public static final int RestartCredentialContactID = 1328;
    public static final int RequestExchangeContactID = 426;
    public static final int AuthorizeOperationContactID = 742;
    public static final int KycTransactionContactID = 3057;
    /**
     * The four lock and unlock ids are consecutive, 3073 to 3076, with the device pair first and
     * then the user pair.
     */
    public static final int LockDeviceContactID = 3073;
    public static final int UnlockDeviceContactID = 3074;
    public static final int LockUserContactID = 3075;
    public static final int UnlockUserContactID = 3076;


    /**
     * The alert subscription ids match the AlertSourceType names except Other, which has none
     * here. The account id 512 stands apart from the 2083 to 2086 block, and nothing in this class
     * maps between the two.
     */
    public static final int AccountAlertsSubscriptionContactID = 512;
    public static final int EditTrusteeContactID = 2079;
    public static final int AccountOpeningContactID = 3021;
    public static final int TransactionAlertsSubscriptionContactID = 2084;
    public static final int BusinessAlertsSubscriptionContactID = 2083;
    public static final int SecurityAlertsSubscriptionContactID = 2085;
    public static final int GenericAlertsSubscriptionContactID = 2086;


}
