/*
 * Shows one text, the MessageBox's getMessageBox value, as a list header; the title view is found
 * once after inflation and filled on each bind.
 */
package com.base.consult.module.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravia.android.bindable.view.IBindableView;
import com.base.consult.R;
import com.base.consult.module.data.MessageBox;

/**
 * Header of a section of the messages list (view_section_header): shows the section's name.
 */
public class SectionHeaderView extends LinearLayout implements IBindableView<MessageBox> {

    private TextView mTxtTitle;

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view is cached after inflation so a recycled header costs only a setText per bind.
        mTxtTitle = (TextView) findViewById(R.id.txt_title);
    }

    @Override
    public void bind(@NonNull MessageBox model) {
        // This needs onFinishInflate to have run first, or mTxtTitle is still null.
        mTxtTitle.setText(model.getMessageBox());
    }
}
