/*
 * Shows the budget alert card: a text that depends on whether the alert is enabled, and a grid of
 * five threshold cells at 25, 50, 75, 100 and 200. The view model is injected in the constructor,
 * and views are bound and the view model is first read once inflation finishes. Tapping a cell
 * writes its threshold into the cached alert, sends it to the view model and rebuilds the grid at
 * once. While attached, two property listeners hide the loading overlay, refresh the cached alert
 * and show an error when the view model reports a null value.
 */
package com.base.consult.module.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.module.cards.BudgetAlertCard;
import com.base.consult.module.data.api.ApiBudgetAlert;
import com.base.consult.module.model.Threshold;
import com.base.consult.module.viewmodel.BudgetAlertViewmodel;
import com.base.consult.view.cards.general.Grid.CoasterBottomGrid;
import com.base.consult.view.cards.general.Grid.CoasterGridCell;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BudgetAlertCardView extends LinearLayout implements IBindableView<BudgetAlertCard> {

    /**
     * Cached alert from the view model; a tap changes its threshold in place and sends the same
     * object back.
     */
    private ApiBudgetAlert mAlert;
    /**
     * The preferred flag marks the chosen threshold and persists across grid rebuilds, so with a
     * null mAlert the last flags stay.
     */
    private Threshold[] mTreshHolds = new Threshold[]{new Threshold(25), new Threshold(50), new Threshold(75), new Threshold(100), new Threshold(200)};


    @Inject
    BudgetAlertViewmodel mBudgetAlertViewmodel;

    @InjectView(R.id.grid)
    CoasterBottomGrid coasterBottomGrid;
    @InjectView(R.id.txt_card_text)
    TextView txtCardText;


    /**
     * The only constructor is the XML inflation one; it injects at once so mBudgetAlertViewmodel
     * is set before onFinishInflate uses it.
     */
    public BudgetAlertCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * With a null alert the text keeps its current value, but the grid is still rebuilt.
     */
    private void updateUI() {
        ApiBudgetAlert budgetAlert = mBudgetAlertViewmodel.getBudgetAlert();
        if(budgetAlert != null) {

            if(budgetAlert.enabled) {
                txtCardText.setText(getResources().getString(R.string.budgetalert_coaster_content_active));
            } else {
                txtCardText.setText(getResources().getString(R.string.budgetalert_coaster_content_inactive));
            }

        }
        setupGrid();
    }

    /**
     * Throws ClassCastException if the application object isn't an ApplicationController.
     */
    private void init() {
        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound before updateUI touches txtCardText and the grid.
        ButterKnife.inject(this);

        //load initial list + listener

        mBudgetAlertViewmodel.update();

        // Read after update() is called; the property listeners replace mAlert when the view model
        // reports changes.
        mAlert = mBudgetAlertViewmodel.getBudgetAlert();

        loadListeners();
        updateUI();



        // Logs a visibility event each time the view finishes inflating.
        ServiceProvider.get(AnalyticsService.class).trackEvent("feed","budgetalert", "visible");

    }

    /**
     * Clears the grid and inflates a new cell for each threshold on every call; no cell is reused.
     */
    private void setupGrid() {
        List<CoasterGridCell> cells = new ArrayList<>(mTreshHolds.length);
        coasterBottomGrid.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mTreshHolds.length; i++) {
            ThresholdGridCellView thresholdCellView = (ThresholdGridCellView) inflater.inflate(R.layout.view_threshold_picker_cell, null);

            // Compared as floats, e.g. an alert threshold of 75 marks only the fourth entry
            // preferred.
            if(mAlert != null)  {
                if(mAlert.threshold.floatValue() == mTreshHolds[i].getValue())
                    mTreshHolds[i].setPreferred(true);
                else
                    mTreshHolds[i].setPreferred(false);
            }



            thresholdCellView.bind(mTreshHolds[i]);
            cells.add(thresholdCellView);

            // The click listener is an inner class, so it takes the index from an effectively
            // final copy.
            final int finalI = i;
            thresholdCellView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without an alert a tap does nothing; otherwise the loading overlay stays
                    // until a property listener hides it.
                    if(mAlert != null) {
                        ConsultActivity activity = getConsultActivity();
                        if(activity != null)
                            activity.showLoading(true);

                        mAlert.threshold = (float) mTreshHolds[finalI].getValue();
                        mBudgetAlertViewmodel.updateBudgetAlert(mAlert);

                        // Flags are reset and the tapped entry marked before any reply, so the
                        // rebuilt grid shows the new choice at once.
                        for(int i = 0; i < mTreshHolds.length; i++) {
                            mTreshHolds[i].setPreferred(false);
                        }

                        mTreshHolds[finalI].setPreferred(true);

                        setupGrid();

                        // Concatenating the Float gives labels such as "50.0 euro".
                        ServiceProvider.get(AnalyticsService.class).trackEvent("settings","budgetalert", mAlert.threshold + " euro");
                    }

                }
            });

        }
        coasterBottomGrid.bind(cells);

    }

    private void loadListeners() {


    }

    /**
     * The card argument is not read; the view always draws from the view model.
     */
    @Override
    public void bind(@NonNull final BudgetAlertCard card) {
        updateUI();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are added only while attached and removed in onDetachedFromWindow under the
        // same keys, so a detached view gets no callbacks.
        mBudgetAlertViewmodel.addPropertyChangeListener("KEY_VALUE_CHANGED", valueChangedListener);
        mBudgetAlertViewmodel.addPropertyChangeListener("KEY_BUDGET_ALERT_UPDATED", budgetUpdatedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mBudgetAlertViewmodel.removePropertyChangeListener("KEY_VALUE_CHANGED", valueChangedListener);
        mBudgetAlertViewmodel.removePropertyChangeListener("KEY_BUDGET_ALERT_UPDATED", budgetUpdatedListener);
    }

    private PropertyChangeListener valueChangedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {

            // A non-null value refreshes the alert, hides loading and redraws. A null value
            // refreshes the alert and shows an error, but leaves the loading overlay and the UI
            // unchanged.
            if(event.getNewValue() != null) {
                mAlert = mBudgetAlertViewmodel.getBudgetAlert();

                ConsultActivity activity = getConsultActivity();
                if(activity != null)
                    activity.showLoading(false);

                updateUI();
            } else {
                mAlert = mBudgetAlertViewmodel.getBudgetAlert();
                ConsultActivity activity = getConsultActivity();
                if(activity != null)
                    activity.showError(R.string.api_error_unknown);
            }

        }
    };


    private PropertyChangeListener budgetUpdatedListener = new PropertyChangeListener() {

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Loading is hidden and the alert refreshed for any value; the error is shown only for
            // null, and nothing is redrawn here.
            ConsultActivity activity = getConsultActivity();
            if(activity != null)
                activity.showLoading(false);

            mAlert = mBudgetAlertViewmodel.getBudgetAlert();

            if(event.getNewValue() == null && activity != null){
                activity.showError(R.string.api_error_unknown);
            }
        }
    };



    /**
     * Tries to retrieve a ConsultActivity to show context overlays
     *
     * @return ConsultActivity if found, else null
     */
    @Nullable
    public ConsultActivity getConsultActivity() {
        // Looks only one level deep: the context itself, or the base of a ContextWrapper. An
        // activity wrapped more deeply yields null.
        Context context = getContext();

        if (context != null) {
            if (context instanceof ConsultActivity) {
                return (ConsultActivity) context;
            } else if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();

                if (baseContext instanceof ConsultActivity) {
                    return (ConsultActivity) baseContext;
                }
            }
        }

        return null;
    }
}
