/*
 * Dagger members-injector for ActivatePushesCardView. attach resolves the two view-model bindings
 * and the CardView members binding through the Linker. getDependencies reports all three as
 * member-injection dependencies. injectMembers fills both fields and then delegates to the
 * CardView binding. attach must run before injectMembers, because the three binding fields stay
 * null until then.
 */
package com.base.consult.push.view;

import com.base.consult.push.model.PushViewModel;
import com.base.consult.view.cards.general.CardView;
import com.base.consult.view.feed.FeedViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.MembersInjector} implementation which injects any field
 * for "members/com.base.consult.push.view.ActivatePushesCardView"
 *
 */
public final class ActivatePushesCardView$$InjectAdapter extends Binding<ActivatePushesCardView> implements MembersInjector<ActivatePushesCardView> {
    private Binding<PushViewModel> mPushViewModel;
    private Binding<FeedViewModel> mFeedViewModel;

    private Binding<CardView> supertype;

    public ActivatePushesCardView$$InjectAdapter() {
        // The provide key is null, so this binding serves only the members key and never
        // constructs an ActivatePushesCardView itself.
        super(null, "members/com.base.consult.push.view.ActivatePushesCardView", false, com.base.consult.push.view.ActivatePushesCardView.class);
    }



    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mPushViewModel = (Binding<PushViewModel>) linker.requestBinding("com.base.consult.push.model.PushViewModel", com.base.consult.push.view.ActivatePushesCardView.class, getClass().getClassLoader());
        mFeedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", com.base.consult.push.view.ActivatePushesCardView.class, getClass().getClassLoader());
        // The superclass is requested by its members key, so the only thing resolved for it is the
        // field injection that CardView declares.
        supertype = (Binding<CardView>) linker.requestBinding("members/com.base.consult.view.cards.general.CardView", com.base.consult.push.view.ActivatePushesCardView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mPushViewModel);
        injectMembersBindings.add(mFeedViewModel);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(com.base.consult.push.view.ActivatePushesCardView object) {
        object.mPushViewModel = mPushViewModel.get();
        object.mFeedViewModel = mFeedViewModel.get();
        // Delegating to the CardView binding fills the fields declared in the superclass on the
        // same object; without this call they would stay unset.
        supertype.injectMembers(object);
    }

}
