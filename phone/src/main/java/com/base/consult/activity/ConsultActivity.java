package com.base.consult.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder so that the core compiles: the coreui branch writes the real class.
 */
public abstract class ConsultActivity extends AppCompatActivity {
}
