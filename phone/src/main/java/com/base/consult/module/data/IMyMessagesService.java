/*
 * Retrofit interface for messages: it lists messages, fetches one by the id placed into the path,
 * posts an interaction for a message and posts a new message. Reads return typed models through
 * AuthenticationCallback, while the two posts report through a StringResponseCallback; each call
 * is asynchronous and returns nothing directly.
 */
package com.base.consult.module.data;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.module.data.api.ApiMessageResponse;
import com.base.consult.module.data.api.ApiPostInteraction;
import com.base.consult.module.data.api.ApiPostMessage;
import com.base.consult.module.util.StringResponseCallback;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface IMyMessagesService {

    @GET("/message")
    void getMessages(AuthenticationCallback<ApiMessageResponse> callback);

    @GET("/message/{messageId}")
    void getMessage(@Path("messageId") String messageId, AuthenticationCallback<ApiMessage> callback);

    @POST("/message/{messageId}/interaction")
    void postInteraction(@Path("messageId") String messageId, @Body ApiPostInteraction body, StringResponseCallback callback);

    @POST("/message")
    void postMessage(@Body ApiPostMessage body, StringResponseCallback callback);
}
