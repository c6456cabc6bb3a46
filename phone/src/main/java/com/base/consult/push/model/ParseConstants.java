package com.base.consult.push.model;

/**
 * Column names written to the Parse installation, and push channel names. These strings must match
 * exactly what the push sender targets.
 */
public class ParseConstants {
    public static final String COLUMN_APPVERSION = "appVersion";

    /**
     * Each installation is given an osVersion value with the OS release version.
     */
    public static final String COLUMN_OSVERSION = "osVersion";

    /**
     * The version name of the app without any suffix after "-".
     */
    public static final String COLUMN_VERSIONNAME = "versionName";

    /**
     * Each installation is given a contractType by its current contract type.
     */
    public static final String COLUMN_CONTRACTTYPE = "contractType";

    /**
     * Postpaid contracts have a value of isMaster.
     */
    public static final String COLUMN_ISMASTER = "isMaster";

    /**
     * A flag whether this number can reload via the app.
     */
    public static final String COLUMN_ERELOADALLOWED = "eReloadAllowed";

    /**
     * The rateplan of the current user
     */
    public static final String COLUMN_RATEPLANCODE = "rateplanCode";

    /**
     * The language of installation
     */
    public static final String COLUMN_LANGUAGE = "language";

    /**
     * md5 hash of the msisdn of the current installation.
     */
    public static final String COLUMN_MSISDN = "MSISDN";

    // Push channels
    public static final String CHANNEL_BASE = "BASE";
    public static final String CHANNEL_JIM = "JIM";
    public static final String CHANNEL_TURKTLKM = "TURKTLKM";
    public static final String CHANNEL_ALLORTL = "ALLORTL";
    public static final String CHANNEL_ANDROID = "android";

}
