/*
 * A feed card that shows the state of a user message and opens that message on tap. The
 * constructor requests dependency injection, onFinishInflate binds the child views and logs a
 * visibility event, and bind fills the title, button label, icon and body from the card's parsed
 * config. The click handler removes the card from the feed, routes to the message detail screen
 * with the message id, and logs an analytics event chosen by the message state. getReasonString
 * maps a reason key to its display text for the body.
 */
package com.base.consult.module.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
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
import com.base.consult.module.cards.MessageStatusCard;
import com.base.consult.module.cards.MessageStatusCardData;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.view.feed.FeedViewModel;

import javax.inject.Inject;

public class MessageStatusCardView extends LinearLayout implements IBindableView<MessageStatusCard>
{
	@InjectView(R.id.txt_card_title)
	TextView txtCardTitle;

	@InjectView(R.id.img_status_icon)
	ImageView imgStatusIcon;

	@InjectView(R.id.txt_card_text)
	TextView txtCardText;

	@InjectView(R.id.txt_button_text)
	TextView txtButtonText;

	@InjectView(R.id.btn_gotomessage)
	LinearLayout btnGotoMessage;

	@Inject
	protected RouteManager mRouteManager;
	
	@Inject
	protected FeedViewModel mFeedViewModel;

	@Inject
	protected MyMessagesViewmodel mMyMessagesViewmodel;
	

	/**
	 * Only the XML inflation constructor exists, so the view is meant to be created from a layout.
	 */
	public MessageStatusCardView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		((ApplicationController) getContext().getApplicationContext()).inject(this);
	}


	@Override
	public void bind(@NonNull final MessageStatusCard model)
	{
		// Nothing changes unless both the parsed config and its messageBox are present. A
		// messageBox outside the four cases leaves the views as they were and cardtext empty.
		if (model.getParsedConfig() != null) {
			final MessageStatusCardData data = model.getParsedConfig();
			String cardtext = "";
			if (data.messageBox  != null ) {
				switch (model.getParsedConfig().messageBox) {
					case "ANSWERED":
						txtCardTitle.setText(getResources().getString(R.string.message_coaster_title_answered));
						txtButtonText.setText(getResources().getString(R.string.message_coaster_btn_answered));
						imgStatusIcon.setImageResource(R.drawable.ic_message_status_answered);
						cardtext =  getResources().getString(R.string.message_coaster_content_answered);
						break;

					case "FEEDBACK_NEEDED":
						txtCardTitle.setText(getResources().getString(R.string.message_coaster_title_waiting));
						txtButtonText.setText(getResources().getString(R.string.message_coaster_btn_waiting));
						imgStatusIcon.setImageResource(R.drawable.ic_message_status_waiting);
						cardtext =  getResources().getString(R.string.message_coaster_content_waiting);
						break;

					case "CLOSED":
						txtCardTitle.setText(getResources().getString(R.string.message_coaster_title_closed));
						txtButtonText.setText(getResources().getString(R.string.message_coaster_btn_sent));
						imgStatusIcon.setImageResource(R.drawable.ic_message_status_closed);
						cardtext =  getResources().getString(R.string.message_coaster_content_closed);
						break;

					case "NEW":
						txtCardTitle.setText(getResources().getString(R.string.message_coaster_title_sent));
						txtButtonText.setText(getResources().getString(R.string.message_coaster_btn_sent));
						imgStatusIcon.setImageResource(R.drawable.ic_message_status_open);
						cardtext = getResources().getString(R.string.message_coaster_content_sent);
						break;
				}

				// Any {{reason}} placeholder in the state's text is replaced with the result of
				// getReasonString. With a null reason, the body keeps its earlier text.
				if (data.reason != null) {
					cardtext  = cardtext.replace("{{reason}}", getReasonString(data.reason));
					txtCardText.setText(cardtext);
				}

				// Without a messageId no click listener is set, so the goto button keeps whatever
				// listener it had.
				if (data.messageId != null) {

					btnGotoMessage.setOnClickListener(new OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// The cast assumes the view is hosted in a ConsultActivity.
							ConsultActivity activity = (ConsultActivity) getContext();
							if (activity != null)
							{
								mFeedViewModel.deleteCard(model,true);
								Uri uri = UriBuilder.Builder(activity).setPaths(UriConstants.MY_MESSAGES_DETAIL_DETAIL).setArguments("messageId", String.valueOf(data.messageId)).build();
								mRouteManager.navigate(activity, uri);

								// The state is read again at click time, so a "CLOSED" config logs
								// closedmessage and every other state logs updatedmessage.
								if (TextUtils.equals("CLOSED", model.getParsedConfig().messageBox))
									ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "closedmessage", "opened");
								else
									ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "updatedmessage", "opened");
							}
						}
					});
				}
			}
		}
	}

	/**
	 * Upper-cases the reason and compares it exactly with each entry of message_reasons_keys, then
	 * returns the entry at the same index of message_reasons, so the two arrays must be parallel.
	 * For example, "abc" with "ABC" at index 2 of the keys returns the third reason text; no match
	 * returns "".
	 */
	public String getReasonString(@NonNull final String reason)
	{
		String[] reasonlabels = getResources().getStringArray(R.array.message_reasons_keys);
		String[] reasontexts = getResources().getStringArray(R.array.message_reasons);
		for (int i = 0; i < reasonlabels.length; i++) {
			if (reason.toUpperCase().equals(reasonlabels[i])) {
				return reasontexts[i];
			}
		}

		return  "";
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		ButterKnife.inject(this);
		loadListeners();
		ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "updatedmessage", "visible");
	}

	private void loadListeners()
	{
	}
}
