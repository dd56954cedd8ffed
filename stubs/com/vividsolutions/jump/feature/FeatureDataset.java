// Stand-in for the workbench's in-memory feature collection.
package com.vividsolutions.jump.feature;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps features in insertion order under one schema.
 */
public class FeatureDataset implements FeatureCollection {
    private FeatureSchema schema;
    private List<Feature> features = new ArrayList<>();

    public FeatureDataset(FeatureSchema schema) {
        this.schema = schema;
    }

    public void add(Feature feature) {
        features.add(feature);
    }

    public FeatureSchema getFeatureSchema() {
        return schema;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
