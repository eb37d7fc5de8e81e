/*
 * Stand-in for the bank's server: the logged-in customer's products. Products, accounts, cards,
 * account details and movements are read from the customer's part of the data (transfers, which
 * book on them, are MoveMoneyRoutes').
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class AccountRoutes {

    static final int SAVING_ACCOUNT = 1, CREDIT_CARD = 2, DEBIT_CARD = 3, LOAN = 12, CURRENT_ACCOUNT = 18, PREPAID_CARD = 19;

    private final BankServer server;
    private final Store store;

    AccountRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/customer/getCustomerProducts", this::products);
        server.route("POST", "private/currentAccount/currentAccounts", call -> accounts(call, CURRENT_ACCOUNT));
        server.route("POST", "private/savings/savingAccounts", call -> accounts(call, SAVING_ACCOUNT));
        server.route("POST", "private/loans/accounts", call -> accounts(call, LOAN));
        server.route("POST", "private/currentAccount/accountDetail", this::accountDetail);
        server.route("POST", "private/currentAccount/transactions", this::transactions);
        server.route("POST", "private/savings/AccountTransactions", this::transactions);
        server.route("POST", "private/loans/accountTransactions", this::transactions);
        server.route("POST", "private/cards/debitCards", call -> cards(call, "debit"));
        server.route("POST", "private/cards/creditCards", call -> cards(call, "credit"));
        server.route("POST", "private/cards/prepaidCards", call -> cards(call, "prepaid"));
        server.route("POST", "private/cards/cardTransactions", this::cardTransactions);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    static int cardType(JsonObject card) {
        String kind = Json.str(card, "kind");
        return "credit".equals(kind) ? CREDIT_CARD : "prepaid".equals(kind) ? PREPAID_CARD : DEBIT_CARD;
    }

    /** The customer's accounts and cards as products, only of the asked types when given. */
    Reply products(Call call) {
        Set<Integer> types = new HashSet<>();
        JsonElement asked = call.body.get("types");
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement t : asked.getAsJsonArray()) types.add(t.getAsInt());
        }
        JsonObject customer = customer(call);
        JsonArray products = new JsonArray();
        int order = 0;
        for (JsonObject a : store.accounts(customer)) {
            int type = Json.integer(a, "type", CURRENT_ACCOUNT);
            if (!types.isEmpty() && !types.contains(type)) continue;
            products.add(Json.obj("Name", Json.str(a, "name"), "ProductName", Json.str(a, "name"),
                    "ProductDisplayName", Json.str(a, "name"), "Id", Json.str(a, "number"),
                    "Number", Json.str(a, "number"), "DisplayNumber", Json.str(a, "number"),
                    "Balance", Json.str(a, "balance"), "AvaibleBalance", Json.str(a, "balance"),
                    "Currency", Json.str(a, "currency"), "Type", type, "ProductOrder", order,
                    "IsDefault", Json.bool(a, "default"), "IsVisible", true, "Order", order++,
                    "BranchId", Json.str(a, "branchId"), "Status", 1, "CustomerName", Json.str(customer, "name")));
        }
        for (JsonObject c : store.cards(customer, null)) {
            int type = cardType(c);
            if (!types.isEmpty() && !types.contains(type)) continue;
            products.add(Json.obj("Name", Json.str(c, "name"), "ProductName", Json.str(c, "name"),
                    "ProductDisplayName", Json.str(c, "name"), "Id", Json.str(c, "number"),
                    "Number", Json.str(c, "number"), "DisplayNumber", masked(Json.str(c, "number")),
                    "Balance", balance(customer, c), "AvaibleBalance", available(customer, c),
                    "Currency", Json.str(c, "currency"), "Type", type, "ProductOrder", order,
                    "IsDefault", false, "IsVisible", true, "Order", order++, "RelatedAccount", cardAccount(c),
                    "Status", Json.integer(c, "status", 1), "CustomerName", Json.str(customer, "name")));
        }
        return BankServer.ok(Json.obj("CustomerProducts", products));
    }

    static String masked(String number) {
        return number.length() <= 4 ? number : "**** " + number.substring(number.length() - 4);
    }

    /** A debit card spends its account's money, so its balance is the account's; others keep their own. */
    String balance(JsonObject customer, JsonObject card) {
        JsonObject account = store.account(customer, Json.str(card, "account"));
        if (cardType(card) == DEBIT_CARD && account != null) return Json.str(account, "balance");
        return Json.str(card, "balance");
    }

    /** What is left to spend on a card: its limit plus its (negative) balance for credit cards. */
    String available(JsonObject customer, JsonObject card) {
        if (cardType(card) != CREDIT_CARD) return balance(customer, card);
        return Store.format(Store.money(Json.str(card, "limit")).add(Store.money(Json.str(card, "balance"))));
    }

    JsonObject genericAccount(JsonObject customer, JsonObject a) {
        JsonObject generic = Json.obj("TransactionalAccountNumber", Json.str(a, "number"), "DisplayAccountNumber", Json.str(a, "number"),
                "AccountTypeId", Json.str(a, "type"), "AccountType", Json.integer(a, "type", CURRENT_ACCOUNT),
                "AccountName", Json.str(a, "name"), "Name", Json.str(a, "name"), "BranchId", Json.str(a, "branchId"),
                "AvailableBalance", Json.str(a, "balance"), "Balance", Json.str(a, "balance"),
                "Currency", Json.str(a, "currency"), "AccountStatus", "1", "AccountHolderTypeId", "1",
                "IsDefault", Json.bool(a, "default"), "IsVisible", true, "Order", store.accounts(customer).indexOf(a));
        AccountAreaRoutes.addDetails(generic, a);
        return generic;
    }

    Reply accounts(Call call, int type) {
        JsonObject customer = customer(call);
        JsonArray accounts = new JsonArray();
        for (JsonObject a : store.accountsOfType(customer, type)) accounts.add(genericAccount(customer, a));
        return BankServer.ok(Json.obj("Accounts", accounts, "HasMorePages", false, "Count", accounts.size()));
    }

    Reply accountDetail(Call call) {
        JsonObject customer = customer(call);
        JsonObject account = store.account(customer, call.text("AccountNumber"));
        if (account == null) return BankServer.businessError("404", "The account " + call.text("AccountNumber") + " is not one of this customer's.");
        JsonArray holders = new JsonArray();
        holders.add(Json.obj("HolderId", Json.str(customer, "customerId"), "Name", Json.str(customer, "name")));
        return BankServer.ok(Json.obj("Account", genericAccount(customer, account), "AccountHolders", holders,
                "AccountIban", Json.obj("Iban", Json.str(account, "iban"), "Nib", Json.str(account, "number"), "Swift", "XXXXXXXX")));
    }

    /**
     * The account's movements between the asked dates, newest first, one page of them, each with
     * the balance after it (worked back from the current balance).
     */
    Reply transactions(Call call) {
        JsonObject account = store.account(customer(call), call.text("AccountNumber"));
        if (account == null) return BankServer.businessError("404", "The account " + call.text("AccountNumber") + " is not one of this customer's.");
        List<JsonObject> all = Store.objects(Json.array(account, "transactions"));
        all.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        String from = day(call.text("DateFrom")), to = day(call.text("DateTo"));
        String kind = call.text("AccountTransactionTypeId");
        BigDecimal balance = Store.money(Json.str(account, "balance"));
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject t : all) {
            BigDecimal amount = Store.money(Json.str(t, "amount"));
            String date = Json.str(t, "date");
            boolean inDates = (from == null || date.substring(0, 10).compareTo(from) >= 0) && (to == null || date.substring(0, 10).compareTo(to) <= 0);
            boolean ofKind = !"1".equals(kind) && !"2".equals(kind) || "1".equals(kind) == (amount.signum() > 0);
            if (inDates && ofKind) {
                selected.add(Json.obj("TransactionalAccountNumber", Json.str(account, "number"),
                        "AccountTransactionId", Json.str(t, "id"), "DateTime", date, "ValueDateTime", date,
                        "Description", Json.str(t, "description"), "Value", Store.format(amount),
                        "Currency", Json.str(account, "currency"), "Balance", Store.format(balance),
                        "AccountTransactionTypeId", amount.signum() > 0 ? "1" : "2",
                        "CreditValue", amount.signum() > 0 ? Store.format(amount) : null,
                        "DebitValue", amount.signum() < 0 ? Store.format(amount.negate()) : null));
            }
            balance = balance.subtract(amount);
        }
        return page(call, selected, "AccountTransactions");
    }

    /** One page of the list (PageIndex counts from 1) and whether more pages follow. */
    static Reply page(Call call, List<JsonObject> items, String name) {
        int size = Json.integer(call.body, "PageSize", 0);
        int index = Math.max(1, Json.integer(call.body, "PageIndex", 1));
        List<JsonObject> shown = items;
        if (size > 0) shown = items.subList(Math.min(items.size(), (index - 1) * size), Math.min(items.size(), index * size));
        boolean more = size > 0 && items.size() > index * size;
        return BankServer.ok(Json.obj(name, Json.list(shown), "HasMorePages", more, "Count", items.size()));
    }

    /** The day (yyyy-MM-dd) of a date the app sends, in ISO form or as dd-MM-yyyy / dd/MM/yyyy. */
    static String day(String date) {
        if (date == null || date.trim().isEmpty()) return null;
        String d = date.trim();
        if (d.matches("\\d{4}-\\d{2}-\\d{2}.*")) return d.substring(0, 10);
        if (d.matches("\\d{2}[-/]\\d{2}[-/]\\d{4}.*")) return d.substring(6, 10) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2);
        return null;
    }

    Reply cards(Call call, String kind) {
        JsonObject customer = customer(call);
        JsonArray cards = new JsonArray();
        for (JsonObject c : store.cards(customer, kind)) cards.add(card(customer, c));
        return BankServer.ok(Json.obj("Cards", cards, "HasMorePages", false, "Count", cards.size()));
    }

    /** A credit card's own account (its statements and payment option); other cards use their current account. */
    static String cardAccount(JsonObject card) {
        return Json.str(card, "cardAccount") != null ? Json.str(card, "cardAccount") : Json.str(card, "account");
    }

    /**
     * A card as the app reads it: the times it was used and the last use come from its movements,
     * the pending statement value of a credit card is what is owed on it.
     */
    JsonObject card(JsonObject customer, JsonObject c) {
        List<JsonObject> movements = Store.objects(Json.array(c, "transactions"));
        String lastUse = null;
        for (JsonObject t : movements) {
            if (lastUse == null || Json.str(t, "date").compareTo(lastUse) > 0) lastUse = Json.str(t, "date");
        }
        BigDecimal owed = Store.money(Json.str(c, "balance")).negate().max(BigDecimal.ZERO);
        return Json.obj("CardProductName", Json.str(c, "name"), "CardNumber", Json.str(c, "number"),
                "CardAccountNumber", cardAccount(c), "CurrentAccountNumber", Json.str(c, "account"),
                "Currency", Json.str(c, "currency"), "Embossing", Json.str(c, "embossing"),
                "CreditLimit", Json.str(c, "limit"), "Balance", balance(customer, c), "AvaibleBalance", available(customer, c),
                "IssueDate", Json.str(c, "issued"), "SituationDate", Json.str(c, "statusDate") != null ? Json.str(c, "statusDate") : Json.str(c, "issued"),
                "ExpirationDate", Json.str(c, "expiration"), "CardStatus", Json.integer(c, "status", 1),
                "UsedTimesCount", movements.size(), "LastUseDate", lastUse,
                "StatementsValue", cardType(c) == CREDIT_CARD ? Store.format(owed) : null,
                "CardType", cardType(c), "CardNetwork", Json.integer(c, "network", 1), "Id", Json.str(c, "number"));
    }

    Reply cardTransactions(Call call) {
        JsonObject card = store.card(customer(call), call.text("CardNumber"));
        if (card == null) return BankServer.businessError("404", "The card is not one of this customer's.");
        String from = day(call.text("DateFrom")), to = day(call.text("DateTo"));
        List<JsonObject> selected = new ArrayList<>();
        List<JsonObject> all = Store.objects(Json.array(card, "transactions"));
        all.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        for (JsonObject t : all) {
            String date = Json.str(t, "date");
            if ((from != null && date.substring(0, 10).compareTo(from) < 0) || (to != null && date.substring(0, 10).compareTo(to) > 0)) continue;
            BigDecimal amount = Store.money(Json.str(t, "amount"));
            selected.add(Json.obj("TransactionId", Json.str(t, "id"), "Date", date, "ValueDate", date,
                    "Description", Json.str(t, "description"), "Amount", Store.format(amount),
                    "Currency", Json.str(card, "currency"), "TransactionTypeId", amount.signum() > 0 ? "1" : "2"));
        }
        return page(call, selected, "CardTransactions");
    }
}
