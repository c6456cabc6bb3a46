package com.base.consult.fragment;

import com.base.consult.module.AbstractModule;

/**
 * A screen shown in the dashboard: it names the module it belongs to, so that the drawer can
 * highlight that module's item.
 */
public interface IConsultFragment {

    Class<? extends AbstractModule> getModuleType();
}
