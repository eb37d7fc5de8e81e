/*
 * Product type ids as int constants that run without gaps from 0 to 23, in declaration order.
 */
package com.obledor.android.core.features.constants;

public class ProductsTypes {

    /**
     * The constant name is spelled Unkwown, so references must use that spelling.
     */
    public static final int Unkwown = 0;
    public static final int CurrentAccount = 1;
    public static final int EscrowAccount = 2;
    public static final int SavingAccounts = 3;
    public static final int ReceivedGuarantees = 4;
    public static final int Guarantees = 5;
    public static final int FinancingCreditAccount = 6;
    public static final int IrregularCredit = 7;
    public static final int TotalAssets = 8;
    public static final int TotalLiabilities = 9;
    public static final int DocumentaryCredits = 10;
    public static final int IncomeCreditAccount = 11;
    public static final int CreditCards = 12;
    public static final int DebitCards = 13;
    public static final int PendingCreditProposal = 14;
    public static final int ApprovedCreditProposal = 15;
    public static final int DebitPendingOperations = 16;
    public static final int BankaRemoteContract = 17;
    public static final int TotalCreditCaptive = 18;
    public static final int PaymentDomiciliation = 19;
    public static final int OtherProductsAndServices = 20;
    public static final int OtherAssets = 21;
    public static final int OtherLiabilities = 22;
    /**
     * The sequence ends here, so a new type would take 24 to keep the values free of gaps.
     */
    public static final int AccountOverdraft = 23;
}
