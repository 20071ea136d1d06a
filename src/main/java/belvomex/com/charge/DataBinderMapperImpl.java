/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views, as the data binding library's mapper for this package. A static table turns each R.layout
 * id into a local index from 1 to 52. getDataBinder switches on that index, checks the root view's
 * tag string, and builds the matching binding from the given component and view. getLayoutId runs
 * the reverse path, from a tag string back to the R.layout id; convertBrIdToString names bindable
 * property ids, and collectDependencies hands the library's base adapters mapper to the caller.
 * All tables are static, filled once during class initialization and only read afterwards, so the
 * constants, lookup entries, switch cases and tag keys must be kept in step whenever a layout is
 * added or renamed.
 */
package belvomex.com.charge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.databinding.ActivityLoginBindingImpl;
import belvomex.com.charge.databinding.ActivityMainBindingImpl;
import belvomex.com.charge.databinding.DialogAddPlanBindingImpl;
import belvomex.com.charge.databinding.DialogApproverModeBindingImpl;
import belvomex.com.charge.databinding.DialogCreateInvoiceBindingImpl;
import belvomex.com.charge.databinding.DialogCustomTipBindingImpl;
import belvomex.com.charge.databinding.DialogEditInventoryItemBindingImpl;
import belvomex.com.charge.databinding.DialogInformationBindingImpl;
import belvomex.com.charge.databinding.DialogRefundAmountBindingImpl;
import belvomex.com.charge.databinding.DialogTaxesFeesBindingImpl;
import belvomex.com.charge.databinding.FragmentAddLocationBindingImpl;
import belvomex.com.charge.databinding.FragmentAddTapToPayLocationBindingImpl;
import belvomex.com.charge.databinding.FragmentBalanceBindingImpl;
import belvomex.com.charge.databinding.FragmentCharge1BindingImpl;
import belvomex.com.charge.databinding.FragmentChargeBindingImpl;
import belvomex.com.charge.databinding.FragmentConnectCardReaderBindingImpl;
import belvomex.com.charge.databinding.FragmentCreateRequestBindingImpl;
import belvomex.com.charge.databinding.FragmentCustomerAddBindingImpl;
import belvomex.com.charge.databinding.FragmentCustomerConfirmationBindingImpl;
import belvomex.com.charge.databinding.FragmentCustomersBindingImpl;
import belvomex.com.charge.databinding.FragmentEditPaymentRequestBindingImpl;
import belvomex.com.charge.databinding.FragmentFaqBindingImpl;
import belvomex.com.charge.databinding.FragmentInventoryBindingImpl;
import belvomex.com.charge.databinding.FragmentInventoryCreateItemBindingImpl;
import belvomex.com.charge.databinding.FragmentLoginBindingImpl;
import belvomex.com.charge.databinding.FragmentNoInternetConnectionBindingImpl;
import belvomex.com.charge.databinding.FragmentNotificationDetailsBindingImpl;
import belvomex.com.charge.databinding.FragmentNotificationsBindingImpl;
import belvomex.com.charge.databinding.FragmentPaymentBindingImpl;
import belvomex.com.charge.databinding.FragmentPaymentFinishedBindingImpl;
import belvomex.com.charge.databinding.FragmentPaymentMethodsBindingImpl;
import belvomex.com.charge.databinding.FragmentPaymentRequestsBindingImpl;
import belvomex.com.charge.databinding.FragmentPlansAddBindingImpl;
import belvomex.com.charge.databinding.FragmentPlansBindingImpl;
import belvomex.com.charge.databinding.FragmentPreviousTransactionDetailBindingImpl;
import belvomex.com.charge.databinding.FragmentPreviousTransactionsBindingImpl;
import belvomex.com.charge.databinding.FragmentReaderLocationsBindingImpl;
import belvomex.com.charge.databinding.FragmentSelectCountryBindingImpl;
import belvomex.com.charge.databinding.FragmentSelectCurrencyBindingImpl;
import belvomex.com.charge.databinding.FragmentSelectStateBindingImpl;
import belvomex.com.charge.databinding.FragmentSendPaymentRequestBindingImpl;
import belvomex.com.charge.databinding.FragmentSettingsBindingImpl;
import belvomex.com.charge.databinding.FragmentSettingsOrderCardReaderBindingImpl;
import belvomex.com.charge.databinding.FragmentSubscriptionsBindingImpl;
import belvomex.com.charge.databinding.FragmentSubscriptionsConfirmationBindingImpl;
import belvomex.com.charge.databinding.FragmentTapToPayBindingImpl;
import belvomex.com.charge.databinding.FragmentTaxesFeesBindingImpl;
import belvomex.com.charge.databinding.FragmentWebviewBindingImpl;
import belvomex.com.charge.databinding.ItemCountryBindingImpl;
import belvomex.com.charge.databinding.ItemCurrencyBindingImpl;
import belvomex.com.charge.databinding.ItemNotificationsBindingImpl;
import belvomex.com.charge.databinding.ItemStateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper by overriding the four methods below. A layout id or tag
 * this class does not know yields null or 0 rather than an exception, so a caller can try another
 * mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices for the switch in getDataBinder, numbered 1 to 52 in the alphabetical order of
   * the layout names. Zero is left unused because SparseIntArray.get returns 0 for a missing key,
   * so any value above zero proves the layout is in this table.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGADDPLAN = 3;

  private static final int LAYOUT_DIALOGAPPROVERMODE = 4;

  private static final int LAYOUT_DIALOGCREATEINVOICE = 5;

  private static final int LAYOUT_DIALOGCUSTOMTIP = 6;

  private static final int LAYOUT_DIALOGEDITINVENTORYITEM = 7;

  private static final int LAYOUT_DIALOGINFORMATION = 8;

  private static final int LAYOUT_DIALOGREFUNDAMOUNT = 9;

  private static final int LAYOUT_DIALOGTAXESFEES = 10;

  private static final int LAYOUT_FRAGMENTADDLOCATION = 11;

  private static final int LAYOUT_FRAGMENTADDTAPTOPAYLOCATION = 12;

  private static final int LAYOUT_FRAGMENTBALANCE = 13;

  /**
   * fragment_charge sorts before fragment_charge1, so the plain name takes 14 and the suffixed one
   * 15; they are separate layouts with separate binding classes.
   */
  private static final int LAYOUT_FRAGMENTCHARGE = 14;

  private static final int LAYOUT_FRAGMENTCHARGE1 = 15;

  private static final int LAYOUT_FRAGMENTCONNECTCARDREADER = 16;

  private static final int LAYOUT_FRAGMENTCREATEREQUEST = 17;

  private static final int LAYOUT_FRAGMENTCUSTOMERADD = 18;

  private static final int LAYOUT_FRAGMENTCUSTOMERCONFIRMATION = 19;

  private static final int LAYOUT_FRAGMENTCUSTOMERS = 20;

  private static final int LAYOUT_FRAGMENTEDITPAYMENTREQUEST = 21;

  private static final int LAYOUT_FRAGMENTFAQ = 22;

  private static final int LAYOUT_FRAGMENTINVENTORY = 23;

  private static final int LAYOUT_FRAGMENTINVENTORYCREATEITEM = 24;

  private static final int LAYOUT_FRAGMENTLOGIN = 25;

  private static final int LAYOUT_FRAGMENTNOINTERNETCONNECTION = 26;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAILS = 27;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 28;

  private static final int LAYOUT_FRAGMENTPAYMENT = 29;

  private static final int LAYOUT_FRAGMENTPAYMENTFINISHED = 30;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 31;

  private static final int LAYOUT_FRAGMENTPAYMENTREQUESTS = 32;

  private static final int LAYOUT_FRAGMENTPLANS = 33;

  private static final int LAYOUT_FRAGMENTPLANSADD = 34;

  private static final int LAYOUT_FRAGMENTPREVIOUSTRANSACTIONDETAIL = 35;

  private static final int LAYOUT_FRAGMENTPREVIOUSTRANSACTIONS = 36;

  private static final int LAYOUT_FRAGMENTREADERLOCATIONS = 37;

  private static final int LAYOUT_FRAGMENTSELECTCOUNTRY = 38;

  private static final int LAYOUT_FRAGMENTSELECTCURRENCY = 39;

  private static final int LAYOUT_FRAGMENTSELECTSTATE = 40;

  private static final int LAYOUT_FRAGMENTSENDPAYMENTREQUEST = 41;

  private static final int LAYOUT_FRAGMENTSETTINGS = 42;

  private static final int LAYOUT_FRAGMENTSETTINGSORDERCARDREADER = 43;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 44;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONSCONFIRMATION = 45;

  private static final int LAYOUT_FRAGMENTTAPTOPAY = 46;

  private static final int LAYOUT_FRAGMENTTAXESFEES = 47;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 48;

  /**
   * The item_ layouts come last in the sequence and are bound exactly like the activity, dialog
   * and fragment layouts, through the single-view getDataBinder.
   */
  private static final int LAYOUT_ITEMCOUNTRY = 49;

  private static final int LAYOUT_ITEMCURRENCY = 50;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 51;

  /**
   * The highest index, 52, equals the number of layouts, which is also the initial capacity given
   * to both lookup tables below.
   */
  private static final int LAYOUT_ITEMSTATE = 52;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ indices above. The capacity of 52 is
   * only a sizing hint; the array still grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // layout needs one entry here, one switch case and one tag key in InnerLayoutIdLookup. Without
    // the entry here, the lookup returns 0 and getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_add_plan, LAYOUT_DIALOGADDPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_approver_mode, LAYOUT_DIALOGAPPROVERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_create_invoice, LAYOUT_DIALOGCREATEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_custom_tip, LAYOUT_DIALOGCUSTOMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_edit_inventory_item, LAYOUT_DIALOGEDITINVENTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_information, LAYOUT_DIALOGINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_refund_amount, LAYOUT_DIALOGREFUNDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.dialog_taxes_fees, LAYOUT_DIALOGTAXESFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_add_location, LAYOUT_FRAGMENTADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_add_tap_to_pay_location, LAYOUT_FRAGMENTADDTAPTOPAYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_charge, LAYOUT_FRAGMENTCHARGE);
    // For example, R.layout.fragment_charge1 maps to 15 here, which selects the
    // LAYOUT_FRAGMENTCHARGE1 case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_charge1, LAYOUT_FRAGMENTCHARGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_connect_card_reader, LAYOUT_FRAGMENTCONNECTCARDREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_create_request, LAYOUT_FRAGMENTCREATEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_customer_add, LAYOUT_FRAGMENTCUSTOMERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_customer_confirmation, LAYOUT_FRAGMENTCUSTOMERCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_customers, LAYOUT_FRAGMENTCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_edit_payment_request, LAYOUT_FRAGMENTEDITPAYMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_inventory, LAYOUT_FRAGMENTINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_inventory_create_item, LAYOUT_FRAGMENTINVENTORYCREATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_no_internet_connection, LAYOUT_FRAGMENTNOINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_notification_details, LAYOUT_FRAGMENTNOTIFICATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    // fragment_payment and the longer names payment_finished, payment_methods and payment_requests
    // get separate indices, 29 to 32. The lookup is by exact resource id, so the shared name
    // prefix never matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_payment_finished, LAYOUT_FRAGMENTPAYMENTFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_payment_requests, LAYOUT_FRAGMENTPAYMENTREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_plans, LAYOUT_FRAGMENTPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_plans_add, LAYOUT_FRAGMENTPLANSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_previous_transaction_detail, LAYOUT_FRAGMENTPREVIOUSTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_previous_transactions, LAYOUT_FRAGMENTPREVIOUSTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_reader_locations, LAYOUT_FRAGMENTREADERLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_select_country, LAYOUT_FRAGMENTSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_select_currency, LAYOUT_FRAGMENTSELECTCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_select_state, LAYOUT_FRAGMENTSELECTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_send_payment_request, LAYOUT_FRAGMENTSENDPAYMENTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_settings_order_card_reader, LAYOUT_FRAGMENTSETTINGSORDERCARDREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_subscriptions_confirmation, LAYOUT_FRAGMENTSUBSCRIPTIONSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_tap_to_pay, LAYOUT_FRAGMENTTAPTOPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_taxes_fees, LAYOUT_FRAGMENTTAXESFEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.item_currency, LAYOUT_ITEMCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    // Last entry; after the block the table holds 52 pairs and is only read, never changed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvomex.com.charge.R.layout.item_state, LAYOUT_ITEMSTATE);
  }

  /**
   * Builds the binding for a layout with one root view. It translates layoutId to a local index
   * and returns null when the index is 0, meaning the layout is not in this table. Otherwise it
   * requires a non-null root tag and picks the case for the index. Each case accepts only its
   * exact tag string and throws IllegalArgumentException with the received tag otherwise. So every
   * call for a known layout either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that were not put in the static block come back as SparseIntArray's default of
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking for a positive index before touching the view means an unknown layout returns null
    // without reading the tag, even when the view has none.
    if(localizedLayoutId > 0) {
      // The tag is read as an Object, and each case compares it with String.equals on a literal. A
      // tag that is not a String therefore never matches and ends in that case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A null tag fails here, before the switch, with a plain RuntimeException for every known
      // layout alike. The per-layout message below appears only for a tag that is present but
      // different.
      if(tag == null) {
        // The message is the same for all layouts, so the layoutId passed in is what tells which
        // view lacked a tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 52 has a case here, and each case returns or throws. A positive
      // index therefore never falls out of the switch; only the index 0 path reaches the final
      // return.
      switch(localizedLayoutId) {
        // Trace: R.layout.activity_login looks up to 1 and lands here. With the tag
        // layout/activity_login_0, it returns a new ActivityLoginBindingImpl holding the component
        // and view.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Reached when the tag is present but names a different layout, for example a view
          // inflated from activity_main passed with activity_login's id. The message carries the
          // received tag to show which one arrived.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Dialog layouts follow the same pattern as the activities: exact tag match, then a new
        // binding object on every call, never a cached one.
        case  LAYOUT_DIALOGADDPLAN: {
          if ("layout/dialog_add_plan_0".equals(tag)) {
            return new DialogAddPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPROVERMODE: {
          if ("layout/dialog_approver_mode_0".equals(tag)) {
            return new DialogApproverModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_approver_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEINVOICE: {
          if ("layout/dialog_create_invoice_0".equals(tag)) {
            return new DialogCreateInvoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMTIP: {
          if ("layout/dialog_custom_tip_0".equals(tag)) {
            return new DialogCustomTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITINVENTORYITEM: {
          if ("layout/dialog_edit_inventory_item_0".equals(tag)) {
            return new DialogEditInventoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_inventory_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFORMATION: {
          if ("layout/dialog_information_0".equals(tag)) {
            return new DialogInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_information is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFUNDAMOUNT: {
          if ("layout/dialog_refund_amount_0".equals(tag)) {
            return new DialogRefundAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refund_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAXESFEES: {
          if ("layout/dialog_taxes_fees_0".equals(tag)) {
            return new DialogTaxesFeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_taxes_fees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDLOCATION: {
          if ("layout/fragment_add_location_0".equals(tag)) {
            return new FragmentAddLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTAPTOPAYLOCATION: {
          if ("layout/fragment_add_tap_to_pay_location_0".equals(tag)) {
            return new FragmentAddTapToPayLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_tap_to_pay_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBALANCE: {
          if ("layout/fragment_balance_0".equals(tag)) {
            return new FragmentBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        // Both charge cases are chosen by the same localizedLayoutId. Changing the constants 14
        // and 15 without changing their lookup entries would build the wrong class.
        case  LAYOUT_FRAGMENTCHARGE: {
          if ("layout/fragment_charge_0".equals(tag)) {
            return new FragmentChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge is invalid. Received: " + tag);
        }
        // Trace: R.layout.fragment_charge1 gives 15 and lands here, where the tag
        // layout/fragment_charge1_0 yields FragmentCharge1BindingImpl. The tag
        // layout/fragment_charge_0 on the same call throws, because the two tags differ by the 1.
        case  LAYOUT_FRAGMENTCHARGE1: {
          if ("layout/fragment_charge1_0".equals(tag)) {
            return new FragmentCharge1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charge1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONNECTCARDREADER: {
          if ("layout/fragment_connect_card_reader_0".equals(tag)) {
            return new FragmentConnectCardReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_card_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEREQUEST: {
          if ("layout/fragment_create_request_0".equals(tag)) {
            return new FragmentCreateRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERADD: {
          if ("layout/fragment_customer_add_0".equals(tag)) {
            return new FragmentCustomerAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERCONFIRMATION: {
          if ("layout/fragment_customer_confirmation_0".equals(tag)) {
            return new FragmentCustomerConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMERS: {
          if ("layout/fragment_customers_0".equals(tag)) {
            return new FragmentCustomersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPAYMENTREQUEST: {
          if ("layout/fragment_edit_payment_request_0".equals(tag)) {
            return new FragmentEditPaymentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_payment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORY: {
          if ("layout/fragment_inventory_0".equals(tag)) {
            return new FragmentInventoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORYCREATEITEM: {
          if ("layout/fragment_inventory_create_item_0".equals(tag)) {
            return new FragmentInventoryCreateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory_create_item is invalid. Received: " + tag);
        }
        // fragment_login is distinct from activity_login at index 1. Each has its own tag string
        // and binding class, so a view from one cannot satisfy the other's case.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOINTERNETCONNECTION: {
          if ("layout/fragment_no_internet_connection_0".equals(tag)) {
            return new FragmentNoInternetConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_internet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONDETAILS: {
          if ("layout/fragment_notification_details_0".equals(tag)) {
            return new FragmentNotificationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        // The four payment cases compare whole strings, so layout/fragment_payment_0 matches only
        // index 29. A fragment_payment_finished view passed with fragment_payment's id throws.
        case  LAYOUT_FRAGMENTPAYMENT: {
          if ("layout/fragment_payment_0".equals(tag)) {
            return new FragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTFINISHED: {
          if ("layout/fragment_payment_finished_0".equals(tag)) {
            return new FragmentPaymentFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETHODS: {
          if ("layout/fragment_payment_methods_0".equals(tag)) {
            return new FragmentPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_methods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTREQUESTS: {
          if ("layout/fragment_payment_requests_0".equals(tag)) {
            return new FragmentPaymentRequestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_requests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANS: {
          if ("layout/fragment_plans_0".equals(tag)) {
            return new FragmentPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANSADD: {
          if ("layout/fragment_plans_add_0".equals(tag)) {
            return new FragmentPlansAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plans_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIOUSTRANSACTIONDETAIL: {
          if ("layout/fragment_previous_transaction_detail_0".equals(tag)) {
            return new FragmentPreviousTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_previous_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIOUSTRANSACTIONS: {
          if ("layout/fragment_previous_transactions_0".equals(tag)) {
            return new FragmentPreviousTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_previous_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADERLOCATIONS: {
          if ("layout/fragment_reader_locations_0".equals(tag)) {
            return new FragmentReaderLocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reader_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOUNTRY: {
          if ("layout/fragment_select_country_0".equals(tag)) {
            return new FragmentSelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCURRENCY: {
          if ("layout/fragment_select_currency_0".equals(tag)) {
            return new FragmentSelectCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSTATE: {
          if ("layout/fragment_select_state_0".equals(tag)) {
            return new FragmentSelectStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDPAYMENTREQUEST: {
          if ("layout/fragment_send_payment_request_0".equals(tag)) {
            return new FragmentSendPaymentRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_payment_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSORDERCARDREADER: {
          if ("layout/fragment_settings_order_card_reader_0".equals(tag)) {
            return new FragmentSettingsOrderCardReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_order_card_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
          if ("layout/fragment_subscriptions_0".equals(tag)) {
            return new FragmentSubscriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONSCONFIRMATION: {
          if ("layout/fragment_subscriptions_confirmation_0".equals(tag)) {
            return new FragmentSubscriptionsConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscriptions_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAPTOPAY: {
          if ("layout/fragment_tap_to_pay_0".equals(tag)) {
            return new FragmentTapToPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tap_to_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXESFEES: {
          if ("layout/fragment_taxes_fees_0".equals(tag)) {
            return new FragmentTaxesFeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_taxes_fees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // The item_ cases need nothing beyond this single-view path; one binding object is built
        // for the root view passed in, on each call.
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCURRENCY: {
          if ("layout/item_currency_0".equals(tag)) {
            return new ItemCurrencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        // Last case, index 52. Its tag layout/item_state_0 is also the last key in
        // InnerLayoutIdLookup, so getLayoutId on that tag followed by getDataBinder lands back
        // here.
        case  LAYOUT_ITEMSTATE: {
          if ("layout/item_state_0".equals(tag)) {
            return new ItemStateBindingImpl(component, view);
          }
          // As in every case, the throw follows the if, so the only ways out are the new binding
          // or this exception.
          throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
        }
      }
    }
    // Returned only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller
    // this mapper does not own the layout.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; the first view's tag stands for
   * the whole group.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view method: 0 means the layout is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; the other roots in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag on the first view throws for any known layout, before the switch is reached.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every known layout with a tagged first view also reaches this line, since the switch above
    // has no cases. The method therefore returns null for any input that does not throw.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root-view tag string into its R.layout id,
   * or into 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 for null happens without touching InnerLayoutIdLookup, whose static block only
    // runs on the first access to its field.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's class initialization, which fills all
    // 52 entries. The boxed result is null for a tag that is not a key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded, so a missing tag maps to 0. No R.layout entry is 0, so getLayoutId on
    // an unknown tag followed by getDataBinder ends in getDataBinder's null path rather than an
    // exception.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property id: 0 gives "_all" and 1 gives "viewModel". SparseArray.get returns
   * null for any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the data binding
   * library's base adapters mapper. A caller that combines mappers can then resolve the layouts
   * and ids that mapper owns.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the bindable ids passed to convertBrIdToString; the capacity of 2 matches the two
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only two entries, so any id other than 0 or 1 has no name here.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, read only by getLayoutId. Like InnerBrLookup, it is filled
   * on the first use of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings tested in getDataBinder's cases and values are R.layout ids,
     * so this map inverts those string checks. The capacity of 52 matches the entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key must match, character for character, the literal in the matching switch case.
      // Otherwise the real tag finds no key here and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_login_0", belvomex.com.charge.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", belvomex.com.charge.R.layout.activity_main);
      sKeys.put("layout/dialog_add_plan_0", belvomex.com.charge.R.layout.dialog_add_plan);
      sKeys.put("layout/dialog_approver_mode_0", belvomex.com.charge.R.layout.dialog_approver_mode);
      sKeys.put("layout/dialog_create_invoice_0", belvomex.com.charge.R.layout.dialog_create_invoice);
      sKeys.put("layout/dialog_custom_tip_0", belvomex.com.charge.R.layout.dialog_custom_tip);
      sKeys.put("layout/dialog_edit_inventory_item_0", belvomex.com.charge.R.layout.dialog_edit_inventory_item);
      sKeys.put("layout/dialog_information_0", belvomex.com.charge.R.layout.dialog_information);
      sKeys.put("layout/dialog_refund_amount_0", belvomex.com.charge.R.layout.dialog_refund_amount);
      sKeys.put("layout/dialog_taxes_fees_0", belvomex.com.charge.R.layout.dialog_taxes_fees);
      sKeys.put("layout/fragment_add_location_0", belvomex.com.charge.R.layout.fragment_add_location);
      sKeys.put("layout/fragment_add_tap_to_pay_location_0", belvomex.com.charge.R.layout.fragment_add_tap_to_pay_location);
      sKeys.put("layout/fragment_balance_0", belvomex.com.charge.R.layout.fragment_balance);
      sKeys.put("layout/fragment_charge_0", belvomex.com.charge.R.layout.fragment_charge);
      // Example: getLayoutId("layout/fragment_charge1_0") yields R.layout.fragment_charge1, which
      // the single-view getDataBinder maps to index 15.
      sKeys.put("layout/fragment_charge1_0", belvomex.com.charge.R.layout.fragment_charge1);
      sKeys.put("layout/fragment_connect_card_reader_0", belvomex.com.charge.R.layout.fragment_connect_card_reader);
      sKeys.put("layout/fragment_create_request_0", belvomex.com.charge.R.layout.fragment_create_request);
      sKeys.put("layout/fragment_customer_add_0", belvomex.com.charge.R.layout.fragment_customer_add);
      sKeys.put("layout/fragment_customer_confirmation_0", belvomex.com.charge.R.layout.fragment_customer_confirmation);
      sKeys.put("layout/fragment_customers_0", belvomex.com.charge.R.layout.fragment_customers);
      sKeys.put("layout/fragment_edit_payment_request_0", belvomex.com.charge.R.layout.fragment_edit_payment_request);
      sKeys.put("layout/fragment_faq_0", belvomex.com.charge.R.layout.fragment_faq);
      sKeys.put("layout/fragment_inventory_0", belvomex.com.charge.R.layout.fragment_inventory);
      sKeys.put("layout/fragment_inventory_create_item_0", belvomex.com.charge.R.layout.fragment_inventory_create_item);
      sKeys.put("layout/fragment_login_0", belvomex.com.charge.R.layout.fragment_login);
      sKeys.put("layout/fragment_no_internet_connection_0", belvomex.com.charge.R.layout.fragment_no_internet_connection);
      sKeys.put("layout/fragment_notification_details_0", belvomex.com.charge.R.layout.fragment_notification_details);
      sKeys.put("layout/fragment_notifications_0", belvomex.com.charge.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_payment_0", belvomex.com.charge.R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_finished_0", belvomex.com.charge.R.layout.fragment_payment_finished);
      sKeys.put("layout/fragment_payment_methods_0", belvomex.com.charge.R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_payment_requests_0", belvomex.com.charge.R.layout.fragment_payment_requests);
      sKeys.put("layout/fragment_plans_0", belvomex.com.charge.R.layout.fragment_plans);
      sKeys.put("layout/fragment_plans_add_0", belvomex.com.charge.R.layout.fragment_plans_add);
      sKeys.put("layout/fragment_previous_transaction_detail_0", belvomex.com.charge.R.layout.fragment_previous_transaction_detail);
      sKeys.put("layout/fragment_previous_transactions_0", belvomex.com.charge.R.layout.fragment_previous_transactions);
      sKeys.put("layout/fragment_reader_locations_0", belvomex.com.charge.R.layout.fragment_reader_locations);
      sKeys.put("layout/fragment_select_country_0", belvomex.com.charge.R.layout.fragment_select_country);
      sKeys.put("layout/fragment_select_currency_0", belvomex.com.charge.R.layout.fragment_select_currency);
      sKeys.put("layout/fragment_select_state_0", belvomex.com.charge.R.layout.fragment_select_state);
      sKeys.put("layout/fragment_send_payment_request_0", belvomex.com.charge.R.layout.fragment_send_payment_request);
      sKeys.put("layout/fragment_settings_0", belvomex.com.charge.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_order_card_reader_0", belvomex.com.charge.R.layout.fragment_settings_order_card_reader);
      sKeys.put("layout/fragment_subscriptions_0", belvomex.com.charge.R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_subscriptions_confirmation_0", belvomex.com.charge.R.layout.fragment_subscriptions_confirmation);
      sKeys.put("layout/fragment_tap_to_pay_0", belvomex.com.charge.R.layout.fragment_tap_to_pay);
      sKeys.put("layout/fragment_taxes_fees_0", belvomex.com.charge.R.layout.fragment_taxes_fees);
      sKeys.put("layout/fragment_webview_0", belvomex.com.charge.R.layout.fragment_webview);
      sKeys.put("layout/item_country_0", belvomex.com.charge.R.layout.item_country);
      sKeys.put("layout/item_currency_0", belvomex.com.charge.R.layout.item_currency);
      sKeys.put("layout/item_notifications_0", belvomex.com.charge.R.layout.item_notifications);
      // Last of the 52 keys. A new layout needs a key here, an entry in INTERNAL_LAYOUT_ID_LOOKUP
      // and a case in getDataBinder.
      sKeys.put("layout/item_state_0", belvomex.com.charge.R.layout.item_state);
    }
  }
}
