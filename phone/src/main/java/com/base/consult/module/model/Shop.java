/*
 * A database entity for a shop that also serves as a map cluster item. It is built from, or
 * refreshed with, an ApiShop. The constructor sets the server shop id once, and update copies
 * every other field, so repeated syncs keep both the generated row id and the shop id. getPosition
 * turns the stored coordinates into a LatLng for clustering. getFullAddress joins the address
 * parts and skips the missing ones.
 */
package com.base.consult.module.model;

import android.support.annotation.NonNull;

import com.obravia.android.orm.annotation.Column;
import com.obravia.android.orm.annotation.Entity;
import com.obravia.android.orm.annotation.PrimaryKey;
import com.obravia.android.orm.base.BaseEntity;
import com.base.consult.module.data.ShopRepo;
import com.base.consult.module.data.api.ApiShop;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * The shop entity to store shops in the database, shown as a pin on the shop locator's map.
 */
@Entity(repositoryClass = ShopRepo.class)
public class Shop implements BaseEntity, ClusterItem {

    /**
     * Generated by the ORM; it stays 0 on a Shop that has not been stored yet.
     */
    @PrimaryKey(generate = true)
    @Column
    private int id;
    /**
     * The server's shop id; ShopLocatorViewmodel filters on this column by name.
     */
    @Column
    private String shopId;
    @Column
    private String name;
    /**
     * Boxed, so a row can hold null; getPosition unboxes both coordinates.
     */
    @Column
    private Float latitude;
    @Column
    private Float longitude;
    @Column
    private String storeType;
    @Column
    private String street;
    @Column
    private String streetnumber;
    @Column
    private String city;
    @Column
    private String zip;
    @Column
    private String openinghours;
    @Column
    private String email;
    @Column
    private String phoneNumber;
    /**
     * Boxed booleans can be null; hasFix2Go and hasPayCash read null as false.
     */
    @Column
    private Boolean fix2go;
    @Column
    private Boolean paycash;

    public Shop() {
    }

    public Shop(ApiShop apiShop) {
        // shopId is set only here, never in update, so a refreshed row keeps its server id.
        shopId = apiShop.id;
        update(apiShop);
    }

    /**
     * Takes the server's data; the local row id and the shop id stay.
     */
    public void update(ApiShop apiShop) {
        name = apiShop.name;
        latitude = apiShop.latitude;
        longitude = apiShop.longitude;
        storeType = apiShop.storeType;
        street = apiShop.street;
        streetnumber = apiShop.streetnumber;
        city = apiShop.city;
        zip = apiShop.zip;
        openinghours = apiShop.openinghours;
        email = apiShop.email;
        phoneNumber = apiShop.phoneNumber;
        // Stored as flags derived from the ApiShop through its methods, not copied as raw fields.
        fix2go = apiShop.hasRepairAndGo();
        paycash = apiShop.hasPayCash();
    }

    @Override
    public @NonNull String getId() {
        // Returns the local row id as a string, not the server shopId; this is "0" for an unsaved
        // shop.
        return String.valueOf(id);
    }

    public String getUniqueIdentifier() {
        return shopId;
    }

    public String getShopId() {
        return shopId;
    }

    @Override
    public LatLng getPosition() {
        // Needs both coordinates, since unboxing a null latitude or longitude throws.
        return new LatLng(latitude, longitude);
    }

    public String getName() {
        return name;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public String getStoreType() {
        return storeType;
    }

    /**
     * "street number, zip city"; the parts the shop lacks are left out, "" when it has none.
     */
    public String getFullAddress() {
        // Street "Main", number "5", zip "1000", city "Town" gives "Main 5, 1000 Town"; with no
        // street or number it gives "1000 Town".
        return join(", ", join(" ", street, streetnumber), join(" ", zip, city));
    }

    public String getOpeninghours() {
        return openinghours;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean hasFix2Go() {
        // Boolean.TRUE.equals reads a null column as false without unboxing.
        return Boolean.TRUE.equals(fix2go);
    }

    public boolean hasPayCash() {
        return Boolean.TRUE.equals(paycash);
    }

    /**
     * join(" ", "", "x") gives "x", join(" ", "a", null) gives "a", and join(" ", null, null)
     * gives ""; the separator is used only when both parts are non-empty.
     */
    private static String join(String separator, String first, String second) {
        if (first == null || first.isEmpty()) {
            return second == null ? "" : second;
        }
        return second == null || second.isEmpty() ? first : first + separator + second;
    }
}
