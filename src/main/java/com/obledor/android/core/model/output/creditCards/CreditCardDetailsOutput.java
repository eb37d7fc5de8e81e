/*
 * Exposes an account-detail response as transaction output by keeping the response's account
 * object and forwarding every accessor to it. Getters return the account's value, or null when the
 * response had no account. Setters write into that account and do nothing when it is absent, so
 * values set on an empty output are lost and later getters still return null. The account is kept
 * without a copy being made here, so setter changes land in that object and are seen by anything
 * else holding it. The extended-properties accessors override the base class's, so even calls
 * through the base type reach the account.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.accounts.LoanAccountDetail;
import com.obledor.android.core.model.network.objects.accounts.SavingAccountDetail;
import com.obledor.android.core.model.network.objects.cards.CardAccountDetail;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.Filters;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

public class CreditCardDetailsOutput extends BaseTransactionOutput {

  public CreditCardDetailsOutput(ResponseCardAccountDetail response) {
    super(response);
    // The account is kept by reference, and every accessor below reads or writes it in place.
    this.genericAccount = response.getResult();
  }

  /**
   * Null when the response had no result; each accessor checks it before delegating.
   */
  private GenericAccount genericAccount;

  public String getAccountHolderTypeId() {
    if (genericAccount != null) {
      return genericAccount.getAccountHolderTypeId();
    }
    return null;
  }

  public String getAccountName() {
    if (genericAccount != null) {
      return genericAccount.getAccountName();
    }
    return null;
  }

  public String getAccountStatus() {
    if (genericAccount != null) {
      return genericAccount.getAccountStatus();
    }
    return null;
  }

  public String getAccountSubTypeId() {
    if (genericAccount != null) {
      return genericAccount.getAccountSubTypeId();
    }
    return null;
  }

  /**
   * Account type comes back as a boxed Integer, so a caller that unboxes it must handle the null
   * returned when there is no account.
   */
  public Integer getAccountType() {
    if (genericAccount != null) {
      return genericAccount.getAccountType();
    }
    return null;
  }

  public String getAccountTypeId() {
    if (genericAccount != null) {
      return genericAccount.getAccountTypeId();
    }
    return null;
  }

  public String getAvailableBalance() {
    if (genericAccount != null) {
      return genericAccount.getAvailableBalance();
    }
    return null;
  }

  public String getBalance() {
    if (genericAccount != null) {
      return genericAccount.getBalance();
    }
    return null;
  }

  public String getBranchId() {
    if (genericAccount != null) {
      return genericAccount.getBranchId();
    }
    return null;
  }

  public String getBranchName() {
    if (genericAccount != null) {
      return genericAccount.getBranchName();
    }
    return null;
  }

  /**
   * This class makes no choice between the card, loan and saving details; each getter returns
   * whatever the account holds for that kind.
   */
  public CardAccountDetail getCardAccountDetail() {
    if (genericAccount != null) {
      return genericAccount.getCardAccountDetail();
    }
    return null;
  }

  public String getCurrency() {
    if (genericAccount != null) {
      return genericAccount.getCurrency();
    }
    return null;
  }

  /**
   * Returns a boxed Boolean, where null means there was no account, not false.
   */
  public Boolean getDefault() {
    if (genericAccount != null) {
      return genericAccount.getDefault();
    }
    return null;
  }

  public String getDisplayAccountNumber() {
    if (genericAccount != null) {
      return genericAccount.getDisplayAccountNumber();
    }
    return null;
  }

  /**
   * Overrides the base getter so the list comes from the account, and is null when there is no
   * account.
   */
  @Override public List<ExtendedPropertie> getExtendedProperties() {
    if (genericAccount != null) {
      return genericAccount.getExtendedProperties();
    }
    return null;
  }

  public Filters getFilters() {
    if (genericAccount != null) {
      return genericAccount.getFilters();
    }
    return null;
  }

  public LoanAccountDetail getLoanAccountDetail() {
    if (genericAccount != null) {
      return genericAccount.getLoanAccountDetail();
    }
    return null;
  }

  public String getName() {
    if (genericAccount != null) {
      return genericAccount.getName();
    }
    return null;
  }

  public Integer getOrder() {
    if (genericAccount != null) {
      return genericAccount.getOrder();
    }
    return null;
  }

  public String getRelatedAccountNumber() {
    if (genericAccount != null) {
      return genericAccount.getRelatedAccountNumber();
    }
    return null;
  }

  public SavingAccountDetail getSavingAccountDetail() {
    if (genericAccount != null) {
      return genericAccount.getSavingAccountDetail();
    }
    return null;
  }

  public String getSecurityCenterAccountNumber() {
    if (genericAccount != null) {
      return genericAccount.getSecurityCenterAccountNumber();
    }
    return null;
  }

  public String getTransactionalAccountNumber() {
    if (genericAccount != null) {
      return genericAccount.getTransactionalAccountNumber();
    }
    return null;
  }

  /**
   * Named isVisible here but reads the account's getVisible; the matching setter is setIsVisible.
   */
  public Boolean isVisible() {
    if (genericAccount != null) {
      return genericAccount.getVisible();
    }
    return null;
  }

  /**
   * Setters share one rule: with no account the value is dropped without an error, and a later
   * getter still returns null.
   */
  public void setAccountHolderTypeId(String accountHolderTypeId) {
    if (genericAccount != null) {
      genericAccount.setAccountHolderTypeId(accountHolderTypeId);
    }
  }

  public void setAccountName(String accountName) {
    if (genericAccount != null) {
      genericAccount.setAccountName(accountName);
    }
  }

  public void setAccountStatus(String accountStatus) {
    if (genericAccount != null) {
      genericAccount.setAccountStatus(accountStatus);
    }
  }

  public void setAccountSubTypeId(String accountSubTypeId) {
    if (genericAccount != null) {
      genericAccount.setAccountSubTypeId(accountSubTypeId);
    }
  }

  public void setAccountType(Integer accountType) {
    if (genericAccount != null) {
      genericAccount.setAccountType(accountType);
    }
  }

  public void setAccountTypeId(String accountTypeId) {
    if (genericAccount != null) {
      genericAccount.setAccountTypeId(accountTypeId);
    }
  }

  public void setAvailableBalance(String availableBalance) {
    if (genericAccount != null) {
      genericAccount.setAvailableBalance(availableBalance);
    }
  }

  public void setBalance(String balance) {
    if (genericAccount != null) {
      genericAccount.setBalance(balance);
    }
  }

  public void setBranchId(String branchId) {
    if (genericAccount != null) {
      genericAccount.setBranchId(branchId);
    }
  }

  public void setBranchName(String branchName) {
    if (genericAccount != null) {
      genericAccount.setBranchName(branchName);
    }
  }

  public void setCardAccountDetail(CardAccountDetail cardAccountDetail) {
    if (genericAccount != null) {
      genericAccount.setCardAccountDetail(cardAccountDetail);
    }
  }

  public void setCurrency(String currency) {
    if (genericAccount != null) {
      genericAccount.setCurrency(currency);
    }
  }

  /**
   * The parameter is named primary, but the value goes to the account's default flag, which
   * getDefault reads back.
   */
  public void setDefault(Boolean primary) {
    if (genericAccount != null) {
      genericAccount.setDefault(primary);
    }
  }

  public void setDisplayAccountNumber(String displayAccountNumber) {
    if (genericAccount != null) {
      genericAccount.setDisplayAccountNumber(displayAccountNumber);
    }
  }

  /**
   * Overrides the base setter so the list lands in the account rather than in this output; the
   * call is ignored when there is no account.
   */
  @Override public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
    if (genericAccount != null) {
      genericAccount.setExtendedProperties(extendedProperties);
    }
  }

  public void setFilters(Filters filters) {
    if (genericAccount != null) {
      genericAccount.setFilters(filters);
    }
  }

  /**
   * Writes through setVisible, so isVisible reads the new value back.
   */
  public void setIsVisible(Boolean visible) {
    if (genericAccount != null) {
      genericAccount.setVisible(visible);
    }
  }

  public void setLoanAccountDetail(LoanAccountDetail loanAccountDetail) {
    if (genericAccount != null) {
      genericAccount.setLoanAccountDetail(loanAccountDetail);
    }
  }

  public void setName(String name) {
    if (genericAccount != null) {
      genericAccount.setName(name);
    }
  }

  public void setOrder(Integer order) {
    if (genericAccount != null) {
      genericAccount.setOrder(order);
    }
  }

  public void setRelatedAccountNumber(String relatedAccountNumber) {
    if (genericAccount != null) {
      genericAccount.setRelatedAccountNumber(relatedAccountNumber);
    }
  }

  public void setSavingAccountDetail(SavingAccountDetail savingAccountDetail) {
    if (genericAccount != null) {
      genericAccount.setSavingAccountDetail(savingAccountDetail);
    }
  }

  public void setSecurityCenterAccountNumber(String securityCenterAccountNumber) {
    if (genericAccount != null) {
      genericAccount.setSecurityCenterAccountNumber(securityCenterAccountNumber);
    }
  }

  /**
   * Like the other forwarding setters it changes the account object and returns nothing, so the
   * caller cannot tell whether the write happened.
   */
  public void setTransactionalAccountNumber(String transactionalAccountNumber) {
    if (genericAccount != null) {
      genericAccount.setTransactionalAccountNumber(transactionalAccountNumber);
    }
  }
}
