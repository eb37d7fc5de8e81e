/*
 * Stand-in for the bank's server: loan simulation. The loan products and the payment frequencies
 * are read from the data's "loanSimulation" part; a simulation checks the amount and the term
 * against the product's limits and works out the payments as an annuity at the product's nominal
 * rate (less the initial payment, with the balloon payment left for the end), with the tax on
 * each payment's interest.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import stubs.server.BankServer.Call;
import stubs.server.BankServer.Reply;

class LoanRoutes {

    private final BankServer server;
    private final Store store;

    LoanRoutes(BankServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "private/loans/getloansproductlist", this::products);
        server.route("POST", "private/loans/getloanpaymentfrequencies", this::frequencies);
        server.route("POST", "private/loans/getloansimulation", this::simulation);
    }

    List<JsonObject> list(String name) {
        return Store.objects(Json.array(store.section("loanSimulation"), name));
    }

    /** The products in the asked currency (and of the asked type, when one is given). */
    Reply products(Call call) {
        JsonArray products = new JsonArray();
        for (JsonObject p : list("products")) {
            String type = call.text("LoanTypeId"), currency = call.text("CurrencyId");
            if ((currency != null && !currency.equals(Json.str(p, "currency"))) || (type != null && !type.equals(Json.str(p, "loanTypeId")))) continue;
            products.add(Json.obj("ProductId", Json.str(p, "productId"), "LoanTypeId", Json.str(p, "loanTypeId"),
                    "CurrencyId", Json.str(p, "currency"), "ProductDescription", Json.str(p, "description"), "CollateralRequired", false,
                    "LoanAmountMin", Json.integer(p, "amountMin", 0), "LoanAmountMax", Json.integer(p, "amountMax", 0),
                    "LoanDurationMin", Json.integer(p, "durationMin", 0), "LoanDurationMax", Json.integer(p, "durationMax", 0),
                    "LoanDurationYears", true, "LoanGracePeriodMin", 0, "LoanGracePeriodMax", 0,
                    "LoanInitialPaymentFixedMin", 0, "LoanInitialPaymentFixedMax", 0, "LoanInitialPaymentVariableMin", 0, "LoanInitialPaymentVariableMax", 0,
                    "LoanBalloonPaymentFixedMin", 0, "LoanBalloonPaymentFixedMax", 0, "LoanBalloonPaymentVariableMin", 0, "LoanBalloonPaymentVariableMax", 0,
                    "PaymentFrequencyGridId", Json.str(p, "frequencyGridId")));
        }
        return BankServer.ok(Json.obj("Count", String.valueOf(products.size()), "HasMorePages", false, "LoanProducts", products));
    }

    Reply frequencies(Call call) {
        JsonArray types = new JsonArray();
        for (JsonObject f : list("frequencies")) {
            if (Json.str(f, "gridId").equals(call.text("PaymentFrequencyGridId"))) {
                types.add(Json.obj("Code", Json.str(f, "code"), "Description", Json.str(f, "description")));
            }
        }
        return BankServer.ok(Json.obj("Types", types));
    }

    /** The payments of the loan: amount and term within the product's limits, term in years. */
    Reply simulation(Call call) {
        JsonObject product = null;
        for (JsonObject p : list("products")) {
            if (Json.str(p, "productId").equals(call.text("ProductId"))) product = p;
        }
        if (product == null) return BankServer.businessError("404", "There is no loan product " + call.text("ProductId") + ".");
        double amount = number(call.body, "LoanAmount");
        int years = Json.integer(call.body, "LoanDuration", 0);
        if (amount < Json.integer(product, "amountMin", 0) || amount > Json.integer(product, "amountMax", 0)) {
            return BankServer.businessError("400", "The amount must be between " + Json.str(product, "amountMin") + " and " + Json.str(product, "amountMax") + ".");
        }
        if (years < Json.integer(product, "durationMin", 0) || years > Json.integer(product, "durationMax", 0)) {
            return BankServer.businessError("400", "The term must be between " + Json.str(product, "durationMin") + " and " + Json.str(product, "durationMax") + " years.");
        }
        int perYear = 12;
        for (JsonObject f : list("frequencies")) {
            if (Json.str(f, "code").equals(call.text("PaymentFrequency"))) perYear = Json.integer(f, "perYear", 12);
        }
        double balloon = number(call.body, "BalloonPayment"), principal = amount - number(call.body, "InitialPayment");
        double rate = Double.parseDouble(Json.str(product, "rate")) / 100 / perYear, taxRate = Double.parseDouble(Json.str(product, "taxRate")) / 100;
        int n = years * perYear;
        double payment = (principal - balloon / Math.pow(1 + rate, n)) * rate / (1 - Math.pow(1 + rate, -n));
        JsonArray payments = new JsonArray();
        double debt = principal, totalInterest = 0, totalTax = 0, totalPaid = 0;
        LocalDate date = LocalDate.now();
        for (int i = 1; i <= n; i++) {
            double interest = debt * rate, tax = interest * taxRate, capital = payment - interest + (i == n ? balloon : 0);
            debt -= capital;
            totalInterest += interest;
            totalTax += tax;
            totalPaid += payment + tax + (i == n ? balloon : 0);
            date = date.plusMonths(12 / perYear);
            payments.add(Json.obj("PaymentTypeId", "1", "PaymentTypeDescription", "Instalment", "InstallmentNumber", i,
                    "PaymentValue", round(payment + tax + (i == n ? balloon : 0)), "PrincipalValue", round(capital), "InterestValue", round(interest),
                    "TaxValue", round(tax), "DebtValue", round(Math.max(0, debt)), "PaymentDate", date + "T00:00:00.000",
                    "CurrencyId", Json.str(product, "currency")));
        }
        double nominal = Double.parseDouble(Json.str(product, "rate"));
        return BankServer.ok(Json.obj("NominalInterestRate", nominal, "MarginValue", 0, "EffectiveAnnualRate", round((Math.pow(1 + rate, perYear) - 1) * 100),
                "GlobalEffectiveAnnualRate", round((Math.pow(1 + rate * (1 + taxRate), perYear) - 1) * 100), "InterestRateId", Json.str(product, "productId"),
                "TotalTaxValue", round(totalTax), "TotalFeeValue", 0, "TotalOtherDebitValue", 0, "TotalFixedCostValue", 0,
                "TotalInterestValue", round(totalInterest), "TotalPrincipalValue", round(principal), "OverallLoanValue", round(totalPaid),
                "RateCalculationMode", "Annuity", "InterestOnlyPeriodAccumulation", false, "TaxIncludedinPayment", true,
                "TaxRate", taxRate * 100, "AnnualInterestRateBase", 360, "LoanSetupExpenses", new JsonArray(),
                "LoanFirstTransferExpenses", new JsonArray(), "LoanPaymentExpenses", new JsonArray(), "LoanPayments", payments));
    }

    static double number(JsonObject body, String field) {
        String value = Json.str(body, field);
        return value == null ? 0 : Double.parseDouble(value);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
