/*
 * Stand-in for the bank's server: the accounts area beyond the lists of AccountRoutes. Loan
 * details and payment plans are worked out from each loan's terms (annuity installments); the
 * account statement is written as a PDF from the account's movements; the operations history,
 * its statuses, details and related operations are read from the customer's operations; cheque
 * books are listed per account and a request adds one; term deposits are offered from the saving
 * products and a new one moves the amount from the current account to a new savings account;
 * exchange rates are worked out for any base currency from the rates per euro. Every request
 * that a job changes something with is kept as an operation of the customer.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class AccountAreaRoutes {

    static final int EXECUTED = 4, TERM_DEPOSIT = 248, CHEQUE_BOOK_REQUEST = 279;

    private final BankServer server;
    private final Store store;

    AccountAreaRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/loans/accountDetail", this::loanDetail);
        server.route("POST", "private/loans/paymentPlan", this::paymentPlan);
        server.route("POST", "private/documents/generateStatementsDocumentPDF", this::statementPdf);
        server.route("POST", "private/operations/operationStatusIn", this::operationStatuses);
        server.route("POST", "private/operations/operationsFilter", this::operations);
        server.route("POST", "private/operations/operationDetail", this::operationDetail);
        server.route("POST", "private/operations/GetRelatedOperations", this::relatedOperations);
        server.route("POST", "private/cheques/accountCheques", this::chequeBooks);
        server.route("POST", "private/cheques/chequeTypes", this::chequeTypes);
        server.route("POST", "private/cheques/requestChequeBook", this::requestChequeBook);
        server.route("POST", "private/customer/relatedCustomers", this::relatedCustomers);
        server.route("POST", "public/branches", this::branches);
        server.route("POST", "private/savings/savingProductsImage", this::savingProducts);
        server.route("POST", "private/customer/interestRates", this::interestRates);
        server.route("POST", "private/savings/NewTermDeposit", this::newTermDeposit);
        server.route("POST", "private/customer/currencies", this::currencies);
        server.route("POST", "private/customer/exchanges", this::exchanges);
    }

    JsonObject customer(Call call) {
        return store.customerById(call.session.customerId);
    }

    /** A list of this area's own, at the top of the data. */
    List<JsonObject> list(String key) {
        return Store.objects(Json.array(store.data(), key));
    }

    static Reply notOwn(Call call) {
        return BankServer.businessError("404", "The account " + call.text("AccountNumber") + " is not one of this customer's.");
    }

    static BigDecimal money(JsonObject o, String field) {
        return Store.money(Json.str(o, field));
    }

    // region loans

    /** One installment of a loan's plan: its number, date, parts and the debt left after it. */
    static class Installment {
        int number;
        LocalDate date;
        BigDecimal payment, principal, interest, debt;
        boolean paid;
    }

    /** The loan's installments: equal monthly payments, each paying the month's interest first. */
    static List<Installment> plan(JsonObject loan) {
        BigDecimal debt = money(loan, "amount");
        BigDecimal monthly = money(loan, "rate").divide(BigDecimal.valueOf(1200), MathContext.DECIMAL64);
        int count = Json.integer(loan, "installments", 0), paid = Json.integer(loan, "paid", 0);
        BigDecimal payment = monthly.signum() == 0 ? debt.divide(BigDecimal.valueOf(count), 2, RoundingMode.HALF_UP)
                : debt.multiply(monthly).divide(BigDecimal.ONE.subtract(BigDecimal.ONE.add(monthly).pow(-count, MathContext.DECIMAL64)), 2, RoundingMode.HALF_UP);
        LocalDate start = LocalDate.parse(Json.str(loan, "start").substring(0, 10));
        List<Installment> plan = new ArrayList<>();
        for (int k = 1; k <= count; k++) {
            Installment i = new Installment();
            i.number = k;
            i.date = start.plusMonths(k);
            i.interest = debt.multiply(monthly).setScale(2, RoundingMode.HALF_UP);
            i.payment = k == count ? debt.add(i.interest) : payment;
            i.principal = i.payment.subtract(i.interest);
            debt = debt.subtract(i.principal);
            i.debt = debt;
            i.paid = k <= paid;
            plan.add(i);
        }
        return plan;
    }

    JsonObject loanAccount(Call call) {
        JsonObject account = store.account(customer(call), call.text("AccountNumber"));
        return account != null && account.has("loan") ? account : null;
    }

    Reply loanDetail(Call call) {
        JsonObject account = loanAccount(call);
        if (account == null) return notOwn(call);
        JsonObject loan = Json.object(account, "loan");
        List<Installment> plan = plan(loan);
        Installment last = null, next = null;
        for (Installment i : plan) {
            if (i.paid) last = i;
            else if (next == null) next = i;
        }
        BigDecimal remaining = last == null ? money(loan, "amount") : last.debt;
        return BankServer.ok(Json.obj("LoanId", Json.str(account, "number"), "StartingValue", money(loan, "amount"),
                "Rate", money(loan, "rate"), "StartDate", Json.str(loan, "start"),
                "EndDate", plan.get(plan.size() - 1).date + "T00:00:00.000",
                "NextPaymentDate", next == null ? null : next.date + "T00:00:00.000", "NextPaymentValue", next == null ? null : next.payment,
                "LastPaymentDate", last == null ? null : last.date + "T00:00:00.000",
                "IrregularCapital", 0, "UnpaidInterest", 0, "RemainingBalance", remaining,
                "CurrentPaymentIndex", last == null ? 0 : last.number, "LoanDuration", plan.size(), "TotalPayments", plan.size(),
                "CurrencyId", Json.str(account, "currency"), "LoanTypeId", "1", "LoanProductId", Json.str(account, "name")));
    }

    Reply paymentPlan(Call call) {
        JsonObject account = loanAccount(call);
        if (account == null) return notOwn(call);
        JsonArray payments = new JsonArray();
        for (Installment i : plan(Json.object(account, "loan"))) {
            payments.add(Json.obj("InstallmentNumber", String.valueOf(i.number), "PaymentDate", i.date + "T00:00:00.000",
                    "PaymentValue", Store.format(i.payment), "PrincipalValue", Store.format(i.principal),
                    "InterestValue", Store.format(i.interest), "TaxValue", "0.00", "DebtValue", Store.format(i.debt),
                    "CurrencyId", Json.str(account, "currency"), "SituationId", i.paid ? "1" : "2",
                    "SituationDescription", i.paid ? "Paid" : "Not paid yet", "SituationDate", i.date + "T00:00:00.000",
                    "PaymentTypeId", "1", "PaymentTypeDescription", "Installment " + i.number + (i.paid ? " (paid)" : "")));
        }
        return BankServer.ok(Json.obj("LoanPayments", payments, "HasMorePages", false, "Count", payments.size()));
    }

    /** The details that a savings or loan account adds to its generic account. */
    static void addDetails(JsonObject generic, JsonObject account) {
        if (account.has("deposit")) {
            JsonObject d = Json.object(account, "deposit");
            long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Json.str(d, "maturity").substring(0, 10)));
            generic.add("SavingAccountDetail", Json.obj("TermDepositId", Json.str(account, "number"), "TermDepositProductId", Json.str(d, "productId"),
                    "AccountNumber", Json.str(account, "number"), "CurrentAccountNumber", Json.str(d, "current"),
                    "StartingValue", Json.str(d, "amount"), "Lenght", Json.integer(d, "length", 0), "AutoRenewal", Json.bool(d, "autoRenewal"),
                    "BeginDate", Json.str(d, "begin"), "NextMaturityDate", Json.str(d, "maturity"), "SettlementDays", Math.max(0, days),
                    "CapitalizeInterest", Json.bool(d, "capitalize"), "InterestRate", Json.str(d, "rate"), "EfectiveInterestRate", Json.str(d, "rate")));
        }
        if (account.has("loan")) {
            JsonObject loan = Json.object(account, "loan");
            generic.add("LoanAccountDetail", Json.obj("LoandId", Json.str(account, "number"), "StartingValue", Json.str(loan, "amount"),
                    "RemainingValue", Store.format(money(account, "balance").negate()), "Rate", Json.str(loan, "rate"),
                    "StartDate", Json.str(loan, "start")));
        }
    }

    // endregion

    // region statement PDF

    /** The account's movements between the asked dates, newest first, as a PDF in Base64. */
    Reply statementPdf(Call call) {
        JsonObject input = Json.object(call.body, "input");
        JsonObject account = store.account(customer(call), Json.str(input, "AccountNumber"));
        if (account == null) return BankServer.businessError("404", "The account " + Json.str(input, "AccountNumber") + " is not one of this customer's.");
        String from = AccountRoutes.day(Json.str(input, "DateFrom")), to = AccountRoutes.day(Json.str(input, "DateTo"));
        List<String> lines = new ArrayList<>();
        String title = call.text("title");
        lines.add(title == null || title.isEmpty() ? "Account statement" : title);
        lines.add(Json.str(account, "name") + "  " + Json.str(account, "number") + "  " + Json.str(account, "currency"));
        lines.add("From " + (from == null ? "the first movement" : from) + " to " + (to == null ? "today" : to));
        lines.add("");
        List<JsonObject> movements = Store.objects(Json.array(account, "transactions"));
        movements.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        for (JsonObject t : movements) {
            String day = Json.str(t, "date").substring(0, 10);
            if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                lines.add(day + "  " + Json.str(t, "description") + "  " + Json.str(t, "amount"));
            }
        }
        lines.add("");
        lines.add("Balance  " + Json.str(account, "balance") + " " + Json.str(account, "currency"));
        return BankServer.ok(Json.of(Base64.getEncoder().encodeToString(pdf(lines))));
    }

    /** A one-page PDF that shows the lines in Helvetica, one under the other. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 40 800 Td 14 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    // endregion

    // region operations

    Reply operationStatuses(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject s : list("operationStatuses")) {
            list.add(Json.obj("OperationStatus", Json.str(s, "code"), "Description", Json.str(s, "description"), "ShortLanguageId", "en"));
        }
        return BankServer.ok(Json.obj("Operations", list));
    }

    String statusName(int status) {
        for (JsonObject s : list("operationStatuses")) {
            for (JsonElement id : Json.array(s, "statuses")) {
                if (id.getAsInt() == status) return Json.str(s, "description");
            }
        }
        return "Status " + status;
    }

    JsonObject operationItem(JsonObject o) {
        return Json.obj("OperationId", Json.str(o, "id"), "TransactionId", Json.integer(o, "transactionId", 0),
                "TransactionDescription", Json.str(o, "description"), "ShortDescription", Json.str(o, "description"),
                "TransactionValue", money(o, "amount"), "TransactionCurrency", Json.str(o, "currency"),
                "AccountNumber", Json.str(o, "account"), "AccountCurrency", Json.str(o, "currency"),
                "CreationDate", Json.str(o, "date"), "UpdateDate", Json.str(o, "date"),
                "OperationStatusId", Json.integer(o, "status", EXECUTED), "OperationStatusDescription", statusName(Json.integer(o, "status", EXECUTED)),
                "ChannelId", 2, "ChannelDescription", "Mobile");
    }

    /**
     * The customer's operations in the asked status, dates, amounts and account, newest first,
     * one page of them (page counts from 1); login operations only when noLogin is false.
     */
    Reply operations(Call call) {
        JsonArray statuses = null;
        String code = call.text("status");
        for (JsonObject s : list("operationStatuses")) {
            if (Json.str(s, "code").equals(code)) statuses = Json.array(s, "statuses");
        }
        if (code != null && !code.isEmpty() && statuses == null) return BankServer.businessError("400", "There is no operation status " + code + ".");
        String from = AccountRoutes.day(call.text("initialDate")), to = AccountRoutes.day(call.text("finalDate"));
        String account = call.text("accountNumber");
        BigDecimal low = call.text("initialAmount") == null ? null : Store.money(call.text("initialAmount"));
        BigDecimal high = call.text("finalAmount") == null ? null : Store.money(call.text("finalAmount"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Store.objects(Json.array(customer(call), "operations"))) {
            String day = Json.str(o, "date").substring(0, 10);
            BigDecimal amount = money(o, "amount");
            if ((statuses == null || statuses.size() == 0 || statuses.contains(Json.of(Json.integer(o, "status", EXECUTED))))
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)
                    && (account == null || account.isEmpty() || account.equals(Json.str(o, "account")))
                    && (low == null || amount.compareTo(low) >= 0) && (high == null || amount.compareTo(high) <= 0)
                    && !(Json.bool(o, "login") && Json.bool(call.body, "noLogin"))) {
                found.add(o);
            }
        }
        found.sort((x, y) -> Json.str(y, "date").compareTo(Json.str(x, "date")));
        int size = Math.max(1, Json.integer(call.body, "pageSize", 30));
        int page = Math.max(1, Json.integer(call.body, "page", 1));
        JsonArray items = new JsonArray();
        for (JsonObject o : found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size))) {
            items.add(operationItem(o));
        }
        return BankServer.ok(Json.obj("PageCount", (found.size() + size - 1) / size, "RecordCount", found.size(), "OperationList", items));
    }

    JsonObject operation(Call call, String id) {
        for (JsonObject o : Store.objects(Json.array(customer(call), "operations"))) {
            if (Json.str(o, "id").equalsIgnoreCase(id == null ? "" : id)) return o;
        }
        return null;
    }

    Reply operationDetail(Call call) {
        JsonObject o = operation(call, call.text("operationId"));
        if (o == null) return BankServer.businessError("404", "There is no operation " + call.text("operationId") + ".");
        JsonArray values = new JsonArray();
        int label = 1;
        for (JsonObject d : Store.objects(Json.array(o, "details"))) {
            values.add(Json.obj("ContactDetailId", Json.integer(d, "id", label), "TransactionId", Json.integer(o, "transactionId", 0),
                    "TransactionLabelId", label, "TransactionLabelDescription", Json.str(d, "label"),
                    "LabelValue", Json.str(d, "value"), "CustomerVisible", true,
                    "ContactDetailValueIdField", Json.integer(d, "id", label), "TransactionIdField", Json.integer(o, "transactionId", 0),
                    "TransactionLabelIdField", label++, "TransactionLabelDescriptionField", Json.str(d, "label"),
                    "LabelValueField", Json.str(d, "value"), "CustomerVisibleField", true, "CreationDateField", Json.str(o, "date"), "IsEditable", false, "CreationDate", Json.str(o, "date")));
        }
        JsonArray authorizations = new JsonArray();
        for (JsonObject a : Store.objects(Json.array(o, "authorizations"))) {
            JsonObject by = store.customerByAlias(Json.str(a, "alias"));
            authorizations.add(Json.obj("AliasValue", Json.str(a, "alias"), "Name", Json.str(by, "name"), "CustomerId", Json.str(by, "customerId"),
                    "CreationDate", Json.str(a, "date"), "OperationAuthorizationStatusId", Json.integer(a, "status", 1),
                    "IsAnAuthorization", Json.integer(a, "status", 1) == 1, "Reason", Json.str(a, "reason")));
        }
        JsonObject detail = operationItem(o);
        detail.add("ContactDetailValues", values);
        detail.add("OperationAuthorizationsDetail", Json.obj("Collection", authorizations, "TotalRows", authorizations.size()));
        detail.addProperty("HasRelatedOperations", Json.array(o, "related").size() > 0);
        detail.addProperty("TransactionValue", Json.str(o, "amount"));
        detail.addProperty("TransactionEffectiveDate", Json.str(o, "date"));
        detail.addProperty("CustomerId", call.session.customerId);
        detail.addProperty("AliasValue", Json.str(customer(call), "alias"));
        detail.addProperty("AliasName", Json.str(customer(call), "name"));
        detail.addProperty("Channel_Id", 2);
        detail.addProperty("OperationStatus_Id", Json.integer(o, "status", EXECUTED));
        return BankServer.ok(detail);
    }

    /** The operations related to the asked one, each with how it relates (1 before it, 2 after it). */
    Reply relatedOperations(Call call) {
        JsonObject o = operation(call, call.text("OperationId"));
        if (o == null) return BankServer.businessError("404", "There is no operation " + call.text("OperationId") + ".");
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject r : Store.objects(Json.array(o, "related"))) {
            JsonObject other = operation(call, Json.str(r, "id"));
            if (other == null) continue;
            JsonObject item = operationItem(other);
            item.addProperty("RelationTypeId", Json.integer(r, "relation", 1));
            item.addProperty("RelationTypeDescription", Json.integer(r, "relation", 1) == 1 ? "Before" : "After");
            related.add(item);
        }
        int size = Math.max(1, Json.integer(call.body, "PageSize", 10));
        int page = Math.max(1, Json.integer(call.body, "PageNumber", 1));
        return BankServer.ok(Json.obj("TotalRows", related.size(),
                "Collection", Json.list(related.subList(Math.min(related.size(), (page - 1) * size), Math.min(related.size(), page * size)))));
    }

    /** The answer to an executed transaction: its operation, a message saying what was done and a progress of success (1). */
    static Reply executed(String operation, String message, JsonObject result) {
        JsonObject envelope = BankServer.envelope(result);
        envelope.getAsJsonArray("Messages").add(Json.obj("Message", message));
        envelope.addProperty("OperationId", operation);
        envelope.add("Progress", Json.obj("Status", 1, "ProcessId", operation));
        return BankServer.json(200, envelope);
    }

    /** Keeps what a job did as an executed operation of the customer, with its details. */
    String record(Call call, int transactionId, String description, BigDecimal amount, String currency, String account, Object... details) {
        JsonArray values = new JsonArray();
        for (int i = 0; i + 1 < details.length; i += 2) values.add(Json.obj("label", details[i], "value", details[i + 1]));
        String id = UUID.randomUUID().toString();
        Json.array(customer(call), "operations").add(Json.obj("id", id, "transactionId", transactionId, "description", description,
                "amount", Store.format(amount), "currency", currency, "account", account, "date", Store.now(), "status", EXECUTED,
                "details", values));
        return id;
    }

    // endregion

    // region cheques

    JsonObject chequeBookType(String id) {
        for (JsonObject t : list("chequeBookTypes")) {
            if (Json.str(t, "id").equals(id)) return t;
        }
        return null;
    }

    /** The cheque books of the account requested between the asked dates, newest first, one page of them. */
    Reply chequeBooks(Call call) {
        JsonObject account = store.account(customer(call), call.text("AccountNumber"));
        if (account == null) return notOwn(call);
        String from = AccountRoutes.day(call.text("DateFrom")), to = AccountRoutes.day(call.text("DateTo"));
        List<JsonObject> books = new ArrayList<>();
        List<JsonObject> all = Store.objects(Json.array(account, "chequeBooks"));
        all.sort((x, y) -> Json.str(y, "requestDate").compareTo(Json.str(x, "requestDate")));
        for (JsonObject b : all) {
            String day = Json.str(b, "requestDate").substring(0, 10);
            if ((from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) continue;
            books.add(Json.obj("ChequeBookId", Json.str(b, "id"), "ChequeBookRequestId", Json.str(b, "id"),
                    "AccountNumber", Json.str(account, "number"), "Currency", Json.str(account, "currency"),
                    "ChequebookTypeId", Json.str(b, "typeId"), "Name", Json.str(b, "name"), "DeliveryBranchId", Json.str(b, "branchId"),
                    "RequestDate", Json.str(b, "requestDate"), "IssueDate", Json.str(b, "issueDate"),
                    "ChequeBookStatus", Json.integer(b, "status", 1), "ChequeBookStatusDate", Json.str(b, "issueDate") == null ? Json.str(b, "requestDate") : Json.str(b, "issueDate"),
                    "ExpirationDate", Json.str(b, "expiration"), "FirstChequeId", Json.str(b, "first"), "LastChequeId", Json.str(b, "last")));
        }
        int size = Json.integer(call.body, "PageSize", 0), index = Math.max(1, Json.integer(call.body, "PageIndex", 1));
        List<JsonObject> shown = size <= 0 ? books : books.subList(Math.min(books.size(), (index - 1) * size), Math.min(books.size(), index * size));
        return BankServer.ok(Json.obj("ChequeBooks", Json.list(shown), "HasMorePages", size > 0 && books.size() > index * size, "Count", books.size()));
    }

    Reply chequeTypes(Call call) {
        JsonArray types = new JsonArray();
        for (JsonObject t : list("chequeBookTypes")) {
            types.add(Json.obj("ChequeBookTypeId", Json.str(t, "id"), "ChequeBookType", Json.str(t, "name"), "ChequeQuantity", Json.str(t, "quantity")));
        }
        return BankServer.ok(Json.obj("ChequeBookTypes", types, "HasMorePages", false, "Count", types.size()));
    }

    /** The customer and the holders that cheques can be printed for. */
    Reply relatedCustomers(Call call) {
        JsonArray customers = new JsonArray();
        customers.add(Json.obj("Name", Json.str(customer(call), "name")));
        return BankServer.ok(Json.obj("Customers", customers, "Count", customers.size()));
    }

    Reply branches(Call call) {
        JsonArray branches = new JsonArray();
        for (JsonObject b : list("branches")) {
            branches.add(Json.obj("BranchID", Json.str(b, "id"), "Name", Json.str(b, "name"), "Description", Json.str(b, "description"),
                    "Address", Json.obj("Street", Json.str(b, "street"), "City", Json.str(b, "city"), "Country", Json.str(b, "country"), "ZipCode", Json.str(b, "zipCode")),
                    "Contacts", Json.obj("Phone", Json.str(b, "phone"), "Email", Json.str(b, "email")),
                    "Coordinates", Json.obj("Latitude", Json.str(b, "latitude"), "Longitude", Json.str(b, "longitude")),
                    "WorkingPeriod", Json.str(b, "hours"), "BranchTypes", Json.array(b, "branchTypes"), "ATMTypes", Json.array(b, "atmTypes")));
        }
        return BankServer.ok(Json.obj("Branches", branches));
    }

    /**
     * Asks for cheque books on a current account: the type, branch and quantity (1 to 9) are
     * checked, and each book is added to the account's cheque books as requested, with the next
     * cheque numbers of the account.
     */
    Reply requestChequeBook(Call call) {
        JsonObject account = store.account(customer(call), call.text("AccountNumber"));
        if (account == null || Json.integer(account, "type", 0) != AccountRoutes.CURRENT_ACCOUNT) return notOwn(call);
        JsonObject type = chequeBookType(call.text("CheckbookTypeId"));
        if (type == null) return BankServer.businessError("400", "There is no cheque book type " + call.text("CheckbookTypeId") + ".");
        JsonObject branch = null;
        for (JsonObject b : list("branches")) {
            if (Json.str(b, "name").equals(call.text("DeliveryBranch")) || Json.str(b, "id").equals(call.text("DeliveryBranch"))) branch = b;
        }
        if (branch == null) return BankServer.businessError("400", "There is no branch " + call.text("DeliveryBranch") + ".");
        int quantity = Json.integer(call.body, "Quantity", 0);
        if (quantity < 1 || quantity > 9) return BankServer.businessError("400", "Between 1 and 9 cheque books can be asked for at once.");
        String name = call.text("Name") == null || call.text("Name").isEmpty() ? Json.str(customer(call), "name") : call.text("Name");
        long last = 0;
        for (JsonObject b : Store.objects(Json.array(account, "chequeBooks"))) {
            if (Json.str(b, "last") != null) last = Math.max(last, Long.parseLong(Json.str(b, "last")));
        }
        int cheques = Json.integer(type, "quantity", 0);
        for (int i = 0; i < quantity; i++) {
            Json.array(account, "chequeBooks").add(Json.obj("id", "CB" + store.nextId(), "typeId", Json.str(type, "id"),
                    "requestDate", Store.now(), "status", 1, "branchId", Json.str(branch, "id"), "name", name,
                    "first", String.valueOf(last + 1), "last", String.valueOf(last + cheques),
                    "expiration", LocalDateTime.now().plusYears(1).format(Store.DATE_TIME)));
            last += cheques;
        }
        String operation = record(call, CHEQUE_BOOK_REQUEST, "Cheque book request", BigDecimal.ZERO, Json.str(account, "currency"),
                Json.str(account, "number"), "Account", Json.str(account, "number"), "Cheque books", quantity + " x " + Json.str(type, "name"),
                "Branch", Json.str(branch, "name"));
        return executed(operation, quantity + " x " + Json.str(type, "name") + " requested for account " + Json.str(account, "number")
                + ", to collect at " + Json.str(branch, "name") + ".", Json.obj("OperationId", operation, "Price", "0.00", "Taxes", "0.00",
                "Expenditure", "0.00", "Committees", "0.00", "OtherDebits", "0.00", "TaxesCurrency", Json.str(account, "currency")));
    }

    // endregion

    // region term deposits

    JsonObject savingProduct(String name) {
        for (JsonObject p : list("savingProducts")) {
            if (Json.str(p, "name").equals(name)) return p;
        }
        return null;
    }

    Reply savingProducts(Call call) {
        JsonArray products = new JsonArray();
        for (JsonObject p : list("savingProducts")) {
            products.add(Json.obj("Name", Json.str(p, "name"), "Component", Json.str(p, "currency"), "Currency", Json.str(p, "currency"),
                    "Class", "TermDeposit", "ProductTitle", Json.str(p, "title"), "Description", Json.str(p, "description"),
                    "ProductDescription", Json.str(p, "description"), "ProductDetails", Json.str(p, "details")));
        }
        return BankServer.ok(Json.obj("Products", products, "ProductCount", products.size()));
    }

    /** The terms of the asked product: days, the smallest and largest amount, and the yearly rate. */
    Reply interestRates(Call call) {
        JsonObject product = savingProduct(call.text("product"));
        if (product == null) return BankServer.businessError("404", "There is no saving product " + call.text("product") + ".");
        JsonArray rates = new JsonArray();
        for (JsonObject r : Store.objects(Json.array(product, "rates"))) {
            rates.add(Json.obj("NumberOfDaysForm", Json.integer(r, "days", 0), "NumberOfDaysAt", Json.integer(r, "days", 0),
                    "ValueForm", Json.str(r, "minAmount"), "ValueAt", Json.str(r, "maxAmount"), "InterestRate", Json.str(r, "rate")));
        }
        return BankServer.ok(Json.obj("Interests", rates, "RatesCount", rates.size(), "HasMorePages", false));
    }

    /**
     * A new term deposit: the product's term and rate are checked with the amount, the amount
     * leaves the current account and opens a savings account that holds the deposit's terms.
     */
    Reply newTermDeposit(Call call) {
        JsonObject customer = customer(call);
        JsonObject source = store.account(customer, call.text("CurrentAccountNumber"));
        if (source == null || Json.integer(source, "type", 0) != AccountRoutes.CURRENT_ACCOUNT) {
            return BankServer.businessError("404", "The account " + call.text("CurrentAccountNumber") + " is not one of this customer's.");
        }
        JsonObject product = savingProduct(call.text("TermDepositProductId"));
        if (product == null) return BankServer.businessError("404", "There is no saving product " + call.text("TermDepositProductId") + ".");
        BigDecimal amount;
        try {
            amount = Store.money(call.text("Amount"));
        } catch (NumberFormatException e) {
            return BankServer.businessError("400", "The amount " + call.text("Amount") + " is not a number.");
        }
        int days = Json.integer(call.body, "Lenght", 0);
        JsonObject term = null;
        for (JsonObject r : Store.objects(Json.array(product, "rates"))) {
            if (Json.integer(r, "days", -1) == days) term = r;
        }
        if (term == null) return BankServer.businessError("400", Json.str(product, "title") + " has no term of " + days + " days.");
        if (amount.compareTo(money(term, "minAmount")) < 0 || amount.compareTo(money(term, "maxAmount")) > 0) {
            return BankServer.businessError("400", "The amount must be between " + Json.str(term, "minAmount") + " and " + Json.str(term, "maxAmount") + ".");
        }
        if (!Json.str(product, "currency").equals(Json.str(source, "currency"))) {
            return BankServer.businessError("400", Json.str(product, "title") + " is in " + Json.str(product, "currency") + ".");
        }
        if (money(source, "balance").compareTo(amount) < 0) {
            return BankServer.businessError("51", "The balance of the account is not enough for this deposit.");
        }
        int count = store.accountsOfType(customer, AccountRoutes.SAVING_ACCOUNT).size() + 1;
        String number = Json.str(source, "number").substring(0, 6) + "2" + String.format("%05d", count);
        while (store.account(customer, number) != null) number = Json.str(source, "number").substring(0, 6) + "2" + String.format("%05d", ++count);
        LocalDateTime begin = LocalDateTime.now();
        JsonObject deposit = Json.obj("number", number, "name", Json.str(product, "title"), "type", AccountRoutes.SAVING_ACCOUNT,
                "currency", Json.str(source, "currency"), "balance", "0.00", "branchId", Json.str(source, "branchId"), "default", false,
                "deposit", Json.obj("productId", Json.str(product, "name"), "current", Json.str(source, "number"),
                        "begin", begin.format(Store.DATE_TIME), "maturity", begin.plusDays(days).format(Store.DATE_TIME),
                        "length", days, "rate", Json.str(term, "rate"), "amount", Store.format(amount),
                        "capitalize", Json.bool(call.body, "CapitalizeInterest"), "autoRenewal", Json.bool(call.body, "AutoRenewal")));
        Json.array(customer, "accounts").add(deposit);
        store.book(source, Json.str(product, "title") + " " + number, amount.negate());
        store.book(deposit, "Opening deposit", amount);
        String operation = record(call, TERM_DEPOSIT, "New term deposit", amount, Json.str(source, "currency"), Json.str(source, "number"),
                "Product", Json.str(product, "title"), "From account", Json.str(source, "number"), "Deposit account", number,
                "Term", days + " days", "Interest rate", Json.str(term, "rate") + " %");
        return executed(operation, "Term deposit " + number + " opened with " + Store.format(amount) + " " + Json.str(source, "currency") + ".",
                Json.obj("OperationResult", true));
    }

    // endregion

    // region exchange

    /** The currencies that the bank quotes, as "Name (CODE)". */
    Reply currencies(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject r : list("exchangeRates")) {
            String code = Json.str(r, "currency");
            list.add(Json.obj("Id", code, "Name", code, "Description", Json.str(r, "name"), "CurrencyDescription", Json.str(r, "name") + " (" + code + ")",
                    "Country", Json.str(r, "country"), "DecimalPlaces", 2));
        }
        return BankServer.ok(Json.obj("Currencies", list, "CurrencyCount", list.size(), "DefaultCurrency", Json.str(store.settings(), "defaultCurrency")));
    }

    /**
     * The rates of every quoted currency (or only of the asked one) in units per unit of the base
     * currency, on the asked day; a day after today has no rates yet.
     */
    Reply exchanges(Call call) {
        String base = call.text("currencyBase");
        JsonObject baseRate = null;
        for (JsonObject r : list("exchangeRates")) {
            if (Json.str(r, "currency").equals(base)) baseRate = r;
        }
        if (baseRate == null) return BankServer.businessError("404", "The bank does not quote " + base + ".");
        String day = AccountRoutes.day(call.text("cotationDate"));
        if (day == null) day = LocalDate.now().toString();
        if (day.compareTo(LocalDate.now().toString()) > 0) return BankServer.businessError("400", "There are no rates for " + day + " yet.");
        String only = call.text("currencyCotation");
        JsonArray list = new JsonArray();
        for (JsonObject r : list("exchangeRates")) {
            if (only != null && !only.isEmpty() && !only.equals(Json.str(r, "currency"))) continue;
            list.add(Json.obj("Currency", Json.str(r, "currency"), "CurrencyDescription", Json.str(r, "name"), "Country", Json.str(r, "country"),
                    "ExchangeBuy", money(r, "perEuroBuy").divide(money(baseRate, "perEuroBuy"), 4, RoundingMode.HALF_UP),
                    "ExchangeSell", money(r, "perEuroSell").divide(money(baseRate, "perEuroSell"), 4, RoundingMode.HALF_UP),
                    "Date", day + "T00:00:00.000", "Hour", "09:00"));
        }
        return BankServer.ok(Json.obj("Exchanges", list, "ExchangeCount", list.size(), "Description", "Rates per " + base));
    }

    // endregion
}
