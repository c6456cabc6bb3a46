/*
 * Registers the two provider methods of BudgetAlertProvider with the Dagger runtime, keyed by
 * fully qualified class names. The service binding resolves a RestAdapter and passes it to
 * provideBudgetAlertService; the view model binding resolves a FeedViewModel, the budget alert
 * service and a UserViewModel and passes them to provideMyBudgetViewmodel. The linker must call
 * attach on each binding before get, since get reads the bindings that attach fills.
 */
package com.base.consult.module.data;

import com.base.consult.module.viewmodel.BudgetAlertViewmodel;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.feed.FeedViewModel;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class BudgetAlertProvider$$ModuleAdapter extends ModuleAdapter<BudgetAlertProvider> {
    /**
     * Keys of the types this module may inject members into; the members/ prefix marks member
     * injection rather than a provided instance.
     */
    private static final String[] INJECTS = {
        "members/com.base.consult.module.BudgetAlertModule",
        "members/com.base.consult.module.view.BudgetAlertCardView",
    };

    private static final Class<?>[] STATIC_INJECTIONS = {
    };

    private static final Class<?>[] INCLUDES = {
    };

    public BudgetAlertProvider$$ModuleAdapter() {
        // The boolean arguments are overrides false, complete false and library true, matching the
        // module annotation, so dependencies from other modules are allowed and unused bindings
        // are not reported.
        super(BudgetAlertProvider.class, INJECTS, STATIC_INJECTIONS,
                false, INCLUDES, false, true);
    }

    @Override public void getBindings(BindingsGroup bindings, BudgetAlertProvider module) {
        bindings.contributeProvidesBinding("com.base.consult.module.data.IBudgetAlertService", new ProvideBudgetAlertServiceProvidesAdapter(module));
        bindings.contributeProvidesBinding("com.base.consult.module.viewmodel.BudgetAlertViewmodel", new ProvideMyBudgetViewmodelProvidesAdapter(module));
    }

    /**
     * Singleton binding for BudgetAlertProvider.provideBudgetAlertService
     */
    public static final class ProvideBudgetAlertServiceProvidesAdapter extends ProvidesBinding<IBudgetAlertService> implements Provider<IBudgetAlertService> {
        private final BudgetAlertProvider module;
        private Binding<RestAdapter> restAdapter;

        public ProvideBudgetAlertServiceProvidesAdapter(BudgetAlertProvider module) {
            // The true argument marks the binding as a singleton, and the module class and method
            // names identify the provider method.
            super("com.base.consult.module.data.IBudgetAlertService", true, "com.base.consult.module.data.BudgetAlertProvider", "provideBudgetAlertService");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            // Resolves the RestAdapter key from the graph, naming BudgetAlertProvider as the
            // requester.
            restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", BudgetAlertProvider.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            // Declaring the RestAdapter dependency lets the graph check it during validation.
            getBindings.add(restAdapter);
        }

        @Override public IBudgetAlertService get() {
            return module.provideBudgetAlertService(restAdapter.get());
        }
    }

    /**
     * Singleton binding for BudgetAlertProvider.provideMyBudgetViewmodel
     */
    public static final class ProvideMyBudgetViewmodelProvidesAdapter extends ProvidesBinding<BudgetAlertViewmodel> implements Provider<BudgetAlertViewmodel> {
        private final BudgetAlertProvider module;
        private Binding<FeedViewModel> feedViewModel;
        private Binding<IBudgetAlertService> budgetAlertService;
        private Binding<UserViewModel> userViewModel;

        public ProvideMyBudgetViewmodelProvidesAdapter(BudgetAlertProvider module) {
            super("com.base.consult.module.viewmodel.BudgetAlertViewmodel", true, "com.base.consult.module.data.BudgetAlertProvider", "provideMyBudgetViewmodel");
            this.module = module;
            setLibrary(true);
        }

        @Override public void attach(Linker linker) {
            feedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", BudgetAlertProvider.class, getClass().getClassLoader());
            // The service is requested by the same key this module binds, so the view model
            // receives the singleton from the other adapter.
            budgetAlertService = (Binding<IBudgetAlertService>) linker.requestBinding("com.base.consult.module.data.IBudgetAlertService", BudgetAlertProvider.class, getClass().getClassLoader());
            userViewModel = (Binding<UserViewModel>) linker.requestBinding("com.base.consult.user.UserViewModel", BudgetAlertProvider.class, getClass().getClassLoader());
        }

        @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
            getBindings.add(feedViewModel);
            getBindings.add(budgetAlertService);
            getBindings.add(userViewModel);
        }

        @Override public BudgetAlertViewmodel get() {
            // Arguments follow the provider method's order; the module then passes the user view
            // model before the service to the view model constructor.
            return module.provideMyBudgetViewmodel(feedViewModel.get(), budgetAlertService.get(), userViewModel.get());
        }
    }
}
