/*
 * Holds the route strings the app navigates by, each written as a host, an optional path and an
 * optional query, without a scheme. Prefixing one with getScheme gives a full uri.
 * RouteManager.navigate matches that uri's host against each module's name and hands the path
 * segments and parameters to the matching module. A query of root=1 sets showAsRoot there, since
 * getParameterBool accepts "1" or "true". Names in braces, such as {amount}, are slots for values
 * and are left as written here.
 */
package com.base.consult.navigation;

import android.content.Context;
import android.support.annotation.NonNull;

import com.base.consult.R;

/**
 * Constants for predefined Uri routes.
 */
public class UriConstants {

    /**
     * For getScheme + LOGIN_INDEX_ROOT the host is "login" and the parsed parameters map root to
     * "1", so the login module is asked to show its screen as root.
     */
    public static String LOGIN_INDEX = "login";
    public static String LOGIN_INDEX_ROOT = "login?root=1";
    public static String FEED_INDEX = "feed";
    public static String FEED_INDEX_ROOT = "feed?root=1";
    public static String TERMS_INDEX = "terms";
    public static String LOGOUT = "logout";
    public static String SETTINGS = "settings";
    public static String SETTINGS_INDEX_ROOT = "settings?root=1";
    public static String DEBUG = "debug";

    public static String INVOICES_INDEX = "invoices";

    /**
     * Invoice routes share the host "invoices", and the part after the slash reaches the module as
     * path segments, for example ["list"] for INVOICES_LIST.
     */
    public static String INVOICES_LIST = "invoices/list";
    public static String INVOICES_DETAIL = "invoices/detail?documentId={documentId}&invoiceNumber={invoiceNumber}";
    public static String INVOICE_PAYINVOICE_AMOUNT = "invoices/pay?amount={amount}";
    public static String INVOICE_PAYINVOICE_AMOUNT_TYPE = "invoices/pay?amount={amount}&type={type}";
    public static String INVOICE_THIRD_PARTY = "invoices//thirdparty?msisdn={msisdn}&amount={amount}&type={type}";
    public static String INVOICE_INVOICE_OVERVIEW = "invoices/overview";
    public static String INVOICE_INTERNAL_ACCEPT = "invoices/payaccept";
    public static String INVOICE_INTERNAL_DECLINE = "invoices/paydecline";
    public static String INVOICE_INTERNAL_EX = "invoices/payexception";
    public static String INVOICE_INTERNAL_CANCEL = "invoices/paycancel";
    public static String INVOICE_THIRD_PARTY_INTERNAL_ACCEPT = "invoices/thirdparty/accept";


    public static String TOPUP_INDEX = "topup";

    public static String TOPUP_LIST = "topup/list";
    public static String TOPUP_INDEX_PAY_AMOUNT = "topup/pay?amount={amount}&promotion={promotion}";
    public static String TOPUP_INDEX_PAY_AMOUNT_TYPE = "topup/pay?amount={amount}&type={type}&promotion={promotion}";
    public static String TOPUP_THIRDPARTY = "topup/thirdparty?msisdn={msisdn}&amount={amount}&type={type}";
    public static String TOPUP_REQUEST = "topup/request";
    public static String TOPUP_OVERVIEW = "topup/overview";
    public static String TOPUP_INTERNAL_ACCEPT = "topup/payaccept";
    public static String TOPUP_INTERNAL_DECLINE = "topup/paydecline";
    public static String TOPUP_INTERNAL_EX = "topup/payexception";
    public static String TOPUP_INTERNAL_CANCEL = "topup/paycancel";
    /**
     * Its host is "topupthirdparty", not "topup", so navigate only routes it to a module whose
     * name is exactly that string.
     */
    public static String TOPUP_THIRD_PARTY_INTERNAL_ACCEPT = "topupthirdparty/payaccept";

    public static String SMS_INDEX = "compose";
    public static String SMS_MESSAGE = "compose?message=&to=";

    /**
     * Services and migration routes both use the host "servicesmigration" and differ by their
     * first path segment.
     */
    public static final String SERVICES_INDEX = "servicesmigration/services";
    public static final String SERVICES_ORDER_OVERVIEW = "servicesmigration/services/orderoverview";

    public static String OUT_INDEX = "out";

    public static String TESTING_INDEX = "internal_testing";

    public static final String MIGRATION_INDEX = "servicesmigration/migration";
    public static final String MIGRATION_CHANGEPLAN = "servicesmigration/migration/changeplan";




    public static String SHOP_LOCATOR_INDEX = "shoplocator";
    public static String SHOP_LOCATOR = "shoplocator/home";

    public static String MY_MESSAGES_INDEX = "messages";
    public static String MY_MESSAGES = "messages/home";
    public static String MY_MESSAGES_DETAIL_NEW = "messages/detail";
    public static String MY_MESSAGES_DETAIL_DETAIL = "messages/detail?messageId={messageId}";

    public static final String TUTORIAL_INDEX = "initialize";
    public static final String TUTORIAL_CARDS = "initialize/tutorial";
    public static final String TUTORIAL_WELCOME = "initialize/welcome";

    public static String BUDGET_ALERT_INDEX = "budgetalert";

    public static final String SEARCH_INDEX = "search";

    /**
     * Builds the scheme prefix from the uri_scheme_primary string resource plus "://", so any
     * route here can be turned into a full uri for the app's configured scheme.
     */
    @NonNull
    public static String getScheme(@NonNull Context context) {
        return context.getString(R.string.uri_scheme_primary) + "://";
    }
}
