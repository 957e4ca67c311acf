package com.dalrenex.gis;

import java.util.List;

/**
 * The lists are parallel: keys.get(i) is the key of details.get(i).
 */
public interface DataLoadListener {

    /**
     *   run when the data from firebase loaded
     */
    void DataIsLoaded(List<PropertyDetails> details, List<String> keys);
}
