/*
 * Gives each prospect data group its starting value: it ignores the argument, null included, and
 * always returns true.
 */
package com.calnobex.linkexchange.data.util;

import java.util.function.Function;

/** The predefined settings of each prospect data group: whether the group is shown; every group is. */
public class ProspectsDataGroupPredefinedSettingsFactory implements Function<ProspectDataGroup, Boolean> {
    @Override
    public Boolean apply(ProspectDataGroup group) {
        return Boolean.TRUE;
    }
}
