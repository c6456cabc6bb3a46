/*
 * Stands in for the migration and services API with one fixed plan payload held in a string
 * constant. requestServices turns the MOCK_SERVICES JSON into a PlanApiResponse through a newly
 * built Gson instance and passes it straight to the caller's callback on the same thread. The
 * class keeps no mutable state: the JSON is a constant, and each call builds a new Gson and new
 * result objects, so calls may come in any order and any number of times.
 */
package com.base.consult.module.common.api;

import android.support.annotation.NonNull;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.common.api.parsers.MigrateMapItem;
import com.base.consult.module.common.api.parsers.OffersApiResponse;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.api.parsers.UpdatePlanMapItem;
import com.base.consult.module.util.StringResponseCallback;
import com.google.gson.Gson;

import retrofit.http.Body;
import retrofit.http.Path;

/**
 * Because it implements IMigrationAndServicesService, code typed against that interface can take
 * this class without change. Callers should note that requestServices invokes its callback before
 * it returns, not at some later point.
 */
public class MockMigrationAndServicesService implements IMigrationAndServicesService {
  private static final String MOCK_SERVICES =
      "{\"pendingChanges\":false,\"pendingMigration\":false," +
      "\"authenticatedMaster\":true,\"allowed\":false,\"readOnly\":false," +
      "\"orderId\":null,\"info\":{\"code\":\"02290\",\"name\":\"BASE Standard Post\"," +
      "\"shortDescription\":null,\"longDescription\":null},\"cost\":" +
      "{\"monthlyAmount\":{\"amountInclVAT\":9.99,\"amountExclVAT\":8.26," +
      "\"vatAmount\":21.0}},\"groups\":{\"SPOTIFY\":{\"code\":\"SPOTIFY\"," +
      "\"name\":\"Spotify\",\"sequence\":1,\"optionRequired\":false," +
      "\"multipleOptionsAllowed\":false,\"products\":[{\"info\":" +
      "{\"code\":\"04403\",\"name\":\"Spotify Small\"," +
      "\"shortDescription\":\"Optie Spotify\"," +
      "\"longDescription\":\"Met Spotify luister je overal en wanneer je maar wil naar je favoriete muziek via je smartphone - computer of tablet.\"}," +
      "\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":9.99,\"amountExclVAT\":8.26," +
      "\"vatAmount\":21.0}},\"sequence\":110,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null}]},\"ROAMING_DATA\":{\"code\":\"ROAMING_DATA\"," +
      "\"name\":\"UNKNOWN\",\"sequence\":800,\"optionRequired\":false," +
      "\"multipleOptionsAllowed\":false,\"products\":[{\"info\":{\"code\":" +
      "\"02322\",\"name\":\"ADVANTAGE ROAM10MB\"," +
      "\"shortDescription\":\"Dataroaming voorkeur netw. XS\"," +
      "\"longDescription\":\"ADVANTAGE ROAM10MB_desc_E\"},\"cost\":" +
      "{\"monthlyAmount\":{\"amountInclVAT\":10.01,\"amountExclVAT\":8.27," +
      "\"vatAmount\":21.0}},\"sequence\":100,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null},{\"info\":{\"code\":\"02320\"," +
      "\"name\":\"CHALLENGER ROAM10MB\",\"shortDescription\":" +
      "\"Optie Dataroaming Europa XS\",\"longDescription\":" +
      "\"CHALLENGER ROAM10MB_desc_E\"},\"cost\":{\"monthlyAmount\":" +
      "{\"amountInclVAT\":5.0,\"amountExclVAT\":4.13,\"vatAmount\":21.0}}," +
      "\"sequence\":110,\"selected\":false,\"marketingOption\":false," +
      "\"essential\":false,\"mandatory\":false,\"pendingChange\":null}," +
      "{\"info\":{\"code\":\"02323\",\"name\":\"ADVANTAGE ROAM500MB\"," +
      "\"shortDescription\":\"Dataroaming voorkeur netw. XL\"," +
      "\"longDescription\":\"500 MB per maand om te surfen met je " +
      "smartphone in Europa en via 60 andere operatoren\"},\"cost\":" +
      "{\"monthlyAmount\":{\"amountInclVAT\":90.0,\"amountExclVAT\":74.38," +
      "\"vatAmount\":21.0}},\"sequence\":120,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null},{\"info\":{\"code\":\"02321\"," +
      "\"name\":\"CHALLENGER ROAM500MB\",\"shortDescription\":" +
      "\"Optie Dataroaming Europa XL\",\"longDescription\":" +
      "\"CHALLENGER ROAM500MB_desc_E\"},\"cost\":{\"monthlyAmount\":" +
      "{\"amountInclVAT\":50.0,\"amountExclVAT\":41.32,\"vatAmount\":21.0}}," +
      "\"sequence\":130,\"selected\":false,\"marketingOption\":false,\"essential\":" +
      "false,\"mandatory\":false,\"pendingChange\":null},{\"info\":" +
      "{\"code\":\"05006\",\"name\":\"Data Roaming Preferred XXLarge\"," +
      "\"shortDescription\":\"Dataroaming voorkeur netw. XXL\"," +
      "\"longDescription\":\"Data Roaming Preferred XXLarge_desc_E\"}," +
      "\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":144.99," +
      "\"amountExclVAT\":119.83,\"vatAmount\":21.0}},\"sequence\":230," +
      "\"selected\":false,\"marketingOption\":false,\"essential\":false," +
      "\"mandatory\":false,\"pendingChange\":null},{\"info\":" +
      "{\"code\":\"05036\",\"name\":\"Promo Data Roaming 2014\"," +
      "\"shortDescription\":\"Winterpromo: dataroaming in EU\"," +
      "\"longDescription\":\"(Bundle of) 500 MB mobile Internet in Europa\"}," +
      "\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":0.0,\"amountExclVAT\":0.0," +
      "\"vatAmount\":0.0}},\"sequence\":450,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null}]},\"ROAMING_VOICE_RETAIL\":" +
      "{\"code\":\"ROAMING_VOICE_RETAIL\",\"name\":\"Opties om te bellen " +
      "in het buitenland\",\"sequence\":700,\"optionRequired\":false," +
      "\"multipleOptionsAllowed\":false,\"products\":[{\"info\":" +
      "{\"code\":\"05035\",\"name\":\"PROMO MIN ROAMING 2014\"," +
      "\"shortDescription\":\"Winterpromo: roaming min in EU\"," +
      "\"longDescription\":\"(Bundle of) 150 minuten roaming in de EU zone\"}," +
      "\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":0.0,\"amountExclVAT\":0.0," +
      "\"vatAmount\":0.0}},\"sequence\":120,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null}]},\"MOBIROO\":{\"code\":\"MOBIROO\"," +
      "\"name\":\"MOBIROO_lab_D\",\"sequence\":950,\"optionRequired\":false," +
      "\"multipleOptionsAllowed\":true,\"products\":[{\"info\":" +
      "{\"code\":\"05069\",\"name\":\"MOBIROO\",\"shortDescription\":" +
      "\"Mobiroo\",\"longDescription\":\"0\"},\"cost\":{\"monthlyAmount\":" +
      "{\"amountInclVAT\":3.5,\"amountExclVAT\":2.89,\"vatAmount\":21.0}}," +
      "\"sequence\":100,\"selected\":false,\"marketingOption\":false,\"essential\"" +
      ":false,\"mandatory\":false,\"pendingChange\":null}]},\"NATIONAL_DATA\":" +
      "{\"code\":\"NATIONAL_DATA\",\"name\":\"Mobiel internet in Belg\u00efe\"," +
      "\"sequence\":500,\"optionRequired\":true,\"multipleOptionsAllowed\":false," +
      "\"products\":[{\"info\":{\"code\":\"04648\",\"name\":\"DATA 50 MB\"," +
      "\"shortDescription\":\"Surf voordeel 10 jaar BASE\",\"longDescription\":" +
      "\"DATA 50 MB_desc_E\"},\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":0.0," +
      "\"amountExclVAT\":0.0,\"vatAmount\":0.0}},\"sequence\":330,\"selected\":" +
      "false,\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null},{\"info\":{\"code\":\"02253\",\"name\":" +
      "\"DATA COMFORT\",\"shortDescription\":\"Base Data Comfort\",\"longDescription\":" +
      "\"DATA COMFORT_desc_E\"},\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":" +
      "10.01,\"amountExclVAT\":8.27,\"vatAmount\":21.0}},\"sequence\":660,\"selected\":" +
      "false,\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null},{\"info\":{\"code\":\"01967\",\"name\":\"Max Mobile " +
      "Internet\",\"shortDescription\":\"BASE Data Max\",\"longDescription\":" +
      "\"Max Mobile Internet_desc_E\"},\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":" +
      "25.0,\"amountExclVAT\":20.66,\"vatAmount\":21.0}},\"sequence\":1190," +
      "\"selected\":false,\"marketingOption\":false,\"essential\":false,\"mandatory\":" +
      "false,\"pendingChange\":null}]},\"B2CCLOUD_BASE\":{\"code\":\"B2CCLOUD_BASE\"" +
      ",\"name\":\"BASE Cloud diensten - opslagruimte\",\"sequence\":980," +
      "\"optionRequired\":false,\"multipleOptionsAllowed\":false,\"products\":" +
      "[{\"info\":{\"code\":\"05070\",\"name\":\"B2CCLOUD_BASEcloud 1 GB\"," +
      "\"shortDescription\":\"BASE cloud 1 GB\",\"longDescription\":\"1  GB " +
      "gratis opslagruimte. Met BASE cloud kan je al je foto's - filmpjes - " +
      "contacten - sms'en - enz. beveiligd online opslaan. Zo kan je ze altijd " +
      "en op al je schermen online opvragen waar je  je ook bevindt.\"},\"cost\":" +
      "{\"monthlyAmount\":{\"amountInclVAT\":0.0,\"amountExclVAT\":0.0," +
      "\"vatAmount\":0.0}},\"sequence\":110,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null},{\"info\":{\"code\":\"05075\",\"name\":" +
      "\"B2CCLOUD_BASEcloud 32 GB\",\"shortDescription\":\"BASE cloud 32 GB\"," +
      "\"longDescription\":\"32 GB gratis opslagruimte. Met BASE cloud kan je al " +
      "je foto's - filmpjes - contacten - sms'en - enz. beveiligd online " +
      "opslaan. Zo kan je ze altijd en op al je schermen online opvragen waar je " +
      " je ook bevindt.\"},\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":1.5," +
      "\"amountExclVAT\":1.24,\"vatAmount\":21.0}},\"sequence\":120," +
      "\"selected\":false,\"marketingOption\":false,\"essential\":false," +
      "\"mandatory\":false,\"pendingChange\":null},{\"info\":{\"code\":\"05076\"," +
      "\"name\":\"B2CCLOUD_BASEcloud 200 GB\",\"shortDescription\":" +
      "\"BASE cloud 200 GB\",\"longDescription\":\"200 GB gratis opslagruimte. Met" +
      " BASE cloud kan je al je foto's - filmpjes - contacten - sms'en - enz. " +
      "beveiligd online opslaan. Zo kan je ze altijd en op al je schermen online " +
      "opvragen waar je  je ook bevindt.\"},\"cost\":{\"monthlyAmount\":" +
      "{\"amountInclVAT\":9.0,\"amountExclVAT\":7.44,\"vatAmount\":21.0}}," +
      "\"sequence\":130,\"selected\":false,\"marketingOption\":false," +
      "\"essential\":false,\"mandatory\":false,\"pendingChange\":null}]}," +
      "\"SMS_DEFAULT\":{\"code\":\"SMS_DEFAULT\",\"name\":" +
      "\"Sms'en in Belgi\u00eb\",\"sequence\":200,\"optionRequired\":false," +
      "\"multipleOptionsAllowed\":true,\"products\":[{\"info\":{\"code\":" +
      "\"04649\",\"name\":\"100 ATAN SMS FREE\",\"shortDescription\":" +
      "\"sms voordeel 10 jaar BASE\",\"longDescription\":\"100 ATAN SMS FREE_desc_E\"}," +
      "\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":0.0,\"amountExclVAT\":0.0," +
      "\"vatAmount\":0.0}},\"sequence\":100,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null}]},\"VOICE_DEFAULT\":{\"code\":" +
      "\"VOICE_DEFAULT\",\"name\":\"Bellen in Belgi\u00eb\",\"sequence\":100," +
      "\"optionRequired\":false,\"multipleOptionsAllowed\":true,\"products\":[{\"info\":" +
      "{\"code\":\"02146\",\"name\":\"DATA ROAMING FEE\",\"shortDescription\":" +
      "\"Data roaming subscription\",\"longDescription\":\"DATA ROAMING FEE_desc_E\"}," +
      "\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":2.49,\"amountExclVAT\":2.06," +
      "\"vatAmount\":21.0}},\"sequence\":110,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null},{\"info\":{\"code\":\"04647\",\"name\":" +
      "\"ONNET EVENING FOR FREE\",\"shortDescription\":\"Minuten voordeel 10 " +
      "jaar BASE\",\"longDescription\":\"ONNET EVENING FOR FREE_desc_E\"},\"cost\":" +
      "{\"monthlyAmount\":{\"amountInclVAT\":0.0,\"amountExclVAT\":0.0," +
      "\"vatAmount\":0.0}},\"sequence\":170,\"selected\":false," +
      "\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null}]},\"NATIONAL_BLACKBERRY\":{\"code\":\"NATIONAL_BLACKBERRY\"," +
      "\"name\":\"Mobiel internet via BlackBerry in Belg\u00efe\",\"sequence\":510," +
      "\"optionRequired\":false,\"multipleOptionsAllowed\":false,\"products\":" +
      "[{\"info\":{\"code\":\"01710\",\"name\":\"BLACKBERRY Bundle\"," +
      "\"shortDescription\":\"BlackBerryEnterprise bundel\",\"longDescription\":" +
      "\"0\"},\"cost\":{\"monthlyAmount\":{\"amountInclVAT\":30.25," +
      "\"amountExclVAT\":25.0,\"vatAmount\":21.0}},\"sequence\":280,\"selected\":" +
      "false,\"marketingOption\":false,\"essential\":false,\"mandatory\":false," +
      "\"pendingChange\":null}]}},\"business\":true}";

  /**
   * Parsing and delivery happen in one step, and success runs synchronously on the calling thread,
   * so code after this call already sees the callback's effects. No failure path exists: if the
   * constant were malformed, fromJson would throw out of this method instead of reaching the
   * callback.
   */
  @Override public void requestServices(@NonNull AuthenticationCallback<PlanApiResponse> callback) {
    // Gson fills the fields of PlanApiResponse and its nested types whose names match JSON keys.
    // Keys without a matching field are skipped, and fields absent from the JSON keep their Java
    // defaults. An explicit null such as orderId leaves the field null. Amounts arrive unchanged:
    // the plan costs 9.99 including VAT and 8.26 excluding it, with vatAmount 21.0. That value
    // matches a rate rather than the difference of 1.73, since 8.26 × 1.21 ≈ 9.99. The second
    // success argument is null, so callbacks must not dereference it.
    callback.success(getGsonConverter().fromJson(MOCK_SERVICES, PlanApiResponse.class), null);
  }

  @Override public void requestOfferDetail(@Path("id") String offerId,
      @NonNull AuthenticationCallback<PlanApiResponse> callback) {

  }

  /**
   * Unlike the other plan requests, this one is typed to OffersApiResponse. Any payload delivered
   * through it must follow that class's shape, not the plan shape of MOCK_SERVICES.
   */
  @Override
  public void requestMigrationOptions(@NonNull AuthenticationCallback<OffersApiResponse> callback) {

  }

  @Override public void updatedPlan(@Body UpdatePlanMapItem item,
      @NonNull AuthenticationCallback<PlanApiResponse> callback) {

  }

  @Override public void migrate(@Body MigrateMapItem migrateMapItem, @NonNull StringResponseCallback callback) {

  }

  private Gson getGsonConverter() {
    // Nothing is cached, so the class stays free of shared state at the cost of one Gson
    // allocation per request. If a custom configuration is ever needed, such as a naming policy or
    // type adapters, this is the single place to build it.
    return new Gson();
  }
}
