/*
 * Tests BaseViewModel's per-property change listeners under Robolectric, using a listener that
 * records each new value in a list. The first test checks which fired values arrive and that
 * removing the listener stops them. The second fires from a background thread and checks that
 * delivery waits for the main looper.
 */
package com.obravia.android.viewmodel;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    private final BaseViewModel mViewModel = new BaseViewModel() {
    };
    private final List<Object> mValues = new ArrayList<>();
    private final PropertyChangeListener mListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            mValues.add(event.getNewValue());
        }
    };

    @Test
    public void deliversEveryValueOfTheProperty() {
        mViewModel.addPropertyChangeListener("shops", mListener);
        mViewModel.firePropertyChanged("shops", null);
        mViewModel.firePropertyChanged("shops", "a");
        // A repeated value and null both reach the listener, three values in all. "other" has no
        // listener and adds nothing.
        mViewModel.firePropertyChanged("shops", "a");
        mViewModel.firePropertyChanged("other", "b");
        assertEquals(Arrays.asList(null, "a", "a"), mValues);

        mViewModel.removePropertyChangeListener("shops", mListener);
        mViewModel.firePropertyChanged("shops", "c");
        // After removal, "c" is not recorded, so the count stays at 3.
        assertEquals(3, mValues.size());
    }

    @Test
    public void deliversOnTheMainLooper() throws InterruptedException {
        mViewModel.addPropertyChangeListener("isBusy", mListener);
        Thread background = new Thread(new Runnable() {
            @Override
            public void run() {
                mViewModel.firePropertyChangedOnMain("isBusy", false);
            }
        });
        background.start();
        background.join();
        // join has returned, so the call is done, yet nothing has arrived. The value is queued on
        // the main looper, and only idle() delivers it.
        assertEquals(0, mValues.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList(false), mValues);

        // Called on the test's own thread, which is Robolectric's main thread, so the value is
        // delivered at once without idling.
        mViewModel.firePropertyChangedOnMain("isBusy", true);
        assertEquals(Arrays.<Object>asList(false, true), mValues);
    }
}
