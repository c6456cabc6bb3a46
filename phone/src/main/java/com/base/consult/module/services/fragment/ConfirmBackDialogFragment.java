/*
 * Shows a title-less confirmation dialog with a cancel and an OK button, and forwards each click
 * to a listener the caller registers. The caller gets an instance from getInstance and sets
 * OnCancelListener and OnConfirmListener on it. onCreate applies the style and injects application
 * dependencies. onCreateView inflates the layout, binds the buttons and attaches the click
 * handlers. Neither click closes the dialog itself, so that is left to the listeners.
 */
package com.base.consult.module.services.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.widget.ObraviaButton;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;

public class ConfirmBackDialogFragment extends DialogFragment {
    //region views
    @InjectView(R.id.btn_cancel)
    ObraviaButton btn_cancel;

    @InjectView(R.id.btn_ok)
    ObraviaButton btn_ok;
    //endregion

    //region members
    private OnCancelListener mOnCancelListener;
    /**
     * Both listeners may stay null, in which case the matching click does nothing.
     */
    private OnConfirmListener mOnConfirmListener;
    //endregion


    //region public & protected methods


    public void setOnCancelListener(final OnCancelListener listener) {
        this.mOnCancelListener = listener;
    }

    public void setOnConfirmListener(final OnConfirmListener listener) {
        this.mOnConfirmListener = listener;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The style must be set before the dialog is created, which happens before onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Cpr);
        init();

    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                       final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.confirm_back_dialogfragment, container, false);
        // The buttons must be bound before addListeners, which dereferences them.
        ButterKnife.inject(this, v);

        addListeners();

        // requestFeature only works before the window content is set, which the dialog does after
        // this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return v;
    }

    private void addListeners() {

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel();
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirmed();
                }
            }
        });
    }



    /**
     * No arguments are put in a Bundle, so the listeners must be set on the returned object.
     */
    public static ConfirmBackDialogFragment getInstance() {
        return new ConfirmBackDialogFragment();
    }
    //endregion

    //region private methods

    private void init() {
        // Injection is skipped when the fragment is not yet attached to an activity. The cast
        // requires the application context to be an ApplicationController.
        Activity act = this.getActivity();
        if (act != null) {
            ((ApplicationController) act.getApplicationContext()).inject(this);
        }
    }
    //endregion

    //region listeners
    public interface OnCancelListener {
        public void onCancel();
    }

    public interface OnConfirmListener {
        public void onConfirmed();
    }
    //endregion
}
