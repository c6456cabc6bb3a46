package com.base.consult.data.api.consult;

/**
 * One usage ("consult") card: a bundle or balance of the user and how much of it is used.
 */
public class ApiConsultCard {

    public String title;
    public String description;
    public String usageInfo;
    public String dateInfo;
    /**
     * Used share, 0-100; null when the card has no usage figure.
     */
    public Integer usagePercentage;
    public boolean usageFree;
    public boolean unlimited;
    public int priority;
    public int type;
}
