/*
 * Stands in for the data that the app's own backend and the payment provider (Stripe) hold for each
 * merchant: the in-memory state behind LocalServer. The wire objects keep Stripe's public field names in
 * camel case; LocalServer writes them snake_case (amountRefunded -> amount_refunded). Tests read and set
 * the plain fields here; LocalServer changes them under a lock on the State.
 */
package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class State {

    /** The server setting that GET /secured/user/features answers as nfc_enabled. */
    public volatile boolean nfcEnabled = true;

    public final List<Merchant> merchants = new CopyOnWriteArrayList<>();

    /** The merchant that plain `auth` signs in, or null before the first sign-in. */
    public Merchant demo() {
        for (Merchant m : merchants) if (m.demo) return m;
        return null;
    }

    public Merchant merchant(String accountId) {
        for (Merchant m : merchants) if (m.accountId.equals(accountId)) return m;
        return null;
    }

    public static class Merchant {
        public boolean demo;
        public String accountId, name, email, country, defaultCurrency, holderName, phone;
        public Address address;
        /** Credentials handed out at sign-in (contract): publishable key, access token, backend JWT. */
        public String pk, accessToken, jwt;
        /** What the account held before its first sign-in here; payouts were made from it. */
        public long openingBalance;
        public BankAccount bankAccount;
        /** Reported by the app: the push token and the app version. */
        public String notificationToken, languageCode, appVersion, appPlatform;

        public final List<String> connectionTokens = new CopyOnWriteArrayList<>();
        // each list is kept oldest first; the list endpoints answer newest first
        public final List<PaymentMethod> paymentMethods = new CopyOnWriteArrayList<>();
        public final List<PaymentIntent> paymentIntents = new CopyOnWriteArrayList<>();
        public final List<SetupIntent> setupIntents = new CopyOnWriteArrayList<>();
        public final List<Charge> charges = new CopyOnWriteArrayList<>();
        public final List<Refund> refunds = new CopyOnWriteArrayList<>();
        public final List<Receipt> receipts = new CopyOnWriteArrayList<>();
        public final List<Customer> customers = new CopyOnWriteArrayList<>();
        public final List<Plan> plans = new CopyOnWriteArrayList<>();
        public final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
        public final List<Location> locations = new CopyOnWriteArrayList<>();
        public final List<Payout> payouts = new CopyOnWriteArrayList<>();
        public final List<Invoice> invoices = new CopyOnWriteArrayList<>();
        public final List<Notification> notifications = new CopyOnWriteArrayList<>();

        public <T extends Obj> T find(List<T> list, String id) {
            for (T o : list) if (o.id.equals(id)) return o;
            return null;
        }
    }

    /** Every provider object starts with its id and object type. */
    public static class Obj {
        public String id;
        public String object;
    }

    public static class ListObject<T> {
        public String object = "list";
        public List<T> data = new CopyOnWriteArrayList<>();
        public boolean hasMore;
        public int totalCount;
        public String url;
    }

    public static class Address {
        public String city, country, line1, line2, postalCode, state;
    }

    public static class BillingDetails {
        public Address address = new Address();
        public String email, name, phone;
    }

    public static class Checks {
        public String addressLine1Check, addressPostalCodeCheck, cvcCheck;
    }

    public static class ThreeDSecureUsage {
        public boolean supported = true;
    }

    public static class Card {
        public String brand;
        public Checks checks = new Checks();
        public String country;
        public int expMonth, expYear;
        public String fingerprint, funding;
        public Object generatedFrom;
        public String last4;
        public ThreeDSecureUsage threeDSecureUsage = new ThreeDSecureUsage();
        public Object wallet;
    }

    public static class PaymentMethod extends Obj {
        { object = "payment_method"; }
        public BillingDetails billingDetails = new BillingDetails();
        public Card card;
        public Card cardPresent;
        public long created;
        public String customer;
        public boolean livemode;
        public Map<String, String> metadata = new LinkedHashMap<>();
        public String type;
        /** The full number stays on the server (declines and authentication go by it). */
        public transient String number;
    }

    public static class PaymentIntent extends Obj {
        { object = "payment_intent"; }
        public long amount, amountCapturable, amountReceived;
        public Long canceledAt;
        public String cancellationReason;
        public String captureMethod, clientSecret;
        public String confirmationMethod = "automatic";
        public long created;
        public String currency, customer, description;
        public Map<String, Object> lastPaymentError;
        public String latestCharge;
        public boolean livemode;
        public Map<String, String> metadata = new LinkedHashMap<>();
        public Map<String, Object> nextAction;
        public String paymentMethod;
        public List<String> paymentMethodTypes = new ArrayList<>();
        public String receiptEmail;
        public String status;
        /** Set once the payer has passed the authentication that requires_action asked for. */
        public transient boolean authenticated;
    }

    public static class SetupIntent extends Obj {
        { object = "setup_intent"; }
        public String clientSecret;
        public long created;
        public String customer;
        public Map<String, Object> lastSetupError;
        public boolean livemode;
        public String paymentMethod;
        public List<String> paymentMethodTypes = new ArrayList<>(List.of("card"));
        public String status = "requires_payment_method";
        public String usage = "off_session";
    }

    public static class PaymentMethodDetails {
        public String type;
        public Card card;
        public Card cardPresent;
    }

    public static class Charge extends Obj {
        { object = "charge"; }
        public long amount, amountCaptured, amountRefunded;
        public BillingDetails billingDetails;
        public boolean captured;
        public long created;
        public String currency, customer, description;
        public String failureCode, failureMessage;
        public boolean livemode;
        public Map<String, String> metadata = new LinkedHashMap<>();
        public boolean paid;
        public String paymentIntent, paymentMethod;
        public PaymentMethodDetails paymentMethodDetails = new PaymentMethodDetails();
        public String receiptEmail, receiptNumber;
        public boolean refunded;
        public ListObject<Refund> refunds = new ListObject<>();
        public String status;
        /** The part of an authorization that was never captured (released or left by a partial capture). */
        public transient long released;
    }

    public static class Refund extends Obj {
        { object = "refund"; }
        public long amount;
        public String charge;
        public long created;
        public String currency, paymentIntent, reason;
        public String status = "succeeded";
    }

    /** A receipt sent for a charge (POST /v1/charges/{id} with receipt_email). */
    public static class Receipt {
        public String charge, email;
        public long sent;
    }

    public static class InvoiceSettings {
        /** A payment method id; answered as the object when the request expands it. */
        public String defaultPaymentMethod;
        public Object customFields, footer;
    }

    public static class Customer extends Obj {
        { object = "customer"; }
        public long created;
        public String currency;
        public Object defaultSource;
        public boolean delinquent;
        public String description, email;
        public InvoiceSettings invoiceSettings = new InvoiceSettings();
        public boolean livemode;
        public Map<String, String> metadata = new LinkedHashMap<>();
        public String name, phone;
    }

    public static class Plan extends Obj {
        { object = "plan"; }
        public boolean active = true;
        public Object aggregateUsage;
        public long amount;
        public String billingScheme = "per_unit";
        public long created;
        public String currency, interval;
        public int intervalCount = 1;
        public boolean livemode;
        public Map<String, String> metadata = new LinkedHashMap<>();
        public String name, nickname, product;
        public Object tiers, tiersMode, transformUsage, trialPeriodDays;
        public String usageType = "licensed";
    }

    public static class SubscriptionItem extends Obj {
        { object = "subscription_item"; }
        public long created;
        public Plan plan;
        public int quantity;
        public String subscription;
    }

    public static class Subscription extends Obj {
        { object = "subscription"; }
        public Object applicationFeePercent;
        public String billing = "charge_automatically";
        public long billingCycleAnchor;
        public boolean cancelAtPeriodEnd;
        public Long canceledAt;
        public String collectionMethod = "charge_automatically";
        public long created, currentPeriodEnd, currentPeriodStart;
        public String customer;
        public Object daysUntilDue, discount;
        public Long endedAt;
        public ListObject<SubscriptionItem> items = new ListObject<>();
        public boolean livemode;
        public Map<String, String> metadata = new LinkedHashMap<>();
        public Plan plan;
        public int quantity;
        public long start;
        public String status;
        public Object taxPercent, trialEnd, trialStart;
        /** The intent that paid the first period, if it cost anything. */
        public transient PaymentIntent paymentIntent;
    }

    public static class Location extends Obj {
        { object = "terminal.location"; }
        public Address address = new Address();
        public String displayName;
        public boolean livemode;
        public Map<String, String> metadata = new LinkedHashMap<>();
    }

    public static class BankAccount extends Obj {
        { object = "bank_account"; }
        public String accountHolderName, bankName, country, currency, last4, routingNumber;
        public String status = "new";
    }

    public static class Payout extends Obj {
        { object = "payout"; }
        public long amount, arrivalDate;
        public boolean automatic = true;
        public long created;
        public String currency, description;
        /** The bank account id; answered as the object when the request expands data.destination. */
        public Object destination;
        public boolean livemode;
        public String method = "standard";
        public String status;
        public String type = "bank_account";
    }

    /** A payment request (backend): amount in minor units, stored and answered as the app sent it. */
    public static class Invoice {
        public String uuid, description, currency, createdDate, status;
        public long amount;
        /** The charge that paid it, once paid on its page. */
        public String charge;
    }

    /** A notification of the backend's inbox. */
    public static class Notification {
        public String uuid, title, message, createdDate;
        public boolean read;
    }
}
