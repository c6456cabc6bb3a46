/*
 * Fills a FeelGoodCardView's five view fields from the views under source through ButterKnife's
 * Finder, and reset nulls them again. Every lookup is required: the first id not found throws
 * IllegalStateException, and fields bound before it keep their new values.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class FeelGoodCardView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FeelGoodCardView target, Object source) {
        View view;
        view = finder.findById(source, R.id.txt_card_title);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820699\' for field \'mTxtCardTitle\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtCardTitle = (ObraviaTextView)view;
        view = finder.findById(source, R.id.img_promo);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820716\' for field \'mImgPromo\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mImgPromo = (ImageView)view;
        view = finder.findById(source, R.id.txt_card_text);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820700\' for field \'mTxtCardText\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtCardText = (ObraviaTextView)view;
        view = finder.findById(source, R.id.txt_btn_promo);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820718\' for field \'mTxtBtnPromo\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtBtnPromo = (ObraviaTextView)view;
        // btn_promo is cast to LinearLayout, so the layout must use a LinearLayout or a subclass
        // for this id; its text is bound separately as mTxtBtnPromo above.
        view = finder.findById(source, R.id.btn_promo);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820717\' for field \'mBtnPromo\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBtnPromo = (LinearLayout)view;
    }

    /**
     * After this runs, any read of these fields sees null until inject is called again.
     */
    public static void reset(FeelGoodCardView target) {
        target.mTxtCardTitle = null;
        target.mImgPromo = null;
        target.mTxtCardText = null;
        target.mTxtBtnPromo = null;
        target.mBtnPromo = null;
    }
}
