/*
 * Holds the data for one card: text fields, a usage percentage with a free flag, priority, type,
 * an unlimited flag, a minimised flag and an optional consult id. Setters fill in the fields after
 * construction. ConsultInfo reads the title, description, usage and date text, priority and the
 * unlimited and usage-stats checks through the getters. compareTo orders cards by descending
 * priority.
 */
package be.draberex.consult.wear.consult.model.pojo;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Card data with defaults of empty text and -1 numbers, where -1 means unset.
 */
public class ConsultCard implements Comparable<ConsultCard> {

    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_PRIORITY = "priority";
    public static final String COLUMN_CONSULTID = "consultId";

    /**
     * The type field starts at -1, which matches none of these three values until setType is
     * called.
     */
    public static final int TYPE_USER_INFO = 1;
    public static final int TYPE_CONSULT = 2;
    public static final int TYPE_DATA_GUARD = 3;

    private int id;

    private String title = "";
    private String description = "";
    private String dateInfo = "";
    private String lastActivity = "";
    private String usageInfo = "";
    private String extraInfo = "";
    /**
     * A null or negative percentage means the card has no usage stats; see hasUsageStats.
     */
    private Integer mUsagePercentage = -1;
    private Boolean usageFree = false;
    private String footnote = "";
    private Integer priority = -1;
    private boolean unlimited = false;
    private int type = -1;
    /**
     * Left null by the no-argument constructor; the int constructor boxes its argument into it.
     */
    private Integer consultId;
    private boolean mIsMinimised;

    public ConsultCard() {
    }

    /**
     * Sets only the consult id; every other field keeps its default.
     */
    public ConsultCard(int consultId) {
        this.consultId = consultId;
    }

    public int getViewType() {
        return 0;
    }

    /**
     * Turns the int id into text, e.g. 7 becomes "7".
     */
    public String getId() {
        return String.valueOf(this.id);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setUsageInfo(String usageInfo) {
        this.usageInfo = usageInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Null is accepted here and makes hasUsageStats false, so getUsagePercentage then reports 100.
     */
    public void setUsagePercentage(Integer usagePercentage) {
        this.mUsagePercentage = usagePercentage;
    }

    public void setUsageFree(Boolean usageFree) {
        this.usageFree = usageFree;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public String getUsageInfo() {
        return usageInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    /**
     * Without stats this reports 100, not the stored -1, so a bar drawn from it shows as full.
     */
    public Integer getUsagePercentage() {
        if (!hasUsageStats()) {
            return 100;
        } else return mUsagePercentage;
    }

    public Boolean getUsageFree() {
        return usageFree;
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getConsultId() {
        return consultId;
    }

    public void setConsultId(Integer id) {
        this.consultId = id;
    }

    /**
     * Priority must not be null when cards are sorted, because compareTo passes it to
     * Integer.compare and so unboxes it.
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }

    /**
     * Zero counts as having stats; only null or a negative value does not.
     */
    public boolean hasUsageStats() {
        return mUsagePercentage != null && mUsagePercentage >= 0;
    }

    public boolean isMinimised() {
        return mIsMinimised;
    }

    public void setIsMinimised(boolean isMinimised) {
        this.mIsMinimised = isMinimised;
    }

    /**
     * Gives false for any context; the argument is not read.
     */
    public Boolean isGeneralInfoCard(Context context) {
        return false;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Only the title and priority appear, e.g. "ConsultCard{title='Data', priority=3}".
        return "ConsultCard{" +
                "title='" + title + '\'' +
                ", priority=" + priority +
                '}';
    }

    public Boolean isUnlimited() {
        return unlimited;
    }

    @Override
    public int compareTo(@NonNull ConsultCard another) {
        // Negated so higher priority sorts first, e.g. priorities 5 and 2 compare to -1 and 5
        // comes first.
        return 0 - Integer.compare(this.getPriority(), another.getPriority());
    }
}
