// Stand-in for the workbench's feature collection.
package com.vividsolutions.jump.feature;

import java.util.List;

public interface FeatureCollection {
    FeatureSchema getFeatureSchema();

    List<Feature> getFeatures();
}
