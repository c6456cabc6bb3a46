package com.base.consult.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.core.model.service.WearableDataSender;
import com.base.consult.data.api.CachingInterceptor;
import com.base.consult.data.api.ICoreService;
import com.base.consult.data.api.IApiResponse;
import com.base.consult.data.api.TokenManager;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.data.api.error.ErrorResponse;
import com.base.consult.data.api.user.UserCallback;
import com.base.consult.data.api.user.UserLoginModel;
import com.base.consult.data.user.User;
import com.base.consult.module.ModuleManager;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.view.consult.ConsultViewModel;
import com.base.consult.view.feed.FeedViewModel;

import org.jetbrains.annotations.NotNull;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The session and the logged-in user: log in, log out, and the user info from the API.
 * Listeners hear KEY_USER with each new user info and KEY_LOGGED_IN after a login. Each new user
 * info and each new list of consult cards is put in the wearable data layer for the watch.
 */
public class UserViewModel extends BaseViewModel {

    public static final String KEY_USER = "user";
    public static final String KEY_LOGGED_IN = "loggedIn";

    private final Context mContext;
    private final ICoreService mService;
    private final ModuleManager mModuleManager;
    private final FeedViewModel mFeedViewModel;
    private final ConsultViewModel mConsultViewModel;
    private final CachingInterceptor mCachingInterceptor;

    @Nullable
    private User mUser;

    public UserViewModel(Context context, ICoreService service, ModuleManager moduleManager, FeedViewModel feedViewModel,
                         ConsultViewModel consultViewModel, CachingInterceptor cachingInterceptor) {
        mContext = context;
        mService = service;
        mModuleManager = moduleManager;
        mFeedViewModel = feedViewModel;
        mConsultViewModel = consultViewModel;
        mCachingInterceptor = cachingInterceptor;
        mConsultViewModel.addPropertyChangeListener(ConsultViewModel.KEY_CARDS, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // the watch reads the cards under the user's number
                if (mUser != null) {
                    WearableDataSender.putConsultCards(mContext, mUser, mConsultViewModel.getCards());
                }
            }
        });
    }

    @Nullable
    public User getUser() {
        return mUser;
    }

    public boolean isLoggedIn() {
        return TokenManager.getInstance().getToken() != null;
    }

    /**
     * Logs in with number and password. On success the token is kept, the user info loaded, every
     * module told, then the callback's onLoginSuccess runs.
     */
    public void login(String number, String password, @NonNull final UserCallback callback) {
        final UserLoginModel login = new UserLoginModel(number, password);
        mService.login(login, new UserAuthenticationCallback<UserLoginModel>(callback, null) {
            @Override
            public void onSuccess(UserLoginModel body, Response response) {
                login.token = body.token;
                TokenManager.getInstance().setToken(body.token);
                mService.getUser(new UserAuthenticationCallback<User>(callback, null) {
                    @Override
                    public void onSuccess(User user, Response response) {
                        setUser(user);
                        onLoggedIn(login, callback);
                    }

                    // Without the user info the login still stands.
                    @Override
                    public void failure(RetrofitError retrofitError) {
                        onLoggedIn(login, callback);
                    }

                    @Override
                    public void onInvalidDataReceived() {
                        onLoggedIn(login, callback);
                    }
                });
            }
        });
    }

    private void onLoggedIn(UserLoginModel login, UserCallback callback) {
        mModuleManager.onUserLoggedIn(mUser, login);
        firePropertyChanged(KEY_LOGGED_IN, login);
        callback.onLoginSuccess();
    }

    private void setUser(@Nullable User user) {
        mUser = user;
        firePropertyChanged(KEY_USER, user);
        if (user != null) {
            WearableDataSender.putUser(mContext, user);
        }
    }

    /**
     * Ends the session: every module clears its data, then the token, the user, the feed cards,
     * the usage cards and the HTTP cache are dropped.
     */
    public void logout() {
        mModuleManager.clearData();
        TokenManager.getInstance().setToken(null);
        setUser(null);
        mFeedViewModel.clear();
        mConsultViewModel.clear();
        mCachingInterceptor.clear();
    }

    /**
     * Refreshes the user info as one call of a refresh queue.
     */
    public void updateUserInfo(@Nullable IRetroFitObservable observable) {
        mService.getUser(new AuthenticationCallback<User>(observable) {
            @Override
            public void onSuccess(User user, Response response) {
                setUser(user);
            }

            @Override
            public void onInvalidDataReceived() {
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onUnknownError() {
            }

            @Override
            public void on400() {
            }

            @Override
            public void on401() {
            }

            @Override
            public void on403(@NotNull RetrofitError error) {
            }

            @Override
            public void on500() {
            }
        });
    }

    /**
     * Refreshes the user info and tells the callback how the session stands. Without a session
     * no call is made: the callback hears onLoginForbidden.
     */
    public void updateUserInfo(@NonNull UserCallback callback, @Nullable IRetroFitObservable observable) {
        if (!isLoggedIn()) {
            callback.onLoginForbidden();
            return;
        }
        mService.getUser(new UserAuthenticationCallback<User>(callback, observable) {
            @Override
            public void onSuccess(User user, Response response) {
                setUser(user);
                mCallback.onLoginSuccess();
            }
        });
    }

    /**
     * Sorts an API result into the UserCallback's outcomes.
     */
    private abstract static class UserAuthenticationCallback<T extends IApiResponse> extends AuthenticationCallback<T> {

        protected final UserCallback mCallback;

        UserAuthenticationCallback(UserCallback callback, @Nullable IRetroFitObservable<T> observable) {
            super(observable);
            mCallback = callback;
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            Response response = retrofitError == null ? null : retrofitError.getResponse();
            if (response != null && response.getStatus() == 410) {
                mCallback.on410();
            } else if (response != null && response.getStatus() == 400) {
                ErrorResponse error = null;
                try {
                    error = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
                } catch (RuntimeException ignored) {
                }
                mCallback.onJsonError(error != null ? error : new ErrorResponse());
            }
            super.failure(retrofitError);
        }

        @Override
        public void onInvalidDataReceived() {
            mCallback.onInvalid();
        }

        @Override
        public void onTimeOut() {
            mCallback.onTimeOut();
        }

        @Override
        public void onUnknownError() {
            mCallback.onLoginFailedUnknown();
        }

        @Override
        public void on400() {
        }

        @Override
        public void on401() {
            mCallback.onLoginPasswordIncorrect();
        }

        @Override
        public void on403(@NotNull RetrofitError error) {
            mCallback.onLoginForbidden();
        }

        @Override
        public void on500() {
            mCallback.onLoginFailedUnknown();
        }
    }
}
