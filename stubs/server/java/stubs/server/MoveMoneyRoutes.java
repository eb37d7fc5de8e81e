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
 *
 * Store and forward: a transfer from an account whose bank system is down ("hostOffline") is not
 * done; it is kept not executed (5) and answered with the progress STORE_AND_FORWARD (7). Sent again
 * with the ITSAPP-SF header and its ITSAPP-OPERID, it is kept in progress (2) to be forwarded as soon
 * as the system is back, or on the ITSAPP-SFDATE day.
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

    static final int EXECUTED = 4, SCHEDULED = 16, SCHEDULING_CANCELLED = 20, IN_PROGRESS = 2, NOT_EXECUTED = 5;
    static final int OTP = 21, HARD_TOKEN = 20, MATRIX_CARD = 29, CUSTOM_TOKEN = 37;
    static final int PHONE = 1, EMAIL = 2;

    private final BankServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** The matrix card digits last asked of each session. */
    private final Map<String, String> matrixAnswers = new HashMap<>();
    /** The operation of the last payment made (calls are handled one at a time). */
    private JsonObject paid;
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
        server.route("POST", "private/transfers/internalBankTransferTransaction", call -> cartOr(call, this::internalTransfer));
        server.route("POST", "private/transfers/interBankTransferTransaction", call -> cartOr(call, this::interBankTransfer));
        server.route("POST", "private/garlaNix/crossContactSubscriptions", this::garlaNixContacts);
        server.route("POST", "private/garlaNix/GarlaNixInternalBankTransfer", this::garlaNixTransfer);
        server.route("POST", "private/transfers/categories", call -> parameters("transferCategories", "TRANSFER_CATEGORIES"));
        server.route("POST", "private/transfers/periodicities", call -> parameters("periodicities", "PERIODICITIES"));
        server.route("POST", "private/payments/paymentEntities", this::paymentEntities);
        server.route("POST", "private/payments/paymentEntitiesOptions", call -> entityList(call, "options", "Options"));
        server.route("POST", "private/payments/paymentEntitiesProducts", call -> entityList(call, "products", "Products"));
        server.route("POST", "private/payments/entityPayment", call -> cartOr(call, this::utilityPayment));
        server.route("POST", "private/payments/rechargePayment", call -> cartOr(call, this::topUp));
        server.route("POST", "private/payments/parameterizedPayment", this::configurablePayment);
        server.route("POST", "private/favorits/insertCustomerFavorit", this::insertFavourite);
        server.route("POST", "private/cart/detail", this::cart);
        server.route("POST", "private/cart/transacton/detail", this::cartItemDetail);
        server.route("POST", "private/cart/deleteCartTransaction", this::deleteFromCart);
        server.route("POST", "private/cart/checkout", this::checkout);
        server.route("POST", "private/operations/ScheduledTransactions", this::scheduledOrders);
        server.route("POST", "private/operations/cancelScheduled", this::cancelScheduled);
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
        JsonObject customer = customer(call);
        return BankServer.ok(Json.obj("DeliveryChannelId", Json.integer(customer, "otpChannel", Json.str(customer, "phone") == null ? EMAIL : PHONE)));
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
        if (Boolean.parseBoolean(call.header("ITSAPP-SF"))) return storeAndForward(call);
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
        if (Json.bool(source, "hostOffline")) return notDone(call, source, transactionId);
        String description = call.text("Description") == null || call.text("Description").isEmpty() ? "Transfer" : call.text("Description");
        store.book(source, description + " to " + destinationNumber, amount.negate());
        store.book(destination, description + " from " + Json.str(source, "number"), amount);
        JsonObject operation = operation(call, transactionId, EXECUTED);
        return done(operation, "The transfer of " + Store.format(amount) + " " + Json.str(source, "currency") + " is done.");
    }

    /**
     * A transfer to an account of another bank (an IBAN that no customer of the bank holds): the
     * amount leaves the source account; a scheduled one is kept as an order.
     */
    Reply interBankTransfer(Call call) {
        if (Boolean.parseBoolean(call.header("ITSAPP-SF"))) return storeAndForward(call);
        JsonObject customer = customer(call);
        JsonObject source = store.account(customer, String.valueOf(call.text("AccountNumber")));
        if (source == null) return BankServer.businessError("404", "The account " + call.text("AccountNumber") + " is not one of this customer's.");
        String iban = call.text("DestinationIban") == null ? "" : call.text("DestinationIban");
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{8,30}")) return BankServer.businessError("400", "The IBAN " + iban + " is not valid.");
        for (JsonObject c : store.customers()) {
            if (store.account(c, iban) != null) return BankServer.businessError("400", "The account " + iban + " is in this bank.");
        }
        BigDecimal amount = Store.money(call.text("Amount"));
        if (amount.signum() <= 0) return BankServer.businessError("400", "The amount must be above zero.");
        JsonObject schedule = Json.object(call.body, "Schedule");
        if (schedule.size() > 0) return schedule(call, 6, schedule);
        if (Store.money(Json.str(source, "balance")).compareTo(amount) < 0) {
            return BankServer.businessError("51", "The balance of the account is not enough for this transfer.");
        }
        Reply refused = refusedCredentials(call, call.text("Amount"));
        if (refused != null) return refused;
        if (Json.bool(source, "hostOffline")) return notDone(call, source, 6);
        String description = call.text("Description") == null || call.text("Description").isEmpty() ? "Transfer" : call.text("Description");
        store.book(source, description + " to " + iban, amount.negate());
        JsonObject operation = operation(call, 6, EXECUTED);
        operation.addProperty("destination", iban);
        return done(operation, "The transfer of " + Store.format(amount) + " " + Json.str(source, "currency") + " to " + iban + " is done.");
    }

    /** A transfer from an account whose bank system is down: kept not executed, and offered to be stored and forwarded. */
    Reply notDone(Call call, JsonObject source, int transactionId) {
        JsonObject operation = operation(call, transactionId, NOT_EXECUTED);
        JsonObject envelope = BankServer.envelope(Json.obj("OperationNumber", Json.str(operation, "id")));
        envelope.addProperty("OperationId", Json.str(operation, "id"));
        envelope.add("Progress", Json.obj("Status", 7));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", "The bank's system for the account " + Json.str(source, "number")
                + " is not available now. The transfer can be kept and done later."));
        return BankServer.json(200, envelope);
    }

    /**
     * Keeps a transfer that was not done (its operation ITSAPP-OPERID) to be forwarded: as soon as
     * the bank's system is back, or on the ITSAPP-SFDATE day.
     */
    Reply storeAndForward(Call call) {
        for (JsonObject o : Store.objects(Json.array(customer(call), "operations"))) {
            if (Json.str(o, "id").equals(call.header("ITSAPP-OPERID"))) {
                if (Json.integer(o, "status", 0) != NOT_EXECUTED) return BankServer.businessError("400", "This transfer is not waiting to be kept.");
                String day = AccountRoutes.day(call.header("ITSAPP-SFDATE"));
                o.addProperty("status", IN_PROGRESS);
                o.addProperty("forwardOn", day);
                return done(o, day == null ? "The transfer is kept and will be done as soon as the bank's system is back."
                        : "The transfer is kept and will be done on " + day + ".");
            }
        }
        return BankServer.businessError("404", "There is no transfer " + call.header("ITSAPP-OPERID") + " to keep.");
    }

    // endregion

    // region GarlaNix (transfers to a phone number; the subscriptions are SettingsRoutes')

    /** The customer whose GarlaNix subscription (an account that receives) is on this number, digits compared. */
    JsonObject garlaNixReceiver(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        for (JsonObject c : store.customers()) {
            JsonObject garlaNix = Json.object(c, "garlaNix");
            if (garlaNix.has("account") && !digits.isEmpty() && String.valueOf(Json.str(garlaNix, "contact")).replaceAll("[^0-9]", "").equals(digits)) return c;
        }
        return null;
    }

    /** Those of the phone's contacts whose number has GarlaNix, as they were sent. */
    Reply garlaNixContacts(Call call) {
        JsonArray items = new JsonArray();
        for (JsonObject contact : Store.objects(Json.array(call.body, "Contacts"))) {
            if (garlaNixReceiver(Json.str(contact, "contactNumber")) != null) items.add(contact);
        }
        return BankServer.ok(Json.obj("Items", items));
    }

    /**
     * A transfer from a subscriber's account to the account that the phone number's subscriber
     * receives GarlaNix payments in; it shows in the movements of both.
     */
    Reply garlaNixTransfer(Call call) {
        JsonObject customer = customer(call);
        if (!Json.object(customer, "garlaNix").has("account")) return BankServer.businessError("403", "Activate GarlaNix to send money to a phone.");
        JsonObject source = store.account(customer, String.valueOf(call.text("AccountNumber")));
        if (source == null) return BankServer.businessError("404", "The account " + call.text("AccountNumber") + " is not one of this customer's.");
        JsonObject receiver = garlaNixReceiver(call.text("Phone"));
        if (receiver == null) return BankServer.businessError("404", "The number " + call.text("Phone") + " has no GarlaNix.");
        JsonObject destination = store.account(receiver, Json.str(Json.object(receiver, "garlaNix"), "account"));
        BigDecimal amount = Store.money(call.text("Amount"));
        if (amount.signum() <= 0) return BankServer.businessError("400", "The amount must be above zero.");
        if (Store.money(Json.str(source, "balance")).compareTo(amount) < 0) {
            return BankServer.businessError("51", "The balance of the account is not enough for this transfer.");
        }
        Reply refused = refusedCredentials(call, call.text("Amount"));
        if (refused != null) return refused;
        String description = call.text("Description") == null || call.text("Description").isEmpty() ? "Transfer" : call.text("Description");
        String to = call.text("BeneficiaryName") != null ? call.text("BeneficiaryName") : call.text("Phone");
        store.book(source, description + " to " + to, amount.negate());
        store.book(destination, description + " from " + Json.str(customer, "name"), amount);
        JsonObject operation = operation(call, 3002, EXECUTED);
        operation.addProperty("destination", call.text("Phone"));
        return done(operation, "The transfer of " + Store.format(amount) + " " + Json.str(source, "currency") + " to " + to + " is done.");
    }

    // endregion

    /** A parameter table kept at the top of the data ([{id, description}]), as generic items. */
    Reply parameters(String key, String table) {
        JsonArray items = new JsonArray();
        for (JsonObject item : store.list(key)) {
            items.add(Json.obj("EntityId", Json.str(item, "id"), "Value", Json.str(item, "id"),
                    "Description", Json.str(item, "description"), "Display", Json.str(item, "description"), "TableName", table));
        }
        return BankServer.ok(Json.obj("GenericItems", items));
    }

    // region payments

    /** An entity of the data's "paymentEntities" as the app reads it. */
    static JsonObject entity(JsonObject e) {
        return Json.obj("Code", Json.integer(e, "code", 0), "Name", Json.str(e, "name"), "Abbreviation", Json.str(e, "abbreviation"),
                "ServiceTypeID", Json.integer(e, "paymentType", 0), "ServiceType", Json.str(e, "serviceType"));
    }

    JsonObject entityByCode(String code, int paymentType) {
        for (JsonObject e : store.list("paymentEntities")) {
            if (Json.str(e, "code").equals(code) && Json.integer(e, "paymentType", 0) == paymentType) return e;
        }
        return null;
    }

    /** The entities that take payments of the asked PaymentType (1 utility bills, 2 top-ups, 4 configurable payments). */
    Reply paymentEntities(Call call) {
        JsonArray entities = new JsonArray();
        for (JsonObject e : store.list("paymentEntities")) {
            if (Json.integer(e, "paymentType", 0) == Json.integer(call.body, "PaymentType", 0)) entities.add(entity(e));
        }
        return BankServer.ok(Json.obj("Entities", entities, "TotalResults", entities.size()));
    }

    /**
     * An entity's own list (its top-up amounts or its products), whatever its payment type; with a
     * productCode of one of its products (a configurable payment), that product's amounts. The
     * data's own keys (a product's "options" and "referenceLength") are not shown.
     */
    Reply entityList(Call call, String key, String name) {
        String code = call.text("entity") != null ? call.text("entity") : call.text("Entity");
        for (JsonObject e : store.list("paymentEntities")) {
            if (Json.str(e, "code").equals(code)) {
                JsonObject product = product(e, call.text("productCode"));
                JsonArray items = new JsonArray();
                for (JsonObject i : Store.objects(Json.array(product != null ? product : e, key))) {
                    JsonObject shown = i.deepCopy();
                    shown.remove("options");
                    shown.remove("referenceLength");
                    items.add(shown);
                }
                return BankServer.ok(Json.obj(name, items, "TotalResults", items.size()));
            }
        }
        return BankServer.businessError("404", "There is no payment entity " + code + ".");
    }

    /**
     * Pays what is owed for the entity: the amount leaves the account and is kept as an operation
     * of the transaction whose id is given, with the entity and the reference among its details.
     */
    Reply pay(Call call, int transactionId, JsonObject entity, String reference, BigDecimal amount, String currency) {
        paid = null;
        JsonObject account = store.account(customer(call), String.valueOf(call.text("accountNumber")));
        if (account == null) return BankServer.businessError("404", "The account " + call.text("accountNumber") + " is not one of this customer's.");
        if (amount.signum() <= 0) return BankServer.businessError("400", "The amount must be above zero.");
        JsonObject schedule = Json.object(call.body, "Schedule");
        JsonObject operation;
        if (schedule.size() == 0) {
            if (Store.money(Json.str(account, "balance")).compareTo(amount) < 0) {
                return BankServer.businessError("51", "The balance of the account is not enough for this payment.");
            }
            Reply refused = refusedCredentials(call, Store.format(amount));
            if (refused != null) return refused;
            store.book(account, Json.str(entity, "name") + " " + reference, amount.negate());
        }
        operation = Json.obj("id", java.util.UUID.randomUUID().toString(), "transactionId", transactionId, "date", Store.now(),
                "status", schedule.size() == 0 ? EXECUTED : SCHEDULED, "account", Json.str(account, "number"),
                "amount", Store.format(amount.negate()), "currency", currency == null ? Json.str(account, "currency") : currency,
                "description", Json.str(entity, "name") + " " + reference, "request", call.body,
                "details", Json.list(java.util.Arrays.asList(Json.obj("id", 23, "label", "From account", "value", Json.str(account, "number")),
                        Json.obj("id", 1, "label", "Entity", "value", Json.str(entity, "code")), Json.obj("id", 16, "label", "Entity name", "value", Json.str(entity, "name")),
                        Json.obj("id", 2, "label", "Reference", "value", reference), Json.obj("id", 3, "label", "Amount", "value", Store.format(amount)))));
        if (schedule.size() > 0) {
            operation.add("schedule", schedule);
            operation.addProperty("scheduleId", store.nextId());
        }
        Json.array(customer(call), "operations").add(operation);
        paid = operation;
        return null;
    }

    /** A utility bill: the entity (its code) and the reference that the bill gives. */
    Reply utilityPayment(Call call) {
        JsonObject entity = entityByCode(call.text("entity"), 1);
        if (entity == null) return BankServer.businessError("404", "There is no utility entity " + call.text("entity") + ".");
        String reference = call.text("reference") == null ? "" : call.text("reference");
        int length = Json.integer(entity, "referenceLength", 0);
        if (length > 0 && !reference.matches("\\d{" + length + "}")) {
            return BankServer.businessError("400", "A reference of " + Json.str(entity, "name") + " has " + length + " digits.");
        }
        BigDecimal amount = Store.money(call.text("amount"));
        Reply refused = pay(call, 3, entity, reference, amount, call.text("currency"));
        if (refused != null) return refused;
        JsonObject envelope = BankServer.envelope(Json.obj("Description", Json.str(entity, "name") + " " + reference,
                "ServiceType", Json.str(entity, "serviceType"), "Date", Store.now()));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", "The payment of " + Store.format(amount) + " to " + Json.str(entity, "name") + " is done."));
        envelope.addProperty("OperationId", Json.str(paid, "id"));
        envelope.add("Progress", Json.obj("Status", 1));
        return BankServer.json(200, envelope);
    }

    /**
     * A phone top-up: one of the entity's amounts, or (for its amount that is not fixed) the
     * customer's own amount from the option's BaseValue to its MaxValue. The recharge code comes
     * back.
     */
    Reply topUp(Call call) {
        JsonObject entity = entityByCode(Json.str(Json.object(call.body, "entity"), "Code"), 2);
        if (entity == null) return BankServer.businessError("404", "There is no top-up operator " + Json.str(Json.object(call.body, "entity"), "Code") + ".");
        JsonObject option = null;
        for (JsonObject o : Store.objects(Json.array(entity, "options"))) {
            if (Json.integer(o, "Code", -1) == Json.integer(Json.object(call.body, "amount"), "Code", -2)) option = o;
        }
        if (option == null) return BankServer.businessError("400", "Choose one of the amounts of " + Json.str(entity, "name") + ".");
        BigDecimal amount = Json.bool(option, "IsFixedValue") ? Store.money(Json.str(option, "BaseValue")) : Store.money(call.text("customAmount"));
        if (!Json.bool(option, "IsFixedValue") && (amount.compareTo(Store.money(Json.str(option, "BaseValue"))) < 0
                || amount.compareTo(Store.money(Json.str(option, "MaxValue"))) > 0)) {
            return BankServer.businessError("400", "A top-up of " + Json.str(entity, "name") + " is from "
                    + Json.str(option, "BaseValue") + " to " + Json.str(option, "MaxValue") + ".");
        }
        String code = String.format("%012d", Math.abs(random.nextLong()) % 1_000_000_000_000L);
        Reply refused = pay(call, 168, entity, Json.str(option, "Description"), amount, call.text("currency"));
        if (refused != null) return refused;
        JsonObject envelope = BankServer.envelope(Json.obj("Code", Json.str(entity, "code"), "PaymentID", "P" + store.nextId(), "Date", Store.now(),
                "ClientNotification", "Your recharge code is " + code, "RechargeCode", code));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", "The top-up of " + Store.format(amount) + " with " + Json.str(entity, "name") + " is done."));
        envelope.addProperty("OperationId", Json.str(paid, "id"));
        envelope.add("Progress", Json.obj("Status", 1));
        return BankServer.json(200, envelope);
    }

    static JsonObject product(JsonObject entity, String code) {
        for (JsonObject p : Store.objects(Json.array(entity, "products"))) {
            if (code != null && Json.str(p, "Code").equals(code)) return p;
        }
        return null;
    }

    /**
     * A configurable payment (transaction 163): one of the entity's products, with the reference
     * that the product asks for (as many digits as its referenceLength) and one of the product's
     * amounts: a fixed one, or the customer's own from its BaseValue to its MaxValue; an amount
     * whose Reference is -1 is not paid here. A scheduled one is kept as an order.
     */
    Reply configurablePayment(Call call) {
        JsonObject request = Json.object(call.body, "entity");
        JsonObject entity = entityByCode(Json.str(request, "Code"), 4);
        if (entity == null) return BankServer.businessError("404", "There is no payment entity " + Json.str(request, "Code") + ".");
        JsonObject product = product(entity, Json.str(Json.object(call.body, "product"), "Code"));
        if (product == null) return BankServer.businessError("400", "Choose one of the services of " + Json.str(entity, "name") + ".");
        String reference = call.text("reference") == null ? "" : call.text("reference");
        int length = Json.integer(product, "referenceLength", 0);
        if (length > 0 && !reference.matches("\\d{" + length + "}")) {
            return BankServer.businessError("400", "A " + Json.str(product, "DescriptionReference").toLowerCase() + " of " + Json.str(entity, "name") + " has " + length + " digits.");
        }
        JsonObject option = null;
        for (JsonObject o : Store.objects(Json.array(product, "options"))) {
            if (Json.integer(o, "Code", -1) == Json.integer(Json.object(call.body, "amount"), "Code", -2)) option = o;
        }
        if (option == null || Json.integer(option, "Reference", 0) == -1) {
            return BankServer.businessError("400", "Choose one of the amounts of " + Json.str(product, "Description") + ".");
        }
        BigDecimal amount = Json.bool(option, "IsFixedValue") ? Store.money(Json.str(option, "BaseValue")) : Store.money(call.text("customAmount"));
        if (!Json.bool(option, "IsFixedValue") && (amount.compareTo(Store.money(Json.str(option, "BaseValue"))) < 0
                || amount.compareTo(Store.money(Json.str(option, "MaxValue"))) > 0)) {
            return BankServer.businessError("400", "A payment of " + Json.str(product, "Description") + " is from "
                    + Json.str(option, "BaseValue") + " to " + Store.format(Store.money(Json.str(option, "MaxValue"))) + ".");
        }
        Reply refused = pay(call, 163, entity, Json.str(product, "Description") + " " + reference, amount, call.text("currency"));
        if (refused != null) return refused;
        JsonObject envelope = BankServer.envelope(Json.obj("Code", Json.str(entity, "code"), "PaymentID", "P" + store.nextId(), "Date", Store.now(),
                "ClientNotification", Json.str(entity, "name") + ": " + Json.str(product, "Description") + " " + reference));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", Json.integer(paid, "status", 0) == SCHEDULED
                ? "The payment of " + Store.format(amount) + " to " + Json.str(entity, "name") + " is scheduled."
                : "The payment of " + Store.format(amount) + " to " + Json.str(entity, "name") + " is done."));
        envelope.addProperty("OperationId", Json.str(paid, "id"));
        envelope.add("Progress", Json.obj("Status", 1));
        return BankServer.json(200, envelope);
    }

    // endregion

    /**
     * Keeps one of the customer's operations as a favourite under the given name (last in the
     * order), with the operation's transaction, accounts and amount, as the favourites list reads it.
     */
    Reply insertFavourite(Call call) {
        JsonObject customer = customer(call), operation = null;
        for (JsonObject o : Store.objects(Json.array(customer, "operations"))) {
            if (Json.str(o, "id").equalsIgnoreCase(String.valueOf(call.text("operationId")))) operation = o;
        }
        if (operation == null) return BankServer.businessError("404", "There is no operation " + call.text("operationId") + ".");
        String name = call.text("name") == null ? "" : call.text("name").trim();
        if (name.isEmpty()) return BankServer.businessError("400", "A favourite needs a name.");
        JsonArray favourites = Json.array(customer, "favourites");
        int order = 0;
        for (JsonObject f : Store.objects(favourites)) {
            if (name.equalsIgnoreCase(Json.str(f, "name"))) return BankServer.businessError("400", "There is a favourite " + name + " already.");
            order = Math.max(order, Json.integer(f, "order", 0));
        }
        favourites.add(Json.obj("id", String.valueOf(store.nextId()), "name", name, "type", Json.integer(operation, "transactionId", 0),
                "operationId", Json.str(operation, "id"), "amount", Store.format(Store.money(Json.str(operation, "amount")).abs()),
                "currency", Json.str(operation, "currency"), "destination", Json.str(operation, "destination"),
                "account", Json.str(operation, "account"), "order", order + 1));
        return BankServer.ok(Json.obj("Success", true));
    }

    // region cart

    /**
     * A transaction sent with the ITSAPP-CART header "2" is kept in the customer's "cart" (in place
     * of the item that ITSAPP-CARTID names, when one is edited) to be checked out later; any other
     * is done at once.
     */
    Reply cartOr(Call call, BankServer.Handler transaction) throws Exception {
        if (!"2".equals(call.header("ITSAPP-CART"))) return transaction.handle(call);
        JsonArray cart = Json.array(customer(call), "cart");
        String edited = call.header("ITSAPP-CARTID");
        JsonObject item = null;
        for (JsonObject i : Store.objects(cart)) {
            if (Json.str(i, "id").equals(edited)) item = i;
        }
        if (edited != null && !edited.isEmpty() && item == null) return BankServer.businessError("404", "There is no transaction " + edited + " in the cart.");
        if (item == null) {
            item = Json.obj("id", java.util.UUID.randomUUID().toString(), "created", Store.now());
            cart.add(item);
        }
        JsonObject entity = Json.object(call.body, "entity");
        String amount = call.text("Amount") != null ? call.text("Amount") : call.text("customAmount") != null && !call.text("customAmount").isEmpty()
                ? call.text("customAmount") : call.body.has("amount") && call.body.get("amount").isJsonPrimitive() ? call.text("amount")
                : Json.str(Json.object(call.body, "amount"), "BaseValue");
        item.addProperty("path", call.path);
        item.addProperty("modified", Store.now());
        item.addProperty("account", call.text("AccountNumber") != null ? call.text("AccountNumber") : call.text("accountNumber"));
        item.addProperty("amount", Store.format(Store.money(amount)));
        item.addProperty("currency", call.text("Currency") != null ? call.text("Currency") : call.text("currency"));
        item.addProperty("description", call.text("Description") != null ? call.text("Description")
                : entity.size() > 0 ? Json.str(entity, "Name") : "Payment " + call.text("reference"));
        item.add("request", call.body);
        JsonObject envelope = BankServer.envelope(Json.obj("OperationNumber", Json.str(item, "id")));
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", "The transaction is in the cart."));
        envelope.add("Progress", Json.obj("Status", 1));
        return BankServer.json(200, envelope);
    }

    static final Map<String, Integer> CART_TRANSACTIONS = Map.of("private/transfers/internalBankTransferTransaction", 5,
            "private/transfers/interBankTransferTransaction", 6, "private/payments/entityPayment", 3, "private/payments/rechargePayment", 168);

    JsonObject cartItem(JsonObject i) {
        int transactionId = Json.str(i, "path").endsWith("internalBankTransferTransaction") && Json.bool(Json.object(i, "request"), "IsOwnAccount")
                ? 4 : CART_TRANSACTIONS.getOrDefault(Json.str(i, "path"), 0);
        String name = null;
        for (JsonObject t : Store.objects(Json.array(store.settings(), "transactions"))) {
            if (Json.integer(t, "id", -1) == transactionId) name = Json.str(t, "name");
        }
        JsonArray values = new JsonArray();
        for (String[] field : new String[][]{{"account", "From account"}, {"amount", "Amount"}, {"description", "Description"}}) {
            values.add(Json.obj("CartTransactionItemId", Json.str(i, "id"), "TransactionLabelDescription", field[1],
                    "LabelValue", Json.str(i, field[0]), "CustomerVisible", true));
        }
        return Json.obj("CartTransactionItemId", Json.str(i, "id"), "TransactionId", transactionId, "TransactionName", name,
                "TransactionTitle", name, "TransactionDescription", Json.str(i, "description"), "AccountId", Json.str(i, "account"),
                "SourceAccount", Json.str(i, "account"), "TransactionValue", Store.money(Json.str(i, "amount")),
                "TransactionCurrency", Json.str(i, "currency"), "Created", Json.str(i, "created"), "Modified", Json.str(i, "modified"),
                "CreatedOnlyDate", Json.str(i, "created").substring(0, 10), "Channel", 2, "ChannelDescription", "Mobile",
                "Status", "Pending", "Values", values);
    }

    /** The customer's cart: every kept transaction can be checked out. */
    Reply cart(Call call) {
        JsonArray items = new JsonArray();
        for (JsonObject i : Store.objects(Json.array(customer(call), "cart"))) {
            if (call.text("Account") == null || call.text("Account").isEmpty() || call.text("Account").equals(Json.str(i, "account"))) items.add(cartItem(i));
        }
        return BankServer.ok(Json.obj("CartId", java.util.UUID.nameUUIDFromBytes(call.session.customerId.getBytes()).toString(),
                "TransactionsAvailable", items, "TransactionsUnavailable", new JsonArray()));
    }

    JsonObject cartEntry(Call call, String id) {
        for (JsonObject i : Store.objects(Json.array(customer(call), "cart"))) {
            if (Json.str(i, "id").equals(id)) return i;
        }
        return null;
    }

    Reply cartItemDetail(Call call) {
        JsonObject item = cartEntry(call, call.query.get("cartTransactionId"));
        if (item == null) return BankServer.businessError("404", "There is no transaction " + call.query.get("cartTransactionId") + " in the cart.");
        return BankServer.ok(cartItem(item));
    }

    Reply deleteFromCart(Call call) {
        JsonArray cart = Json.array(customer(call), "cart");
        JsonArray removed = new JsonArray();
        for (com.google.gson.JsonElement id : Json.array(call.body, "CartTransaction")) {
            JsonObject item = cartEntry(call, id.getAsString());
            if (item == null) return BankServer.businessError("404", "There is no transaction " + id.getAsString() + " in the cart.");
            cart.remove(item);
            removed.add(Json.obj("CartItemId", id.getAsString(), "Executed", false, "Message", "Removed from the cart."));
        }
        return BankServer.ok(Json.obj("Item", removed));
    }

    /**
     * Does the chosen transactions of the cart, each as if sent now (with the checkout's
     * credentials); those done leave the cart, the others stay with the bank's reason. The
     * checkout's progress is the cart's own (9).
     */
    Reply checkout(Call call) throws Exception {
        JsonArray results = new JsonArray();
        for (com.google.gson.JsonElement id : Json.array(call.body, "CartTransaction")) {
            JsonObject item = cartEntry(call, id.getAsString());
            if (item == null) return BankServer.businessError("404", "There is no transaction " + id.getAsString() + " in the cart.");
            Call replay = new Call();
            replay.method = "POST";
            replay.path = Json.str(item, "path");
            replay.headers = new HashMap<>(call.headers);
            replay.headers.keySet().removeIf(h -> h != null && h.toUpperCase(java.util.Locale.ROOT).startsWith("ITSAPP-CART"));
            replay.body = Json.object(item, "request");
            replay.session = call.session;
            Reply reply = CART_TRANSACTIONS.get(replay.path) == 6 ? interBankTransfer(replay) : CART_TRANSACTIONS.get(replay.path) == 3
                    ? utilityPayment(replay) : CART_TRANSACTIONS.get(replay.path) == 168 ? topUp(replay) : internalTransfer(replay);
            JsonObject answer = BankServer.GSON.fromJson(reply.body, JsonObject.class);
            boolean executed = Json.bool(answer, "Success");
            String message = executed ? Json.str(answer.getAsJsonArray("Messages").get(0).getAsJsonObject(), "Message")
                    : Json.str(Json.object(answer, "Error"), "Description");
            if (executed) Json.array(customer(call), "cart").remove(item);
            results.add(Json.obj("CartItemId", id.getAsString(), "Executed", executed, "ExecutionStatus", executed ? 1 : 2,
                    "Message", message, "OperationID", executed ? Json.str(answer, "OperationId") : null,
                    "OperationStatusDescription", executed ? "Executed" : "Not executed"));
        }
        JsonObject envelope = BankServer.envelope(Json.obj("Item", results));
        envelope.add("Progress", Json.obj("Status", 9));
        for (JsonObject r : Store.objects(results)) {
            if (!envelope.has("OperationId") && Json.str(r, "OperationID") != null) envelope.addProperty("OperationId", Json.str(r, "OperationID"));
        }
        return BankServer.json(200, envelope);
    }

    // endregion

    // region scheduled orders

    /**
     * The customer's scheduled orders (operations with a schedule) of the asked account whose start
     * falls between DateFrom and DateTo, of the asked ScheduleType (0 all, 2 one-off, 3 permanent,
     * RecurrenceType its periodicity), ScheduleStatus (0 all, 1 still scheduled, 2 no longer) and
     * TransferType (true within the bank, false to other banks, none all).
     */
    Reply scheduledOrders(Call call) {
        String account = call.text("AccountNumber"), recurrence = call.text("RecurrenceType"), internal = call.text("TransferType");
        int type = Json.integer(call.body, "ScheduleType", 0), status = Json.integer(call.body, "ScheduleStatus", 0);
        String from = AccountRoutes.day(call.text("DateFrom")), to = AccountRoutes.day(call.text("DateTo"));
        JsonArray items = new JsonArray();
        for (JsonObject o : Store.objects(Json.array(customer(call), "operations"))) {
            JsonObject schedule = Json.object(o, "schedule");
            if (schedule.size() == 0) continue;
            boolean permanent = Json.bool(schedule, "IsPermanent"), scheduled = Json.integer(o, "status", 0) == SCHEDULED;
            String begin = AccountRoutes.day(Json.str(schedule, "PermanentScheduleStartDate"));
            if ((account != null && !account.isEmpty() && !account.equals(Json.str(o, "account")))
                    || (type == 2 && permanent) || (type == 3 && !permanent)
                    || (type == 3 && recurrence != null && !recurrence.equals(Json.str(Json.object(schedule, "Periodicity"), "Code")))
                    || (status == 1 && !scheduled) || (status == 2 && scheduled)
                    || (internal != null && Boolean.parseBoolean(internal) != (Json.integer(o, "transactionId", 0) != 6))
                    || (begin != null && from != null && begin.compareTo(from) < 0) || (begin != null && to != null && begin.compareTo(to) > 0)) {
                continue;
            }
            items.add(Json.obj("ScheduledId", Json.integer(o, "scheduleId", 0), "AccountId", Json.str(o, "account"),
                    "AccountNumber", Json.str(o, "account"), "DestinationAccountId", Json.str(o, "destination"),
                    "Amount", Store.format(Store.money(Json.str(o, "amount")).abs()), "Currency", Json.str(o, "currency"),
                    "Date", begin + "T00:00:00", "BeginDate", begin + "T00:00:00", "Description", Json.str(o, "description"),
                    "IsBankInternal", Json.integer(o, "transactionId", 0) != 6, "RecurrenceTypeId", Json.str(Json.object(schedule, "Periodicity"), "Code"),
                    "TotalRecurrences", Json.integer(schedule, "NumberOfTimes", 0), "OperationType", Json.integer(o, "transactionId", 0),
                    "OperationReference", Json.str(o, "id"), "Status", scheduled ? "1" : "2"));
        }
        return BankServer.ok(Json.obj("HasMorePages", false, "Count", items.size(), "Index", "0", "ScheduledItems", items));
    }

    /** Cancels a scheduled order of the customer: it stays among the operations, no longer scheduled. */
    Reply cancelScheduled(Call call) {
        for (JsonObject o : Store.objects(Json.array(customer(call), "operations"))) {
            if (Json.object(o, "schedule").size() > 0 && Json.integer(o, "scheduleId", 0) == Json.integer(call.body, "ScheduledId", -1)) {
                if (Json.integer(o, "status", 0) != SCHEDULED) return BankServer.businessError("400", "This order is no longer scheduled.");
                o.addProperty("status", SCHEDULING_CANCELLED);
                return BankServer.ok(Json.obj("Success", true));
            }
        }
        return BankServer.businessError("404", "There is no scheduled order " + call.text("ScheduledId") + ".");
    }

    // endregion

    /**
     * Keeps the request as an operation of the customer: its details (read back by the operation
     * detail, each with the id under which a transfer's input reads it back, as a favourite does)
     * are the request's accounts, amount, description and beneficiary.
     */
    JsonObject operation(Call call, int transactionId, int status) {
        JsonArray details = new JsonArray();
        String branchId = transactionId == 4 ? "1005" : transactionId == 5 ? "1003" : "7";
        String[][] shown = {{"AccountNumber", "From account", "23"}, {"DestinationAccountNumber", "To account", "2"},
                {"Amount", "Amount", "5"}, {"Currency", "Currency", "6"}, {"Description", "Description", "15"},
                {"BeneficiaryName", "Beneficiary", "3"}, {"BeneficiaryAddress", "Beneficiary's address", "26"},
                {"RecipientEmail", "E-mail", "1002"}, {"BranchId", "Branch", branchId}};
        for (String[] field : shown) {
            if (call.text(field[0]) != null && !call.text(field[0]).isEmpty()) {
                details.add(Json.obj("id", Integer.parseInt(field[2]), "label", field[1], "value", call.text(field[0])));
            }
        }
        JsonObject operation = Json.obj("id", java.util.UUID.randomUUID().toString(), "transactionId", transactionId,
                "date", Store.now(), "status", status,
                "account", call.text("AccountNumber"), "destination", call.text("DestinationAccountNumber"),
                "amount", Store.format(Store.money(call.text("Amount")).negate()), "currency", call.text("Currency"),
                "description", call.text("Description"), "request", call.body, "details", details);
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
        operation.addProperty("scheduleId", store.nextId());
        return done(operation, "The order is scheduled from " + AccountRoutes.day(Json.str(schedule, "PermanentScheduleStartDate")) + ".");
    }
}
