/*
 * Holds one user's account snapshot, filled from a wearable DataMap by fromDataMap, which is the
 * only code that sets its private fields. The getters return the values as stored. The contract
 * type stays a raw string until getContractType parses it into the nested enum, which throws
 * ParseException for anything other than the exact text POSTPAID or PREPAID.
 */
package be.draberex.consult.wear.core.model.pojo;

import android.support.annotation.NonNull;

import com.google.android.gms.wearable.DataMap;

import java.text.ParseException;
import java.util.Locale;

public class User {
    public long mMsisdn;
    private String mName, mPhoneNumber, mRateplan, mContractType, mCreditExpiration, mUnbilledUsageWithTaxInfo;
    private float mRemainingCredit, mUnbilledUsage;

    public long getMsisdn() {
        return mMsisdn;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getName() {
        return mName;
    }

    public String getRateplan() {
        return mRateplan;
    }

    public float getRemainingCredit() {
        return mRemainingCredit;
    }

    public String getRemainingCreditFormatted() {
        // Two decimals with a decimal comma, so 12.5 becomes "12,50".
        return String.format(Locale.GERMAN, "%.2f", getRemainingCredit()).replace(".", ",");
    }

    public String getCreditExpiration() {
        return mCreditExpiration;
    }

    public float getUnbilledUsage() {
        return mUnbilledUsage;
    }

    public String getUnbilledUsageWithTaxInfo() {
        return mUnbilledUsageWithTaxInfo;
    }

    public ContractType getContractType() throws ParseException {
        return ContractType.parse(mContractType);
    }

    public String getRawContractType() {
        return mContractType;
    }

    @NonNull
    public static User fromDataMap(@NonNull final DataMap map) {
        User user = new User();
        user.mMsisdn = map.getLong("msisdn");
        user.mContractType = map.getString("contracttype");
        user.mRemainingCredit = map.getFloat("remainingcredit");
        user.mUnbilledUsage = map.getFloat("unbilledusage");
        user.mName = map.getString("name");
        user.mPhoneNumber = map.getString("phonenumber");
        user.mRateplan = map.getString("rateplan");
        user.mUnbilledUsageWithTaxInfo = map.getString("unbilledusagewithtax");
        user.mCreditExpiration = map.getString("creditexpiration");
        return user;
    }

    public enum ContractType {
        POSTPAID, PREPAID;

        /**
         * Matching is exact and case-sensitive. Null, empty or any other text throws, with error
         * offset 0.
         */
        public static ContractType parse(final String text) throws ParseException {
            if (text == null || "".equals(text)) {
                throw new ParseException("Can't parse " + text, 0);
            } else if (text.equals("POSTPAID")) {
                return POSTPAID;
            } else if (text.equals("PREPAID")) {
                return PREPAID;
            } else {
                throw new ParseException("Can't parse " + text, 0);
            }
        }
    }


}
