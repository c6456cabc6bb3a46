package com.base.consult;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "be.basecompany.base.myjim";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jimProd";
  public static final int VERSION_CODE = 1744;
  public static final String VERSION_NAME = "1.8.1";
  // Fields from product flavor: api
  public static final String FLAVOR_api = "prod";
  // Fields from product flavor: brand
  public static final String FLAVOR_brand = "jim";
  public static final String PREFILL_BRAND_IDENTIFIER = "jim";
  public static final ModuleConfig[] MODULES_brand = new ModuleConfig[] {

    new ModuleConfig("Topup"){{
      set("active", true);
      set("myself", true);
      set("thirdparty", true);
      set("request", true);
      set("history", true);
      set("stats", true);
    }},

    new ModuleConfig("Invoices"){{
      set("active", true);
      set("myself", true);
      set("thirdparty", true);
      set("history", true);
      set("stats", true);
      set("einvoice", true);
    }},

    new ModuleConfig("BudgetAlert"){{
      set("active", true);
    }},

    new ModuleConfig("ShopLocator"){{
      set("active", true);
    }},

    new ModuleConfig("Messages"){{
      set("active", true);
    }},

    new ModuleConfig("ServicesAndMigration"){{
    }},

    new ModuleConfig("FeelGood"){{
    }},

    new ModuleConfig("Sms"){{
    }},

    new ModuleConfig("VVM"){{
    }},

    new ModuleConfig("Push"){{
    }},

    new ModuleConfig("CreditExpiration"){{
    }},
  };
  public static final String GIT_REVISION = "3672410";
  public static final String GIT_BRANCH = "release/1.8.1";
  public static final String BUILD_TIME = "2017-05-12T12hZ";
}
