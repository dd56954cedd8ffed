// Stand-in for the workbench's registry of load choosers: one manager per blackboard.
package com.vividsolutions.jump.workbench.datasource;

import com.vividsolutions.jump.util.Blackboard;

import java.util.ArrayList;
import java.util.List;

/**
 * One manager per blackboard, stored under its class name, lists load choosers.
 */
public class DataSourceQueryChooserManager {
    private List<DataSourceQueryChooser> loadChoosers = new ArrayList<>();

    public static DataSourceQueryChooserManager get(Blackboard blackboard) {
        return (DataSourceQueryChooserManager) blackboard.computeIfAbsent(
                DataSourceQueryChooserManager.class.getName(), key -> new DataSourceQueryChooserManager());
    }

    public void addLoadDataSourceQueryChooser(DataSourceQueryChooser chooser) {
        loadChoosers.add(chooser);
    }

    public List<DataSourceQueryChooser> getLoadDataSourceQueryChoosers() {
        return loadChoosers;
    }
}
