/*
 * Starts ConsultActivity when created and then finishes itself, so only the consult screen remains
 * and pressing back does not return here.
 */
package be.draberex.consult.wear;

import android.content.Intent;
import android.os.Bundle;

import be.draberex.consult.wear.consult.ConsultActivity;
import be.draberex.consult.wear.core.view.activity.CoreActivity;

public class MainActivity extends CoreActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this, ConsultActivity.class));
        finish();
    }
}
