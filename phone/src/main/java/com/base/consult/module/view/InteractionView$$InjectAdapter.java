/*
 * Lets Dagger set InteractionView's @Inject field. attach asks the Linker for the
 * MyMessagesViewmodel binding, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies that binding's value into the view. attach has to run before injectMembers,
 * or the binding field is still null.
 */
package com.base.consult.module.view;

import com.base.consult.module.viewmodel.MyMessagesViewmodel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class InteractionView$$InjectAdapter extends Binding<InteractionView> implements MembersInjector<InteractionView> {
    private Binding<MyMessagesViewmodel> mMyMessagesViewmodel;

    public InteractionView$$InjectAdapter() {
        // There is no provide key and the binding is not a singleton: it only fills in members of
        // an InteractionView that already exists and never creates one.
        super(null, "members/com.base.consult.module.view.InteractionView", false, InteractionView.class);
    }

    @Override
    public void attach(Linker linker) {
        this.mMyMessagesViewmodel = (Binding<MyMessagesViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", InteractionView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mMyMessagesViewmodel);
    }

    @Override
    public void injectMembers(InteractionView object) {
        object.mMyMessagesViewmodel = this.mMyMessagesViewmodel.get();
    }
}
