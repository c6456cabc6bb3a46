package be.draberex.consult.wear.core.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obravia.android.widget.LayoutInflaterFactory;

/**
 * The Core {@link CoreActivity} installs a {@link LayoutInflaterFactory}
 * on its {@link LayoutInflater} before the activity is created.
 */
public class CoreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A LayoutInflater accepts a factory only once, so it is set before super.onCreate and
        // before any inflation.
        LayoutInflater.from(this).setFactory2(new LayoutInflaterFactory());
        super.onCreate(savedInstanceState);
    }
}
