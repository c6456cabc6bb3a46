package com.base.consult.view.cards.general.Grid;

import butterknife.ButterKnife;

/**
 * Written by hand in the form of the generated injectors, which call it for the parent's views
 * first: CoasterGridCell binds no views of its own.
 */
public class CoasterGridCell$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CoasterGridCell target, Object source) {
  }

  public static void reset(CoasterGridCell target) {
  }
}
