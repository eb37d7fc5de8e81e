/*
 * Turns a change response into transaction output by flattening the returned card into this
 * object's own fields, one per card property. The constructor first hands the response to the base
 * class, then copies each value from the card; from then on the getters and setters work only on
 * these fields and never look at the card again. The extended-properties accessors override the
 * base class's, so calls made through the base type reach this class's own list.
 */
package com.obledor.android.core.model.output.creditCards;

import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.changeObdaTo.ResponseChangeObdaTo;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

public class ChangeObdaToOutput extends BaseTransactionOutput {

  public ChangeObdaToOutput(ResponseChangeObdaTo response) {
    super(response);
    // A response without a card leaves the card fields unset.
    Card card = response.getResult();
    if (card == null) {
      return;
    }
    productName = card.getCardProductName();
    number = card.getCardNumber();
    accountNumber = card.getCardAccountNumber();
    currentAccountNumber = card.getCurrentAccountNumber();
    currency = card.getCurrency();
    embossing = card.getEmbossing();
    creditLimit = card.getCreditLimit();
    balance = card.getBalance();
    availableBalance = card.getAvaibleBalance();
    issueDate = card.getIssueDate();
    expirationDate = card.getExpirationDate();
    cardStatus = card.getCardStatus();
    type = card.getCardType();
    network = card.getCardNetwork();
    situationDate = card.getSituationDate();
    usedTimesCount = card.getUsedTimesCount();
    lastUseDate = card.getLastUseDate();
    statementsValue = card.getStatementsValue();
    averageBalance = card.getAverageBalance();
    // The list is stored as the card's getter returns it; no copy is made here.
    extendedProperties = card.getExtendedProperties();
    id = card.getId();
    isSelected = card.getIsSelected();
  }


  /**
   * Balances, limits and amounts are kept as strings exactly as the card gives them, with no
   * parsing or formatting here.
   */
  private String productName;
  private String number;
  private String accountNumber;
  private String currentAccountNumber;
  private String balance;
  private String availableBalance;
  private String creditLimit;
  private String statementsValue;
  /**
   * Counts and codes such as type, status and network stay boxed Integers, and they are null when
   * the response carried no card.
   */
  private Integer usedTimesCount;
  private String embossing;
  private String currency;
  private Integer type;
  private String issueDate;
  private String expirationDate;
  private String lastUseDate;
  private String situationDate;
  private Integer cardStatus;
  private Integer network;
  private String averageBalance;
  /**
   * The selection flag and the id arrive as strings and are kept as strings.
   */
  private String isSelected;
  private String id;
  private List<ExtendedPropertie> extendedProperties;

  /**
   * Each getter returns the value copied in the constructor or the one last set, and null when no
   * card came back and nothing was set since.
   */
  public String getAccountNumber() {
    return accountNumber;
  }

  public String getAvailableBalance() {
    return availableBalance;
  }

  public String getAverageBalance() {
    return averageBalance;
  }

  public String getBalance() {
    return balance;
  }

  public Integer getCardStatus() {
    return cardStatus;
  }

  public String getCreditLimit() {
    return creditLimit;
  }

  public String getCurrency() {
    return currency;
  }

  public String getCurrentAccountNumber() {
    return currentAccountNumber;
  }

  public String getEmbossing() {
    return embossing;
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  /**
   * Overrides the base getter so it returns this class's own list, the one copied from the card or
   * set later.
   */
  @Override public List<ExtendedPropertie> getExtendedProperties() {
    return extendedProperties;
  }

  public String getId() {
    return id;
  }

  public String getIsSelected() {
    return isSelected;
  }

  public String getIssueDate() {
    return issueDate;
  }

  public String getLastUseDate() {
    return lastUseDate;
  }

  public Integer getNetwork() {
    return network;
  }

  public String getNumber() {
    return number;
  }

  public String getProductName() {
    return productName;
  }

  public String getSituationDate() {
    return situationDate;
  }

  public String getStatementsValue() {
    return statementsValue;
  }

  public Integer getType() {
    return type;
  }

  public Integer getUsedTimesCount() {
    return usedTimesCount;
  }

  /**
   * Setters only change this object, so two outputs built from the same card can diverge.
   */
  public void setAccountNumber(String accountNumber) {
    this.accountNumber = accountNumber;
  }

  public void setAvailableBalance(String availableBalance) {
    this.availableBalance = availableBalance;
  }

  public void setAverageBalance(String averageBalance) {
    this.averageBalance = averageBalance;
  }

  public void setBalance(String balance) {
    this.balance = balance;
  }

  public void setCardStatus(Integer cardStatus) {
    this.cardStatus = cardStatus;
  }

  public void setCreditLimit(String creditLimit) {
    this.creditLimit = creditLimit;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setCurrentAccountNumber(String currentAccountNumber) {
    this.currentAccountNumber = currentAccountNumber;
  }

  public void setEmbossing(String embossing) {
    this.embossing = embossing;
  }

  public void setExpirationDate(String expirationDate) {
    this.expirationDate = expirationDate;
  }

  /**
   * Overrides the base setter and stores into this class's field, which getExtendedProperties then
   * returns.
   */
  @Override public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
    this.extendedProperties = extendedProperties;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsSelected(String isSelected) {
    this.isSelected = isSelected;
  }

  public void setIssueDate(String issueDate) {
    this.issueDate = issueDate;
  }

  public void setLastUseDate(String lastUseDate) {
    this.lastUseDate = lastUseDate;
  }

  public void setNetwork(Integer network) {
    this.network = network;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setSituationDate(String situationDate) {
    this.situationDate = situationDate;
  }

  public void setStatementsValue(String statementsValue) {
    this.statementsValue = statementsValue;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setUsedTimesCount(Integer usedTimesCount) {
    this.usedTimesCount = usedTimesCount;
  }

}
