/*
 * Dagger binding that fills the injected view model field of BudgetAlertCardView. attach must run
 * first; it looks up the view model binding by its class-name key. getDependencies reports that
 * binding as a member dependency, and injectMembers copies its current value into the field.
 */
package com.base.consult.module.view;

import com.base.consult.module.viewmodel.BudgetAlertViewmodel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BudgetAlertCardView$$InjectAdapter extends Binding<BudgetAlertCardView>
        implements MembersInjector<BudgetAlertCardView> {
    private Binding<BudgetAlertViewmodel> mBudgetAlertViewmodel;

    public BudgetAlertCardView$$InjectAdapter() {
        // Null provide key and a members key: this binding only injects into an existing view and
        // doesn't construct one.
        super(null, "members/com.base.consult.module.view.BudgetAlertCardView", false, BudgetAlertCardView.class);
    }

    @Override
    public void attach(Linker linker) {
        mBudgetAlertViewmodel = (Binding<BudgetAlertViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.BudgetAlertViewmodel", BudgetAlertCardView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mBudgetAlertViewmodel);
    }

    @Override
    public void injectMembers(BudgetAlertCardView object) {
        object.mBudgetAlertViewmodel = mBudgetAlertViewmodel.get();
    }
}
