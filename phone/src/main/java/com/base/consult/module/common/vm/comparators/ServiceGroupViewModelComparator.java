/*
 * Orders service group view models by their service group's sequence number, lowest first; both
 * view models need a non-null service group.
 */
package com.base.consult.module.common.vm.comparators;

import com.base.consult.module.common.vm.ServiceGroupItemViewModel;

import java.util.Comparator;

public class ServiceGroupViewModelComparator implements Comparator<ServiceGroupItemViewModel> {
    @Override
    public int compare(ServiceGroupItemViewModel lhs, ServiceGroupItemViewModel rhs) {
        return lhs.getServiceGroup().sequence - rhs.getServiceGroup().sequence;
    }
}
