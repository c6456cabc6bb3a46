/*
 * Creates and fills MigrationChangePlanFragment for Dagger's object graph. attach looks up
 * bindings by key for MigrationsViewModel, UserViewModel, ServicesViewModel and for
 * ConsultFragment's members, and getDependencies reports all four as member-injection
 * dependencies. injectMembers copies one value from each view-model binding into the fragment's
 * fields, then hands the object to the ConsultFragment binding for inherited fields. attach has to
 * run before get or injectMembers, because the binding fields stay null until then.
 */
package com.base.consult.module.migration.fragment;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.migration.vm.MigrationsViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code class MigrationChangePlanFragment }
 */
public final class MigrationChangePlanFragment$$InjectAdapter extends Binding<MigrationChangePlanFragment> implements Provider<MigrationChangePlanFragment>, MembersInjector<MigrationChangePlanFragment> {
    private Binding<MigrationsViewModel> mMigrationViewModel;
    private Binding<ServicesViewModel> mServicesViewModel;
    private Binding<UserViewModel> mUserViewModel;
    private Binding<ConsultFragment> supertype;

    public MigrationChangePlanFragment$$InjectAdapter() {
        // The first key provides the class and the "members/" key injects fields only. false marks
        // the binding as not singleton, so each get builds a new fragment.
        super(
                "com.base.consult.module.migration.fragment.MigrationChangePlanFragment",
                "members/com.base.consult.module.migration.fragment.MigrationChangePlanFragment",
                false,
                MigrationChangePlanFragment.class
        );
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mMigrationViewModel = (Binding<MigrationsViewModel>) linker.requestBinding(
                "com.base.consult.module.migration.vm.MigrationsViewModel", MigrationChangePlanFragment.class, getClass().getClassLoader()
        );
        mUserViewModel = (Binding<UserViewModel>) linker.requestBinding(
                "com.base.consult.user.UserViewModel", MigrationChangePlanFragment.class, getClass().getClassLoader()
        );

        mServicesViewModel = (Binding<ServicesViewModel>) linker.requestBinding(
                "com.base.consult.module.services.vm.ServicesViewModel", MigrationChangePlanFragment.class, getClass().getClassLoader()
        );
        // This is a members-only key for the superclass. The false flag lets the lookup succeed
        // even when ConsultFragment declares no injectable members.
        supertype = (Binding<ConsultFragment>) linker.requestBinding(
                "members/com.base.consult.fragment.ConsultFragment", MigrationChangePlanFragment.class, getClass().getClassLoader(),
                false, true
        );
    }

    /**
     * Nothing is added to getBindings because the fragment is built with its no-argument
     * constructor.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMigrationViewModel);
        injectMembersBindings.add(mUserViewModel);
        injectMembersBindings.add(mServicesViewModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MigrationChangePlanFragment get() {
        MigrationChangePlanFragment result = new MigrationChangePlanFragment();
        injectMembers(result);
        return result;
    }

    /**
     * The fragment's own fields are set before the superclass binding runs, and each get on a
     * binding supplies the value to assign.
     */
    @Override
    public void injectMembers(MigrationChangePlanFragment object) {
        object.mMigrationViewModel = mMigrationViewModel.get();
        object.mUserViewModel = mUserViewModel.get();
        object.mServicesViewModel = mServicesViewModel.get();
        supertype.injectMembers(object);
    }
}
