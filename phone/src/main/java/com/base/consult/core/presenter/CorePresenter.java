package com.base.consult.core.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * The Core {@link CorePresenter} maintains a {@link WeakReference} to
 * a {@code View}, which can be attached and detached as needed.
 * <p/>
 * <b>Note that developers are expected to guard against their attached view possibly being {@code null}!</b>
 *
 * @param <T> The type of view supported by this {@link CorePresenter}.
 */
public abstract class CorePresenter<T> {

    /**
     * Held weakly so the presenter never keeps a destroyed view alive; callers must expect
     * getView() to return null at any time.
     */
    private WeakReference<T> mView;

    /**
     * Attaches the given {@code view} to this {@link CorePresenter}, if not {@code null}.
     * <p/>
     * <b>This method may only be called by {@link CorePresenter}-owning clients!</b>
     *
     * @param view The view to attach. May be {@code null}.
     */
    public final void attachView(@Nullable T view) {
        // Detaching first fires onViewDetached for any previous view before the new one is
        // attached, so passing null just detaches.
        detachView();
        if (view != null) {
            mView = new WeakReference<>(view);
            onViewAttached(view);
        }
    }

    /**
     * Detaches the current view (if attached) from this {@link CorePresenter}.
     * <p/>
     * <b>This method may only be called by {@link CorePresenter}-owning clients!</b>
     */
    public final void detachView() {
        // A view that was already garbage-collected counts as not attached: onViewDetached is
        // skipped and the cleared reference is kept.
        if (isAttached()) {
            onViewDetached(mView.get());
            mView = null;
        }
    }

    /**
     * Gets the attached view from this {@link CorePresenter}, or {@code null} if it has not yet been attached.
     *
     * @return The {@link T} instance, or {@code null} if no view was attached.
     */
    @Nullable
    public T getView() {
        return mView != null ?
                mView.get() :
                null;
    }

    // --- helper methods ---

    protected boolean isAttached() {
        return mView != null &&
                mView.get() != null;
    }

    // --- empty place-holder events (can be overriden) ---

    protected void onViewAttached(@NonNull T view) {
        // can be overriden
    }

    protected void onViewDetached(@NonNull T view) {
        // can be overriden
    }
}
