package com.obravia.android.viewmodel;

import android.os.Handler;
import android.os.Looper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Base of the view models: listeners subscribe per property name and get a
 * {@link PropertyChangeEvent} whose new value is the value fired.
 */
public abstract class BaseViewModel {

    private final PropertyChangeSupport mChangeSupport = new PropertyChangeSupport(this);
    private boolean mIsBusy;

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        mChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        mChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Notifies the listeners of the property on the calling thread. The old value is not known,
     * so every call is delivered, also a null value or one equal to the last.
     */
    protected void firePropertyChanged(String propertyName, Object newValue) {
        mChangeSupport.firePropertyChange(new PropertyChangeEvent(this, propertyName, null, newValue));
    }

    /**
     * Same as {@link #firePropertyChanged(String, Object)}, delivered on the main thread: at once
     * when called on it, else posted to it.
     */
    protected void firePropertyChangedOnMain(final String propertyName, final Object newValue) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            firePropertyChanged(propertyName, newValue);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                firePropertyChanged(propertyName, newValue);
            }
        });
    }

    public boolean isBusy() {
        return mIsBusy;
    }

    /**
     * Sets the busy flag and fires "isBusy" with it.
     */
    public void setIsBusy(boolean value) {
        mIsBusy = value;
        firePropertyChanged("isBusy", value);
    }
}
