/*
 * Dagger members-injection binding for MessageStatusCardView. It resolves the RouteManager,
 * FeedViewModel and MyMessagesViewmodel bindings by their class-name keys and copies their values
 * into the view's fields. attach must run before injectMembers, since the Binding fields stay null
 * until then.
 */
package com.base.consult.module.view;

import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.view.feed.FeedViewModel;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MessageStatusCardView$$InjectAdapter
	extends Binding<MessageStatusCardView>
	implements MembersInjector<MessageStatusCardView>
{
	private Binding<FeedViewModel> mFeedViewModel;
	private Binding<MyMessagesViewmodel> mMyMessagesViewmodel;
	private Binding<RouteManager> mRouteManager;

	public MessageStatusCardView$$InjectAdapter()
	{
		// The null provide key and the "members/" key mean this binding only fills the fields of
		// an existing view and never constructs one. The false flag marks it as not a singleton.
		super(null, "members/com.base.consult.module.view.MessageStatusCardView", false, MessageStatusCardView.class);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker)
	{
		mRouteManager = (Binding<RouteManager>) linker.requestBinding("com.base.consult.navigation.RouteManager", MessageStatusCardView.class, getClass().getClassLoader());
		mFeedViewModel = (Binding<FeedViewModel>) linker.requestBinding("com.base.consult.view.feed.FeedViewModel", MessageStatusCardView.class, getClass().getClassLoader());
		mMyMessagesViewmodel = (Binding<MyMessagesViewmodel>) linker.requestBinding("com.base.consult.module.viewmodel.MyMessagesViewmodel", MessageStatusCardView.class, getClass().getClassLoader());
}

/**
 * Reports the three bindings as members-injection dependencies so the linker resolves them before
 * injection.
 */
@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		injectMembersBindings.add(mRouteManager);
		injectMembersBindings.add(mFeedViewModel);
		injectMembersBindings.add(mMyMessagesViewmodel);
}

@Override
	public void injectMembers(MessageStatusCardView object)
	{
			object.mRouteManager = mRouteManager.get();
			object.mFeedViewModel = mFeedViewModel.get();
			object.mMyMessagesViewmodel = mMyMessagesViewmodel.get();
	}
}
