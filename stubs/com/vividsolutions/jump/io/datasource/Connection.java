// Stand-in for the workbench's data source connection.
package com.vividsolutions.jump.io.datasource;

import com.vividsolutions.jump.feature.FeatureCollection;
import com.vividsolutions.jump.task.TaskMonitor;

import java.util.Collection;

/**
 * Runs queries and updates against a data source.
 */
public interface Connection {
    FeatureCollection executeQuery(String query, Collection exceptions, TaskMonitor monitor);

    FeatureCollection executeQuery(String query, TaskMonitor monitor) throws Exception;

    void executeUpdate(String query, FeatureCollection featureCollection, TaskMonitor monitor) throws Exception;

    void close();
}
