// Stand-in for AMap's search SDK PoiResult. Nothing here searches POIs; the type is for the
// listener.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    private PoiSearch.Query query;
    private final ArrayList<PoiItem> pois = new ArrayList<>();
    private final List<String> suggestionCitys = new ArrayList<>();
    private final List<String> suggestionKeywords = new ArrayList<>();

    public PoiSearch.Query getQuery() {
        return query;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }

    public List<String> getSearchSuggestionCitys() {
        return suggestionCitys;
    }

    public List<String> getSearchSuggestionKeywords() {
        return suggestionKeywords;
    }
}
