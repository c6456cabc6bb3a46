package com.base.consult.view.cards.general.Grid;

import butterknife.ButterKnife;

/**
 * CoasterGridCell binds no views of its own; its subclasses' injectors call this first.
 */
public class CoasterGridCell$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CoasterGridCell target, Object source) {
    }

    public static void reset(CoasterGridCell target) {
    }
}
