// Stand-in for the maker's GUI framework: renders a factor value as text for its type.
package com.calnobex.commons.application.gui;

import com.calnobex.commons.util.FormatUtil;
import com.calnobex.factors.SearchEngineFactorType;

import java.text.NumberFormat;
import java.util.Locale;

public final class FactorRendererFactory {
    private FactorRendererFactory() {
    }

    public static String formatToStr(SearchEngineFactorType type, Object value) {
        if (value == null) {
            return "";
        }
        if (type.getValueClass() == Double.class) {
            return FormatUtil.NUMBER_0_000_FORMAT.format(value);
        }
        if (Number.class.isAssignableFrom(type.getValueClass())) {
            return NumberFormat.getIntegerInstance(Locale.US).format(value);
        }
        return String.valueOf(value);
    }
}
