// Stand-in for the maker's factors module: the factors a domain's strength is measured by.
package com.calnobex.commons.application.modules.factors.data;

import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.SearchEngineFactorsList;

import java.util.List;

public final class CommonDomainStrengthSettings {
    public static final List<SearchEngineFactorType> DEFAULT_DOMAIN_FACTORS = List.of(
            SearchEngineFactorsList.getInstance().getPopularityAnalyzerType("Backlinks"),
            SearchEngineFactorsList.getInstance().getPopularityAnalyzerType("Referring Domains"),
            SearchEngineFactorsList.getInstance().getPopularityAnalyzerType("Domain Age"));

    private CommonDomainStrengthSettings() {
    }
}
