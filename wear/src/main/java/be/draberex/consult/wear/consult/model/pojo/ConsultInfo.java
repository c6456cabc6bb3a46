/*
 * Holds either a user or a consult card, exactly one, set by one of the two from factories, and
 * turns it into display text. isUnlimited, isPercentual and isUser choose the branch each getter
 * takes. A card that is neither unlimited nor percentual gets null from the title getters and the
 * value text. A ParseException from the contract type also gives null or cuts a description short.
 * compareTo puts user entries first and then cards by descending priority.
 */
package be.draberex.consult.wear.consult.model.pojo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import be.draberex.consult.wear.R;
import be.draberex.consult.wear.core.model.pojo.User;

import java.text.ParseException;

public class ConsultInfo implements Comparable<ConsultInfo> {
    private ConsultCard mConsultCard;
    private User mUser;

    private ConsultInfo(@NonNull User user) {
        mUser = user;
    }

    private ConsultInfo(@NonNull ConsultCard consultCard) {
        mConsultCard = consultCard;
    }

    public static ConsultInfo from(@NonNull User user) {
        return new ConsultInfo(user);
    }

    public static ConsultInfo from(@NonNull ConsultCard consultCard) {
        return new ConsultInfo(consultCard);
    }

    public boolean isUnlimited() {
        return mConsultCard != null && mConsultCard.isUnlimited();
    }

    public boolean isUser() {
        return mUser != null;
    }

    /**
     * A limited card without usage stats falls outside all three categories.
     */
    public boolean isPercentual() {
        return mConsultCard != null && !mConsultCard.isUnlimited() && mConsultCard.hasUsageStats();
    }

    /**
     * For a user, the title depends on the contract type: prepaid shows remaining credit, every
     * other type shows unbilled usage.
     */
    @Nullable
    public CharSequence getMainTitle(@NonNull Context context) {
        if (isUnlimited() || isPercentual()) {
            return mConsultCard.getTitle();
        } else if (isUser()) {
            try {
                if (mUser.getContractType() == User.ContractType.PREPAID) {
                    return context.getString(R.string.wear_consult_info_remaining_credit);
                } else {
                    return context.getString(R.string.wear_consult_info_unbilled);
                }
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Only percentual cards carry a numeric value. Users and unlimited cards report 0.
     */
    public int getValue() {
        return isPercentual() ? mConsultCard.getUsagePercentage() : 0;
    }

    @Nullable
    public CharSequence getTextualValue(@NonNull Context context) {
        if (isUnlimited()) {
            return context.getString(R.string.wear_consult_unlimited);
        } else if (isUser()) {
            try {
                float value;
                if (mUser.getContractType() == User.ContractType.PREPAID) {
                    value = mUser.getRemainingCredit();
                } else {
                    value = mUser.getUnbilledUsage();
                }
                // Two decimals with a comma separator. For example, 12.5 is formatted as "12.50"
                // and becomes "12,50".
                return String.format("%.2f", value).replace(".", ",");
            } catch (ParseException ignored) {
            }
        } else if (isPercentual()) {
            return String.valueOf(mConsultCard.getUsagePercentage());
        }


        return null;
    }

    /**
     * An unlimited card has no unit and a percentual card uses "%". Any user gets the euro sign,
     * decoded from the HTML entity.
     */
    @Nullable
    public CharSequence getTextualUnit(@NonNull Context context) {
        if (mConsultCard != null) {
            if (isUnlimited()) return null;
            if (isPercentual()) return "%";
        }
        if (mUser != null) return Html.fromHtml("&euro;");

        return null;
    }

    @Nullable
    public CharSequence getDescriptionTitle(@NonNull Context context) {
        if (isUnlimited() || isPercentual()) {
            return this.mConsultCard.getTitle();
        } else if (isUser()) {
            return context.getString(R.string.wear_consult_info_title);
        }
        return null;
    }

    @Nullable
    public CharSequence getDescription(@NonNull Context context) {
        if (mConsultCard != null) {
            return Html.fromHtml(mConsultCard.getDescription());
        } else if (mUser != null) {
            // Builds one HTML line per non-empty field, each ending in a line break. The trailing
            // break is trimmed at the end.
            String fullDescription = "";
            String template = "<b>%s</b>: %s<br/>";
            String lineBreak = "<br/>";

            if (!TextUtils.isEmpty(mUser.getName())) {
                fullDescription += String.format(template, context.getString(R.string.wear_consult_info_name), mUser.getName());
            }
            if (!TextUtils.isEmpty(mUser.getPhoneNumber())) {
                fullDescription += String.format(template, context.getString(R.string.wear_consult_info_phone_number), mUser.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(mUser.getRateplan())) {
                fullDescription += String.format(template, context.getString(R.string.wear_consult_info_tariff_plan), mUser.getRateplan());
            }

            try {
                switch (mUser.getContractType()) {
                    case POSTPAID:
                        fullDescription += String.format(template, context.getString(R.string.wear_consult_info_unbilled), mUser.getUnbilledUsageWithTaxInfo());
                        break;
                    case PREPAID: {
                        // Prepaid uses its own template so that the euro sign comes before the
                        // formatted credit.
                        fullDescription += String.format("<b>%s</b>: &euro;%s<br/>", context.getString(R.string.wear_consult_info_remaining_credit), mUser.getRemainingCreditFormatted());
                        if (!TextUtils.isEmpty(mUser.getCreditExpiration())) {
                            fullDescription += String.format(template, context.getString(R.string.wear_consult_info_credit_expiration), mUser.getCreditExpiration());
                        }
                    }
                    break;
                }
            } catch (ParseException ignored) {
            }

            // Removes only the last "<br/>", so the text does not end with an empty line.
            if (fullDescription.endsWith(lineBreak)) {
                fullDescription = fullDescription.substring(0, fullDescription.length() - lineBreak.length());
            }
            return Html.fromHtml(fullDescription);
        }

        return null;
    }

    @Nullable
    public CharSequence getUsageInfo(@NonNull Context context) {
        return mConsultCard != null ? Html.fromHtml(mConsultCard.getUsageInfo()) : null;
    }

    @Nullable
    public CharSequence getDateInfo(@NonNull Context context) {
        return mConsultCard != null ? Html.fromHtml(mConsultCard.getDateInfo()) : null;
    }

    /**
     * Users get -1. This value only matters when compareTo compares two cards, because users are
     * ordered before it is used.
     */
    public int getCardPriority() {
        return isUser() ? -1 : mConsultCard.getPriority();
    }

    @Override
    public int compareTo(@NonNull ConsultInfo another) {
        // If either side is a user, Boolean.compare(another, this) sorts the user first: user
        // versus card gives compare(false, true) = -1. Two users compare equal. Cards are negated
        // so that higher priority sorts first: priorities 5 versus 2 give -(1) = -1, so 5 comes
        // first.
        return isUser() || another.isUser() ? Boolean.compare(another.isUser(), isUser()) : 0 - Integer.compare(this.getCardPriority(), another.getCardPriority());
    }
}
