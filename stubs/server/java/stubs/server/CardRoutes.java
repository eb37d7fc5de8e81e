/*
 * Stand-in for the bank's server: what the customer does with a credit card. The cancellation
 * reasons and the payment options are the data's card settings; cancelling a card, paying it from
 * its current account, changing its limit or its monthly payment option changes the card in the
 * data, so the next card list shows it (a payment also shows in the movements of the account and
 * the card). The card list and movements themselves are served by AccountRoutes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class CardRoutes {

    static final int CANCELLED = 5;

    private final BankServer server;
    private final Store store;
    private final AccountRoutes accounts;

    CardRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
        this.accounts = new AccountRoutes(server);
    }

    void register() {
        server.route("POST", "private/cards/reasons", this::reasons);
        server.route("POST", "private/cards/cardcancel", this::cancel);
        server.route("POST", "private/cards/paymentOptions", this::paymentOptions);
        server.route("POST", "private/cards/cardAccountDetail", this::cardAccountDetail);
        server.route("POST", "private/cards/changePaymentOption", this::changePaymentOption);
        server.route("POST", "private/cards/changeLimit", this::changeLimit);
        server.route("POST", "private/cards/payment", this::payment);
    }

    /** The bank's card settings: cancellation reasons, payment options, the highest credit limit. */
    JsonObject settings() {
        return Json.object(store.data(), "cardSettings");
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    /** The answer of an operation that is done: its result, with the operation's id and one message. */
    Reply done(JsonElement result, String message) {
        JsonObject envelope = BankServer.envelope(result);
        envelope.addProperty("OperationId", "OP" + store.nextId());
        envelope.add("Progress", Json.obj("Status", 1));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", message));
        return BankServer.json(200, envelope);
    }

    /** The customer's active credit card with this number, or null. */
    JsonObject activeCreditCard(JsonObject customer, String number) {
        JsonObject card = store.card(customer, number == null ? "" : number);
        if (card == null || AccountRoutes.cardType(card) != AccountRoutes.CREDIT_CARD) return null;
        return Json.integer(card, "status", 1) == CANCELLED ? null : card;
    }

    Reply reasons(Call call) {
        JsonArray reasons = new JsonArray();
        for (JsonObject r : Store.objects(Json.array(settings(), "cancelReasons"))) {
            reasons.add(Json.obj("Id", Json.integer(r, "id", 0), "Value", Json.str(r, "text")));
        }
        return BankServer.ok(Json.obj("Reasons", reasons));
    }

    /** Cancels one of the customer's cards for one of the bank's reasons; a cancelled card stays so. */
    Reply cancel(Call call) {
        JsonObject customer = customer(call);
        JsonObject card = store.card(customer, call.text("CardNumber") == null ? "" : call.text("CardNumber"));
        if (card == null) return BankServer.businessError("404", "The card is not one of this customer's.");
        if (Json.integer(card, "status", 1) == CANCELLED) return BankServer.businessError("400", "The card is already cancelled.");
        boolean known = false;
        for (JsonObject r : Store.objects(Json.array(settings(), "cancelReasons"))) {
            known |= Json.integer(r, "id", 0) == Json.integer(call.body, "Reason", -1);
        }
        if (!known) return BankServer.businessError("400", "Choose a reason to cancel the card.");
        card.addProperty("status", CANCELLED);
        card.addProperty("statusDate", Store.now());
        card.addProperty("cancelReason", Json.integer(call.body, "Reason", 0));
        return done(Json.of(true), "The card " + AccountRoutes.masked(Json.str(card, "number")) + " is cancelled.");
    }

    Reply paymentOptions(Call call) {
        JsonArray options = new JsonArray();
        for (JsonObject o : Store.objects(Json.array(settings(), "paymentOptions"))) {
            options.add(Json.obj("Id", Json.str(o, "id"), "OptionValue", Json.str(o, "share")));
        }
        return BankServer.ok(Json.obj("Options", options, "Count", options.size(), "HasMorePages", false));
    }

    /**
     * The account of a credit card (found by that account's number, or by the card's number): its
     * balances and, in its details, the share of the debt paid each month (in percent).
     */
    Reply cardAccountDetail(Call call) {
        JsonObject customer = customer(call);
        String number = call.text("AccountNumber");
        JsonObject card = null;
        for (JsonObject c : store.cards(customer, "credit")) {
            if (AccountRoutes.cardAccount(c).equals(number) || Json.str(c, "number").equals(number)) card = c;
        }
        if (card == null) return BankServer.businessError("404", "There is no card account " + number + " of this customer.");
        BigDecimal owed = Store.money(Json.str(card, "balance")).negate().max(BigDecimal.ZERO);
        BigDecimal share = BigDecimal.ZERO;
        for (JsonObject o : Store.objects(Json.array(settings(), "paymentOptions"))) {
            if (Json.str(o, "id").equals(Json.str(card, "paymentOption"))) share = Store.money(Json.str(o, "share"));
        }
        return BankServer.ok(Json.obj("TransactionalAccountNumber", AccountRoutes.cardAccount(card),
                "DisplayAccountNumber", AccountRoutes.cardAccount(card), "AccountType", AccountRoutes.CREDIT_CARD,
                "Name", Json.str(card, "name"), "Currency", Json.str(card, "currency"),
                "Balance", Json.str(card, "balance"), "AvailableBalance", accounts.available(customer, card),
                "RelatedAccountNumber", Json.str(card, "account"),
                "AccountDetail", Json.obj("PaymentOptionForMonth", Json.str(card, "paymentOption"),
                        "MonthValue", Store.format(owed.multiply(share)), "PendingOperation", Store.format(owed))));
    }

    /** Sets the share of the debt that the card pays each month to one of the bank's options. */
    Reply changePaymentOption(Call call) {
        JsonObject customer = customer(call);
        JsonObject card = activeCreditCard(customer, call.text("CardNumber"));
        if (card == null) return BankServer.businessError("404", "The card is not an active credit card of this customer.");
        String option = call.text("Option");
        for (JsonObject o : Store.objects(Json.array(settings(), "paymentOptions"))) {
            if (Json.str(o, "id").equals(option)) {
                card.addProperty("paymentOption", option);
                return done(accounts.card(customer, card), "The card now pays " + option + " % of its debt each month.");
            }
        }
        return BankServer.businessError("400", "There is no payment option " + option + ".");
    }

    /** A new credit limit: above zero, not below what is owed, not above the bank's highest limit. */
    Reply changeLimit(Call call) {
        JsonObject customer = customer(call);
        JsonObject card = activeCreditCard(customer, call.text("CardNumber"));
        if (card == null) return BankServer.businessError("404", "The card is not an active credit card of this customer.");
        BigDecimal limit;
        try {
            limit = Store.money(call.text("Limit"));
        } catch (NumberFormatException e) {
            return BankServer.businessError("400", "The limit " + call.text("Limit") + " is not a number.");
        }
        BigDecimal owed = Store.money(Json.str(card, "balance")).negate();
        BigDecimal highest = Store.money(Json.str(settings(), "maxCreditLimit"));
        if (limit.signum() <= 0) return BankServer.businessError("400", "The limit must be above zero.");
        if (limit.compareTo(owed) < 0) return BankServer.businessError("400", "The limit cannot be below the " + Store.format(owed) + " owed on the card.");
        if (limit.compareTo(highest) > 0) return BankServer.businessError("400", "The highest limit is " + Store.format(highest) + ".");
        card.addProperty("limit", Store.format(limit));
        return done(accounts.card(customer, card), "The card's limit is now " + Store.format(limit) + " " + Json.str(card, "currency") + ".");
    }

    /**
     * Pays a credit card from its current account: the amount leaves the account and lowers what
     * is owed on the card; above the settings' limit the password is needed, as for a transfer.
     */
    Reply payment(Call call) {
        JsonObject customer = customer(call);
        JsonObject card = activeCreditCard(customer, call.text("CardNumber"));
        if (card == null) return BankServer.businessError("404", "The card is not an active credit card of this customer.");
        JsonObject account = store.account(customer, Json.str(card, "account"));
        BigDecimal amount;
        try {
            amount = Store.money(call.text("Amount"));
        } catch (NumberFormatException e) {
            return BankServer.businessError("400", "The amount " + call.text("Amount") + " is not a number.");
        }
        if (amount.signum() <= 0) return BankServer.businessError("400", "The amount must be above zero.");
        String currency = call.text("Currency");
        if (currency != null && !currency.isEmpty() && !currency.equalsIgnoreCase(Json.str(card, "currency"))) {
            return BankServer.businessError("400", "The card's currency is " + Json.str(card, "currency") + ", not " + currency + ".");
        }
        if (account == null || Store.money(Json.str(account, "balance")).compareTo(amount) < 0) {
            return BankServer.businessError("51", "The balance of the account is not enough for this payment.");
        }
        String token = call.header("ITSAPP-TOKEN");
        boolean above = amount.compareTo(Store.money(Json.str(store.settings(), "passwordRequiredAbove"))) > 0;
        if (above && !Secrets.transactionPasswordMatches(token, call.session.id, Json.str(customer, "password"))) {
            return BankServer.businessError("25", token == null || token.trim().isEmpty() ? "This amount needs the password." : "The password is wrong.");
        }
        store.book(account, "Payment of card " + AccountRoutes.masked(Json.str(card, "number")), amount.negate());
        card.addProperty("balance", Store.format(Store.money(Json.str(card, "balance")).add(amount)));
        Json.array(card, "transactions").add(Json.obj("id", "C" + store.nextId(), "date", Store.now(),
                "description", "Payment from " + Json.str(account, "number"), "amount", Store.format(amount)));
        return done(accounts.card(customer, card), "The card received " + Store.format(amount) + " " + Json.str(card, "currency") + ".");
    }
}
