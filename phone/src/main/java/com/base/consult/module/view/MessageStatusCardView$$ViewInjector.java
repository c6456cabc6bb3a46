/*
 * Connects the five views of a MessageStatusCardView to its package-visible fields through a
 * ButterKnife Finder, and nulls them again in reset. The lookup order is title, status icon, card
 * text, button text, then the goto-message LinearLayout. The first id the source lacks stops
 * inject with an IllegalStateException that names the id and the field.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.consult.R;

public class MessageStatusCardView$$ViewInjector
{
  /**
   * MessageStatusCardView calls ButterKnife.inject(this) in onFinishInflate, so the view is both
   * target and source and its inflated children must contain all five ids. A child with the right
   * id but a different widget class fails at the cast, and fields already set stay set.
   */
  public static void inject(ButterKnife.Finder finder, MessageStatusCardView target, Object source)
  {
    View view;
    view = finder.findById(source, R.id.txt_card_title);
    if (view == null)
    {
      throw new IllegalStateException("Required view with id '" + R.id.txt_card_title + "' for field 'txtCardTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    else
    {
      target.txtCardTitle = (TextView) (view);
      view = finder.findById(source, R.id.img_status_icon);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.img_status_icon).append("' for field 'imgStatusIcon' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
      target.imgStatusIcon = (ImageView) (view);
      view = finder.findById(source, R.id.txt_card_text);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.txt_card_text).append("' for field 'txtCardText' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
      target.txtCardText = (TextView) (view);
      view = finder.findById(source, R.id.txt_button_text);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.txt_button_text).append("' for field 'txtButtonText' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
      target.txtButtonText = (TextView) (view);
      view = finder.findById(source, R.id.btn_gotomessage);
      if (view == null)
      {
        throw (new IllegalStateException((new StringBuilder()).append("Required view with id '").append(R.id.btn_gotomessage).append("' for field 'btnGotoMessage' was not found. If this view is optional add '@Optional' annotation.").toString()));
      }
    }
    target.btnGotoMessage = (LinearLayout) (view);
  }

  /**
   * After reset, bind would hit null fields, so it must only run after inject has run again.
   */
  public static void reset(MessageStatusCardView target)
  {
    target.txtCardTitle = null;
    target.imgStatusIcon = null;
    target.txtCardText = null;
    target.txtButtonText = null;
    target.btnGotoMessage = null;
  }
}
