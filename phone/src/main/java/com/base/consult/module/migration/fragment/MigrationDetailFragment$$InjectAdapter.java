/*
 * Creates and fills MigrationDetailFragment for Dagger's object graph. attach looks up bindings
 * for MigrationDetailViewModel, RouteManager and ConsultFragment's members, and getDependencies
 * reports them as member-injection dependencies. injectMembers assigns the two fields before the
 * ConsultFragment binding fills the inherited ones. attach must run before get or injectMembers,
 * since the binding fields are null until then.
 */
package com.base.consult.module.migration.fragment;

import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.migration.vm.MigrationDetailViewModel;
import com.base.consult.navigation.RouteManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code class MigrationDetailFragment }
 */
public final class MigrationDetailFragment$$InjectAdapter extends Binding<MigrationDetailFragment> implements Provider<MigrationDetailFragment>, MembersInjector<MigrationDetailFragment> {
    private Binding<MigrationDetailViewModel> mMigrationDetailViewModel;
    private Binding<RouteManager> mRouteManager;
    private Binding<ConsultFragment> supertype;

    public MigrationDetailFragment$$InjectAdapter() {
        // These are the provide key and the "members/" key for the fragment. false marks the
        // binding as not singleton, so each get returns a new fragment.
        super(
                "com.base.consult.module.migration.fragment.MigrationDetailFragment",
                "members/com.base.consult.module.migration.fragment.MigrationDetailFragment",
                false,
                MigrationDetailFragment.class
        );
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mMigrationDetailViewModel = (Binding<MigrationDetailViewModel>) linker.requestBinding(
                "com.base.consult.module.migration.vm.MigrationDetailViewModel", MigrationDetailFragment.class, getClass().getClassLoader()
        );
        mRouteManager = (Binding<RouteManager>) linker.requestBinding(
                "com.base.consult.navigation.RouteManager", MigrationDetailFragment.class, getClass().getClassLoader()
        );
        // This is a members-only request for the superclass. The false flag allows ConsultFragment
        // to have no injectable fields.
        supertype = (Binding<ConsultFragment>) linker.requestBinding(
                "members/com.base.consult.fragment.ConsultFragment", MigrationDetailFragment.class, getClass().getClassLoader(),
                false, true
        );
    }

    /**
     * getBindings stays empty because construction takes no arguments.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMigrationDetailViewModel);
        injectMembersBindings.add(mRouteManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public MigrationDetailFragment get() {
        MigrationDetailFragment result = new MigrationDetailFragment();
        injectMembers(result);
        return result;
    }

    /**
     * The subclass fields are set first, then the superclass binding runs.
     */
    @Override
    public void injectMembers(MigrationDetailFragment object) {
        object.mMigrationDetailViewModel = mMigrationDetailViewModel.get();
        object.mRouteManager = mRouteManager.get();
        supertype.injectMembers(object);
    }
}
