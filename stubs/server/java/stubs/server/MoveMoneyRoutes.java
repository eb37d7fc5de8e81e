/*
 * Stand-in for the bank's server: moving money. Transfers, payments, the transaction engine's
 * calls (limits, credentials, operation details) and the transactions cart. Every transaction is
 * kept as an operation of the customer ("operations" in the customer's data, the amount leaving
 * the account negative), so its details, the limits counted on it, scheduled orders and the cart
 * read it back. Operation status ids: 4 executed, 16 scheduled, 20 scheduling cancelled.
 *
 * Credentials: above the settings' passwordRequiredAbove a transaction needs one of the customer's
 * "transactionCredentials" (access code types, OTP 21 when none are given), sent in the
 * OBLEDOR-ACCESSCODETYPE and ITSAPP-TOKEN headers. An OTP (the login workflow's too) is made at
 * random for the session, or is the customer's "otp", and sent to the customer's phone (an SMS that
 * the phone picks up at GET device/sms?user=alias) or e-mail (kept in the customer's "emails"); a
 * hard or custom token shows the customer's "token" code; a matrix card holds the customer's
 * "matrixCard" rows (A to H, eight 3-digit cells each), and three of its digits are asked, in turn
 * along the card.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class MoveMoneyRoutes {

    static final int EXECUTED = 4, SCHEDULED = 16, SCHEDULING_CANCELLED = 20;
    static final int OTP = 21, HARD_TOKEN = 20, MATRIX_CARD = 29, CUSTOM_TOKEN = 37;
    static final int PHONE = 1, EMAIL = 2;

    private final BankServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** The matrix card digits last asked of each session. */
    private final Map<String, String> matrixAnswers = new HashMap<>();
    /** The SMS that the bank has sent and the phone has not picked up yet: number and text. */
    private final List<String[]> smsOutbox = new ArrayList<>();

    MoveMoneyRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/transaction/UserTransactionLimits", this::limits);
        server.route("POST", "private/adaptiveAuthentication", this::requiredCredentials);
        server.route("POST", "private/transaction/sendOtp", this::sendOtp);
        server.route("POST", "private/security/sendOtp", this::sendOtp);
        server.route("GET", "private/security/customer/otp/availables", this::otpChannels);
        server.route("POST", "private/security/getAccessCodeTypeDeliveryChannels/21", call -> BankServer.ok(Json.obj("DeliveryChannels", channels(null))));
        server.route("GET", "private/security/customer/Otp/deliveryType", this::defaultOtpChannel);
        server.route("POST", "private/security/customer/Otp/deliveryType", this::saveDefaultOtpChannel);
        server.route("POST", "private/Credentials/Challenge", this::matrixPositions);
        server.route("GET", "device/sms", this::smsForPhone);
        server.route("POST", "private/transfers/internalBankTransferTransaction", this::internalTransfer);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    /**
     * The customer's limits ("transactionLimits") on the transaction that are already reached
     * today: a count limit (LimitTypeId 1) counts the operations of that transaction done today, an
     * amount limit (2) adds up their amounts.
     */
    Reply limits(Call call) {
        JsonObject customer = customer(call);
        int transactionId = Json.integer(call.body, "TransactionId", 0);
        String today = Store.now().substring(0, 10);
        JsonArray reached = new JsonArray();
        for (JsonObject limit : Store.objects(Json.array(customer, "transactionLimits"))) {
            if (Json.integer(limit, "transactionId", -1) != transactionId) continue;
            int type = Json.integer(limit, "limitTypeId", 1);
            BigDecimal used = BigDecimal.ZERO;
            for (JsonObject o : Store.objects(Json.array(customer, "operations"))) {
                if (Json.integer(o, "transactionId", 0) == transactionId && Json.str(o, "date").startsWith(today)) {
                    used = used.add(type == 1 ? BigDecimal.ONE : Store.money(Json.str(o, "amount")).abs());
                }
            }
            BigDecimal value = Store.money(Json.str(limit, "value"));
            if (used.compareTo(value) >= 0) {
                reached.add(Json.obj("TimeUnit", Json.str(limit, "timeUnit"), "LimitValue", value,
                        "EffectedValue", used, "LimitTypeId", type));
            }
        }
        return BankServer.ok(Json.obj("TotalCount", reached.size(), "Limits", reached));
    }

    // region credentials

    /** The access code types that the customer confirms transactions with. */
    static List<Integer> credentialTypes(JsonObject customer) {
        List<Integer> types = new ArrayList<>();
        for (com.google.gson.JsonElement e : Json.array(customer, "transactionCredentials")) types.add(e.getAsInt());
        if (types.isEmpty()) types.add(OTP);
        return types;
    }

    boolean needsCredentials(String amount) {
        return Store.money(amount).compareTo(Store.money(Json.str(store.settings(), "passwordRequiredAbove"))) > 0;
    }

    /** Which credentials a transaction needs: the customer's, when its amount is above the limit. */
    Reply requiredCredentials(Call call) {
        String amount = Json.str(Json.object(call.body, "TransactionData"), "Amount");
        JsonArray credentials = new JsonArray();
        if (needsCredentials(amount)) {
            for (int type : credentialTypes(customer(call))) {
                credentials.add(Json.obj("AccessCodeType", type, "IsRequested", true));
            }
        }
        return BankServer.ok(Json.obj("AllowExecution", true, "RequestCredentials", credentials,
                "Reason", credentials.size() > 0 ? "Amount above " + Json.str(store.settings(), "passwordRequiredAbove") : null));
    }

    /** The bank's OTP channels (SMS, e-mail); a customer has those for which it has a phone or an e-mail. */
    static JsonArray channels(JsonObject customer) {
        JsonArray channels = new JsonArray();
        if (customer == null || Json.str(customer, "phone") != null) {
            channels.add(Json.obj("ChannelId", PHONE, "AccessCodeTypeId", OTP, "DeliveryTypeId", PHONE, "PriorityLevel", 1,
                    "Code", "SMS", "IsActive", true, "Description", customer == null ? "SMS" : "SMS to " + Json.str(customer, "phone")));
        }
        if (customer == null || Json.str(customer, "email") != null) {
            channels.add(Json.obj("ChannelId", EMAIL, "AccessCodeTypeId", OTP, "DeliveryTypeId", EMAIL, "PriorityLevel", 2,
                    "Code", "EMAIL", "IsActive", true, "Description", customer == null ? "E-mail" : "E-mail to " + Json.str(customer, "email")));
        }
        return channels;
    }

    Reply otpChannels(Call call) {
        return BankServer.ok(channels(customer(call)));
    }

    Reply defaultOtpChannel(Call call) {
        return BankServer.ok(Json.obj("DeliveryChannelId", Json.integer(customer(call), "otpChannel", PHONE)));
    }

    Reply saveDefaultOtpChannel(Call call) {
        int channel = Json.integer(call.body, "DeliveryChannelId", 0);
        if (channel != PHONE && channel != EMAIL) return BankServer.businessError("400", "There is no OTP channel " + channel + ".");
        customer(call).addProperty("otpChannel", channel);
        return BankServer.ok(Json.obj("OperationResult", true));
    }

    /**
     * Makes a new OTP for the session (the customer's "otp" when the data gives one, else at random)
     * and sends it by the asked channel, else the customer's default.
     */
    Reply sendOtp(Call call) {
        JsonObject customer = customer(call);
        int channel = Json.integer(call.body, "DeliveryTypeId", Json.integer(customer, "otpChannel", PHONE));
        String code = Json.str(customer, "otp") != null ? Json.str(customer, "otp") : String.format("%06d", random.nextInt(1_000_000));
        call.session.otp = code;
        String text = "Your bank code is " + code;
        String receiver;
        if (channel == EMAIL || Json.str(customer, "phone") == null) {
            channel = EMAIL;
            receiver = Json.str(customer, "email");
            Json.array(customer, "emails").add(Json.obj("date", Store.now(), "text", text));
        } else {
            receiver = Json.str(customer, "phone");
            smsOutbox.add(new String[]{receiver, text});
        }
        return BankServer.ok(Json.obj("DeliveryTypeId", channel, "OtpMessageReceiver", receiver,
                "TokenId", "OTP" + store.nextId(), "Success", true));
    }

    /** The SMS sent to the phone of the customer with the alias "user" since it last asked, oldest first. */
    Reply smsForPhone(Call call) {
        JsonObject customer = store.customerByAlias(call.query.get("user"));
        String phone = customer == null ? null : Json.str(customer, "phone");
        JsonArray texts = new JsonArray();
        for (java.util.Iterator<String[]> it = smsOutbox.iterator(); it.hasNext(); ) {
            String[] sms = it.next();
            if (sms[0].equals(phone)) {
                texts.add(Json.obj("from", "1700", "to", sms[0], "text", sms[1]));
                it.remove();
            }
        }
        return BankServer.json(200, texts);
    }

    /** Three digits of the customer's matrix card, e.g. "A3.1-B4.2-C5.3", in turn along the card. */
    Reply matrixPositions(Call call) {
        JsonObject customer = customer(call);
        JsonArray rows = Json.array(customer, "matrixCard");
        if (rows.size() == 0) return BankServer.businessError("404", "This customer has no matrix card.");
        int turn = Json.integer(customer, "matrixTurn", 0);
        customer.addProperty("matrixTurn", turn + 1);
        List<String> asked = new ArrayList<>();
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int cell = (turn * 3 + i * 7) % (rows.size() * 8);
            int row = cell / 8, column = cell % 8, digit = i + 1;
            asked.add((char) ('A' + row) + String.valueOf(column + 1) + "." + digit);
            answer.append(rows.get(row).getAsString().split(" ")[column].charAt(digit - 1));
        }
        matrixAnswers.put(call.session.id, answer.toString());
        return BankServer.ok(Json.obj("Success", true, "Result", String.join("-", asked)));
    }

    /**
     * Null when the transaction may go on: its amount needs no credential, or the one sent (in
     * clear or encrypted with the session id; a matrix card's digits joined by "-") is one of the
     * customer's and is right.
     */
    Reply refusedCredentials(Call call, String amount) {
        String token = call.header("ITSAPP-TOKEN");
        if (!needsCredentials(amount) && token == null) return null;
        if (token == null) return BankServer.businessError("25", "This amount needs a credential.");
        JsonObject customer = customer(call);
        int type;
        try {
            type = Integer.parseInt(call.header("OBLEDOR-ACCESSCODETYPE"));
        } catch (NumberFormatException e) {
            type = -1;
        }
        if (!credentialTypes(customer).contains(type)) return BankServer.businessError("25", "This credential is not one of the customer's.");
        String expected = type == OTP ? call.session.otp
                : type == MATRIX_CARD ? matrixAnswers.remove(call.session.id)
                : type == HARD_TOKEN || type == CUSTOM_TOKEN ? Json.str(customer, "token") : null;
        String clear = Secrets.decrypt(token.trim(), call.session.id);
        clear = clear == null ? token.trim() : clear;
        if (type == MATRIX_CARD) clear = clear.replace("-", "");
        if (!clear.equals(expected)) return BankServer.businessError("25", "The code is wrong.");
        if (type == OTP) call.session.otp = null;
        return null;
    }

    // endregion

    // region transfers

    /**
     * A transfer to an account of the bank (own, or another customer's): a scheduled one is kept
     * as an order of the customer; otherwise the amount leaves the source and reaches the
     * destination, and shows in the movements of both.
     */
    Reply internalTransfer(Call call) {
        int transactionId = Json.bool(call.body, "IsOwnAccount") ? 4 : 5;
        JsonObject customer = customer(call);
        JsonObject source = store.account(customer, String.valueOf(call.text("AccountNumber")));
        if (source == null) return BankServer.businessError("404", "The account " + call.text("AccountNumber") + " is not one of this customer's.");
        String destinationNumber = String.valueOf(call.text("DestinationAccountNumber"));
        JsonObject destination = null, beneficiary = null;
        for (JsonObject c : store.customers()) {
            if (store.account(c, destinationNumber) != null) {
                destination = store.account(c, destinationNumber);
                beneficiary = c;
            }
        }
        if (destination == null) return BankServer.businessError("404", "There is no account " + destinationNumber + " in this bank.");
        if (destination == source) return BankServer.businessError("400", "The two accounts must differ.");
        if (transactionId == 4 && beneficiary != customer) {
            return BankServer.businessError("400", "The account " + destinationNumber + " is not one of this customer's.");
        }
        BigDecimal amount = Store.money(call.text("Amount"));
        if (amount.signum() <= 0) return BankServer.businessError("400", "The amount must be above zero.");
        if (!Json.str(source, "currency").equals(Json.str(destination, "currency"))) {
            return BankServer.businessError("400", "Both accounts must have the same currency.");
        }
        JsonObject schedule = Json.object(call.body, "Schedule");
        if (schedule.size() > 0) return schedule(call, transactionId, schedule);
        if (Store.money(Json.str(source, "balance")).compareTo(amount) < 0) {
            return BankServer.businessError("51", "The balance of the account is not enough for this transfer.");
        }
        Reply refused = refusedCredentials(call, call.text("Amount"));
        if (refused != null) return refused;
        String description = call.text("Description") == null || call.text("Description").isEmpty() ? "Transfer" : call.text("Description");
        store.book(source, description + " to " + destinationNumber, amount.negate());
        store.book(destination, description + " from " + Json.str(source, "number"), amount);
        JsonObject operation = operation(call, transactionId, EXECUTED);
        return done(operation, "The transfer of " + Store.format(amount) + " " + Json.str(source, "currency") + " is done.");
    }

    // endregion

    /** Keeps the request as an operation of the customer: its details are read back from it. */
    JsonObject operation(Call call, int transactionId, int status) {
        JsonObject operation = Json.obj("id", "OP" + store.nextId(), "transactionId", transactionId,
                "date", Store.now(), "status", status,
                "account", call.text("AccountNumber"), "destination", call.text("DestinationAccountNumber"),
                "amount", Store.format(Store.money(call.text("Amount")).negate()), "currency", call.text("Currency"),
                "description", call.text("Description"), "request", call.body);
        Json.array(customer(call), "operations").add(operation);
        return operation;
    }

    /** The answer to an executed transaction: its operation, done, with one message. */
    static Reply done(JsonObject operation, String message) {
        JsonObject envelope = BankServer.envelope(Json.obj("OperationNumber", Json.str(operation, "id"), "Cost", "0.00"));
        envelope.addProperty("OperationId", Json.str(operation, "id"));
        envelope.add("Progress", Json.obj("Status", 1));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", message));
        return BankServer.json(200, envelope);
    }

    /**
     * A scheduled transaction: kept as an order of the customer (status scheduled) until it is
     * cancelled.
     */
    Reply schedule(Call call, int transactionId, JsonObject schedule) {
        JsonObject operation = operation(call, transactionId, SCHEDULED);
        operation.add("schedule", schedule);
        return done(operation, "The order is scheduled from " + Json.str(schedule, "PermanentScheduleStartDate") + ".");
    }
}
